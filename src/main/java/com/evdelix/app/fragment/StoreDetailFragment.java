/*
 * Drives a store page: a header with the store picture, name and address, a paged list of the
 * store's items, and a tab pager with one page per category. initData reads the login fields from
 * preferences and asks the presenter for store data. The presenter answers through the view
 * callbacks: the setStore* methods fill the header, getStoreData fills or extends the list, and
 * onFailed rolls paging back. getListData fetches the categories, rebuilds the shared fragments
 * list and refreshes the pager. pageNum and pageTotal are shared by the refresh listener and the
 * data callbacks, and currentItemPosition links the item share icon to the share popup. A String
 * event on the default EventBus reloads everything for the current login.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.ForShareActivity;
import com.evdelix.app.adapter.StoreDetailRadapter;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.StoreHomeBean;
import com.evdelix.app.bean.StorePageBean;
import com.evdelix.app.bean.StoreTypeBean;
import com.evdelix.app.myInterface.IStoreDetailView;
import com.evdelix.app.myInterface.IStoreRefresh;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.presenter.StoreDetailPresenter;
import com.evdelix.app.service.LoginService;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.evdelix.app.view.BackView;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for StoreDetailPresenter and as the target of store refresh events, holding all
 * list, paging and dialog state itself.
 */
public class StoreDetailFragment extends BaseFragment implements IStoreDetailView, IStoreRefresh {
    private static final String TAG = "StoreDetailActivity";
    // 存储的数据
    SharedPreferences sharedPreferences;
    /**
     * Login token sent with every presenter request; it is read again in refresh() so requests
     * follow the current login.
     */
    private String token;
    private String userId;
    private String imgUrl;
    private String username;
    private String address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.back_view)
    BackView backView;
    /**
     * Built at field initialisation with this fragment as its view, so the presenter can call back
     * before or after initView.
     */
    StoreDetailPresenter presenter = new StoreDetailPresenter(this);
    StoreDetailRadapter storeDetailRadapter;                                                // 适配器
    /**
     * The same list instance is given to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<StoreHomeBean> storeBeanList = new ArrayList<>();
    /**
     * Replaced as a whole in getListData; MyPageAdapter reads it for page count and tab titles.
     */
    private List<StoreTypeBean> typeBeanList = new ArrayList<>();
    /**
     * The same list instance is handed to MyPageAdapter, so clearing and refilling it in
     * getListData is what the pager shows after pageRefresh.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initData; shown by showDialog and the refresh listener, and closed by hideDialog
     * and hideMyProgressDialog.
     */
    private CscDialogLoading cscDialogLoading;
    /**
     * Zero-based index of the last requested page; 0 means the next result replaces the list
     * instead of appending.
     */
    private int pageNum = 0;
    /**
     * Page count from the last getStoreData; load-more is allowed while pageNum is below it.
     */
    private int pageTotal = 1;
    /**
     * Store-level share popup built fresh by storeShare and dismissed by popupClick.
     */
    PopupWindow popupWindow;

    /**
     * Row chosen by the last share-icon click; sharePopupClick reads the item at this index.
     */
    private int currentItemPosition = 0;
    /**
     * One-shot guard for showDialog: once set, later showDialog calls do nothing until refresh()
     * clears it.
     */
    private boolean showed = false;

    @Override
    protected int setLayout() {
        return R.layout.fragment_store_detail;
    }

    MyPageAdapter myPageAdapter;

    @Override
    protected void initView() {
        backView.setWhiteBack();
        // The registration is paired with the unregister in onDestroy(); refresh() gets events only
        // while the fragment is registered.
        EventBus.getDefault().register(this);
        // A second loading dialog, separate from cscDialogLoading; only hideLoading and the
        // empty-category branch of getListData close it.
        loadingDialog = new CscDialogLoading(getContext());
        storeDetailRadapter = new StoreDetailRadapter(R.layout.item_store_detail, storeBeanList);
        storeDetailRadapter.setOnItemClickListener(onItemClickListener);
        storeDetailRadapter.setOnItemChildClickListener(childClickListener);
        // The adapter shows this text view in place of rows while storeBeanList has no items.
        TextView textView = new TextView(getActivity());
        textView.setHeight(-1);
        textView.setWidth(-1);
        textView.setText("您的店铺为空");
        textView.setGravity(Gravity.CENTER);
        storeDetailRadapter.setEmptyView(textView);
        recyclerView.setAdapter(storeDetailRadapter);
        // Pull-down and pull-up on this layout drive first-page reloads and load-more through
        // MyRefreshAdapter.
        refreshView.setOnRefreshListener(new MyRefreshAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));                            // 设置具体的布局
        DivideOfRecyclerview divideOfRecyclerview = new DivideOfRecyclerview();
        divideOfRecyclerview.setBottomHeight(3);
        recyclerView.addItemDecoration(divideOfRecyclerview);


        // The tabs take their labels from MyPageAdapter.getPageTitle, so they follow typeBeanList.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The child fragment manager keeps the category pages nested inside this fragment.
        myPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(myPageAdapter);

    }


    @Override
    protected void initData() {

        // All user fields come from the "nativeData" preferences, and a missing key becomes an
        // empty string. refresh() reads them again after a login change.
        sharedPreferences = this.getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        imgUrl = sharedPreferences.getString("user_photo", "");
        username = sharedPreferences.getString("real_name", "");
        address = sharedPreferences.getString("address_detail", "");
        cscDialogLoading = new CscDialogLoading(getActivity());
        presenter.requestStoreData(token);                          // 加载店铺的具体信息

        LogUtil.i(TAG, "StoreDetailActivity\tuserId:" + userId + ",\tusername:" + username + ",\taddress:" + address + ",\tphoto:" + imgUrl);
    }


    /**
     * Created in initView, unlike cscDialogLoading, which is created in initData.
     */
    CscDialogLoading loadingDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any String posted to the default bus. It resets paging, rereads
     * the token before requesting store data, reloads the other user fields, re-arms the one-shot
     * dialog and clears the list so no rows from the previous user remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        pageNum = 0;
        token = sharedPreferences.getString("token", "");
        presenter.requestStoreData(token);
        userId = sharedPreferences.getString("user_id", "");
        imgUrl = sharedPreferences.getString("user_photo", "");
        username = sharedPreferences.getString("real_name", "");
        address = sharedPreferences.getString("address_detail", "");
        showed = false;
        showDialog();
        storeBeanList.clear();
        storeDetailRadapter.notifyDataSetChanged();
        LogUtil.i(TAG, "StoreDetailActivity\tuserId:" + userId + ",\tusername:" + username + ",\taddress:" + address + ",\tphoto:" + imgUrl);
    }

    /**
     * Reads user_id fresh from preferences instead of the field. On success it turns each category
     * in "data" into a StoreDataFragment with type "other", bizId and name, shows tv_empty when
     * there are none, then rebuilds the pager.
     */
    @Override
    public void getListData() {
        showDialog();
        String userId = sharedPreferences.getString("user_id", "");
        // Tagging the request with this fragment groups it under OkGo's tag-based request
        // handling.
        OkGo.<String>post("https://m.mall.example/category/shop/queryListCategoryList.do").tag(this)
                .params("userId", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideDialog();
                        String returnResult = response.body();
                        Log.i("prince", "result:" + returnResult);
                        try {
                            JSONObject jsonObject = new JSONObject(returnResult);
                            Gson gson = new Gson();
                            // optString gives an empty string when "data" is missing, and Gson
                            // returns null for empty input, which is why the null check below
                            // falls back to an empty list.
                            String data = jsonObject.optString("data");
                            Type type = new TypeToken<List<StoreTypeBean>>() {
                            }.getType();
                            typeBeanList = gson.fromJson(data, type);
                            if (typeBeanList == null) {
                                typeBeanList = new ArrayList<>();
                            }
                            Log.i("prince", "result:" + typeBeanList.size());
                            // Cleared before refilling so the pager never holds fragments from an
                            // earlier category list.
                            fragments.clear();
                            for (int i = 0; i < typeBeanList.size(); i++) {

                                StoreDataFragment storeDataFragment = new StoreDataFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "other");
                                bundle.putString("bizId", typeBeanList.get(i).getBizId());
                                bundle.putString("name", typeBeanList.get(i).getName());
                                storeDataFragment.setArguments(bundle);

                                fragments.add(storeDataFragment);
                            }
                            if (fragments != null && fragments.size() != 0) {
                                tv_empty.setVisibility(View.GONE);
                            } else {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                tv_empty.setVisibility(View.VISIBLE);
                            }

                            // Runs for both empty and non-empty results, so an empty answer also
                            // clears the tabs.
                            pageRefresh();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        Log.i("prince", "请求失败");
                    }
                });
    }

    @Override
    public void setStorePicture(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(getHoldingActivity()))
                    .placeholder(R.drawable.dianpu)
                    .error(R.drawable.dianpu)
                    .dontAnimate();
            Glide.with(getHoldingActivity())
                    .load(imgUrl)
                    .apply(options)
                    .into(iv_head_portrait);
        }
    }

    @Override
    public void setStoreName(String storeName) {
        tv_store_name.setText(storeName);
    }

    @Override
    public void setStoreAddress(String storeAddress) {
        tv_address.setText(storeAddress);
    }

    /**
     * Ignores the bean; it only closes the progress dialog and starts the category request.
     */
    public void getStoreInfo(StorePageBean storePageBean) {
        hideMyProgressDialog();
        getListData();
    }

    @Override
    public void getStoreData(int pageTotal, List<StoreHomeBean> homeBeanList) {
        hideRefreshView();
        hideMyProgressDialog();
        this.pageTotal = pageTotal;
        if (pageNum == 0) {
            storeBeanList.clear();
        }
        storeBeanList.addAll(homeBeanList);
        storeDetailRadapter.notifyDataSetChanged();
    }

    @Override
    public void loginAgain() {
        Log.i("prince", "token过期了");
        Intent intent = new Intent("loginAgain");
        intent.setClass(getActivity(), LoginService.class);
        String phone = sharedPreferences.getString("phone", "");
        String pwd = sharedPreferences.getString("password", "");
        String openid = sharedPreferences.getString("open_id", "");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            intent.putExtra("loginType", "login_phone");
            getActivity().startService(intent);
        } else if (!TextUtils.isEmpty(openid)) {
            intent.putExtra("loginType", "login_wechat");
            getActivity().startService(intent);
        } else {
            T.show(getActivity(), "登录失效，请重新登录");
            intent.setClass(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onFailed() {
        hideRefreshView();
        hideMyProgressDialog();
        if (pageNum > 0) {
            pageNum--;
        }
    }

    @Override
    public void removeSuccess(int itemPosition) {
        storeBeanList.remove(itemPosition);
        storeDetailRadapter.notifyDataSetChanged();
    }

    @Override
    public void removeFailed() {
        Toast.makeText(getActivity(), "网络似乎有点问题, 请稍候再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        if (!showed && !cscDialogLoading.isShowing()) {
            showed = true;
            cscDialogLoading.show();
        }
    }

    @Override
    public void hideDialog() {
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
    }

    /**
     * Stops both the pull-down and the pull-up animation, whichever one was running.
     */
    private void hideRefreshView() {
        if (refreshView != null) {
            refreshView.finishRefreshing();
            refreshView.finishLoadmore();
        }
    }


    /**
     * Handles the two buttons inside a row: the share icon opens the item share popup, and the
     * add-or-reduce icon asks the presenter to remove the item.
     */
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_share:                     // 点击分享
                    currentItemPosition = position;
                    // A new popup is built on every click, holding the views for this row only.
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = shareView.findViewById(R.id.tv_describe);
                    String st_money = storeBeanList.get(position).getCommissionsStr();
                    String sourceType = storeBeanList.get(position).getSourceType();
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到").append("<font color='#FF0000'>").append(st_money).append("</font>").append("元的佣金");
                    // Source type "7" rows show their own commission text and feature; the others
                    // show the commission amount plus an HTML sentence with the amount in red.
                    if (null != sourceType && "7".equals(sourceType)) {
                        tv_money.setText(storeBeanList.get(position).getCommisonIntroduce());
                        tv_describe.setText(storeBeanList.get(position).getFeature());
                    } else {
                        tv_money.setText("赚" + st_money);
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }
                    // Every control, including the backdrop and close icon, uses one listener; the
                    // backdrop and close ids match no case there and just dismiss the popup.
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(-1);
                    sharePopup.setHeight(-1);
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    // Focusable, so touches and the back key go to the popup while it is open.
                    sharePopup.setFocusable(true);
                    // Full width and height at offset 0,0 over ll_parent, so the popup covers the
                    // whole screen.
                    sharePopup.showAtLocation(ll_parent, 0, 0, 0);
                    break;
                case R.id.iv_add_or_reduce:
                    // Keeps repeated taps on this row's button from sending more remove requests.
                    view.setClickable(false);
                    try {
                        // The row position travels with the request so removeSuccess can drop the
                        // same index.
                        presenter.removeGoods(token, storeBeanList.get(position).getBizId(), position);

                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;
            }
        }
    };

    PopupWindow sharePopup;

    /**
     * Builds the share data for the row at currentItemPosition, then runs the chosen share. Each
     * share option first checks checkShareEnable; if that fails it returns and the popup stays
     * open.
     */
    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String goodsId = storeBeanList.get(currentItemPosition).getBizId();
            String sourceType = storeBeanList.get(currentItemPosition).getSourceType();
            String operateLink;
            // Source type "7" links to a job detail page, the rest to a product detail page; both
            // carry the item's bizId and the sharer's userId.
            if (sourceType != null && "7".equals(sourceType)) {             // 满足条件将会链接为招聘详情
                operateLink = "https://m.mall.example/job.htm#/jobDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getBizId() + "&APPState=1&shareUserId=" + userId;
            } else {
                operateLink = "https://m.mall.example/sale.htm#/productDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getBizId() + "&APPState=1&shareUserId=" + userId;
            }
            StoreHomeBean storeHomeBean = storeBeanList.get(currentItemPosition);
            String goodsTitle = storeHomeBean.getGoodsTitle();
            String describe = storeHomeBean.getFeature();
            String valueOfMoney = storeHomeBean.getPlatSalePrice();
            String img = storeHomeBean.getImgUrl();
            String imgShareUrl;
            // imgUrl may hold several comma-separated images; only the first is shared, so
            // "a.jpg,b.jpg" gives "a.jpg".
            if (img.indexOf(",") != -1) {
                imgShareUrl = img.substring(0, img.indexOf(","));
            } else {
                imgShareUrl = img;
            }
            switch (v.getId()) {
                case R.id.ll_wechat:        // 分享小程序
                    LogUtil.i(TAG, "用户点击了分享小程序");

                    // The mini-program share is also recorded through presenter.addShareLog with
                    // the user id.
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.shareMimiProgram(1, goodsTitle, describe, userId, goodsId, sourceType, imgShareUrl);
                        presenter.addShareLog(userId);
                    } else {
                        return;
                    }

                    break;
                case R.id.ll_friends_loop:      // 点击了朋友圈
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        LogUtil.i(TAG, "用户点击了分享H5");
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, imgShareUrl);         // 分享到微信跟朋友圈

                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).start();
                    } else {
                        return;
                    }

                    break;
                case R.id.ll_goods_qr_code: // 点击二维码
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Passes the user name, item text, full image string, the share link as QR
                        // content and the price to ForShareActivity; sourceType is added only for
                        // "7" items.
                        Intent intent = new Intent(getActivity(), ForShareActivity.class);
                        intent.putExtra("name", username);
                        intent.putExtra("goodsTitle", goodsTitle);
                        intent.putExtra("describe", describe);
                        intent.putExtra("imgUrl", storeBeanList.get(currentItemPosition).getImgUrl());
                        intent.putExtra("QrCode", operateLink);
                        intent.putExtra("money", valueOfMoney);

                        if (sourceType != null && "7".equals(sourceType)) {
                            intent.putExtra("sourceType", "7");
                        }
                        startActivity(intent);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_link:        // 点击复制链接到剪切板
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Copies the same link the other shares use, job or product detail
                        // according to sourceType.
                        MyUtil.copy(getActivity(), operateLink);
                        Toast.makeText(getActivity(), "商品链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                    } else {
                        return;
                    }
                    break;
            }
            // Reached after a successful share and for the backdrop and close ids; a failed
            // checkShareEnable never gets here.
            sharePopup.dismiss();
        }
    };

    /**
     * Opens the item in WebActivity, with a web_intent value chosen by whether sourceType is "7",
     * plus the item bizid and GetAPPState "1".
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            String sourceType = storeBeanList.get(position).getSourceType();
            if (sourceType != null && "7".equals(sourceType)) {
                intent.putExtra("web_intent", 149);
            } else {
                intent.putExtra("web_intent", 147);
            }
            String bizId = storeBeanList.get(position).getBizId();
            intent.putExtra("bizid", bizId);                    // 商品的ID
            intent.putExtra("GetAPPState", "1");
            startActivity(intent);

        }
    };

    /**
     * Turns pull gestures into page requests that share pageNum with getStoreData and onFailed.
     */
    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A pull-down always restarts from page 0, and the list is emptied before the request,
            // so only the first page remains afterwards.
            pageNum = 0;
            // The list is cleared before the request, so the first-page result is the only
            // content.
            storeBeanList.clear();
            storeDetailRadapter.notifyDataSetChanged();
            cscDialogLoading.show();
            presenter.setStoreList(token, pageNum);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal 3, successive pulls raise pageNum to 1, 2 and 3; the next pull shows
            // the last-page toast and stops the animation.
            if (pageNum < pageTotal) {
                pageNum++;
                cscDialogLoading.show();
                presenter.setStoreList(token, pageNum);
            } else {
                Toast.makeText(getActivity(), "已经是最后一页了.", Toast.LENGTH_SHORT).show();
                hideRefreshView();
            }
        }
    }

    /**
     * Opens the store-level share popup from the right-hand title button.
     */
    @OnClick(R.id.tv_right)
    public void storeShare() {
        popupWindow = new PopupWindow(getActivity());
        View popup = LayoutInflater.from(getActivity()).inflate(R.layout.popup_share, null);
        LinearLayout ll_share_to_friend = popup.findViewById(R.id.ll_wechat_friend);
        popup.findViewById(R.id.ll_friends).setOnClickListener(popupClick);
        ll_share_to_friend.setOnClickListener(popupClick);
        popup.findViewById(R.id.background).setOnClickListener(popupClick);
        popupWindow.setContentView(popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        popupWindow.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Shares the whole store rather than one item. The title is the user name plus a fixed suffix,
     * the description is the saved address, and the image is the first entry of imgUrl. A failed
     * checkShareEnable returns and leaves the popup open; the backdrop id just dismisses it.
     */
    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String storeLink = "https://m.mall.example/sale.htm#/?userId=" + userId;
            String imgPath = imgUrl;
            // imgUrl is read with an empty default, so with no photo indexOf gives -1 and imgPath
            // stays empty.
            if (imgUrl.indexOf(",") != -1) {
                imgPath = imgUrl.substring(0, imgUrl.indexOf(","));
            }
            switch (v.getId()) {
                case R.id.ll_wechat_friend:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.shareMimiProgram(0, username + "的好物店", address, userId, "", "", imgPath);
                        presenter.addShareLog(userId);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_friends:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // The timeline share of the store link passes no image.
                        WechatUtil.fullShareToWechat(getActivity(), storeLink, username + "的好物店", address, 2, null);
                    } else {
                        return;
                    }
                    break;
            }
            popupWindow.dismiss();
        }
    };

    @Override
    public void pageRefresh() {
        viewPager.removeAllViews();
        myPageAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * State pager over the fragment's shared fragments list, with page count and titles taken from
     * typeBeanList.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {
        FragmentManager fm;
        private List<Fragment> fragments;

        public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed straight into typeBeanList, so tab i shows category i.
            return typeBeanList.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // recreate all pages.
            return POSITION_NONE;
        }


        /**
         * Removes the old fragments in one committed transaction and runs it at once, so they are
         * gone before the new list is set and the pager refreshed.
         */
        public void setFragments(List<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }


        @Override
        public Fragment getItem(int position) {
            StoreDataFragment storeDataFragment = new StoreDataFragment();
            if (position == 0) {
                StoreTypeBean storeTypeBean = new StoreTypeBean();
                Bundle bundle = new Bundle();
                bundle.putString("type", "good");
                storeDataFragment.setArguments(bundle);
            } else {
                StoreTypeBean storeTypeBean = typeBeanList.get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putString("type", "other");
                bundle.putString("bizId", storeTypeBean.getBizId());
                storeDataFragment.setArguments(bundle);
            }

            // The page comes from the shared fragments list, where getListData put one fragment
            // per category in typeBeanList order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return typeBeanList.size();
        }
    }
    /**
     * Does the same as hideDialog, closing cscDialogLoading only if it exists and is showing.
     */
    private void hideMyProgressDialog() {
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
    }



}
