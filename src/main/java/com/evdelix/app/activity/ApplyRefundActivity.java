/*
 * Lets the user file a refund request for an order, or edit an existing refund, with a reason of
 * up to 200 characters, a refund type and up to three photos. initView reads the order or refund
 * from the Intent and fills the screen. In the edit flow it also downloads the refund's stored
 * images into the external cache, so they join the picked photos in the grid. On commit the photos
 * upload one at a time: each response in onSuccess stores its URL in imgId, imgId2 or imgId3 and
 * then either starts the next upload or sends the refund request, so the uploads run strictly in
 * order. The fields type, selImageList and the imgId fields carry state from the picker callbacks
 * through the uploads to the final request. When that request succeeds, the screen calls
 * setNeedRefreshList(1) on the application and closes.
 */
package com.evdelix.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
import com.evdelix.app.bean.RefundDetailBean;
import com.evdelix.app.imagepicker.GlideImageLoader;
import com.evdelix.app.imagepicker.ImagePickerAdapter;
import com.evdelix.app.imagepicker.SelectDialog;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileUtil;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for every RequestHelper call and as the click listener for the photo grid.
 * The request id passed to onSuccess and onError is what tells a response which step of the flow
 * it belongs to.
 */
public class ApplyRefundActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Position the grid adapter reports for the add tile rather than for a photo; onItemClick
     * branches on it to open the camera/gallery chooser instead of the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes are matched in onActivityResult together with the picker's result code, so a
     * picker result and a preview result are handled differently.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Cap on the reason length, enforced by the TextWatcher in initView. The "/200" counter text
     * and the toast are written out separately, so change them together with this value.
     */
    private static final int MAX_NUM = 200;

    @BindView(R.id.type)
    LinearLayout llType;//如果是修改申请，点击退款类型则不做响应
    @BindView(R.id.iv_right)
    ImageView iv_right;//修改申请时，右箭头不显示
    private View mPopView;
    private PopupWindow mPopupWindow;
    /**
     * Overall photo limit, used as the adapter's maximum and to work out the remaining picker
     * slots. The upload chain in onSuccess stores at most three URLs, so raising this needs
     * matching changes there.
     */
    private int maxImgCount = 3;
    private int photoNum = 0;
    private int currentPhotoNum = 0;
    private RequestHelper requestHelper;//请求网络
    private Bitmap bitmap;
    private String TAG = "Order";
    private String mTAG = "ApplyRefundActivity-->";
    private ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    private String token, username, openid, pwd, android_id;
    @BindView(R.id.textNum)
    TextView textNum;
    private CscDialogLoading cscDialogLoading;
    /**
     * "1" means refund only and "2" means refund and return goods. The popup sets it for a new
     * application, and initView copies it from the stored refund in the edit flow; both requests
     * send it as their type parameter.
     */
    private String type = "1";//退款类型
    private String path;
    private int imgNum = 0;
    @BindView(R.id.orderPay)
    TextView orderPay;
    @BindView(R.id.orderPay_show)
    TextView orderPay_show;
    /**
     * A non-null order selects the new-application flow. When order is null, the edit flow works
     * from refundDetailBean instead.
     */
    private Order order = null;
    private RefundDetailBean refundDetailBean = null;
    /**
     * URLs returned by the first, second and third photo uploads. They start empty, so a submit
     * with fewer photos sends empty strings for the remaining slots.
     */
    private String imgId = "";
    private String imgId2 = "";
    private String imgId3 = "";
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.type_show)
    TextView type_show;

    private ImageView rb_only_refund;
    private ImageView rb_refund;
    private TextView tv_close;
    ImageView camera_icon;

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.ll_type)
    void refundType() {
        LogUtil.i(TAG, mTAG + "用户点击了退款类型");
        // The popup opens only when an order is present and its status is not "2". In the edit
        // flow order is null, so a tap never opens it there.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            if (order != null && !"2".equals(order.getOrderStatus())) {
                mPopupWindow.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        // With photos, the refund request waits until onSuccess has received the last upload's
        // response. Without photos, the request is sent right away below.
        if (selImageList.size() > 0) {
            Log.d(TAG, "images.size=" + selImageList.size());
            uploadPic(selImageList.get(0), "第一张");
        } else {
            cscDialogLoading.show();
            // The loading dialog closes after 3 seconds whether or not a response has arrived. The
            // submit branches of onSuccess dismiss only progressDialog, not this one.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            }, 3000);
            // A new application carries an order. The edit flow only has refundDetailBean, so it
            // sends the image URLs still stored on that refund.
            if (order != null) {
                requestHelper.applyRefund(token, order.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
            } else {
                requestHelper.updateApplyRefund(token, refundDetailBean.getOrderNo(), tv_reason.getText().toString(), refundDetailBean.getImg1(), refundDetailBean.getImg2(), refundDetailBean.getImg3(), type);
            }
        }
    }

    private void dismissDialog() {
        // The null check matters because initView can return before cscDialogLoading is created,
        // and onDestroy still calls this method.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // here.
        dismissDialog();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initView() {
        //取出本地保存的数据
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        // Exactly which extra the caller passes, "order" or "refundDetailBean", decides the flow
        // for the whole screen.
        order = (Order) intent.getSerializableExtra("order");
        refundDetailBean = (RefundDetailBean) intent.getSerializableExtra("refundDetailBean");
        // Callers must pass one of the two extras. Returning here leaves mPopupWindow,
        // requestHelper, selImageList and adapter unset, and the click handlers use them without
        // null checks.
        if (order == null && refundDetailBean == null) {
            return;
        }

        cscDialogLoading = new CscDialogLoading(ApplyRefundActivity.this);
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        // The token is read once here, and every request in this screen uses this copy.
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        openid = sharedPreferences.getString("open_id", "");
        pwd = sharedPreferences.getString("password", "");

        progressDialog = new ProgressDialog(ApplyRefundActivity.this);
        requestHelper = new RequestHelper(this);//初始化请求
        if (order != null) {
            // The same total appears twice: once as the paid amount and once as the most that can
            // be refunded.
            orderPay.setText("￥" + order.getTotalAmount());
            orderPay_show.setText("最多￥" + order.getTotalAmount());
        } else {
            orderPay.setText("￥" + refundDetailBean.getTotalAmount());
            orderPay_show.setText("最多￥" + refundDetailBean.getTotalAmount());
            tv_reason.setText(refundDetailBean.getReason());
            // This text is set before the TextWatcher is added below, so a stored reason is shown
            // and counted in full without being truncated until the user edits it.
            textNum.setText(refundDetailBean.getReason().length() + "/200");
            // The downloads finish later and append to selImageList. onPostExecute runs on the
            // main thread after initView has returned, and by then initWidget has created both the
            // list and the adapter.
            initRefundPicture(refundDetailBean);
            // In the edit flow the type is fixed to the stored one, and the label is greyed and
            // the arrow hidden to show that it cannot be changed.
            llType.setClickable(false);
            type_show.setTextColor(getResources().getColor(R.color.order_gray));
            iv_right.setVisibility(View.INVISIBLE);
            // A stored type of 2 maps to "2"; any other value maps to "1".
            if (2 == refundDetailBean.getType()) {
                type_show.setText("退款退货");
                type = "2";
            } else {
                type_show.setText("仅退款");
                type = "1";
            }
        }

        tv_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting text that brings the reason to 250 characters deletes
                // characters 200 to 249 and shows a toast. The delete fires afterTextChanged
                // again, which now sees 200 characters and only updates the counter.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                    LogUtils.showToast(ApplyRefundActivity.this, "最多输入200个字");
                }
                textNum.setText(s.length() + "/200");
            }
        });

        // The order matters here. initPopWindow reads the type_show text set above to pick the
        // checked icon, and initClick needs the popup views that initPopWindow finds.
        initPopWindow();
        initClick();
        initImagePicker();
        initWidget();
    }

    private void initRefundPicture(RefundDetailBean refundDetailBean) {
        // All three cache names share one timestamp and differ only by the image1/image2/image3
        // suffix, so the three downloads never write to the same file.
        CharSequence timestamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        // Each non-empty stored URL gets its own download task, and an empty slot is simply
        // skipped.
        if (!TextUtils.isEmpty(refundDetailBean.getImg1())) {
            new getImageCacheAsyncTask(this, timestamp + "image1.jpg").execute(new String[]{refundDetailBean.getImg1()});
        }

        if (!TextUtils.isEmpty(refundDetailBean.getImg2())) {
            new getImageCacheAsyncTask(this, timestamp + "image2.jpg").execute(new String[]{refundDetailBean.getImg2()});
        }
        if (!TextUtils.isEmpty(refundDetailBean.getImg3())) {
            new getImageCacheAsyncTask(this, timestamp + "image3.jpg").execute(new String[]{refundDetailBean.getImg3()});
        }
    }

    private void initPopWindow() {
        mPopView = getLayoutInflater().inflate(R.layout.popup_choose_refund_type, null);
        // The popup covers the full screen with a translucent dark background, which dims the form
        // behind the type choices.
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        rb_only_refund = (ImageView) mPopView.findViewById(R.id.rb_only_refund);
        rb_refund = (ImageView) mPopView.findViewById(R.id.rb_refund);
        // The checked icon follows the label: "仅退款" (refund only) marks the first option, and any
        // other text marks the second.
        if ("仅退款".equals(type_show.getText().toString())) {
            rb_only_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_selected));
            rb_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_unselected));
        } else {
            rb_only_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_unselected));
            rb_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_selected));
        }
        tv_close = (TextView) mPopView.findViewById(R.id.tv_close);
    }

    private void initClick() {
        // Each option updates both icons, the label and type together so the three never disagree,
        // then closes the popup.
        rb_only_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_only_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_selected));
                rb_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_unselected));
                type_show.setText("仅退款");
                type = "1";
                mPopupWindow.dismiss();
            }
        });

        rb_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_only_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_unselected));
                rb_refund.setImageDrawable(getResources().getDrawable(R.drawable.refund_selected));
                type_show.setText("退款退货");
                type = "2";
                mPopupWindow.dismiss();
            }
        });


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in force for the whole app.
        // onItemClick later overwrites the selection limit with the number of slots still free.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box is 800x800 on screen, and the saved file is 1000x1000 pixels.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度
        imagePicker.setFocusHeight(800);                      //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //保存文件的宽度
        imagePicker.setOutPutY(1000);                         //保存文件的高度
    }

    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.photo_list);
        // Picker results, preview results and downloaded refund images all change this list, and
        // each change is followed by a setImages call on the adapter.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // The grid shows four columns, so the three photos and the add tile fit on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {

    }


    /**
     * Scratch list for the latest picker result, preview result or download. onActivityResult and
     * the download task both replace it.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result adds the new photos to those already chosen. A preview result replaces
        // the whole list with what the user kept after deleting.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Before launching, the picker limit was set to the slots still free. For example,
                // with 1 photo chosen and maxImgCount 3, the picker allows 2 more, so the total
                // stays at most 3.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {    //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // The list now holds every image to keep, so the refund's stored URLs are not sent.
                    if (refundDetailBean != null) {
                        refundDetailBean.setImg1("");
                        refundDetailBean.setImg2("");
                        refundDetailBean.setImg3("");
                    }
                    Log.d(TAG, "selImageList.size()" + selImageList.size());
                }
            }
        }
    }

    private void uploadPic(ImageItem imageItem, String signal) {
        // Decodes the picked photo and re-encodes it as a JPEG at quality 80 into the external
        // cache. That copy is uploaded instead of the original file.
        bitmap = BitmapFactory.decodeFile(imageItem.path);
        /*压缩图片并写入缓存目录*/
        FileOutputStream fout = null;
        // Names are precise only to the second, so uploads chained within the same second reuse
        // one file name. Each upload starts only after the previous response has arrived, so
        // rewriting the file does not disturb an earlier upload.
        CharSequence timestamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String imageFileName = timestamp + ".jpg";
        String filename = getExternalCacheDir() + "/" + imageFileName;
        try {
            fout = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fout);

        } catch (FileNotFoundException e) {
        } finally {
            try {
                fout.flush();
                fout.close();
            } catch (IOException ex) {
            }
        }
        // signal becomes the request id, which tells onSuccess and onError which photo this was.
        // The request starts first and the dialog shows after it; onError reads whether the dialog
        // is still showing to decide on a retry.
        requestHelper.uploadPic(filename, signal);
        setProgressDialog(signal + "图片上传中...");
    }

    private void setProgressDialog(final String methodName) {
        // One ProgressDialog is reused for every step, and only its title changes. It is
        // cancelable, so pressing back dismisses it, and onError treats that as the user
        // cancelling the upload.
        progressDialog.setTitle(methodName);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }


    @Override
    public void onSuccess(Request request, String id, String data) {
        LogUtils.showLogs(TAG, id + ",,," + data);
        // The response is parsed into a JsonBean. Code 200 is routed by request id, 403 shows the
        // blacklist dialog, and any other code closes the progress dialog and shows the server's
        // message. Any exception here is logged and nothing else happens.
        if (data != null) {
            try {
                final JsonBean jsonBean = JsonParseUtil.parseJson(data);
                if (jsonBean.getCode() == 200) {
                    String dataJson = jsonBean.getData();
                    // The chain runs one photo at a time. With one photo, the request is sent
                    // after this response; with three, the first response starts the second
                    // upload, the second starts the third, and the third sends the request.
                    if ("第一张".equals(id)) {
                        if (!TextUtils.isEmpty(jsonBean.getData().toString())) {
                            JSONObject myJson = null;
                            try {
                                myJson = new JSONObject(dataJson);
                                // The URL comes from the "attachmentUrl" field of the data. If
                                // parsing fails, imgId keeps its old value and the chain still
                                // continues.
                                imgId = myJson.getString("attachmentUrl");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (selImageList.size() == 1) {
                                setProgressDialog("订单上传中...");
                                LogUtils.showLogs(TAG, "图片上传成功");
                                if (order != null) {
                                    requestHelper.applyRefund(token, order.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                                } else {
                                    // After an upload, the edit flow sends the new URLs. By
                                    // contrast, commit without photos sends the URLs stored on the
                                    // refund.
                                    requestHelper.updateApplyRefund(token, refundDetailBean.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                                }
                            } else {
                                uploadPic(selImageList.get(1), "第二张");
                            }
                        }
                    } else if ("第二张".equals(id)) {
                        if (!TextUtils.isEmpty(jsonBean.getData().toString())) {
                            JSONObject myJson = null;
                            try {
                                myJson = new JSONObject(dataJson);
                                imgId2 = myJson.getString("attachmentUrl");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same check is made for the second photo: with exactly two photos
                            // the request goes out now, otherwise the third upload starts.
                            if (selImageList.size() == 2) {
                                setProgressDialog("订单上传中...");
                                LogUtils.showLogs(TAG, "图片上传成功");
                                if (order != null) {
                                    requestHelper.applyRefund(token, order.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                                } else {
                                    requestHelper.updateApplyRefund(token, refundDetailBean.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                                }
                            } else {
                                uploadPic(selImageList.get(2), "第三张");
                            }
                        }
                    } else if ("第三张".equals(id)) {
                        if (!TextUtils.isEmpty(jsonBean.getData().toString())) {
                            JSONObject myJson = null;
                            try {
                                myJson = new JSONObject(dataJson);
                                imgId3 = myJson.getString("attachmentUrl");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The third upload always ends the chain, because at most three photos
                            // can be chosen.
                            setProgressDialog("订单上传中...");
                            LogUtils.showLogs(TAG, "图片上传成功");
                            if (order != null) {
                                requestHelper.applyRefund(token, order.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                            } else {
                                requestHelper.updateApplyRefund(token, refundDetailBean.getOrderNo(), tv_reason.getText().toString(), imgId, imgId2, imgId3, type);
                            }
                        }
                    } else if ("login".equals(id) || "wechat_login".equals(id)) {
                        // The local token shadows the field. The new value is written to
                        // preferences, while queryInfo receives this.token, the value read in
                        // initView.
                        String token = jsonBean.getData().toString();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token", token);
                        editor.commit();
                        requestHelper.queryInfo(this.token);
                        setProgressDialog("加载中...");
                    } else if ("express_black".equals(id)) {
                        // Each blacklist id opens WebActivity with its own "web_intent" value.
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 46);
                        startActivity(intent);
                    } else if ("local_black".equals(id)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 27);
                        startActivity(intent);
                    } else if ("work_black".equals(id)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 25);
                        startActivity(intent);
                    } else if ("video_is_black".equals(id)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 26);
                        startActivity(intent);
                    } else if ("couple_black".equals(id)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 20);
                        startActivity(intent);
                    } else if ("opera_black".equals(id)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_intent", 28);
                        startActivity(intent);
                    } else if ("apply_refund".equals(id)) {
                        // Both submit ids behave the same way: they close the progress dialog,
                        // call setNeedRefreshList(1) on the application, finish the screen and
                        // show a toast.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ((MyApplication) getApplication()).setNeedRefreshList(1);
                        finish();
                        LogUtils.showToast(this, "提交成功");
                    } else if ("upda_teback_info".equals(id)) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ((MyApplication) getApplication()).setNeedRefreshList(1);
                        finish();
                        LogUtils.showToast(this, "提交成功");
                    } else if ("login".equals(id) || "wechat_login".equals(id)) {
                        token = sharedPreferences.getString("token", "");
                    }
                } else if (jsonBean.getCode() == 403) {
                    // A 403 response means the user is blacklisted for this module. The progress
                    // dialog is closed first so that only the blacklist dialog remains.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    blackDialog();
                } else {
                    progressDialog.dismiss();
                    LogUtils.showToast(this, jsonBean.getMessage());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, mTAG + "订单退款e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String id, IOException e) {
        // A failed image upload is retried with the same image and id until the user cancels the
        // progress dialog. Other requests, or a cancelled upload, only show a toast.
        boolean retry = progressDialog.isShowing();
        // The dialog is dismissed before any retry, because uploadPic shows it again with a fresh
        // title.
        progressDialog.dismiss();
        if (!retry) {
            LogUtils.showToast(this, "网路连接失败,请稍后再试!");
        } else if ("第一张".equals(id))
            uploadPic(selImageList.get(0), "第一张");
        else if ("第二张".equals(id)) {
            uploadPic(selImageList.get(1), "第二张");
        } else if ("第三张".equals(id)) {
            uploadPic(selImageList.get(2), "第三张");
        } else {
            LogUtils.showToast(this, "网路连接失败,请稍后再试!");
        }
    }

    /**
     * 黑名单弹框
     */
    private void blackDialog() {
        // The dialog cannot be cancelled by back or by an outside touch, so only its button closes
        // it.
        final Dialog dialog = new Dialog(ApplyRefundActivity.this, R.style.black_dialog_anim_style);

        View view = LayoutInflater.from(ApplyRefundActivity.this).inflate(R.layout.item_dialog_black, null);
        TextView message = (TextView) view.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) view.findViewById(R.id.btn_positive);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        message.setText("抱歉,您已经被加入本模块黑名单限制该操作,如有问题请联系当地运营人员");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position IMAGE_ITEM_ADD opens the camera/gallery chooser. Any other position opens the
        // preview, whose result comes back with REQUEST_CODE_PREVIEW.
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                // Both the camera and gallery paths set the limit to the slots
                                // still free, because the picker limit is global. For example,
                                // with 2 of 3 photos chosen, only 1 more can be picked.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(ApplyRefundActivity.this, ImageGridActivity.class);
                                // This extra makes ImageGridActivity open the camera directly
                                // instead of the gallery grid.
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent inte = new Intent(ApplyRefundActivity.this, ImageGridActivity.class);
                                startActivityForResult(inte, REQUEST_CODE_SELECT);
                                break;
                            default:
                                break;
                        }
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current list and the tapped position. Deletions
                // made there come back through onActivityResult.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while the activity is finishing, since it would have no live
        // window to show in. It is still returned to the caller.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Downloads one stored refund image with Glide and copies it to a named file in the external
     * cache. It then appends an ImageItem for that file to selImageList, so the stored image shows
     * and uploads like a picked photo.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;
        String name;

        private String filepath;
        private File target;

        public getImageCacheAsyncTask(Context context, String name) {
            this.context = context;
            this.name = name;
            // The target path is fixed when the task is created. Any old file at that path is
            // deleted so the copy starts fresh.
            filepath = getExternalCacheDir() + "/" + name;
            target = new File(filepath);
            if (target.exists()) {
                target.delete();
                target = new File(filepath);
            }
        }

        @Override
        protected File doInBackground(String... params) {
            // Only the first URL is used. future.get() blocks until Glide finishes the download,
            // which is allowed here because this runs on a background thread.
            String imgUrl = params[0];
            try {
                FutureTarget<File> future = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                return future.get();
            } catch (Exception e) {
            }
            // Any failure returns null, and onPostExecute then adds nothing to the grid.
            return null;
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                // images becomes a one-item list for this download, which is then appended to the
                // shared selection.
                images = new ArrayList<ImageItem>();
                FileUtil.copy(result, target);

                ImageItem imageItem = new ImageItem();
                imageItem.name = name;    //图片名称
                imageItem.path = filepath;  //图片的路径
                imageItem.size = FileUtil.getFileSize(target);  //图片的大小
                // getImageWidthHeight is called once for the width and again for the height, and
                // both read the copied file.
                imageItem.width = FileUtil.getImageWidthHeight(filepath)[0];  //图片的宽度
                imageItem.height = FileUtil.getImageWidthHeight(filepath)[1];  //图片的高度
                imageItem.mimeType = FileUtil.getImageMimeType(filepath);  //图片的类型
                imageItem.addTime = target.lastModified();


                images.add(imageItem);
                // Each finished download adds one item, so with all three stored images the grid
                // holds three photos before the user picks any.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }
}
