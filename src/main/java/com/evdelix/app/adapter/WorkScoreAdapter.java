package com.evdelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.WorkScoreBean;

import java.util.List;

/**
 * Work-score task rows: name, points and an action label; the label (tv_progress) goes to
 * WorkScoreActivity's child-click listener.
 */
public class WorkScoreAdapter extends BaseQuickAdapter<WorkScoreBean, BaseViewHolder> {

    public WorkScoreAdapter(@Nullable List<WorkScoreBean> data) {
        super(R.layout.item_work_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkScoreBean item) {
        helper.setText(R.id.tv_task_name, item.getTaskName())
                .setText(R.id.tv_task_score, "+" + item.getScore())
                .setText(R.id.tv_progress, progress(item));
        // Every row's label is clickable, whatever its status; the activity decides what a tap
        // does.
        helper.addOnClickListener(R.id.tv_progress);
    }

    /** taskStatus "1" open, "2" running, "3" done; sign-in (type "1") has its own words. */
    private static String progress(WorkScoreBean item) {
        boolean signIn = "1".equals(item.getTaskType());
        if ("3".equals(item.getTaskStatus())) {
            return signIn ? "已签到" : "已完成";
        } else if ("2".equals(item.getTaskStatus())) {
            return "进行中";
        }
        // Any other status, null included, reads as open.
        return signIn ? "签到" : "去完成";
    }
}
