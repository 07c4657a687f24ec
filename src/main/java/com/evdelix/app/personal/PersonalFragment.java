/*
 * Shows the signed-in user's profile and account figures, and turns taps on its entries into web
 * pages, other activities, a QR dialog or an avatar change. onViewCreated reads the token and
 * login fields from the "nativeData" preferences and builds the RequestHelper and the loading
 * dialog. Each request is named by an identifier string, and replies come back to onSuccess, which
 * branches on the server code and that identifier. A query_info reply fills the screen and starts
 * get_score and get_account_info. An avatar change runs checkPermision, showChoosePicDialog,
 * onActivityResult, imageUpload, then setUserInfo, and the update_user reply shows the new
 * picture.
 */
package com.evdelix.app.personal;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.activity.CustomScanActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.utils.UtilImags;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

/**
 * Implements HttpCallBack, and onViewCreated passes this fragment to RequestHelper, so replies
 * from its requests come back to onSuccess or onError below.
 */
public class PersonalFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack {

    //用相机对象
    protected static final int TAKE_PICTURE = 3;
    /**
     * Log tag used by onResume and by onSuccess, which logs the identifier and raw reply of each
     * response.
     */
    private String TAG = "PersonalFragment";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (CHOOSE_PICTURE, 2) from a
     * camera capture (TAKE_PICTURE, 3), so the two values must stay different.
     */
    protected static final int CHOOSE_PICTURE = 2;
    /**
     * Holds the last picked or captured picture. The update_user reply puts it into the avatar,
     * and onDestroy recycles it.
     */
    private Bitmap bitmap;
    /**
     * Visibility flag for the consumption amount: "1" shows it and "0" masks it. The starting "1"
     * is replaced by the server value on each query_info reply.
     */
    private String paymentAmountVisible = "1";
    /**
     * Visibility flag for the commission amount, using the same "1"/"0" convention as
     * paymentAmountVisible.
     */
    private String commissionVisible = "1";
    //定义照片路径
    private String path;
    /**
     * Tells update_user replies apart. The img_upload reply sets it to true, so the next
     * update_user shows the new avatar. The eye toggles set it to false, so their update_user
     * replies leave the avatar alone.
     */
    private boolean updateEyes = true;
    /**
     * Opened in onViewCreated; onSuccess reads it and writes to it through an editor.
     */
    SharedPreferences sharedPreferences;
    /**
     * Loading indicator shown by setProgressDialog and hidden by hideProgressDialog; it is created
     * in onViewCreated.
     */
    CscDialogLoading cscDialogLoading;
    @BindView(R.id.header_set)
    LinearLayout header_set;
    //金币
    @BindView(R.id.tv_commission)
    TextView tv_commission;
    //积分
    @BindView(R.id.tv_work_point)
    TextView tv_work_point;
    //consumption
    @BindView(R.id.tv_loan)
    TextView tv_loan;
    @BindView(R.id.work_point)
    LinearLayout work_point;
    @BindView(R.id.per_unreadMsg)
    LinearLayout per_unreadMsg;
    @BindView(R.id.per_username)
    TextView per_username;
    //金币查看
    @BindView(R.id.linear_commission)
    LinearLayout linear_commission;
    //贷款查看
    @BindView(R.id.linear_loan)
    LinearLayout linear_loan;
    /**
     * Not bound by ButterKnife: onStart looks it up in the host activity's layout. The query_info
     * branch uses it, so that reply must arrive after onStart has run.
     */
    BadgeView per_msg;
    @BindView(R.id.commission_eye)
    ImageView commission_eye;
    @BindView(R.id.loan_eye)
    ImageView loan_eye;
    @BindView(R.id.relative_commission_eye)
    RelativeLayout relative_commission_eye;
    @BindView(R.id.relative_eye)
    RelativeLayout relative_eye;
    /**
     * Taken from preferences at start, then replaced by the phone field of each query_info reply.
     * Each setUserInfo call sends it.
     */
    private String username;
    private String pwd;
    private String openid;
    private String android_id;
    /**
     * Session token sent with almost every request. It comes from preferences and is replaced when
     * a login or wechat_login reply succeeds.
     */
    private String token;
    private String phone;
    private Handler myHandler = new Handler();
    /**
     * Built in onViewCreated; every click handler, onResume and onHiddenChanged use it.
     */
    private RequestHelper requestHelper;
    //加载
    private ProgressDialog progressDialog;
    @BindView(R.id.img_header_per)
    CircleImageView img_header_per;
    @BindView(R.id.check_in_view)
    View check_in_view;
    @BindView(R.id.my_demond)
    TextView my_demond;
    @BindView(R.id.my_opera)
    TextView my_opera;
    @BindView(R.id.scan_zxing)
    LinearLayout scan_zxing;
    @BindView(R.id.check_in_score)
    TextView check_in_score;
    /**
     * Reward for checking in, filled by the get_score reply and added to workpoint when the sign
     * reply succeeds.
     */
    private int score;
    /**
     * Point total from the last query_info reply. The sign branch uses it as the base for the new
     * total.
     */
    private int workpoint;
    private String name;
    /**
     * Avatar address from the query_info compressPhoto field. The profile image and the QR dialog
     * both load it with Glide.
     */
    private String headerUrl;
    @BindView(R.id.tv_ckeck_in)
    TextView tv_ckeck_in;
    //小视频查看
    @BindView(R.id.small_video_my)
    TextView small_video_my;
    //快递
    @BindView(R.id.my_express)
    TextView my_express;
    //我的订单
    @BindView(R.id.my_order)
    TextView my_order;
    @BindView(R.id.ship_ads)
    TextView ship_ads;
    //更多业务
    @BindView(R.id.linear_more_serving)
    LinearLayout linear_more_serving;
    @BindView(R.id.user_types)
    LinearLayout user_types;
    //乡镇业务
    @BindView(R.id.userGrade_business)
    LinearLayout userGrade_business;
    @BindView(R.id.user_grade)
    TextView user_grade;
    /**
     * userGrade, userBusiness and userShare hold role flags copied from the query_info reply and
     * the preferences. jumpToMore passes them on, so they are null until the first query_info
     * succeeds.
     */
    private String userGrade;
    //业务员
    private String userBusiness;
    //分享员
    private String userShare;
    /**
     * Filled from query_info and written to preferences. myZxing puts it into the encoded link.
     */
    private String userId;
    //进件
    @BindView(R.id.sale)
    TextView sale;
    //查看更多
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.limite_order)
    TextView limite_order;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_admission)
    TextView tv_admission;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    /**
     * Unread message count from query_info; it controls whether the per_msg badge is shown.
     */
    private Long unreadNum;
    /**
     * Only the value "1" reveals the township views in the query_info branch; jumpToMore passes it
     * on as it stands.
     */
    private String isTownShipPerson;
    @BindView(R.id.find_mate)
    TextView find_mate;
    @BindView(R.id.find_job)
    TextView find_job;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PersonalFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the state the screen needs is loaded later from preferences and the
     * server.
     */
    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge lives in the host activity's layout, not in this fragment's layout, so it is
        // looked up through getActivity() instead of being bound.
        per_msg = (BadgeView) getActivity().findViewById(R.id.per_msg);
    }

    @OnClick(R.id.per_unreadMsg)
    void message() {
        // Opens WebActivity with only a "web_intent" number. The other direct page handlers below
        // follow the same pattern with different numbers.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 40);
        startActivity(intent);
    }

    @OnClick(R.id.find_mate)
    void findMate() {
        // Does not open a page itself: it asks the server for a blacklist check. A 200 reply to
        // couple_black opens the page in onSuccess, and a 403 shows blackDialog.
        requestHelper.coupleIsBlack(token);
    }

    @OnClick(R.id.linear_commission)
    void commission() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 42);
        startActivity(intent);
    }

    @OnClick(R.id.linear_loan)
    void loan() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 43);
        startActivity(intent);
    }

    @OnClick(R.id.work_point)
    void workPoint() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 44);
        startActivity(intent);
    }

    @OnClick(R.id.my_opera)
    void myOpera() {
        // Blacklist check first; the page opens only from the opera_black branch of onSuccess.
        requestHelper.operaIsBlack(token);
    }

    void myZxing() {
        // Builds a dialog with the user's avatar, name and a QR code. It relies on headerUrl, name
        // and userId having been set by a query_info reply.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_per_zxing, null);
        alertDialog.setView(view);
        ImageView dialog_zxing = (ImageView) view.findViewById(R.id.dialog_zxing);
        CircleImageView scan_header = (CircleImageView) view.findViewById(R.id.scan_header);
        Glide.with(getActivity())
                .load(headerUrl)
                .into(scan_header);
        TextView scan_name = (TextView) view.findViewById(R.id.scan_name);
        scan_name.setText(name);
        // userId fills the %s, so each user's QR code encodes a different registration link.
        String  url = String.format("https://m.shop.example/scancode.htm#/registerPage?userId=%s", userId);
        dialog_zxing.setImageBitmap(encodeAsBitmap(url));
        alertDialog.show();

    }

    /**
     * Encodes the text as a 300x300 QR code and turns the matrix into a Bitmap. If the writer
     * throws, either exception leaves the result null, and passing null to setImageBitmap leaves
     * the image view empty.
     */
    Bitmap encodeAsBitmap(String content) {
        Bitmap bitmap = null;
        //生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {//参数类型为字符串
            BitMatrix result = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(result);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return bitmap;
        }
        return bitmap;
    }

    private void setProgressDialog(String title) {
        // The title argument is never used; this only shows cscDialogLoading, so it must not be
        // called before onViewCreated creates that dialog.
        cscDialogLoading.show();
    }

    private void hideProgressDialog() {
        // The null and isShowing checks make this harmless to call when nothing is showing, which
        // onError and several reply branches rely on.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
    }

    @OnClick(R.id.header_set)
    void headerImg() {
        // Avatar change starts with the permission check, which opens the picker right away or
        // after the permissions are granted.
        checkPermision();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.scan_zxing)
    void scanZxing() {
        enterScannerPage();
    }


    private void enterScannerPage() {
        // The integrator is built on the host activity, so the scan result goes back to the
        // activity, not to this fragment's onActivityResult.
        new IntentIntegrator(getActivity()).setOrientationLocked(false)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }

    @OnClick(R.id.my_order)
    void myOrder() {
        // The only direct page handler that also passes the token to WebActivity.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 24);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @OnClick(R.id.limite_order)
    void limite_order() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 50);
        startActivity(intent);
    }

    @OnClick(R.id.ship_ads)
    void shipAds() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 23);
        startActivity(intent);
    }

    @OnClick(R.id.tv_admission)
    void tv_admission() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 888);
        startActivity(intent);
    }

    @OnClick(R.id.linear_more_serving)
    void jumpToMore() {
        // Passes the role flags from the last query_info reply; before that reply they are null.
        Intent intent = new Intent(getActivity(), MoreServingActivity.class);
        intent.putExtra("userGrade", this.userGrade);
        intent.putExtra("userBusiness", this.userBusiness);
        intent.putExtra("userShare", this.userShare);
        intent.putExtra("isTownShipPerson", this.isTownShipPerson);
        startActivity(intent);
    }

    @OnClick(R.id.sale)
    void sale() {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.find_job)
    void myJob() {
        // Blacklist check; the page opens from the work_black branch of onSuccess.
        requestHelper.workIsBlack(token);
    }

    @OnClick(R.id.small_video_my)
    void smallVideo() {
        // Blacklist check; the page opens from the video_is_black branch of onSuccess.
        requestHelper.videoIsBlack(token);
    }

    @OnClick(R.id.my_demond)
    void myDemand() {
        // Blacklist check; the page opens from the local_black branch of onSuccess.
        requestHelper.localIsBlack(token);
    }

    /**
     * Bound by a literal view id instead of an R.id constant, so it must equal the generated id of
     * the settings view in this layout.
     */
    @OnClick(2131296634)
    void toSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_express)
    void myExpress() {
        // Blacklist check; the page opens from the express_black branch of onSuccess.
        requestHelper.expressIsBlack(token);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_personal;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onViewCreated() {
        // Stored credentials are read before requestHelper is built. An absent key gives "", so a
        // fresh install sends an empty token.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        DeviceUtil deviceUtil = new DeviceUtil(getContext());
        android_id = deviceUtil.getUniqueCode();
        username = sharedPreferences.getString("loginUser", "");
        openid = sharedPreferences.getString("open_id", "");
        pwd = sharedPreferences.getString("password", "");
        token = sharedPreferences.getString("token", "");
        progressDialog = new ProgressDialog(getActivity());
        requestHelper = new RequestHelper(this);
        // The loader is created and then shown at once. It stays up until a query_info reply, a
        // 302 error or onError hides it.
        cscDialogLoading=new CscDialogLoading(getContext());
        cscDialogLoading.create();
        setProgressDialog("加载中...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant here opens the avatar picker, which checkPermision requested with this
        // request code. Only the first result is checked.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showChoosePicDialog();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not call onResume, so a refresh here keeps the profile
        // current when the tab is selected again; this path also shows the loader.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //再次展示时会执行的操作
            requestHelper.queryInfo(token);
            setProgressDialog("加载中...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.showLogs(TAG, "onResume");
        // Refreshes the profile on every resume without showing the loader.
        requestHelper.queryInfo(token);
    }

    @OnClick(R.id.relative_eye)
    void loanImg() {
        // Flips the flag between "1" and "0", masks or unmasks the text, and sends the new value
        // in the last setUserInfo slot with every other field empty. For example, "1" becomes "0":
        // the icon changes to closed, the amount shows as dots, and the server gets "0". Any other
        // value makes the tap do nothing.
        if (paymentAmountVisible.equals("1")) {
            paymentAmountVisible = "0";
            loan_eye.setBackgroundResource(R.mipmap.login_closed);
            tv_loan.setTransformationMethod(PasswordTransformationMethod.getInstance());
            requestHelper.setUserInfo(token, username, "", "", "", "", "", "", "", "", paymentAmountVisible);
            // A false value tells the update_user reply that this change was not an avatar upload.
            updateEyes = false;
        } else if (paymentAmountVisible.equals("0")) {
            paymentAmountVisible = "1";
            loan_eye.setBackgroundResource(R.mipmap.login_open);
            tv_loan.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            requestHelper.setUserInfo(token, username, "", "", "", "", "", "", "", "", paymentAmountVisible);
            updateEyes = false;
        }
    }

    @OnClick(R.id.relative_commission_eye)
    void commImg() {
        // Same toggle as loanImg, except that the flag goes in the tenth setUserInfo slot and the
        // last slot stays empty.
        if (commissionVisible.equals("1")) {
            commissionVisible = "0";
            commission_eye.setBackgroundResource(R.mipmap.login_closed);
            tv_commission.setTransformationMethod(PasswordTransformationMethod.getInstance());
            requestHelper.setUserInfo(token, username, "", "", "", "", "", "", "", commissionVisible, "");
            updateEyes = false;
        } else if (commissionVisible.equals("0")) {
            commissionVisible = "1";
            commission_eye.setBackgroundResource(R.mipmap.login_open);
            tv_commission.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            requestHelper.setUserInfo(token, username, "", "", "", "", "", "", "", commissionVisible, "");
            updateEyes = false;
        }
    }

    /**
     * Bound by a literal view id; the check-in reply is handled in the sign branch of onSuccess.
     */
    @OnClick(2131297115)
    void sign() {
        requestHelper.sign(token);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The editor is made for every reply but written only in the query_info and login
        // branches. The 405 dialog's button also uses it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, identifier + ",,," + result);
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // Only code "200" reaches the identifier branches. Other codes fall through to the
            // 302, 405, 403 and message branches below.
            if (code != null && code.equals("200")) {
                if ("query_info".equals(identifier)) {
                    hideProgressDialog();
                    // Both follow-up requests start before data is checked, so the score and
                    // account figures load even when the profile data is empty.
                    requestHelper.getScore(token);
                    requestHelper.getAccountInfo(token);
                    if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                        return;
                    }
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    dataJson.toString();
                    if (!TextUtils.isEmpty(dataJson.getString("name"))) {
                        name = dataJson.getString("name");
                        per_username.setText(name);
                    }
                    // The shopName, phone and userId fields are saved so other screens can read
                    // them from the same preferences.
                    editor.putString("showName", dataJson.getString("shopName"));
                    username = dataJson.getString("phone");
                    editor.putString("loginUser", username);
                    userId = dataJson.getString("userId");
                    editor.putString("userId", userId);
                    String phone = (String) dataJson.get("phone");
                    editor.putString("phone", phone);
                    editor.commit();
                    workpoint = dataJson.getInteger("workpoint");
                    // The flags are taken from the server, so a local toggle lasts only until the
                    // next query_info reply.
                    paymentAmountVisible = dataJson.getString("paymentAmountVisible");
                    commissionVisible = dataJson.getString("commissionVisible");
                    // Only the value 1 changes the check-in views; they are never shown again from
                    // here.
                    int isSign = dataJson.getInteger("isSign");
                    if (isSign == 1) {
                        check_in_view.setVisibility(View.GONE);
                        check_in_score.setVisibility(View.GONE);
                        tv_ckeck_in.setText("已签到");
                    }

                    comAndPay(commissionVisible, paymentAmountVisible);
                    headerUrl = dataJson.getString("compressPhoto");
                    Glide.with(getActivity())
                            .load(headerUrl)
                            .into(img_header_per);
                    unreadNum = dataJson.getLong("unreadNum");
                    // A count of 0 hides the badge; any other count is shown as text, so 5 gives
                    // "5".
                    if (unreadNum == 0) {
                        per_msg.setVisibility(View.GONE);
                    } else {
                        per_msg.setVisibility(View.VISIBLE);
                        per_msg.setText(unreadNum + "");
                    }
                    // comAndPay has already set the masking; these blocks also switch the eye
                    // icons to match each flag.
                    if (paymentAmountVisible.equals("0")) {
                        loan_eye.setBackgroundResource(R.mipmap.login_closed);
                        tv_loan.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else if (paymentAmountVisible.equals("1")) {
                        loan_eye.setBackgroundResource(R.mipmap.login_open);
                        tv_loan.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    if (commissionVisible.equals("0")) {
                        commission_eye.setBackgroundResource(R.mipmap.login_closed);
                        tv_commission.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else if (commissionVisible.equals("1")) {
                        commission_eye.setBackgroundResource(R.mipmap.login_open);
                        tv_commission.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }

                    this.isTownShipPerson = dataJson.getString("isTownShipPerson");
                    // A value of "1" reveals the township views. Nothing in this fragment hides
                    // them again.
                    if (!TextUtils.isEmpty(this.isTownShipPerson) && this.isTownShipPerson.equals("1")) {
                        userGrade_business.setVisibility(View.VISIBLE);
                        limite_order.setVisibility(View.VISIBLE);
                        textView3.setVisibility(View.VISIBLE);
                    }
                    this.userGrade = dataJson.getString("userGrade");
                    this.userBusiness = dataJson.getString("userBusiness");
                    // Unlike the other role flags, userShare comes from local preferences, not
                    // from this reply.
                    this.userShare = sharedPreferences.getString("user_share", "");

                    // Each role block shows the role row and the orders block. The share role also
                    // shows tv_1 instead of tv_admission, so when both flags are "1" the second
                    // block sets the final state.
                    if ("1".equals(this.userBusiness)) {
                        user_types.setVisibility(View.VISIBLE);
                        user_grade.setText(this.userGrade);
                        ll_order.setVisibility(View.VISIBLE);

                    }
                    if ("1".equals(this.userShare)) {
                        user_types.setVisibility(View.VISIBLE);
                        user_grade.setText(this.userGrade);
                        tv_1.setVisibility(View.VISIBLE);
                        tv_admission.setVisibility(View.GONE);
                        ll_order.setVisibility(View.VISIBLE);
                    }

                } else if ("sign".equals(identifier)) {
                    check_in_view.setVisibility(View.GONE);
                    check_in_score.setVisibility(View.GONE);
                    tv_ckeck_in.setText("已签到");
                    //积分
                    tv_work_point.setText((this.workpoint + this.score) + "");
                    LogUtils.showToast(getActivity(), (String) jsonObject.get("message"));
                } else if ("get_score".equals(identifier)) {
                    if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                        return;
                    }
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    this.score = dataJson.getInteger("score");
                    // For a score of 5 the label reads "+5工分".
                    check_in_score.setText("+" + this.score + "工分");
                } else if ("update_user".equals(identifier)) {
                    // Shows the new avatar only after an upload; replies to the eye toggles skip
                    // this because updateEyes is false.
                    if (updateEyes) {
                        hideProgressDialog();
                        img_header_per.setImageBitmap(bitmap);
                    }
                } else if ("img_upload".equals(identifier)) {
                    if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                        return;
                    }
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    // The attachment id goes into the third setUserInfo slot. The other fields
                    // stay empty, and updateEyes set to true lets the next update_user reply show
                    // the picture.
                    String imgId = dataJson.getString("attachmentId");
                    updateEyes = true;
                    requestHelper.setUserInfo(token, username, imgId, "", "",
                            "", "", "", "", "", "");

                } else if ("get_account_info".equals(identifier)) {
                    if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                        return;
                    }
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    // Both money fields get the 元 suffix. pointTotal replaces any total shown by
                    // the sign branch.
                    tv_commission.setText(dataJson.getString("amount") + "元");
                    //积分
                    tv_work_point.setText(dataJson.getString("pointTotal"));
                    //消费金
                    tv_loan.setText(dataJson.getString("paymentAmount") + "元");
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    // For the login identifiers, data holds the new token. It is saved before the
                    // profile is loaded again with it.
                    token = jsonObject.getString("data");
                    editor.putString("token", token);
                    editor.commit();
                    requestHelper.queryInfo(token);
                    setProgressDialog("加载中...");

                } else if ("express_black".equals(identifier)) {
                    // Each blacklist branch below opens its page only when the check returned 200;
                    // a 403 for the same request goes to blackDialog.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 46);
                    startActivity(intent);
                } else if ("local_black".equals(identifier)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 27);
                    startActivity(intent);
                } else if ("work_black".equals(identifier)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 25);
                    startActivity(intent);
                } else if ("video_is_black".equals(identifier)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 26);
                    startActivity(intent);
                } else if ("couple_black".equals(identifier)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 20);
                    startActivity(intent);
                } else if ("opera_black".equals(identifier)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 28);
                    startActivity(intent);
                }
            } else if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                hideProgressDialog();
            } else if (code != null && code.equals("405")) {
                // Only login replies act on 405. Pressing the button opens LoginAppActivity,
                // clears all stored preferences, and then writes back default ads_name and
                // ads_code values.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    hideProgressDialog();
                    String data = jsonObject.getString("message");
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            intent.putExtra("activity", 1004);
                            startActivity(intent);
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            } else if (code != null && code.equals("403")) {
                // Any 403 reply, whatever its identifier, shows the blacklist notice.
                blackDialog();
            } else {
                String message = jsonObject.getString("message");
                if (message != null) {
                    T.show(getActivity(), message);
                }
            }
            // Runs for each reply that gets this far. Branches that returned early above, such as
            // an empty data field, skip it.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Any failed request, whatever its identifier, shows the same toast and hides the loader.
        LogUtils.showToast(getActivity(), "网路连接失败,请稍后再试!");
        hideProgressDialog();
    }

    private void blackDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.black_dialog_anim_style);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_black, null);
        TextView message = (TextView) dialogView.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) dialogView.findViewById(R.id.btn_positive);
        dialog.setContentView(dialogView);
        // Back presses and outside touches are ignored, so only the button closes the notice.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches check only that data is not null; resultCode is not read.
        super.onActivityResult(requestCode, resultCode, data);
        //选择照片
        if (requestCode == CHOOSE_PICTURE && data != null) {
            // A gallery pick is turned into a file path. A 100x100 decode becomes the preview
            // bitmap, and the file at that path is what gets uploaded.
            path = FileImageUtil.getRealPathFromUri(getActivity(), data.getData());
            bitmap = BitmapUtil.convertToBitmap(path, 100, 100);
            requestHelper.imageUpload(path);
            setProgressDialog("上传中...");
        }
        if (requestCode == TAKE_PICTURE && data != null) {
            Bundle bundle = data.getExtras();
            // Without an output file, the camera returns only a small thumbnail in the "data"
            // extra, so that thumbnail is what gets saved and uploaded.
            bitmap = (Bitmap) bundle.get("data");//获取intent里携带的Bitmap图像
            FileOutputStream fout = null;
            // In Android's DateFormat, hh is the 12-hour field, so 14:05:09 gives 020509 in the
            // time part of the name.
            String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String filename = null;
            try {
                // If the folder lookup throws, nothing is saved or uploaded.
                filename = UtilImags.SHOWFILEURL(getActivity()) + "/" + name;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                fout = new FileOutputStream(filename);
                // Quality 10 writes a heavily compressed JPEG; the finally block flushes and
                // closes the stream if it was opened.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fout);
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (fout != null) {
                        fout.flush();
                        fout.close();
                    }

                } catch (IOException e) {
                }
            }
            // The camera path uploads without calling setProgressDialog, unlike the gallery path.
            requestHelper.imageUpload(filename);
        }
    }


    public void showChoosePicDialog() {
        //新建一个提示对话框
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        //对话框的提示
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        //设置类型，传入一个整型，表示要显示选项的标签（index）,onclick是监听事件
        builder.setNegativeButton("取消", null);
        // Item 0 opens the gallery and item 1 the camera. The fragment's own
        // startActivityForResult sends both results back to onActivityResult here.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //激活系统图库，选择一张图片
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        //开启一个带有返回值的Activity，请求码为CHOOSE_PICTURE
                        startActivityForResult(intent, CHOOSE_PICTURE);
                        break;
                    case 1:
                        //创建拍照意图
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera, TAKE_PICTURE);
                        break;
                    default:
                        break;
                }
            }
        });
        //创建并显示对话框
        builder.create().show();
    }

    //释放
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check stops a second recycle; clearing the field stops later use of a
        // freed bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches before opening the picker.
     */
    int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All four permissions must be granted before the avatar picker opens; checkPermision requests
     * only the ones still missing.
     */
    String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Scratch list of ungranted permissions, cleared at the start of each checkPermision call.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    private void checkPermision() {
        NO_VIDEO_PERMISSION.clear();
        // Before Android M, permissions are granted at install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ActivityCompat.checkSelfPermission(getActivity(), PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(PERMISSIONS_STORAGE[i]);
                }
            }
            // An empty list means every permission is held, so the picker opens without a request.
            // Otherwise only the missing permissions are requested under REQUEST_EXTERNAL_STORAGE.
            if (NO_VIDEO_PERMISSION.size() == 0) {
                showChoosePicDialog();
            } else {
                ActivityCompat.requestPermissions(getActivity(), NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            showChoosePicDialog();
        }
    }


    /**
     * Sets only the masking of the two amounts, not the eye icons. "1" shows the text and "0"
     * masks it, so comAndPay("0", "1") hides the commission and shows the consumption amount. Any
     * other value leaves that view as it was.
     */
    private void comAndPay(String com, String pay) {
        if (com.equals("1")) {
            tv_commission.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (com.equals("0")) {
            tv_commission.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (pay.equals("1")) {
            tv_loan.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (pay.equals("0")) {
            tv_loan.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
