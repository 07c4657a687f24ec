/*
 * Binds a mixed feed in a RecyclerView, where each HomeFindBean carries a JSON string and a view
 * type, and the constructor maps seven type numbers to seven row layouts. convert parses the
 * string with Gson into the model that matches the type (job or master, sale, video, partner,
 * opera, local post or news) and fills that row's views. Photo strips and skill tags are built by
 * helper methods that empty their container first and then inflate one child per entry. The field
 * drama_type is looked up again on each bind of types 5, 7 and 10, so it only ever refers to the
 * label of the latest such row.
 */
package com.evdelix.app.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.FindLocalModel;
import com.evdelix.app.bean.FindNewsBean;
import com.evdelix.app.bean.HomeFindBean;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.home.model.JobModel;
import com.evdelix.app.home.model.MasterModel;
import com.evdelix.app.home.model.OperaModel;
import com.evdelix.app.home.model.PartnerModel;
import com.evdelix.app.home.model.SaleModel;
import com.evdelix.app.home.model.VideoModel;
import com.evdelix.app.util.view.DateUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.List;

public class FindRadapter extends BaseMultiItemQuickAdapter<HomeFindBean, BaseViewHolder> {


    /**
     * Points to the label view of whichever type 5, 7 or 10 row was bound last, because each of
     * those cases assigns it before use.
     */
    TextView drama_type;//类型
    /**
     * Set by skillLinear to the skill container of the master row being bound.
     */
    private FlexboxLayout linear_skill;
    /**
     * The type numbers must match the item type each HomeFindBean reports, and convert has no case
     * for any other number, so such a row would be left unfilled.
     */
    public FindRadapter(List<HomeFindBean> data) {
        super(data);
        //通过一个 ViewType 绑定一个布局
        addItemType(15, R.layout.item_home_news);
        addItemType(7, R.layout.item_home_partner);
        addItemType(4, R.layout.item_home_sale);
        addItemType(14, R.layout.item_home_local);
        addItemType(5, R.layout.item_home_video);
        addItemType(3, R.layout.item_home_find_work);
        addItemType(10, R.layout.item_home_drama);
    }

