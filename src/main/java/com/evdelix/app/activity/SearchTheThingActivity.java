/*
 * Runs a category search screen. The starting intent supplies the category index, its label and
 * the query, and each search goes through the presenter, whose callbacks either swap a result
 * fragment into the container or show the empty-result text. A drop-down popup and the title
 * search button change or repeat the search. The index kept in searchType is turned by
 * getSearchType into the request code the presenter receives, and the popup's all entry, or a code
 * of 0 from the title button, runs searchAll instead. Every search opens a progress dialog, and
 * each of the three result callbacks hides it.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.fragment.SearchAllFragment;
import com.evdelix.app.fragment.SearchDetailFragment;
import com.evdelix.app.myInterface.ISearchTheThing;
import com.evdelix.app.presenter.SearchTheThingPresenter;

import java.util.ArrayList;

public class SearchTheThingActivity extends BaseActivity implements ISearchTheThing {
    @BindView(R.id.et_content)
    EditText et_content;//搜索内容
    @BindView(R.id.fragment)
    FrameLayout fragment;//显示内容
    @BindView(R.id.tv_type)
    TextView tv_type;//搜索类型
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;//搜索结果为空
    FragmentManager manager;
    /**
     * Built when the field is initialized, with this activity as the receiver of its results, so
     * it already exists when initView and initData run.
     */
    SearchTheThingPresenter presenter = new SearchTheThingPresenter(this);
    PopupWindow popupWindow;
    /**
     * Holds the screen's index from 0 to 5, not the request code. getSearchType converts it on
     * every request, while changeToDetail passes it on unconverted.
     */
    int searchType = 0;
    /**
     * Set only from the intent. Popup choices update tv_type but not this field, so detail
     * fragments always receive the starting label.
     */
    String searchTypeText;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_the_thing;
    }

    @Override
    protected void initView() {
        // The fragment manager and popup created here are used by later clicks and result
        // callbacks.
        manager = getSupportFragmentManager();
        initPopupWindow();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        searchType = intent.getIntExtra("searchType", 0);
        searchTypeText = intent.getStringExtra("searchText");
        String searchContent = intent.getStringExtra("searchContent");
        // Starts a search as soon as the screen opens unless the passed content equals the empty
        // string. Unlike the title button, this always calls searchTheThing, even when the index
        // maps to code 0.
        if (!"".equals(searchContent)) {
            showProgressDialog("搜索中...");
            presenter.searchTheThing(searchContent, getSearchType(searchType),1);
        }
        tv_type.setText(searchTypeText);
        et_content.setHint("搜索" + searchTypeText);
        et_content.setText(searchContent);
    }

    /**
     * 初始化弹框
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(this);
        View popupScreen = LayoutInflater.from(this).inflate(R.layout.popup_search_screen, null);
        popupScreen.findViewById(R.id.tv_goods).setOnClickListener(popupClick);//商品
        popupScreen.findViewById(R.id.tv_find_job).setOnClickListener(popupClick);//找工作
        popupScreen.findViewById(R.id.tv_find_partner).setOnClickListener(popupClick);//找合作
        popupScreen.findViewById(R.id.tv_native).setOnClickListener(popupClick);//本地供求
        popupScreen.findViewById(R.id.tv_video).setOnClickListener(popupClick);//短视频
        popupScreen.findViewById(R.id.tv_all).setOnClickListener(popupClick);//全部
        // The background matches no case in popupClick, so tapping it only dismisses the popup.
        popupScreen.findViewById(R.id.background).setOnClickListener(popupClick);//背景
        popupWindow.setContentView(popupScreen);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);//设置宽度占满屏幕
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.isOutsideTouchable();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));//设置阴影
    }

    public String getSearchWord() {
        return et_content.getText().toString();
    }

    //点击事件
    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each category entry sets the label and index, then searches page 1 of that category
            // with the current text. The all entry calls searchAll instead. Every click, matched
            // or not, ends by dismissing the popup.
            switch (v.getId()) {
                case R.id.tv_goods:
                    showProgressDialog("搜索中...");
                    tv_type.setText(getString(R.string.goods));
                    searchType = 0;
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                    break;
                case R.id.tv_find_job:
                    showProgressDialog("搜索中...");
                    tv_type.setText(getString(R.string.find_job));
                    searchType = 1;
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                    break;
                case R.id.tv_find_partner:
                    showProgressDialog("搜索中...");
                    tv_type.setText(getString(R.string.find_partner));
                    searchType = 2;
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                    break;
                case R.id.tv_native:
                    showProgressDialog("搜索中...");
                    tv_type.setText("供求");
                    searchType = 3;
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                    break;
                case R.id.tv_video:
                    showProgressDialog("搜索中...");
                    tv_type.setText("小视频");
                    searchType = 4;
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                    break;
                case R.id.tv_all:
                    showProgressDialog("搜索中...");
                    tv_type.setText(getString(R.string.all));
                    searchType = 5;
                    presenter.searchAll(getSearchWord());
                    break;
            }
            popupWindow.dismiss();
        }
    };

    /**
     * 默认是0，搜索商品，1，招工，2，找合作，3，供求，4，视频，5，全部
     */
    private int getSearchType(int oldSearchType) {
        // Example: index 3 maps to 14 and index 5 maps to 0. Any index outside 0 to 5 keeps the
        // initial 0, which titleClicks treats as a request for searchAll.
        int i = 0;
        switch (oldSearchType) {
            case 0: {
                i = 4;
                break;
            }
            case 1: {
                i = 3;
                break;
            }
            case 2: {
                i = 7;
                break;
            }
            case 3: {
                i = 14;
                break;
            }
            case 4: {
                i = 5;
                break;
            }
            case 5: {
                i = 0;
                break;
            }
        }
        return i;
    }

    /**
     * The chosen category is stored in the field; the label keeps its current text.
     */
    public void seeMore(int searchType) {
        this.searchType = searchType;
        showProgressDialog("搜索中...");
        // Like every search on this screen, it asks for page 1 only.
        presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
    }

    public void changeToDetail(ArrayList<SearchResultBean> resultBeanList) {
        // Each call replaces whatever fragment is in the container, so only the latest result set
        // is shown. The arguments carry the starting label, the raw index and the result list.
        FragmentTransaction transaction = manager.beginTransaction();
        SearchDetailFragment searchDetailFragment = new SearchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", searchTypeText);
        bundle.putInt("searchType", searchType);
        bundle.putParcelableArrayList("result", resultBeanList);
        searchDetailFragment.setArguments(bundle);
        transaction.replace(R.id.fragment, searchDetailFragment);
        transaction.commit();
    }

    /**
     * Leaves searchType and the label unchanged, so a later title search still uses the previous
     * category.
     */
    public void changeToAll() {
        showProgressDialog("搜索中...");
        presenter.searchAll(getSearchWord());
    }

    public void changeScreenText(String screenType) {
        tv_type.setText(screenType);
    }

    @OnClick({R.id.rl_screen, R.id.tv_search, R.id.iv_back})
    public void titleClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_screen:
                // Anchors the popup directly below the title bar.
                popupWindow.showAsDropDown(findViewById(R.id.rl_title));
                break;
            case R.id.tv_search:
                showProgressDialog("搜索中...");
                // Compares the mapped code, not the index. For example, index 5 maps to 0 and runs
                // searchAll, while index 0 maps to 4 and runs searchTheThing.
                if (getSearchType(searchType) == 0) {
                    presenter.searchAll(getSearchWord());
                } else {
                    presenter.searchTheThing(getSearchWord(), getSearchType(searchType),1);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getSearchTheThings(ArrayList<SearchResultBean> resultList) {
        hideMyProgressDialog();
        fragment.setVisibility(View.VISIBLE);
        tv_nothing.setVisibility(View.GONE);
        changeToDetail(resultList);
    }

    @Override
    public void getSearchAll(String returnResult) {
        hideMyProgressDialog();
        fragment.setVisibility(View.VISIBLE);
        tv_nothing.setVisibility(View.GONE);
        FragmentTransaction transaction = manager.beginTransaction();
        SearchAllFragment searchAllFragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        // The raw response string is handed over unparsed; SearchAllFragment reads it under the
        // key searchResult.
        bundle.putString("searchResult", returnResult);
        searchAllFragment.setArguments(bundle);
        transaction.replace(R.id.fragment, searchAllFragment);
        transaction.commit();
    }

    @Override
    public void showNothing() {
        hideMyProgressDialog();
        // The result callbacks show the fragment again when later results arrive.
        fragment.setVisibility(View.GONE);
        tv_nothing.setVisibility(View.VISIBLE);
    }
}
