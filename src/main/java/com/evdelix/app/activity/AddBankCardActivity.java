/*
 * Lets the user add a bank card or, when opened with userbank_type "edit", change an existing one,
 * then submits the form through RequestHelper and reacts to the JSON reply. initView reads the
 * stored name and token and, in edit mode, fills the form from intent extras and swaps the add
 * button for the modify button. Bank and region are picked in child activities whose results land
 * in onActivityResult and set the values the submit step sends. onSuccess handles replies to both
 * the add and modify requests, told apart by identifier, and either closes with a result code or
 * opens the withdrawal screen.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogSure;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

public class AddBankCardActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.edt_cardnum) EditText edt_cardnum;
    @BindView(R.id.tv_bank_text) TextView tv_bank_text;
    @BindView(R.id.tv_city_text) TextView tv_city_text;
    @BindView(R.id.tv_add) TextView tv_add;
    @BindView(R.id.tv_modify) TextView tv_modify;
    @BindView(R.id.rl_modify) RelativeLayout rl_modify;
    @BindView(R.id.rl_next) RelativeLayout rl_next;
    @BindView(R.id.edt_bankbranch) EditText edt_bankbranch;

    /**
     * Form state shared across callbacks: the pickers fill the bank and region values, the submit
     * branches read them, and userbank_type decides both the starting mode and where a successful
     * add goes next.
     */
    private String userbank_type , bizId, cardNo, bankType, bankName, branchName, provinceCode, provinceName, cityCode, cityName, bankIcon, userName, token;
    /**
     * Recreated on every click, so no request helper exists until the first tap.
     */
    RequestHelper requestHelper;
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_addcard;
    }

    @Override
    protected void initView() {
        // Empty strings are used when the stored name or token is missing; the name is shown as
        // the card holder and is not editable here.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        userName = sharedPreferences.getString("real_name", "");
        token = sharedPreferences.getString("token", "");
        tv_name.setText(userName);
        userbank_type = getIntent().getStringExtra("userbank_type");
        // Any other mode, including a missing extra, leaves the card values null, so the add form
        // starts empty with the next button shown.
        if ("edit".equals(userbank_type)) {
            bizId = getIntent().getStringExtra("bizId");
            cardNo = getIntent().getStringExtra("cardNo");
            bankType = getIntent().getStringExtra("bankType");
            bankName = getIntent().getStringExtra("bankName");
            branchName = getIntent().getStringExtra("branchName");
            provinceCode = getIntent().getStringExtra("provinceCode");
            provinceName = getIntent().getStringExtra("provinceName");
            cityCode = getIntent().getStringExtra("cityCode");
            cityName = getIntent().getStringExtra("cityName");
            bankIcon = getIntent().getStringExtra("bankIcon");
            edt_cardnum.setText(getIntent().getStringExtra("cardNo"));
            tv_bank_text.setText(getIntent().getStringExtra("bankName"));
            tv_city_text.setText(getIntent().getStringExtra("cityName"));
            edt_bankbranch.setText(getIntent().getStringExtra("branchName"));
            tv_add.setVisibility(View.GONE);
            tv_modify.setVisibility(View.VISIBLE);
            rl_next.setVisibility(View.GONE);
            rl_modify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }



    @OnClick({R.id.layout_bank, R.id.iv_back, R.id.rl_next, R.id.rl_modify, R.id.layout_city, R.id.img_hint})
    void addBankCardClicks(View view) {
        requestHelper = new RequestHelper(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_hint:
                //点击提示信息时，弹出dialog
                final CscDialogSure dialogSure = new CscDialogSure(this);
                View.OnClickListener click = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogSure.cancel();
                    }
                };
                // The message states that withdrawals go only to the verified user's own card; the
                // dialog's single button just cancels it.
                dialogSure.setContent("为保证资金安全,只能提现至认证用户本人银行卡。");
                dialogSure.setSureText("知道了");
                dialogSure.setSureListener(click);
                dialogSure.show();
                break;
            case R.id.layout_bank:
                Intent intent1 = new Intent(this, ChooseBankActivity.class);
                // Request code 200 matches the bank branch in onActivityResult.
                startActivityForResult(intent1, 200);
                break;
            case R.id.layout_city:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("level", 2);
                // Level 2 asks the picker for province and city; request code 400 matches the
                // region branch in onActivityResult.
                startActivityForResult(intent, 400);
                break;
            case R.id.rl_next:
                // Trimmed values are read before validation here, and bank and region must have
                // been picked, since those fields start null in add mode.
                cardNo = edt_cardnum.getText().toString().trim();
                branchName = edt_bankbranch.getText().toString().trim();
                if (edt_cardnum.length() <= 0 || edt_bankbranch.length() <= 0 || bankName == null || bankName.isEmpty() ||
                        provinceName == null || provinceName.isEmpty() || cityName == null || cityName.isEmpty()) {
                    T.show(this, "请输入正确的信息！");
                } else {
                    requestHelper.addBankCard(token, userName, cardNo, bankType, bankName, branchName,
                            provinceCode, provinceName, cityCode, cityName, bankIcon);
                }
                break;
            case R.id.rl_modify:
                // In edit mode the bank and region values were preset from the intent, so only
                // emptiness is checked before the trimmed text is read and sent along with bizId.
                if (edt_cardnum.length() <= 0 || edt_bankbranch.length() <= 0 || bankName.isEmpty() ||
                        provinceName.isEmpty() || cityName.isEmpty()) {
                    T.show(this, "请输入正确的信息！");
                } else {
                    cardNo = edt_cardnum.getText().toString().trim();
                    branchName = edt_bankbranch.getText().toString().trim();
                    requestHelper.modifyCard(token, bizId, cardNo, bankType, bankName, branchName,
                            provinceCode, provinceName, cityCode, cityName, bankIcon);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank picker reports success with result code 1 rather than RESULT_OK, so both codes
        // must match for the bank fields to change.
        if (requestCode == 200 && resultCode == 1) {
            bankName = data.getStringExtra("bankName");
            bankType = data.getStringExtra("bankType");
            bankIcon = data.getStringExtra("bankIcon");
            tv_bank_text.setText(bankName);
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            ArrayList<String> nameList = data.getStringArrayListExtra("nameList");
            ArrayList<String> codeList = data.getStringArrayListExtra("codeList");
            // Needs at least two entries in each list, index 0 the province and 1 the city; for
            // names [A, B] the label reads "AB" with no separator. Shorter lists leave the
            // previous choice untouched.
            if (nameList != null && nameList.size() > 1 && codeList != null && codeList.size() > 1) {
                provinceName = nameList.get(0);
                cityName = nameList.get(1);
                provinceCode = codeList.get(0);
                cityCode = codeList.get(1);
                tv_city_text.setText(provinceName + cityName);
            }
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null body is ignored, leaving the screen open with no message.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // The code is compared as a string, so a numeric 200 in the JSON also matches once
            // fastjson converts it; any other code shows the server message.
            if ("200".equals(code)) {
                if ("add_bank_card".equals(identifier)) {
                    // A missing success flag counts as failure because Boolean.TRUE.equals(null)
                    // is false, and the server message is shown instead.
                    Boolean b = (Boolean) jsonObject.get("success");
                    if (Boolean.TRUE.equals(b)) {
                        // Only the "add" mode returns result 1 to the caller; any other mode
                        // forwards the withdrawal type and amount extras this screen was started
                        // with to BankWithdrawalsActivity and closes itself.
                        if ("add".equals(userbank_type)) {
                            setResult(1);
                            finish();
                        } else {
                            Intent intent = new Intent(this, BankWithdrawalsActivity.class);
                            String withdrawalsType = getIntent().getStringExtra("withdrawalsType");
                            String money = getIntent().getStringExtra("money");
                            intent.putExtra("withdrawalsType",withdrawalsType);
                            intent.putExtra("money",money);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        T.show(this, jsonObject.getString("message"));
                    }
                } else if ("modify_card".equals(identifier)) {
                    // Result 2 tells the caller the card was changed once the reply code is 200.
                    setResult(2);
                    finish();
                }
            } else {
                T.show(this, jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
    }
}
