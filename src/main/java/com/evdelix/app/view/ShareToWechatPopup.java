/*
 * A focusable PopupWindow that fills the screen with the inflated share layout. The constructor
 * shows the given bitmap and routes the background, the two share buttons and cancel to onClick.
 * onClick hands the bitmap to WechatUtil for the two share buttons and dismisses the popup on
 * every tap.
 */
package com.evdelix.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evdelix.app.R;
import com.evdelix.app.util.WechatUtil;

/**
 * Full-screen popup showing a share picture (the user's QR code) with buttons to send it to a
 * WeChat chat or to Moments. A tap on the dimmed background or on cancel closes it.
 */
public class ShareToWechatPopup extends PopupWindow implements View.OnClickListener {

    private final Context context;
    /**
     * Kept so onClick can share the same picture that is shown.
     */
    private final Bitmap bitmap;

    public ShareToWechatPopup(Context context, Bitmap bitmap) {
        // The final true makes the popup focusable, so it receives key events such as Back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_share_to_wechat, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.bitmap = bitmap;
        View view = getContentView();
        ImageView image = (ImageView) view.findViewById(R.id.iv_share_wechat_picture);
        image.setImageBitmap(bitmap);
        view.findViewById(R.id.ll_share_wechat_background).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat_timeline).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat_cancel).setOnClickListener(this);
        // Half-transparent black, which dims the screen around the content.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wechat_friend) {
            // The chat button passes 1 and the Moments button passes 2 as the last argument.
            WechatUtil.sharePictureToWechat(context, bitmap, 1);
        } else if (id == R.id.tv_share_wechat_timeline) {
            WechatUtil.sharePictureToWechat(context, bitmap, 2);
        }
        // Runs for every tap, after a share and for the background and cancel ids, which reach
        // only this line.
        dismiss();
    }
}
