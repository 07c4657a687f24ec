/*
 * Gathers the phone number, SMS code, region and optional referrer needed to finish an account
 * opened through WeChat, then hands off to the password screen. Tapping the code button first asks
 * the server about the phone's WeChat binding; a plain reply leads to a phone check, and a
 * successful "phone_unique_check" reply requests the SMS code and starts a 60-second countdown.
 * "Next step" checks the fields and sends the code for verification. A successful "check_message"
 * reply stores a UserModel as JSON in the "nativeData" preferences. All server replies arrive in
 * onSuccess, sorted by their identifier string.
 */
package com.evdelix.app.wechatinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.activity.AddressActivity;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.model.UserModel;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.register.activity.PolicyActivity;
import com.evdelix.app.register.activity.ProtocolActivityOld;
import com.evdelix.app.register.activity.SetPasswordActivityOld;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

public class InfoCompletedActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack{

	private String TAG = "InfoCompletedActivity";	
	
	@BindView(R.id.register_phone)
	EditText register_phone;
	@BindView(R.id.register_et_code)
	EditText register_et_code;
	@BindView(R.id.register_address)
	EditText register_address;
	@BindView(R.id.user_referrals)
	EditText user_referrals;
	@BindView(R.id.register_code_btn)
	Button register_code_btn;
	@BindView(R.id.other_login)
	Button other_login;
	@BindView(R.id.next_step)
	Button next_step;	
	@BindView(R.id.gj_policy)
	TextView gj_policy;
	@BindView(R.id.register_relative)
	RelativeLayout register_relative;
	
	SharedPreferences sharedPreferences; 
	
	private RequestHelper requestHelper;
	
	/**
	 * Set by the phone watcher only when the field holds exactly 11 characters, and read again
	 * from the field in nextStep, so both the code request and the saved model use the latest
	 * text.
	 */
	private String registerPhone ="";
	private String registerCode ="";
	private String registerAddress ="";
	/**
	 * Code of the deepest picked region, taken from the picker result; it stays empty until a
	 * region is chosen.
	 */
	private String addressCode = "";
	private String userReferrals ="";
	private String openid="";

	/**
	 * Passed to startActivityForResult when opening the region picker.
	 */
	private int requestCode =1;

	
	private UserModel userModel;

	MyCountDownTimer downTimer;
	
	/**
	 * 1 means no countdown is running, both at start and after onFinish; during a countdown onTick
	 * stores the whole seconds left, which keeps the phone watcher from re-enabling the code
	 * button.
	 */
	private long timeFinished = 1;
	
