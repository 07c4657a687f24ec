/*
 * Shows a store page: the owner's name, address and avatar come from the "nativeData" preferences,
 * and the goods list is fetched page by page through StoreDetailPresenter, which answers through
 * the IStoreDetailView callbacks such as getStoreData, onFailed, removeSuccess and loginAgain.
 * Pull-to-refresh and the EventBus refresh both reset pageNum to 0 and clear the list, while
 * load-more advances pageNum against pageTotal. Tapping an item's share icon stores its index in
 * currentItemPosition, which the share popup's click handler reads back to build links,
 * mini-program shares, QR pages or copied URLs. Each share action first passes
 * PersonalShareUtils.checkShareEnable.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.StoreDetailRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.StoreHomeBean;
import com.evdelix.app.bean.StorePageBean;
import com.evdelix.app.myInterface.IStoreDetailView;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.presenter.StoreDetailPresenter;
import com.evdelix.app.service.LoginService;
import com.evdelix.app.util.GlideRoundTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.evdelix.app.view.BackView;
import com.evdelix.app.webview.WebActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends BaseActivity implements IStoreDetailView{
    private static final String TAG = "StoreDetailActivity";
    @BindView(R.id.back_view)
    BackView backView;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshView;

    /**
     * Built with this activity as its view, so every result arrives back through the
     * IStoreDetailView methods implemented below.
     */
    StoreDetailPresenter presenter = new StoreDetailPresenter(this);
    StoreDetailRadapter storeDetailRadapter;
    /**
     * The adapter is given this same list object, so adding, clearing or removing items here
     * followed by notifyDataSetChanged is how the screen is updated; reassigning the field would
     * detach it from the adapter.
     */
    private List<StoreHomeBean> storeBeanList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Zero-based page sent to the presenter; refresh paths reset it to 0, load-more increments it,
     * and onFailed steps it back after a failed request.
     */
    private int pageNum = 0;
    /**
     * Starts at 1 and is replaced by each getStoreData response; onLoadMore compares pageNum
     * against it to decide whether another page may be requested.
     */
    private int pageTotal = 1;
    PopupWindow popupWindow, sharePopup;
    private String token, userId, imgUrl, username, address;
    /**
     * Index of the item whose share icon was last tapped; sharePopupClick reads every item field
     * from this position.
     */
    private int currentItemPosition = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initView() {
        backView.setWhiteBack();
        // Registered here and unregistered in onDestroy, so String events reach refresh() only while
        // the activity exists.
        EventBus.getDefault().register(this);
        storeDetailRadapter = new StoreDetailRadapter(R.layout.item_store_detail, storeBeanList);
        storeDetailRadapter.setOnItemClickListener(onItemClickListener);
        storeDetailRadapter.setOnItemChildClickListener(childClickListener);

        // Shown by the adapter in place of rows whenever storeBeanList is empty, for example
        // before the first page arrives or after the last item is removed.
        TextView textView = new TextView(this);
        textView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setText("您的店铺为空");
        textView.setGravity(Gravity.CENTER);
        storeDetailRadapter.setEmptyView(textView);
        recyclerView.setAdapter(storeDetailRadapter);

        // Pull-down triggers onRefresh and pull-up triggers onLoadMore in MyRefreshAdapter.
        refreshView.setOnRefreshListener(new MyRefreshAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DivideOfRecyclerview divideOfRecyclerview = new DivideOfRecyclerview();
        divideOfRecyclerview.setBottomHeight(3);
        recyclerView.addItemDecoration(divideOfRecyclerview);
    }


    @Override
    protected void initData() {
        // The same "nativeData" preferences are reread in refresh() and loginAgain(), so the keys used
        // here must match in all three places.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        getIntent();
        imgUrl = sharedPreferences.getString("user_photo", "");
        username = sharedPreferences.getString("real_name", "");
        address = sharedPreferences.getString("address_detail", "");
        // The title is the stored real name plus a fixed suffix, so an empty name leaves only the
        // suffix.
        tv_store_name.setText(username + "的赶街店");
        tv_address.setText(address);
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(this);
        RequestOptions  options = new RequestOptions();
        // The placeholder head image is shown when loading fails, which includes an empty stored
        // photo URL.
        options.transform(glideRoundTransform).error(R.drawable.pic_user_head_portrait);
        Glide.with(this).load(imgUrl).apply(options).into(iv_head_portrait);
        // The dialog is closed again in getStoreData or onFailed, whichever the presenter calls.
        showProgressDialog(getString(R.string.getting_data));
        // Requests page 0 with the stored token; if the token has expired the presenter is
        // expected to call loginAgain.
        presenter.setStoreList(token, pageNum);
        LogUtil.i(TAG, TAG + "\tuserId:" + userId + ",\tusername:" + username + ",\taddress:" + address + ",\tphoto:" + imgUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it updates views; any String posted to the default EventBus
     * triggers it, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        Log.i("dev", "重新请求 in storeDetailActivty");
        // Preferences are reread rather than reusing the fields, so a token or profile saved after
        // re-login is used by the new request.
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        getIntent();
        imgUrl = sharedPreferences.getString("user_photo", "");
        username = sharedPreferences.getString("real_name", "");
        address = sharedPreferences.getString("address_detail", "");
        tv_store_name.setText(username + "的赶街店");
        tv_address.setText(address);
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(this);
        RequestOptions  options = new RequestOptions();
        options.transform(glideRoundTransform).error(R.drawable.pic_user_head_portrait);
        Glide.with(this).load(imgUrl).apply(options).into(iv_head_portrait);
        showProgressDialog(getString(R.string.getting_data));
        // Starts again from the first page, like onRefresh, so the returned page replaces the
        // items already shown.
        pageNum = 0;
        storeBeanList.clear();
        storeDetailRadapter.notifyDataSetChanged();
        presenter.setStoreList(token, pageNum);
        LogUtil.i(TAG, TAG + "\tuserId:" + userId + ",\tusername:" + username + ",\taddress:" + address + ",\tphoto:" + imgUrl);

    }

    /**
     * Stops both the refresh and the load-more indicators, since either one may be active when a
     * response or failure comes in; the null check covers calls when the view is not bound.
     */
    private void hideRefreshView() {
        if (null == refreshView) return;
        refreshView.finishRefreshing();
        refreshView.finishLoadmore();
    }


    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A pull-down discards all loaded pages, so the response to page 0 becomes the whole
            // list.
            pageNum = 0;
            storeBeanList.clear();
            storeDetailRadapter.notifyDataSetChanged();
            showProgressDialog(getString(R.string.getting_data));
            presenter.setStoreList(token, pageNum);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal 2, load-more from page 0 asks for page 1, then page 2, and at pageNum
            // 2 the last-page toast is shown instead.
            if (pageNum < pageTotal) {
                pageNum++;
                showProgressDialog(getString(R.string.getting_data));
                presenter.setStoreList(token, pageNum);
            } else {
                Tshow("已经是最后一页了.");
                // No request is sent in this branch, so the load-more indicator has to be stopped
                // here.
                hideRefreshView();
            }
        }
    }

    /**
     * A new popup is created on each tap and stored in popupWindow, which popupClick dismisses.
     */
    @OnClick(R.id.iv_store_share)
    public void storeShare() {
        popupWindow = new PopupWindow(this);
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
        LinearLayout ll_share_to_friend = (LinearLayout) popup.findViewById(R.id.ll_wechat_friend);
        popup.findViewById(R.id.ll_friends).setOnClickListener(popupClick);
        ll_share_to_friend.setOnClickListener(popupClick);
        // The dimmed background has no case in popupClick's switch, so tapping it falls through to
        // dismiss.
        popup.findViewById(R.id.background).setOnClickListener(popupClick);
        popupWindow.setContentView(popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        popupWindow.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
    }


    View.OnClickListener popupClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String url;
            // Store link carrying the owner's userId; only the moments share below uses it.
            url = "https://m.store.example/sale.htm#/?userId=" + userId;

            switch (v.getId()) {
                case R.id.ll_wechat_friend:
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        // Shares the whole store rather than one item, so no item id or source
                        // type is passed, and the title and description are the store name and
                        // address.
                        WechatUtil.shareMimiProgram(0, username + "的赶街店", address, userId,
                                "", "", imgUrl);
                        // A share log is recorded only for this mini-program share, not for the
                        // moments share.
                        presenter.addShareLog(userId);
                        break;
                    }
                    // sharing not allowed: keep the popup open
                    return;
                case R.id.ll_friends:
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        WechatUtil.fullShareToWechat(StoreDetailActivity.this, url, username + "的赶街店", address, 2, null);
                        break;
                    }
                    return;

            }
            // Reached after a successful share or a tap on the background; the return statements
            // above skip it so the popup stays open.
            popupWindow.dismiss();
        }
    };


    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_share:
                    // Saved before the popup opens, because sharePopupClick runs later and has no
                    // position of its own.
                    currentItemPosition = position;
                    sharePopup = new PopupWindow(StoreDetailActivity.this);
                    View shareView = LayoutInflater.from(StoreDetailActivity.this).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = (TextView)shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView)shareView.findViewById(R.id.tv_describe);
                    String st_money = storeBeanList.get(position).getCommissionsStr();
                    String sourceType = storeBeanList.get(position).getSourceType();
                    // The commission amount is wrapped in a red font tag and rendered through
                    // Html.fromHtml below; a null amount appears as the text "null".
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到")
                            .append("<font color='#FF0000'>").append(st_money).append("</font>").append("元的佣金");
                    // Items with source type "7" show their own commission text and feature
                    // instead of the commission sentence; the same "7" test picks the link in
                    // sharePopupClick and the web code in onItemClickListener.
                    if (sourceType != null && "7".equals(sourceType)) {
                        tv_money.setText(storeBeanList.get(position).getCommisonIntroduce());
                        tv_describe.setText(storeBeanList.get(position).getFeature());
                    } else {
                        tv_money.setText("赚" + st_money);
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    // Focusable so the popup takes key events, including back, while it is shown.
                    sharePopup.setFocusable(true);
                    sharePopup.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
                case R.id.iv_add_or_reduce:
                    // The adapter position goes to the presenter and comes back in removeSuccess,
                    // which removes that index from storeBeanList.
                    presenter.removeGoods(token, storeBeanList.get(position).getBizId(), position);
                    break;
            }
        }
    };

    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = "";
            // All item data is taken from the position saved in childClickListener when the popup
            // was opened.
            String bizId = storeBeanList.get(currentItemPosition).getBizId();
            String sourceType = storeBeanList.get(currentItemPosition).getSourceType();
            // Source type "7" items link to the job detail share page and all others to the
            // product detail share page; both carry the item's bizId and the current userId.
            if (sourceType!=null && "7".equals(sourceType)) {
                url = "https://m.store.example/job.htm#/jobDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getBizId()
                        + "&APPState=1&shareUserId="+userId;
            } else {
                url = "https://m.store.example/sale.htm#/productDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getBizId()
                        + "&APPState=1&shareUserId="+userId;
            }

            StoreHomeBean homeBean = storeBeanList.get(currentItemPosition);
            String title = homeBean.getGoodsTitle();
            String describe = homeBean.getFeature();
            String money = homeBean.getPlatSalePrice();
            String imgUrl = homeBean.getImgUrl();
            // The item image field may hold several comma-separated URLs; only the first is
            // shared, so "a.jpg,b.jpg" becomes "a.jpg". This local imgUrl hides the field that
            // holds the user photo.
            if (imgUrl.indexOf(",")!=-1) {
                imgUrl = imgUrl.substring(0, imgUrl.indexOf(","));
            }
            switch (v.getId()) {
                // A background tap only closes the popup through the dismiss call after the
                // switch.
                case R.id.background:
                    break;
                case R.id.ll_wechat:
                    LogUtil.i(TAG, "用户点击了分享小程序");
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        // Unlike the store share, this passes the item's bizId and sourceType so
                        // the mini program can open that item.
                        WechatUtil.shareMimiProgram(1, title, describe, userId, bizId, sourceType, imgUrl);
                        presenter.addShareLog(userId);
                        break;
                    }
                    // sharing not allowed: keep the popup open
                    return;
                case R.id.ll_friends_loop:
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        LogUtil.i(TAG, "用户点击了分享H5");
                        WechatUtil.fullShareToWechat(StoreDetailActivity.this, url, title,
                                describe, 2, imgUrl);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }).start();
                        break;
                    }
                    return;
                case R.id.ll_goods_qr_code:
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        // The QR page receives the owner name, item text, price and share URL;
                        // note it gets the full image field, not the first URL taken above.
                        Intent intent = new Intent(StoreDetailActivity.this, ForShareActivity.class);
                        intent.putExtra("name", username);
                        intent.putExtra("goodsTitle", title);
                        intent.putExtra("describe", describe);
                        intent.putExtra("imgUrl", storeBeanList.get(currentItemPosition).getImgUrl());
                        intent.putExtra("QrCode", url);
                        intent.putExtra("money", money);
                        // The sourceType extra is only added for type "7", so ForShareActivity
                        // sees it absent for every other item.
                        if (sourceType !=null && "7".equals(sourceType)) {
                            intent.putExtra("sourceType", "7");
                        }
                        startActivity(intent);
                        break;
                    }
                    return;
                case R.id.ll_goods_link:
                    if (PersonalShareUtils.checkShareEnable(userId, StoreDetailActivity.this)) {
                        // Copies the same share URL that the moments share and the QR code use.
                        MyUtil.copy(StoreDetailActivity.this, url);
                        Tshow("商品链接已复制到剪切板");
                        break;
                    }
                    return;
                case R.id.iv_close:
                default:
                    break;
            }
            // Closes the item share popup after a completed action, a background tap or the close
            // icon.
            sharePopup.dismiss();
        }
    };

    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(StoreDetailActivity.this, WebActivity.class);
            String sourceType = storeBeanList.get(position).getSourceType();
            if (sourceType != null && "7".equals(sourceType)) {
                // The web screen is chosen by a code that depends only on whether the item has
                // source type "7"; both cases pass the item's bizId and the same app-state flag.
                intent.putExtra("web_intent", 149);
            } else {
                intent.putExtra("web_intent", 147);
            }

            String bizId = storeBeanList.get(position).getBizId();
            intent.putExtra("bizid", bizId);
            intent.putExtra("GetAPPState","1");
            startActivity(intent);
        }
    };

    @Override
    public void setStorePicture(String imgUrl) {

    }

    @Override
    public void setStoreName(String storeName) {

    }

    @Override
    public void setStoreAddress(String storeAddress) {

    }

    public void getStoreInfo(StorePageBean storePageBean) {

    }

    @Override
    public void getStoreData(int pageTotal, List<StoreHomeBean> homeBeanList) {
        // Closes whichever indicator and dialog started the request before the new page is shown.
        hideRefreshView();
        hideMyProgressDialog();
        this.pageTotal = pageTotal;
        // Pages are appended; both refresh paths clear the list first, so page 0 replaces the old
        // items and later pages extend them.
        storeBeanList.addAll(homeBeanList);
        storeDetailRadapter.notifyDataSetChanged();
    }

    @Override
    public void getListData() {

    }

    @Override
    public void loginAgain() {
        //请求重新登录
        Log.i("dev", "token过期了");
        Intent intent = new Intent("loginAgain");
        intent.setClass(this, LoginService.class);
        String phone = sharedPreferences.getString("phone", "");
        String pwd = sharedPreferences.getString("password", "");
        String openid = sharedPreferences.getString("open_id", "");
        //手机号登陆
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            intent.putExtra("loginType", "login_phone");
            startService(intent);

        } else if (!TextUtils.isEmpty(openid)) {
            //微信登陆
            intent.putExtra("loginType", "login_wechat");
            startService(intent);
        } else {
            //如果获取的密码和手机号或者openid都为空了，则跳转到登录页面进行重新登录
            T.show(this, "登录失效，请重新登录");
            intent.setClass(this, LoginAppActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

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
        // The position comes from the removeGoods request, so it must still match the item's index
        // when the presenter answers.
        storeBeanList.remove(itemPosition);
        storeDetailRadapter.notifyDataSetChanged();
    }

    @Override
    public void removeFailed() {
        // The list is left unchanged when removal fails.
        Tshow("网络似乎有点问题, 请稍候再试");
    }
}
