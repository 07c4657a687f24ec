/*
 * Binds SpecialModel entries to item_sale_limited cards in a RecyclerView, each showing the goods'
 * first attachment image, the low price and a struck-through market price. The list can be swapped
 * through updateData. Taps go to an optional OnItemClickListener, which receives the holder's
 * current position.
 */
package com.evdelix.app.sale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.sale.SpecialModel;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.SpecialModelHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<SpecialModel> specialModels;
    private OnItemClickListener onItemClickListener;

    public SaleAdapter(Context context, List<SpecialModel> specialModels) {
        this.context = context;
        this.specialModels = specialModels;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the backing list and redraws every row, because no finer change notifications are
     * sent. Null is allowed, and getItemCount then reports 0.
     */
    public void updateData(List<SpecialModel> data) {
        this.specialModels = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public SpecialModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sale_limited, parent, false);
        return new SpecialModelHolder(view);
    }

    @Override
    public void onBindViewHolder(final SpecialModelHolder holder, int position) {

        SpecialModel specialModel = specialModels.get(position);
        // Entries without goods data get no image or price binding, only the click handler below.
        if (specialModel.getGoodsVO() != null) {

            // The image is requested only when binding runs on the main thread. The attachments
            // list must hold at least one element, because get(0) throws on an empty list.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Glide.with(context).load(specialModel.getGoodsVO().getAttachments().get(0).getAttachmentCompressUrl()).into(holder.special_image);
            }
            holder.lowPriceStr.setText("￥"+specialModel.getLowPriceStr());
            holder.marketPriceStr.setText("￥"+specialModel.getGoodsVO().getMarketPriceStr());
            // setFlags replaces every existing paint flag with just strike-through and
            // anti-aliasing.
            holder.marketPriceStr.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at click time rather than capturing the bound one, so the
                    // reported index follows later moves of this row.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return specialModels==null ? 0:specialModels.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    class SpecialModelHolder extends RecyclerView.ViewHolder {
        ImageView special_image;
        TextView lowPriceStr;
        TextView marketPriceStr;



        SpecialModelHolder(View itemView) {
            super(itemView);
            special_image = (ImageView) itemView.findViewById(R.id.special_image);
            lowPriceStr = (TextView) itemView.findViewById(R.id.lowPriceStr);
            marketPriceStr = (TextView) itemView.findViewById(R.id.marketPriceStr);
        }
    }

}
