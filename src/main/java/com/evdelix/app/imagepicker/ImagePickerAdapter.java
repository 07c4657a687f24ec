/*
 * Shows a grid of the chosen images plus, while there is room, a trailing add tile, and reports
 * taps to a single listener. setImages copies the list and, when fewer than maxImgCount images are
 * chosen, appends a blank ImageItem as the add tile. isAdded records whether that happened, and
 * both getImages and the view holder rely on this flag to tell the tile apart from real images.
 */
package com.evdelix.app.imagepicker;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdelix.app.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen images followed by an "add" tile while fewer than maxImgCount are chosen.
 * A tap reports the image's position, or IMAGE_ITEM_ADD (-1) for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final int maxImgCount;
    private final LayoutInflater inflater;
    private List<ImageItem> mData;
    /**
     * True exactly when the last entry of mData is the placeholder add tile.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Activity activity, List<ImageItem> data, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        this.inflater = LayoutInflater.from(activity);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows these images (plus the add tile when there is room). */
    public void setImages(List<ImageItem> data) {
        // Copying keeps the placeholder out of the caller's list. Example with maxImgCount 3: two
        // images give three rows, the last one being the add tile, while three images give three
        // rows and no tile.
        mData = new ArrayList<>(data);
        if (mData.size() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /** The chosen images, without the add tile. */
    public List<ImageItem> getImages() {
        if (isAdded) {
            // Drops the trailing placeholder and returns a copy. Without a tile, the internal list
            // itself is returned, so changes to it alter what the adapter shows.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImg;
        /**
         * The position captured at bind time, or IMAGE_ITEM_ADD for the tile; taps report this
         * value.
         */
        private int clickPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_picker_img);
        }

        void bind(int position) {
            itemView.setOnClickListener(this);
            // The add tile is recognised by its position, so it must always remain the last row.
            if (isAdded && position == getItemCount() - 1) {
                ivImg.setImageResource(R.drawable.utils_image_add);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                // Draws through whichever loader the ImagePicker singleton holds, passing zero for
                // both sizes.
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(activity, mData.get(position).path, ivImg, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
