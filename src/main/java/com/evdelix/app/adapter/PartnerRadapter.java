/*
 * Binds partner profiles into a caller-chosen layout. Each row shows the name, age with a 岁
 * suffix, height with cm, charm value, an income band and a head picture.
 */
package com.evdelix.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.PartnerBean;

import java.util.List;

public class PartnerRadapter extends BaseQuickAdapter<PartnerBean, BaseViewHolder> {

    public PartnerRadapter(@LayoutRes int layoutResId, @Nullable List<PartnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerBean item) {
        helper.setText(R.id.name, item.getRealName());
        helper.setText(R.id.age, item.getAge() + "岁");
        helper.setText(R.id.tall, item.getSingleHeight() + "cm");
        helper.setText(R.id.tv_charm, item.getCharmValue());
        helper.setText(R.id.money, getIncome(item.getIncomeMonth()));
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        // Glide is bound to the application instance, so these loads follow the application's
        // lifecycle, not a screen's.
        Glide.with(MyApplication.getInstance()).load(item.getHeadUrl()).into(iv_head);
    }

    /**
     * Maps income codes "1" to "5" to yearly bands, so "3" shows 5万-10万/年. Any other code,
     * including null, shows 保密, because each equals call is made on the literal, not on the code.
     */
    private String getIncome(String incomeCode) {
        return "1".equals(incomeCode)?"2万以下/年":
                "2".equals(incomeCode)?"2万-5万/年":
                "3".equals(incomeCode)?"5万-10万/年":
                "4".equals(incomeCode)?"10万-20万/年":
                "5".equals(incomeCode)?"20万以上/年":"保密";
    }
}
