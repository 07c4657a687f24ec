/*
 * Reads an avatar URL, a display name and an invitation link from the launching intent. It shows
 * them as a round avatar, the name with a fixed suffix, and a QR code that QRCodeUtil builds from
 * the link and a logo bitmap. All of this happens in initView. Both buttons finish the screen, and
 * share first posts a string event for a subscriber elsewhere to act on.
 */
package com.evdelix.app.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.QRCodeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The partner's invitation card, shown as a dialog activity despite its name: avatar, "<name>的赶街店"
 * and the QR code of the invitation link (Bundle "intentData": imgUrl, name, linkUrl). Its share
 * button asks the personal centre (EventBus "popup") for the WeChat share popup.
 */
public class TestForOppoDialogFragment extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_test_for_oppo_dialog;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("intentData");
        // A missing extra is replaced by an empty Bundle, so the getString calls below return null
        // instead of failing on a null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        ImageView oppo_head = (ImageView) findViewById(R.id.oppo_head);
        TextView oppo_name = (TextView) findViewById(R.id.oppo_name);
        ImageView oppo_qr_code = (ImageView) findViewById(R.id.oppo_qr_code);
        oppo_name.setText(bundle.getString("name") + "的赶街店");
        RequestOptions options = new RequestOptions();
        // If the avatar load fails, Glide shows app_logo, and the circle transform rounds the
        // loaded image.
        options.error(R.mipmap.app_logo).transform(new GlideCircleTransform(this));
        Glide.with(this).load(bundle.getString("imgUrl")).apply(options).into(oppo_head);
        String linkUrl = bundle.getString("linkUrl");
        // Without a link no QR code is generated, and the image view keeps what the layout gives
        // it.
        if (linkUrl != null) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_evdelix);
            oppo_qr_code.setImageBitmap(QRCodeUtil.createQRCodeBitmap(linkUrl, 500, logo, 0.2f));
        }
        findViewById(R.id.oppo_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.oppo_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain string "popup" is the whole event. It is posted before finish(), so
                // the subscriber receives it while this screen closes.
                EventBus.getDefault().post("popup");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
