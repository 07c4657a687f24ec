package com.evdelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdelix.app.activity.OrderPaySuccessActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.Order;
import com.evdelix.app.util.T;
import com.evdelix.app.webview.WebActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay's callback screen (the SDK starts it as <package>.wxapi.WXPayEntryActivity with the
 * PayResp of the PayReq a pay screen sent).
 * A paid answer opens the screen that waits for it: OrderPaySuccessActivity ("wxPay"), which looks
 * the order up by the trade number kept on MyApplication, when that trade number is the one of the
 * order OrderPayActivity kept there; otherwise WebActivity 108, which picks its page by the
 * "wxPayType" preference. A cancelled or failed answer is only told to the user: the order stays
 * unpaid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent that isn't a WeChat callback. Nothing else
        // would close the screen then.
        if (!MyApplication.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest callback when the running screen is reused.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay replies are acted on; any other type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyApplication application = (MyApplication) getApplication();
                Order order = application.getOrder();
                Intent intent;
                // TextUtils.equals counts two nulls as equal, so an order with no trade number
                // matches when none is kept either.
                if (order != null && TextUtils.equals(order.getTradeNo(), application.getTradeNo())) {
                    intent = new Intent(this, OrderPaySuccessActivity.class);
                    intent.putExtra("from", "wxPay");
                } else {
                    intent = new Intent(this, WebActivity.class);
                    // 108 is the code WebActivity gets here, as the class comment says.
                    intent.putExtra("web_intent", 108);
                }
                startActivity(intent);
            } else {
                T.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
            }
        }
        // The next screen is started before this one closes, on every path.
        finish();
    }
}