	/**
	 * Chooses what back does: 3001 closes this screen, 3002 opens MainActivity, and the default 0
	 * from a missing extra does neither.
	 */
	private int towhere;

	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		// Moves focus to the container, so the address field is not focused on resume and the
		// region picker is not reopened on its own.
		register_relative.requestFocus();
		super.onResume();
	}
	
	
	@Override
	protected int getLayout() {
		return R.layout.activity_info_completed;
	}

	@Override
	protected void onViewCreated() {
		transparentStateBar(false);
		sharedPreferences = getSharedPreferences("nativeData", Activity.MODE_PRIVATE);
		requestHelper = new RequestHelper(this);
		userModel = new UserModel();
		towhere = getIntent().getIntExtra("towhere",0);
		openid = sharedPreferences.getString("open_id","");
		
		register_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				// Example: the 11th digit enables the button only if timeFinished is 1; any other
				// length disables it, and registerPhone keeps the last 11-digit value.
				if (s.length() == 11) {
					registerPhone = s.toString();
					if(timeFinished == 1){
						register_code_btn.setEnabled(true);
						register_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
					}
				}else{
					register_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
					register_code_btn.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		user_referrals.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit, so the uniqueness request fires each time the text is 11
				// characters long; any reply other than code "200" shows as a toast in onSuccess.
				if (s.length() == 11) {
					userReferrals = s.toString();	
					//手机号唯一校验
					requestHelper.getUserNameUnique(userReferrals,"reference");
				
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}			
			@Override
			public void afterTextChanged(Editable s) {}
		});
				
		register_relative.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {			
				register_relative.requestFocus();				
				// Returning false leaves the touch for other handlers. Taking focus off the
				// address field here lets the next tap on it cause a new focus change, which
				// reopens the picker.
				return false;
			}
		});
		
		
		register_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {				
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			    // The address field opens the picker when it gains focus, not when it is clicked;
			    // level 3 asks for a pick down to county depth.
			    if (hasFocus) { 
			    	Intent intent = new Intent();
					intent.setClass(InfoCompletedActivity.this, AddressActivity.class);
					intent.putExtra("level", 3);
					startActivityForResult(intent, requestCode);
		            }
				
			}
		});		
		
		
		protocol();
	}
	
	/**
	 * Builds the consent line from plain text plus two ClickableSpans that open the protocol and
	 * policy screens.
	 */
	void protocol(){
		gj_policy.setText("注册表示已同意");
		gj_policy.setTextSize(10);
		
		SpannableString s1 = new SpannableString("《赶街用户协议》");
		
		s1.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(InfoCompletedActivity.this,ProtocolActivityOld.class));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.WHITE);
				// This size is in pixels on the span paint, while setTextSize(10) above sets the
				// whole view in sp.
				ds.setTextSize(28);
				ds.setUnderlineText(true);
			}
		}, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		gj_policy.append(s1);
		gj_policy.append("和");
		
		SpannableString s2 = new SpannableString("《赶街隐私政策》");

		s2.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(InfoCompletedActivity.this,PolicyActivity.class));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.WHITE);
				ds.setTextSize(28);
				ds.setUnderlineText(true);
			}
		}, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		gj_policy.append(s2);
		// Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so the
		// links would not open.
		gj_policy.setMovementMethod(LinkMovementMethod.getInstance());

	}
	
	@OnClick(R.id.register_code_btn)
	void getCode(){
		// The button is enabled only when the phone has 11 characters, so registerPhone is already
		// set; the reply comes back as "phone_bind_wechat".
		requestHelper.phoneBindWechat(openid,registerPhone);	
	}
	
	@OnClick(R.id.next_step)
	void nextStep(){
		// Checks phone, then code, then address; the first empty one shows its toast and stops,
		// and only when all three are set is the code sent for checking.
		registerPhone = register_phone.getText().toString();
		if(TextUtils.isEmpty(registerPhone)){
			LogUtils.showToast(this, R.string.register_phone_is_not_null);
			return;			
		}
		registerCode = register_et_code.getText().toString();
		if(TextUtils.isEmpty(registerCode)){
			LogUtils.showToast(this, R.string.register_code_is_not_null);
			return;			
		}
		registerAddress = register_address.getText().toString();
		if(TextUtils.isEmpty(registerAddress)){
			LogUtils.showToast(this, R.string.register_ads_is_not_null);
			return;						
		}
		requestHelper.checkMessage(registerPhone,registerCode,"1");
	}
	
	@OnClick(R.id.other_login)
	void otherLogin(){
		Intent intent = new Intent(this, LoginAppActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void back(View v) {
		
		// No super call here, so for any towhere value other than 3001 and 3002 the tap changes
		// nothing.
		if(towhere == 3001){
			finish();
		}else if(towhere == 3002){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}

	}
	
	@Override
	public void onBackPressed() {
		
		// super.onBackPressed is not called, so the system back press never closes the screen by
		// default; 3002 opens MainActivity but leaves this screen in the stack.
		if(towhere == 3001){
			finish();
		}else if(towhere == 3002){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AddressActivity (level 3) answers RESULT_OK with the picked names and codes, province
		// down to county; both are used later when the user model is saved.
		if(resultCode == RESULT_OK){
			if (data != null) {
				// Names join with no separator, for example three picked names give one string;
				// only resultCode is checked, since the picker is the only activity started for a
				// result here.
				registerAddress = TextUtils.join("", data.getStringArrayListExtra("nameList"));
				java.util.List<String> codes = data.getStringArrayListExtra("codeList");
				// Takes the last, most specific code, e.g. the county code from a
				// province-city-county list; codeList must not be empty.
				addressCode = codes.get(codes.size() - 1);
				register_address.setText(registerAddress);
			}
		} 
		
	}
	
	@Override
	protected void onDestroy() {	
		// Cancelling keeps onTick and onFinish from touching the button after the screen is
		// destroyed.
		if(downTimer !=null){
			downTimer.cancel();
		}
		super.onDestroy();
	}

	private void showNormalDialog() {
		final AlertDialog.Builder normalDialog =
		        new AlertDialog.Builder(this);
		normalDialog.setMessage("信息还未补全,确定退出吗?");
		normalDialog.setPositiveButton("确定",
		        new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	Intent intent = new Intent(InfoCompletedActivity.this,MainActivity.class);
		        		startActivity(intent);
		            }
		        });
		normalDialog.setNegativeButton("取消",
		        new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	dialog.dismiss();
		            }
		        });
		// 显示
		normalDialog.show();
	}
	
    /**
     * Confirming opens BindNumActivity with the current phone as "bindPhone"; cancelling only
     * closes the dialog.
     */
    private void bindDialog(String title){
    	final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage(title);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	Intent intent = new Intent(InfoCompletedActivity.this,BindNumActivity.class);
                    	intent.putExtra("bindPhone", registerPhone);
                 		startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();	
    }

	@Override
	public void onSuccess(Request request, final String identifier, final String result) {
		LogUtils.showLogs(TAG, result);
		if(result!=null){
			JSONObject jsonObject = JSON.parseObject(result);
			String code = jsonObject.getString("code");
			// Every reply must carry code "200"; otherwise its message is shown and nothing else
			// runs, whatever the identifier.
			if(code==null || !code.equals("200")){
					LogUtils.showToast(InfoCompletedActivity.this,  (String)jsonObject.get("message"));
	        		return;
			}
			if("phone_unique_check".equals(identifier)){
				requestHelper.getCode(registerPhone,"1");
				// Sixty seconds in one-second ticks; onTick disables the button until onFinish
				// enables it again.
				downTimer = new MyCountDownTimer(60000, 1000);
				downTimer.start();
			}
			else if("register_code".equals(identifier)){

			}
			else if("check_message".equals(identifier)){
				
					// The address name and code come from the picker result, and the referrer is
					// reread from the field, so it may be empty.
					userModel.setPhone(registerPhone);
					userModel.setUserDistrictCode(addressCode);
					userModel.setUserDistrictName(registerAddress);
					userReferrals = user_referrals.getText().toString();
					userModel.setReference(userReferrals);

					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("userModel", JSON.toJSONString(userModel));
					// commit writes before the next screen opens, so SetPasswordActivityOld can
					// read "userModel" straight away.
					editor.commit();
					
					Intent intent = new Intent();
					intent.setClass(InfoCompletedActivity.this, SetPasswordActivityOld.class);
					// 1002 is passed on to the password screen, which decides its meaning.
					intent.putExtra("setpwd", 1002);
					startActivity(intent);
					finish();
			}else if("phone_bind_wechat".equals(identifier)){
				// Both known messages lead to the rebind dialog, one with fixed text and one with
				// the server's data text; any other message goes on to the phone check.
				if(jsonObject.getString("message").equals("该电话号码已绑定微信号")){
					bindDialog("你所填的手机号已绑定其他微信，是否重新绑定？");
				}else if(jsonObject.getString("message").equals("该电话号码未绑定微信号")){
					bindDialog(jsonObject.getString("data"));
				}else{
						requestHelper.getCheckPhone(registerPhone);
				}
			}
		}
	}

	@Override
	public void onError(Request request, String identifier, IOException errorMsg) {
		LogUtils.showLogs(TAG, errorMsg.toString());
	}

	/**
	 * Inner class, so it can reach the activity's code button and timeFinished field.
	 */
	class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		
		//定时完成
		@Override
		public void onFinish() {
			register_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
			register_code_btn.setEnabled(true);
			register_code_btn.setText("重新发送");
			timeFinished = 1;
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, for example 59400 ms gives 59, used in the label and as the
			// countdown flag.
			timeFinished = millisUntilFinished / 1000;
			register_code_btn.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
			register_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));			
			register_code_btn.setEnabled(false);

		}
	}

}
