/*
 * Confirm does not close the dialog. It calls sure() on the listener from the constructor or,
 * failing that, on the host activity if it implements ClickListener, and that callee reads
 * getReason and dismisses. Cancel closes the dialog.
 */
package com.evdelix.app.view.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.evdelix.app.R;

/**
 * Asks for a rejection reason. "确定" calls ClickListener.sure(); the listener reads
 * getReason() and dismisses the dialog itself. "取消" closes it.
 */
public class RejectDialog extends DialogFragment implements View.OnClickListener {

    public interface ClickListener {
        void sure();
    }

    /**
     * Set only by the second constructor, so it is lost when the system recreates the fragment
     * through the empty one. The activity fallback in onClick covers that case.
     */
    private ClickListener clickListener;
    private EditText etReason;

    /**
     * Empty constructor used when the system recreates the fragment.
     */
    public RejectDialog() {
    }

    /**
     * Silences lint's warning about non-default fragment constructors.
     */
    @SuppressLint("ValidFragment")
    public RejectDialog(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_reject, container, false);
        etReason = (EditText) view.findViewById(R.id.et_reject_reason);
        view.findViewById(R.id.tv_reject_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_reject_sure).setOnClickListener(this);
        return view;
    }

    /** The reason typed so far; null before the dialog is shown. */
    public String getReason() {
        // Trimmed, so text of only spaces comes back as "".
        return etReason == null ? null : etReason.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reject_sure) {
            ClickListener listener = clickListener;
            // A listener from the constructor takes precedence over the activity.
            if (listener == null && getActivity() instanceof ClickListener) {
                listener = (ClickListener) getActivity();
            }
            if (listener != null) {
                // Nothing dismisses here; with no listener at all, confirm does nothing and the
                // dialog stays open.
                listener.sure();
            }
        } else {
            // Reached for any other view with this listener, which here is only cancel.
            dismiss();
        }
    }
}
