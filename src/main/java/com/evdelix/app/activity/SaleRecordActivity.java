/*
 * Shows sale records as two swipeable tabs: one fragment lists physical-goods orders and the other
 * lists service orders. initView fills the fragment and title lists in matching order, hands them
 * to a pager adapter, and links the TabLayout to the ViewPager. showDialog shows a loading dialog
 * that cannot be cancelled and schedules its dismissal after 3000 ms; dismissDialog may close it
 * sooner.
 */
package com.evdelix.app.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.fragment.EntitySaleOrderNewFragment;
import com.evdelix.app.fragment.ServiceSaleOrderNewFragment;
import com.evdelix.app.view.dialog.CscDialogLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * @des:销售记录
 * @packgename com.evdelix.app.activity
 */
public class SaleRecordActivity extends BaseActivity {
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    /**
     * Indexed in parallel with fragments by page position, so an entry added to one list needs a
     * matching entry in the other, or getItem or getPageTitle goes out of range.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private CscDialogLoading cscDialogLoading;
    private String token;

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    private String orderLevel = "1";


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sale_record;
    }

    @Override
    protected void initView() {
        cscDialogLoading = new CscDialogLoading(this);
        fragments.add(new EntitySaleOrderNewFragment());//实物类
        fragments.add(new ServiceSaleOrderNewFragment());//服务类
        titles.add("实物类订单");
        titles.add("服务类订单");
        // The adapter is set before setupWithViewPager so the tabs are built from its getPageTitle
        // values.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabTitle.setupWithViewPager(viewPager);
    }


    @Override
    protected void initData() {

    }

    /**
     * 显示加载
     */
    public void showDialog() {
        cscDialogLoading.setCancelable(false);
        cscDialogLoading.show();
        // If dismissDialog already ran, the delayed call finds isShowing false and does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 3000);
    }

    /**
     * 取消加载
     */
    public void dismissDialog() {
        // The null check covers a call before initView has created the dialog.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
        }
    }

    /**
     * Serves the two fragment instances held in the outer lists for the activity's lifetime;
     * getCount returns 2 after initView.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
