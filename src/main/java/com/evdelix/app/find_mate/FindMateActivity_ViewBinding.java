/*
 * Connects FindMateActivity to its layout by storing seven required views in activity fields. Four
 * of those views, the back, more, fabu and suoming rows, also get a debounced listener that goes
 * to one onViewClicked method. The one-argument constructor searches the window's decor view, so
 * it must run after the content view is set. unbind clears the fields, detaches the listeners and
 * throws if it is called a second time.
 */
package com.evdelix.app.find_mate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of FindMateActivity (written by hand in the generated form).
 */
public class FindMateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is the only "already cleared" flag.
     */
    private FindMateActivity target;

    /**
     * Separate references to the four clickable rows, held so unbind can take their listeners off.
     */
    private View viewLlBack;
    private View viewLlMore;
    private View viewLlFabu;
    private View viewLlSuoming;

    @UiThread
    public FindMateActivity_ViewBinding(FindMateActivity target) {
        // The decor view is the root of the whole window, so every id in the layout set with
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindMateActivity_ViewBinding(final FindMateActivity target, View source) {
        this.target = target;

        View view;
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'mImgTitle'", ImageView.class);
        target.mLlFabu = Utils.findRequiredViewAsType(source, R.id.ll_fabu, "field 'mLlFabu'", LinearLayout.class);
        // The field name differs from the layout id "bottom", so renaming that id needs a change
        // on this line.
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", LinearLayout.class);
        target.mLlSuoming = Utils.findRequiredViewAsType(source, R.id.ll_suoming, "field 'mLlSuoming'", LinearLayout.class);
        // ll_back is looked up twice: once typed into the field here, and once as a plain View for
        // the listener below. Both calls return the same view.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // The longer description marks a view that is both a field and a click source, so an error
        // for a missing id names both uses.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack'  and method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back, more, fabu and suoming all go to the same onViewClicked, which has to branch on
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore'  and method 'onViewClicked'");
        viewLlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fabu, "field 'mLlFabu'  and method 'onViewClicked'");
        viewLlFabu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suoming, "field 'mLlSuoming'  and method 'onViewClicked'");
        viewLlSuoming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindMateActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are cleared here. The rows' own references are handled just
        // below.
        target.mLlMore = null;
        target.mTvTitle = null;
        target.mImgTitle = null;
        target.mLlFabu = null;
        target.mBottomView = null;
        target.mLlSuoming = null;
        target.mLlBack = null;

        // The listeners captured target, so removing them stops the views from keeping the
        // activity reachable.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlMore.setOnClickListener(null);
        viewLlMore = null;
        viewLlFabu.setOnClickListener(null);
        viewLlFabu = null;
        viewLlSuoming.setOnClickListener(null);
        viewLlSuoming = null;
    }
}