    /**
     * Marked as needing API level M, the same level marked on partentImgs and localImgs, which
     * convert calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean item) {
        // Each case parses this same JSON string again, into the model class its type expects.
        String myData = item.getData();
        Gson gson = new Gson();
        // fitCenter updates this instance in place, and the one instance is then applied to the
        // master photo and both video thumbnails.
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        // 通过 ViewType 判断不同的布局
        switch (helper.getItemViewType()) {
            case 3:
                // The JSON is first read as a JobModel only to learn isMaster, and a master row is
                // parsed a second time as a MasterModel below.
                JobModel jobModel = gson.fromJson(myData, JobModel.class);
                int isMaster = jobModel.getIsMaster();
                LinearLayout ismaster_zero = helper.itemView.findViewById(R.id.ismaster_zero);

                LinearLayout ismaster_one = helper.itemView.findViewById(R.id.ismaster_one);
                // 0 shows the recruiting block and 1 shows the master block. Any other value runs
                // neither branch and leaves both blocks' visibility unchanged.
                if (isMaster == 0) {//招工
                    ismaster_zero.setVisibility(View.VISIBLE);
                    ismaster_one.setVisibility(View.GONE);

                    // Registers the block so a tap reaches the adapter's item-child click listener
                    // instead of the plain item click.
                    helper.addOnClickListener(R.id.linear_work);
                    helper.setText(R.id.work_recruittitle, jobModel.getUserName());
                    helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(jobModel.getGmtModifiedStr()));
                    helper.setText(R.id.work_recruittext, jobModel.getRecruitTitle());
                    helper.setText(R.id.work_browser_times, jobModel.getBrowserTimes() + "");
                    helper.setText(R.id.work_needs_sexstr, jobModel.getNeedSexStr());
                    helper.setText(R.id.work_country_name, jobModel.getPublishCountyName());
                    helper.setText(R.id.work_needs_num, "招" + jobModel.getNeedNum() + "人");
                    // The pay unit follows accountWay: 1 appends a per-day suffix, 0 appends a
                    // per-month suffix, and any other value shows a fixed negotiable text with no
                    // amount. For example, accountMoney 200 with accountWay 1 shows "200元/日".
                    if (jobModel.getAccountWay() == 1) {
                        helper.setText(R.id.work_account_money, jobModel.getAccountMoney() + "元/日");//accountWay      1  天  0 月
                    } else if (jobModel.getAccountWay() == 0) {
                        helper.setText(R.id.work_account_money, jobModel.getAccountMoney() + "元/月");//accountWay      1  天  0 月
                    } else {
                        helper.setText(R.id.work_account_money, "面谈");//accountWay      1  天  0 月
                    }
                    // 0 hides the introduction fee and 1 shows it with a per-person suffix. Other
                    // values leave the fee view's visibility as it was.
                    if (jobModel.getIsSpecial() == 0) {//isSpecial     0  普通  1 特殊
                        helper.getView(R.id.work_intro_fee).setVisibility(View.GONE);
                    } else if (jobModel.getIsSpecial() == 1) {
                        helper.getView(R.id.work_intro_fee).setVisibility(View.VISIBLE);
                        helper.setText(R.id.work_intro_fee, "介绍费" + jobModel.getIntroFee() + "元/人");
                    }
                } else if (isMaster == 1) {//达人
                    ismaster_zero.setVisibility(View.GONE);
                    ismaster_one.setVisibility(View.VISIBLE);
                    MasterModel masterModel = gson.fromJson(myData, MasterModel.class);

                    ImageView masterUrl = helper.itemView.findViewById(R.id.masterUrl);
                    helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(masterModel.getGmtModifiedStr()));
                    // getMasterUrl() must be non-null; with an empty list the view is cleared.
                    if (masterModel.getMasterUrl().size() > 0) {
                        Glide.with(mContext).load(masterModel.getMasterUrl().get(0)).apply(options).into(masterUrl);
                    } else {
                        // Clearing first cancels any load started by an earlier bind of this
                        // holder, so that image cannot arrive after the drawable is set to null.
                        Glide.with(mContext).clear(masterUrl);
                        masterUrl.setImageDrawable(null);
                    }

                    ImageView isApproved = helper.itemView.findViewById(R.id.isApproved);
                    // Shown for an approved master and hidden otherwise.
                    if (masterModel.isIsApproved()) {
                        isApproved.setVisibility(View.VISIBLE);
                    } else {
                        isApproved.setVisibility(View.GONE);
                    }


                    helper.setText(R.id.realName, masterModel.getRealName());
                    // Stays empty unless the master leads a team, so the marker is appended only
                    // then. For example, area "A" with isProcess true shows "A | 带队".
                    String isProcess = "";
                    if (masterModel.isIsProcess()) {
                        isProcess = " | 带队";
                    }
                    helper.setText(R.id.serviceArea, masterModel.getServiceArea() + isProcess);
                    helper.setText(R.id.seniority, masterModel.getSeniority() + "");
                    // Rebuilds this row's skill tags, and getSkillList must be non-null because
                    // skillLinear reads its size.
                    skillLinear(masterModel, helper.itemView);

                }
                break;
            case 4:
                // The sale JSON is parsed after the click is registered; the order does not matter
                // here.
                helper.addOnClickListener(R.id.linear_sale);
                SaleModel sale = gson.fromJson(myData, SaleModel.class);
                helper.setText(R.id.tv_goodstitle, sale.getGoodsTitle());
                helper.setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(sale.getGmtModifiedStr()));
                // Replaces the row's image strip with one square tile per URL in getImgUrls.
                saleImgs(sale, helper.itemView);
                TextView home_sale_market_price = helper.getView(R.id.home_sale_market_price);

                home_sale_market_price.setText("￥" + sale.getMarketPrice());
                break;

            case 5:
                VideoModel videoModel = gson.fromJson(myData, VideoModel.class);
                helper.addOnClickListener(R.id.linear_small_video);
                // The video layout contains a drama_type label that this case hides; only type 10
                // fills it.
                drama_type = helper.getView(R.id.drama_type);
                drama_type.setVisibility(View.GONE);
                helper.setText(R.id.video_intro, videoModel.getVideoIntro())
                        .setText(R.id.gmtModifiedStr, DateUtil.getTodayOrYesterday(videoModel.getGmtModifiedStr()))
                        .setText(R.id.comment_num, videoModel.getCommentNum() + "")
                        .setText(R.id.browser_times, videoModel.getPlayTimes() + "")
                        .setText(R.id.videoLengthStr, videoModel.getVideoLengthStr());
                CustomVideo small_video = helper.getView(R.id.small_video);
                // The thumbnail goes into the player's own thumbImageView, and setUp then receives
                // the video URL, the constant 1 and the video code.
                Glide.with(mContext).load(videoModel.getVideoPicUrl()).apply(options).into(small_video.thumbImageView);
                small_video.setUp(videoModel.getVideoUrl(), 1, videoModel.getVideoCode());
                break;
            case 7:
                // Partner rows register their block for child clicks in the same way as job and
                // sale rows.
                helper.addOnClickListener(R.id.linear_partner);
                drama_type = helper.getView(R.id.drama_type);
                drama_type.setVisibility(View.GONE);
                PartnerModel partner = gson.fromJson(myData, PartnerModel.class);
                // 1 selects the man icon and 2 selects the woman icon; any other value leaves the
                // image view as it was.
                if (partner.getSingleSex() == 1){
                    helper.setImageResource(R.id.home_partner, R.mipmap.man);
                } else if (partner.getSingleSex() == 2) {
                    helper.setImageResource(R.id.home_partner, R.mipmap.woman);
                }
                helper.setText(R.id.home_partner_real_name, partner.getRealName());
                helper.setText(R.id.partner_gmtModifiedStr, DateUtil.getTodayOrYesterday(partner.getGmtModifiedStr()));
                String inCome;
                // incomeMonth values 1 to 5 map to yearly income bands, while 6 and any unknown
                // value both show the undisclosed text.
                switch (partner.getIncomeMonth()){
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
                // Joins age, height in cm and the income band with separators. For example, age
                // 28, height 170 and incomeMonth 3 give "28 | 170cm | 5万-10万/年".
                helper.setText(R.id.home_partner_age, partner.getAge()+" | "+
                        partner.getSingleHeight()+"cm" +" | "+ inCome);

                helper.setText(R.id.home_partner_couple_intention, "媒人评价：" + partner.getMakerComment());
                helper.setText(R.id.comment_num, partner.getCommentNum() + "");
                helper.setText(R.id.browser_times, partner.getBrowserTimes() + "");
               // Rebuilds the partner photo strip with one square tile per URL in getSingleUrl.
               partentImgs(partner, helper.itemView, helper.getItemViewType());
                break;
            case 10:
                OperaModel operaModel = gson.fromJson(myData, OperaModel.class);
                helper.addOnClickListener(R.id.linear_drama);
                helper.setText(R.id.drama_video_intro, operaModel.getVideoIntro())
                        .setText(R.id.drama_gmtModifiedStr, DateUtil.getTodayOrYesterday(operaModel.getGmtModifiedStr()));
                // The label is hidden when typeCode is empty. TextUtils.isEmpty treats null and ""
                // alike, so either one hides it.
                drama_type = helper.itemView.findViewById(R.id.drama_type);
                if (TextUtils.isEmpty(operaModel.getTypeCode())) {
                    drama_type.setVisibility(View.GONE);
                } else
                    drama_type.setText(operaModel.getTypeCode());
                ImageView comment_img = helper.itemView.findViewById(R.id.comment_img);
                TextView comment_num = helper.itemView.findViewById(R.id.comment_num);
                // The comment count is filled only for video entries; otherwise its icon and count
                // view are hidden.
                if (operaModel.getIsVideo()) {
                    helper.setText(R.id.comment_num, operaModel.getCommentNum() + "");
                } else {
                    comment_img.setVisibility(View.GONE);
                    comment_num.setVisibility(View.GONE);
                }
                helper.setText(R.id.browser_times, operaModel.getPlayTimes() + "")
                        .setText(R.id.videoLengthStr, operaModel.getVideoLengthStr());
                CustomVideo video_drama = helper.getView(R.id.video_drama);
                // setUp receives the URL, the constant 1 and the video code, and then the
                // thumbnail loads into the player's thumbImageView.
                video_drama.setUp(operaModel.getVideoUrl(), 1,
                        operaModel.getVideoCode());
                Glide.with(mContext).load(operaModel.getVideoPicUrl()).apply(options).into(video_drama.thumbImageView);
                break;
            case 14:
                // Keeps this holder out of RecyclerView's recycled pool, so its inflated image
                // tiles are not handed to another position.
                helper.setIsRecyclable(false);
                helper.addOnClickListener(R.id.linear_local);
                FindLocalModel localModel = gson.fromJson(myData, FindLocalModel.class);
                // The gmtCreatedStr view is given the modified time, formatted through
                // DateUtil.getTodayOrYesterday as in the other cases.
                helper.setText(R.id.titleName, localModel.getTitleName())
                        .setText(R.id.catName, localModel.getCatName())
                        .setText(R.id.gmtCreatedStr, DateUtil.getTodayOrYesterday(localModel.getGmtModifiedStr()))
                        .setText(R.id.viewAmount, localModel.getViewAmount() + "");
                TextView detailInfo = helper.itemView.findViewById(R.id.titleDetail);
                // Attachments take precedence: with at least one, the image strip is built and the
                // detail text hidden, and with none, the detail text is shown. getAttaches must be
                // non-null.
                if (localModel.getAttaches().size() > 0) {
                    localImgs(localModel, helper.itemView, helper.getPosition());
                    detailInfo.setVisibility(View.GONE);
                } else {
                    detailInfo.setVisibility(View.VISIBLE);
                    detailInfo.setText(localModel.getDetailInfo());
                }
                break;
            case 15:
                FindNewsBean newsModel = gson.fromJson(myData, FindNewsBean.class);
                helper.setText(R.id.time, DateUtil.getTodayOrYesterday(newsModel.getGmtModifiedStr()))
                        .setText(R.id.titleName, newsModel.getTitleName());

                ImageView home_new_img = helper.getView(R.id.home_new_img);
                // The news image is four fifths of the screen width, with the division done first.
                // A 1082-pixel screen gives 1082 / 5 = 216, times 4 = 864, one pixel under 1082 *
                // 4 / 5.
                DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int width = screenWidth / 5 * 4;
                ViewGroup.LayoutParams params1 = home_new_img.getLayoutParams();
                params1.width = width;
                home_new_img.setLayoutParams(params1);

                // When there are no attachments the image is cleared.
                if (newsModel.getAttaches().size() > 0) {
                    // Only the first attachment is shown, loaded with Glide's defaults rather than
                    // the fitCenter options above.
                    Glide.with(mContext).load(newsModel.getAttaches().get(0).getUrl()).into(home_new_img);
                } else {
                    Glide.with(mContext).clear(home_new_img);
                    home_new_img.setImageDrawable(null);
                }
                break;
        }
    }

    /**
     * 技能
     */
    private void skillLinear(MasterModel masterModel, View help) {
        // Empties the container before adding tags, so a reused row does not keep the previous
        // master's skills.
        linear_skill = help.findViewById(R.id.linear_skill);
        if (linear_skill != null)
            linear_skill.removeAllViews();
        // Each skill inflates one tag view with its text and adds it to the flexbox container in
        // list order.
        for (int i = 0; i < masterModel.getSkillList().size(); i++) {
            View view = View.inflate(mContext, R.layout.item_skill_text, null);
            TextView skill_tv = view.findViewById(R.id.skill_tv);
            // A fresh LayoutParams per tag is shared by the tag view and its text view. Because
            // both hold the same object, the margins set afterwards (0 left, 5 pixels top, right
            // and bottom) apply to both.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            params.setMargins(0, 5, 5, 5);
            skill_tv.setLayoutParams(params);
            skill_tv.setText(masterModel.getSkillList().get(i));
            linear_skill.addView(view);
        }
    }

