/*
 * Shows a paged, pull-to-refresh list of goods for one home category, fetched through
 * RequestHelper, with every response coming back to onSuccess or onError tagged by a string
 * identifier that picks the branch. pageNo, currentNum and isErr are shared by refresh, load-more
 * and the response handlers: a request for page 0 replaces the list, later pages append to it, and
 * a page shorter than pageSize ends paging. Item child clicks store currentItemPosition and
 * img_add, which the add-to-shop response and the share popup later read to find their target
 * item. EventBus area-change and String messages, login responses and becoming visible all restart
 * loading from page 0.
 */
package com.evdelix.app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.activity.ForShareActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.HomeGoodsModel;
import com.evdelix.app.home.viewadapter.HomeProductAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.ButtonUtils;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.util.WrapContentLinearLayoutManager;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own HTTP callback, swipe-refresh listener and load-more listener, so all loading
 * state lives in this fragment's fields.
 */
public class HomeGoodsFragment extends BaseFragment implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * List handed to the adapter when it is built; onRefresh clears it before reloading.
     */
    List<Data> goods = new ArrayList<>();
    List<HomeNewsBean> newsBeanList = new ArrayList<>();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    private int heightOfScroll = 0;
    private int oldTabPosition = 0;
    HomeProductAdapter adapter;
    /**
     * Sent with every goods request; initView empties it when a category id is supplied.
     */
    private String sortType = "recommend";
    private RequestHelper requestHelper;
    private String token;
    private String userId;
    private String userName;
    CscDialogLoading cscDialogLoading;
    private PopupWindow popupWindow;
    private PopupWindow sharePopup;
    private String imagUrl;
    /**
     * Adapter position of the last item whose child view was clicked; the add response and every
     * share action index the adapter's data with it.
     */
    private int currentItemPosition = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Size of the last non-empty page, or 0 after an empty later page; onLoadMoreRequested
     * compares it with pageSize, so a 7-item page gives 7 < 10 and ends paging.
     */
    private int currentNum = 0;
    /**
     * getGoods sends a literal "10" as page size, so this must stay equal to it for the
     * end-of-list check to be right.
     */
    private int pageSize = 10; //默认一次加载数量
    /**
     * True while paging is healthy; set false when a goods page fails, so the next load-more
     * retries the same pageNo instead of moving on.
     */
    private boolean isErr = true;
    /**
     * Set in initView and checked in setUserVisibleHint, which can be called before the views
     * exist.
     */
    private boolean isCreated = false;
    private String TAG = "MainActivity";
    private String mTAG = "FirstPageFragmentB-->";
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    /**
     * The add button taken from the last child click; the add response swaps its image.
     */
    private ImageView img_add;
    private String type;
    private Activity activity;
    String areacode;
    private String addressName;  //所在区域的名称
    private String addressCode;  //所在区域的代码
    /**
     * Zero-based page index; 0 means the response replaces the list instead of appending.
     */
    int pageNo = 0;

    /**
     * Tapping the network-error layout retries from the first page.
     */
    @OnClick({R.id.network_out})
    public void onClick(View view) {
        pageNo = 0;
        getGoods();
    }

    /**
     * Read from the arguments in initView and sent with every goods request.
     */
    private String categoryId = "";  //首页 精彩 分类

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; it is cleared in onDetach, which the delayed refresh
        // runnable checks for.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_homegoods;
    }

    @Override
    protected void initView() {
        isCreated = true;
        // initView can run again when the view is rebuilt, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        // Arguments are only set by newInstance; a fragment created any other way has no arguments
        // and this line throws.
        categoryId = getArguments().getString("categoryId");
        type = getArguments().getString("type");;
        // A non-empty category id makes every request go out with an empty sort type.
        if (!TextUtils.isEmpty(categoryId)) {
            sortType = "";
        }
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
        rv_goods.setLayoutManager(linearLayoutManager);
        adapter = new HomeProductAdapter(activity,goods);
        adapter.setOnItemChildClickListener(childClickListener);
        swipe_refresh.setOnRefreshListener(this);
        rv_goods.setAdapter(adapter);
        rv_goods.setHasFixedSize(true);
        // Binding to rv_goods lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, rv_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, which reflects the latest setNewData or
                // addData.
                List<Data> runsonNewsBeans = adapter.getData();
                String id = runsonNewsBeans.get(position).getBizId();
                String templateid = runsonNewsBeans.get(position).getGoodsTemplate();
                LogUtil.d(TAG, mTAG + "用户浏览了商品");
                // Records the view with the server before the detail page opens.
                requestHelper.addGoodsViewLog(id, userId);
                Intent intent = new Intent(activity, WebActivity.class);
                // Two flags pick the page code: group with template "1" gives 203, other groups
                // 204, non-group with template "1" gives 149, and the rest 147.
                if (runsonNewsBeans.get(position).isGroup()) {
                    if (templateid != null && "1".equals(templateid)) {  //招聘
                        intent.putExtra("web_intent", 203);
                    } else { //卖工
                        intent.putExtra("web_intent", 204);
                    }
                } else {
                    if (templateid != null && "1".equals(templateid)) {
                        intent.putExtra("web_intent", 149);
                    } else {
                        intent.putExtra("web_intent", 147);
                    }
                }
                intent.putExtra("bizid", id);
                intent.putExtra("GetAPPState", "1");   //GetAPPState
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        sharedPreferences = getContext().getSharedPreferences("nativeData", Activity.MODE_PRIVATE);
        // The default code and name are used until an area has been stored under these keys.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        // Starts from the stored code; addressChanges replaces it for later requests.
        areacode = addressCode;
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        // Device code sent with every goods request as androidID.
        androidID = deviceUtil.getUniqueCode();
        LogUtil.d(TAG, "initData:androidID = " + androidID);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        // The helper is given this fragment as callback, so every response it triggers arrives in
        // onSuccess or onError.
        requestHelper = new RequestHelper(this);
        getGoods();
    }

    public static HomeGoodsFragment newInstance(String categoryId, String type) {
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);  //首页精彩 分类
        bundle.putString("type", type);  //类型
        fragment.setArguments(bundle);
        return fragment;
    }


    String androidID;

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(mTAG, "onSuccess:identifier= " + identifier + "result= " + result);
        // Hides the error layout for any response, even one whose code is not 200.
        network_out.setVisibility(View.GONE);
        try {
            LogUtils.showLogs(TAG, identifier + "," + result);
            if (result != null) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if (null != code && "200".equals(code)) {

                    if ("get_home_goods".equals(identifier)) {
                        // Ends the adapter's loading state before the list changes, whatever the
                        // page holds.
                        adapter.loadMoreComplete();
                        Gson gson = new Gson();
                        Type type = new TypeToken<HomeGoodsModel>() {
                        }.getType();
                        HomeGoodsModel homeGoodsModel = gson.fromJson(result, type);
                        // The item list is nested twice inside the model.
                        List<Data> data = homeGoodsModel.getData().getData();
                        LogUtil.d(TAG, "onSuccess:data= " + data);
                        if (null != data && data.size() > 0) {
                            no_data.setVisibility(View.GONE);
                            currentNum = data.size();
                            // Page 0 replaces the list (refresh, area change, login, retry), any
                            // later page appends to it.
                            if (pageNo == 0) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                        } else {
                            // An empty first page shows the empty-state layout; an empty later
                            // page zeroes currentNum and tells the adapter there is nothing more.
                            if (pageNo == 0) {
                                adapter.setNewData(new ArrayList<Data>());
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                currentNum = 0;
                                adapter.loadMoreEnd(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        //如果是登录，刷新
                        //重置token，重新加载数据
                        token = sharedPreferences.getString("token", "");
                        // After a login the token is read again and the list reloads from page 0
                        // so items reflect the signed-in user.
                        pageNo = 0;
                        getGoods();
                    } else if ("add_goods_home".equals(identifier)) {
                        // The exact message text marks the case where the item is taken off the
                        // user's shop (flag set to 0); any other 200 reply is treated as an add
                        // (flag set to 1).
                        if ("更新下架状态成功！".equals(jsonObject.getString("message"))) {
                            // View and adapter changes are posted to the UI thread before they
                            // run.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_add.setImageResource(R.drawable.home_add);
                                    com.evdelix.app.util.T.show(activity, jsonObject.getString("message"));
                                    List<Data> goodsBeans = adapter.getData();
                                    goodsBeans.get(currentItemPosition).setIsAddMyShop(0);
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.evdelix.app.util.T.show(activity, jsonObject.getString("message"));
                                    img_add.setImageResource(R.drawable.home_selected);
                                    popupWindow = new PopupWindow(activity);
                                    View popupView = View.inflate(activity, R.layout.popup_addgoods, null);
                                    popupView.findViewById(R.id.tv_close).setOnClickListener(popupClick);
                                    TextView tv_goods_num = (TextView) popupView.findViewById(R.id.tv_goods_num);
                                    // The count shown in the popup comes from the reply's
                                    // "data.count" field.
                                    String count = jsonObject.getJSONObject("data").getString("count");
                                    tv_goods_num.setText(count);
                                    popupView.findViewById(R.id.ll_manage).setOnClickListener(popupClick);
                                    popupWindow.setContentView(popupView);
                                    popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));// 要为popWindow设置一个背景才有效
                                    popupWindow.setFocusable(true);
                                    // The host layout must contain a FrameLayout with this id to
                                    // anchor the popup.
                                    FrameLayout fl_parent = (FrameLayout) activity.findViewById(R.id.fl_parent);
                                    popupWindow.showAtLocation(fl_parent, Gravity.END, 0, 0);
                                    // Dismisses this popup after five seconds unless the user
                                    // closes it first.
                                    timer.start();
                                    Data data = adapter.getData().get(currentItemPosition);
                                    data.setIsAddMyShop(1);
                                }
                            });
                        }
                    }
                } else {
                    // A goods reply with a non-200 code counts as a failed page, so the next
                    // load-more repeats the same pageNo.
                    if ("get_home_goods".equals(identifier)) {
                        isErr = false;
                        adapter.loadMoreFail();
                    }
                }
            } else {
                // A null body is handled like a lost connection: empty list, error layout and a
                // toast.
                adapter.setNewData(new ArrayList<Data>());
                network_out.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A parse failure on a goods reply is handled like a failed page; failures for other
            // identifiers are only logged.
            LogUtil.e("MainActivity", "FirstPageFragmentB-->" + "e=" + e);
            if ("get_home_goods".equals(identifier)) {
                isErr = false;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        try {
            if (!"get_home_goods".equals(identifier)) {
                return;
            }
            if (pageNo != 0) {
                isErr = false;
                adapter.loadMoreFail();
                return;
            }
            adapter.setNewData(new ArrayList<Data>());
            network_out.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "网络连接错误", Toast.LENGTH_SHORT).show();
        } catch (Exception e1) {

        }

    }

    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Close only dismisses; manage also asks the host to open the shop, so the host must
            // be a MainActivityB.
            switch (v.getId()) {
                case R.id.tv_close:
                    popupWindow.dismiss();
                    break;
                case R.id.ll_manage:
                    MainActivityB mainActivityB = (MainActivityB) activity;
                    mainActivityB.gotoShop();
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Runs for 5000 ms in 10 ms ticks; the ticks do nothing and only onFinish, which dismisses the
     * add popup, matters.
     */
    CountDownTimer timer = new CountDownTimer(5000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            popupWindow.dismiss();
        }
    };
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Position and button are stored before the switch, so the add and share flows both
            // read them later.
            currentItemPosition = position;
            // findViewById also matches the clicked view itself, so img_add is only the add button
            // when the click came from it.
            img_add = (ImageView) view.findViewById(R.id.img_add);
            switch (view.getId()) {
                case R.id.img_add:
                    String token = sharedPreferences.getString("token", "");
                    if (null != token || ButtonUtils.isFastDoubleClick(R.id.img_add, 500)) {
                        List<Data> goodsBeans = adapter.getData();
                        // The reply comes back as "add_goods_home" and is handled in onSuccess
                        // with currentItemPosition.
                        requestHelper.updateGoods(token, goodsBeans.get(position));
                    }
                    break;
                case R.id.img_share:
                    sharePopup = new PopupWindow(activity);
                    View shareView = LayoutInflater.from(activity).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = (TextView) shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView) shareView.findViewById(R.id.tv_describe);
                    List<Data> goodsBeans = adapter.getData();
                    // Commission text of the clicked item, used in the non-template-1 branch.
                    String st_money = goodsBeans.get(position).getCommissionsStr();
                    StringBuilder stBuilder = new StringBuilder();
                    stBuilder.append("只要你的好友通过你的链接购买此商品你就能赚到");
                    stBuilder.append("<font color='#FF0000'>").append(st_money).append("</font>");
                    stBuilder.append("元的佣金");
                    // Template "1" items show their commission introduction and feature; others
                    // show "earn" plus the amount and a sentence with the amount in red.
                    if ("1".equals(goodsBeans.get(position).getGoodsTemplate())){
                        //招聘赚钱信息
                        tv_money.setText(goodsBeans.get(position).getCommisonIntroduce());

                        tv_describe.setText(goodsBeans.get(position).getFeature());
                    }else {
                        //卖工赚钱信息
                        tv_money.setText("赚" + st_money);

                        // Html.fromHtml turns the font tag into colored text.
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }


                    //点击蒙层
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    //微信
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    //微信朋友圈
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    //商品二维码
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    //复制商品链接
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    //点击关闭按钮
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);

                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    // The popup fills the screen so its background layer can take the tap that
                    // closes it.
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置背景
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));// 要为popWindow设置一个背景才有效
                    sharePopup.setFocusable(true);
                    // The host must hold a FrameLayout with id ll_parent, or this cast fails.
                    FrameLayout fl_parent = (FrameLayout) activity.findViewById(R.id.ll_parent);
                    sharePopup.showAtLocation(fl_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }
        }
    };

    /**
     * 分享商品
     */
    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The share data is built for every click, including close and background, from the
            // item at currentItemPosition.
            List<Data> goodsBeans = adapter.getData();

            /**
             * 分享模板
             */
            String goodsTemplate = goodsBeans.get(currentItemPosition).getGoodsTemplate();
            String goodsId = goodsBeans.get(currentItemPosition).getBizId();
            userName = goodsBeans.get(currentItemPosition).getSellerName();

            String operateLink = null;
            // Template "1" gets the job detail share page, others the product detail share page;
            // both carry the item's biz id and the sharing user's id.
            if (null != goodsTemplate && "1".equals(goodsTemplate)){
                operateLink = "https://m.shop.example/" + "job.htm" + "#/jobDetailShare?"
                        + "fairBizId=" + goodsBeans.get(currentItemPosition).getBizId() + "&"
                        + "APPState=1" + "&"
                        + "shareUserId=" + userId;
            }
            else {
                operateLink = "https://m.shop.example/" + "sale.htm" + "#/productDetailShare?"
                    + "fairBizId=" + goodsBeans.get(currentItemPosition).getBizId() + "&"
                    + "APPState=1" + "&"
                    + "shareUserId=" + userId;
            }

            String goodsTitle = goodsBeans.get(currentItemPosition).getGoodsTitle();
            String describe = goodsBeans.get(currentItemPosition).getFeature();
            String valueOfMoney = goodsBeans.get(currentItemPosition).getPlatSalePrice();

            // The image field can hold several comma-separated URLs; only the first is shared, so
            // "a.jpg,b.jpg" gives "a.jpg".
            String img = goodsBeans.get(currentItemPosition).getImgUrl();
            String imgShareUrl;
            if (img.indexOf(",") != -1){
                int index = img.indexOf(",");
                imgShareUrl = img.substring(0,index);
            }
            else {
                imgShareUrl = img;
            }
            // Each share action first asks PersonalShareUtils.checkShareEnable and returns early
            // on false, which leaves the popup open.
            switch (view.getId()) {
                case R.id.ll_friends_loop:
                    if (!PersonalShareUtils.checkShareEnable(userId,activity)) return;
                    // Shares the full link, title, description and first image with mode 2.
                    WechatUtil.fullShareToWechat(activity,operateLink,goodsTitle,describe,2,imgShareUrl);
                    requestHelper.doShareTask(token);          //分享任务
                    break;
                case R.id.ll_wechat:     //分享给好友
                    if (!PersonalShareUtils.checkShareEnable(userId,activity)) return;
                    // Shares with mode 1, passing user, goods and template ids, then logs the
                    // share and reports the share task.
                    WechatUtil.shareMimiProgram(1,goodsTitle,describe,userId,goodsId,goodsTemplate,imgShareUrl);   //分享小程序
                    //数据统计
                    requestHelper.addShareLog(userId);
                    requestHelper.doShareTask(token); //分享任务
                    break;
                case R.id.ll_goods_qr_code:
                    if (!PersonalShareUtils.checkShareEnable(userId,activity)) return;
                    List<Data> goodsBeanss = adapter.getData();
                    Intent intent = new Intent(activity, ForShareActivity.class);
                    intent.putExtra("name", userName);
                    intent.putExtra("goodsTitle",goodsTitle);
                    intent.putExtra("describe",describe);
                    // The share screen gets the whole image field, not only the first URL.
                    intent.putExtra("imgUrl",goodsBeanss.get(currentItemPosition).getImgUrl());
                    intent.putExtra("QrCode", operateLink);
                    intent.putExtra("money",valueOfMoney);
                    // sourceType is set only for template "1" items.
                    if ("1".equals(goodsBeanss.get(currentItemPosition).getGoodsTemplate())){
                        intent.putExtra("sourceType","7");
                    }
                    startActivity(intent);
                    break;
                case R.id.ll_goods_link:
                    if (!PersonalShareUtils.checkShareEnable(userId,activity)) return;
                    MyUtil.copy(activity, operateLink);
                    com.evdelix.app.util.T.show(activity, "商品链接已复制到剪切板");
                    break;
                default:
                    break;
            }
            // Every path that does not return early closes the popup, including the background,
            // close button and unknown ids.
            sharePopup.dismiss();
        }
    };


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 0 and clears the backing list before the request goes out.
        pageNo = 0;
        goods.clear();
        LogUtil.d(TAG, "下拉刷新:requestHelper= " + "sortType = " + sortType + "areacode = " + areacode + "androidID = " + androidID);
        getGoods();

        // Load-more stays off for one second, then comes back along with the end of the refresh
        // spinner; the timing is not tied to when the response arrives.
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached or the activity finishing by the time this runs.
                if (activity != null && !activity.isFinishing()) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }

    /*
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        LogUtil.i(TAG, mTAG + "加载更多");
        // Swipe refresh is disabled only while this method runs and enabled again before it
        // returns.
        swipe_refresh.setEnabled(false);
        // A short last page ends paging; a full page of 10 asks for the next, and if that one is
        // empty onSuccess zeroes currentNum and ends it.
        if (currentNum < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            // After a healthy page the index moves forward; after a failed one the same page is
            // requested again and the flag is reset.
            if (isErr) {
                pageNo++;
                getGoods();
            } else {
                isErr = true;
                getGoods();
            }
        }
        swipe_refresh.setEnabled(true);
    }

    private void getGoods() {
        LogUtil.d(TAG,mTAG+"pageNo="+pageNo+",areacode="+areacode+",sortType="+sortType+",androidID="+androidID+",categoryId="+categoryId);
        // The page index goes out as a string together with the literal page size "10", a fixed
        // "1" and two empty strings.
        requestHelper.getHomeGoods(token, String.valueOf(pageNo),  "10", areacode,sortType, androidID,"1","","",categoryId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChanges(CityBean cityBean) {
        areacode = cityBean.getCountyCode();
        addressName = cityBean.getOrgName();
        pageNo = 0;
        getGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters here only when the activity is finishing; onDestroy unregisters in all other
        // cases.
        if ((activity != null && activity.isFinishing()) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the page becomes visible after initView has run, as when switching
        // pager tabs.
        if (isCreated && isVisibleToUser) {
            //如果可见则进入
            LogUtil.d(TAG, mTAG + "页面重新显示");
            onRefresh();
        }
    }
}
