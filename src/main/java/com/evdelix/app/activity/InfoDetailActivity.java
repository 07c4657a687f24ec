/*
 * Shows one record fetched by its bizId and lets the user approve it, or reject it with a typed
 * reason. initData reads a token from the "nativeData" preferences and the bizId extra, then asks
 * InfoDetailPresenter for the record; the IinfoDetailView setters below receive the results. Each
 * text setter either fills its row or hides the row and its divider when the value is null or
 * empty. The image setters collect non-empty URLs in imageUrls for PictureActivity. Approving
 * sends "1", and rejecting sends "2" from the RejectDialog callback. exit() then shows a toast,
 * closes the dialog and finishes.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.adapter.InfoDetailRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.InfoDetailBean;
import com.evdelix.app.presenter.InfoDetailPresenter;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.evdelix.app.view.IinfoDetailView;
import com.evdelix.app.view.dialog.RejectDialog;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailActivity extends BaseActivity implements IinfoDetailView, RejectDialog.ClickListener {

    @BindView(R.id.tv_status)
    TextView tvStatus;//审核状态展示

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_id_number)
    TextView tvIDNumber;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_health_status)
    TextView tvHealthStatus;

    @BindView(R.id.tv_family_address)
    TextView tvAddress;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_the_people)
    TextView tvPeopleName;

    @BindView(R.id.tv_the_number)
    TextView tvNumber;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.image_one)
    ImageView imageOne;

    @BindView(R.id.image_two)
    ImageView imageTwo;

    @BindView(R.id.image_three)
    ImageView imageThree;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_name)
    RelativeLayout rlName;

    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    @BindView(R.id.rl_age)
    RelativeLayout rlAge;

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    @BindView(R.id.rl_health)
    RelativeLayout rlHealth;

    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;

    @BindView(R.id.rl_the_people)
    RelativeLayout rlThePeople;

    @BindView(R.id.rl_the_number)
    RelativeLayout rlTheNumber;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.rl_image)
    RelativeLayout rlImage;

    @BindView(R.id.rl_reback_money)
    RelativeLayout rlRebackMoney;

    @BindView(R.id.view_name)
    View viewName;

    @BindView(R.id.view_sex)
    View viewSex;

    @BindView(R.id.view_age)
    View viewAge;

    @BindView(R.id.view_phone)
    View viewPhone;

    @BindView(R.id.view_health)
    View viewHealth;

    @BindView(R.id.view_id_card)
    View viewIDCard;

    @BindView(R.id.view_address)
    View viewAddress;

    @BindView(R.id.view_remark)
    View viewRemark;

    @BindView(R.id.view_the_people)
    View viewPeople;

    @BindView(R.id.view_number)
    View viewNumber;

    @BindView(R.id.view_time)
    View viewTime;

    @BindView(R.id.ll_bottoms)
    LinearLayout llBottoms;

    /**
     * Built at field initialisation with this activity as its view, so it exists before initView
     * and initData run.
     */
    InfoDetailPresenter presenter = new InfoDetailPresenter(this);
    InfoDetailRadapter radapter;
    RejectDialog dialog;
    /**
     * The adapter wraps this same list object, so updateList refills it in place rather than
     * replacing the reference.
     */
    List<InfoDetailBean.ReturnCommissionListBean> listBeans = new ArrayList<>();
    SharedPreferences sharedPreferences;
    private String token;
    /**
     * Taken from the launching intent; it is sent with every presenter call, so it stays null if
     * the extra was absent.
     */
    private String bizId;
    private String urlOne;
    private String urlTwo;
    private String urlThree;
    /**
     * Non-empty image URLs in the order one, two, three. setImageOne clears it, so that setter
     * must run before the other two for a fresh load.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        radapter = new InfoDetailRadapter(listBeans);
        DivideOfRecyclerview divide = new DivideOfRecyclerview();
        divide.setBottomHeight(1);
        recyclerView.addItemDecoration(divide);
        recyclerView.setAdapter(radapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Mode 0 is Context.MODE_PRIVATE; a missing token comes back as an empty string and is
        // still sent to the presenter.
        sharedPreferences = getSharedPreferences("nativeData", 0);
        token = sharedPreferences.getString("token", "");
        bizId = getIntent().getStringExtra("bizId");
        presenter.getInfoData(token, bizId);
    }

    @OnClick({R.id.image_one, R.id.image_two, R.id.image_three, R.id.tv_pass, R.id.tv_reject})
    public void viewClicks(View view) {
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putExtra("images", imageUrls);
        switch (view.getId()) {
            case R.id.image_one:
                // The extras "position" 0, 1 and 2 and "imgUrl" tell PictureActivity which image
                // of the "images" list was tapped.
                intent.putExtra("imgUrl", urlOne);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.image_two:
                intent.putExtra("position", 1);
                intent.putExtra("imgUrl", urlTwo);
                startActivity(intent);
                break;
            case R.id.image_three:
                intent.putExtra("position", 2);
                intent.putExtra("imgUrl", urlThree);
                startActivity(intent);
                break;
            case R.id.tv_pass:
                // Status "1" with an empty reason is the approve request. The result code is set
                // now and reaches the caller when exit() finishes this screen.
                presenter.commitPassed(token, bizId, "1", "");
                setResult(1);
                break;
            case R.id.tv_reject:
                // A new dialog is made on every reject tap; its confirm button comes back through
                // sure(), which reads this field.
                dialog = new RejectDialog(this);
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void setStatus(String status) {
        tvStatus.setText(status);
    }

    @Override
    public void setReason(String reason) {
        if (reason == null || "".equals(reason)) {
            tvReason.setVisibility(View.GONE);
        } else {
            StringBuilder reasonBuild = new StringBuilder();
            reasonBuild.append("驳回理由:");
            reasonBuild.append(reason);
            tvReason.setText(reasonBuild);
        }
    }

    @Override
    public void setName(String name) {
        if (name == null || "".equals(name)) {
            rlName.setVisibility(View.GONE);
            viewName.setVisibility(View.GONE);
        } else {
            tvName.setText(name);
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || "".equals(phoneNumber)) {
            rlPhone.setVisibility(View.GONE);
            viewPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setText(phoneNumber);
        }
    }

    @Override
    public void setIDcardNumber(String iDcardNumber) {
        if (iDcardNumber == null || "".equals(iDcardNumber)) {
            rlIdCard.setVisibility(View.GONE);
            viewIDCard.setVisibility(View.GONE);
        } else {
            tvIDNumber.setText(iDcardNumber);
        }
    }

    @Override
    public void setSex(String sex) {
        if (sex == null || "".equals(sex)) {
            rlSex.setVisibility(View.GONE);
            viewSex.setVisibility(View.GONE);
        } else {
            tvSex.setText(sex);
        }
    }

    @Override
    public void setAge(String age) {
        if (age == null || "".equals(age)) {
            rlAge.setVisibility(View.GONE);
            viewAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(age);
        }
    }

    @Override
    public void setHealthStatus(String healthStatus) {
        if (healthStatus == null || "".equals(healthStatus)) {
            rlHealth.setVisibility(View.GONE);
            viewHealth.setVisibility(View.GONE);
        } else {
            tvHealthStatus.setText(healthStatus);
        }
    }

    @Override
    public void setAddress(String address) {
        if (address == null || "".equals(address)) {
            rlAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(address);
        }
    }

    @Override
    public void setRemark(String remark) {
        if (remark == null || "".equals(remark)) {
            rlRemark.setVisibility(View.GONE);
            viewRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(remark);
        }
    }

    @Override
    public void setTheName(String theName) {
        if (theName == null || "".equals(theName)) {
            rlThePeople.setVisibility(View.GONE);
            viewPeople.setVisibility(View.GONE);
        } else {
            tvPeopleName.setText(theName);
        }
    }

    @Override
    public void setTheNumber(String number) {
        if (number == null || "".equals(number)) {
            rlTheNumber.setVisibility(View.GONE);
            viewNumber.setVisibility(View.GONE);
        } else {
            tvNumber.setText(number);
        }
    }

    @Override
    public void setTime(String time) {
        if (time == null || "".equals(time)) {
            rlTime.setVisibility(View.GONE);
            viewTime.setVisibility(View.GONE);
        } else {
            tvTime.setText(time);
        }
    }

    @Override
    public void hideImage() {
        rlImage.setVisibility(View.GONE);
    }

    @Override
    public void setImageOne(String url_one) {
        urlOne = url_one;
        imageUrls.clear();
        if (url_one == null || "".equals(url_one)) {
            imageOne.setVisibility(View.INVISIBLE);
            imageOne.setClickable(false);
        } else {
            imageUrls.add(url_one);
            Glide.with(this).load(url_one).apply(new GlideOptions()).into(imageOne);
        }
    }

    @Override
    public void setImageTwo(String url_two) {
        urlTwo = url_two;
        if (url_two == null || "".equals(url_two)) {
            imageTwo.setVisibility(View.INVISIBLE);
            imageTwo.setClickable(false);
        } else {
            imageUrls.add(url_two);
            Glide.with(this).load(url_two).apply(new GlideOptions()).into(imageTwo);
        }
    }

    @Override
    public void setImageThree(String url_three) {
        urlThree = url_three;
        if (url_three == null || "".equals(url_three)) {
            imageThree.setVisibility(View.INVISIBLE);
            imageThree.setClickable(false);
        } else {
            imageUrls.add(url_three);
            Glide.with(this).load(url_three).apply(new GlideOptions()).into(imageThree);
        }
    }

    /**
     * Request options that show the launcher icon both while an image loads and when loading
     * fails.
     */
    class GlideOptions extends RequestOptions {
        public GlideOptions() {
            placeholder(R.mipmap.ic_launcher);
            error(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void setHideOrShow(String status) {
        if ("0".equals(status)) {
            tvReason.setVisibility(View.GONE);
        } else {
            llBottoms.setVisibility(View.GONE);
            if ("1".equals(status) || "3".equals(status)) {
                tvReason.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateList(List<InfoDetailBean.ReturnCommissionListBean> listBeans) {
        if (listBeans == null || listBeans.size() == 0) {
            rlRebackMoney.setVisibility(View.GONE);
        } else {
            this.listBeans.clear();
            this.listBeans.addAll(listBeans);
            radapter.notifyDataSetChanged();
        }
    }

    @Override
    public void exit(String isReview) {
        if ("1".equals(isReview)) {
            Tshow("通过审核");
        } else if ("2".equals(isReview)) {
            Tshow("驳回申请");
        }
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void sure() {
        String reason = dialog.getReason();
        if (TextUtils.isEmpty(reason)) {
            Tshow("驳回理由不能为空");
        } else {
            presenter.commitPassed(token, bizId, "2", reason);
            setResult(1);
        }
    }
}
