/*
 * Shows one store section as a paged, pull-to-refresh list of items and lets the user open, share
 * or remove each item. initData picks the query parameter from the fragment arguments, then
 * getListData posts to queryAppShopHome; each response fills storeBeanList, which the adapter
 * wraps. Pull-down resets to page 0, and load-more asks for the next page while pageNum is below
 * pageCount. Tapping a share icon records currentItemPosition, which the share popup's buttons
 * read later; the remove icon posts a delete and drops the matching item when the server answers.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.ForShareActivity;
import com.evdelix.app.adapter.StoreTypeRadapter;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.StoreItemTypeBean;
import com.evdelix.app.myInterface.IStoreRefresh;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements OkHttpHelper.HttpCallBack so it can be passed to RequestHelper, which is used
 * here to report share tasks.
 */
public class StoreDataFragment extends BaseFragment implements OkHttpHelper.HttpCallBack {

    /**
     * 布局
     */
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;
    /**
     * 数据
     */
    List<StoreItemTypeBean> storeBeanList = new ArrayList<>();
    /**
     * The adapter is built on storeBeanList itself, so every change to that list must be followed
     * by notifyDataSetChanged for the screen to match.
     */
    StoreTypeRadapter typeRadapter;

    /**
     * Must be the parent fragment; hideLoading is called on it after every list response, success
     * or error.
     */
    IStoreRefresh iStoreRefresh;

    /**
     * Filled from the "bizId" argument; paramKey and paramValue are then chosen in initData and
     * sent with every list request.
     */
    String bizId = "";
    String paramKey = "";
    String paramValue = "";
    /**
     * Zero-based page index sent as "pageNo"; reset to 0 on pull-down and raised by one on each
     * allowed load-more.
     */
    int pageNum = 0;
    /**
     * Derived from the server's totalCount divided by the page size of 10 with integer division;
     * load-more stops once pageNum reaches it.
     */
    int pageCount = 0;
    SharedPreferences sharedPreferences;
    String userId;
    String token;
    PopupWindow sharePopup;

    /**
     * Set when a share icon is tapped, so the popup's buttons act on the item that opened it
     * rather than on any later tap.
     */
    int currentItemPosition = 0;
    RequestHelper requestHelper;

    //查询店铺
    private String url_queryAppShopHome = "https://m.shop.example/appShop/queryAppShopHome.do";
    //店铺收藏商品删除
    private String url_deleteGoods = "https://m.shop.example/appShop/updateUserAndGoods.do";


