/*
 * Binds each entry of the result list to a recycled row: the entry's name, charm total, avatar and
 * approval mark, a rank badge, and up to three nested person slots filled from its singleInfoList.
 * FindMateMeiRenFragment builds this adapter from the first page of a refresh. Before handing that
 * page over, it sets paiming on the first three entries. It also receives the child clicks that
 * convert registers on each row.
 */
package com.evdelix.app.find_mate.meiren;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.FindMateMeiRenBean;

import java.util.List;

public class FindMateMeiRenAdapter extends BaseQuickAdapter<FindMateMeiRenBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used as the Glide request context for every image loaded in convert.
     */
    private Context context;
    
    
    
    
    
    /**
     * The row layout comes from item_find_mate_meiren, and the given list becomes the adapter's
     * backing data.
     */
    public FindMateMeiRenAdapter(Context context, List<FindMateMeiRenBean.DataBean.ListBean> videoLists) {
        super(R.layout.item_find_mate_meiren, videoLists);
        this.context = context;
        
        
    }
    
    
    /**
     * BaseQuickAdapter calls this for each row it binds. Every view is set on every call because
     * rows are recycled, so a value left unset would show the previous entry's data.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindMateMeiRenBean.DataBean.ListBean item) {
        // The appended "" turns numbers into text, so the CharSequence overload of setText is used
        // rather than the int overload, which would treat the value as a string resource id.
        helper.setText(R.id.tv_name, item.realName + "");
        helper.setText(R.id.tv_love_num, item.charmValueTotal + "");
        Glide.with(context).load(item.headUrl).into((ImageView) helper.getView(R.id.img_head));
        helper.setVisible(R.id.tv_authorized, item.isApproved);
        // The fragment sets paiming to 1, 2 or 3 only for the first three entries of a refreshed
        // page. A value of 0 hides the badge.
        int paiming = item.paiming;
        if (paiming != 0) {
            helper.setVisible(R.id.img_paiming, true);
            int id = 0;
            switch (paiming) {
                case 1:
                    id = R.drawable.paiming1;
                    break;
                case 2:
                    id = R.drawable.paiming2;
                    break;
                case 3:
                    id = R.drawable.paiming3;
                    break;
            }

            // For rank 2 the id becomes R.drawable.paiming2 and is shown in img_paiming.
            helper.setImageResource(R.id.img_paiming, id);
        } else {
            // Hiding here is needed because a recycled row may still show a badge from a ranked
            // entry.
            helper.setVisible(R.id.img_paiming, false);
        }
        //美人主体
        List<FindMateMeiRenBean.DataBean.ListBean.SingleInfoListBean> singleInfoList = item.singleInfoList;
        // index walks 0, 1, 2 so each slot reads the next person in singleInfoList.
        int index = 0;
        // Capping at three maps the list size onto the three fixed slots. With 5 people only the
        // first three are shown; with 2, case 2 fills slots 1 and 2 and hides slot 3.
        switch (Math.min(singleInfoList.size(), 3)) {
            case 3:
                helper.setVisible(R.id.ll_body1, true);
                helper.setVisible(R.id.ll_body2, true);
                helper.setVisible(R.id.ll_body3, true);
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head1));
                helper.setText(R.id.tv_love_num1, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name1, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age1, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian1, "共" + singleInfoList.get(index).recommendTimes + "人推荐");
                index++;
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head2));
                helper.setText(R.id.tv_love_num2, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name2, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age2, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian2, "共" + singleInfoList.get(index).recommendTimes + "人推荐");
                index++;
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head3));
                helper.setText(R.id.tv_love_num3, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name3, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age3, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian3, "共" + singleInfoList.get(index).recommendTimes + "人推荐");
                break;
            case 2:
                // Each case sets all three slot visibilities, so a row recycled from a fuller
                // entry does not keep stale slots visible.
                helper.setVisible(R.id.ll_body1, true);
                helper.setVisible(R.id.ll_body2, true);
                helper.setVisible(R.id.ll_body3, false);
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head1));
                helper.setText(R.id.tv_love_num1, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name1, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age1, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian1, "共" + singleInfoList.get(index).recommendTimes + "人推荐");
                index++;
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head2));
                helper.setText(R.id.tv_love_num2, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name2, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age2, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian2, "共" + singleInfoList.get(index).recommendTimes + "人推荐");

                break;
            case 1:
                helper.setVisible(R.id.ll_body1, true);
                helper.setVisible(R.id.ll_body2, false);
                helper.setVisible(R.id.ll_body3, false);
                Glide.with(context).load(singleInfoList.get(index).headUrl).into((ImageView) helper.getView(R.id.img_head1));
                helper.setText(R.id.tv_love_num1, singleInfoList.get(index).charmValue + "");
                helper.setText(R.id.tv_name1, singleInfoList.get(index).realName + "");
                helper.setText(R.id.tv_age1, singleInfoList.get(index).age + "岁");
                helper.setText(R.id.tv_tuijian1, "共" + singleInfoList.get(index).recommendTimes + "人推荐");
                break;
            // An empty singleInfoList hides all three slots.
            case 0:
                helper.setVisible(R.id.ll_body1, false);
                helper.setVisible(R.id.ll_body2, false);
                helper.setVisible(R.id.ll_body3, false);
                break;
        }


        // These clicks are delivered to the fragment's onItemChildClick with the row position.
        helper.addOnClickListener(R.id.ll_meiren)
                .addOnClickListener(R.id.img_head1)
                .addOnClickListener(R.id.img_head2)
                .addOnClickListener(R.id.img_head3)
                .addOnClickListener(R.id.tv_more);


    }
    
    
}
