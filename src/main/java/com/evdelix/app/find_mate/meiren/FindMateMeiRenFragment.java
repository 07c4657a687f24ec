/*
 * Shows a paged, swipe-to-refresh list of matchmaker entries for the county code held by the
 * hosting FindMateActivity. refresh() and onLoadMoreRequested() both call
 * RequestHelper.queryMatchmaker with the current pageStart, PAGE_SIZE and a timestamp, tagging the
 * call with requestCode1 or requestCode2. Replies return through onSuccess or onError, which parse
 * the JSON with Gson and then replace the list, append to it, or show an empty or error
 * placeholder. The refresh flag and the pending and stale load-more counters are shared by these
 * paths, so load-more replies overtaken by a refresh are discarded.
 */
package com.evdelix.app.find_mate.meiren;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_mate.FindMateActivity;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;
import com.evdelix.app.find_mate.model.FindMateMeiRenBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FindMateMeiRenFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    
    
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.tv_error)
    TextView mTvError;
    private RequestHelper requestHelper;
    
    /**
     * True from refresh() until a refresh reply is handled successfully; while set, load-more
     * replies are ignored.
     */
    private boolean refresh;
    
    /**
     * Load-more requests whose reply has not come back, and how many of those were sent before
     * the latest refresh. Replies to the older ones are dropped.
     */
    private int loadMorePending, loadMoreStale;
    
    /**
     * Entries requested per page; combined with pageStart it selects which slice the server
     * returns.
     */
    private int PAGE_SIZE = 5;
    /**
     * Next page to request: reset to 1 by refresh() and increased after each page is applied, so
     * the first load-more after a refresh asks for page 2.
     */
    private int pageStart = 1;
    
    private FindMateMeiRenAdapter mAdapter;
    
    /**
     * Tags that tell the shared callbacks whether a reply answers a refresh or a load-more. They
     * are final and initialised with literals, so they are constants usable as switch case labels.
     */
    private final String requestCode1 = "1", requestCode2 = "2";
    
    /**
     * True until the first successful refresh reply has created and attached the adapter.
     */
    private boolean first = true;
    private String mCountyCode;
    
    
    @Override
    protected int getLayout() {
        return R.layout.fragment_find_mate_meiren;
    }
    
    @Override
    protected void onViewCreated() {
        // Assumes the host activity is a FindMateActivity; the code is read once here and later
        // compared in resetData.
        mCountyCode = ((FindMateActivity) getActivity()).mCountyCode;
        requestHelper = new RequestHelper(this);
        mSrlRefresh.setDefaultColors();
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
        
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        
        
    }
    
    
    private void refresh() {
        // Stops the adapter from starting a load-more while the list is being replaced.
        if (mAdapter != null) mAdapter.setEnableLoadMore(false);
        refresh = true;
        // Every load-more still in flight now belongs to the old list. With two pending, the next
        // two load-more replies are dropped by takeStaleLoadMore.
        loadMoreStale = loadMorePending;
        pageStart = 1;
        long currentTimeMillis = System.currentTimeMillis();
        String date = formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
        
        requestHelper.queryMatchmaker(mCountyCode, pageStart + "", PAGE_SIZE + "", date, requestCode1);
    }
    
    
    /**
     * SimpleDateFormat formats the millisecond value using the default time zone; if formatting
     * throws, the empty string is returned.
     */
    public String formatTime(long releaseTime, String format) {
        
        String formateTime = "";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            formateTime = formatter.format(releaseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formateTime;
        
    }
    
    @Override
    public void onSuccess(Request request, String requestCode, String results) {
        // A reply can arrive after the fragment is detached, when the views must not be touched.
        if (getContext() == null || getActivity() == null) return;
        try {
            Gson gson = new Gson();
            FindMateMeiRenBean findMateMeiRenBean = gson.fromJson(results, FindMateMeiRenBean.class);
            if (findMateMeiRenBean.success) {
                switch (requestCode) {
                    case requestCode1:
                        refresh = false;
                        // close() ends the refresh indicator on MySwipeRefreshLayout whether or
                        // not data came back.
                        mSrlRefresh.close();
                        if (findMateMeiRenBean.data == null) {
                            mLlNull.setVisibility(View.VISIBLE);
                            mImgError.setImageResource(R.drawable.zanwusuju);
                            mTvError.setText("暂无数据");
                            break;
                        }
                        List<FindMateMeiRenBean.DataBean.ListBean> list = findMateMeiRenBean.data.list;
                        if (list == null || list.size() == 0) {
                            mLlNull.setVisibility(View.VISIBLE);
                            mImgError.setImageResource(R.drawable.zanwusuju);
                            mTvError.setText("暂无数据");
                            list = new ArrayList<>();
                        } else {
                            mLlNull.setVisibility(View.GONE);
                        }
                        
                        
                        // Page 1 is now applied, so the next load-more requests page 2.
                        pageStart++;
                        //mark the ranking of the first three entries
                        for (int i = 0; i < list.size() && i < 3; i++) {
                            FindMateMeiRenBean.DataBean.ListBean dataBean = list.get(i);
                            dataBean.paiming = i + 1;
                        }
                        
                        // The adapter and its listeners are created only on the first reply; later
                        // refreshes reuse it and swap in the new data.
                        if (first) {
                            first = false;
                            mAdapter = new FindMateMeiRenAdapter(getContext(), list);
                            mRvList.setAdapter(mAdapter);
                            mAdapter.setOnItemChildClickListener(this);
                            mAdapter.setOnLoadMoreListener(this, mRvList);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.setNewData(findMateMeiRenBean.data.list);
                            mAdapter.setOnLoadMoreListener(this, mRvList);
                        }
                        // With total 7 and pages of 5, the first page gives 5 rows and loading
                        // continues; after the second page the size reaches 7 and the footer
                        // reports no more data.
                        if (mAdapter.getData().size() >= findMateMeiRenBean.data.total) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                    case requestCode2:
                        // A load-more reply that arrives while a refresh is pending, or that was
                        // sent before the latest refresh, is dropped.
                        if (takeStaleLoadMore() || refresh) break;
                        if (findMateMeiRenBean.data == null || findMateMeiRenBean.data.list == null) {
                            mAdapter.loadMoreEnd();
                            break;
                        }
                        // pageStart advances only when a page is actually appended, so a failed or
                        // dropped page is requested again.
                        pageStart++;
                        mAdapter.addData(findMateMeiRenBean.data.list);
                        mAdapter.loadMoreComplete();
                        if (mAdapter.getData().size() >= findMateMeiRenBean.data.total) {
                            mAdapter.loadMoreEnd();
                        }
                        
                        break;
                }
                
            } else {
                
                // The server reported failure: its message is shown and the reply is then handled
                // like a transport error.
                LogUtils.showToast(getContext(), findMateMeiRenBean.message);
                error(requestCode);
            }
            
            
        } catch (JsonSyntaxException e) {
            LogUtils.showToast(getActivity(), e.getMessage());
            error(requestCode);
        }
        
    }
    
    @Override
    public void onError(Request request, String requestCode, IOException e) {
        // Same detachment guard as onSuccess.
        if (getContext() == null || getActivity() == null) return;
        LogUtils.showToast(getActivity(), "请检查网络");
        error(requestCode);
        
        
    }
    
    /**
     * For a refresh, shows the network-error placeholder and stops the spinner. For a load-more,
     * clears one pending request and marks the footer as failed.
     */
    private void error(String requestCode) {
        switch (requestCode) {
            case requestCode1:
                mLlNull.setVisibility(View.VISIBLE);
                mImgError.setImageResource(R.drawable.wangluocucuo);
                mTvError.setText("网络错误");
                mSrlRefresh.close();
                break;
            case requestCode2:
                takeStaleLoadMore();
                mAdapter.loadMoreFail();
                break;
        }
    }
    
    /**
     * Accounts for one finished load-more reply. It lowers the pending count and, if stale replies
     * remain, uses one up and returns true. Example: pending 2 and stale 2 after a refresh; the
     * first reply leaves 1 and 1 and is dropped.
     */
    private boolean takeStaleLoadMore() {
        if (loadMorePending > 0) loadMorePending--;
        if (loadMoreStale == 0) return false;
        loadMoreStale--;
        return true;
    }
    
    @Override
    public void onLoadMoreRequested() {
        // Counted before the request is sent, so a refresh issued meanwhile marks this request as
        // stale.
        loadMorePending++;
        long currentTimeMillis = System.currentTimeMillis();
        String date = formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
        requestHelper.queryMatchmaker(mCountyCode, pageStart + "", PAGE_SIZE + "", date, requestCode2);
    }
    
    
    /**
     * When the fragment is shown again, the activity's current county code may differ from the one
     * this list was loaded for.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            String countyCode = ((FindMateActivity) getActivity()).mCountyCode;
            resetData(countyCode);
            
        }
    }
    
    /**
     * A reload happens only when the code differs, which restarts paging from page 1 with the
     * spinner shown.
     */
    public void resetData(String code) {
        if (!code.equals(mCountyCode)) {
            mCountyCode = code;
            mSrlRefresh.setRefreshing(true);
            mSrlRefresh.setClose(false);
            refresh();
        }
    }
    
    /**
     * Each registered child view in a row shows a toast naming which part was tapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FindMateMeiRenBean.DataBean.ListBean listBean = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_meiren:
                LogUtils.showToast(getContext(), "meiren");
                break;
            case R.id.img_head1:
                LogUtils.showToast(getContext(), "1");
                break;
            case R.id.img_head2:
                LogUtils.showToast(getContext(), "2");
                break;
            case R.id.img_head3:
                LogUtils.showToast(getContext(), "3");
                break;
            case R.id.tv_more:
                LogUtils.showToast(getContext(), "more");
                break;
        }
    }
    
    
}
