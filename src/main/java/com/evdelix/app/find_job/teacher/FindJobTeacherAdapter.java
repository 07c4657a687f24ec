/*
 * Binds each teacher record to one item_find_job_teacher row. The row shows a head image, name,
 * service area and seniority, two badges toggled by flags, and a row of skill labels. The Context
 * is kept for Glide and for inflating labels. The list given to the constructor becomes the
 * adapter's data, which the fragment later replaces or extends.
 */
package com.evdelix.app.find_job.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_job.modle.TeacherItemBean;

import java.util.List;

public class FindJobTeacherAdapter extends BaseQuickAdapter<TeacherItemBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for Glide loads and for LayoutInflater when skill labels must be added.
     */
    private Context context;

    public FindJobTeacherAdapter(Context context, List<TeacherItemBean.DataBean.ListBean> list) {
        super(R.layout.item_find_job_teacher, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean.DataBean.ListBean item) {
        // Rows are recycled, so both branches must set the image; otherwise a row could keep the
        // previous record's picture.
        if (item.masterUrl == null || item.masterUrl.size()==0) {
            helper.setImageResource(R.id.img_head, R.mipmap.app_logo);
        } else {
            Glide.with(context).load(item.masterUrl.get(0)).into(((ImageView) helper.getView(R.id.img_head)));
        }
        helper.setText(R.id.tv_name, item.realName);
        helper.setVisible(R.id.img_renzen, item.isApproved);
        helper.setText(R.id.tv_address, item.serviceArea);
        helper.setVisible(R.id.ll_daidui, item.isProcess);
        // Concatenating with "" makes the int a CharSequence, so setText does not treat it as a
        // string resource id.
        helper.setText(R.id.tv_time, item.seniority + "");

        List<String> skillList = item.skillList;
        LinearLayout ll = helper.getView(R.id.ll_techang);
        if (ll != null) {
            // A response that omits skillList is treated as an empty list.
            if (skillList == null || skillList.size() == 0) {
                ll.removeAllViews();
            } else {
                // Reuse existing skill views, adding or removing to match the list size
                int childCount = ll.getChildCount();
                // For example, 2 existing children and 4 skills inflate 2 more views. With 5
                // children and 3 skills, the loop removes indexes 4 and then 3. Removing from the
                // end keeps the remaining indexes valid.
                if (childCount < skillList.size()) {
                    for (int i = childCount; i < skillList.size(); i++) {
                        // Inflated with the parent so its layout params resolve, but not attached
                        // until addView runs.
                        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.view_add_textview, ll, false);
                        ll.addView(button);
                    }
                } else {
                    for (int i = childCount - 1; i >= skillList.size(); i--) {
                        ll.removeViewAt(i);
                    }
                }
                // After resizing, the child count equals the list size, so every getChildAt here
                // returns a view. The cast assumes view_add_textview's root is a TextView.
                for (int i = 0; i < skillList.size(); i++) {
                    TextView childAt = (TextView) ll.getChildAt(i);
                    childAt.setText(skillList.get(i));
                }
            }
        }
    }
}