    /**
     * 方法区
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_store_data;
    }

    @Override
    protected void initView() {
        requestHelper = new RequestHelper(this);
        // The cast throws if this fragment is not nested in a fragment implementing IStoreRefresh.
        iStoreRefresh = (IStoreRefresh) getParentFragment();
        typeRadapter = new StoreTypeRadapter(storeBeanList);
        typeRadapter.setOnItemChildClickListener(itemChildClickListener);
        // This local view shadows the bound title field of the same name; it is only the adapter's
        // empty view, shown while storeBeanList has no items.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("当前栏目暂无数据");
        textView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        typeRadapter.setEmptyView(textView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DivideOfRecyclerview divide = new DivideOfRecyclerview();
        // Adds a 3-pixel gap under each row through the custom divider decoration.
        divide.setBottomHeight(3);
        recyclerView.addItemDecoration(divide);
        typeRadapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(typeRadapter);
        refreshView.setOnRefreshListener(new MyRefreshListener());
    }

    @Override
    protected void initData() {
        // User id and token come from the "nativeData" preferences and default to empty strings
        // when absent; the token is sent with every request below.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        token = sharedPreferences.getString("token", "");
        // Arguments must carry "type", "name" and "bizId"; "name" becomes the section title.
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        String name = bundle.getString("name");
        textView.setText(name);
        bizId = bundle.getString("bizId");
        // The "good" section asks for recommended items through sortType; any other type filters
        // by category using the bizId argument.
        if ("good".equals(type)) {
            paramKey = "sortType";
            paramValue = "recommend";
        } else {
            paramKey = "categoryBizId";
            paramValue = bizId;
        }
        storeBeanList.clear();
        getListData();

    }

    private void getListData() {
        // Posts the current page; the page size "10" must stay in step with the division by 10
        // that computes pageCount.
        OkGo.<String>post(url_queryAppShopHome)
                .tag(this)
                .params("token", token)
                .params(paramKey, paramValue)
                .params("pageNo", pageNum)
                .params("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading and both refresh indicators are ended before parsing, so a
                        // malformed body still leaves the indicators stopped.
                        iStoreRefresh.hideLoading();
                        // The bound layout is checked for null because this callback can run when
                        // the view is no longer bound.
                        if (refreshView != null) {
                            refreshView.finishRefreshing();
                            refreshView.finishLoadmore();
                        }
                        String returnResult = response.body();
                        JSONObject data;
                        try {
                            // The items are a JSON string under data.data, turned into
                            // StoreItemTypeBean objects by Gson using the TypeToken list type.
                            data = new JSONObject(returnResult).optJSONObject("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<StoreItemTypeBean>>() {
                            }.getType();
                            if (data != null && !"".equals(data)) {
                                // Example: totalCount 25 gives pageCount 2, so pages 0, 1 and 2
                                // can be loaded, covering all 25 items; a fourth load-more is
                                // refused.
                                pageCount = data.optInt("totalCount") / 10;
                                List<StoreItemTypeBean> itemTypeBeans = gson.fromJson(data.optString("data"), type);
                                // Page 0 replaces the whole list, while later pages are appended
                                // to what is already shown.
                                if (pageNum == 0) {
                                    storeBeanList.clear();
                                }
                                storeBeanList.addAll(itemTypeBeans);
                                typeRadapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace; the list keeps its
                            // previous contents.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error nothing changes in the list; only the loading state
                        // and indicators are ended.
                        super.onError(response);
                        iStoreRefresh.hideLoading();
                        if (refreshView != null) {
                            refreshView.finishRefreshing();
                            refreshView.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {

    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    /**
     * Connects the refresh layout's pull-down and pull-up gestures to paging.
     */
    class MyRefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Clearing and notifying before the request makes the empty view show until the first
            // page arrives.
            pageNum = 0;
            storeBeanList.clear();
            typeRadapter.notifyDataSetChanged();
            getListData();
        }


        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            super.onLoadMore(refreshLayout);
            // At or past the last page no request is made; the indicators are stopped so the
            // spinner does not hang, and a toast reports that there is nothing more.
            if (pageNum >= pageCount) {
                if (refreshView != null) {
                    refreshView.finishRefreshing();
                    refreshView.finishLoadmore();
                }
                T.show(getContext(), "没有更多数据了");
            } else {
                pageNum++;
                getListData();

            }
        }
    }

    /**
     * Opens the item's detail page in WebActivity, passing a web_intent code chosen by two tests:
     * whether the item is a group and whether its template is "1", which the inline comments mark
     * as a position rather than a goods item.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            String sourceType = storeBeanList.get(position).getData().getTemplate();
            boolean isGroup = storeBeanList.get(position).getData().isGroup();
            if (isGroup) {
                if (sourceType != null && "1".equals(sourceType)) {//团(职位)
                    intent.putExtra("web_intent", 203);
                } else {//团(商品)
                    intent.putExtra("web_intent", 204);
                }
            } else {
                if (sourceType != null && "1".equals(sourceType)) {//职位
                    intent.putExtra("web_intent", 149);
                } else {//商品
                    intent.putExtra("web_intent", 147);
                }
            }
            // The detail page receives the item's bizId and GetAPPState "1" along with the chosen
            // code.
            String bizId = storeBeanList.get(position).getData().getBizId();
            intent.putExtra("bizid", bizId);
            intent.putExtra("GetAPPState", "1");
            startActivity(intent);
        }
    };

    /**
     * Handles the two controls inside a row: the share icon opens a full-screen popup and the
     * other icon removes the item from the store.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            switch (view.getId()) {
                case R.id.iv_share:
                    // Stored before the popup is built so sharePopupClick reads the same item.
                    currentItemPosition = position;
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = (TextView) shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView) shareView.findViewById(R.id.tv_describe);
                    String st_money = storeBeanList.get(position).getData().getCommissionsStr();
                    String sourceType = storeBeanList.get(position).getData().getTemplate();
                    // Builds HTML text with the commission amount in red; it is used only for
                    // non-template-"1" items, while template "1" items show their own commission
                    // introduction and feature text instead.
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到")
                            .append("<font color='#FF0000'>").append(st_money).append("</font>")
                            .append("元的佣金");
                    if (sourceType != null && "1".equals(sourceType)) {
                        tv_money.setText(storeBeanList.get(position).getData().getCommisonIntroduce());
                        tv_describe.setText(storeBeanList.get(position).getData().getFeature());
                    } else {
                        tv_money.setText("赚" + st_money);
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }
                    // All six controls share one listener; the background and close controls match
                    // no case there, so a tap on them just dismisses the popup.
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // A half-transparent backdrop fills the screen behind the share options, and
                    // focusable lets the popup take key input.
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    sharePopup.showAtLocation(fl_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
                case R.id.iv_add_or_reduce://取消收藏
                    // Removal uses the token and the item's bizId; the row stays on screen until
                    // the server confirms.
                    removeGoods(token, storeBeanList.get(position).getData().getBizId(), position);
                    break;
            }
        }
    };

    /**
     * Shares the item at currentItemPosition in the way chosen by the tapped control, then
     * dismisses the popup.
     */
    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final String goodsId = storeBeanList.get(currentItemPosition).getData().getBizId();
            String sourceType = storeBeanList.get(currentItemPosition).getData().getTemplate();
            //分享链接(除微信小程序外)
            String operateLink;
            // Template "1" items link to the job detail share page and others to the product
            // detail share page; both carry the item id and the sharing user's id.
            if (sourceType != null && "1".equals(sourceType)) {
                operateLink = "https://m.shop.example/job.htm#/jobDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getData().getBizId() + "&APPState=1&shareUserId=" + userId;
            } else {
                operateLink = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=" + storeBeanList.get(currentItemPosition).getData().getBizId() + "&APPState=1&shareUserId=" + userId;
            }
            StoreItemTypeBean.DataBean dataBean = storeBeanList.get(currentItemPosition).getData();
            String goodsTitle = dataBean.getGoodsTitle();
            String describe = dataBean.getFeature();
            String valueOfMoney = dataBean.getPlatSalePrice();

            String img = dataBean.getImgUrl();
            String imgShareUrl;
            // imgUrl may hold several comma-separated URLs and only the first is used for sharing,
            // for example "a.jpg,b.jpg" gives "a.jpg".
            if (img.indexOf(",") != -1) {//截取imgUrl
                imgShareUrl = img.substring(0, img.indexOf(","));
            } else {
                imgShareUrl = img;
            }
            switch (view.getId()) {
                case R.id.ll_wechat:
                    // When checkShareEnable refuses, the method returns before the dismiss at the
                    // end, so the popup stays open.
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {//判断是否登录过
                        // The WeChat option shares as a mini program using ids rather than
                        // operateLink, then reports the share task with the token.
                        WechatUtil.shareMimiProgram(1, goodsTitle, describe, userId, goodsId, sourceType, imgShareUrl);
                        requestHelper.doShareTask(token);
                    } else {
                        return;
                    }
                    break;

                case R.id.ll_friends_loop:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Moments sharing sends the web link with title, feature text and the
                        // first image, and also reports the share task.
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, imgShareUrl);
                        requestHelper.doShareTask(token);
                    } else {
                        return;
                    }
                    break;

                case R.id.ll_goods_link:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Copying the link does not report a share task.
                        MyUtil.copy(getActivity(), operateLink);
                        Toast.makeText(getActivity(), "商品链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                    } else {
                        return;
                    }

                    break;

                case R.id.ll_goods_qr_code:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        Intent intent1 = new Intent(getActivity(), ForShareActivity.class);
                        intent1.putExtra("goodsTitle", goodsTitle);
                        intent1.putExtra("describe", describe);
                        // The poster screen gets the full imgUrl string, not the trimmed first
                        // URL, plus the link to encode as a QR code and the sale price.
                        intent1.putExtra("imgUrl", storeBeanList.get(currentItemPosition).getData().getImgUrl());
                        intent1.putExtra("QrCode", operateLink);
                        intent1.putExtra("money", valueOfMoney);
                        if (sourceType != null && "1".equals(sourceType)) {
                            // Only template "1" items get the extra sourceType "7"; for others no
                            // sourceType extra is sent.
                            intent1.putExtra("sourceType", "7");
                        }
                        startActivity(intent1);
                    } else {
                        return;
                    }
                    break;
            }
            // Reached after the background or close control and after any share that passed the
            // check.
            sharePopup.dismiss();
        }
    };

    /**
     * Asks the server to remove the item with the given bizId from the user's store and updates
     * the list only on a "200" code.
     */
    public void removeGoods(final String token, final String goodsId, final int position) {
        OkGo.<String>post(url_deleteGoods)
                .tag(this)
                .params("token", token)
                .params("ssBizId", goodsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnResult = response.body();
                        String statusCode;
                        try {
                            statusCode = (new JSONObject(returnResult)).optString("code");
                            // Any other code, including a missing one which gives an empty string,
                            // shows the network error text and keeps the item.
                            if ("200".equals(statusCode)) {
                                // The item is looked up by its bizId when this response arrives,
                                // so changes to the list since the tap do not remove a different
                                // item.
                                for (int i = 0; i < storeBeanList.size(); i++) {
                                    if (goodsId != null && goodsId.equals(storeBeanList.get(i).getData().getBizId())) {
                                        storeBeanList.remove(i);
                                        break;
                                    }
                                }
                                typeRadapter.notifyDataSetChanged();
                            } else {
                                T.show(getContext(), getString(R.string.net_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A NullPointerException while showing the failure message is caught and
                        // ignored, so the message is skipped instead of crashing.
                        super.onError(response);
                        try {
                            T.show(getContext(), getString(R.string.net_error));
                        } catch (NullPointerException e) {

                        }
                    }
                });
    }


}
