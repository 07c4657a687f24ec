/*
 * Lists the user's bank cards with icon, bank name and the last four card digits. In normal mode
 * the default card is marked; in manage mode edit and delete controls are shown instead.
 * changetShow switches all rows at once by storing the flag and redrawing the whole list.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.UserBankCardBean;

import java.util.List;

/**
 * 用户账户银行卡adapter
 */
public class UserBankCardAdapter extends BaseQuickAdapter<UserBankCardBean.Data, BaseViewHolder> {

    private Context context;


    /**
     * Shared by all rows; false until changetShow sets it.
     */
    private boolean isShow;

    public UserBankCardAdapter(Context context, List<UserBankCardBean.Data> data) {
        super(R.layout.item_userbankcard, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankCardBean.Data item) {
        //图标
        ImageView img_bankicon = (ImageView) helper.getView(R.id.img_bankicon);
        Glide.with(context).load(item.getBankIcon()).into(img_bankicon);

        //银行名称
        helper.setText(R.id.tv_bankname, item.getBankName());
        String cardNo = item.getCardNo();
        // The card number needs at least four characters; "12345678" shows 5678.
        String lastNo = cardNo.substring(cardNo.length() - 4, cardNo.length());//截取后四位
        helper.setText(R.id.tv_lastno, "尾号" + lastNo + "银行卡");


        LinearLayout ll_manager = (LinearLayout) helper.getView(R.id.ll_manager);
        ImageView img_default = (ImageView) helper.getView(R.id.img_default);
        // Manage mode hides the default badge on every card, including the default one.
        if (isShow) {
            ll_manager.setVisibility(View.VISIBLE);
            img_default.setVisibility(View.GONE);
        } else {
            ll_manager.setVisibility(View.GONE);
            if (item.getIsDefault()) {
                //默认卡标识
                img_default.setVisibility(View.VISIBLE);
            } else {

                img_default.setVisibility(View.GONE);
            }
        }
        //编辑  删除
        helper.addOnClickListener(R.id.ll_edit);
        // Edit and delete are child clicks for the hosting screen; both sit in ll_manager, so they
        // can only be tapped in manage mode.
        helper.addOnClickListener(R.id.ll_delete);

    }

    public void changetShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();

    }
}
