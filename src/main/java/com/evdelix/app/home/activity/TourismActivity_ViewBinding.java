/*
 * Connects TourismActivity's fields to the views in its layout and sends clicks on three of them
 * to the activity's handler methods. The constructor looks up each view by id, failing if a
 * required view is missing or of the wrong type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind is meant to run once; it clears every bound field and listener,
 * and a second call throws IllegalStateException.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.youth.banner.Banner;

public class TourismActivity_ViewBinding implements Unbinder {
    private TourismActivity target;

    /**
     * These three fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131296660;
    private View view2131297128;
    private View view2131297480;

    @UiThread
    public TourismActivity_ViewBinding(TourismActivity target) {
        // The one-argument form binds against the activity's decor view, so every id must be found
        // in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TourismActivity_ViewBinding(final TourismActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.hot_route, "field 'hot_route' and method 'hotRoute'");
        target.hot_route = Utils.castView(view, R.id.hot_route, "field 'hot_route'", LinearLayout.class);
        view2131296660 = view;
        // Clicks reach hotRoute through ButterKnife's debouncing listener; the other two clickable
        // views are wired the same way below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hotRoute();
            }
        });
        view = Utils.findRequiredView(source, R.id.play_locally, "field 'play_locally' and method 'playLocally'");
        target.play_locally = Utils.castView(view, R.id.play_locally, "field 'play_locally'", LinearLayout.class);
        view2131297128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playLocally();
            }
        });
        view = Utils.findRequiredView(source, R.id.tourism_mine, "field 'tourism_mine' and method 'tourismMine'");
        target.tourism_mine = Utils.castView(view, R.id.tourism_mine, "field 'tourism_mine'", LinearLayout.class);
        view2131297480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tourismMine();
            }
        });
        // The remaining views are bound as fields only, with no click handling.
        target.bg_hot_route = Utils.findRequiredViewAsType(source, R.id.bg_hot_route, "field 'bg_hot_route'", RelativeLayout.class);
        target.bg_play_locally = Utils.findRequiredViewAsType(source, R.id.bg_play_locally, "field 'bg_play_locally'", RelativeLayout.class);
        target.hot_route_img = Utils.findRequiredViewAsType(source, R.id.hot_route_img, "field 'hot_route_img'", ImageView.class);
        target.play_locally_img = Utils.findRequiredViewAsType(source, R.id.play_locally_img, "field 'play_locally_img'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tourism_recycle = Utils.findRequiredViewAsType(source, R.id.tourism_recycle, "field 'tourism_recycle'", RecyclerView.class);
        target.tourism_banner = Utils.findRequiredViewAsType(source, R.id.tourism_banner, "field 'tourism_banner'", Banner.class);
        target.sale_county = Utils.findRequiredViewAsType(source, R.id.sale_county, "field 'sale_county'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TourismActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity must not touch them.
        target.hot_route = null;
        target.play_locally = null;
        target.tourism_mine = null;
        target.bg_hot_route = null;
        target.bg_play_locally = null;
        target.hot_route_img = null;
        target.play_locally_img = null;
        target.swipeLayout = null;
        target.tourism_recycle = null;
        target.tourism_banner = null;
        target.sale_county = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
    }
}
