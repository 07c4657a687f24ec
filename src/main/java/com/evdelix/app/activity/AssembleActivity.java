/*
 * Shows one group-buy order, which it loads by the "groupOrdersId" extra and the stored token. The
 * single "get_assemble" response fills the goods and leader views and builds the member-head grid,
 * padding empty places with "default". For groups still in progress (status 2) it starts a
 * countdown to endTime. Only one CountDownTimer is kept: a new countdown cancels the previous one,
 * and onDestroy cancels the last one.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.adapter.HeadAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.view.MaxHeightRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group-buy detail of one group order: goods, leader, member heads and the time left.
 */
public class AssembleActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.goodsPic) ImageView goodsPic;
    @BindView(R.id.goodsTitle) TextView goodsTitle;
    @BindView(R.id.groupPeopleCount) TextView groupPeopleCount;
    @BindView(R.id.groupPrice) TextView groupPrice;
    @BindView(R.id.goodsOriginalPrice) TextView goodsOriginalPrice;
    @BindView(R.id.leaderPic) ImageView leaderPic;
    @BindView(R.id.groupSlogan) TextView groupSlogan;
    @BindView(R.id.img_status) ImageView img_status;
    @BindView(R.id.groupStatus) TextView groupStatus;
    @BindView(R.id.groupTips) TextView groupTips;
    @BindView(R.id.ll_time) LinearLayout ll_time;
    @BindView(R.id.timeDes) TextView timeDes;
    @BindView(R.id.timeHH) TextView timeHH;
    @BindView(R.id.timeMM) TextView timeMM;
    @BindView(R.id.timeSS) TextView timeSS;
    @BindView(R.id.rv_heads) MaxHeightRecyclerView rv_heads;
    @BindView(R.id.btn_first) TextView btn_first;
    @BindView(R.id.btn_second) TextView btn_second;
    @BindView(R.id.leaderName) TextView leaderName;
    @BindView(R.id.leaderPhone) TextView leaderPhone;
    @BindView(R.id.receiverAddress) TextView receiverAddress;
    @BindView(R.id.ll_parent) LinearLayout ll_parent;

    /**
     * Kept as a field, but only initData uses it.
     */
    private RequestHelper requestHelper;
    private CountDownTimer countDownTimer;
    /**
     * Backs headAdapter directly, so show edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private final List<String> heads = new ArrayList<>();
    private HeadAdapter headAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_assemble;
    }

    @Override
    protected void initView() {
        // Puts six heads on each row of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rv_heads.setLayoutManager(gridLayoutManager);
        headAdapter = new HeadAdapter(R.layout.head_item, heads, true);
        rv_heads.setAdapter(headAdapter);
        btn_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only one button is used on this screen, and it just closes it.
        btn_second.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // If no token is stored the request is sent with an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        requestHelper.getAssemble(sharedPreferences.getString("token", ""),
                getIntent().getStringExtra("groupOrdersId"));
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Null bodies and answers for any other identifier are ignored.
        if (result == null || !"get_assemble".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        // A code other than 200 only shows the server message, and the views stay as they were.
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        try {
            // If the data text is not a JSON object, the error is only logged and nothing on
            // screen changes.
            show(new JSONObject(jsonBean.getData()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void show(JSONObject data) {
        goodsTitle.setText(data.optString("goodsTitle"));
        // optInt gives 0 when the key is missing, which shows "0人团".
        groupPeopleCount.setText(data.optInt("groupPeopleCount") + "人团");
        groupPrice.setText("¥" + data.optString("groupPrice"));
        goodsOriginalPrice.setText("¥" + data.optString("goodsOriginalPrice"));
        groupSlogan.setText(data.optString("groupSlogan"));
        leaderName.setText(data.optString("leaderName"));
        leaderPhone.setText(data.optString("leaderPhone"));
        receiverAddress.setText(data.optString("receiverAddress"));
        // Images are only loaded for non-empty URLs, otherwise the layout's image stays.
        if (!TextUtils.isEmpty(data.optString("goodsPic"))) {
            Glide.with(this).load(data.optString("goodsPic")).into(goodsPic);
        }
        if (!TextUtils.isEmpty(data.optString("leaderPic"))) {
            Glide.with(this).load(data.optString("leaderPic")).into(leaderPic);
        }
        // Cleared first so that a repeated response does not add heads twice.
        heads.clear();
        JSONArray array = data.optJSONArray("heads");
        // A missing "heads" array counts as zero members.
        int count = array == null ? 0 : array.length();
        for (int i = 0; i < count; i++) {
            heads.add(array.optString(i));
        }
        // The empty places of the group are shown with the default head.
        for (int i = count; i < data.optInt("groupPeopleCount"); i++) {
            heads.add("default");
        }
        headAdapter.notifyDataSetChanged();
        int status = data.optInt("groupStatus");
        groupStatus.setText(statusText(status));
        // For example, 5 places and 2 heads gives 3, shown as "还差3人". An overfull group shows 0
        // instead of a negative number.
        int missing = data.optInt("groupPeopleCount") - count;
        if (status == 2) {
            groupTips.setText("还差" + Math.max(missing, 0) + "人拼团成功");
            ll_time.setVisibility(View.VISIBLE);
            // endTime is read as epoch milliseconds, so the time left is measured against the
            // device clock.
            startCountDown(data.optLong("endTime") - System.currentTimeMillis());
        } else {
            groupTips.setText(statusText(status));
            ll_time.setVisibility(View.GONE);
        }
        btn_first.setText("继续购物");
    }

    private void startCountDown(long left) {
        // Cancels any earlier timer so that only one updates the digits.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timeDes.setText("剩余");
        // An end time already past shows 00:00:00 at once, without starting a timer.
        if (left <= 0) {
            showTime(0);
            return;
        }
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
            }
        };
        countDownTimer.start();
    }

    private void showTime(long millis) {
        // For example, 3725000 ms is 3725 s, shown as 01, 02, 05. Hours are not wrapped, so 90000
        // s shows "25", and %02d does not cut values above 99.
        long seconds = millis / 1000;
        timeHH.setText(String.format("%02d", seconds / 3600));
        timeMM.setText(String.format("%02d", seconds % 3600 / 60));
        timeSS.setText(String.format("%02d", seconds % 60));
    }

    /** Same status codes as the group section of OrderDetailActivity. */
    private String statusText(int status) {
        switch (status) {
            case 1: return "未开始";
            case 2: return "拼团中";
            case 3: return "拼团成功";
            case 4: return "拼团失败";
            case 5: return "拼团失效";
            case 6: return "拼团结束";
            default: return "未知";
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks that would otherwise keep writing to this screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
