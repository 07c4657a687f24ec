package com.evdelix.app.adapter;

import android.support.annotation.Nullable;

import com.evdelix.app.R;
import com.evdelix.app.bean.WithDrawBean;

import java.util.List;

/**
 * Withdrawal record rows in the item_record layout; the rows themselves are WithDrawRadapter's.
 */
public class RecordAdapter extends WithDrawRadapter {

    /**
     * Only the layout differs; the binding comes from WithDrawRadapter.
     */
    public RecordAdapter(@Nullable List<WithDrawBean> data) {
        super(R.layout.item_record, data);
    }
}
