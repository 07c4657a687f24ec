/*
 * Shows a share card for one product and turns it into an image. initData fills the card from
 * intent extras and the stored shop name: a QR code from "QrCode", the first URL of "imgUrl"
 * loaded by Glide, and the title, description and price or sign-up text. Each action button
 * snapshots the toSharePicture layout through loadBitmapFromView at click time. savePicture stores
 * that bitmap, while the two share buttons pass it to WechatUtil with scene 1 or 2.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.QRCodeUtil;
import com.evdelix.app.util.WechatUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ForShareActivity extends BaseActivity {

    private static final String TAG = "ForShareActivity";
    private ImagePicker imagePicker;
    private int mOutputX;
    private int mOutputY;
    private Bitmap mBitmap;
    private boolean mIsSaveRectangle;
    private ArrayList<ImageItem> mImageItems;
    String goodsTemplate = "0";
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.iv_Qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.toSharePicture)
    LinearLayout toSharePicture;
    @BindView(R.id.mtv_buy)
    TextView mtv_buy;
    private String imgUrl;
    SharedPreferences sharedPreferences;
    int imageWidth = 300;

    @OnClick(R.id.savePic)
    void savePicture() {
        Bitmap bitmap = loadBitmapFromView(toSharePicture);
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 90 on a 0–100 scale; if the file could not be opened, out stays null
            // and the close block below skips it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //把文件插入到系统图库
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, file.getAbsolutePath(), null);
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan targets the cache file written above; the insertImage call just before already
        // added a separate copy of the bitmap to the gallery, titled with that file's path.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        Toast.makeText(this, "保存已经至" + getExternalCacheDir() + "下", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.toFriend)
    void shareToFriend() {
        Bitmap bitmap = loadBitmapFromView(toSharePicture);
        // Differs from shareToShare only in the scene argument, 1 here and 2 there, which
        // WechatUtil interprets.
        WechatUtil.sharePictureToWechat(this, bitmap, 1);
    }

    @OnClick(R.id.toShare)
    void shareToShare() {
        Bitmap bitmap = loadBitmapFromView(toSharePicture);
        WechatUtil.sharePictureToWechat(this, bitmap, 2);
    }

    @OnClick(R.id.close)
    void close() {
        this.finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_for_share;
    }

    @Override
    protected void initView() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String QrCode = intent.getStringExtra("QrCode");
        String imgStr;
        imgUrl = intent.getStringExtra("imgUrl");
        // Keeps the text before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg"; without a comma
        // the whole string is used.
        if (imgUrl.indexOf(",") != -1) {
            imgStr = imgUrl.substring(0, imgUrl.indexOf(","));
        } else {
            imgStr = imgUrl;
        }
        goodsTemplate = intent.getStringExtra("goodsTemplate");
        // Mode 0 is MODE_PRIVATE; a missing "shop_name" gives an empty string, leaving only the
        // suffix on the label.
        sharedPreferences = getSharedPreferences("nativeData",0);
        String storeName = sharedPreferences.getString("shop_name", "");
        String goodsName = intent.getStringExtra("goodsTitle");
        String describe = intent.getStringExtra("describe");
        String money = intent.getStringExtra("money");
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(QrCode, 300);
        iv_qr_code.setImageBitmap(qrCodeBitmap);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.logo_evdelix);
        // The logo placeholder stays until Glide finishes, so a snapshot taken earlier shows the
        // logo.
        Glide.with(this).load(imgStr).apply(options).into(iv_goods);

        tv_store_name.setText(storeName + "的赶街店");
        tv_describe.setText(describe);
        tv_goods_name.setText(goodsName);
        // Template "1" shows sign-up prompts instead of the price; any other value, null included,
        // shows "¥" plus the money extra, e.g. "25" becomes "¥25".
        if (goodsTemplate != null && "1".equals(goodsTemplate)) {
            mtv_buy.setText("[ 长按立即报名 ]");
            tv_money.setText("赶快报名吧!");
        } else {
            tv_money.setText("¥" + money);
        }

        LogUtil.i(TAG, "ForShareActivity" +
                ",\timgUrl:" + imgUrl +
                ",\tstoreName:" + storeName +
                ",\tgoodsName:" + goodsName +
                ",\tdescribe:" + describe +
                ",\tmoney:" + money +
                ",\timgStr:" + imgStr);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Draws the view into a new bitmap of its current size, so it needs a laid-out view: zero
     * width or height makes Bitmap.createBitmap throw IllegalArgumentException. A null view yields
     * null.
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // RGB_565 keeps no alpha and uses 2 bytes per pixel; the new bitmap starts at zero, so
        // transparent areas of the card come out black.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Offsetting by the scroll position puts the visible content, not the unscrolled origin,
        // at the bitmap's top-left.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }
}
