/*
 * Shows a paged, filterable list of recruitment posts for the host activity's county, with
 * single-column pickers for industry, posting type and pay type. Any filter change, county change
 * or return to visibility restarts from offset 0 through resetData and refresh, and scrolling to
 * the end requests the next page through onLoadMoreRequested. Each list request gets a fresh
 * identifier stored in requestType, and responses act only when their identifier matches it, so
 * replies to superseded requests are dropped. The industry list is fetched separately under the
 * fixed identifier requestCode1.
 */
package com.evdelix.app.find_job.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_job.FindJobActivity;
import com.evdelix.app.find_job.modle.WorkItemBean;
import com.evdelix.app.find_job.modle.WorkTypeBean;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FindJobMessageFragmentOld extends OldBaseFragment implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_work)
    TextView mTvWork;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;



    /**
     * Industry options stay null until the server list arrives; while null, tapping the industry
     * filter refetches instead of opening a picker.
     */
    private ArrayList<SelectBean> mWorkType;
    private ArrayList<SelectBean> mFabuType;
    private ArrayList<SelectBean> mXinZiType;

    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout mSrlRefresh;

    /**
     * pageStart goes 0, 6, 12 as refresh and load-more responses succeed, and every refresh resets
     * it to 0.
     */
    private int PAGE_SIZE = 6;
    private int pageStart = 0;
    private RequestHelper requestHelper;
    /**
     * True while a refresh is outstanding; load-more pages arriving meanwhile are discarded in
     * success.
     */
    private boolean refresh;
    /**
     * The adapter is created on the first successful refresh; later refreshes only replace its
     * data.
     */
    private boolean first = true;
    private FindJobMessageAdapter mAdapter;
    private String mCountyCode;
    private String requestType;

    private final String requestCode1 = "1";


    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;


    @Override
    protected int getLayout() {
        return R.layout.fragment_find_job_message;
    }


    @Override
    protected void onViewCreated() {
        // The first entry of each fixed list has an empty code, so picking it clears that filter.
        mFabuType = new ArrayList<>();
        SelectBean selectBean = new SelectBean();
        selectBean.name = "发布类型";
        mFabuType.add(selectBean);
        SelectBean selectBean1 = new SelectBean();
        selectBean1.name = "个人招工";
        selectBean1.code = "1";
        mFabuType.add(selectBean1);
        SelectBean selectBean2 = new SelectBean();
        selectBean2.name = "企业招工";
        selectBean2.code = "2";
        mFabuType.add(selectBean2);

        mXinZiType = new ArrayList<>();
        SelectBean selectBean3 = new SelectBean();
        selectBean3.name = "薪资类型";
        mXinZiType.add(selectBean3);
        SelectBean selectBean4 = new SelectBean();
        selectBean4.name = "日结";
        selectBean4.code = "1";
        mXinZiType.add(selectBean4);
        SelectBean selectBean5 = new SelectBean();
        selectBean5.name = "月结";
        selectBean5.code = "2";
        mXinZiType.add(selectBean5);
        SelectBean selectBean6 = new SelectBean();
        selectBean6.name = "面谈";
        selectBean6.code = "3";
        mXinZiType.add(selectBean6);

        // The host must be FindJobActivity; the starting county comes from its public field.
        mCountyCode = ((FindJobActivity) getActivity()).mCountyCode;

        requestHelper = new RequestHelper(this);
        mSrlRefresh.setDefaultColors();
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first list request goes out before the layout manager and adapter exist; the adapter
        // is attached when its response arrives.
        refresh();

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));

        getWorkType();
    }

    private void getWorkType() {
        requestHelper.queryAllForApp(requestCode1, "1");
    }

    /**
     * Current filter codes, sent as they are; an empty value means no filter.
     */
    private String industryOne = "";
    private String recruitType = "";
    private String accountWay = "";

    private void refresh() {
        // Pauses load more so the end-of-list trigger cannot fire mid-refresh; success re-enables
        // it on an existing adapter.
        if (mAdapter != null) mAdapter.setEnableLoadMore(false);
        refresh = true;
        pageStart = 0;
        long currentTimeMillis = System.currentTimeMillis();
        String formatTime = formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
        // The identifier joins the filter codes with the current millis. Industry "", type "2",
        // pay "" at millis 5000 give "25000", and the millis make every call unique even when the
        // filters are unchanged.
        requestType = industryOne + recruitType + accountWay + currentTimeMillis;
        String requestCode = requestType;
        requestHelper.selectRecruitByCondition(industryOne, recruitType, accountWay, mCountyCode, pageStart + "", PAGE_SIZE + "", formatTime, requestCode);

    }

    @Override
    public void onLoadMoreRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        String formatTime = formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
        // Same shape plus a more suffix, which success and error use to tell the two kinds of
        // reply apart; pageStart is whatever the last success left.
        requestType = industryOne + recruitType + accountWay + currentTimeMillis + "more";
        String requestCode = requestType;
        requestHelper.selectRecruitByCondition(industryOne, recruitType, accountWay, mCountyCode, pageStart + "", PAGE_SIZE + "", formatTime, requestCode);
    }

    /**
     * Uses the device default locale and time zone and returns an empty string if formatting
     * throws; the result is sent with each list query.
     */
    public String formatTime(long releaseTime, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String strTime = "";
        try {
            strTime = format.format(releaseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Single restart path, used by the activity after an area change, on re-show and after each
     * picker choice: it shows the spinner, stores the county and reloads from offset 0.
     */
    public void resetData(String countyCode) {
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setClose(false);
        mCountyCode = countyCode;
        refresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the activity shows this fragment again, so switching back always reloads with
        // the activity's current county.
        if (!hidden) {
            resetData(((FindJobActivity) getActivity()).mCountyCode);
        }
    }

    @OnClick({R.id.ll_time, R.id.ll_work, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work:
                // If the industry list has not loaded yet, the tap retries the request and shows a
                // wait message.
                if (mWorkType == null) {
                    getWorkType();
                    LogUtils.showToast(getContext(), "正在初始化，请稍后再试");
                } else {
                    ShowPickerView(mWorkType, "选择工种", 0);
                }
                break;
            case R.id.ll_type:
                ShowPickerView(mFabuType, "发布类型", 1);
                break;
            case R.id.ll_time:
                ShowPickerView(mXinZiType, "薪资类型", 2);
                break;
        }
    }

    /**
     * type selects which filter the choice writes: 0 industry, 1 posting type, 2 pay type.
     */
    private void ShowPickerView(final List<SelectBean> options1Items, String title, final int type) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String s = options1Items.get(options1).getPickerViewText();
                switch (type) {
                    case 0:
                        mTvWork.setText(s);
                        // Stores the code, not the visible label; header entries give an empty
                        // code.
                        industryOne = options1Items.get(options1).code;
                        break;
                    case 1:
                        mTvType.setText(s);
                        recruitType = options1Items.get(options1).code;
                        break;
                    case 2:
                        mTvTime.setText(s);
                        accountWay = options1Items.get(options1).code;
                        break;
                }
                // Every confirmed choice reloads with the activity's county rather than the
                // fragment's own copy.
                resetData(((FindJobActivity) getActivity()).mCountyCode);
            }
        }).setTitleText(title).setDividerColor(0x44444444)

                .setTextColorCenter(0xff2b2b2b).setCancelColor(0xffb1b1b4)
                .setSubmitColor(0xff4ab17a).setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff).setContentTextSize(18).build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.showToast(getContext(), mAdapter.getData().get(position).userName);
    }

    @Override
    public void onSuccess(Request request, String identifier, String json) {
        // Responses that arrive after the fragment is detached are dropped.
        if (getContext() == null || getActivity() == null) return;
        try {
            if (identifier.equals(requestCode1)) {
                Gson gson = new Gson();
                WorkTypeBean bean = gson.fromJson(json, WorkTypeBean.class);
                if (bean.success) {
                    if (bean.data != null) {
                        // Rebuilt on each successful reply, starting with a header entry whose
                        // empty code clears the industry filter.
                        mWorkType = new ArrayList<>();

                        SelectBean selectBean = new SelectBean();
                        selectBean.name = "工种";
                        mWorkType.add(selectBean);
                        for (int i = 0; i < bean.data.size(); i++) {
                            SelectBean selectBean1 = new SelectBean();
                            selectBean1.name = bean.data.get(i).industryName;
                            selectBean1.code = bean.data.get(i).industryCode;
                            mWorkType.add(selectBean1);
                        }
                    }
                } else {
                    LogUtils.showToast(getContext(), bean.message);
                }
            } else if (identifier.equals(requestType)) {
                success(json, identifier.endsWith("more"));
            }
        } catch (Exception e) {
            // Any parse or UI exception is handled like a failed request for this identifier.
            e.printStackTrace();
            error(identifier);
        }
    }

    /**
     * Example with total 8: a refresh returns 6 items, so pageStart becomes 6 and load more stays
     * on. The next page returns 2, and the adapter then holds 8, which is at least 8, so
     * loadMoreEnd stops further requests.
     */
    private void success(String json, boolean more) {
        Gson gson = new Gson();
        WorkItemBean bean = gson.fromJson(json, WorkItemBean.class);
        if (bean.success) {
            if (more) {
                if (!refresh) {
                    if (bean.data != null && bean.data.list != null) {
                        // The offset advances only when a page actually arrived.
                        pageStart += PAGE_SIZE;
                        mAdapter.addData(bean.data.list);
                        mAdapter.loadMoreComplete();
                        if (mAdapter.getData().size() >= bean.data.total)
                            mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            } else {
                // The refresh is finished, so load-more pages are accepted again.
                refresh = false;
                mSrlRefresh.close();
                if (bean.data == null) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mImgError.setImageResource(R.drawable.zanwusuju);
                    mTvError.setText("暂无数据");
                } else {
                    List<WorkItemBean.DataBean.ListBean> mDatas;

                    // An empty result still builds the adapter with an empty list, so later
                    // refreshes can reuse it.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        mLlNull.setVisibility(View.VISIBLE);
                        mImgError.setImageResource(R.drawable.zanwusuju);
                        mTvError.setText("暂无数据");
                        mDatas = new ArrayList<>();
                    } else {
                        mLlNull.setVisibility(View.GONE);
                        mDatas = bean.data.list;
                    }
                    pageStart += PAGE_SIZE;
                    if (first) {
                        first = false;
                        mAdapter = new FindJobMessageAdapter(getContext(), mDatas);
                        mRvList.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(this);
                        // Registering against the RecyclerView lets the adapter call
                        // onLoadMoreRequested near the end of the list.
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.setNewData(bean.data.list);
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    }
                    // When the first page already covers the total, load more is ended at once.
                    if (mAdapter.getData().size() >= bean.data.total)
                        mAdapter.loadMoreEnd();
                }
            }
        } else {
            LogUtils.showToast(getContext(), bean.message);
            if (more) {
                // A failed page marks load more as failed; a failed refresh only stops the spinner
                // and keeps the old rows.
                mAdapter.loadMoreFail();
            } else {
                refresh = false;
                mSrlRefresh.close();
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        if (getContext() == null || getActivity() == null) return;
        // Only the current list request drives the error UI. A failed industry request just shows
        // a toast and leaves mWorkType null, so the next tap retries.
        if (requestType.equals(identifier)) {
            LogUtils.showToast(getActivity(), "请检查网络");
            error(identifier);
        } else {
            LogUtils.showToast(getActivity(), "请检查网络");
        }
    }

    private void error(String identifier) {
        // Load-more failures keep the list, while refresh failures show the network-error panel
        // and stop the spinner.
        if (identifier.endsWith("more")) {
            mAdapter.loadMoreFail();
        } else {
            mLlNull.setVisibility(View.VISIBLE);
            mImgError.setImageResource(R.drawable.wangluocucuo);
            mTvError.setText("网络错误");
            mSrlRefresh.close();
        }
    }

    /**
     * Picker option: name is shown in the wheel through getPickerViewText and code is the filter
     * value; both default to empty strings.
     */
    private class SelectBean implements IPickerViewData {
        public String name = "";
        public String code = "";


        @Override
        public String getPickerViewText() {
            return name;
        }
    }

}
