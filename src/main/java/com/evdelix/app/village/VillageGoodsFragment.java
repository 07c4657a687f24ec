/*
 * Shows a county's goods in a two-column, paged grid with pull-to-refresh and load-more, plus
 * buttons whose targets depend on login state and profile completion. Each goods request uses the
 * county code held in adsCode and goes through RequestHelper. The answers come back to onSuccess
 * or onError, tagged with an identifier string. pageNo, totalCount and netErr are shared by the
 * refresh, load-more and response paths. Load-more raises pageNo before it requests, onError
 * lowers it again on failure, and a refresh or a new county sets it back to 1. An expired-session
 * answer starts a login call, and when that succeeds the current page is requested again.
 */
package com.evdelix.app.village;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.home.activity.HomeAdsActivity;
import com.evdelix.app.home.model.CountyGoodsModel;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.video.view.SpacesItemDecoration;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class VillageGoodsFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.village_recycle)
    RecyclerView village_recycle;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swip_refresh;
    @BindView(R.id.village_county)
    TextView village_county;
    @BindView(R.id.sale_shopcart)
    LinearLayout sale_shopcart;
    @BindView(R.id.sale_mine)
    LinearLayout sale_mine;
    @BindView(R.id.village_banner)
    Banner village_banner;
    /**
     * Shown for the first load and for each refresh, and dismissed when an error or a non-null
     * response arrives.
     */
    private ProgressDialog progress;
    private RequestHelper requestHelper;
    private DeviceUtil deviceUtil;
    private String TAG = "VillageGoodsFragment";

    private String openid;
    SharedPreferences sharedPreferences;
    /**
     * Read only in onViewCreated and used only to log in again after an expired session, so later
     * changes to the stored values are not seen until onViewCreated runs again.
     */
    private String username, pwd, androidID;
    /**
     * The current county, which is written back to preferences whenever another one is picked in
     * onActivityResult.
     */
    private String adsCode, adsName;
    /**
     * One-based page number; every request asks for a page of 10 items.
     */
    private int pageNo = 1;

    private VillageAdapter adapter;
    /**
     * This starts as the list given to the adapter, but each successful goods response replaces it
     * with only the page just parsed. After that it holds the latest page, not everything on
     * screen.
     */
    private List<CountyGoodsModel> countyGoodsModels;

    private int mCurrentCounter = 0;

    /**
     * The server's item count for the current county. It is compared with the adapter's data size
     * to decide whether another page exists.
     */
    private int totalCount = 0;
    private String token;
    private boolean isCompleted;
    /**
     * Set by a failed request that is not a later goods page, and read once by the next load-more
     * that finds no further pages.
     */
    private boolean netErr = false;
    private boolean mLoadMoreEndGone = false; //是否隐藏加载结束View
    public static VillageGoodsFragment newInstance() {
        VillageGoodsFragment fragment = new VillageGoodsFragment();
        return fragment;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        deviceUtil = new DeviceUtil(getContext());
        androidID = deviceUtil.getUniqueCode();
        // These defaults apply when nothing is stored yet, and the 405 logout handler restores the
        // same pair.
        adsCode = sharedPreferences.getString("ads_code", "331123");
        adsName = sharedPreferences.getString("ads_name", "遂昌县");
        openid = sharedPreferences.getString("open_id", "");

        village_county.setText(adsName);

        progress = new ProgressDialog(getActivity());
        // The fragment is the callback, so every response lands in onSuccess or onError.
        requestHelper = new RequestHelper(this);
        countyGoodsModels = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        village_recycle.setLayoutManager(layoutManager);
        village_recycle.addItemDecoration(new SpacesItemDecoration(20, 20));
        // The adapter must exist before the request, because a goods response is appended with
        // adapter.addData.
        initAdapter();
        requestHelper.getCountyGoods(adsCode, pageNo, 10);
        progressDialog();
    }

    private void initAdapter() {
        adapter = new VillageAdapter(getActivity(), countyGoodsModels);
        adapter.setOnLoadMoreListener(this, village_recycle);

        swip_refresh.setOnRefreshListener(this);
        village_recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 1007);
                // The position indexes the adapter's data, which holds every loaded page.
                intent.putExtra("countyBizId", ((CountyGoodsModel) adapter.getItem(position)).getCountyBizId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.village_banner)
    void intentApply() {
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        // With no token the login screen opens. With a token, a completed profile (true when the
        // flag was never stored) opens the apply screen, and otherwise the profile form opens with
        // 3001.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        } else {
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), ApplyWholesalerActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }

    }

    @OnClick(R.id.linear_county)
    void chooseAds() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), HomeAdsActivity.class);
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.sale_shopcart)
    void shopCart() {
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        LogUtils.showLogs(TAG, isCompleted + "");
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        } else {
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 1008);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.sale_mine)
    void saleMine() {
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        LogUtils.showLogs(TAG, isCompleted + "");
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            // Only this button passes 1003 to the login screen.
            intent.putExtra("activity", 1003);
            startActivity(intent);
        } else {
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 1009);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }
    }

    private void progressDialog() {
        progress.setTitle("加载中...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(false);
        // The spinner cannot be cancelled, so it stays until a response or an error dismisses it.
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent with request code 1 is applied, whatever resultCode is.
        if (requestCode == 1 && data != null) {
            adsName = data.getStringExtra("addressName");
            adsCode = data.getStringExtra("addressCode");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ads_name", adsName);
            editor.putString("ads_code", adsCode);
            editor.commit();

            village_county.setText(adsName);
            // The list is emptied and a new adapter is built over it, so the grid starts empty
            // until page 1 of the new county arrives. No spinner is shown for this load.
            if (countyGoodsModels != null) {
                countyGoodsModels.clear();
            }
            pageNo = 1;
            initAdapter();
            requestHelper.getCountyGoods(adsCode, pageNo, 10);
        }
    }

    private void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_village_goods;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The editor is created here because the 405 dialog's button listener uses it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, identifier + "," + result);
        if (result != null) {
            progress.dismiss();

            // For goods, the top-level data field holds a nested object whose own data field is
            // the item array and whose totalCount field is the server count.
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("get_county_goods".equals(identifier)) {
                    JSONObject goodsJson = JSON.parseObject(jsonObject.getString("data"));
                    countyGoodsModels = JSON.parseArray(goodsJson.getString("data"), CountyGoodsModel.class);
                    totalCount = goodsJson.getInteger("totalCount");
                    if (countyGoodsModels != null) {
                        // Ending the loading state before appending lets the adapter show the
                        // footer for the next load-more.
                        adapter.loadMoreComplete();
                        adapter.addData(countyGoodsModels);
                    }
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    // A login success means an earlier page request met an expired session, so the
                    // same page is requested again.
                    requestHelper.getCountyGoods(adsCode, pageNo, 10);
                }
            } else if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                // Session expired: log in again with stored credentials or WeChat openid
                if ("get_county_goods".equals(identifier)) {
                    // Password login is used when both values are stored. The openid login is used
                    // only when either is empty, and with neither, nothing is retried.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                        requestHelper.login(androidID, username, pwd, "2");
                    } else if (!TextUtils.isEmpty(openid)) {
                        requestHelper.wechatLogin(androidID, openid, "2");
                    }
                }
            } else if (code != null && code.equals("405")) {
                // A 405 is handled only for login answers. The server's data text is shown, and OK
                // opens the login screen and wipes the stored preferences.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = jsonObject.getString("data");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                            // SharedPreferences applies clear before the puts on commit, whatever
                            // their order, so the default county survives the wipe.
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            } else {
                progress.dismiss();
                // Any other answer shows the server's message field as a toast.
                LogUtils.showToast(getActivity(), (String) jsonObject.get("message"));
            }
        }
    }

    /**
     * A failed load-more page is rolled back and shown as failed. Other errors are remembered in
     * netErr so the next load-more shows a failure instead of ending.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtils.showToast(getActivity(), R.string.net_error);
        progress.dismiss();
        // Example: if page 3 fails, pageNo drops back to 2 and the failure footer is shown, so the
        // next load-more raises it to 3 again.
        if ("get_county_goods".equals(identifier) && pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        } else {
            // This covers a failed first page (pageNo 1) and failed login calls.
            netErr = true;
        }
    }
    @Override
    public void onRefresh() {
        if (countyGoodsModels != null) {
            countyGoodsModels.clear();
            // The new page 1 reaches the grid through onSuccess, which appends it.
            pageNo = 1;
            progressDialog();
            requestHelper.getCountyGoods(adsCode, pageNo, 10);
        }
        // Load-more is off during the refresh so that reaching the list end cannot raise pageNo
        // while page 1 is reloading.
        adapter.setEnableLoadMore(false);
        // This runs after a fixed 1000 ms whether or not the response has arrived. It then puts
        // countyGoodsModels into the adapter, stops the spinner and turns load-more back on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(countyGoodsModels);
                mCurrentCounter = 10;
                swip_refresh.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is turned back on before this method returns in every branch, so it is blocked
        // only while the decision is made, not while the delayed request is pending.
        swip_refresh.setEnabled(false);
        LogUtils.showLogs(TAG, countyGoodsModels.size() + "-----------------------");
        // countyGoodsModels is the latest page here, so an empty page ends the list without a
        // request.
        if(countyGoodsModels.size()<1){
            adapter.loadMoreEnd(false);
            swip_refresh.setEnabled(true);
        }else{
            // Another page is requested while the adapter holds fewer than totalCount items.
            if (adapter.getData().size() < totalCount) {
                // Example: with totalCount 25 and 20 items shown, pageNo goes from 2 to 3. Page 3
                // brings the last 5, and the next call finds 25 not below 25 and ends.
                pageNo++;
                LogUtils.showLogs(TAG,pageNo+"=====");
                mCurrentCounter = adapter.getData().size();
                // The next page is fetched one second later, and its result arrives through
                // onSuccess, which ends the loading state and appends it with addData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestHelper.getCountyGoods(adsCode, pageNo, 10);
                    }
                }, 1000);
            } else {
                // The stored error is used once. The latest page is emptied, so the next call
                // finds it empty and ends the list.
                if (netErr) {
                    netErr = false;
                    countyGoodsModels.clear();
                    adapter.loadMoreFail();
                    swip_refresh.setEnabled(true);
                    return;
                }
                // With the field's false value the end footer stays visible.
                adapter.loadMoreEnd(mLoadMoreEndGone);
            }
            swip_refresh.setEnabled(true);
        }
    }

}
