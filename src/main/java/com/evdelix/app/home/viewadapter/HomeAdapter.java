/*
 * Binds the home feed's rows. Each Data item carries a JSON string, which convert parses once per
 * bind. The holder's view type then picks a model class, and its case fills in text, visibility
 * and Glide image loads on the recycled row. Seven view types are paired with layouts in the
 * constructor, and any other type falls to the default branch and stays unbound. The sale, partner
 * and local rows get their image strips from helper methods that empty a container and add one
 * screen-width-sized image view per URL. The fields drama_type, home_new_img and linear_skill only
 * hold the view touched by the latest bind and are overwritten on each bind.
 */
package com.evdelix.app.home.viewadapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.home.Data;
import com.evdelix.app.home.model.JobModel;
import com.evdelix.app.home.model.LocalModel;
import com.evdelix.app.home.model.MasterModel;
import com.evdelix.app.home.model.NewModel;
import com.evdelix.app.home.model.OperaModel;
import com.evdelix.app.home.model.PartnerModel;
import com.evdelix.app.home.model.SaleModel;
import com.evdelix.app.home.model.VideoModel;
import com.evdelix.app.util.view.DateUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter chooses each row's layout from the item type given to addItemType, so
 * every Data item's type must be one of the seven numbers registered below to get a layout.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<Data, BaseViewHolder> {
    private Context context;
    private TextView drama_type;
    private ImageView home_new_img;
    private FlexboxLayout linear_skill;

    /**
     * The numbers registered here must match the case labels in convert: type 15, for example, is
     * inflated from item_home_news and bound in case 15.
     */
    public HomeAdapter(Context context, @Nullable List<Data> data) {
        super(data);
        this.context = context;
        addItemType(15, R.layout.item_home_news);
        addItemType(7, R.layout.item_home_partner);
        addItemType(4, R.layout.item_home_sale);
        addItemType(14, R.layout.item_home_local);
        addItemType(5, R.layout.item_home_video);
        addItemType(3, R.layout.item_home_find_work);
        addItemType(10, R.layout.item_home_drama);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // The payload is parsed again on every bind, and each case converts this same JSONObject
        // into its own model class.
        JSONObject jsonObj = JSONObject.parseObject(item.getData());
        // These fitCenter options are applied only to the two video thumbnails and the master
        // photo; the other image loads use Glide's defaults.
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        // Switching on the holder's view type, not on a JSON field, keeps the binding in step with
        // the layout that addItemType chose for the row.
        switch (helper.getItemViewType()) {
            case 15:
                // Registers the news card as a child-click target, so taps reach the adapter's
                // item-child-click listener rather than a listener set here.
                helper.addOnClickListener(R.id.linear_news);
                NewModel newModel = JSONObject.toJavaObject(jsonObj, NewModel.class);
                helper.setText(R.id.time, DateUtil.getTodayOrYesterday(newModel.getGmtModifiedStr()));
                helper.setText(R.id.titleName, newModel.getTitleName());
                home_new_img = helper.getView(R.id.home_new_img);
                DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                // The division happens before the multiplication, so the remainder is dropped
                // first: a 1080-pixel screen gives 1080 / 5 = 216, times 4 = 864 pixels of image
                // width.
                int width = screenWidth / 5 * 4;
                ViewGroup.LayoutParams params1 = home_new_img.getLayoutParams();
                params1.width = width;
                home_new_img.setLayoutParams(params1);
                // With no attachments any earlier load is cleared from the image view.
                if (newModel.getAttaches().size() > 0)
                    Glide.with(context).load(newModel.getAttaches().get(0).getUrl()).into(home_new_img);
                else
                    Glide.with(context).clear(home_new_img);
                break;
            case 7:
                helper.addOnClickListener(R.id.linear_partner);
                drama_type = helper.getView(R.id.drama_type);
                drama_type.setVisibility(View.GONE);
                PartnerModel partner = JSONObject.toJavaObject(jsonObj, PartnerModel.class);
                // A sex code of 1 picks the man icon and 2 picks the woman icon; any other value
                // leaves the image view as it was.
                if (partner.getSingleSex() == 1) {
                    helper.setImageResource(R.id.home_partner, R.mipmap.man);
                } else if (partner.getSingleSex() == 2) {
                    helper.setImageResource(R.id.home_partner, R.mipmap.woman);
                }
                helper.setText(R.id.home_partner_real_name, partner.getRealName());
                helper.setText(R.id.partner_gmtModifiedStr, DateUtil.getTodayOrYesterday(partner.getGmtModifiedStr()));
                String inCome;
                // Turns the income code into a yearly range label. Codes 1 to 5 are ranges, and 6
                // or any unknown code both show the same "undisclosed" label.
                switch (partner.getIncomeMonth()) {
                    case 1:
                        inCome = "2万以下/年";
                        break;
                    case 2:
                        inCome = "2万-5万/年";
                        break;
                    case 3:
                        inCome = "5万-10万/年";
                        break;
                    case 4:
                        inCome = "10万-20万/年";
                        break;
                    case 5:
                        inCome = "20万以上/年";
                        break;
                    case 6:
                        inCome = "保密";
                        break;
                    default:
                        inCome = "保密";
                        break;
                }
                // For example, age 28, height 170 and code 3 give "28 | 170cm | " followed by the
                // code-3 range label.
                helper.setText(R.id.home_partner_age, partner.getAge() + " | " + partner.getSingleHeight() + "cm | " + inCome);
                helper.setText(R.id.home_partner_couple_intention, "媒人评价：" + partner.getMakerComment());
                // Appending "" makes a String, so the CharSequence overload of setText is called
                // and not the one that treats an int as a string resource id.
                helper.setText(R.id.comment_num, partner.getCommentNum() + "");
                helper.setText(R.id.browser_times, partner.getBrowserTimes() + "");
                // Rebuilds the photo strip for this partner; the item type is passed along as the
                // third argument.
                partentImgs(partner, helper.itemView, helper.getItemViewType());
                break;
            case 4:
                helper.addOnClickListener(R.id.linear_sale);
                SaleModel sale = JSONObject.toJavaObject(jsonObj, SaleModel.class);
                helper.setText(R.id.tv_goodstitle, sale.getGoodsTitle());
                helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(sale.getGmtModifiedStr()));
                saleImgs(sale, helper.itemView);
                TextView home_sale_market_price = helper.getView(R.id.home_sale_market_price);
                // The market price is shown as it comes from the model, with only the currency
                // sign in front and no number formatting.
                home_sale_market_price.setText("￥" + sale.getMarketPrice());
                break;
            case 14:
                // Marks this holder not recyclable, so RecyclerView does not reuse it for another
                // position. Its inflated image strip is never handed to a different local item.
                helper.setIsRecyclable(false);
                helper.addOnClickListener(R.id.linear_local);
                LocalModel localModel = JSONObject.toJavaObject(jsonObj, LocalModel.class);
                helper.setText(R.id.titleName, localModel.getTitleName());
                helper.setText(R.id.catName, localModel.getCatName());
                helper.setText(R.id.gmtCreatedStr, DateUtil.getTodayOrYesterday(localModel.getGmtModifiedStr()));
                helper.setText(R.id.viewAmount, localModel.getViewAmount() + "");
                TextView detailInfo = helper.itemView.findViewById(R.id.titleDetail);
                // When there are attachments, the image strip is rebuilt and the text body is
                // hidden; with none, the text body is shown in its place.
                if (localModel.getAttaches().size() > 0) {
                    // The adapter position is passed as localImgs' third argument.
                    localImgs(localModel, helper.itemView, helper.getPosition());
                    detailInfo.setVisibility(View.GONE);
                } else {
                    detailInfo.setVisibility(View.VISIBLE);
                    detailInfo.setText(localModel.getDetailInfo());
                }
                break;
            case 5:
                VideoModel videoModel = JSONObject.toJavaObject(jsonObj, VideoModel.class);
                helper.addOnClickListener(R.id.linear_small_video);
                drama_type = helper.getView(R.id.drama_type);
                drama_type.setVisibility(View.GONE);
                helper.setText(R.id.video_intro, videoModel.getVideoIntro());
                helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(videoModel.getGmtModifiedStr()));
                helper.setText(R.id.comment_num, videoModel.getCommentNum() + "");
                helper.setText(R.id.browser_times, videoModel.getPlayTimes() + "");
                helper.setText(R.id.videoLengthStr, videoModel.getVideoLengthStr());
                CustomVideo small_video = helper.getView(R.id.small_video);
                // The thumbnail goes into the player's own thumbImageView. setUp receives the
                // video URL, the value 1 and the video code.
                Glide.with(context).load(videoModel.getVideoPicUrl()).apply(options).into(small_video.thumbImageView);
                small_video.setUp(videoModel.getVideoUrl(), 1, videoModel.getVideoCode());
                break;
            case 3:
                LinearLayout ismaster_zero = helper.itemView.findViewById(R.id.ismaster_zero);
                LinearLayout ismaster_one = helper.itemView.findViewById(R.id.ismaster_one);
                // isMaster chooses between two blocks inside the same row layout: 0 shows the
                // job-posting block and 1 the master-profile block. Each branch sets both
                // visibilities, so a recycled row never shows both.
                if (jsonObj.getInteger("isMaster") == 0) {
                    ismaster_zero.setVisibility(View.VISIBLE);
                    ismaster_one.setVisibility(View.GONE);
                    JobModel jobModel = JSONObject.toJavaObject(jsonObj, JobModel.class);
                    helper.addOnClickListener(R.id.linear_work);
                    helper.setText(R.id.work_recruittitle, jobModel.getUserName());
                    helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(jobModel.getGmtModifiedStr()));
                    helper.setText(R.id.work_recruittext, jobModel.getRecruitTitle());
                    helper.setText(R.id.work_browser_times, jobModel.getBrowserTimes() + "");
                    helper.setText(R.id.work_needs_sexstr, jobModel.getNeedSexStr());
                    helper.setText(R.id.work_country_name, jobModel.getPublishCountyName());
                    helper.setText(R.id.work_needs_num, "招" + jobModel.getNeedNum() + "人");
                    // Account way 1 appends the per-day unit and 0 the per-month unit; any other
                    // value shows the "discuss in person" label with no amount.
                    if (jobModel.getAccountWay() == 1) {
                        helper.setText(R.id.work_account_money, jobModel.getAccountMoney() + "元/日");
                    } else if (jobModel.getAccountWay() == 0) {
                        helper.setText(R.id.work_account_money, jobModel.getAccountMoney() + "元/月");
                    } else {
                        helper.setText(R.id.work_account_money, "面谈");
                    }
                    // isSpecial 1 shows the introduction fee per person and 0 hides it; other
                    // values leave the view's visibility as it was.
                    if (jobModel.getIsSpecial() == 0) {
                        helper.getView(R.id.work_intro_fee).setVisibility(View.GONE);
                    } else if (jobModel.getIsSpecial() == 1) {
                        helper.getView(R.id.work_intro_fee).setVisibility(View.VISIBLE);
                        helper.setText(R.id.work_intro_fee, "介绍费" + jobModel.getIntroFee() + "元/人");
                    }
                } else if (jsonObj.getInteger("isMaster") == 1) {
                    ismaster_zero.setVisibility(View.GONE);
                    ismaster_one.setVisibility(View.VISIBLE);
                    MasterModel masterModel = JSON.toJavaObject(jsonObj, MasterModel.class);
                    ImageView masterUrl = helper.itemView.findViewById(R.id.masterUrl);
                    helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(masterModel.getGmtModifiedStr()));
                    // Only the first master photo is loaded, and an empty list loads nothing into
                    // masterUrl.
                    if (masterModel.getMasterUrl().size() > 0) {
                        Glide.with(context).load(masterModel.getMasterUrl().get(0)).apply(options).into(masterUrl);
                    }
                    ImageView isApproved = helper.itemView.findViewById(R.id.isApproved);
                    // Shown for approved masters and hidden otherwise.
                    if (masterModel.isIsApproved()) {
                        isApproved.setVisibility(View.VISIBLE);
                    } else {
                        isApproved.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.realName, masterModel.getRealName());
                    // The suffix stays empty unless the master leads a team; for example, area "A"
                    // becomes "A | " followed by the team label.
                    String isProcess = "";
                    if (masterModel.isIsProcess()) {
                        isProcess = " | 带队";
                    }
                    helper.setText(R.id.serviceArea, masterModel.getServiceArea() + isProcess);
                    helper.setText(R.id.seniority, masterModel.getSeniority() + "");
                    // Fills the flexbox with one label per skill.
                    skillLinear(masterModel, helper.itemView);
                }
                break;
            case 10:
                OperaModel operModel = JSONObject.toJavaObject(jsonObj, OperaModel.class);
                helper.addOnClickListener(R.id.linear_drama);
                helper.setText(R.id.drama_video_intro, operModel.getVideoIntro());
                helper.setText(R.id.drama_gmtModifiedStr, DateUtil.getTodayOrYesterday(operModel.getGmtModifiedStr()));
                // This local variable shadows the drama_type field, so the drama case does not
                // change the field.
                TextView drama_type = helper.itemView.findViewById(R.id.drama_type);
                // An empty type code hides the tag. A non-empty one only sets the text and does
                // not set visibility.
                if (TextUtils.isEmpty(operModel.getTypeCode())) {
                    drama_type.setVisibility(View.GONE);
                } else {
                    drama_type.setText(operModel.getTypeCode());
                }
                ImageView comment_img = helper.itemView.findViewById(R.id.comment_img);
                TextView comment_num = helper.itemView.findViewById(R.id.comment_num);
                // Only video entries show the comment count; other entries hide both the comment
                // icon and the count.
                if (operModel.getIsVideo()) {
                    helper.setText(R.id.comment_num, operModel.getCommentNum() + "");
                } else {
                    comment_img.setVisibility(View.GONE);
                    comment_num.setVisibility(View.GONE);
                }
                helper.setText(R.id.browser_times, operModel.getPlayTimes() + "");
                helper.setText(R.id.videoLengthStr, operModel.getVideoLengthStr());
                CustomVideo video_drama = helper.getView(R.id.video_drama);
                video_drama.setUp(operModel.getVideoUrl(), 1, operModel.getVideoCode());
                Glide.with(context).load(operModel.getVideoPicUrl()).apply(options).into(video_drama.thumbImageView);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one inflated text view per skill string to the flexbox, which wraps the labels onto new
     * lines as needed.
     */
    private void skillLinear(MasterModel masterModel, View help) {
        // clear the skills left from a previous bind of this recycled view
        linear_skill = help.findViewById(R.id.linear_skill);
        if (linear_skill != null) {
            linear_skill.removeAllViews();
        }
        for (int i = 0; i < masterModel.getSkillList().size(); i++) {
            View view = View.inflate(context, R.layout.item_skill_text, null);
            TextView skill_tv = view.findViewById(R.id.skill_tv);
            // One params object is shared by the inflated root and its text view. The margins are
            // changed after setLayoutParams, but because the view is not yet attached, they are in
            // place before its first layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            // The margins are in raw pixels: 0 on the left and 5 on the top, right and bottom.
            params.setMargins(0, 5, 5, 5);
            skill_tv.setLayoutParams(params);
            skill_tv.setText(masterModel.getSkillList().get(i));
            linear_skill.addView(view);
        }
    }

    /**
     * Sale thumbnails are square, a third of the screen width each. The layout is cleared once,
     * then one image view is inflated and added per URL.
     */
    private void saleImgs(SaleModel saleModel, View help) {
        LinearLayout saleLayout = help.findViewById(R.id.home_sale_img);
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The width and height are equal, so each thumbnail is square: a 1080-pixel screen gives
        // 360 by 360.
        int width = screenWidth / 3;
        int height = screenWidth / 3;
        if (saleLayout != null) {
            saleLayout.removeAllViews();
        }
        for (int i = 0; i < saleModel.getImgUrls().size(); i++) {
            View view = View.inflate(context, R.layout.item_home_img, null);
            ImageView saleImgs = view.findViewById(R.id.home_img);
            saleImgs.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params1 = saleImgs.getLayoutParams();
            params1.width = width;
            params1.height = height;
            saleImgs.setLayoutParams(params1);
            // The tag records the image's index within the strip.
            view.setTag(i);
            Glide.with(context).load(saleModel.getImgUrls().get(i)).into(saleImgs);
            saleLayout.addView(view);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void localImgs(LocalModel localModel, View help, int type) {
        LinearLayout localLayout = help.findViewById(R.id.home_local_img);
        if (localLayout != null) {
            localLayout.removeAllViews();
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // 40 pixels are taken off the screen width before dividing by three: 1080 gives (1080 -
        // 40) / 3 = 346 pixels, with the fraction dropped.
        int width = (screenWidth - 40) / 3;
        int height = (screenWidth - 40) / 3;
        for (int i = 0; i < localModel.getAttaches().size(); i++) {
            View view = View.inflate(context, R.layout.item_home_img, null);
            ImageView localImgs = view.findViewById(R.id.home_img);
            ViewGroup.LayoutParams params1 = localImgs.getLayoutParams();
            params1.width = width;
            params1.height = height;
            localImgs.setScaleType(ImageView.ScaleType.CENTER_CROP);
            localImgs.setLayoutParams(params1);
            view.setTag(i);
            RequestOptions options = new RequestOptions();
            // Disk caching is turned off for local attachments, so each bind loads from Glide's
            // memory cache or from the network.
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).load(localModel.getAttaches().get(i).getUrl()).apply(options).into(localImgs);
            localLayout.addView(view);
        }
    }

    /**
     * A RecyclerView adapter over attachment beans. It sizes each cell like localImgs but loads
     * each bean's compressed URL.
     */
    class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.LocalImgHolder> {
        private List<LocalModel.AttachesBean> beanList;
        /**
         * Holds the view inflated most recently in onCreateViewHolder.
         */
        View view;

        public LocalAdapter(List<LocalModel.AttachesBean> beanList1) {
            this.beanList = beanList1;
        }

        @Override
        public LocalImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the holder's root gets no layout params from a
            // parent ViewGroup.
            view = LayoutInflater.from(context).inflate(R.layout.item_home_img, null);
            LocalImgHolder holder = new LocalImgHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(LocalImgHolder holder, int position) {
            LocalModel.AttachesBean attachesBean = beanList.get(position);
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int width = (screenWidth - 40) / 3;
            int height = (screenWidth - 40) / 3;
            ViewGroup.LayoutParams params1 = holder.localImg.getLayoutParams();
            params1.width = width;
            params1.height = height;
            holder.localImg.setLayoutParams(params1);
            // The tag is set on the view held in the field, which is the last one inflated.
            view.setTag(position);
            Glide.with(context).load(attachesBean.getCompressUrl()).into(holder.localImg);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the bean list given to the constructor.
            return beanList.size();
        }

        class LocalImgHolder extends RecyclerView.ViewHolder {
            ImageView localImg;

            LocalImgHolder(View itemView) {
                super(itemView);
                localImg = itemView.findViewById(R.id.home_img);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void partentImgs(PartnerModel partnerModel, View help, int itmeType) {
        LinearLayout partentLayout = help.findViewById(R.id.home_partner_img);
        if (partentLayout != null) {
            partentLayout.removeAllViews();
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int width = (screenWidth - 40) / 3;
        int height = (screenWidth - 40) / 3;
        // An empty URL list leaves the container empty after the clear above.
        for (int i = 0; i < partnerModel.getSingleUrl().size(); i++) {
            View view = View.inflate(context, R.layout.item_home_img, null);
            ImageView sale_sapecial = view.findViewById(R.id.home_img);
            ViewGroup.LayoutParams params1 = sale_sapecial.getLayoutParams();
            params1.width = width;
            params1.height = height;
            sale_sapecial.setLayoutParams(params1);
            sale_sapecial.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(i);
            Glide.with(context).load(partnerModel.getSingleUrl().get(i)).into(sale_sapecial);
            partentLayout.addView(view);
        }
    }
}
