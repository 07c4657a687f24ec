/*
 * A DialogFragment built with newInstance, which stores bizId in the fragment's arguments.
 * onCreateView inflates the reason layout and wires cancel and confirm to onClick. On confirm,
 * bizId and the typed text go to the host activity if it implements ReasonInterface; every tap
 * then dismisses.
 */
package com.evdelix.app.view.dialog;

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
 * Asks for the reason of rejecting the record bizId. "确定" hands (bizId, reason) to the host
 * activity, which must implement ReasonInterface, and closes the dialog.
 */
public class ReasonDialog extends DialogFragment implements View.OnClickListener {

    public interface ReasonInterface {
        void onClickListener(String bizId, String reason);
    }

    private static final String ARG_BIZ_ID = "bizId";

    private EditText etReason;

    /**
     * Keeping bizId in the arguments, not a field, lets it survive when the system recreates the
     * fragment.
     */
    public static ReasonDialog newInstance(String bizId) {
        ReasonDialog dialog = new ReasonDialog();
        Bundle args = new Bundle();
        args.putString(ARG_BIZ_ID, bizId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // getDialog is null when the fragment is embedded rather than shown as a dialog; the
            // title bar is removed before the content is attached.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_reason, container, false);
        etReason = (EditText) view.findViewById(R.id.et_reason);
        view.findViewById(R.id.tv_reason_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_reason_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // If the host does not implement the interface, confirm just closes without reporting. The
        // text is passed untrimmed and may be empty.
        if (v.getId() == R.id.tv_reason_sure && getActivity() instanceof ReasonInterface) {
            // Null when the dialog was created without newInstance.
            String bizId = getArguments() == null ? null : getArguments().getString(ARG_BIZ_ID);
            ((ReasonInterface) getActivity()).onClickListener(bizId, etReason.getText().toString());
        }
        dismiss();
    }
}
