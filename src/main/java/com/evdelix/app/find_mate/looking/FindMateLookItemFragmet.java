/*
 * Shows one list of singles as a two-column grid that refreshes on a swipe and loads further pages
 * while scrolling. The "type" argument picks both the request and the adapter: type 2 uses the
 * follow request and adapter, and any other value uses the condition search. load tags each
 * request with the type plus a "more" suffix. onSuccess and onError read that tag back to choose
 * between replacing and appending, and to drop replies meant for another page. pageStart and
 * queryDate are shared across calls: a fresh load resets both, and each successful reply advances
 * pageStart through done.
 */
package com.evdelix.app.find_mate.looking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_mate.FindMateActivity;
import com.evdelix.app.find_mate.FindMateDetailActivity;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;
import com.evdelix.app.find_mate.model.LookItemBean;
import com.evdelix.app.find_mate.model.LookItemFollowBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.view.DisplayUtil;
import com.evdelix.app.video.view.SpacesItemDecoration;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * One page of the singles feed (argument "type": 0 newest, 1 recommended, 2 followed), two cards
 * a row, paged, refreshable; reaSetData(sex) reloads it for a sex filter (0 all, 1 men, 2 women).
 */
public class FindMateLookItemFragmet extends OldBaseFragment implements OkHttpHelper.HttpCallBack,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Six items per request, so a full page fills three rows of the two-column grid.
     */
    private static final int PAGE_SIZE = 6;

    private RecyclerView mRvList;
    private MySwipeRefreshLayout mSrlRefresh;
    private LinearLayout mLlNull;
    private ImageView mImgError;
    private TextView mTvError;

    /**
     * Read once from the arguments in onViewCreated. It stays 0 when no arguments were passed,
     * which selects the non-follow path.
     */
    private int mType;
    /**
     * Starts at 0, changes only through reaSetData, and is sent with every request.
     */
    private int mSex;
    private int pageStart;    // page number, from 1
    /**
     * Set at the start of each fresh load and reused for every later page, so all pages of one
     * list share the same cut-off time.
     */
    private String queryDate;
    private RequestHelper requestHelper;
    /**
     * Only one of the two adapters is ever created, chosen by mType, and the other stays null.
     * Code touching either must check mType first.
     */
    private LookingItemAdapter mAdapter;
    private LookingItemFollowAdapter mFollowAdapter;
    private SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_mate_look_item;
    }

    @Override
    protected void onViewCreated() {
        View view = getView();
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mSrlRefresh = (MySwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        mLlNull = (LinearLayout) view.findViewById(R.id.ll_null);
        mImgError = (ImageView) view.findViewById(R.id.img_error);
        mTvError = (TextView) view.findViewById(R.id.tv_error);
        // The same preferences file the dialogs read the token from. It is used as a fallback when
        // the host is not FindMateActivity.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Activity.MODE_PRIVATE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
        }
        requestHelper = new RequestHelper(this);
        // 5 dp converted to pixels is passed for both arguments of the spacing decoration.
        mRvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int space = DisplayUtil.dip2px(getContext(), 5f);
        mRvList.addItemDecoration(new SpacesItemDecoration(space, space));
        if (mType == 2) {
            mFollowAdapter = new LookingItemFollowAdapter(getContext(), new ArrayList<LookItemFollowBean.DataBean.ListBean>());
            mFollowAdapter.setOnItemClickListener(this);
            // Passing mRvList lets the adapter watch scrolling and call onLoadMoreRequested when
            // the end of the list comes near.
            mFollowAdapter.setOnLoadMoreListener(this, mRvList);
            mRvList.setAdapter(mFollowAdapter);
        } else {
            mAdapter = new LookingItemAdapter(getContext(), new ArrayList<LookItemBean.DataBean.ListBean>());
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnLoadMoreListener(this, mRvList);
            mRvList.setAdapter(mAdapter);
        }
        mSrlRefresh.setDefaultColors();
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(false);
            }
        });
        // The spinner is turned on by hand because a load started from code does not show it, and
        // the first page is requested right away.
        mSrlRefresh.setRefreshing(true);
        load(false);
    }

    /**
     * Reloads the page for the sex filter of the tab row above.
     */
    public void reaSetData(int sex) {
        mSex = sex;
        // A call made before onViewCreated only stores the sex. The first load in onViewCreated
        // then uses that stored value.
        if (mSrlRefresh != null) {
            mSrlRefresh.setRefreshing(true);
            load(false);
        }
    }

    private void load(boolean more) {
        // A fresh load restarts at page 1 with a new cut-off time; loading more keeps both.
        if (!more) {
            pageStart = 1;
            queryDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString();
        }
        // Example: type 1 gives the tag "1" for a refresh and "1more" for a further page.
        // onSuccess matches the leading digit to mType and reads the suffix to decide between
        // append and replace.
        String requestCode = mType + (more ? "more" : "");
        if (mType == 2) {
            // The follow request sends the login token where the other request sends a county
            // code.
            requestHelper.follow(token(), mSex, pageStart + "", PAGE_SIZE + "", queryDate, requestCode);
        } else {
            requestHelper.selectSingleByCondition(mSex, mType, countyCode(), pageStart + "", PAGE_SIZE + "", queryDate, requestCode);
        }
    }

    private String token() {
        // A FindMateActivity host supplies its own token and county code, and any other host falls
        // back to the saved preferences.
        if (getActivity() instanceof FindMateActivity) {
            return ((FindMateActivity) getActivity()).mToken;
        }
        return sharedPreferences.getString("token", "");
    }

    private String countyCode() {
        if (getActivity() instanceof FindMateActivity) {
            return ((FindMateActivity) getActivity()).mCountyCode;
        }
        // Without a saved "ads_code", a fixed default code is sent.
        return sharedPreferences.getString("ads_code", "331123");
    }

    @Override
    public void onLoadMoreRequested() {
        load(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list. Follow items wrap the single in their field t,
        // while other items carry singleCode directly.
        String singleCode;
        if (mType == 2) {
            singleCode = mFollowAdapter.getData().get(position).t.singleCode;
        } else {
            singleCode = mAdapter.getData().get(position).singleCode;
        }
        Intent intent = new Intent(getActivity(), FindMateDetailActivity.class);
        intent.putExtra("singleCode", singleCode);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Drops replies that arrive after the fragment is detached, empty bodies, and replies
        // whose tag starts with a different type.
        if (getActivity() == null || result == null || !identifier.startsWith(String.valueOf(mType))) {
            return;
        }
        boolean more = identifier.endsWith("more");
        // The spinner is closed for both a refresh and a further page.
        mSrlRefresh.close();
        Gson gson = new Gson();
        int total;
        int size;
        if (mType == 2) {
            LookItemFollowBean bean = gson.fromJson(result, LookItemFollowBean.class);
            // A missing data or list becomes an empty list, so the adapter calls below never
            // receive null.
            List<LookItemFollowBean.DataBean.ListBean> list = bean.data == null || bean.data.list == null
                    ? new ArrayList<LookItemFollowBean.DataBean.ListBean>() : bean.data.list;
            // A reply marked as failed shows the server's message but still goes through done with
            // whatever list came back.
            if (!bean.success) {
                LogUtils.showToast(getContext(), bean.message);
            }
            if (more) {
                // addData appends a further page, and setNewData replaces the whole list on
                // refresh.
                mFollowAdapter.addData(list);
            } else {
                mFollowAdapter.setNewData(list);
            }
            // total is 0 when data is missing, which makes done end paging at once.
            total = bean.data == null ? 0 : bean.data.total;
            size = mFollowAdapter.getData().size();
            done(mFollowAdapter, list.size(), size, total);
        } else {
            LookItemBean bean = gson.fromJson(result, LookItemBean.class);
            List<LookItemBean.DataBean.ListBean> list = bean.data == null || bean.data.list == null
                    ? new ArrayList<LookItemBean.DataBean.ListBean>() : bean.data.list;
            if (!bean.success) {
                LogUtils.showToast(getContext(), bean.message);
            }
            if (more) {
                mAdapter.addData(list);
            } else {
                mAdapter.setNewData(list);
            }
            total = bean.data == null ? 0 : bean.data.total;
            size = mAdapter.getData().size();
            done(mAdapter, list.size(), size, total);
        }
    }

    /**
     * Advances the page, finishes the adapter's load-more state, and stops paging when nothing
     * more is expected. Example: with total 14 and pages of 6, the third page brings size to 14,
     * and 14 >= 14 ends paging. An empty page (got 0) also ends paging even when total is larger.
     */
    private void done(BaseQuickAdapter adapter, int got, int size, int total) {
        // Runs after every successful reply, even one with no items. On the failure path in
        // onError it does not run, so a retry asks for the same page again.
        pageStart = pageStart + 1;
        adapter.loadMoreComplete();
        if (size >= total || got == 0) {
            adapter.loadMoreEnd();
        }
        // The empty view depends on the whole list, so an empty further page leaves the items
        // already loaded in view.
        if (size == 0) {
            mLlNull.setVisibility(View.VISIBLE);
            mImgError.setImageResource(R.drawable.zanwusuju);
            mTvError.setText("暂无数据");
        } else {
            mLlNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Replies that arrive after the fragment is detached are ignored.
        if (getActivity() == null) {
            return;
        }
        mSrlRefresh.close();
        // A failed further page only marks the adapter's load-more footer as failed and leaves the
        // list as it is. A failed refresh shows the network error view.
        if (identifier.endsWith("more")) {
            (mType == 2 ? mFollowAdapter : mAdapter).loadMoreFail();
        } else {
            mLlNull.setVisibility(View.VISIBLE);
            mImgError.setImageResource(R.drawable.wangluocucuo);
            mTvError.setText("网络错误");
        }
    }
}
