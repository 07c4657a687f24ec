/*
 * Shows a two-column grid of partner profiles under three tabs: all, sorted by charm value, and
 * profiles the user follows. Each user action (tab change, pull to refresh, load more, address
 * pick, sex filter) first updates the shared state in currentTab, currentPage, sexType, queryType
 * and addressCode, then calls FindPartnerPresenter. The presenter answers through IFindPartner.
 * Results are appended to partnerBeanList, the same list the adapter draws, so every fresh query
 * clears that list before requesting its first page. The chosen address and the login token live
 * in the "nativeData" preferences.
 */
package com.evdelix.app.find_mate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.adapter.PartnerRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.PartnerBean;
import com.evdelix.app.personal.LoginAppActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindPartnerActivity extends BaseActivity implements IFindPartner {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_dialog_parent)
    RelativeLayout rl_dialog_parent;
    /**
     * Built with this activity as its view, so presenter callbacks land in getPersonData and
     * getDataFailed below.
     */
    private FindPartnerPresenter presenter = new FindPartnerPresenter(this);
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private PartnerRadapter partnerRadapter;
    List<PartnerBean> partnerBeanList = new ArrayList<>();
    /**
     * Tabs 0 and 1 count pages from 1, and tab 2 counts from 0; every reset below follows that
     * rule.
     */
    private int currentPage = 1;//当前页数
    /**
     * Set only from the presenter's reply. Load more is allowed while currentPage is below it.
     */
    private int pageTotal;//总页数
    private int currentTab = 0;//当前tab页
    SharedPreferences sharedPreferences;
    private String addressName, addressCode;//当前地址
    /**
     * Sent as singleSex, where chooseSex writes "0", "1" or "2". It keeps its value across tab
     * changes.
     */
    private String sexType = "0";//性别类型

    private String queryType = "0";//查询类别 0为全部，1为魅力值
    private ProgressDialog progressDialog;

    private String token;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_find_partner;
    }

    @Override
    protected void initView() {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("魅力值"));
        tabLayout.addTab(tabLayout.newTab().setText("我关注的"));
        // The listener is registered after the tabs are added, so selecting the first tab inside
        // addTab fires no request; initData makes the first load instead.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The adapter holds partnerBeanList itself, so adding to or clearing that list plus
        // notifyDataSetChanged is how the grid changes.
        partnerRadapter = new PartnerRadapter(R.layout.item_find_partner, partnerBeanList);
        partnerRadapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(partnerRadapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int leftValue = 0;
                // In the two-column grid, even positions are the left column. Position 0 gets
                // (20,20,20,0) and position 1 gets (0,20,20,0), giving 20 px at both outer edges
                // and 20 px between the columns.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    leftValue = 20;
                }
                outRect.set(leftValue, 20, 20, 0);
            }
        });
        refreshView.setOnRefreshListener(myRefreshListener);
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // On first launch these defaults fill in until the address picker saves a choice.
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        token = sharedPreferences.getString("token", "");
        // First load: tab 0, page 1, queryType "0", matching the tab that is selected at start.
        presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // currentTab follows the selected tab and sexType is read from the intent that launched
        // this activity; only requestCode 1 reads the returned data.
        Intent intent = getIntent();
         // Re-read here because a login or picker screen may have been shown while a different tab
         // was active.
         currentTab = tabLayout.getSelectedTabPosition();
        if (requestCode == 0) {
            sexType = intent.getStringExtra("sexType");
        } else if (requestCode == 1) {
            if (data != null) {
                addressName = data.getStringExtra("addressName");
                addressCode = data.getStringExtra("addressCode");
                tv_address.setText("找对象-" + addressName);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ads_name", addressName);
                editor.putString("ads_code", addressCode);
                editor.commit();
            }

        }
        partnerBeanList.clear();
        // Restarts from the first page of whichever tab is showing, because the list was just
        // cleared.
        currentPage = currentTab == 2 ? 0 : 1;
        if (currentTab == 0 || currentTab == 1) {
            presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
        } else if (currentTab == 2) {
            presenter.getMyAttetionData(token, currentPage,"");
        }
    }

    @Override
    public void showProgressDialog() {
        // Each call makes a new dialog and keeps it in progressDialog. The presenter always calls
        // this before a request, so the field is set by the time getPersonData or getDataFailed
        // cancels it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取数据中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void hideRefreshView() {
        // refreshView becomes null when the bindings are cleared, so a reply that arrives later
        // skips it.
        if (refreshView != null) {
            refreshView.finishRefreshing();
            refreshView.finishLoadmore();
        }
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentTab = tab.getPosition();
            partnerBeanList.clear();
            if (tab.getPosition() == 0) {
                currentPage = 1;
                queryType = "0";
                presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
            } else if (tab.getPosition() == 1) {//魅力值排序
                currentPage = 1;
                queryType = "1";
                presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
            } else if (tab.getPosition() == 2) {//我关注的
                if ("".equals(sharedPreferences.getString("token", ""))) {//未登录
                    Intent intent = new Intent(FindPartnerActivity.this, LoginAppActivity.class);
                    intent.putExtra("activity",1001);
                    startActivity(intent);
                } else {
                    currentPage = 0;
                    // The token is read fresh from preferences so that a login made since initData
                    // is used.
                    token = sharedPreferences.getString("token", "");
                    presenter.getMyAttetionData(token, currentPage,"");
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    RefreshListenerAdapter myRefreshListener = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A refresh always starts over. Tabs 0 and 1 keep their queryType and reload page 1,
            // and tab 2 reloads page 0.
            partnerBeanList.clear();
            if (currentTab == 0) {
                currentPage = 1;
                presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
            } else if (currentTab == 1) {
                currentPage = 1;
                presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
            } else {
                currentPage = 0;
                presenter.getMyAttetionData(token, currentPage,"");
            }
        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // Example: with pageTotal 3 and currentPage 1, two load-mores fetch pages 2 and 3, and
            // the third shows the last-page toast. The list is not cleared here, so each new page
            // is appended.
            if (pageTotal > currentPage) {
                currentPage++;
                if (currentTab == 0) {
                    presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
                } else if (currentTab == 1) {
                    presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
                } else {
                    presenter.getMyAttetionData(token, currentPage,"");
                }

            } else {
                Tshow("已经是最后一页了!");
                hideRefreshView();
            }
        }
    };

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(FindPartnerActivity.this, FindMateDetailActivity.class);
            // The position is valid for partnerBeanList because the adapter draws that same list.
            intent.putExtra("singleCode", partnerBeanList.get(position).getSingleCode());
            startActivity(intent);
        }
    };


    @OnClick(R.id.rl_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.ll_choose_address)
    public void chooseAddress() {
        Intent intent = new Intent(FindPartnerActivity.this, CityPickerActivity.class);
        intent.putExtra("currentAddress", addressName);
        // Request code 1 is the one onActivityResult treats as an address result, reading
        // addressName and addressCode from the returned data.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.iv_screen)
    public void screen() {
        // The panel stays visible until chooseSex hides it.
        rl_dialog_parent.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the background also lands here. It matches the default case, keeps sexType, still
     * reloads from the first page, and hides the filter panel.
     */
    @OnClick({R.id.rbn_all, R.id.rbn_male, R.id.rbn_famale, R.id.background})
    public void chooseSex(View view) {
        // Every branch resets currentPage the same way; the branches differ only in the sexType
        // they set.
        switch (view.getId()) {
            case R.id.rbn_all:
                sexType = "0";
                if (currentTab == 0 || currentTab == 1) {
                    currentPage = 1;
                } else {
                    currentPage = 0;
                }
                break;
            case R.id.rbn_male:
                sexType = "1";
                if (currentTab == 0 || currentTab == 1) {
                    currentPage = 1;
                } else {
                    currentPage = 0;
                }
                break;
            case R.id.rbn_famale:
                sexType = "2";
                if (currentTab == 0 || currentTab == 1) {
                    currentPage = 1;
                } else {
                    currentPage = 0;
                }
                break;
            default:
                if (currentTab == 0 || currentTab == 1) {
                    currentPage = 1;
                } else {
                    currentPage = 0;
                }
                break;
        }
        partnerBeanList.clear();
        if (currentTab == 0 || currentTab == 1) {
            presenter.getPersonData(sexType, queryType, addressCode, "", currentPage,token);
        } else if (currentTab == 2) {
            // The followed list request takes no sex filter, so on tab 2 only the page reset and
            // reload apply.
            presenter.getMyAttetionData(token, currentPage,"");
        }
        rl_dialog_parent.setVisibility(View.GONE);
    }

    @Override
    public void getPersonData(List<PartnerBean> partnerBeanList, int pageTotal) {
        this.pageTotal = pageTotal;
        hideRefreshView();
        progressDialog.cancel();
        this.partnerBeanList.addAll(partnerBeanList);
        partnerRadapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailed() {
        hideRefreshView();
        progressDialog.cancel();
        Tshow("请求失败");
    }
}
