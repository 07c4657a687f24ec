/*
 * Lets the user search goods by keyword, page through the results, open an item in a web screen,
 * or share it. A search or pull-to-refresh resets the page counter and the list, then asks the
 * presenter for page 0. The presenter answers through getSearchResult, which appends rows, or
 * searchFailed, which rolls the page counter back. The adapter and every click listener read the
 * one searchNewBeanList, so adapter positions index straight into it. The share popup and its
 * button handler share currentItemPosition, which is set when a share icon is tapped and read when
 * a popup button is pressed.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.SearchOfNewRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.SearchNewBean;
import com.evdelix.app.myInterface.ISearchNewView;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.presenter.SearchNewPresenter;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SearchOfNewActivity extends BaseActivity implements ISearchNewView{

    private static final String TAG = "SearchOfNewActivity";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refresh_view;
    @BindView(R.id.empty_view)
    RelativeLayout rl_empty;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    SearchOfNewRadapter searchRadapter;
    SearchNewPresenter presenter = new SearchNewPresenter(this);
    /**
     * This is the same list object given to the adapter in initView. Code here only clears it or
     * appends to it, then calls notifyDataSetChanged.
     */
    private List<SearchNewBean> searchNewBeanList = new ArrayList<>();
    private String areaCode = "";
    /**
     * Zero-based index of the last page requested. It is sent to the presenter as a string.
     */
    private int pageNum = 0;
    /**
     * Highest page index load-more may request, set in getSearchResult. It starts at 1, so a
     * load-more before any result arrives still requests page 1.
     */
    private int pageTotal = 1;
    CscDialogLoading loadingDialog;
    PopupWindow sharePopup;
    private String token;
    private String userId;
    RequestHelper helper;
    /**
     * Index of the item whose share icon was last tapped. sharePopupClick reads every share field
     * from this item.
     */
    private int currentItemPosition;
    SharedPreferences sharedPreferences;
    private String device;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_of_new;
    }

    @Override
    protected void initView() {
        // httpCallBack is a field set at construction, so it is already non-null when the helper
        // is built here.
        helper = new RequestHelper(httpCallBack);
        loadingDialog = new CscDialogLoading(this);
        searchRadapter = new SearchOfNewRadapter(R.layout.item_search_of_new,searchNewBeanList);
        searchRadapter.setOnItemClickListener(onItemClickListener);
        searchRadapter.setOnItemChildClickListener(itemChildClickListener);
        recyclerView.setAdapter(searchRadapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refresh_view.setOnRefreshListener(new MyRefreshListener());
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", 0);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        // Fallback area code used when the preference is absent. It is sent with every search
        // request.
        areaCode = sharedPreferences.getString("ads_code", "331123");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        // Device code that goes with every search request, together with the token and area code.
        device = deviceUtil.getUniqueCode();
        LogUtil.i(TAG,TAG + ",\tareaCode:" + areaCode + ",\tdevice:" + device);
    }

    /**
     * Called on every response and abort path, so neither the refresh spinner nor the load-more
     * spinner keeps running.
     */
    private void hideRefreshView(){
        if (refresh_view != null){
            refresh_view.finishRefreshing();
            refresh_view.finishLoadmore();
        }
    }

    private String getSearchWord(){
        return et_content.getText().toString();
    }

    @OnClick(R.id.iv_fair_search)
    public void search(){
        // TextUtils.isEmpty only rejects a null or zero-length string, so a query of spaces is
        // still sent.
        if (TextUtils.isEmpty(getSearchWord())){
            Tshow("搜索内容不能为空");
        }else {
            loadingDialog.show();
            // Resets to page 0 and empties the list before the request, so the new results replace
            // the old rows instead of being appended to them.
            pageNum = 0;
            searchNewBeanList.clear();
            searchRadapter.notifyDataSetChanged();
            presenter.setSearchResult(token,pageNum + "",areaCode,device,getSearchWord());
        }
    }

    @Override
    public void getSearchResult(int pageTotal, List<SearchNewBean> searchNewBeans) {
        hideRefreshView();
        if (loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // The reported total is cut with integer division by 10. A total of 35 gives 3, so
        // load-more can go up to pageNum 3, which is pages 0 to 3.
        this.pageTotal = pageTotal/10;
        // An empty answer shows the empty view only for page 0. An empty later page leaves the
        // existing rows and the empty view untouched.
        if (searchNewBeans == null || searchNewBeans.size() == 0){
            if (pageNum == 0){
                rl_empty.setVisibility(View.VISIBLE);
            }
        }else {
            rl_empty.setVisibility(View.GONE);
            searchNewBeanList.addAll(searchNewBeans);
            searchRadapter.notifyDataSetChanged();
        }

    }

    @Override
    public void searchFailed() {
        hideRefreshView();
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again. If page 2 fails, pageNum drops back to 1 and the next load-more requests 2.
        if (pageNum > 0){
            pageNum --;
        }
        if (loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    BaseQuickAdapter.OnItemClickListener  onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Items with template "1" open the web screen with one web_intent value, and every
            // other template uses the other. The item's bizId goes with either.
            Intent intent = new Intent(SearchOfNewActivity.this,WebActivity.class);
            String bizId = searchNewBeanList.get(position).getBizId();
            String sourceType = searchNewBeanList.get(position).getTemplate();
            if ("1".equals(sourceType)){
                intent.putExtra("web_intent",149);
            }else {
                intent.putExtra("web_intent",147);
            }
            intent.putExtra("bizid", bizId); // 商品详情
            intent.putExtra("GetAPPState", "1");
            startActivity(intent);
        }
    };

    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.iv_share :
                    // Remembered here because the popup's buttons are handled later by
                    // sharePopupClick, which has no position of its own.
                    currentItemPosition = position;
                    String sourceType = searchNewBeanList.get(position).getTemplate();
                    sharePopup = new PopupWindow(SearchOfNewActivity.this);
                    View shareView = LayoutInflater.from(SearchOfNewActivity.this).inflate(R.layout.popup_store_share,null);
                    TextView tv_money = (TextView) shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView) shareView.findViewById(R.id.tv_describe);

                    String st_money = searchNewBeanList.get(position).getCommissionsStr();
                    // Builds an HTML sentence with the commission in red. Only items whose
                    // template is not "1" render it through Html.fromHtml.
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到").append("<font color='#FF0000'>").append(st_money).append("</font>").append("元的佣金");
                    // Template "1" items show their own feature and commission text instead of the
                    // built sentence and the commission figure.
                    if ("1".equals(sourceType)){
                        tv_describe.setText(searchNewBeanList.get(position).getFeature());
                        tv_money.setText(searchNewBeanList.get(position).getCommisonIntroduce());
                    }else {
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                        tv_money.setText("赚"+st_money);
                    }
                    // All six popup controls go to sharePopupClick. The background and close
                    // controls hit its default branch, so they only dismiss the popup.
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // A full-screen, translucent, focusable popup, shown from the top-left corner
                    // of ll_parent, so it covers the whole screen.
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    sharePopup.showAtLocation(SearchOfNewActivity.this.ll_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
                case R.id.iv_add_or_reduce :
                    // The request is sent, then the flag flips locally at once without waiting for
                    // a reply. Values other than "0" or "1" are left as they are.
                    presenter.removeOrAdd(token, searchNewBeanList.get(position).getBizId());
                    if ("0".equals(searchNewBeanList.get(position).getIsAddMyShop())) {
                        searchNewBeanList.get(position).setIsAddMyShop("1");
                    }
                    else if ("1".equals(searchNewBeanList.get(position).getIsAddMyShop())) {
                        searchNewBeanList.get(position).setIsAddMyShop("0");
                    }
                    searchRadapter.notifyDataSetChanged();
                    break;
                default:
                    // Any other child view registered by the adapter only shows a toast with the
                    // row position.
                    Tshow("默认 :" + position);
                    break;
            }
        }
    };

    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The product link is built from the item's bizId and the stored userId. It is used by
            // the moments share, the QR code screen and the clipboard copy.
            final String operateLink = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=" + searchNewBeanList.get(currentItemPosition).getBizId() + "&APPState=1&shareUserId=" + userId;
            String goodsTitle = searchNewBeanList.get(currentItemPosition).getGoodsTitle();
            String describe = searchNewBeanList.get(currentItemPosition).getFeature();
            String valueOfMoney = searchNewBeanList.get(currentItemPosition).getPlatSalePrice();
            String sourceType = searchNewBeanList.get(currentItemPosition).getTemplate();
            final String bizId = searchNewBeanList.get(currentItemPosition).getBizId();
            String img = searchNewBeanList.get(currentItemPosition).getImgUrl();
            final  String imgShareUrl;
            // Shares only the first of a comma-separated list of image URLs: "a.jpg,b.jpg" gives
            // "a.jpg", and a single URL is used as is. The QR code screen at the ll_goods_qr_code
            // case still gets the full string.
            if (img.indexOf(",")!= -1){
                imgShareUrl = img.substring(0,img.indexOf(","));
            }else {
                imgShareUrl = img;
            }
            switch (v.getId()){
                case R.id.ll_wechat :
                    if ("1".equals(sourceType)){

                    }
                    // Both WeChat paths call doShareTask with the token after sharing. Its
                    // response goes to httpCallBack.
                    WechatUtil.shareMimiProgram(1, goodsTitle, describe, userId, bizId, sourceType, imgShareUrl);
                    helper.doShareTask(token);
                    break;
                case R.id.ll_friends_loop :
                    WechatUtil.fullShareToWechat(SearchOfNewActivity.this, operateLink, goodsTitle, describe, 2, imgShareUrl);
                    helper.doShareTask(token);
                    break;
                case R.id.ll_goods_qr_code :
                    Intent intent = new Intent(SearchOfNewActivity.this,ForShareActivity.class);
                    intent.putExtra("name",sharedPreferences.getString("showName",""));
                    intent.putExtra("goodsTitle", goodsTitle);
                    intent.putExtra("describe", describe);
                    intent.putExtra("imgUrl",searchNewBeanList.get(currentItemPosition).getImgUrl());
                    intent.putExtra("QrCode",operateLink);
                    intent.putExtra("money", valueOfMoney);
                    // The sourceType extra is set only for template "7". Other templates start the
                    // QR code screen without it.
                    if ("7".equals(sourceType)){
                        intent.putExtra("sourceType", "7");
                    }
                    startActivity(intent);
                    break;
                case R.id.ll_goods_link :
                    MyUtil.copy(SearchOfNewActivity.this,operateLink);
                    Tshow("商品链接已复制到剪切板");
                    break;
                default:

                    break;

            }
            // Runs after every branch, so any popup control, including the background, closes the
            // popup.
            sharePopup.dismiss();
        }
    };

    class MyRefreshListener extends RefreshListenerAdapter{

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A refresh with a blank search box only stops the spinner and keeps the current rows.
            if(TextUtils.isEmpty(getSearchWord())){
                hideRefreshView();
            }else {
                // Same reset as search(): page 0, an emptied list and a fresh request for the
                // current query.
                pageNum = 0;
                searchNewBeanList.clear();
                searchRadapter.notifyDataSetChanged();
                loadingDialog.show();
                presenter.setSearchResult(token,pageNum + "",areaCode,device,getSearchWord());
            }
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal at 3, load-more works while pageNum is 0 to 2. At pageNum 3 it shows
            // the no-more-data toast and stops the spinner.
            if (pageNum < pageTotal){
                pageNum ++;
                loadingDialog.show();
                // Reuses whatever is in the search box now, which may differ from the text that
                // produced the earlier pages.
                presenter.setSearchResult(token,pageNum+"",areaCode,device,getSearchWord());
            }else{
                Tshow(getString(R.string.there_is_no_more_data));
                hideRefreshView();
            }
        }
    }

    /**
     * Receives responses for requests made through helper, such as doShareTask. Both handlers have
     * empty bodies, so those responses do not change this screen.
     */
    OkHttpHelper.HttpCallBack httpCallBack = new OkHttpHelper.HttpCallBack() {
        @Override
        public void onSuccess(Request request, String identifier, String result) {

        }

        @Override
        public void onError(Request request, String identifier, IOException e) {

        }
    };
}
