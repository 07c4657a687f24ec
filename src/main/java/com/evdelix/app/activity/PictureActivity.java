/*
 * Full-screen, swipeable image viewer. The launching Intent supplies the "images" URL list and a
 * starting "position". A ViewPager adapter inflates one page per URL and loads it with Glide.
 * Tapping any picture closes the activity.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图查看页
 * */
public class PictureActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    MyPageAdapter adapter;

    List<String> images = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        intent.getStringExtra("imgUrl");
        int position = intent.getIntExtra("position", 0);
        // The "images" extra replaces the initial empty list; if the Intent lacks it, images
        // becomes null and getCount would throw.
        images = intent.getStringArrayListExtra("images");
        viewPager.setAdapter(new MyPageAdapter());
        // Setting the adapter first gives the pager its page count, and ViewPager clamps an
        // out-of-range position into 0..count-1.
        viewPager.setCurrentItem(position);
    }

    public void back(){
        finish();
    }

    private class MyPageAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key object, so a plain identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(PictureActivity.this)
                    .inflate(R.layout.view_image, null);
            ImageView image = view.findViewById(R.id.image);
            Glide.with(PictureActivity.this)
                    .load(images.get(position))
                    .into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view that instantiateItem added for this page.
            container.removeView((View)object);
        }
    }
}
