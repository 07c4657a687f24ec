/*
 * Shows the user's header with name, photo, two counts and real-name verification state, above a
 * two-page pager of item fragments. RequestHelper sends four queries, each tagged with a
 * requestCode string. The same tag comes back as the type argument of onSuccess or onError, which
 * picks how the JSON is parsed and which views change. The token is read from the hosting
 * FindMateActivity. The counts and verification state are requested on every call to request, and
 * user info only when the token differs from the last one used. The mLlTop row and swipes both
 * change pages, and onPageSelected moves the highlight.
 */
package com.evdelix.app.find_mate.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_mate.FindMateActivity;
import com.evdelix.app.find_mate.looking.MyViewPager;
import com.evdelix.app.find_mate.model.MeOtherBean;
import com.evdelix.app.find_mate.model.MeUserBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FindMateMeFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.img_header_per)
    CircleImageView mImgHeaderPer;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_release_num)
    TextView mTvReleaseNum;
    @BindView(R.id.tv_collection_num)
    TextView mTvCollectionNum;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.tv_authorized)
    TextView mTvAuthorized;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_renzen)
    LinearLayout mLlRenZen;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager)
    MyViewPager mViewpager;
    private int bottomChildCount;
    private int bottomPosition;
    private FindMateMeItemFragmet mCurrentFragment;
    /**
     * The last token the user-info query was sent for, compared in request to skip resending that
     * query.
     */
    private String mToken = "";
    private RequestHelper requestHelper;
    /**
     * Tags sent with each query and matched in onSuccess. Being final Strings set from literals
     * makes them constants, which the switch there needs for its case labels.
     */
    private final String requestCode1 = "1";//发布
    private final String requestCode2 = "2";//收藏
    private final String requestCode3 = "3";//实名认证
    private final String requestCode4 = "4";//获取用户

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_mate_me;
    }

    @Override
    protected void onViewCreated() {
        // This fragment is the callback, so every query result arrives in onSuccess or onError.
        requestHelper = new RequestHelper(this);
        initViewPager();
        initTop();
        // The host activity must be a FindMateActivity, or this cast throws ClassCastException.
        request(((FindMateActivity) getActivity()).mToken);

    }

    /**
     * token must be non-null because of equals. Calling request("a") twice sends four queries the
     * first time and three the second, since the user query fires only on a token change.
     */
    public void request(String token) {
        requestHelper.queryMe(token, requestCode1);
        requestHelper.queryMe(token, requestCode2);
        requestHelper.queryMe(token, requestCode3);
        if (!token.equals(mToken)) {
            mToken = token;
            requestHelper.queryMe(mToken, requestCode4);
        }
    }


    /**
     * Children are cast to ViewGroup. A click only asks the pager to move; the highlight follows
     * in onPageSelected.
     */
    private void initTop() {
        bottomChildCount = mLlTop.getChildCount();
        bottomPosition = 0;
        for (int i = 0; i < bottomChildCount; i++) {
            ViewGroup childAt = (ViewGroup) mLlTop.getChildAt(i);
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

    /**
     * With smooth scrolling turned off in initViewPager, this goes through MyViewPager's
     * one-argument path.
     */
    private void BottomClick2(int position) {
        mViewpager.setCurrentItem(position);
    }

    private void restBottom2(int position) {
        bottomPosition = position;
        for (int i = 0; i < bottomChildCount; i++) {
            ViewGroup childAt = (ViewGroup) mLlTop.getChildAt(i);
            setChild2(childAt, i == bottomPosition);
        }
    }

    /**
     * Marks only leaf views as selected, walking nested groups recursively, same as in
     * FindMateMenFragment.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // On becoming visible again, all queries for the host's current token are resent, and
            // both pages reload with true. A page change passes false instead.
            request(((FindMateActivity) getActivity()).mToken);
            for (FindMateMeItemFragmet fragmet : mFragments) {
                fragmet.reaSetData(true);
            }
        }
    }

    /**
     * Field initializers run at construction, so this list exists before onViewCreated calls
     * initViewPager.
     */
    private List<FindMateMeItemFragmet> mFragments = new ArrayList<>();

    private void initViewPager() {
        // Two pages, with "type" arguments 0 and 1.
        for (int i = 0; i < 2; i++) {
            FindMateMeItemFragmet fragment = new FindMateMeItemFragmet();
            Bundle args = new Bundle();
            args.putInt("type", i);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        mCurrentFragment = mFragments.get(0);
        FindMateMeItenFragmentAdapter adapter = new FindMateMeItenFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        // MyViewPager blocks swiping by default, so it is turned on here; smooth scrolling is
        // turned off for tab clicks.
        mViewpager.setNoScroll(false);
        mViewpager.setSmoothScroll(false);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the current page, reloads it with false, and moves the tab highlight to
                // match.
                mCurrentFragment = mFragments.get(position);
                mCurrentFragment.reaSetData(false);
                restBottom2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Opens WebActivity with web_intent=1. ButterKnife's binder wires this to tv_authorized with a
     * debounced listener.
     */
    @OnClick(R.id.tv_authorized)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("web_intent", 1);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Request request, String type, String responseJson) {
        // The reply can arrive after the fragment has detached, so no view is touched without a
        // context and an activity.
        if (getContext() != null && getActivity() != null) {
            try {
                Gson gson = new Gson();
                // Tag "4" parses a MeUserBean for the name and photo; every other tag parses a
                // MeOtherBean, whose numeric data is used directly.
                if (requestCode4.equals(type)) {
                    MeUserBean meUserBean = gson.fromJson(responseJson, MeUserBean.class);
                    mTvName.setText(meUserBean.data.name);
                    Glide.with(getContext()).load(meUserBean.data.photo).into(mImgHeaderPer);
                } else {
                    MeOtherBean meOtherBean = gson.fromJson(responseJson, MeOtherBean.class);
                    switch (type) {
                        case requestCode1:
                            mTvReleaseNum.setText("" + meOtherBean.data);
                            break;
                        case requestCode2:
                            mTvCollectionNum.setText("" + meOtherBean.data);
                            break;
                        case requestCode3:
                            // For verification, data 1 hides the box. Data 2 shows the box, the
                            // authorize button and the not-verified message. Data 0 shows the box
                            // with the under-review message and no button. Any other value shows
                            // the box, hides the button and leaves the warning text unchanged.
                            mLlRenZen.setVisibility(meOtherBean.data == 1 ? View.GONE : View.VISIBLE);
                            mTvAuthorized.setVisibility(meOtherBean.data == 2 ? View.VISIBLE : View.GONE);
                            switch (meOtherBean.data) {
                                case 0:
                                    mTvWarning.setText("你的实名认证正在审核中，请耐心等待!");
                                    break;
                                case 2:
                                    mTvWarning.setText("你还未通过实名认证，认证后可享受更多权益！");
                                    break;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Any parse error or missing field is only printed, and the views keep their
                // earlier values.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Request request, String type, IOException e) {
        if (getContext() != null && getActivity() != null) {
            LogUtils.showToast(getActivity(), "请检查网络");
        }
    }
}
