/*
 * A ListView adapter over a list of video comments. Each view is inflated once, with its four
 * child views cached in a holder kept in the view's tag. Recycled views then only get new text and
 * a new Glide avatar load. The activity supplies both the inflater context and the Glide scope.
 */
package com.evdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.VideoCommentBean;

import java.util.List;

/**
 * Comment rows under a video (ListView): avatar, name, time and text.
 */
public class VideoCommentAdapter extends BaseAdapter {
    /**
     * Serves as the inflater context, and its lifecycle scopes the avatar loads.
     */
    private final VideoDetailActivity activity;
    /**
     * May be null, in which case the list shows no rows.
     */
    private final List<VideoCommentBean> list;

    public VideoCommentAdapter(VideoDetailActivity activity, List<VideoCommentBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no views.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so callers must pass 0 to getCount() minus 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when comments are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a brand-new row. Only then is the layout inflated and its
        // children looked up.
        if (convertView == null) {
            // Passing the parent with attach set to false gives the root its layout params, and
            // the ListView adds the view itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_video_comment, parent, false);
            holder = new ViewHolder();
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        VideoCommentBean bean = list.get(position);
        holder.name.setText(bean.getUserName());
        holder.time.setText(bean.getCommentTimeStr());
        holder.content.setText(bean.getCommentText());
        // Scoped to the activity, so the load stops when the activity is destroyed.
        Glide.with(activity).load(bean.getUserHeadUrl())
                .apply(new RequestOptions().placeholder(R.drawable.head_default).error(R.drawable.head_default))
                .into(holder.head);
        return convertView;
    }

    /**
     * Caches the four child views so findViewById runs only once per inflated row.
     */
    private static class ViewHolder {
        ImageView head;
        TextView name;
        TextView time;
        TextView content;
    }
}
