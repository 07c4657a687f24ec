/*
 * Shows the tracking of one order. initData sends the query with the saved token and the "orderNo"
 * extra, and onSuccess fills in the carrier name and number. onSuccess then swaps the timeline
 * rows into the list the adapter was built on and shows a notice when there are no rows or the
 * parcel is stale. Error codes and network failures end in a toast.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.R;
import com.evdelix.app.adapter.LogisticsRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.LogisticBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcel tracking of one order: carrier, express number and the timeline, newest first.
 */
public class LogisticsDetailsActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private TextView tv_express_name;
    private TextView tv_express_no;
    private TextView tv_empty;
    private RecyclerView rv_logistics;
    /**
     * Shared with logisticsRadapter as its backing list, so it is only cleared and refilled, never
     * reassigned; a new list object would leave the adapter showing the old rows.
     */
    private final List<LogisticBean.ListBean> steps = new ArrayList<>();
    private LogisticsRadapter logisticsRadapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void initView() {
        tv_express_name = (TextView) findViewById(R.id.tv_express_name);
        tv_express_no = (TextView) findViewById(R.id.tv_express_no);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        rv_logistics = (RecyclerView) findViewById(R.id.rv_logistics);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logisticsRadapter = new LogisticsRadapter(steps);
        rv_logistics.setLayoutManager(new LinearLayoutManager(this));
        rv_logistics.setAdapter(logisticsRadapter);
    }

    @Override
    protected void initData() {
        // The token comes from the "nativeData" preferences; when none is saved, an empty string
        // is sent.
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        new RequestHelper(this).queryLogisticsInfo(sharedPreferences.getString("token", ""),
                getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Replies for other requests are ignored, and a null body ends here without any toast.
        if (result == null || !"query_logistics".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        try {
            JSONObject data = new JSONObject(jsonBean.getData());
            tv_express_name.setText(data.optString("companyName"));
            tv_express_no.setText(data.optString("expressNo"));
            // A missing "list" falls back to "[]", which Gson turns into an empty list; a JSON
            // null gives null, which the check below skips, leaving steps empty.
            List<LogisticBean.ListBean> list = new Gson().fromJson(data.optString("list", "[]"),
                    new TypeToken<List<LogisticBean.ListBean>>() {
                    }.getType());
            steps.clear();
            if (list != null) {
                steps.addAll(list);
            }
            // Status 201 means the carrier has not updated the parcel for a long time.
            if ("201".equals(data.optString("status")) || steps.isEmpty()) {
                // Both cases show the same notice, for example a "201" status with rows, or any
                // status with no rows at all.
                tv_empty.setVisibility(View.VISIBLE);
                tv_empty.setText("快递信息长时间未更新，如有需要请及时联系商家!");
            } else {
                tv_empty.setVisibility(View.GONE);
            }
            // Needed because steps was changed in place rather than handed to the adapter anew.
            logisticsRadapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A malformed data object leaves the texts and rows as they were before this reply.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
