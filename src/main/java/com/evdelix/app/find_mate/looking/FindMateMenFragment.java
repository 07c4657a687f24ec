/*
 * Hosts three list pages in a ViewPager and two tab rows above them. The ll_top row picks a filter
 * index kept in topPosition. Each change of filter or page passes that index to the current page
 * through reaSetData. The ll_top2 row asks the pager to change page, and onPageSelected then swaps
 * mCurrentFragment, resends the filter and re-highlights ll_top2. Page 2 opens only when a stored
 * token exists and the profile counts as completed; otherwise a login or profile-completion screen
 * starts instead.
 */
package com.evdelix.app.find_mate.looking;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.util.view.DisplayUtil;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

import java.util.ArrayList;
import java.util.List;

public class FindMateMenFragment extends OldBaseFragment{

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_top2)
    LinearLayout mLlTop2;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private int topChildCount;
    private int bottomChildCount;
    /**
     * Index of the highlighted ll_top child, starting at 0. It is the filter value passed to
     * whichever page is current.
     */
    public int topPosition;
    private int bottomPosition;
    private int mDp6;
    private int mDp8;
    /**
     * Preferences file read by BottomClick2 for the "token" and "is_completed" keys.
     */
    SharedPreferences sharedPreferences;
    private List<FindMateLookItemFragmet> mFragments = new ArrayList<>();
    private FindMateLookItemFragmet mCurrentFragment;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_mate_men;
    }

    @Override
    protected void onViewCreated() {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getContext().getSharedPreferences("nativeData", 0);
        // Padding used by restTop: the selected filter gets 8dp on every side and the others get
        // 6dp, so the chosen one looks larger.
        mDp6 = DisplayUtil.dip2px(getContext(), 6);
        mDp8 = DisplayUtil.dip2px(getContext(), 8);
        // initViewPager must run first so mCurrentFragment is non-null before any filter click
        // calls reaSetData on it.
        initViewPager();
        initTopView();
        initTop2View();
    }

    private void initTop2View() {
        // Each ll_top2 child is cast to FrameLayout, so a child of any other type throws
        // ClassCastException. A click only requests a page change; the highlight moves later, in
        // onPageSelected through restBottom2.
        bottomChildCount = mLlTop2.getChildCount();
        bottomPosition = 0;
        for (int i = 0; i < bottomChildCount; i++) {
            FrameLayout childAt = (FrameLayout) mLlTop2.getChildAt(i);
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomClick2(finalI);
                }
            });
            setChild2(childAt, i == bottomPosition);
        }
    }

    private void BottomClick2(int position) {
        // Only page 2 is gated. A missing is_completed key defaults to true and counts as
        // completed. An empty or absent token starts login with activity=1001; a token with an
        // incomplete profile starts InfoCompletedActivity with towhere=3001. In both cases the
        // pager stays on its current page.
        if(position==2){
            String token = sharedPreferences.getString("token", "");
            boolean isCompleted = sharedPreferences.getBoolean("is_completed", true);
            if (!TextUtils.isEmpty(token)) {
                if (isCompleted) {
                    mViewpager.setCurrentItem(position);
                } else {
                    Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                    intent.putExtra("towhere", 3001);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                intent.putExtra("activity", 1001);
                startActivity(intent);
            }
        }else{
            mViewpager.setCurrentItem(position);
        }
    }

    /**
     * Moves the ll_top2 highlight to position and clears it on every other child, called only from
     * onPageSelected.
     */
    private void restBottom2(int position) {
        bottomPosition = position;
        for (int i = 0; i < bottomChildCount; i++) {
            FrameLayout childAt = (FrameLayout) mLlTop2.getChildAt(i);
            setChild2(childAt, i == bottomPosition);
        }
    }

    /**
     * Recurses to leaf views and sets selected only on them; the ViewGroups themselves keep their
     * state. A FrameLayout holding an ImageView and a TextView marks both leaves, and selectors on
     * those leaves change their look.
     */
    private void setChild2(View view, boolean select) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setChild2(childAt, select);
            }
        } else {
            view.setSelected(select);
        }
    }


    /**
     * Only wires clicks here; restTop(0) then sets the padding and selected state for all children
     * at once.
     */
    private void initTopView() {
        topChildCount = mLlTop.getChildCount();
        topPosition = 0;
        for (int i = 0; i < topChildCount; i++) {
            LinearLayout childAt = (LinearLayout) mLlTop.getChildAt(i);
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topClick(finalI);
                }
            });
        }
        restTop(0);
    }

    /**
     * Only the current page receives the new filter. The other pages pick it up when they are next
     * selected, because onPageSelected resends topPosition.
     */
    private void topClick(int position) {
        restTop(position);
        mCurrentFragment.reaSetData(topPosition);
    }

    /**
     * Sets topPosition and restyles every child, so exactly one child is selected whenever the
     * index is within range.
     */
    private void restTop(int position) {
        topPosition = position;
        for (int i = 0; i < topChildCount; i++) {
            LinearLayout childAt = (LinearLayout) mLlTop.getChildAt(i);
            if (i == topPosition) {
                childAt.setPadding(mDp8, mDp8, mDp8, mDp8);
                childAt.setSelected(true);
            } else {
                childAt.setPadding(mDp6, mDp6, mDp6, mDp6);
                childAt.setSelected(false);
            }
        }
    }

    /**
     * Builds three pages whose "type" argument is 0, 1 and 2. An offscreen limit of 2 keeps all
     * three alive from any position.
     */
    private void initViewPager() {
        for (int i = 0; i < 3; i++) {
            FindMateLookItemFragmet fragment = new FindMateLookItemFragmet();
            Bundle args = new Bundle();
            args.putInt("type", i);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        mCurrentFragment = mFragments.get(0);
        LookingFragmentAdapter adapter = new LookingFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The list index matches the pager position because the adapter is given the same
                // list in order.
                mCurrentFragment = mFragments.get(position);
                mCurrentFragment.reaSetData(topPosition);
                restBottom2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each time the fragment is shown again, the current page reloads with the current filter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            mCurrentFragment.reaSetData(topPosition);
        }
    }

    /**
     * Public entry for outside callers to make the current page reload with the current filter.
     */
    public void resetData() {
        mCurrentFragment.reaSetData(topPosition);
    }
}
