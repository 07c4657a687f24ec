/*
 * Pages through bulletins of the kind named by the "btCode" extra. load asks for page pageNo with
 * a page size of 10. Pulling down resets pageNo to 1, and pulling up advances it while pages
 * remain. onSuccess either replaces the rows (page 1) or appends them to the list backing the
 * adapter. Both refresh indicators are stopped on every reply and every failure so neither spinner
 * is left running.
 */
package com.evdelix.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelix.app.R;
import com.evdelix.app.adapter.NewsListAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.News;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bulletins of one kind (btCode), 10 per page, with pull to refresh and load more.
 */
public class NewsListActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private TwinklingRefreshLayout refresh_view;
    private RecyclerView rv_news;
    private final List<News> newsList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    private RequestHelper requestHelper;
    private String btCode;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageNo = 1;
    /**
     * Page count worked out from the last reply; it starts at 1 so the first load is allowed
     * before any reply.
     */
    private int pageTotal = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {
        refresh_view = (TwinklingRefreshLayout) findViewById(R.id.refresh_view);
        rv_news = (RecyclerView) findViewById(R.id.rv_news);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        newsListAdapter = new NewsListAdapter(R.layout.item_news_list, newsList);
        rv_news.setLayoutManager(new LinearLayoutManager(this));
        rv_news.setAdapter(newsListAdapter);
        refresh_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                load();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: totalCount 25 gives pageTotal 3, so load more goes from page 1 to 2 to
                // 3 and then only shows the no-more toast; with totalCount 0, pageTotal is 0 and
                // the first pull up already shows it.
                if (pageNo < pageTotal) {
                    pageNo++;
                    load();
                } else {
                    Tshow(getString(R.string.there_is_no_more_data));
                    // The spinner was started by the pull itself, so it has to be stopped here
                    // even though no request goes out.
                    refresh_view.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        btCode = getIntent().getStringExtra("btCode");
        requestHelper = new RequestHelper(this);
        load();
    }

    private void load() {
        // A null btCode is sent as an empty string; the page size "10" must match the divisor used
        // in onSuccess.
        requestHelper.getNewsList("10", String.valueOf(pageNo), btCode == null ? "" : btCode);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Done before the identifier and code checks so the indicators also stop on error codes
        // and unrelated replies.
        refresh_view.finishRefreshing();
        refresh_view.finishLoadmore();
        if (result == null || !"get_news_list".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        try {
            JSONObject data = new JSONObject(jsonBean.getData());
            // Ceiling division by the page size: 25 + 9 = 34 and 34 / 10 = 3; 20 gives 29 / 10 =
            // 2; 0 gives 0.
            pageTotal = (data.optInt("totalCount") + 9) / 10;
            List<News> list = new Gson().fromJson(data.optString("data", "[]"), new TypeToken<List<News>>() {
            }.getType());
            // Page 1 comes from a refresh or the first load, so it replaces the old rows instead
            // of adding to them.
            if (pageNo == 1) {
                newsList.clear();
            }
            if (list != null) {
                newsList.addAll(list);
            }
            newsListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        refresh_view.finishRefreshing();
        refresh_view.finishLoadmore();
        Tshow(getString(R.string.net_error));
    }
}
