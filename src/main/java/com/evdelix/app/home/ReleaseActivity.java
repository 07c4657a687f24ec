package com.evdelix.app.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.home.fragment.ReleaseFragment;

/**
 * Holds a ReleaseFragment inside the R.id.fragment container.
 */
public class ReleaseActivity extends BaseActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    FragmentManager manager;
    ReleaseFragment releaseFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_release;
    }

    @Override
    protected void initView() {
        // initView adds a new ReleaseFragment only when the container does not already hold one
        // restored by the fragment manager, so the fragments do not stack up.
        manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment) instanceof ReleaseFragment) {
            releaseFragment = (ReleaseFragment) manager.findFragmentById(R.id.fragment);
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        releaseFragment = new ReleaseFragment();

        ft.add(R.id.fragment, releaseFragment);
        // commit() is asynchronous, so the fragment is not attached yet when initView returns.
        ft.commit();
    }

    @Override
    protected void initData() {
        
    }
}
