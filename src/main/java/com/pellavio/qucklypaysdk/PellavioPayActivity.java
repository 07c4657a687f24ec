/*
 * PellavioPayUtil.toPay starts this screen for a result. The screen builds its layout in code from
 * the token and theme extras. Every way out goes through finishWithResult, which answers with
 * RESULT_CODE and the unpaid code and message.
 */
package com.pellavio.qucklypaysdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quick-pay screen. The pay service it would hand the order to can't be reached from here, so
 * every order ends unpaid: the screen shows the order and that result, and "返回" (or back)
 * returns RESULT_CODE with code "-1". With skip-result set it returns at once.
 */
public class PellavioPayActivity extends Activity {

	/**
	 * Keys shared with PellavioPayUtil.toPay in the same package.
	 */
	static final String EXTRA_TOKEN = "pellavio_token";
	static final String EXTRA_THEME = "pellavio_theme";
	static final String EXTRA_ENVIRONMENT = "pellavio_environment";
	static final String EXTRA_LIMIT = "pellavio_limit";
	static final String EXTRA_SKIP_RESULT = "pellavio_skip_result";

	static final String CODE_UNPAID = "-1";
	static final String MESSAGE_UNPAID = "支付未完成";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Returns before any layout is built, so nothing is shown.
		if (intent.getBooleanExtra(EXTRA_SKIP_RESULT, false)) {
			finishWithResult();
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		// Converts dp to pixels. At density 2.0, 16 dp becomes 32 px.
		int pad = (int) (16 * density);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		TextView title = new TextView(this);
		title.setText("快捷支付");
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		title.setGravity(Gravity.CENTER);
		// A null or unknown theme name falls back to the same orange as "orange".
		title.setBackgroundColor(themeColor(intent.getStringExtra(EXTRA_THEME)));
		root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

		TextView order = new TextView(this);
		// A missing token shows as "订单：null", because concatenating null yields "null".
		order.setText("订单：" + intent.getStringExtra(EXTRA_TOKEN));
		order.setTextColor(Color.DKGRAY);
		// No bottom padding, so the result line sits right under the order line.
		order.setPadding(pad, pad, pad, 0);
		root.addView(order);

		TextView result = new TextView(this);
		result.setText("无法连接支付服务，" + MESSAGE_UNPAID);
		result.setTextColor(Color.DKGRAY);
		result.setPadding(pad, pad, pad, pad);
		root.addView(result);

		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(pad, 0, pad, 0);
		root.addView(back, lp);

		setContentView(root);
	}

	@Override
	public void onBackPressed() {
		// Overrides the default back handling so the caller still gets RESULT_CODE instead of
		// RESULT_CANCELED.
		finishWithResult();
	}

	private void finishWithResult() {
		Intent data = new Intent();
		data.putExtra("code", CODE_UNPAID);
		data.putExtra("message", MESSAGE_UNPAID);
		// setResult must come before finish, or the caller's onActivityResult would not see this
		// data.
		setResult(PellavioPayUtil.RESULT_CODE, data);
		finish();
	}

	private static int themeColor(String theme) {
		if ("orange".equals(theme)) {
			return Color.parseColor("#FF8C00");
		}
		if ("blue".equals(theme)) {
			return Color.parseColor("#1E88E5");
		}
		if ("red".equals(theme)) {
			return Color.parseColor("#E53935");
		}
		return Color.parseColor("#FF8C00");
	}
}
