/*
 * Shows one tab of the find-mate "me" section as a two-column paged grid: when the "type" argument
 * is 1 it lists followed entries through MeItemFollowAdapter, otherwise the user's own releases
 * through MeItemReleaseAdapter. Every request goes through RequestHelper with a response code
 * string ("1", "1more", "cancel", "del" and so on), and onSuccess and onError route the reply by
 * that code. A refresh resets paging and sets the refresh flag; a first-page reply creates or
 * resets the adapter, and load-more replies append only while that flag is clear. When the server
 * reports an expired session, the fragment logs in again from stored credentials and then
 * refreshes with the new token.
 */
package com.evdelix.app.find_mate.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_mate.FindMateActivity;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;
import com.evdelix.app.find_mate.model.MeFollowBean;
import com.evdelix.app.find_mate.model.MeReleaseBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.view.DisplayUtil;
import com.evdelix.app.video.view.SpacesItemDecoration;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Implements the HTTP callback, the adapter load-more listener and the item child-click listener,
 * so network results, paging and item actions all come back to this one instance.
 */
public class FindMateMeItemFragmet extends OldBaseFragment implements OkHttpHelper.HttpCallBack,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.tv_error)
    TextView mTvError;
    /**
     * Also forms the request code: type 2 sends "2" for a first page and "2more" for a following
     * page.
     */
    private int mType;     //1 关注列表，其余为我的发布列表
    /**
     * Only the adapter that matches mType is ever created; the other stays null, and
     * onItemChildClick relies on that to tell the lists apart.
     */
    private MeItemReleaseAdapter mAdapter;
    private MeItemFollowAdapter mAdapter2;
    private int PAGE_SIZE = 6;
    /**
     * Sent as the start argument and advanced by PAGE_SIZE after each successful page, so it goes
     * 0, 6, 12.
     */
    private int pageStart = 0;
    /**
     * Stays true until the first successful first-page reply builds the adapter; later refreshes
     * reuse that adapter through setNewData.
     */
    private boolean first = true;
    private String mToken = "";
    private ProgressDialog mProgress;
    /**
     * True from a refresh call until its first-page reply is handled; load-more replies in that
     * window are dropped and item clicks are ignored.
     */
    private boolean refresh;
    private RequestHelper requestHelper;
    /**
     * Code of the latest list request; list replies are handled only when their code equals it, so
     * a "1more" reply that arrives after a refresh has reset this to "1" is ignored.
     */
    private String requestType;
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_mate_me_item;
    }

    @Override
    protected void onViewCreated() {
        // This preference file holds the token, the stored login credentials and the default area
        // values that onSuccess reads and writes.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Activity.MODE_PRIVATE);
        Bundle arguments = getArguments();
        if(arguments!=null) {
            mType = arguments.getInt("type");
        }
        // The host activity must be a FindMateActivity; the token copied here is compared again in
        // reaSetData.
        mToken = ((FindMateActivity) getActivity()).mToken;
        requestHelper = new RequestHelper(this);
        mSrlRefresh.setDefaultColors();
        // The spinner is turned on before the first request so the initial load shows progress.
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Passing true loads the first page without asking the parent fragment to reload as well.
        refresh(true);
        initRecycleView();
    }

    private void refresh() {
        refresh(false);
    }

    /**
     * Turns off load-more on the current adapter so a scroll cannot request a page during the
     * reload. Unless b is true it also asks the parent fragment to reload with the current token.
     * It then resets paging and requests the first page under the code mType, for example "1".
     */
    private void refresh(boolean b) {
        if(1==mType){     //关注列表使用adapter2
            if (mAdapter2 != null) {
                mAdapter2.setEnableLoadMore(false);
            }
        }else {
            if (mAdapter != null) {
                mAdapter.setEnableLoadMore(false);
            }
        }
        if(!b) {
            // The cast requires this fragment to be nested inside a FindMateMeFragment.
            FindMateMeFragment findMateMeFragment = (FindMateMeFragment) getParentFragment();
            findMateMeFragment.request(mToken);
        }
        refresh = true;
        pageStart = 0;
        requestType = mType+"";
        String requestCode = requestType;
        if(1==mType){//请求关注列表
            requestHelper.attetionSingle(mToken,pageStart+"",PAGE_SIZE+"",requestCode);
        }else{//其余请求
            requestHelper.mySingleByCondition(mToken,pageStart+"",PAGE_SIZE+"",requestCode);
        }
    }

    private void initRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRvList.setLayoutManager(layoutManager);
        // 5dp converted to pixels is passed as both spacing values of the decoration.
        int space = DisplayUtil.dip2px(getContext(), 5f);
        mRvList.addItemDecoration(new SpacesItemDecoration(space,space));
    }


    //刷新fragment数据
    public void reaSetData(boolean b) {
        // Reloads only when the activity's token differs from the one last used, or when b forces
        // it; b is passed on, so a forced reload does not ask the parent to reload.
        String token = ((FindMateActivity) getActivity()).mToken;
        if(!token.equals(mToken)||b) {
            mSrlRefresh.setRefreshing(true);
            mSrlRefresh.setClose(false);
            mToken = token;
            refresh(b);
        }
    }

    /**
     * Accepts only replies whose code is the current list code, a login code, "cancel" or "del".
     * An errors[0].code of "302" triggers a new login; a top-level code of "405" shows the server
     * message with a button that leads back to login; a login reply stores the new token and
     * refreshes; cancel and delete replies close the progress dialog and refresh on success;
     * anything else is a page of list data.
     */
    @Override
    public void onSuccess(Request request, String responseCode, String result) {
        SharedPreferences.Editor edite = sharedPreferences.edit();
        // Replies that arrive after the fragment has been detached from its activity are skipped.
        if (getContext() != null && getActivity() != null && (requestType.equals(responseCode) || "login".equals(responseCode)
                || "wechat_login".equals(responseCode)
                || requestCode1.equals(responseCode) || requestCode2.equals(responseCode))) {
            if (result != null) {
                com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(result);
                String code1 = dataJson.getString("code");
                    // This branch needs hasError to be present and errors to be non-empty, and
                    // only the code of the first error is checked.
                    if (dataJson.getString("hasError") != null && dataJson.getJSONArray("errors") != null && !dataJson.getJSONArray("errors").isEmpty()
                            && "302".equals(dataJson.getJSONArray("errors").getJSONObject(0).getString("code"))) {
                        //登录失效，重新登录
                        DeviceUtil deviceUtil = new DeviceUtil(getContext());
                        String deviceToken = deviceUtil.getUniqueCode();
                        String name = sharedPreferences.getString("loginUser", "");
                        String open_id = sharedPreferences.getString("open_id", "");
                        String password = sharedPreferences.getString("password", "");
                        // A stored name and password are tried first, then the WeChat open_id;
                        // when neither is stored, no login is sent and the list is left unchanged.
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                            requestHelper.login(deviceToken, name, password,"2");
                        } else if (!TextUtils.isEmpty(open_id)) {
                            requestHelper.wechatLogin(deviceToken, open_id,"2");
                        }
                    } else if (code1 != null && code1.equals("405")) {
                        String msg = dataJson.getString("message");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(msg);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Opens the login screen, finishes the host activity and clears
                                // every preference, then writes back the default area name and
                                // code so only those two survive.
                                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                                intent.putExtra("activity", 1004);
                                startActivity(intent);
                                getActivity().finish();
                                edite.clear();
                                edite.putString("ads_name", "遂昌县");     //默认遂昌
                                edite.putString("ads_code", "331123");
                                edite.commit();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                    } else if ("login".equals(responseCode) || "wechat_login".equals(responseCode)) {
                        String data = dataJson.getString("data");
                        edite.putString("token", data);
                        edite.commit();
                        // The new token is written to the preferences, this fragment and the
                        // activity, so a later reaSetData sees no change; refresh() then also
                        // reloads the parent.
                        mToken = data;
                        ((FindMateActivity) getActivity()).mToken = data;
                        refresh();
                    } else {
                        try {
                            if(requestCode1.equals(responseCode)||requestCode2.equals(responseCode)) {     //取消关注、删除请求
                                // Dismisses the progress dialog that showCancelDialog opened
                                // before sending the request.
                                closeLoading();
                                Gson gson = new Gson();
                                DelAndCancelBean cancelBean = gson.fromJson(result, DelAndCancelBean.class);
                                if (cancelBean.success) {     //刷新
                                    mSrlRefresh.setRefreshing(true);
                                    mSrlRefresh.setClose(false);
                                    refresh();
                                } else {
                                    LogUtils.showToast(getContext(), cancelBean.message);
                                }
                            }else {
                                if(1==mType) {     //关注列表
                                    // A code ending in "more" marks a load-more page, for example
                                    // "1more"; a plain "1" is a first page.
                                    success2(result, responseCode.endsWith("more"));
                                }else {
                                    success(result, responseCode.endsWith("more"));
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or UI exception is shown as a failure for that code: a
                            // failed load-more, or the network error view.
                            e.printStackTrace();
                            error(responseCode);
                        }
                    }
            }
        }

    }

    /**
     * For a load-more reply, data is appended only when no refresh is pending, and paging ends
     * once the adapter holds total items: with a total of 14, pages of 6 and 6 give 12, and the
     * third page reaches 14 and ends. A first-page reply clears the refresh flag, closes the
     * spinner, shows the empty view when there are no items, and builds or resets the adapter. A
     * failed reply shows the message, then fails the load-more or just stops refreshing.
     */
    private void success2(String result, boolean b) {     //关注列表
        Gson gson = new Gson();
        MeFollowBean meFollowBean = gson.fromJson(result, MeFollowBean.class);
        if (meFollowBean.success) {
            if (b) {
                if (!refresh) {
                    if (meFollowBean.data != null && meFollowBean.data.list != null) {
                        pageStart = pageStart + PAGE_SIZE;
                        mAdapter2.addData(meFollowBean.data.list);
                        mAdapter2.loadMoreComplete();
                        if (mAdapter2.getData().size() >= meFollowBean.data.total) {
                            mAdapter2.loadMoreEnd();
                        }
                    } else {
                        mAdapter2.loadMoreEnd();
                    }
                }
            } else {
                refresh = false;
                mSrlRefresh.close();
                // With no data object, no adapter is created or updated.
                if (meFollowBean.data == null) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mImgError.setImageResource(R.drawable.zanwusuju);
                    mTvError.setText("暂无数据");
                } else {
                    List<MeFollowBean.DataBean.ListBean> list = new ArrayList<>();
                    if (meFollowBean.data.list != null && meFollowBean.data.list.size() != 0) {
                        mLlNull.setVisibility(View.GONE);
                        list = meFollowBean.data.list;
                    } else {
                        mLlNull.setVisibility(View.VISIBLE);
                        mImgError.setImageResource(R.drawable.zanwusuju);
                        mTvError.setText("暂无数据");
                    }
                    // pageStart advances even when the page is empty, so the next load-more starts
                    // at PAGE_SIZE.
                    pageStart = pageStart + PAGE_SIZE;
                    if (first) {
                        first = false;
                        // Listeners are registered only when the adapter is built; list is an
                        // empty ArrayList when the reply has no items.
                        mAdapter2 = new MeItemFollowAdapter(getContext(), list);
                        mRvList.setAdapter(mAdapter2);
                        mAdapter2.setOnItemChildClickListener(this);
                        mAdapter2.setOnLoadMoreListener(this, mRvList);
                    } else {
                        // Turns load-more back on, since refresh() turned it off before the
                        // request.
                        mAdapter2.setEnableLoadMore(true);//允许加载
                        mAdapter2.setNewData(meFollowBean.data.list);
                        mAdapter2.setOnLoadMoreListener(this, mRvList);
                    }
                    if (mAdapter2.getData().size() >= meFollowBean.data.total) {
                        mAdapter2.loadMoreEnd();
                    }
                }
            }
        } else {
            LogUtils.showToast(getContext(), meFollowBean.message);
            if (b) {
                mAdapter2.loadMoreFail();
            } else {
                refresh = false;
                mSrlRefresh.close();
            }
        }
    }

    /**
     * Follows the same paging and empty-view rules as success2, but reads MeReleaseBean, whose
     * list items hold their fields directly instead of under t.
     */
    private void success(String result, boolean b) {     //发布列表，与关注列表的数据结构不同
        Gson gson = new Gson();
        MeReleaseBean meReleaseBean = gson.fromJson(result, MeReleaseBean.class);
        if (meReleaseBean.success) {
            if (b) {
                if (!refresh) {
                    if (meReleaseBean.data != null && meReleaseBean.data.list != null) {
                        pageStart = pageStart + PAGE_SIZE;
                        mAdapter.addData(meReleaseBean.data.list);
                        mAdapter.loadMoreComplete();
                        if (mAdapter.getData().size() >= meReleaseBean.data.total) {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            } else {
                refresh = false;
                mSrlRefresh.close();
                if (meReleaseBean.data == null) {
                    mLlNull.setVisibility(View.VISIBLE);
                    mImgError.setImageResource(R.drawable.zanwusuju);
                    mTvError.setText("暂无数据");
                } else {
                    List<MeReleaseBean.DataBean.ListBean> list = new ArrayList<>();
                    if (meReleaseBean.data.list != null && meReleaseBean.data.list.size() != 0) {
                        mLlNull.setVisibility(View.GONE);
                        list = meReleaseBean.data.list;
                    } else {
                        mLlNull.setVisibility(View.VISIBLE);
                        mImgError.setImageResource(R.drawable.zanwusuju);
                        mTvError.setText("暂无数据");
                    }
                    pageStart = pageStart + PAGE_SIZE;
                    if (first) {
                        first = false;
                        mAdapter = new MeItemReleaseAdapter(getContext(), list);
                        mRvList.setAdapter(mAdapter);
                        mAdapter.setOnItemChildClickListener(this);
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    } else {
                        mAdapter.setEnableLoadMore(true);//允许加载
                        mAdapter.setNewData(meReleaseBean.data.list);
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    }
                    // After a first page, a total no larger than the rows just shown (for example
                    // 4 items with a total of 4) ends paging at once.
                    if (mAdapter.getData().size() >= meReleaseBean.data.total) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else {
            LogUtils.showToast(getContext(), meReleaseBean.message);
            if (b) {
                mAdapter.loadMoreFail();
            } else {
                refresh = false;
                mSrlRefresh.close();
            }
        }
    }

    /**
     * For a "cancel" or "del" code it only closes the progress dialog; only the current list code
     * shows the network toast and runs error.
     */
    @Override
    public void onError(Request request, String responseCode, IOException e) {
        if (getContext() != null && getActivity() != null) {
            if (requestCode1.equals(responseCode) || requestCode2.equals(responseCode)) {
                closeLoading();
            }
            if (requestType.equals(responseCode)) {
                LogUtils.showToast(getActivity(), "请检查网络");
                error(responseCode);
            }
        }
    }

    /**
     * Codes for the unfollow and delete requests; they never match a list code, so onSuccess
     * handles them separately.
     */
    private final String requestCode1 = "cancel", requestCode2 = "del";

    /**
     * A load-more code marks the adapter's load as failed so it can be retried; any other code
     * shows the network error view and stops the spinner.
     */
    private void error(String responseCode) {
        if (responseCode.endsWith("more")) {
            if(1==mType){
                mAdapter2.loadMoreFail();
            }else {
                mAdapter.loadMoreFail();
            }
        } else {
            mLlNull.setVisibility(View.VISIBLE);
            mImgError.setImageResource(R.drawable.wangluocucuo);
            mTvError.setText("网络错误");
            mSrlRefresh.close();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the same endpoint as refresh, starting from the pageStart left by the last success,
        // with the code mType plus "more", for example "2more".
        requestType = mType + "more";
        String requestCode = requestType;
        if(1==mType){//请求关注列表
            requestHelper.attetionSingle(mToken,pageStart+"",PAGE_SIZE+"",requestCode);
        }else{//其余请求
            requestHelper.mySingleByCondition(mToken,pageStart+"",PAGE_SIZE+"",requestCode);
        }
    }

    /**
     * Tapping the image shows the item's singleCode, taken from the follow adapter when the
     * release adapter is null. The edit target shows the release item's singleCode, and the delete
     * and unfollow targets open the confirmation dialog.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!refresh) {     //刷新期间不响应点击
            switch (view.getId()) {
                case R.id.img_body:
                    if(mAdapter==null) {     //关注
                        LogUtils.showToast(getContext(), mAdapter2.getData().get(position).t.singleCode);
                    }else {
                        LogUtils.showToast(getContext(), mAdapter.getData().get(position).singleCode);
                    }
                    break;
                case R.id.ll_chage:     //编辑
                    LogUtils.showToast(getContext(), mAdapter.getData().get(position).singleCode);
                    break;
                case R.id.ll_del:
                    showCancelDialog(true, position);     //删除
                    break;
                case R.id.ll_follow:
                    showCancelDialog(false, position);     //取消关注
                    break;
            }
        }
    }

    /**
     * b true asks to delete a release, false to unfollow. Both buttons close the dialog, but only
     * the right one shows progress and sends the request for the item at position; the reply comes
     * back under "del" or "cancel".
     */
    private void showCancelDialog(boolean b, int position) {
        final android.support.v7.app.AlertDialog dialog1 = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
        View showView = View.inflate(getContext(), R.layout.dialog_custom, null);
        ((TextView) showView.findViewById(R.id.tv_title_dialog)).setText("提示");
        TextView tv = (TextView) showView.findViewById(R.id.tv_dailog_content);
        tv.setText(b ? "您确定要删除吗？" : "您确定要取消关注吗？");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_right:
                        showLoading();
                        if (b) {     //删除、取消关注
                            delFaBu(mAdapter.getData().get(position).singleCode);
                        } else {
                            cancelFollow(mAdapter2.getData().get(position).t.singleCode);
                        }
                        break;
                }
                dialog1.dismiss();
            }
        };

        View tv_dialog_left = showView.findViewById(R.id.tv_dialog_left);
        tv_dialog_left.setOnClickListener(clickListener);
        View tv_dialog_right = showView.findViewById(R.id.tv_dialog_right);
        tv_dialog_right.setOnClickListener(clickListener);

        dialog1.setView(showView);
        // A ColorDrawable with no color is transparent, so the custom layout's own background
        // shows.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        // The window is set to 260dp wide, converted to pixels, and wraps its content in height.
        dialog1.getWindow().setLayout(DisplayUtil.dip2px(getContext(), 260), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The dialog cannot be cancelled, so it stays until closeLoading runs after the reply or error
     * for "cancel" or "del". Each call creates a new dialog and replaces mProgress.
     */
    private void showLoading() {
        mProgress = new ProgressDialog(getContext());
        mProgress.setTitle("加载中...");
        mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgress.setIndeterminate(false);
        mProgress.setCancelable(false);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.show();
    }

    private void closeLoading() {
        // The null check covers a reply that arrives before any dialog has been created.
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    private void cancelFollow(String singleCode) {
        // Unfollows the given entry; the reply is routed by requestCode1.
        requestHelper.deleteAttention(mToken, singleCode, requestCode1);
    }

    private void delFaBu(String singleCode) {
        // Deletes the given release; the reply is routed by requestCode2.
        requestHelper.deleteSingle(mToken, singleCode, requestCode2);
    }

}
