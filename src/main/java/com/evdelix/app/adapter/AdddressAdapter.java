package com.evdelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.register.model.AddressModel;

import java.util.List;

/**
 * One region per row (province, city, county or street) for the step-by-step address pickers.
 */
public class AdddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AdddressAdapter(int layoutResId, @Nullable List<AddressModel> data) {
        super(layoutResId, data);
    }

    /**
     * Only the name is shown, so the layout passed to the constructor must contain
     * tv_address_name.
     */
    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        helper.setText(R.id.tv_address_name, item.getAddressName());
    }
}
