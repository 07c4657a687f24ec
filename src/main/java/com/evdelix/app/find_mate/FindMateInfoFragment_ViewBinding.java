/*
 * Binds FindMateInfoFragment to its inflated layout for ButterKnife. The constructor looks up each
 * view by id, checks its type and stores it in the matching fragment field. It also connects taps
 * on ll_head to makerinfo through a debounced listener. unbind sets every one of those fields back
 * to null and removes the listener. Create one binding per inflated view and call unbind on it
 * only once, because a second call throws.
 */
package com.evdelix.app.find_mate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.home.CustomVideo;

public class FindMateInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private FindMateInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View llHeadView;

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view has a different type,
   * and the quoted field name appears in that error message.
   */
  @UiThread
  public FindMateInfoFragment_ViewBinding(final FindMateInfoFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_address_home = Utils.findRequiredViewAsType(source, R.id.tv_address_home, "field 'tv_address_home'", TextView.class);
    target.tv_housenum = Utils.findRequiredViewAsType(source, R.id.tv_housenum, "field 'tv_housenum'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_coupleIntention = Utils.findRequiredViewAsType(source, R.id.tv_coupleIntention, "field 'tv_coupleIntention'", TextView.class);
    target.tv_makerComment = Utils.findRequiredViewAsType(source, R.id.tv_makerComment, "field 'tv_makerComment'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_carandhouse = Utils.findRequiredViewAsType(source, R.id.tv_carandhouse, "field 'tv_carandhouse'", TextView.class);
    target.tv_gifts = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'tv_gifts'", TextView.class);
    target.tv_browserTimes = Utils.findRequiredViewAsType(source, R.id.tv_browserTimes, "field 'tv_browserTimes'", TextView.class);
    target.tv_charm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tv_charm'", TextView.class);
    target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name_matchmaker = Utils.findRequiredViewAsType(source, R.id.tv_name_matchmaker, "field 'tv_name_matchmaker'", TextView.class);
    target.ll_maker = Utils.findRequiredViewAsType(source, R.id.ll_maker, "field 'll_maker'", LinearLayout.class);
    target.tv_maker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tv_maker'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_hob = Utils.findRequiredViewAsType(source, R.id.tv_hob, "field 'tv_hob'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    target.tv_maker_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_maker_evaluate, "field 'tv_maker_evaluate'", TextView.class);
    target.rl_charm = Utils.findRequiredViewAsType(source, R.id.rl_charm, "field 'rl_charm'", RelativeLayout.class);
    target.img_praise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    View view;
    // ll_head is fetched as a plain View first because the same view serves both a field and a
    // click method; castView then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'makerinfo'");
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    llHeadView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls makerinfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makerinfo();
      }
    });
    target.findmate_video = Utils.findRequiredViewAsType(source, R.id.findmate_video, "field 'findmate_video'", CustomVideo.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
  }

  /**
   * Must run before the fragment's views are discarded; otherwise the fields and the listener keep
   * the old views and the fragment referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindMateInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call fails at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.tv_name = null;
    target.tv_age = null;
    target.tv_address = null;
    target.tv_work = null;
    target.tv_address_home = null;
    target.tv_housenum = null;
    target.tv_hobby = null;
    target.tv_coupleIntention = null;
    target.tv_makerComment = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_industry = null;
    target.tv_job = null;
    target.tv_income = null;
    target.tv_carandhouse = null;
    target.tv_gifts = null;
    target.tv_browserTimes = null;
    target.tv_charm = null;
    target.tv_praise = null;
    target.tv_education = null;
    target.img_head = null;
    target.tv_name_matchmaker = null;
    target.ll_maker = null;
    target.tv_maker = null;
    target.tv_info = null;
    target.tv_detail = null;
    target.tv_hob = null;
    target.tv_intention = null;
    target.tv_maker_evaluate = null;
    target.rl_charm = null;
    target.img_praise = null;
    target.ll_head = null;
    target.findmate_video = null;
    target.tv_video = null;

    // Removing the listener drops the view's reference to the anonymous listener, which in turn
    // holds the fragment.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
