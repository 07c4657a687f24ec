/*
 * Shows the logged-in user's profile and balances and routes taps to settings, scanning, web pages
 * and the native order list. initData reads the saved token and asks RequestHelper for the
 * profile. onSuccess, keyed by the request identifier, fills the header and only then requests the
 * account, whose reply fills the three balances. The token field is shared by both requests and by
 * every web page opened. onHiddenChanged repeats the whole chain each time the fragment is shown
 * again.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.activity.CustomScanActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.MoreServingActivity;
import com.evdelix.app.personal.SettingActivity;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.webview.WebActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/**
 * The consumer's "我的" page: avatar, name and grade, the commission / consumption money / work
 * point balances, and the menu rows (orders, sales, address). Loads the profile, then the account.
 */
public class UserInfoFragment extends BaseFragment implements OkHttpHelper.HttpCallBack {

    /**
     * These view fields are not assigned in this class, so they must be set before initView runs,
     * because initView uses recyclerView.
     */
    CircleImageView img_header_per;
    TextView tv_name;
    TextView tv_user_type;
    TextView tv_commission;
    TextView tv_loan;
    TextView tv_work_point;
    RecyclerView recyclerView;

    /**
     * Row order matters, because the click handler maps positions 0, 1 and anything else to the
     * three destinations, so inserting a row shifts every target after it.
     */
    private static final List<String> MENU = Arrays.asList("我的订单", "销售订单", "收货地址");

    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    private String token;

    @Override
    protected int setLayout() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initView() {
        // The token and user_share values are read from this private preference file.
        sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<String, BaseViewHolder> menuAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_info_menu, MENU) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_menu_name, item);
                    }
                };
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens web page 24 and position 2 opens web page 23 through openWeb.
                // Position 1 is the only row that opens a native screen.
                if (position == 0) {
                    openWeb(24);
                } else if (position == 1) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                } else {
                    openWeb(23);
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    protected void initData() {
        // Re-reading the token on every call picks up one saved after this fragment was created.
        // With no saved token, the request is sent with an empty string.
        token = sharedPreferences.getString("token", "");
        requestHelper.queryInfo(token);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not re-run its resume callbacks, so reloading here
        // refreshes the balances each time the page becomes visible again.
        if (!hidden) {
            initData();
        }
    }

    void clicksListener(View view) {
        switch (view.getId()) {
            // The avatar and the settings row share one destination by falling through.
            case R.id.img_header_per:
            case R.id.rl_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_scanner:
                // The integrator is given the activity, so the scan result arrives in the
                // activity's onActivityResult and not in this fragment.
                new IntentIntegrator(getActivity()).setOrientationLocked(false)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
                break;
            case R.id.rl_message:
                openWeb(40);
                break;
            case R.id.rl_commission:
                openWeb(42);
                break;
            case R.id.rl_money_of_goods:
                openWeb(43);
                break;
            case R.id.rl_value_of_work:
                openWeb(44);
                break;
            case R.id.ll_more_service:
                Intent intent = new Intent(getActivity(), MoreServingActivity.class);
                // user_share is passed as an empty string when it was never saved.
                intent.putExtra("userShare", sharedPreferences.getString("user_share", ""));
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the token last read by initData, which is still null if a page is opened before
     * initData has run.
     */
    private void openWeb(int webIntent) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", webIntent);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A reply that arrives while tv_name is null is dropped instead of being written to views.
        if (result == null || tv_name == null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(result);
        // Both replies must carry code "200" and non-empty data. Anything else leaves the current
        // texts as they are.
        if (!"200".equals(jsonObject.getString("code")) || TextUtils.isEmpty(jsonObject.getString("data"))) {
            return;
        }
        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
        // The account request is sent only from a successful profile reply, so a failed or
        // rejected profile leaves the previous balances on screen.
        if ("query_info".equals(identifier)) {
            tv_name.setText(data.getString("name"));
            tv_user_type.setText(data.getString("userGrade"));
            Glide.with(getActivity()).load(data.getString("compressPhoto")).into(img_header_per);
            requestHelper.getAccountInfo(token);
        } else if ("get_account_info".equals(identifier)) {
            // Money values get the yuan suffix, so an amount of 12.5 shows as 12.5元, while
            // pointTotal is shown without a suffix.
            tv_commission.setText(data.getString("amount") + "元");
            tv_loan.setText(data.getString("paymentAmount") + "元");
            tv_work_point.setText(data.getString("pointTotal"));
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
    }
}
