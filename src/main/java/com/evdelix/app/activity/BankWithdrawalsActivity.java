/*
 * Withdraws an amount from the user's balance to a bank card. initView reads the balance and
 * withdrawal type from the Intent and the token from the nativeData preferences. initData and
 * onResume ask the server for the user's cards, and onSuccess shows the default one, while picking
 * another card in UserBankCardActivity replaces it through onActivityResult. Typing updates the
 * balance line live, and the next button checks the amount before sending the withdrawal; a
 * success response opens WithdrawalsResultActivity and closes this screen.
 */
package com.evdelix.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserBankCardBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

public class BankWithdrawalsActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_cardnum)
    TextView tv_cardnum;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.edt_money)
    EditText edt_money;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;


    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    private String token;
    private String amountStr;
    /**
     * Identifier of the card shown, sent with the withdrawal; it stays null until a card response
     * or a picked card sets it.
     */
    private String bankBizId;

    private String moneyType;
    /**
     * Available balance as text, parsed as a float both when checking the amount and on every
     * keystroke.
     */
    private String money;
    RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdrawals_bank;
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);

        moneyType = getIntent().getStringExtra("withdrawalsType");
        money = getIntent().getStringExtra("money");
        // An absent token is sent as an empty string.
        token = sharedPreferences.getString("token","");
        tv_balance.setText(money);
        edt_money.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        requestHelper.getUserBank(token);
    }


    @OnClick({R.id.iv_back,
            R.id.layout_userbankcard,
            R.id.rl_next,
            R.id.tv_all})
    void clicks(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_userbankcard:
                startActivityForResult(new Intent(this,UserBankCardActivity.class),200);
                break;
            case R.id.rl_next:
                amountStr = edt_money.getText().toString().trim();
                if("".equals(amountStr)){
                    Tshow("请输入提现金额！");
                    return;
                }
                // Input such as "." counts as 0.
                float v1;
                try {
                    v1 = Float.parseFloat(amountStr);
                } catch (NumberFormatException e) {
                    v1 = 0;
                }
                float m = Float.parseFloat(money);
                // Valid amounts lie between 1 and the balance, both inclusive. With balance "50",
                // input "60" gets the over-balance message and "0.5" the under-one-yuan message.
                // Input "." parses to 0 while the field is not empty, so it also gets the
                // under-one-yuan message.
                if("".equals(amountStr) || !(v1 <= m && v1 >= 1)){
                    if(v1 > m)
                        Tshow("输入金额大于可提现金额！");
                    else if(edt_money.length() <= 0)
                        Tshow("请输入提现金额！");
                    else if(v1 < 1)
                        Tshow("提现金额需大于一元！");
                    return;
                }
                showProgressDialog("提现申请已提交请稍后");
                // The amount is sent as the typed text, not as the parsed float.
                requestHelper = new RequestHelper(this);
                requestHelper.withdrawBankCard(token,amountStr,moneyType,"3",bankBizId);
                break;
            case R.id.tv_all:
                if(money.compareTo("1")<0){
                    Tshow("当前可用余额少于1元无法提现");
                }else {
                    edt_money.setText(money);
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the card picker updates the card; any other result keeps the
        // current one.
        if(requestCode == 200 && resultCode == 1){
            Glide.with(this).load(data.getStringExtra("bankIcon")).into(iv_bank_icon);
            tv_bank_name.setText(data.getStringExtra("bankName"));
            String card = data.getStringExtra("cardNo");
            // Only the last four digits are shown, so cardNo "6222001234" gives "1234"; the number
            // needs at least four characters.
            String subNo = card.substring(card.length()-4,card.length());
            tv_cardnum.setText("尾号" + subNo +"银行卡");
            bankBizId = data.getStringExtra("bizId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the user's cards each time the screen comes back to the foreground.
        requestHelper.getUserBank(token);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        JSONObject jsonObject;
        if(result != null) {
            jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if ("200".equals(code)) {
                if("get_user_bank".equals(identifier)){
                    Gson gson = new Gson();
                    Type cardType = new TypeToken<UserBankCardBean>(){}.getType();
                    // The whole response is parsed again with Gson into the card bean; fastjson is
                    // used here only to read code.
                    UserBankCardBean bankCardBean = gson.fromJson(result,cardType);
                    List<UserBankCardBean.Data> dataList = bankCardBean.getData();
                    // Every default card in the list is applied in turn, so if several are flagged
                    // the last one wins. With none flagged the views keep their previous values.
                    for(int i = 0; i< dataList.size();i++){
                        if(dataList.get(i).getIsDefault()){
                            Glide.with(this).load(dataList.get(i).getBankIcon()).into(iv_bank_icon);
                            tv_bank_name.setText(dataList.get(i).getBankName());
                            String cardNo = dataList.get(i).getCardNo();
                            String cardNumber = cardNo.substring(cardNo.length()-4,cardNo.length());
                            tv_cardnum.setText("尾号" + cardNumber + "银行卡");
                            bankBizId = dataList.get(i).getBizId();
                        }
                    }
                }
                else if("withdrawals_bankcard".equals(identifier)){
                    Intent intent = new Intent(this,WithdrawalsResultActivity.class);
                    intent.putExtra("type","bankCard");
                    intent.putExtra("money",amountStr);
                    intent.putExtra("withdrawalsType",moneyType);
                    startActivity(intent);
                    finish();
                    hideMyProgressDialog();
                }

            } else {
                // Any code other than 200 hides the progress dialog and shows the server's message
                // field as a toast. A null result does nothing at all, leaving any progress dialog
                // showing.
                hideMyProgressDialog();
                Tshow(jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        hideMyProgressDialog();
        Tshow("网络异常，请稍后重试");
    }

    @Override
    protected void showProgressDialog(String dialogTitle) {
        // Each call makes a new dialog that cannot be cancelled; only the latest one is tracked
        // for hideMyProgressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(dialogTitle);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected void hideMyProgressDialog() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * Recolours the balance line as the amount is typed: a red warning when the input is over the
     * balance, otherwise the normal grey text.
     */
    class TextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            float balance = Float.parseFloat(money);
            float inputAmount;
            if("".equals(s.toString().trim())){//处理输入内容为空的状态

                inputAmount = 0;
            }else {
                // This runs on every key. Input such as "." counts as 0.
                try {
                    inputAmount = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    inputAmount = 0;
                }
            }
            // Both sides are rounded to cents before comparing. With balance 5 and input "5.003",
            // 500.3 rounds to 500, so the amounts count as equal and the normal text shows.
            if((Math.round(balance*100)/100f) < (Math.round(inputAmount*100)/100f)){
                tv_balance.setTextColor(Color.RED);
                tv_balance.setText("输入金额大于可提现金额");
            }else if((Math.round(balance*100)/100f) >= (Math.round(inputAmount*100)/100f)){
                tv_balance.setText("可提现"+money+"元");
                tv_balance.setTextColor(getResources().getColor(R.color.grayText));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
