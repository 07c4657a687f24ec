/*
 * Shows a paged list of FinancialModel items for the bizId passed in its arguments, with
 * pull-to-refresh and load-more. Pages come from RequestHelper.getFinancial using the stored
 * ads_code and a page size of 10. Each successful "get_financial" reply is appended to the
 * adapter, and an empty page clears dataNull to mark the end. pageNo is the shared cursor:
 * onLoadMoreRequested advances it, onRefresh resets it to 1, and onError steps it back after a
 * failed later page.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.home.model.FinancialModel;
import com.evdelix.app.home.viewadapter.FinancialAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class TestFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Argument key for the bizId. onViewCreated reads it through getArguments, so the fragment
     * must be created with an arguments Bundle.
     */
    public static final String EXTRA_TEXT = "extra_text";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.financial_recycle)
    RecyclerView financial_recycle;
    private String TAG="TestFragment";

    /**
     * Records the list size at the last load-more; onRefresh sets it to the page size of 10.
     */
    private int mCurrentCounter = 0;
    private int pageNo=1;//页数
    private FinancialAdapter financialAdapter;
    private List<FinancialModel> financialModels;
    private RequestHelper requestHelper;
    private String adsCode;
    /**
     * While true, load-more goes on to fetch. When false, the next load-more clears the list and
     * reports failure instead, and that branch and the refresh callback both set it back to true.
     */
    private boolean isErr=true;
    /**
     * Cleared when a page arrives empty. While false, load-more ends instead of requesting;
     * onRefresh sets it true again.
     */
    private boolean dataNull=true;//是否有数据
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible rather than hiding it.
     */
    private boolean mLoadMoreEndGone = false;
    SharedPreferences sharedPreferences;
    private String token;
    private boolean isCompleted;
    private String bizId;

    @Override
    protected int getLayout() {
        return R.layout.simple_fragment_layout;
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Token and completion are read only here, so a login made in another screen counts only
        // after the view is created again.
        sharedPreferences=getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        adsCode=sharedPreferences.getString("ads_code","");
        token=sharedPreferences.getString("token","");
        isCompleted=sharedPreferences.getBoolean("is_completed",true);

        bizId=getArguments().getString(EXTRA_TEXT);
        LogUtils.showLogs(TAG,bizId+"=============");
        requestHelper=new RequestHelper(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        financial_recycle.setLayoutManager(manager);
        financialModels=new ArrayList<>();

        swipeLayout.setOnRefreshListener(TestFragment.this);

        // Runs after financialModels is created because the adapter is built on that list.
        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is fetched on resume only while the list is still empty, as results are
        // appended with addData.
        if (financialAdapter.getData().isEmpty()) {
            requestHelper.getFinancial(adsCode,bizId,1,10);
        }
    }
    private void initAdapter() {

        // The item handlers index financialModels by position, which relies on the adapter holding
        // this same list.
        financialAdapter=new FinancialAdapter(getActivity(),financialModels);
        financialAdapter.setOnLoadMoreListener(TestFragment.this,financial_recycle);
        mCurrentCounter = financialAdapter.getData().size();
        financial_recycle.setAdapter(financialAdapter);
        financialAdapter.setOnItemChildClickListener(this);
        financialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情
                Intent intent=new Intent(getActivity(),WebActivity.class);
                // 1011 opens the details page for the tapped item, passed by its fgBizId.
                intent.putExtra("web_intent",1011);
                intent.putExtra("gcBizId",financialModels.get(position).getFgBizId());
                startActivity(intent);
            }
        });
    }


    //item点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks run in order: no token opens login with activity 1002; a complete profile opens
        // the web page with web_intent 1010; otherwise InfoCompletedActivity opens with towhere
        // 3001.
        if (TextUtils.isEmpty(token)){
            Intent intent1 = new Intent(getActivity(), LoginAppActivity.class);
            intent1.putExtra("activity", 1002);
            startActivity(intent1);
        } else if (isCompleted) {
            Intent intent1=new Intent(getActivity(), WebActivity.class);
            intent1.putExtra("web_intent",1010);
            intent1.putExtra("gcBizId",financialModels.get(position).getFgBizId());
            startActivity(intent1);
        } else {
            Intent intent=new Intent(getActivity(),InfoCompletedActivity.class);
            intent.putExtra("towhere", 3001);
            startActivity(intent);
        }

    }

    //上拉时加载更多的方法
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while load-more decides, and it is switched back on at the end of
        // every path.
        swipeLayout.setEnabled(false);
        // An empty list ends load-more at once without sending a request.
        if (financialAdapter.getData().size() < 1) {
            financialAdapter.loadMoreEnd(false);
            swipeLayout.setEnabled(true);
        }else if(isErr){
            if(dataNull){
                // pageNo is bumped before the delayed request is sent, so page 2 is asked for
                // after the first page. pageNo is reset to 1 on refresh.
                pageNo=pageNo+1;
                mCurrentCounter = financialAdapter.getData().size();
                // The footer is reset first, and the request for the new page is sent one second
                // later on the main thread.
                financialAdapter.loadMoreComplete();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestHelper.getFinancial(adsCode,bizId,pageNo,10);
                    }
                },1000);
            }else {
                financialAdapter.loadMoreEnd(false);
                swipeLayout.setEnabled(true);
            }
        }else {
            // The failure path clears the list, shows the load-more failure, ends load-more and
            // re-arms isErr.
            isErr=true;
            financialModels.clear();
            financialAdapter.loadMoreFail();
            swipeLayout.setEnabled(true);
            financialAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        swipeLayout.setEnabled(true);
    }

    //下拉刷新的方法
    @Override
    public void onRefresh() {
        // Resetting pageNo and dataNull lets load-more start again from page 2 after the refresh.
        pageNo = 1;
        dataNull = true;
        if (financialModels!=null){
            financialModels.clear();
            // Page 1 is requested into the cleared list; its reply is appended through addData in
            // onSuccess.
            requestHelper.getFinancial(adsCode,bizId,1,10);
        }
        financialAdapter.setEnableLoadMore(false);
        // One second later the adapter is given financialModels again, the spinner stops and
        // load-more is turned back on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                financialAdapter.setNewData(financialModels);
                mCurrentCounter = 10;
                isErr = true;
                swipeLayout.setRefreshing(false);
                financialAdapter.setEnableLoadMore(true);
            }
        },1000);
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtils.showLogs("TestFragment",identifier+":"+result);
        if (result!=null){
            JSONObject jsonObject= JSON.parseObject(result);
            String code=jsonObject.getString("code");
            if (code!=null&&code.equals("200")) {
                if ("get_financial".equals(identifier)){
                    // Items are nested twice, as in {"code":"200","data":{"data":[...]}}; an empty
                    // outer "data" skips the page.
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        JSONObject jsonObjectf = jsonObject.getJSONObject("data");
                        List<FinancialModel> moreList = JSON.parseArray(jsonObjectf.getString("data"),
                                FinancialModel.class);
                        // An empty page makes the next load-more end instead of asking for another
                        // page.
                        if (moreList.size() == 0) {
                            dataNull = false;
                        }
                        financialAdapter.addData(moreList);
                    }
                }
            }else {
                // Any non-200 code only shows the server message; the adapter is left as it is.
                LogUtils.showToast(getActivity(),jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // A failed later page steps pageNo back so the next load-more asks for it again. For
        // example, if page 3 fails, pageNo returns to 2 and the next load-more raises it to 3.
        // Failures of page 1 change nothing.
        if ("get_financial".equals(identifier) && pageNo > 1) {
            pageNo = pageNo - 1;
            financialAdapter.loadMoreFail();
        }
    }
}
