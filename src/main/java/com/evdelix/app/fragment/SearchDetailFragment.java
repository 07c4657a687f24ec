/*
 * Shows one module's search results in a RecyclerView with a plain text header, using a result
 * list and a label passed in through the fragment arguments. initView sets up the list and builds
 * the header view, and initData then fills the adapter and header from the arguments and attaches
 * the refresh listener. The pull-to-refresh and load-more gestures close their indicators after a
 * delay. refreshData posts a page request for a module type to the search endpoint. Tapping the
 * myText view calls the host activity's changeToAll.
 */
package com.evdelix.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.SearchTheThingActivity;
import com.evdelix.app.adapter.SearchDetailRadapter;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.util.T;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDetailFragment extends BaseFragment {
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SearchDetailRadapter radapter;
    int searchType;
    /**
     * Page number sent as pageNo; a pull-to-refresh resets it to 1.
     */
    int pageNum = 1;
    private String url_queryModule = "https://m.market.example/search/singleQueryModule.do";
    private SearchTheThingActivity searchTheThingActivity;
    private TextView textView;
    private ArrayList<SearchResultBean> resultBeanList;

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_detail;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DivideOfRecyclerview decoration = new DivideOfRecyclerview();
        decoration.setBottomHeight(1);
        recyclerView.addItemDecoration(decoration);

        // The header is created in code, so initView must run before initData sets its text and
        // adds it to the adapter. Its height of 120 and left padding of 40 are in pixels, not dp.
        textView = new TextView(getActivity());
        textView.setBackgroundColor(Color.parseColor("#ffffff")); //设置背景颜色
        textView.setGravity(Gravity.CENTER_VERTICAL);   //设置 gravity
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);   //设置宽度
        textView.setHeight(120);   //设置高度
        textView.setPadding(40, 0, 0, 0);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        searchType = bundle.getInt("searchType");
        // The "result" argument must be an ArrayList; the cast does not check its element type.
        resultBeanList = (ArrayList<SearchResultBean>) bundle.get("result");
        radapter = new SearchDetailRadapter(resultBeanList);
        textView.setText(name);
        // The header is added before the adapter is attached, so it appears as the first row above
        // the results.
        radapter.addHeaderView(textView);
        radapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(radapter);
        DivideOfRecyclerview itemDecoration = new DivideOfRecyclerview();
        itemDecoration.setBottomHeight(1);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setOnRefreshListener(new RefreshListener());
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Item taps only show a toast with the tapped position.
            T.show(getActivity(), "跳转到详情页面:" + position);
        }
    };


    private void refreshData(String searchType) {
        // Sends the host's current search word, the given module type and the current page, with
        // ten results per page. The keyword comes from searchTheThingActivity, which myText
        // assigns. tag(this) makes this fragment the tag by which pending requests can be
        // cancelled.
        PostRequest<String> searchDataRequest = OkGo.<String>post(url_queryModule).tag(this)
                .params("keyWord", searchTheThingActivity.getSearchWord())
                .params("moduleType", searchType)
                .params("pageNo", pageNum + "")
                .params("pageSize", "10");
        searchDataRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject json = new JSONObject(returnResult);

                    // The indicators close only when the body parses as JSON; a parse failure
                    // leaves them showing.
                    hideRefreshView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.myText)
    public void myText() {
        searchTheThingActivity = (SearchTheThingActivity) getActivity();
        searchTheThingActivity.changeToAll();
    }

    private void hideRefreshView() {
        // The null check covers calls that arrive after the views are unbound, such as the delayed
        // runnables below.
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        }
    }

    class RefreshListener extends RefreshListenerAdapter {
        //下拉刷新
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // After two seconds, the page number returns to 1 and the indicators close, with no
            // request sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    hideRefreshView();
                }
            }, 2000);
        }

        //加载更多
        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideRefreshView();
                }
            }, 2000);
        }
    }
}
