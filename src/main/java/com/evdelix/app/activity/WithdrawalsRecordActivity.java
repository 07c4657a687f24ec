/*
 * Lists the user's withdrawal records page by page and opens the detail screen for a tapped row.
 * initView wires up the adapter, its empty view and the pull-to-refresh listener, and initData
 * reads the stored token and loads page 1. getWithDrawData posts the current pageNo and appends
 * the parsed records to withDrawBeanList, which the adapter displays directly. MyRefreshAdapter
 * resets paging on pull-down and advances pageNo on load-more, while the error path rolls pageNo
 * back.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.RecordAdapter;
import com.evdelix.app.adapter.WithDrawRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.WithDrawBean;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsRecordActivity extends BaseActivity {
    @BindView(R.id.rv_record) RecyclerView rv_record;
    @BindView(R.id.refresh_view) TwinklingRefreshLayout refresh_view;

    RecordAdapter adapter;
    /**
     * Built over withDrawBeanList itself, so changes to that list appear once notifyDataSetChanged
     * is called.
     */
    private WithDrawRadapter drawRadapter;

    SharedPreferences sharedPreferences;
    private String token;
    /**
     * Holds every record loaded so far across all pages; only a pull-down refresh clears it.
     */
    private List<WithDrawBean > withDrawBeanList = new ArrayList<>();


    /**
     * Page to request next; it starts at 1 and a refresh resets it to 1.
     */
    private int pageNo=1;
    /**
     * Page count taken from the last response's totalCount; load-more stops once pageNo reaches
     * it.
     */
    private int pageTotal=1;
    private String url_withdraw_record = "https://m.shop.example/withdraw/apply/pageWithdrawApplyListV2.do";

    @Override protected int getLayoutRes() {
        return R.layout.activity_withdrawalsrecord;
    }

    @Override
    protected void initView() {
        drawRadapter = new WithDrawRadapter( R.layout.item_record ,withDrawBeanList );
        View empty_view = View.inflate( this, R.layout.view_empty, null );
        TextView tv_empty =  empty_view.findViewById( R.id.tv_empty );
        tv_empty.setText("没有查找到相关数据" );
        // The adapter shows this view in place of rows while the list is empty.
        drawRadapter.setEmptyView( empty_view );
        drawRadapter.setOnItemClickListener(itemClickListener);
        rv_record.setAdapter( drawRadapter );
        rv_record.setLayoutManager( new LinearLayoutManager( this ) );

        refresh_view.setOnRefreshListener( new MyRefreshAdapter() );

    }

    @Override
    protected void initData() {
        // The token is read from the "token" key in "nativeData"; an empty string is sent when
        // nothing is stored.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        getWithDrawData();
    }


     BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes withDrawBeanList, the same list the adapter displays. The bean is
            // passed as a Parcelable under "pageData" for the detail screen.
            Intent intent = new Intent(WithdrawalsRecordActivity.this, WithdrawalsDetailActivity.class);
            intent.putExtra("pageData", (Parcelable) withDrawBeanList.get(position) );
            startActivity(intent);
        }
    };


    /**
     * Stops both the refresh and load-more spinners; the null check covers a callback that arrives
     * after the views are unbound.
     */
    private void hideRefreshView(){
        if (refresh_view != null) {
            refresh_view.finishRefreshing();
            refresh_view.finishLoadmore();
        }
    }


    private void  getWithDrawData(){
        // The "type" extra is sent as moneyType. Each request asks for 10 records of the current
        // pageNo and is tagged with this activity.
        String type = getIntent().getStringExtra("type");
        OkGo.<String>post( url_withdraw_record ).tag(this)
                .params("moneyType", type)
                .params("token", token)
                .params("pageNo", ""+pageNo)
                .params("queryDate", "")
                .params("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Spinners stop before parsing, so they end even when the body is not
                        // valid JSON.
                        hideRefreshView();
                        String returnResult = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject( returnResult );
                            JSONObject dataObject = jsonObject.optJSONObject( "data" );
                            // totalCount becomes a page count through integer division plus one:
                            // 25 gives 2 + 1 = 3, and 0 gives 1.
                            if (dataObject!=null) {
                                // pages hold 10 records each
                                pageTotal = dataObject.optInt( "totalCount" )/10 + 1;
                                Gson gson = new Gson();
                                Type mType = new TypeToken<List< WithDrawBean>>() {}.getType();
                                List<WithDrawBean> withDrawBeans = gson.fromJson( dataObject.optString( "data" ), mType );
                                // Appends rather than replaces, so a load-more adds the next page
                                // after the earlier ones; a refresh empties the list before it
                                // sends its request.
                                withDrawBeanList.addAll( withDrawBeans );
                                drawRadapter.notifyDataSetChanged();
                            }
                        } catch ( JSONException e ) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError( response );
                        // Undoes the increment that onLoadMore made, so the next load-more asks
                        // for the failed page again; page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        hideRefreshView();
                    }
                });

    }

    @OnClick({R.id.iv_back })
    void cliks(View view) {
        switch ( view.getId() ) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh( refreshLayout );
            // Resets paging and clears the shown rows before fetching, so the new page 1 is not
            // appended to old data.
            pageNo = 1;
            withDrawBeanList.clear();
            drawRadapter.notifyDataSetChanged();
            getWithDrawData();

        }
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore( refreshLayout );
            // With pageTotal 3, two load-mores fetch pages 2 and 3, and a third shows the
            // no-more-data toast and stops the spinner.
            if (pageNo < pageTotal) {
                pageNo++;
                getWithDrawData();
            } else {
                T.show( WithdrawalsRecordActivity.this, getString( R.string.there_is_no_more_data ) );
                hideRefreshView();
            }
        }
    }

}
