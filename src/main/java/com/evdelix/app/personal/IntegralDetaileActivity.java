/*
 * Shows a paged list of integral entries, with the score from the "score" extra above a moving
 * wave. initData reads the token saved under "nativeData" and asks for the first page. onSuccess
 * parses each page with Gson into dataList, which the adapter shares. Pull-to-refresh resets
 * offset to 0 and reloads, while load-more advances offset by 10 and appends. The refresh handlers
 * and onSuccess share offset: at 0 a reply replaces the list, otherwise it is appended.
 */
package com.evdelix.app.personal;

import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evdelix.app.R;
import com.evdelix.app.adapter.InteralDetaileAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.IntegralDetaileBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.view.MyWaveView;
import com.evdelix.app.request.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class IntegralDetaileActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{
    /**
     * The same list instance is handed to the adapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<IntegralDetaileBean.Data> dataList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private String token;
    private RequestHelper requestHelper;
    private InteralDetaileAdapter adapter;
    /**
     * Start index of the page last requested; 0 means the next reply replaces the list.
     */
    private int offset = 0;
    private int pageSize = 10;
    private int pageTotal = 0;
    @BindView(R.id.recycler_integral)
    RecyclerView recycler_integral;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.mywave_view)
    MyWaveView mywave_view;
    @BindView(R.id.tv_intrgraldetaile)
    TextView tv_intrgraldetaile;
    @BindView(R.id.img_back_integral)
    ImageView img_back_integral;
    @OnClick(R.id.img_back_integral)
    void back(){
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_integraldetaile;
    }

    @Override
    protected void initView() {
        tv_intrgraldetaile.setText(getIntent().getStringExtra("score"));
        mywave_view.startMove();
        adapter = new InteralDetaileAdapter(this, dataList);
        recycler_integral.setAdapter(adapter);
        recycler_integral.setLayoutManager(new LinearLayoutManager(IntegralDetaileActivity.this));
        refresh.setOnRefreshListener(new MyRefreshAdapter());
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", 0);
        // An unset token is sent as an empty string.
        token = sharedPreferences.getString("token", "");
        requestHelper = new RequestHelper(this);
        requestHelper.getIntegralDetaile(token,String.valueOf(offset),String.valueOf(pageSize));
        // Sets result code 1 for whichever screen started this one for a result.
        setResult(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The spinners stop on every reply and on onError.
        hideRefreshView();
        if (result != null) {
            // Only the code field is read at this point; a reply whose code is not "200" is
            // dropped without a message.
            String code = JSON.parseObject(result).getString("code");
            if ("200".equals(code)) {
                if ("get_intrgral_dataile".equals(identifier)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<IntegralDetaileBean>() {
                    }.getType();
                    IntegralDetaileBean integralDetaileBean = gson.fromJson(result, type);
                    List<IntegralDetaileBean.Data> datas = integralDetaileBean.getData();
                    // After a refresh, offset is 0, so old rows are cleared before page 0 is
                    // added; after one load-more, offset is 10 and rows 10 to 19 are appended.
                    if (offset == 0) {
                        dataList.clear();
                    }
                    // A reply without data adds nothing.
                    if (datas != null) {
                        dataList.addAll(datas);
                    }
                    adapter.notifyDataSetChanged();

                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    // After a login reply, the current page is fetched again with the token that
                    // initData read.
                    requestHelper.getIntegralDetaile(token, String.valueOf(offset), String.valueOf(pageSize));
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        hideRefreshView();
    }
    /**
     * Ends both the refresh and load-more spinners, since either may be running; does nothing when
     * refresh is null.
     */
    private void hideRefreshView() {
        if (refresh != null) {
            refresh.finishRefreshing();
            refresh.finishLoadmore();
        }
    }
    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Waits 200 ms on the main thread before resetting offset and reloading.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    offset = 0;
                    // Clearing first empties the view before the new page arrives; both branches
                    // then request page 0.
                    if (dataList.size() > 0) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        requestHelper.getIntegralDetaile(token, String.valueOf(offset), String.valueOf(pageSize));
                    } else {
                        requestHelper.getIntegralDetaile(token, String.valueOf(offset), String.valueOf(pageSize));
                    }
                }
            }, 200);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // Steps by 10, the same as pageSize, so requests go 0, 10, 20 and pages do not
            // overlap.
            offset = offset + 10;
            requestHelper.getIntegralDetaile(token, String.valueOf(offset), String.valueOf(pageSize));
        }
    }
}
