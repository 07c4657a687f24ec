/*
 * Covers WeChat sign-in and the account-completion screens under Robolectric against a StubServer.
 * The first test makes WeChat appear installed, delivers an authorization response through
 * WXEntryActivity, and then binds a phone and sets a password. Two more tests start from a
 * WeChat-only login and complete info with a registered phone, which binds the openid to it, or
 * with a new one, which registers through the address picker, a password and a name. Verification
 * codes are read from the server per phone and per code type, and each following screen is built
 * from the intent the previous one started; pick is also used by other test classes.
 */
package com.evdelix.app.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.AddressActivity;
import com.evdelix.app.personal.BindPhoneActivity;
import com.evdelix.app.personal.BindWechatSetPwdActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.register.activity.ImprovePerInfoActivityOld;
import com.evdelix.app.register.activity.SetPasswordActivityOld;
import com.evdelix.app.register.model.AddressModel;
import com.evdelix.app.wechatinfo.BindNumActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.evdelix.server.StubServer;
import com.evdelix.server.WechatRoutes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.evdelix.app.personal.AccountSteps.expect;
import static com.evdelix.app.personal.AccountSteps.follow;
import static com.evdelix.app.personal.AccountSteps.tap;
import static com.evdelix.app.personal.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    /**
     * Created fresh in setUp() and used to issue codes, tokens and users and to read them back.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewWechatUserBindsAPhoneSetsAPasswordAndEntersTheApp() {
        // WeChat is installed; the user taps the WeChat button and authorizes the app there
        PackageInfo wechat = new PackageInfo();
        // Only the package entry is needed for the app to find WeChat on the device.
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0123456789abcdef")};   // not WeChat's own
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        // The WeChat button is tapped before a response exists; the response arrives through the
        // entry activity below.
        tap(login, R.id.rl_login_wechat);

        // WeChat answers through the SDK's callback activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The response carries a code from WechatRoutes.authorize for this server instead of one
        // from WeChat.
        resp.code = WechatRoutes.authorize(server, "微信用户", "1");
        // onResp is called directly on a freshly built entry activity, as the SDK would after
        // authorization.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        ActivityController<BindPhoneActivity> bindScreen =
                Robolectric.buildActivity(BindPhoneActivity.class, expect(login, BindPhoneActivity.class)).setup();
        BindPhoneActivity bind = bindScreen.get();
        String openid = bind.getIntent().getStringExtra("openid");
        // The openid reaches the bind screen both as an extra and through preferences, and the two
        // must match.
        assertEquals(openid, TestBackend.prefs().getString("open_id", ""));
        type(bind, R.id.edt_phone, "13911115555");
        tap(bind, R.id.tv_getcode);
        // Codes are looked up by phone and type; this flow asks for type "6", and it is read only
        // once sending has finished.
        TestBackend.await(() -> server.lastCode("13911115555", "6") != null);
        type(bind, R.id.edt_code, server.lastCode("13911115555", "6"));
        tap(bind, R.id.btn_next);

        BindWechatSetPwdActivity setPwd = follow(bind, BindWechatSetPwdActivity.class);
        bindScreen.pause().stop();   // its onStop wipes nativeData, as when the next screen covers it
        type(setPwd, R.id.edt_inputpwd, "wx1234");
        type(setPwd, R.id.edt_confirmpwd, "wx1234");
        tap(setPwd, R.id.btn_finsh);
        // Setting the password ends on MainActivity; the server record then holds both the openid
        // and the password.
        expect(setPwd, MainActivity.class);
        JSONObject user = server.findUser("phone", "13911115555");
        assertEquals(openid, user.getString("openId"));
        assertEquals("wx1234", user.getString("password"));
    }

    /** A WeChat account without a phone, logged in (InfoCompletedActivity reads its openid). */
    private void wechatOnlyLogin() {
        // A user record with an openId and no phone.
        JSONObject wx = new JSONObject();
        wx.put("openId", "oWechatOnly");
        // The record returned by addUser is the one the server stores, so the token is issued for
        // it.
        wx = server.addUser(wx);
        TestBackend.prefs().edit().putString("open_id", "oWechatOnly")
                .putString("token", server.newToken(wx)).commit();
    }

    private InfoCompletedActivity infoCompleted(String phone) {
        // towhere 3001 is the value this screen is opened with for the WeChat-only case.
        Intent intent = new Intent().putExtra("towhere", 3001);
        InfoCompletedActivity info = Robolectric.buildActivity(InfoCompletedActivity.class, intent).setup().get();
        type(info, R.id.register_phone, phone);
        // Asking for a code is the step where the screen finds out whether the phone is already
        // registered.
        tap(info, R.id.register_code_btn);
        return info;
    }

    @Test
    public void completingInfoWithARegisteredPhoneBindsTheWechatToIt() {
        wechatOnlyLogin();
        InfoCompletedActivity info = infoCompleted("13800000002");
        // A registered phone brings up an AlertDialog instead of a code; its positive button leads
        // to binding.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        BindNumActivity bindNum = follow(info, BindNumActivity.class);
        // The bind screen's code button is enabled asynchronously, so the tap waits for it.
        TestBackend.await(() -> bindNum.findViewById(R.id.getback_code_btn).isEnabled());
        tap(bindNum, R.id.getback_code_btn);
        // The bind flow uses code type "3".
        TestBackend.await(() -> server.lastCode("13800000002", "3") != null);
        type(bindNum, R.id.getback_code_et, server.lastCode("13800000002", "3"));
        tap(bindNum, R.id.carry_out_bind);
        expect(bindNum, MainActivity.class);
        assertEquals("oWechatOnly", server.findUser("phone", "13800000002").getString("openId"));
    }

    @Test
    public void completingInfoWithANewPhoneSetsAPasswordAndRegisters() {
        wechatOnlyLogin();
        InfoCompletedActivity info = infoCompleted("13911116666");
        // A new phone gets a code of type "1", the registration code.
        TestBackend.await(() -> server.lastCode("13911116666", "1") != null);
        type(info, R.id.register_et_code, server.lastCode("13911116666", "1"));
        // the address field opens the picker: province, city, county
        info.findViewById(R.id.register_address).requestFocus();
        // Focusing the address field is enough to start the picker.
        Intent toPicker = expect(info, AddressActivity.class);
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, toPicker).setup().get();
        pick(picker, "浙江省");
        pick(picker, "丽水市");
        pick(picker, "遂昌县");
        // Returns the picker's result to the info screen, which fills the field with province,
        // city and county joined together.
        shadowOf(info).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("浙江省丽水市遂昌县", ((TextView) info.findViewById(R.id.register_address)).getText().toString());
        tap(info, R.id.next_step);

        SetPasswordActivityOld setPwd = follow(info, SetPasswordActivityOld.class);
        type(setPwd, R.id.et_set_psw, "new777");
        type(setPwd, R.id.et_set_psw_again, "new777");
        tap(setPwd, R.id.set_psw_next);

        ImprovePerInfoActivityOld improve = follow(setPwd, ImprovePerInfoActivityOld.class);
        type(improve, R.id.info_username, "新用户");
        tap(improve, R.id.info_register);
        // MainActivity is started with the extra activity = 1004 at the end of this registration.
        assertEquals(1004, expect(improve, MainActivity.class).getIntExtra("activity", 0));
        JSONObject user = server.findUser("phone", "13911116666");
        assertEquals("new777", user.getString("password"));
        assertEquals("新用户", user.getString("name"));
        // The picked county is stored on the user as district code 331123.
        assertEquals("331123", user.getString("userDistrictCode"));
    }

    /** Taps the picker's row with this name once the list shows it. */
    public static void pick(AddressActivity picker, String name) {
        // The picker fills its list asynchronously, so the row is looked up only once it appears.
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.ads_recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestBackend.await(() -> position(adapter, name) >= 0);
        // An exact 480×1600 layout makes the list create view holders; without it
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        tap(list.findViewHolderForAdapterPosition(position(adapter, name)).itemView);
    }

    /**
     * Scans the adapter data in order and returns the first row whose name matches, or -1 while
     * none does; each item must be an AddressModel.
     */
    private static int position(BaseQuickAdapter<?, ?> adapter, String name) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((AddressModel) adapter.getData().get(i)).getAddressName())) {
                return i;
            }
        }
        return -1;
    }
}
