/*
 * Shows one single's profile. initView reads the single code from the launch intent and posts it
 * with the stored token. On success it parses the reply into a FindMateDetailBean, which colours
 * the tabs, fills the banner and comment count, and is handed in one Bundle to the info and
 * message fragments behind a two-page ViewPager. Clicks on follow, back and the more icon reach
 * cliks, and each row of the more popup goes to popupClick. sex, isSelf and UserCode are only set
 * once the detail reply is parsed, so earlier taps read their defaults.
 */
package com.evdelix.app.find_mate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.Content;
import com.evdelix.app.find_mate.model.FindMateDetailBean;
import com.evdelix.app.find_mate.model.ReportDialogActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindMateDetailActivity extends BaseActivity {
    @BindView(R.id.find_mate_tabs)
    TabLayout find_mate_tabs;
    @BindView(R.id.find_mate_vp)
    ViewPager find_mate_vp;
    @BindView(R.id.find_mate_banner)
    Banner find_mate_banner;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.img_follow)
    ImageView img_follow;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Filled with infoFragment and then messageFragment, only inside the detail reply.
     * MyPageAdapter reads this list directly, so page 0 is the info fragment and page 1 the
     * message fragment, matching getPageTitle.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    android.support.v4.app.FragmentManager manager;
    /**
     * Created once with the activity and reused. A successful follow reaches into this fragment's
     * view for img_praise and tv_praise, so its layout must keep those ids.
     */
    FindMateInfoFragment infoFragment = new FindMateInfoFragment();
    FindMateMessageFragment messageFragment = new FindMateMessageFragment();
    /**
     * Copied from getSingleSex only when it is 1 or 2. For any other value it stays 0, and a
     * successful follow then updates neither praise branch.
     */
    int sex;
    private PopupWindow popupWindow;
    /**
     * Set from the reply's getIsSelf. While it is false, including before the reply arrives, a
     * follow tap may send its request.
     */
    boolean isSelf;
    /**
     * Private "nativeData" preferences. Every request reads the "token" entry from here, and an
     * empty string is treated as not logged in.
     */
    SharedPreferences sharedPreferences;
    /**
     * Publisher's user code from the reply, passed as the "UserCode" extra to the private letter
     * screen. It is null until the reply has been parsed.
     */
    String UserCode;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_find_mate_detail;
    }

    @Override
    protected void initView() {
        // Opened before any request, so the token read below and the one read by the click
        // handlers come from the same preferences.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        //接收浏览器跳转
        Intent intent = getIntent();
        // A browser launch carries singleCode as a URI query parameter, and an in-app launch
        // carries it as an extra. Follow, report, share and blacklist read it the same way
        // through getSingleCode.
        Uri uri = intent.getData();
        String singleCode = null;
        if (uri != null) {
            singleCode = uri.getQueryParameter("singleCode");
        } else {
            singleCode = intent.getStringExtra("singleCode");
        }

        // An empty token is still sent, so the detail request goes out whether or not the user is
        // logged in.
        String token = sharedPreferences.getString("token","");
        // Effectively final copy, so the anonymous callback can put the same code into the
        // fragment Bundle.
        final String singleCodeArg = singleCode;
        OkGo.<String>post("https://m.app-host.example//couple/selectSingleByOne.do")
                .tag(this)
                .params("singleCode",singleCode)
                .params("token",token)
                .execute(new StringCallback() {
                    // Only the success path is handled. If the request fails, nothing in this
                    // activity fills the banner, tabs or pager.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception while parsing or filling views, such as a missing data
                        // object, is caught below and only logged. If that happens before the last
                        // step, the pager is left without an adapter.
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            Type type = new TypeToken<FindMateDetailBean>(){}.getType();

                            FindMateDetailBean findMateDetailBean = gson.fromJson(json, type);
                            isSelf = findMateDetailBean.getData().getIsSelf();
                            // The sex is compared as text: 1 gives blue tab colours and 2 gives
                            // pink. Any other value keeps the layout's colours and leaves sex at
                            // 0.
                            if("1".equals(String.valueOf(findMateDetailBean.getData().getSingleSex()))){
                                find_mate_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.blueText));
                                find_mate_tabs.setTabTextColors(getResources().getColor(R.color.blackText),getResources().getColor(R.color.blueText));
                                sex = findMateDetailBean.getData().getSingleSex();
                            }else if("2".equals(String.valueOf(findMateDetailBean.getData().getSingleSex()))){
                                find_mate_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pink));
                                find_mate_tabs.setTabTextColors(getResources().getColor(R.color.blackText),getResources().getColor(R.color.pink));
                                sex = findMateDetailBean.getData().getSingleSex();
                            }
                            // The count is wrapped in brackets, so a count of 12 shows as "(12)".
                            tv_commentNum.setText("("+findMateDetailBean.getData().getCommentNum()+")");
                            // The loader is set before start. It loads each banner path with Glide
                            // and shows default_banner when a load fails.
                            find_mate_banner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    RequestOptions options = new RequestOptions();
                                    options.error(R.mipmap.default_banner);
                                    Glide.with(context).load(path).apply(options).into(imageView);
                                }
                            });
                            // Copies every URL from getSingleUrl in order. An empty list gives a
                            // banner with no pages.
                            List<String> imageIds = new ArrayList<>();
                            for(int i=0;i<findMateDetailBean.getData().getSingleUrl().size();i++){
                                String url = findMateDetailBean.getData().getSingleUrl().get(i);
                                imageIds.add(findMateDetailBean.getData().getSingleUrl().get(i));
                            }
                            //轮播图
                            find_mate_banner.setImages(imageIds);
                            find_mate_banner.start();
                            find_mate_banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                }
                            });

                            // The same Bundle object goes to both fragments, so they read the same
                            // bean and codes. publishCode and usercode carry the same value.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("findMateDetailBean",findMateDetailBean);
                            bundle.putString("singleCode",singleCodeArg);
                            String publishCode = findMateDetailBean.getData().getUserCode();
                            bundle.putString("publishCode",publishCode);
                            UserCode = findMateDetailBean.getData().getUserCode();
                            bundle.putString("usercode",UserCode);
                            infoFragment.setArguments(bundle);
                            messageFragment.setArguments(bundle);
                            fragmentList.add(infoFragment);
                            fragmentList.add(messageFragment);
                            // The adapter is attached only after fragmentList holds both
                            // fragments, because getCount returns its size.
                            manager = getSupportFragmentManager();
                            find_mate_tabs.setupWithViewPager(find_mate_vp);
                            find_mate_vp.setAdapter(new MyPageAdapter(manager));
                        }catch (Exception e){
                            LogUtil.e("MainActivity","FindMateDetailActivity-->e="+e);
                        }

                    }
                });

    }

    @Override
    protected void initData() {

    }

    /**
     * Same lookup as initView: the URI query parameter is used when the activity was opened with
     * data, otherwise the intent extra. It returns null when neither holds the code.
     */
    private String getSingleCode() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            return uri.getQueryParameter("singleCode");
        }
        return getIntent().getStringExtra("singleCode");
    }

    /**
     * One handler for the three views wired in the binding class. The view id chooses the branch.
     */
    @OnClick({R.id.img_follow,R.id.layout_back,R.id.img_more})
    void cliks(View v){
        switch (v.getId()){
            case R.id.layout_back:
                    finish();
                break;
            case R.id.img_more:
                // Each tap builds a new popup from popu_findmate_more and points all five rows at
                // popupClick. The popupWindow field then refers to this latest popup, which the
                // share branches dismiss.
                popupWindow = new PopupWindow(this);
                View view = View.inflate(this, R.layout.popu_findmate_more,null);
                view.findViewById(R.id.ll_share_wechat).setOnClickListener(popupClick);
                view.findViewById(R.id.ll_friends).setOnClickListener(popupClick);
                view.findViewById(R.id.ll_private_letter).setOnClickListener(popupClick);
                view.findViewById(R.id.ll_report).setOnClickListener(popupClick);
                view.findViewById(R.id.ll_defriend).setOnClickListener(popupClick);

                popupWindow.setContentView(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // The popup is focusable and has a background drawable, so an outside tap or back
                // closes it. It is shown full width at the bottom of ll_parent, 10 pixels up.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55555555")));
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(ll_parent, Gravity.BOTTOM,0,10);
                break;
            case R.id.img_follow:
                String token = sharedPreferences.getString("token","");
                // The own-profile check comes before the login check, so the toast shows even when
                // there is no token.
                if(isSelf){
                    Tshow("无法给自己点赞");
                }else{
                    // With no token the user is sent to the login screen and no request is posted.
                    if(!"".equals(token)){
                        OkGo.<String>post("https://m.app-host.example//couple/insertAttentionSingleInfo.do")
                                .tag(this)
                                .params("singleCode",getSingleCode())
                                .params("token",token)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only the string code "200" hides the button and bumps
                                        // the count.
                                        String res = response.body();
                                        Log.e("follow",res);
                                        try {
                                            // A reply that is not JSON, or that lacks a "code"
                                            // field, throws and returns below. In that case, and
                                            // for any code other than "200", the screen is left
                                            // unchanged.
                                            if(!"200".equals(new JSONObject(res).getString("code"))){
                                                return;
                                            }
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                            return;
                                        }
                                        img_follow.setVisibility(View.GONE);
                                        // The follow button is already hidden at this point. If
                                        // the info fragment has no view yet, the praise count is
                                        // left alone.
                                        if(infoFragment.getView()==null){
                                            return;
                                        }
                                        ImageView img_praise = (ImageView) infoFragment.getView().findViewById(R.id.img_praise);
                                        TextView tv_praise = (TextView) infoFragment.getView().findViewById(R.id.tv_praise);
                                        // Adds one to the shown number, so "7" becomes "8", then
                                        // recolours the text and icon to match the sex. With sex 0
                                        // nothing changes.
                                        if(sex==2){
                                            int i =Integer.parseInt((String) tv_praise.getText())+1;
                                            tv_praise.setText(String.valueOf(i));
                                            tv_praise.setTextColor(getResources().getColor(R.color.pink));
                                            img_praise.setImageResource(R.mipmap.praise);
                                        }else if(sex==1){
                                            int i =Integer.parseInt((String) tv_praise.getText())+1;
                                            tv_praise.setText(String.valueOf(i));
                                            tv_praise.setTextColor(getResources().getColor(R.color.blueText));
                                            img_praise.setImageResource(R.mipmap.lanxin);
                                        }
                                    }
                                });
                    }else{
                        startActivity(new Intent(this, LoginAppActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Shared by all five popup rows. The share link, title and text are built on every tap, even
     * for rows that do not share.
     */
    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The link is built from the single code of either launch path.
            String singleCode = getSingleCode();
            //分享地址
            String url_share="https://m.app-host.example//findmate.htm#/MateDetailShare?singleCode="+singleCode;
            //分享标题
            String title="【找对象】上传和分享您身边的单身汪";
            //分享内容
            String message="这里有一个不错的单身哦,快来看看吧";

            switch (v.getId()){
                case R.id.ll_share_wechat:

                    // The popup is dismissed only after a share is started. Without WeChat a toast
                    // is shown and the popup stays open. This row uses WXSceneSession and the next
                    // uses WXSceneTimeline.
                    if (Content.isWeixinAvilible(FindMateDetailActivity.this)) {
                        WXEntryActivity wxEntryActivity =new WXEntryActivity(FindMateDetailActivity.this);
                        wxEntryActivity.share(WXEntryActivity.WXSceneSession,url_share,title,message,null);
                        popupWindow.dismiss();
                    }else {
                        LogUtils.showToast(FindMateDetailActivity.this,"请先安装微信客户端");
                    }

                    break;
                case R.id.ll_friends:
                    if (Content.isWeixinAvilible(FindMateDetailActivity.this)) {
                        WXEntryActivity wxEntryActivity =new WXEntryActivity(FindMateDetailActivity.this);
                        wxEntryActivity.share(WXEntryActivity.WXSceneTimeline,url_share,title,message,null);
                        popupWindow.dismiss();
                    }else {
                        LogUtils.showToast(FindMateDetailActivity.this,"请先安装微信客户端");
                    }

                    break;
                case R.id.ll_private_letter:
                    // Passes UserCode, which is null if the detail reply has not yet been parsed.
                    Intent intent = new Intent(FindMateDetailActivity.this,PrivateLetterDialogActivity.class);
                    intent.putExtra("UserCode",UserCode);
                    startActivity(intent);
                    break;
                case R.id.ll_report:
                    // The report screen receives the code under the same "singleCode" extra key
                    // that this activity reads.
                    Intent intent2 = new Intent(FindMateDetailActivity.this,ReportDialogActivity.class);
                    intent2.putExtra("singleCode",getSingleCode());
                    startActivity(intent2);
                    break;
                case R.id.ll_defriend:
                    // Only the positive button acts. The token is checked when that button is
                    // pressed, not when the dialog opens.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FindMateDetailActivity.this);
                    builder.setTitle("拉黑").setMessage("确认拉黑该用户")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if("".equals(sharedPreferences.getString("token",""))){
                                        startActivity(new Intent(FindMateDetailActivity.this,LoginAppActivity.class));
                                    }else{
                                        String url = "https://m.app-host.example//blacklist/insertBlacklist.do";
                                        // Here this refers to the dialog listener, so this request
                                        // carries a different tag from the activity's other
                                        // requests.
                                        OkGo.<String>post(url)
                                                .tag(this)
                                                .params("blackBizId",getSingleCode())
                                                .params("blackBizType",100)
                                                .params("blackModelType","couple")
                                                .params("token",sharedPreferences.getString("token",""))
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        String res = response.body();
                                                        Log.e("jubao",res);
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(res);
                                                            String code = jsonObject.getString("code");
                                                            // Only code "200" shows the success toast. Other
                                                            // codes and parse failures show nothing to the user.
                                                            if("200".equals(code)){
                                                                T.show(FindMateDetailActivity.this,"拉黑成功");
                                                            }
                                                        } catch (JSONException e1) {
                                                            e1.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    break;
            }
        }
    };

    /**
     * Pages come straight from fragmentList, so the count is 0 until the detail reply adds both
     * fragments.
     */
    class MyPageAdapter extends FragmentPagerAdapter {
        FragmentManager manager;

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
            manager = fm;

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position){
            // Titles depend only on position: 0 is the profile tab and 1 the message tab. Any
            // other position has no title.
            if(position==0){
                return "Ta的资料";
            }else if(position==1){
                return  "Ta的留言";
            }
            return null;
        }
    }
}
