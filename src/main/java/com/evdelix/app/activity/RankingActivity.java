/*
 * Leaderboard screen. initView requests the ranking data and shows a loading dialog. A
 * "ranking_list" reply fills the header from the user's own entry (first item of listMy) and the
 * list from listRank, and puts the top entry on the cover. Likes can be toggled from the header
 * heart (onClick) or from a row heart (childClickListener). Both paths change the local counts at
 * once, then send updateFollow. The user's own row is found by comparing each row's rank with
 * rankNum, and totalInt holds the user's own like count for both paths.
 */
package com.evdelix.app.activity;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.RankingAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.RankingBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MoneyShowStyleUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 排行榜页面
 */
public class RankingActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private String TAG = "Personal";
    private String mTag = "RankingActivity-->";
    private RequestHelper requestHelper;
    private boolean isLove = false;  //判断有没有点过喜欢
    /**
     * Cleared by any row child tap and set back only when an "update_follow" reply arrives (code
     * "200" or "500") or its request fails; the header heart in onClick does not check it.
     */
    private boolean clickable = true;  //防止爱心被连续快速点击
    private CscDialogLoading cscDialogLoading;       //加载中...
    private SharedPreferences sharedPreferences;

    /**
     * rankNum is the user's own rank as text, used to find the user's own row in the list.
     * totalInt is the numeric form of the user's own like total, and both header and row toggles
     * change it.
     */
    private String token, userId, rankNum, totalFollow;
    private List<RankingBean> rankingList;
    private int totalInt;
    private RankingBean myRanking;
    private RankingAdapter rankingAdapter;


    @BindView(R.id.img_header_per)
    CircleImageView img_header_per;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.loveNum)
    TextView loveNum;
    @BindView(R.id.rv_rankingList)
    RecyclerView rv_rankingList;
    @BindView(R.id.img_header_first)
    CircleImageView img_header_first;
    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.me)
    LinearLayout me;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {

        //向后台请求排行榜数据
        requestHelper = new RequestHelper(this);
        // Placeholder until the "ranking_list" reply replaces it with the user's own entry.
        myRanking = new RankingBean();
        //获取本地token
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        requestHelper.getRankingListData(token);

        // onClick walks this list to find and update the user's own row after a header tap.
        rankingList = new ArrayList<>();  //排行榜列表存储
        //实例化RecyclerView及其Adapter，并给Item的子视图加点击事件
        rankingAdapter = new RankingAdapter(R.layout.ranking_item, rankingList, this);//列表适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);         //线性排列盒子
        rv_rankingList.setLayoutManager(linearLayoutManager);
        rv_rankingList.setAdapter(rankingAdapter);                                       //为列表赋予适配器
        //绑定item子view点击事件
        rankingAdapter.setOnItemChildClickListener(childClickListener);

        // Dismissed on a successful "ranking_list" reply, on any "500" reply, on a "ranking_list"
        // network error, or in onDestroy.
        cscDialogLoading = new CscDialogLoading(this);
        cscDialogLoading.show();                    //加载中动画弹窗
    }

    @Override
    protected void initData() {

    }

    //item的子view点击事件监听
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.i(TAG, mTag + "item点击事件");
            if(clickable) {     //防止点击多次
                clickable = false;
                switch (view.getId()) {
                    case R.id.ll_love:
                        RankingBean bean = (RankingBean) adapter.getItem(position);
                        String fllow = bean.getTotalFollow();
                        // The row's total must be numeric; parseInt throws NumberFormatException
                        // otherwise, and nothing here catches it.
                        int flw = Integer.parseInt(fllow);//获取当前页面position的 点赞数
                        // Example: a row with todayFollow "1" and totalFollow "12" becomes "0" and
                        // "11", and updateFollow is sent with "0"; an unliked row with "12"
                        // becomes "1" and "13".
                        if ("1".equals(bean.getTodayFollow())) {        //列表项今日已点赞，点击后取消点赞
                            bean.setTodayFollow("0");
                            bean.setTotalFollow("" + (flw - 1));
                            requestHelper.updateFollow(token, bean.getUserId(), "0");
                            // When the tapped row is the user's own, totalInt, myRanking and the
                            // header heart are changed to match, keeping header and list in step.
                            if (bean.getRank().equals(rankNum)) {       //若该变动项为自己，则自己的点赞数相应变动
                                totalInt--;
                                myRanking.setTotalFollow("" + totalInt);
                                myRanking.setTodayFollow("0");
                                iv_love.setImageResource(R.drawable.grayxin);
                                loveNum.setText("" + totalInt);
                            }
                        } else {
                            //列表项今日未点赞，点击后点赞
                            bean.setTodayFollow("1");
                            bean.setTotalFollow("" + (flw + 1));
                            requestHelper.updateFollow(token, bean.getUserId(), "1");
                            if (bean.getRank().equals(rankNum)) {       //若该变动项为自己，则自己的点赞数相应变动
                                totalInt++;
                                myRanking.setTotalFollow("" + totalInt);
                                myRanking.setTodayFollow("1");
                                iv_love.setImageResource(R.drawable.redin);
                                loveNum.setText("" + totalInt);
                            }
                        }
                        // Only the tapped row is redrawn.
                        adapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }

        }
    };



    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "onSuccess()" + identifier + ",,," + result);
        try {
            if (null != request) {
                // fastjson reads the response envelope, while Gson turns the nested list strings
                // into RankingBean objects.
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    if ("ranking_list".equals(identifier)) {             //排行榜视图填充
                        JSONObject data = jsonObject.getJSONObject("data");
                        String myList = data.getString("listMy");              //我的列表
                        String listRank = data.getString("listRank");          //排行榜列表
                        Gson gson = new Gson();
                        // Only the first element of listMy is used. An empty list throws, and the
                        // catch at the end of this method only logs it.
                        myRanking = ((List<RankingBean>) gson.fromJson(myList, new TypeToken<List<RankingBean>>() {
                        }.getType())).get(0);           //将我的列表从json字符串转为RankingBean对象（集合中的第一个元素）
                        userId = myRanking.getUserId();                               //存储用户ID
                        //用Glide的配置工具RequestOptions将图片处理为圆形

                        RequestOptions options = new RequestOptions();
                        options.transform(new GlideCircleTransform(this)).error(R.mipmap.app_logo);
                        Glide.with(this).load(myRanking.getPhoto()).apply(options).into(img_header_per);   //加载图像
                        name.setText(myRanking.getUserName());                         //设置自己的用户名

                        //设置排名文字提示
                        rankNum = myRanking.getRank();                                         //获取自己当前排名
                        // Example: rank "3" with differAmount "50" gives "排名第3，距2名仅差50元"; rank "1"
                        // shows only "排名第1". parseInt runs before the check, so a non-numeric rank
                        // throws even for the first place.
                        int rankNumInt = Integer.parseInt(rankNum);
                        if ("1".equals(rankNum)) {
                            desc.setText("排名第" + rankNum);
                        } else {
                            desc.setText("排名第" + rankNum + "，距" + (rankNumInt-1) + "名仅差" + myRanking.getDifferAmount() + "元");
                        }

                        //设置自己是否有点赞过
                        if ("0".equals(myRanking.getTodayFollow())) {
                            Glide.with(this).load(R.drawable.grayxin).into(iv_love);
                            isLove = false;
                        }else{
                            Glide.with(this).load(R.drawable.redin).into(iv_love);
                            isLove = true;
                        }

                        desc.setTextColor(getResources().getColor(R.color.rankingOrange));
                        //设置个人收入
                        totalFollow = myRanking.getTotalFollow();
                        totalInt = Integer.parseInt(totalFollow);        //获取总点赞数，作为下面的点赞按钮的加减基数

                        amount.setText(MoneyShowStyleUtil.transform(myRanking.getTotalAmount()));
                        //点赞数（红心）
                        loveNum.setText(totalFollow);

                        //取出集合转为json对象放入适配器
                        List<RankingBean> rankingListNew = gson.fromJson(listRank, new TypeToken<List<RankingBean>>() {
                        }.getType());
                        // addData appends the new rows after any already held, rather than
                        // replacing them.
                        rankingAdapter.addData(rankingListNew);

                        //设置封面的头像和名字
                        if(null!=rankingListNew && rankingListNew.size()>0) {
                            RankingBean fisrtBean = rankingListNew.get(0);
                            Glide.with(this).load(fisrtBean.getPhoto()).apply(options).into(img_header_first);
                            firstName.setText(fisrtBean.getUserName() + "占领了封面");
                        }

                        rankingAdapter.notifyDataSetChanged();
                        dismissDialog();
                    } else if ("update_follow".equals(identifier)) {   //点赞/取消点赞网络同步结果
                        clickable = true;  //点击状态恢复
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)){
                        token = sharedPreferences.getString("token", "");
                    }
                }else if("500".equals(code)){
                    if("update_follow".equals(identifier)){
                        clickable = true;
                    }
                    dismissDialog();
                }

            }
        } catch (Exception e) {
            LogUtil.e(TAG, mTag + "排行榜e=" + e);
        }
    }

    /**
     * Can be called repeatedly; it dismisses only a dialog that exists and is showing.
     */
    private void dismissDialog() {
        if (null != cscDialogLoading && cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Only network errors for "update_follow" and "ranking_list" are handled; the like toggle
     * already applied locally is kept.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
        //点赞/取消点赞  网络异常（关闭点击限制）
        if ("update_follow".equals(identifier)) {
            clickable = true;
        } else if ("ranking_list".equals(identifier)) {
            dismissDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_love})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:         //点击返回，结束该页
                finish();
                break;
            case R.id.ll_love:          //点赞爱心效果
                // Example: with totalInt 12 and todayFollow "1", a tap gives 11 and a grey heart,
                // sends "0", and updates the user's row to "0" and "11".
                if ("1".equals(myRanking.getTodayFollow())) {              //点赞变红色后，点击变灰色
                    totalInt--;                                           //总点赞数减1
                    myRanking.setTotalFollow("" + totalInt);              //同步顶部排行点和列表值
                    myRanking.setTodayFollow("0");
                    loveNum.setText("" + totalInt);
                    iv_love.setImageResource(R.drawable.grayxin);         //换灰色爱心
                    requestHelper.updateFollow(token, userId, "0");       //同步给后台
                    // Every row whose rank equals rankNum gets the new state; notifyDataSetChanged
                    // below then redraws all rows.
                    for (RankingBean bean : rankingList) {                //同步列表单项数据
                        if (bean.getRank().equals(rankNum)) {
                            bean.setTodayFollow("0");
                            bean.setTotalFollow("" + totalInt);
                        }
                    }
                } else {
                    totalInt++;                                            //未点赞时，点击变红色
                    myRanking.setTotalFollow("" + totalInt);
                    myRanking.setTodayFollow("1");
                    loveNum.setText("" + totalInt);
                    iv_love.setImageResource(R.drawable.redin);
                    requestHelper.updateFollow(token, userId, "1");
                    for (RankingBean bean : rankingList) {
                        if (bean.getRank().equals(rankNum)) {
                            bean.setTodayFollow("1");
                            bean.setTotalFollow("" + totalInt);
                        }
                    }
                }
                rankingAdapter.notifyDataSetChanged();
                break;
        }
    }

}
