/*
 * Connects the activity's view fields and click handlers to its layout. The constructors look up
 * each view by id, cast it to the field's type and assign it to the target, and the image and
 * submit views get debounced listeners that call chosePic and submit. The two clickable views are
 * kept so that unbind can detach their listeners; unbind also nulls the target's fields and may
 * run only once.
 */
package com.evdelix.app.village;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ApplyWholesalerActivity_ViewBinding implements Unbinder {
    private ApplyWholesalerActivity target;

    private View view2131296310;
    private View view2131296311;

    @UiThread
    public ApplyWholesalerActivity_ViewBinding(ApplyWholesalerActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyWholesalerActivity_ViewBinding(final ApplyWholesalerActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has the wrong type, so a
        // mismatched layout fails at bind time.
        target.apply_et_name = Utils.findRequiredViewAsType(source, R.id.apply_et_name, "field 'apply_et_name'", EditText.class);
        target.apply_et_phone = Utils.findRequiredViewAsType(source, R.id.apply_et_phone, "field 'apply_et_phone'", EditText.class);
        target.apply_et_reason = Utils.findRequiredViewAsType(source, R.id.apply_et_reason, "field 'apply_et_reason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apply_img, "field 'apply_img' and method 'chosePic'");
        target.apply_img = Utils.castView(view, R.id.apply_img, "field 'apply_img'", ImageView.class);
        view2131296310 = view;
        // Debouncing ignores further clicks until the main thread re-enables it, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chosePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_submit, "field 'apply_submit' and method 'submit'");
        target.apply_submit = Utils.castView(view, R.id.apply_submit, "field 'apply_submit'", Button.class);
        view2131296311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyWholesalerActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apply_et_name = null;
        target.apply_et_phone = null;
        target.apply_et_reason = null;
        target.apply_img = null;
        target.apply_submit = null;

        view2131296310.setOnClickListener(null);
        view2131296310 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
