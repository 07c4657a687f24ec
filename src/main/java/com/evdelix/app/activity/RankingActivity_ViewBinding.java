/*
 * Binds RankingActivity's views for the current user, the first-place entry and the ranking list.
 * Taps on the back icon and on the like row go to its onClick. Ten fields are set in the
 * constructor and nulled in unbind, and the two clicked views are kept so their listeners can be
 * removed. unbind may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.CircleImageView;

/**
 * Binds the views and click handlers of RankingActivity (written by hand in the generated form).
 */
public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View viewIvBack;
  private View viewLlLove;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type; both header ids must therefore be CircleImageView in the layout.
    target.img_header_per = Utils.findRequiredViewAsType(source, R.id.img_header_per, "field 'img_header_per'", CircleImageView.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.loveNum = Utils.findRequiredViewAsType(source, R.id.loveNum, "field 'loveNum'", TextView.class);
    target.rv_rankingList = Utils.findRequiredViewAsType(source, R.id.rv_rankingList, "field 'rv_rankingList'", RecyclerView.class);
    target.img_header_first = Utils.findRequiredViewAsType(source, R.id.img_header_first, "field 'img_header_first'", CircleImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.me, "field 'me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Debounced, so a quick double tap on back runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share onClick, which has to tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'onClick'");
    viewLlLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there has to be added here
    // as well.
    target.img_header_per = null;
    target.iv_love = null;
    target.name = null;
    target.desc = null;
    target.amount = null;
    target.loveNum = null;
    target.rv_rankingList = null;
    target.img_header_first = null;
    target.firstName = null;
    target.me = null;

    // Listeners are removed first so no click can reach the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLove.setOnClickListener(null);
    viewLlLove = null;
  }
}