    /**
     * 动态图
     */
    @RequiresApi(api = Build.VERSION_CODES.M) //注解是指使用了 5.0 或 7.0...等版本的api时需要的最低api版本
    private void partentImgs(PartnerModel partnerModel, View help, int itmeType) {
        LinearLayout partentLayout = (LinearLayout) help.findViewById(R.id.home_partner_img);

        if (partentLayout != null)
            partentLayout.removeAllViews();
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Each tile is a third of the screen width minus 40 pixels. On a 1080-pixel screen that
        // gives (1080 - 40) / 3 = 346 pixels square.
        int width = (screenWidth - 40) / 3;
        int height = (screenWidth - 40) / 3;

        for (int i = 0; i < partnerModel.getSingleUrl().size(); i++) {
            View view = View.inflate(mContext, R.layout.item_home_img, null);
            ImageView sale_sapecial = (ImageView) view.findViewById(R.id.home_img);
            ViewGroup.LayoutParams params1 = sale_sapecial.getLayoutParams();
            params1.width = width;
            params1.height = height;
            sale_sapecial.setLayoutParams(params1);
            // CENTER_CROP fills the square tile and crops whatever overflows.
            sale_sapecial.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag holds the tile's index in the URL list.
            view.setTag(i);
            Glide.with(mContext).load(partnerModel.getSingleUrl().get(i)).into(sale_sapecial);
            partentLayout.addView(view);
        }
    }

