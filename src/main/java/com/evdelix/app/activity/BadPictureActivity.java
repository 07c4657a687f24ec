/*
 * Displays one picture: initData loads the URL from the imgUrl extra into the image view with
 * Glide, and a click on the bound view finishes the activity.
 */
package com.evdelix.app.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

public class BadPictureActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected int getLayoutRes() {
        return R.layout.view_image;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra gives null, which is passed to Glide as is.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        Glide.with(this).load(imgUrl).into(image);
    }

    @OnClick(2131296667)
    public void back() {
        finish();
    }
}
