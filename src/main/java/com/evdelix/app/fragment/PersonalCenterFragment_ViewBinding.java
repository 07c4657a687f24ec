/*
 * Connects PersonalCenterFragment to its layout in two passes. The first stores thirty-two
 * required views in fragment fields. The second hooks twenty-nine clickable views to one of three
 * handlers: sixteen to onClick, four ll_wait_to_* and ll_after_sale rows to aboutOrderClicks, and
 * nine rows to listClick. Some clickable views are also fields, so those are looked up twice and
 * return the same view. unbind clears every field, removes every listener and throws if it runs
 * twice.
 */
package com.evdelix.app.fragment;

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
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.view.RedDotView;

/**
 * Binds the views and click handlers of PersonalCenterFragment (written by hand in the generated form).
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is caught.
     */
    private PersonalCenterFragment target;

    /**
     * One reference per clickable view, twenty-nine in all. unbind removes every listener through
     * these, whether or not the fragment also stores the view.
     */
    private View viewIvClass;
    private View viewLlRole;
    private View viewIvQrCode;
    private View viewLlQrCode;
    private View viewLlTimeLimit;
    private View viewImgHeaderPer;
    private View viewRlCommission;
    private View viewRlCommission2;
    private View viewMostMoneyList;
    private View viewRlMoneyOfGoods;
    private View viewRlTeam;
    private View viewIvMessage;
    private View viewIvWorkScore;
    private View viewIvService;
    private View viewOrderAll;
    private View viewTobePartner;
    private View viewLlWaitToPay;
    private View viewLlWaitToReceived;
    private View viewLlWaitToSendOut;
    private View viewLlAfterSale;
    private View viewSetting;
    private View viewBusinessOrder;
    private View viewBusinessService;
    private View viewRelease;
    private View viewAddress;
    private View viewRecordOfSale;
    private View viewRecordOfService;
    private View viewOnTrial;
    private View viewRecordOfWithdraw;

    /**
     * Must run after the fragment's layout is inflated, since source is the root searched for
     * every id. A missing id throws at once, so the lookups after it do not run.
     */
    @UiThread
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        View view;
        // Declared as CircleImageView, so the layout must use that class for this id or the lookup
        // throws.
        target.img_header_per = Utils.findRequiredViewAsType(source, R.id.img_header_per, "field 'img_header_per'", CircleImageView.class);
        target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
        target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
        target.businessOrder = Utils.findRequiredViewAsType(source, R.id.businessOrder, "field 'businessOrder'", RelativeLayout.class);
        target.businessService = Utils.findRequiredViewAsType(source, R.id.businessService, "field 'businessService'", RelativeLayout.class);
        // partner_show, ll_parent and ll_invitation are only stored; no click listener is attached
        // to them here.
        target.partner_show = Utils.findRequiredViewAsType(source, R.id.partner_show, "field 'partner_show'", LinearLayout.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.role2 = Utils.findRequiredViewAsType(source, R.id.role2, "field 'role2'", TextView.class);
        target.deadLine = Utils.findRequiredViewAsType(source, R.id.deadLine, "field 'deadLine'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.ll_invitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'll_invitation'", LinearLayout.class);
        target.record_of_sale = Utils.findRequiredViewAsType(source, R.id.record_of_sale, "field 'record_of_sale'", RelativeLayout.class);
        // record_of_sale_line and record_of_service_line are typed as plain View, so any view
        // class in the layout passes.
        target.record_of_sale_line = Utils.findRequiredViewAsType(source, R.id.record_of_sale_line, "field 'record_of_sale_line'", View.class);
        target.record_of_service = Utils.findRequiredViewAsType(source, R.id.record_of_service, "field 'record_of_service'", RelativeLayout.class);
        target.record_of_service_line = Utils.findRequiredViewAsType(source, R.id.record_of_service_line, "field 'record_of_service_line'", View.class);
        target.on_trial = Utils.findRequiredViewAsType(source, R.id.on_trial, "field 'on_trial'", RelativeLayout.class);
        target.ll_role = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'll_role'", LinearLayout.class);
        target.ll_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
        target.rl_team = Utils.findRequiredViewAsType(source, R.id.rl_team, "field 'rl_team'", RelativeLayout.class);
        // The four red-dot fields must be RedDotView in the layout; any other class under these
        // ids makes the lookup throw.
        target.rd_wait_pay = Utils.findRequiredViewAsType(source, R.id.rd_wait_pay, "field 'rd_wait_pay'", RedDotView.class);
        target.rd_wait_receive = Utils.findRequiredViewAsType(source, R.id.rd_wait_receive, "field 'rd_wait_receive'", RedDotView.class);
        target.rd_wait_send_out = Utils.findRequiredViewAsType(source, R.id.rd_wait_send_out, "field 'rd_wait_send_out'", RedDotView.class);
        target.rd_after_sale = Utils.findRequiredViewAsType(source, R.id.rd_after_sale, "field 'rd_after_sale'", RedDotView.class);
        target.rl_money_of_goods = Utils.findRequiredViewAsType(source, R.id.rl_money_of_goods, "field 'rl_money_of_goods'", RelativeLayout.class);
        // rl_commission2 is typed LinearLayout here, while rl_team and rl_money_of_goods are
        // RelativeLayout; each class must match the layout.
        target.rl_commission2 = Utils.findRequiredViewAsType(source, R.id.rl_commission2, "field 'rl_commission2'", LinearLayout.class);
        target.commission2 = Utils.findRequiredViewAsType(source, R.id.commission2, "field 'commission2'", TextView.class);
        target.ll_time_limit = Utils.findRequiredViewAsType(source, R.id.ll_time_limit, "field 'll_time_limit'", LinearLayout.class);
        target.time_limit = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'time_limit'", TextView.class);
        // iv_class has no field, so this untyped lookup is its only one and makes no class check.
        view = Utils.findRequiredView(source, R.id.iv_class, "method 'onClick'");
        viewIvClass = view;
        // The debounced listener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_role is both a field and a click source. The typed lookup above and this plain one
        // return the same view, and the longer description names both uses in an error.
        view = Utils.findRequiredView(source, R.id.ll_role, "field 'll_role'  and method 'onClick'");
        viewLlRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_qr_code and ll_qr_code both go to onClick, which can tell them apart only by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'  and method 'onClick'");
        viewIvQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code'  and method 'onClick'");
        viewLlQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_limit, "field 'll_time_limit'  and method 'onClick'");
        viewLlTimeLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_header_per is found again here as a plain View after its CircleImageView lookup
        // above has already checked its class.
        view = Utils.findRequiredView(source, R.id.img_header_per, "field 'img_header_per'  and method 'onClick'");
        viewImgHeaderPer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_commission is clickable but not stored, unlike rl_commission2, which is both stored
        // and clickable.
        view = Utils.findRequiredView(source, R.id.rl_commission, "method 'onClick'");
        viewRlCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_commission2, "field 'rl_commission2'  and method 'onClick'");
        viewRlCommission2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mostMoneyList, iv_message, iv_work_score, iv_service, orderAll and tobePartner are
        // click-only views with no fragment field.
        view = Utils.findRequiredView(source, R.id.mostMoneyList, "method 'onClick'");
        viewMostMoneyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_money_of_goods and rl_team are fields as well as click sources; their typed lookups
        // above must already have succeeded.
        view = Utils.findRequiredView(source, R.id.rl_money_of_goods, "field 'rl_money_of_goods'  and method 'onClick'");
        viewRlMoneyOfGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_team, "field 'rl_team'  and method 'onClick'");
        viewRlTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        viewIvMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_work_score, "method 'onClick'");
        viewIvWorkScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
        viewIvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderAll, "method 'onClick'");
        viewOrderAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tobePartner, "method 'onClick'");
        viewTobePartner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_wait_to_pay, ll_wait_to_received, ll_wait_to_send_out and ll_after_sale go to
        // aboutOrderClicks instead of onClick, and none of them is a field.
        view = Utils.findRequiredView(source, R.id.ll_wait_to_pay, "method 'aboutOrderClicks'");
        viewLlWaitToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutOrderClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_to_received, "method 'aboutOrderClicks'");
        viewLlWaitToReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutOrderClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_to_send_out, "method 'aboutOrderClicks'");
        viewLlWaitToSendOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutOrderClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'aboutOrderClicks'");
        viewLlAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutOrderClicks(p0);
            }
        });
        // The nine rows from here on go to listClick. setting, release, address and
        // record_of_withdraw are click-only. businessOrder, businessService, record_of_sale,
        // record_of_service and on_trial are also fields.
        view = Utils.findRequiredView(source, R.id.setting, "method 'listClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        // businessOrder is looked up again as a plain View, after its typed lookup above checked
        // it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.businessOrder, "field 'businessOrder'  and method 'listClick'");
        viewBusinessOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessService, "field 'businessService'  and method 'listClick'");
        viewBusinessService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release, "method 'listClick'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address, "method 'listClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_of_sale, "field 'record_of_sale'  and method 'listClick'");
        viewRecordOfSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_of_service, "field 'record_of_service'  and method 'listClick'");
        viewRecordOfService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.on_trial, "field 'on_trial'  and method 'listClick'");
        viewOnTrial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
        // The last binding; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.record_of_withdraw, "method 'listClick'");
        viewRecordOfWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listClick(p0);
            }
        });
    }

    /**
     * Clears in three steps: the target reference, then the thirty-two fields, then the
     * twenty-nine listeners and their holders.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // A second call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so this binding counts as cleared
        // from this point on.
        this.target = null;

        // Clearing these fields removes the fragment's references to its views.
        target.img_header_per = null;
        target.tv_shopName = null;
        target.tv_invitation = null;
        target.iv_qr_code = null;
        target.commission = null;
        target.businessOrder = null;
        target.businessService = null;
        target.partner_show = null;
        target.team = null;
        target.payment = null;
        target.role = null;
        target.role2 = null;
        target.deadLine = null;
        target.ll_parent = null;
        target.ll_invitation = null;
        target.record_of_sale = null;
        target.record_of_sale_line = null;
        target.record_of_service = null;
        target.record_of_service_line = null;
        target.on_trial = null;
        target.ll_role = null;
        target.ll_qr_code = null;
        target.rl_team = null;
        target.rd_wait_pay = null;
        target.rd_wait_receive = null;
        target.rd_wait_send_out = null;
        target.rd_after_sale = null;
        target.rl_money_of_goods = null;
        target.rl_commission2 = null;
        target.commission2 = null;
        target.ll_time_limit = null;
        target.time_limit = null;

        // Each listener captured target, so removing them stops the views from pointing back at
        // the fragment.
        viewIvClass.setOnClickListener(null);
        // The holder fields are set to null too, so this binding keeps no views after unbind.
        viewIvClass = null;
        viewLlRole.setOnClickListener(null);
        viewLlRole = null;
        viewIvQrCode.setOnClickListener(null);
        viewIvQrCode = null;
        viewLlQrCode.setOnClickListener(null);
        viewLlQrCode = null;
        viewLlTimeLimit.setOnClickListener(null);
        viewLlTimeLimit = null;
        viewImgHeaderPer.setOnClickListener(null);
        viewImgHeaderPer = null;
        viewRlCommission.setOnClickListener(null);
        viewRlCommission = null;
        viewRlCommission2.setOnClickListener(null);
        viewRlCommission2 = null;
        viewMostMoneyList.setOnClickListener(null);
        viewMostMoneyList = null;
        viewRlMoneyOfGoods.setOnClickListener(null);
        viewRlMoneyOfGoods = null;
        viewRlTeam.setOnClickListener(null);
        viewRlTeam = null;
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
        viewIvWorkScore.setOnClickListener(null);
        viewIvWorkScore = null;
        viewIvService.setOnClickListener(null);
        viewIvService = null;
        viewOrderAll.setOnClickListener(null);
        viewOrderAll = null;
        viewTobePartner.setOnClickListener(null);
        viewTobePartner = null;
        // The four aboutOrderClicks rows are detached the same way as the onClick views before
        // them.
        viewLlWaitToPay.setOnClickListener(null);
        viewLlWaitToPay = null;
        viewLlWaitToReceived.setOnClickListener(null);
        viewLlWaitToReceived = null;
        viewLlWaitToSendOut.setOnClickListener(null);
        viewLlWaitToSendOut = null;
        viewLlAfterSale.setOnClickListener(null);
        viewLlAfterSale = null;
        // Every clickable view added to the constructor needs a matching pair of lines in this
        // list, or its listener stays attached after unbind.
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewBusinessOrder.setOnClickListener(null);
        viewBusinessOrder = null;
        viewBusinessService.setOnClickListener(null);
        viewBusinessService = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewRecordOfSale.setOnClickListener(null);
        viewRecordOfSale = null;
        viewRecordOfService.setOnClickListener(null);
        viewRecordOfService = null;
        viewOnTrial.setOnClickListener(null);
        viewOnTrial = null;
        viewRecordOfWithdraw.setOnClickListener(null);
        viewRecordOfWithdraw = null;
    }
}
