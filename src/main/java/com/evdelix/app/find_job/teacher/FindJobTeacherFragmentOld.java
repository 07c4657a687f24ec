/*
 * Shows a paged, filterable teacher list for the county chosen in the hosting FindJobActivity.
 * onViewCreated builds two fixed option lists, starts the first page load and requests the skill
 * types. Three pickers set the skill, isApprove and isProcess filters, and each choice reloads
 * from offset zero. Responses arrive in onSuccess or onError and are matched by identifier:
 * requestCode1 for skill types, and requestType for the latest list request, where a "more" suffix
 * marks a next-page load. The adapter is built on the first successful refresh and reused
 * afterwards. pageStart and refresh track paging and block load-more pages while a reload is
 * pending.
 */
package com.evdelix.app.find_job.teacher;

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
import com.evdelix.app.find_job.modle.TeacherItemBean;
import com.evdelix.app.find_job.modle.TeacherTypeBean;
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

public class FindJobTeacherFragmentOld extends OldBaseFragment implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_work)
    TextView mTvWork;

    /**
     * True from the moment refresh() sends a page-zero request until its response is handled.
     * Load-more pages that arrive in that window are dropped.
     */
    private boolean refresh;
    /**
     * Both the page size sent to the server and the step added to pageStart after each accepted
     * page, giving offsets 0, 6, 12 and so on.
     */
    private int PAGE_SIZE = 6;
    /**
     * Offset sent with every list request; reset to 0 by refresh() and advanced only in success().
     */
    private int pageStart = 0;
    /**
     * Identifier for the skill-type request; it never collides with requestType, which always ends
     * in a millisecond timestamp or "more".
     */
    private final String requestCode1 = "1";
    /**
     * The adapter is created only on the first successful refresh; later refreshes replace its
     * data.
     */
    private boolean first = true;
    private RequestHelper requestHelper;
    private FindJobTeacherAdapter mAdapter;
    private String mCountyCode;
    private ArrayList<SelectBean> mFabuType;
    private ArrayList<SelectBean> mXinZiType;
    private ArrayList<SelectBean> mWorkType;
    /**
     * Identifier of the most recent list request; onSuccess ignores list responses with any other
     * identifier. For example, skill "", isApprove "1" and isProcess "" at millis 5000 give
     * "15000", and a load-more at that time gives "15000more".
     */
    private String requestType;
    /**
     * An empty string means no filter; each picker's first option has an empty code, so choosing
     * it clears that filter.
     */
    private String skill = "";
    private String isApprove = "";
    private String isProcess = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_job_message;
    }

    @Override
    protected void onViewCreated() {
        mFabuType = new ArrayList<>();
        // The first entry has no code and keeps the default empty string, so picking it clears the
        // isApprove filter.
        SelectBean selectBean = new SelectBean();
        selectBean.name = "是否认证";
        mFabuType.add(selectBean);
        selectBean = new SelectBean();
        selectBean.name = "否";
        selectBean.code = "0";
        mFabuType.add(selectBean);
        selectBean = new SelectBean();
        selectBean.name = "是";
        selectBean.code = "1";
        mFabuType.add(selectBean);

        mXinZiType = new ArrayList<>();
        selectBean = new SelectBean();
        selectBean.name = "是否带队";
        mXinZiType.add(selectBean);
        selectBean = new SelectBean();
        selectBean.name = "否";
        selectBean.code = "0";
        mXinZiType.add(selectBean);
        selectBean = new SelectBean();
        selectBean.name = "是";
        selectBean.code = "1";
        mXinZiType.add(selectBean);

        // The cast assumes the host is always FindJobActivity; the county code is read from it
        // again on each reload.
        FindJobActivity activity = (FindJobActivity) this.getActivity();
        mCountyCode = activity.mCountyCode;
        requestHelper = new RequestHelper(this);
        mSrlRefresh.setDefaultColors();
        // refresh() does not show the spinner itself, so callers switch it on first.
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Skill types are requested once here; tapping ll_work retries while mWorkType is still
        // null.
        getWorkType();
    }

    private void getWorkType() {
        requestHelper.queryAllForApp(requestCode1);
    }

    private void refresh() {
        // Load-more is disabled so a scroll during the reload cannot send a next-page request with
        // the reset offset. success() switches it back on.
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(false);
        refresh = true;
        pageStart = 0;
        long millis = System.currentTimeMillis();
        String currentTime = formatTime(millis, "yyyy-MM-dd HH:mm:ss");
        // The timestamp makes each identifier unique, so a response to an earlier request no
        // longer matches requestType.
        requestType = skill+isApprove+isProcess + millis;
        String requestCode = requestType;
        requestHelper.selectMasterInfoByCondition(skill, isApprove, isProcess, mCountyCode, pageStart + "", PAGE_SIZE + "", currentTime, requestCode);
    }


    @Override
    public void onLoadMoreRequested() {

        long millis = System.currentTimeMillis();
        String currentTime = formatTime(millis, "yyyy-MM-dd HH:mm:ss");

        requestType = skill+isApprove+isProcess + millis+"more";
        String requestCode = requestType;
        requestHelper.selectMasterInfoByCondition(skill, isApprove, isProcess, mCountyCode, pageStart + "", PAGE_SIZE + "", currentTime, requestCode);

    }


    /**
     * Returns an empty string if formatting throws. A new SimpleDateFormat is built on each call,
     * using the default locale and time zone.
     */
    public String formatTime(long releaseTime, String pattern) {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            time = format.format(releaseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Shows the spinner, stores the county and reloads from offset zero; called when a filter
     * changes and when the fragment becomes visible again.
     */
    public void resetData(String countyCode) {
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setClose(false);
        this.mCountyCode = countyCode;
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FindJobActivity activity = (FindJobActivity) this.getActivity();
            resetData(activity.mCountyCode);
        }
    }

    @OnClick({R.id.ll_type, R.id.ll_time, R.id.ll_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                ShowPickerView(mFabuType, "发布类型", 1);
                break;
            case R.id.ll_time:
                ShowPickerView(mXinZiType, "薪资类型", 2);
                break;
            case R.id.ll_work:
                // The type request is asynchronous, so the check below still finds null and tells
                // the user to try again later.
                if (mWorkType == null)
                    getWorkType();
                else
                    ShowPickerView(mWorkType, "选择工种", 0);
                if (mWorkType == null) {
                    LogUtils.showToast(getContext(), "正在初始化，请稍后再试");
                }
                break;
        }
    }

    /**
     * Builds a new single-column picker on every call. type chooses which filter the pick sets: 0
     * for skill, 1 for isApprove, 2 for isProcess. Any pick updates the label, stores the option's
     * code and reloads the list.
     */
    private void ShowPickerView(List<SelectBean> options1Items, String conter, int type) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String text = options1Items.get(options1).getPickerViewText();

                // For example, with type 1, picking index 2 of mFabuType sets isApprove to "1",
                // while picking index 0 sets it back to "".
                switch (type) {
                    case 0:
                        mTvWork.setText(text);
                        skill = options1Items.get(options1).code;
                        break;
                    case 1:
                        mTvType.setText(text);
                        isApprove = options1Items.get(options1).code;
                        break;
                    case 2:
                        mTvTime.setText(text);
                        isProcess = options1Items.get(options1).code;
                        break;
                }
                resetData((((FindJobActivity) getActivity()).mCountyCode));
            }
        })
                .setTitleText(conter)
                .setDividerColor(0x44444444)
                .setTextColorCenter(0xFF2B2B2B) //设置选中项文字颜色
                .setCancelColor(0xFFB1B1B4)
                .setSubmitColor(0xFF4AB17A)
                .setBgColor(0XFFffffff)
                .setTitleBgColor(0XFFffffff)
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.showToast(getContext(), ((TeacherItemBean.DataBean.ListBean) mAdapter.getData().get(position)).realName);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Responses can arrive after the fragment is detached; in that case there is no context
        // for views or toasts, so the response is dropped.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        try {
            if (identifier.equals(requestCode1)) {
                Gson gson = new Gson();
                TeacherTypeBean typeBean = gson.fromJson(result, TeacherTypeBean.class);
                if (typeBean.success) {
                    if (typeBean.data != null) {
                        // The list is rebuilt on each success, with an empty-code header option
                        // first.
                        mWorkType = new ArrayList<>();
                        SelectBean selectBean = new SelectBean();
                        selectBean.name = "工种";
                        mWorkType.add(selectBean);
                        for (TeacherTypeBean.DataBean datum : typeBean.data) {
                            selectBean = new SelectBean();
                            selectBean.name = datum.skillName;
                            selectBean.code = datum.skillCode;
                            mWorkType.add(selectBean);
                        }
                    }
                } else {
                    LogUtils.showToast(getContext(), typeBean.message);
                }

            } else if (identifier.equals(requestType)) {
                // Only the newest list request reaches success(); the "more" suffix tells a
                // next-page response apart from a refresh.
                success(result, identifier.endsWith("more"));
            }

        } catch (Exception e) {
            // A parse failure or any other exception in handling is shown through the same error
            // path as a network failure.
            e.printStackTrace();
            error(identifier);
        }

    }

    /**
     * Parses one list response. A next-page response appends rows and advances pageStart. A
     * refresh response closes the spinner, shows or hides the empty state, and then creates the
     * adapter or replaces its data.
     */
    private void success(String result, boolean more) {
        Gson gson = new Gson();
        TeacherItemBean itemBean = gson.fromJson(result, TeacherItemBean.class);
        if (itemBean.success) {
            if (more) {
                // A refresh is still pending, so this page is dropped rather than appended to data
                // that is about to be replaced.
                if (refresh)
                    return;
                if (itemBean.data == null || itemBean.data.list == null) {
                    mAdapter.loadMoreEnd();
                } else {
                    // For example, after a refresh pageStart is 6; this page was requested at
                    // offset 6 and moves pageStart to 12.
                    pageStart += PAGE_SIZE;
                    mAdapter.addData(itemBean.data.list);
                    mAdapter.loadMoreComplete();
                    // For example, with total 14, pages of 6, 6 and 2 rows bring the count to 14,
                    // and loading more stops.
                    if (mAdapter.getData().size() >= itemBean.data.total) {
                        mAdapter.loadMoreEnd();
                    }
                }
            } else {
                // Clearing the flag lets later load-more pages be accepted again.
                refresh = false;
                mSrlRefresh.close();

                // This return leaves the adapter untouched, so rows from the previous load stay in
                // place behind the empty-state view.
                if (itemBean.data == null) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mImgError.setImageResource(R.drawable.zanwusuju);
                    mTvError.setText("暂无数据");
                    return;
                }
                List<TeacherItemBean.DataBean.ListBean> list;
                if (itemBean.data.list == null || itemBean.data.list.size() == 0) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mImgError.setImageResource(R.drawable.zanwusuju);
                    mTvError.setText("暂无数据");
                    // An empty list gives the adapter a non-null data source if this is its first
                    // creation.
                    list = new ArrayList<>();
                } else {
                    mLlNull.setVisibility(View.GONE);
                    list = itemBean.data.list;
                }
                // Advances even when the page is empty, so the next page starts at PAGE_SIZE.
                pageStart += PAGE_SIZE;

                if (first) {
                    first = false;
                    mAdapter = new FindJobTeacherAdapter(getContext(), list);
                    mRvList.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(this);
                    mAdapter.setOnLoadMoreListener(this, mRvList);
                } else {
                    // Re-enables the load-more that refresh() switched off, then replaces all rows
                    // with the new page.
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.setNewData(itemBean.data.list);
                    mAdapter.setOnLoadMoreListener(this, mRvList);
                }
                // For example, with total 4 and 4 rows shown, loading more ends right away.
                if (mAdapter.getData().size() >= itemBean.data.total) {
                    mAdapter.loadMoreEnd();
                }
            }
        } else {
            // A failed page is marked as failed so the adapter can offer a retry. A failed refresh
            // only closes the spinner and keeps the rows already shown.
            LogUtils.showToast(getContext(), itemBean.message);
            if (more) {
                mAdapter.loadMoreFail();
            } else {
                refresh = false;
                mSrlRefresh.close();
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // Every network error shows a toast, but only the latest list request changes the list's
        // state.
        if (requestType.equals(identifier)) {
            LogUtils.showToast(getActivity(), "请检查网络");
            error(identifier);
        } else {
            LogUtils.showToast(getActivity(), "请检查网络");
        }

    }

    /**
     * Marks a failed next page as failed. Otherwise it shows the network-error empty state and
     * closes the spinner.
     */
    private void error(String identifier) {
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
     * One picker option. getPickerViewText supplies the label, and code is the filter value sent
     * to the server, where an empty string means no filter.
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