    /**
     * 小广播
     */
    private void saleImgs(SaleModel saleModel, View help) {
        LinearLayout saleLayout = (LinearLayout) help.findViewById(R.id.home_sale_img);
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int width = screenWidth / 3;
        int height = screenWidth / 3;
        // The layout is cleared once, then a view is inflated and added for each URL.
        if (saleLayout != null)
            saleLayout.removeAllViews();
        // getImgUrls must be non-null because its size bounds the loop.
        for (int i = 0; i < saleModel.getImgUrls().size(); i++) {
            View view = View.inflate(mContext, R.layout.item_home_img, null);
            ImageView saleImgs = (ImageView) view.findViewById(R.id.home_img);
            saleImgs.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params1 = saleImgs.getLayoutParams();
            params1.width = width;
            params1.height = height;
            saleImgs.setLayoutParams(params1);
            view.setTag(i);
            Glide.with(mContext).load(saleModel.getImgUrls().get(i)).into(saleImgs);
            saleLayout.addView(view);
        }
    }

    /**
     * 本地动态
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void localImgs(FindLocalModel localModel, View help, int type) {
        LinearLayout localLayout = (LinearLayout) help.findViewById(R.id.home_local_img);

        if (localLayout != null)
            localLayout.removeAllViews();
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int width = (screenWidth - 40) / 3;
        int height = (screenWidth - 40) / 3;
        for (int i = 0; i < localModel.getAttaches().size(); i++) {

            View view = View.inflate(mContext, R.layout.item_home_img, null);
            ImageView localImgs = (ImageView) view.findViewById(R.id.home_img);

            ViewGroup.LayoutParams params1 = localImgs.getLayoutParams();
            params1.width = width;
            params1.height = height;

            localImgs.setScaleType(ImageView.ScaleType.CENTER_CROP);

            localImgs.setLayoutParams(params1);
            view.setTag(i);
            // A new options object per tile carries only the disk cache setting, so no fitCenter
            // is applied here.
            RequestOptions options = new RequestOptions();
            // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, so a load that
            // misses the memory cache fetches the URL again.
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(localModel.getAttaches().get(i).getUrl()).apply(options).into(localImgs);
            localLayout.addView(view);
        }


    }
}
