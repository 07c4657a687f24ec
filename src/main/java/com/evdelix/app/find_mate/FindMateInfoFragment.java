/*
 * Fills a profile screen from a detail object passed in the fragment arguments, then loads a list
 * of related entries over HTTP and adds one tappable row per entry. The views are bound to the
 * fields below by FindMateInfoFragment_ViewBinding, which also routes taps on ll_head to
 * makerinfo. initView reads the "findMateDetailBean" argument, picks a blue or pink theme from the
 * sex code, sets up or hides the video, and turns numeric codes into text labels. initData posts
 * the "singleCode" argument, parses the reply with Gson into a MakerBean and inflates a row per
 * entry into ll_maker. Tapping a row opens FindMateDetailActivity for that entry's singleCode, and
 * tapping the header opens WebActivity with the profile's userCode.
 */
package com.evdelix.app.find_mate;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.find_mate.model.FindMateDetailBean;
import com.evdelix.app.find_mate.model.MakerBean;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;

/**
 * Both initView and makerinfo read the same serialized argument, so the fragment must be created
 * with "findMateDetailBean" set, and initData also needs a "singleCode" String argument.
 */
public class FindMateInfoFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_address_home)
    TextView tv_address_home;
    @BindView(R.id.tv_housenum)
    TextView tv_housenum;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_coupleIntention)
    TextView tv_coupleIntention;
    @BindView(R.id.tv_makerComment)
    TextView tv_makerComment;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_carandhouse)
    TextView tv_carandhouse;
    @BindView(R.id.tv_gifts)
    TextView tv_gifts;
    @BindView(R.id.tv_browserTimes)
    TextView tv_browserTimes;
    @BindView(R.id.tv_charm)
    TextView tv_charm;
    @BindView(R.id.tv_praise)
    TextView tv_praise;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name_matchmaker)
    TextView tv_name_matchmaker;
    /**
     * Container that initData fills with one inflated include_maker_view row per returned entry.
     */
    @BindView(R.id.ll_maker)
    LinearLayout ll_maker;
    @BindView(R.id.tv_maker)
    TextView tv_maker;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_hob)
    TextView tv_hob;
    @BindView(R.id.tv_intention)
    TextView tv_intention;
    @BindView(R.id.tv_maker_evaluate)
    TextView tv_maker_evaluate;
    @BindView(R.id.rl_charm)
    RelativeLayout rl_charm;
    @BindView(R.id.img_praise)
    ImageView img_praise;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    /**
     * Video player that is hidden together with tv_video when the video URL is exactly the empty
     * string.
     */
    @BindView(R.id.findmate_video)
    CustomVideo findmate_video;
    @BindView(R.id.tv_video)
    TextView tv_video;


    /**
     * Layout resource that holds every id bound above; the binding throws if any of them is
     * missing.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_find_mate_info;
    }

    /**
     * Works only from the argument bean; it makes no network call and does not touch ll_maker.
     */
    @Override
    protected void initView() {
        // The cast needs a Serializable FindMateDetailBean under this key, and getData() is then
        // used without a null check throughout.
        FindMateDetailBean mFindMateDetailBean = (FindMateDetailBean) getArguments().getSerializable("findMateDetailBean");
        // String.valueOf lets the comparison work whatever type getSingleSex returns: a code of 1
        // becomes "1" and picks the blue theme, 2 picks pink, and any other value keeps the
        // layout's own colours.
        if ("1".equals(String.valueOf(mFindMateDetailBean.getData().getSingleSex()))) {
            rl_charm.setBackground(getResources().getDrawable(R.drawable.shape_find_mate_man));
            tv_info.setTextColor(getResources().getColor(R.color.blueText));
            tv_detail.setTextColor(getResources().getColor(R.color.blueText));
            tv_hob.setTextColor(getResources().getColor(R.color.blueText));
            tv_intention.setTextColor(getResources().getColor(R.color.blueText));
            tv_maker_evaluate.setTextColor(getResources().getColor(R.color.blueText));
            tv_maker.setTextColor(getResources().getColor(R.color.blueText));
            tv_video.setTextColor(getResources().getColor(R.color.blueText));
            // When the profile is already followed, the follow button in the host activity is
            // hidden, so this cast needs the fragment to sit inside a FindMateDetailActivity.
            if (mFindMateDetailBean.getData().getIsAttention()) {
                ImageView img_follow = (ImageView) ((FindMateDetailActivity) getActivity()).findViewById(R.id.img_follow);
                img_follow.setVisibility(View.GONE);
                tv_praise.setTextColor(getResources().getColor(R.color.blueText));
                img_praise.setImageResource(R.mipmap.lanxin);
            }
        } else if ("2".equals(String.valueOf(mFindMateDetailBean.getData().getSingleSex()))) {
            rl_charm.setBackground(getResources().getDrawable(R.drawable.shape_find_mate_woman));
            tv_info.setTextColor(getResources().getColor(R.color.pink));
            tv_detail.setTextColor(getResources().getColor(R.color.pink));
            tv_hob.setTextColor(getResources().getColor(R.color.pink));
            tv_intention.setTextColor(getResources().getColor(R.color.pink));
            tv_maker_evaluate.setTextColor(getResources().getColor(R.color.pink));
            tv_maker.setTextColor(getResources().getColor(R.color.pink));
            tv_video.setTextColor(getResources().getColor(R.color.pink));
            if (mFindMateDetailBean.getData().getIsAttention()) {
                ImageView img_follow = (ImageView) ((FindMateDetailActivity) getActivity()).findViewById(R.id.img_follow);
                img_follow.setVisibility(View.GONE);
                tv_praise.setTextColor(getResources().getColor(R.color.pink));
                img_praise.setImageResource(R.mipmap.praise);
            }
        }
        // Only the exact empty string counts as no video; any other value, null included, goes on
        // to setUp.
        if ("".equals(mFindMateDetailBean.getData().getVideoUrl())) {
            findmate_video.setVisibility(View.GONE);
            tv_video.setVisibility(View.GONE);
        } else {
            // The player gets the URL, a fixed 1 and the video id, and its thumbnail is loaded
            // separately by Glide and cropped to fill the view.
            findmate_video.setUp(mFindMateDetailBean.getData().getVideoUrl(), 1
                    , mFindMateDetailBean.getData().getVideoId());
            Glide.with(getActivity()).load(mFindMateDetailBean.getData().getVideoPicUrl()).into(findmate_video.thumbImageView);
            findmate_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(getActivity()).load(mFindMateDetailBean.getData().getMakerUrl()).into(img_head);
        tv_name_matchmaker.setText(mFindMateDetailBean.getData().getMakerName());
        tv_name.setText(mFindMateDetailBean.getData().getRealName());
        // Numbers are joined to a unit suffix by string concatenation, so an age of 28 shows as
        // "28岁".
        tv_age.setText(mFindMateDetailBean.getData().getAge() + "岁");
        tv_address.setText(mFindMateDetailBean.getData().getCountyNameShort());
        tv_work.setText(mFindMateDetailBean.getData().getJobName());
        tv_browserTimes.setText(String.valueOf(mFindMateDetailBean.getData().getBrowserTimes()));
        tv_charm.setText(String.valueOf(mFindMateDetailBean.getData().getCharmValue()));
        tv_praise.setText(String.valueOf(mFindMateDetailBean.getData().getAttentionNum()));
        // The residence code is compared as a String; values other than "1" and "2" leave
        // tv_housenum with its layout text.
        if ("1".equals(mFindMateDetailBean.getData().getResidence())) {
            tv_housenum.setText("城市户口");
        } else if ("2".equals(mFindMateDetailBean.getData().getResidence())) {
            tv_housenum.setText("农村户口");
        }
        // The same short county name is shown in both tv_address and tv_address_home.
        tv_address_home.setText(mFindMateDetailBean.getData().getCountyNameShort());
        tv_height.setText(mFindMateDetailBean.getData().getSingleHeight() + "cm");
        tv_weight.setText(mFindMateDetailBean.getData().getSingleWeight() + "kg");
        tv_industry.setText(mFindMateDetailBean.getData().getIndustryName());
        tv_job.setText(mFindMateDetailBean.getData().getJobName());
        // Codes 1 to 4 map to four fixed labels; any other code leaves tv_carandhouse unchanged.
        if (mFindMateDetailBean.getData().getCarAndHouse() == 1) {
            tv_carandhouse.setText("无");
        } else if (mFindMateDetailBean.getData().getCarAndHouse() == 2) {
            tv_carandhouse.setText("有房");
        } else if (mFindMateDetailBean.getData().getCarAndHouse() == 3) {
            tv_carandhouse.setText("有车");
        } else if (mFindMateDetailBean.getData().getCarAndHouse() == 4) {
            tv_carandhouse.setText("有车有房");
        }
        // Codes 1 to 6 map to six education labels in that order; other codes leave the field
        // unchanged.
        if (mFindMateDetailBean.getData().getEducation() == 1) {
            tv_education.setText("初中及以下");
        } else if (mFindMateDetailBean.getData().getEducation() == 2) {
            tv_education.setText("高中");
        } else if (mFindMateDetailBean.getData().getEducation() == 3) {
            tv_education.setText("中专");
        } else if (mFindMateDetailBean.getData().getEducation() == 4) {
            tv_education.setText("大专");
        } else if (mFindMateDetailBean.getData().getEducation() == 5) {
            tv_education.setText("本科");
        } else if (mFindMateDetailBean.getData().getEducation() == 6) {
            tv_education.setText("硕士及以上");
        }
        // Codes 1 to 6 map to six income labels; any code outside that range leaves tv_income
        // unchanged.
        if (mFindMateDetailBean.getData().getIncomeMonth() == 1) {
            tv_income.setText("2万以下");
        } else if (mFindMateDetailBean.getData().getIncomeMonth() == 2) {
            tv_income.setText("2万～5万");
        } else if (mFindMateDetailBean.getData().getIncomeMonth() == 3) {
            tv_income.setText("5万～10万");
        } else if (mFindMateDetailBean.getData().getIncomeMonth() == 4) {
            tv_income.setText("10万～20万");
        } else if (mFindMateDetailBean.getData().getIncomeMonth() == 5) {
            tv_income.setText("20万以上");
        } else if (mFindMateDetailBean.getData().getIncomeMonth() == 6) {
            tv_income.setText("保密");
        }
        // A gift amount of 0 is shown as "--", and any other amount as its plain number, so 5000
        // shows as "5000".
        if (mFindMateDetailBean.getData().getCashGift() == 0) {
            tv_gifts.setText("--");
        } else {
            tv_gifts.setText(String.valueOf(mFindMateDetailBean.getData().getCashGift()));
        }
        tv_hobby.setText(mFindMateDetailBean.getData().getInterest());
        tv_coupleIntention.setText(mFindMateDetailBean.getData().getCoupleIntention());
        tv_makerComment.setText(mFindMateDetailBean.getData().getMakerComment());
    }

    /**
     * Runs when ll_head is tapped, through the debounced listener set in the binding class, and
     * reads the profile again from the arguments rather than from a field.
     */
    @OnClick(R.id.ll_head)
    void makerinfo(){
        FindMateDetailBean mFindMateDetailBean = (FindMateDetailBean) getArguments().getSerializable("findMateDetailBean");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        String userCode=mFindMateDetailBean.getData().getUserCode();
        // WebActivity receives a fixed "web_intent" value of 123 and the profile's userCode as its
        // two extras.
        intent.putExtra("web_intent", 123);
        intent.putExtra("userCode",userCode);
        startActivity(intent);
    }

    /**
     * Sends one POST for the current "singleCode" argument, and the rest of the work happens in
     * the callback when the reply arrives.
     */
    @Override
    protected void initData() {
        String singleCode = (String) getArguments().get("singleCode");
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<String>post("https://m.matchapp.example//couple/whatOtherMakerSay.do")
                .tag(this)
                .params("singleCode", singleCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e("Maker", response.body());
                        Gson gson = new Gson();
                        // MakerBean is not generic, so this TypeToken gives the same Type as
                        // MakerBean.class.
                        Type type = new TypeToken<MakerBean>() {
                        }.getType();
                        final MakerBean makerBean = gson.fromJson(res, type);
                        // An empty list clears tv_maker and adds no rows; getData() is assumed
                        // non-null here.
                        if (makerBean.getData().isEmpty()) {
                            tv_maker.setText("");
                        } else {
                            for (int i = 0; i < makerBean.getData().size(); i++) {
                                // The row is inflated without a parent, so its root layout
                                // attributes are not applied and addView gives it the container's
                                // default layout params.
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.include_maker_view, null);
                                Glide.with(getActivity()).load(makerBean.getData().get(i).getHeadUrl())
                                        .into((ImageView) view.findViewById(R.id.img_maker_head));
                                TextView tv_maker_name = view.findViewById(R.id.tv_maker_name);
                                tv_maker_name.setText(makerBean.getData().get(i).getRealName());
                                // The anonymous listener can only capture an effectively final
                                // value, so each row keeps its own copy of the index; the third
                                // row holds 2 and opens the singleCode of the third entry.
                                final int finalI = i;
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens a new FindMateDetailActivity for the tapped entry
                                        // instead of reusing the current screen.
                                        Intent intent = new Intent(getActivity(), FindMateDetailActivity.class);
                                        String singleCode = makerBean.getData().get(finalI).getSingleCode();
                                        intent.putExtra("singleCode", singleCode);
                                        startActivity(intent);
                                    }
                                });
                                // Rows are appended in the same order as the entries in the reply.
                                ll_maker.addView(view);
                            }
                        }
                    }
                });
    }
}
