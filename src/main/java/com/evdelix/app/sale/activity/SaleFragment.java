/*
 * Shows a sale home screen made of a header carousel, a horizontal list of timed specials, a
 * special-sale list and a limited list, each filled from its own RequestHelper request whose
 * answer arrives in onSuccess, keyed by an identifier string. onViewCreated must run first, since
 * it creates requestHelper and sharedPreferences, which every later step uses. onResume and
 * onHiddenChanged then send the same four requests for the stored area code. Three boolean flags
 * record which sections came back empty, so the shared error view shows only when all three are
 * empty. An error 302 on the limited request starts a login with stored credentials, and the new
 * token is saved and used to repeat that request.
 */
package com.evdelix.app.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.sale.ListViewForScrollView;
import com.evdelix.app.sale.SpecialBannerModel;
import com.evdelix.app.sale.SpecialModel;
import com.evdelix.app.sale.adapter.LimiteAdapter;
import com.evdelix.app.sale.adapter.SaleAdapter;
import com.evdelix.app.sale.adapter.SpecialAdapter;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.PageType;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SaleFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack {

    private String TAG = "SaleFragment";

    /**
     * 字段
     */
    private RequestHelper requestHelper;
    /**
     * Replaced with a new adapter by every initdata call, which happens on each resume and each
     * reshow.
     */
    private SaleAdapter saleAdapter;
    /**
     * Backing list for saleAdapter; initdata swaps in a new empty list, onSuccess appends parsed
     * timed specials to it, and item clicks read it by position.
     */
    private List<SpecialModel> modelList;
    private List<SpecialBannerModel> bannerModels;
    /**
     * Never changed here, so the timed-special request always asks for page 1 with a page size of
     * 100.
     */
    private int pageNo = 1;

    /**
     * These annotated fields are filled by SaleFragment_ViewBinding when the layout is bound, and
     * they are set back to null by its unbind.
     */
    @BindView(R.id.sale_header_banner)
    Banner sale_header_banner;
    @BindView(R.id.sale_recycle_view)
    RecyclerView sale_recycle_view;
    @BindView(R.id.linear_special)
    LinearLayout linear_special;
    @BindView(R.id.special_img)
    ListViewForScrollView special_img;
    @BindView(R.id.relative_temai)
    LinearLayout relative_temai;
    @BindView(R.id.sale_shopcart)
    LinearLayout sale_shopcart;
    @BindView(R.id.sale_mine)
    LinearLayout sale_mine;
    @BindView(R.id.linear_county)
    LinearLayout linear_county;

    //首页分类地址
    @BindView(R.id.sale_county)
    TextView sale_county;

    @BindView(R.id.limite_img)
    ListViewForScrollView limite_img;

    private LinearLayout limiteLayout, specialLayout;

    //判断当前地址
    private String addressName, addressCode;
    /**
     * Loaded once in onViewCreated; username and pwd, or else openid, are what the 302 branch of
     * onSuccess uses to log in again without asking the user, and android_id goes with both login
     * requests.
     */
    private String token, android_id, username, pwd, openid;
    /**
     * The "nativeData" store holds the area pair, token, login details and completion flag that
     * this fragment reads and writes.
     */
    SharedPreferences sharedPreferences;
    /**
     * When false, the cart and my-sale buttons open InfoCompletedActivity instead of the web page.
     */
    private boolean isCompleted;

    /**
     * Looked up through the activity's view tree in onStart rather than bound, so they stay null
     * until the first onStart; default_error is the shared empty-state view that onSuccess
     * toggles.
     */
    RelativeLayout default_error;
    LinearLayout linear_shiji, special_title;

    //限时登录与特卖界面是否显示
    private boolean
            LIMITED_LOGIN = false,
            SPECIAL_TIME = false,
            SPECIAL_SALE = false;

    /**
     * Takes no arguments; all state comes from SharedPreferences once the view exists.
     */
    public static SaleFragment newInstance() {
        SaleFragment f = new SaleFragment();
        return f;
    }

    @Override
    protected int getLayout() {

        return R.layout.fragment_sale;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so these views are found before onResume sends the
        // requests whose answers show and hide them.
        special_title = (LinearLayout) getActivity().findViewById(R.id.special_title);
        linear_shiji = (LinearLayout) getActivity().findViewById(R.id.linear_shiji);
        default_error = (RelativeLayout) getActivity().findViewById(R.id.default_error);
    }

    @Override
    protected void onViewCreated() {
        // Passes this fragment, which implements OkHttpHelper.HttpCallBack, to the helper that
        // sends every request in this class.
        requestHelper = new RequestHelper(this);
        sharedPreferences = getContext().getSharedPreferences("nativeData", 0);
        // Without a saved area, a fixed default code and name are used; the 405 login branch
        // writes the same pair back after clearing the store.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        token = sharedPreferences.getString("token", "");
        DeviceUtil deviceUtil = new DeviceUtil(getContext());
        android_id = deviceUtil.getUniqueCode();
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        openid = sharedPreferences.getString("open_id", "");
        // Defaults to true, so a user with no stored flag is treated as having complete info. The
        // value is read again before each cart and my-sale click.
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
    }

    @Override
    public void onResume() {
        // Read again on every resume because onActivityResult saves a newly picked area to the
        // store.
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        sale_county.setText(addressName);
        // Each answer is handled on its own in onSuccess, and the empty-state check there relies
        // on the flags left by the other two section answers.
        requestHelper.saleBanner(addressCode);
        // Recreates the list and adapter before requesting, so repeated resumes do not pile up old
        // items in modelList.
        initdata();
        // Uses the cached token field, which shopping, mySale and a successful re-login refresh.
        limitedLogin(token);
        special();
        super.onResume();
    }

    /**
     * fragment显示跟 OnResume 的生命周期应该是不一样的。
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so reshowing must send the
        // requests itself; unlike onResume, the area is not read again from the store here.
        if (!hidden) {
            //Fragment 显示时重新加载数据
            requestHelper.saleBanner(addressCode);
            initdata();
            limitedLogin(token);
            special();
        }
    }

    /**
     * 头部banner
     *
     * @param list
     */
    private void headerBanner(final List<SpecialBannerModel> list) {
        // An exception anywhere below, such as a banner without a bannerVO, is only logged, and
        // the setup steps after it are skipped.
        try {
            sale_header_banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // When called off the main thread or after the activity starts finishing, no
                    // load is started and the image view keeps whatever it showed.
                    if (Looper.getMainLooper() != Looper.myLooper() || getActivity().isFinishing()) { // 是否为主线程
                        return;
                    }

                    // A failed load shows the default banner image, and nothing is written to the
                    // disk cache, so images not held in memory are downloaded again.
                    RequestOptions options = new RequestOptions();
                    options
                            .error(R.mipmap.default_banner)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

                    Glide.with(getActivity()).load(path)
                            .apply(options)
                            .into(imageView);

                }

            });
            // URLs are added in list order, so a carousel position is the same index in list when
            // a banner is clicked.
            List<String> imageIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imageIds.add(list.get(i).getBannerVO().getImgUrlCompress());
            }
            //设置图片集合
            sale_header_banner.setImages(imageIds);
            //开始调用的方法，启动轮播图。
            sale_header_banner.start();
            sale_header_banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    LogUtils.showLogs(TAG, list.size());
                    // The size check stops an empty list from being indexed; otherwise position is
                    // used directly as the index into list.
                    if (list.size() > 0) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        // WebActivity chooses what to show from web_intent, and the clicked
                        // banner's own URL travels in saleBanner.
                        intent.putExtra("web_intent", 36);
                        intent.putExtra("saleBanner", list.get(position).getBannerVO().getUrl());
                        startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            LogUtils.showLogs(TAG, e.toString());
        }
    }

    private void clearGlide() {
        Glide.get(getActivity()).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(getActivity()).clearDiskCache();
            }
        });
    }

    /**
     * 当前地点
     */
    @OnClick(R.id.linear_county)
    void setCountry() {
        // Request code 1 is the value onActivityResult matches to read the picked area; the name
        // currently shown goes along as currentAddress.
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        intent.putExtra("currentAddress", sale_county.getText());
        startActivityForResult(intent, 1);
    }

    /**
     * 购物车
     */
    @OnClick(R.id.sale_shopcart)
    void shopping() {
        //获取token
        token = sharedPreferences.getString("token", "");
        // Both values are read fresh on each click, so a login or profile completion done on
        // another screen takes effect without rebuilding this fragment.
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        // The token is checked first: with no token the login screen opens; with a token but
        // incomplete info the info screen opens with towhere 3001; only a token plus complete info
        // opens the cart page.
        if (!TextUtils.isEmpty(token)) {
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 30);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        } else {
            // Unlike mySale, no activity extra is passed to the login screen here.
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 更多特卖
     */
    @OnClick(R.id.linear_special)
    void moreSpecial() {
        // Opens without checking the token or the completion flag, unlike the cart and my-sale
        // buttons.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_intent", 35);
        startActivity(intent);
    }

    /**
     * 我的特卖
     */
    @OnClick(R.id.sale_mine)
    void mySale() {
        // Same order of checks as shopping, but the web page gets web_intent 31 and the login
        // screen gets activity 1001.
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        if (!TextUtils.isEmpty(token)) {
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 31);
                startActivity(intent);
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
    }

    private void initdata() {
        // A new list is given to a new adapter on each call, so items from an earlier load are not
        // shown again.
        modelList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sale_recycle_view.setLayoutManager(layoutManager);

        saleAdapter = new SaleAdapter(getActivity(), modelList);
        sale_recycle_view.setAdapter(saleAdapter);
        // The adapter is attached before the request goes out, so the answer handled in onSuccess
        // always finds saleAdapter and modelList set.
        requestHelper.special(addressCode, pageNo, 100);

        saleAdapter.setOnItemClickListener(new SaleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // PageType.pageType is a static field, so this value is seen by any code that
                // reads it, not just by this fragment.
                PageType.pageType = "1";
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // position indexes modelList, which holds what onSuccess appended after the latest
                // initdata.
                intent.putExtra("bizId", modelList.get(position).getBizId());
                intent.putExtra("subType", modelList.get(position).getGoodsVO().getSubType());
                intent.putExtra("web_intent", 34);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 from setCountry is handled, and resultCode is not checked, so any
        // returned intent that carries data is taken as a choice.
        if (requestCode == 1) {//地址选择 请求码
            // A picker closed without returning data leaves the shown and stored area unchanged.
            if (data != null) {
                //获取返回的地址
                addressName = data.getStringExtra("addressName");
                addressCode = data.getStringExtra("addressCode");
                sale_county.setText(addressName);

                //存储本地
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ads_name", addressName);
                editor.putString("ads_code", addressCode);
                // commit writes before returning, so the next onResume, which reads the store
                // again, requests data for the newly picked area.
                editor.commit();
                LogUtils.showLogs(TAG, addressName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //特卖
    private void special() {
        requestHelper.specialSale(addressCode);
    }

    /**
     * 特卖
     *
     * @param list
     */
    private void diySpecialImg(final List<SpecialBannerModel> list) {
        // A new adapter is set on every call; an empty list therefore clears the rows left by an
        // earlier answer.
        SpecialAdapter adapter = new SpecialAdapter(getActivity(), list);
        special_img.setAdapter(adapter);
        special_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // position indexes the list captured for this adapter, not any field, so each
                // click reads the rows that are on screen.
                intent.putExtra("bizId", list.get(position).getBizId());
                intent.putExtra("image", list.get(position).getBannerVO().getImgUrlCompress());
                intent.putExtra("web_intent", 33);
                startActivity(intent);
            }
        });
    }

    /**
     * 限时登录
     */
    private void limitedLogin(String token) {
        // The token is sent with the area code; an error 302 answer to this request is what starts
        // the automatic login in onSuccess.
        requestHelper.limitedLogin(addressCode, token);
    }

    /**
     * 限时实机
     *
     * @param list
     */
    private void diyLimite(final List<SpecialBannerModel> list) {
        LogUtils.showLogs(TAG + ";diyLimite", list.size());
        // As in diySpecialImg, the adapter is replaced on each call, and an empty list clears the
        // earlier rows.
        LimiteAdapter adapter = new LimiteAdapter(getActivity(), list);
        limite_img.setAdapter(adapter);
        limite_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("bizId", list.get(position).getBizId());
                intent.putExtra("image", list.get(position).getBannerVO().getImgUrlCompress());
                // Unlike special-sale clicks, the item title is passed here as well.
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("web_intent", 32);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtils.showLogs(TAG, identifier + "," + result);
        //解析数据
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            // code is read as a string, so a numeric 200 and the string "200" both take the
            // success path.
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                // Each branch handles one request type by its identifier: special_time,
                // special_sale, limited_login, sale_banner, and the two login kinds.
                if ("special_time".equals(identifier)) {
                    //限时特卖
                    JSONObject specials = jsonObject.getJSONObject("data");
                    // When the data object is empty, this section's views and flag are left
                    // exactly as they were.
                    if (specials.size() > 0) {
                        String data = specials.getString("data");
                        int oks = specials.getInteger("totalCount");
                        // rightModelList stays null unless totalCount is positive, and updateData
                        // receives it in both cases.
                        List<SpecialModel> rightModelList = null;
                        if (oks > 0) {
                            rightModelList = JSON.parseArray(data, SpecialModel.class);
                            // Any section with items hides the shared error view and clears its
                            // own empty flag.
                            special_title.setVisibility(View.VISIBLE);
                            modelList.addAll(rightModelList);
                            default_error.setVisibility(View.GONE);
                            SPECIAL_TIME = false;
                        } else {
                            special_title.setVisibility(View.GONE);
                            SPECIAL_TIME = true;
                            // The error view needs all three flags true; for example, if
                            // special_sale and limited_login already came back empty and this
                            // answer is empty too, the error shows.
                            if (SPECIAL_SALE && LIMITED_LOGIN) {
                                default_error.setVisibility(View.VISIBLE);
                            }
                        }
                        saleAdapter.updateData(rightModelList);
                    }
                } else if ("special_sale".equals(identifier)) {
                    //特卖
                    JSONObject specials = jsonObject.getJSONObject("data");
                    if (specials.size() > 0) {
                        String data = specials.getString("data");
                        int oks = specials.getInteger("totalCount");
                        // A new list each time; when empty it is still passed to diySpecialImg, so
                        // the rows from an earlier answer disappear.
                        List<SpecialBannerModel> rightList = new ArrayList<>();
                        if (oks > 0) {
                            default_error.setVisibility(View.GONE);
                            relative_temai.setVisibility(View.VISIBLE);
                            SPECIAL_SALE = false;
                            rightList.addAll(JSON.parseArray(data, SpecialBannerModel.class));
                            diySpecialImg(rightList);
                        } else {
                            rightList.clear();
                            relative_temai.setVisibility(View.GONE);
                            diySpecialImg(rightList);
                            SPECIAL_SALE = true;
                            if (SPECIAL_TIME && LIMITED_LOGIN) {
                                default_error.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if ("limited_login".equals(identifier)) {
                    JSONObject specials = jsonObject.getJSONObject("data");
                    if (specials.size() > 0) {
                        String data = specials.getString("data");
                        int oks = specials.getInteger("totalCount");
                        List<SpecialBannerModel> rightList = new ArrayList<>();
                        // Same handling as special_sale, with linear_shiji as the section view and
                        // LIMITED_LOGIN as its flag.
                        if (oks > 0) {
                            default_error.setVisibility(View.GONE);
                            rightList.addAll(JSON.parseArray(data, SpecialBannerModel.class));
                            linear_shiji.setVisibility(View.VISIBLE);
                            LIMITED_LOGIN = false;
                            diyLimite(rightList);
                        } else {
                            rightList.clear();
                            diyLimite(rightList);
                            linear_shiji.setVisibility(View.GONE);
                            LIMITED_LOGIN = true;
                            if (SPECIAL_TIME && SPECIAL_SALE) {
                                default_error.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if ("sale_banner".equals(identifier)) {
                    //banner
                    JSONObject bannerRight = jsonObject.getJSONObject("data");
                    if (bannerRight.size() > 0) {
                        // totalCount is read before data, and data is parsed only when the count
                        // is positive; an empty list still goes to headerBanner.
                        int totalCount = bannerRight.getInteger("totalCount");
                        List<SpecialBannerModel> bannerModels = new ArrayList<>();
                        if (totalCount > 0) {
                            String data = bannerRight.getString("data");
                            bannerModels.addAll(JSON.parseArray(data, SpecialBannerModel.class));
                            headerBanner(bannerModels);
                        } else {
                            bannerModels.clear();
                            headerBanner(bannerModels);
                        }
                    }
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    // A plain login answers with the token itself as data.
                    String data = jsonObject.getString("data");
                    if ("wechat_login".equals(identifier)) {
                        // A WeChat login answers with an object that holds the token.
                        data = JSON.parseObject(data).getString("token");
                    }
                    // The new token is saved to the store and kept in the field, and the limited
                    // request is then sent again with it.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", data);
                    editor.commit();
                    token = data;
                    limitedLogin(token);
                }
            } else if (jsonObject.getString("hasError") != null
                    && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                // Only the limited request reacts to error 302: its section counts as empty, then
                // a login starts with the stored user name and password, or else with openid; with
                // neither, nothing more happens.
                if ("limited_login".equals(identifier)) {
                    LIMITED_LOGIN = true;
                    if (SPECIAL_SALE && SPECIAL_TIME) {
                        default_error.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                        requestHelper.login(android_id, username, pwd, "2");
                    } else if (!TextUtils.isEmpty(openid)) {
                        requestHelper.wechatLogin(android_id, openid, "2");
                    }
                }
            } else if (code != null && code.equals("405")) {
                // A 405 on either login shows the server's message; confirming opens the login
                // screen and clears the whole store, writing only the default area pair back.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    // Dismissing the dialog without confirming leaves the store and the current
                    // screen as they are.
                    builder.setCancelable(true);
                    builder.show();
                }
            } else {
                // Any other answer shows its message as a toast, for whichever request it belongs
                // to.
                LogUtils.showToast(getActivity(), (String) jsonObject.get("message"));
            }
        }

    }

    /**
     * Network failures are not handled, so each section keeps its earlier content and empty flag.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
    }

    /**
     * 清理内存缓存
     */
    public void clearImageMemoryCache(Context context) {
        try {
            // Glide's memory cache is cleared only on the main thread; a call from any other
            // thread does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空图片磁盘
     *
     * @param filePath
     * @param deleteThisPath
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // An empty path does nothing; otherwise children are deleted before their parent, and a
        // directory is removed only if it is empty by then.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    // listFiles gives null on an I/O error; the exception that follows is caught
                    // below and only printed.
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        // Children are always passed true, so with deleteThisPath false the folder
                        // is emptied but kept; for example, a cache folder holding two files ends
                        // up as an empty folder.
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else { // 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
