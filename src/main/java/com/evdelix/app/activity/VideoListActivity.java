/*
 * Hosts a single VideoFragment in the R.id.fragment container. initView first asks the fragment
 * manager for a fragment already in that container, such as one restored when the activity is
 * recreated. It adds a new VideoFragment only when none is found, so two are not stacked.
 */
package com.evdelix.app.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.video.activity.VideoFragment;

public class VideoListActivity extends BaseActivity{
    FragmentManager manager;
    VideoFragment videoFragment;

    @BindView(R.id.fragment)
    FrameLayout fragment;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        manager = getSupportFragmentManager();

        videoFragment = (VideoFragment) manager.findFragmentById(R.id.fragment);
        if (videoFragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            videoFragment = new VideoFragment();
            transaction.add(R.id.fragment,videoFragment);
            transaction.commit();
        }
    }

    @Override
    protected void initData() {

    }

}
