/*
 * Shows a phone-recharge screen with a grid of preset top-up amounts, a phone-number field, and
 * buttons for the contact picker and the recharge history. onViewCreated builds the amount list,
 * lays it out in rows of three through resetData, and installs a watcher that keeps the number in
 * "xxx xxxx xxxx" form. Once a full number is typed, inputOk sends it for validation, and
 * onSuccess shows the returned type in mTvPhoneType. The stored token, the selected amount index
 * mPosition and the last queried number are shared between the input path and the network
 * callback, which also logs in again when the token has expired.
 */
package com.evdelix.app.recharge;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

public class RechargeActivityOld extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_mail)
    ImageView mImgMail;
    @BindView(R.id.title)
    FrameLayout mTitle;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.tv_phone_type)
    TextView mTvPhoneType;
    @BindView(R.id.ll_body)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    /**
     * Preset amounts in display order; resetData maps index n to row n / 3, cell n % 3.
     */
    private ArrayList<RechargeMoney> mMonies;
    /**
     * Index into mMonies of the selected amount; starting at 1 selects the second entry when the
     * grid is first drawn.
     */
    private int mPosition = 1;
    /**
     * The group last passed to setSelect with true; the amount click listeners deselect it before
     * selecting a new cell.
     */
    private ViewGroup mViewGroup;
    private RequestHelper requestHelper;
    /**
     * Number most recently sent for validation. onSuccess treats a response as a validation result
     * only when its identifier equals this value, and inputOk skips a repeat request for it.
     */
    private String queryNum;
    /**
     * Login token read from preferences; onSuccess replaces it after an automatic re-login.
     */
    private String mToken;
    SharedPreferences sharedPreferences;

    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // Empty string when no token is stored.
        mToken = sharedPreferences.getString("token", "");
        // Requests are made with this activity, which receives their responses through onSuccess
        // and onError.
        requestHelper = new RequestHelper(this);

        mMonies = new ArrayList<RechargeMoney>();
        RechargeMoney recharge10 = new RechargeMoney("10", "9.98");
        mMonies.add(recharge10);
        RechargeMoney recharge20 = new RechargeMoney("20", "19.96");
        mMonies.add(recharge20);
        RechargeMoney recharge30 = new RechargeMoney("30", "29.94");
        mMonies.add(recharge30);
        RechargeMoney recharge50 = new RechargeMoney("50", "49.90");
        mMonies.add(recharge50);
        RechargeMoney recharge100 = new RechargeMoney("100", "99.86");
        mMonies.add(recharge100);
        RechargeMoney recharge200 = new RechargeMoney("200", "199.60");
        mMonies.add(recharge200);
        RechargeMoney recharge300 = new RechargeMoney("300", "299.40");
        mMonies.add(recharge300);
        RechargeMoney recharge500 = new RechargeMoney("500", "499");
        mMonies.add(recharge500);

        // The eight entries give two full rows plus one row showing two cells.
        resetData(mLlDetail, mMonies);

        TextWatcher watcherPhoneNum = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips empty text, including the callback caused by clearing the field below.
                if (s == null || s.length() == 0)
                    return;

                // Whitespace-only input is wiped rather than formatted.
                if (s.toString().trim().length() == 0) {
                    mEtPhoneNum.setText("");
                    mEtPhoneNum.setSelection(0);
                } else {
                    // Counts characters that are out of place for the "xxx xxxx xxxx" format: a
                    // space anywhere except index 3 or 8, or a non-space at index 3 or 8. For
                    // "1380" the '0' at index 3 counts, so the text is reformatted to "138 0".
                    int tem = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == ' ') {
                            if (i == 3 || i == 8) {
                            } else {
                                tem++;
                            }
                        } else {
                            if (i == 3 || i == 8) {
                                tem++;
                            }
                        }
                    }
                    // The text is already well formed, so only its length needs checking; 13 is 11
                    // digits plus two spaces.
                    if (tem == 0) {
                        if (s.length() > 13) {
                            CharSequence charSequence = s.subSequence(0, 13);
                            // Trimming calls this watcher again with 13 characters, and that pass
                            // then reaches inputOk.
                            mEtPhoneNum.setText(charSequence);
                            mEtPhoneNum.setSelection(13);
                        } else {
                            // A shorter number hides the phone type shown for an earlier complete
                            // one.
                            inputOk(s.length() == 13);
                        }
                    } else {
                        // With misplaced characters, all spaces are stripped, at most 11
                        // characters are kept, and a space is put before digit indices 3 and 7, so
                        // "13800138000" becomes "138 0013 8000".
                        String replaceAll = s.toString().replaceAll(" ", "");
                        if (replaceAll.length() > 11) {
                            replaceAll = replaceAll.substring(0, 11);
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < replaceAll.length(); i++) {
                            if (i == 3 || i == 7) {
                                sb.append(" ");
                            }
                            sb.append(replaceAll.charAt(i));
                        }
                        // setText re-enters this watcher. The rebuilt text has no misplaced
                        // characters, so the second pass ends in the length check instead of
                        // looping; the cursor is moved to the end.
                        mEtPhoneNum.setText(sb.toString());
                        mEtPhoneNum.setSelection(sb.toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEtPhoneNum.addTextChangedListener(watcherPhoneNum);
    }

    /**
     * The watcher passes true only when the field holds a correctly spaced 13-character number.
     */
    private void inputOk(boolean next) {
        if (next) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            String num = mEtPhoneNum.getText().toString().replaceAll(" ", "");
            // Only the first digit is checked locally.
            if (!num.startsWith("1")) {
                LogUtils.showToast(this, "请输入正确的手机号");
            } else {
                // For the same number as the last query, the type text is already in mTvPhoneType,
                // so it is shown again without a new request.
                if (num.equals(queryNum)) {
                    mTvPhoneType.setVisibility(View.VISIBLE);
                } else {
                    queryNum = num;
                    // The number is passed twice. The response arrives in onSuccess, which matches
                    // its identifier against queryNum.
                    requestHelper.validateMobile(mToken, queryNum, queryNum);
                }
            }
        } else {
            mTvPhoneType.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.ll_back, R.id.tv_ok, R.id.img_mail, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_record:
                // Token and profile state are read again on each click because onSuccess can
                // rewrite the token after this screen was created.
                String token = sharedPreferences.getString("token", "");
                // A missing flag counts as completed.
                boolean isCompleted = sharedPreferences.getBoolean("is_completed", true);
                if (!TextUtils.isEmpty(token)) {//已登录
                    if (isCompleted) {
                        startActivity(new Intent(this, RechargeRecordActivityOld.class));
                    } else {
                        Intent intent = new Intent(this, InfoCompletedActivity.class);
                        intent.putExtra("towhere", 3001);
                        startActivity(intent);
                    }
                } else {//未登录
                    Intent intent = new Intent(this, LoginAppActivity.class);
                    intent.putExtra("activity", 1001);
                    startActivity(intent);
                }
                break;
            case R.id.tv_ok:
                // Spaces are stripped to get the bare digits. The click then only shows a toast
                // with the number and the face value and price of the selected amount.
                String phomeNum = mEtPhoneNum.getText().toString().replaceAll(" ", "");
                LogUtils.showToast(this, phomeNum + "/" + mMonies.get(mPosition).money + "/" + mMonies.get(mPosition).relMoney);
                break;
            case R.id.img_mail:
                selectPhone();
                break;
        }
    }

    private void selectPhone() {
        // Before Android 6.0, permissions are granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasReadContactsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (hasReadContactsPermission) {
                //执行操作
                openMail();
            } else {
                // 211 is the request code that onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 211);
            }
        } else {
            openMail();
        }
    }

    private void openMail() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        // Request code 0 is the one onActivityResult handles.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so it is ignored.
        if (requestCode == 211 && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限，进行操作
                openMail();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial, a false rationale result means the user chose not to be
                    // asked again, so only the system settings screen can grant the permission
                    // now.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {//选择禁止后的判断方法
                        showDialogTipUserGoToAppSettting();
                    } else {
                        LogUtils.showToast(this, "获取通讯录权限失败");
                    }
                }
            }
        }
    }

    //跳转到设置界面开启相关权限
    private void showDialogTipUserGoToAppSettting() {
        // The dialog is not cancelable, so the user must press one of the two buttons.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("通讯录权限不可用")
                .setMessage("请在-应用设置-权限-中，允许乐集使用通讯录权限来获取手机号")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    // 跳转到当前应用的设置界面
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // onActivityResult only acts on request code 0, so returning from settings changes nothing
        // here until the contact button is pressed again.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from openMail is handled; a cancelled picker does not reach the
        // data read below.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Uri uri = data.getData();
            //通过ContentProvider查询联系人数据
            String getPhoneContacts[] = getPhoneContacts(uri);
            // A contact without a phone number leaves the second slot null, which becomes an empty
            // field.
            String contact = getPhoneContacts[1] == null ? "" : getPhoneContacts[1];

            StringBuilder stringBuilder = new StringBuilder();
            // Keeps only the characters '0' to '9' and drops spaces, dashes and '+', so
            // "138-0013-8000" becomes "13800138000".
            for (int i = 0; i < contact.length(); i++) {
                char ch = contact.charAt(i);
                if (ch >= 48 && ch <= 57) {
                    stringBuilder.append(ch);
                }
            }
            // setText fires the number watcher, which formats the digits as "138 0013 8000" and,
            // at full length, starts validation.
            mEtPhoneNum.setText(stringBuilder.toString());
        }
    }

    // 获取电话通讯录联系人方法
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 holds the display name and slot 1 the first phone number found; either may stay
        // null.
        String contact[] = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The picked contact URI points at one contact, so the first row is that contact.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers are in a separate table keyed by contact id, so a second query is
            // needed.
            Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone.getString(phone.getColumnIndex(Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The editor is created up front because the 405 dialog's button handler uses it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            String hasError = jsonObject.getString("hasError");
            //验证是否有错误
            if (hasError != null && jsonObject.getJSONArray("errors") != null && !jsonObject.getJSONArray("errors").isEmpty()
                    && "302".equals(jsonObject.getJSONArray("errors").getJSONObject(0).getString("code"))) {//过期
                DeviceUtil deviceUtil = new DeviceUtil(this);
                String android_id = deviceUtil.getUniqueCode();
                String username = sharedPreferences.getString("loginUser", "");
                String openid = sharedPreferences.getString("open_id", "");
                String pwd = sharedPreferences.getString("password", "");
                // Re-login prefers the stored user name and password and falls back to the WeChat
                // open id; with neither stored, nothing is sent.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                    requestHelper.login(android_id, username, pwd, "2");
                } else if (!TextUtils.isEmpty(openid)) {
                    requestHelper.wechatLogin(android_id, openid, "2");
                }
            } else if (code != null && code.equals("405")) {
                // With code 405 the server's message is shown. Confirming it opens the login
                // screen, closes this one and clears all stored preferences.
                String data = jsonObject.getString("message");
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage(data);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RechargeActivityOld.this, LoginAppActivity.class);
                        intent.putExtra("activity", 1004);
                        startActivity(intent);
                        finish();
                        // Clearing also removes the token and credentials; the two values written
                        // next put back default area preferences.
                        editor.clear();
                        editor.putString("ads_name", "遂昌县");
                        editor.putString("ads_code", "331123");
                        editor.commit();
                    }
                });
                builder.setCancelable(true);
                builder.show();
            } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                // The new token replaces mToken so later validation requests use it; the request
                // that hit the expired token is not repeated.
                String data = jsonObject.getString("data");
                editor.putString("token", data);
                editor.commit();
                mToken = data;
            } else {
                // Any other identifier counts as a validation reply only if it matches the last
                // number queried, so replies for earlier numbers are dropped.
                if (identifier.equals(queryNum)) {
                    try {
                        Gson gson = new Gson();
                        // A parse failure is logged and leaves the phone type unchanged.
                        ValidateMobileBean validateMobileBean = gson.fromJson(result, ValidateMobileBean.class);
                        if (validateMobileBean.success) {
                            mTvPhoneType.setText(validateMobileBean.data);
                            mTvPhoneType.setVisibility(View.VISIBLE);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, final IOException e) {

    }

    /**
     * Lays out list in rows of three cells and reuses rows already in layout. count is the number
     * of full rows and nlist the size of the last, partial row. With eight amounts, count is 2,
     * nlist is 2, and three rows are needed.
     */
    private void resetData(LinearLayout layout, ArrayList<RechargeMoney> list) {
        int count = list.size() / 3;
        int nlist = list.size() % 3;
        int nLayout = nlist == 0 ? count : (count + 1);
        int childCount = layout.getChildCount();
        // Extra rows are removed from the end. Missing rows are inflated, tagged with their holder
        // so the fill loops can recover it through getTag, and then appended.
        if (childCount > nLayout) {
            for (int i = childCount - 1; i >= nLayout; i--) {
                layout.removeViewAt(i);
            }
        } else {
            for (int i = childCount; i < nLayout; i++) {
                ViewHolder viewHolder = new ViewHolder(layout);
                View itemView = viewHolder.mItemView;
                itemView.setTag(viewHolder);
                layout.addView(itemView);
            }
        }
        // Row i starts at list index i * 3, and each full row shows all three cells.
        for (int i = 0; i < count; i++) {
            int position = i * 3;
            View v = layout.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            // Only the cell whose index equals mPosition is marked, and setSelect also records it
            // in mViewGroup.
            if (mPosition == position) {
                setSelect(viewHolder.mLlBody1, true);
            }
            if (mPosition == (position + 1)) {
                setSelect(viewHolder.mLlBody2, true);
            }
            if (mPosition == (position + 2)) {
                setSelect(viewHolder.mLlBody3, true);
            }
            viewHolder.mTvMoney1.setText(list.get(position).money + "元");
            viewHolder.mTvMoney2.setText(list.get(position + 1).money + "元");
            viewHolder.mTvMoney3.setText(list.get(position + 2).money + "元");
            viewHolder.mTvRelMoney1.setText("售价：" + list.get(position).relMoney + "元");
            viewHolder.mTvRelMoney2.setText("售价：" + list.get(position + 1).relMoney + "元");
            viewHolder.mTvRelMoney3.setText("售价：" + list.get(position + 2).relMoney + "元");
            // The listener receives the index of the tapped cell. Tapping the selected cell does
            // nothing; otherwise the previous cell is deselected and the new one is selected.
            viewHolder.addClickItem(position, 0, new ItemClickListener() {
                @Override
                public void clickItem(int position, ViewGroup viewGroup) {
                    if (position != mPosition) {
                        mPosition = position;
                        if (mViewGroup != null) {
                            setSelect(mViewGroup, false);
                        }
                        setSelect(viewGroup, true);
                    }
                }
            });
        }
        // A partial last row fills only its first nlist cells.
        if (nlist != 0) {
            View v = layout.getChildAt(count);
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            int position = count * 3;
            if (mPosition == position) {
                setSelect(viewHolder.mLlBody1, true);
            }
            viewHolder.mTvMoney1.setText(list.get(position).money + "元");
            viewHolder.mTvRelMoney1.setText("售价：" + list.get(position).relMoney + "元");
            if (nlist == 2) {
                if (mPosition == (position + 1)) {
                    setSelect(viewHolder.mLlBody2, true);
                }
                viewHolder.mTvMoney2.setText(list.get(position + 1).money + "元");
                viewHolder.mTvRelMoney2.setText("售价：" + list.get(position + 1).relMoney + "元");
            }
            // Passing nlist as showCount hides the unused cells with INVISIBLE, which keeps their
            // space so the columns stay aligned.
            viewHolder.addClickItem(position, nlist, new ItemClickListener() {
                @Override
                public void clickItem(int position, ViewGroup viewGroup) {
                    if (position != mPosition) {
                        mPosition = position;
                        if (mViewGroup != null) {
                            setSelect(mViewGroup, false);
                        }
                        setSelect(viewGroup, true);
                    }
                }
            });
        }
    }

    /**
     * Applies the selected state to the group and, recursively, to every descendant, so child
     * views whose look depends on the selected state change together.
     */
    private void setSelect(ViewGroup viewGroup, boolean select) {
        if (select) {
            // Recorded only when selecting, so deselecting leaves mViewGroup unchanged.
            mViewGroup = viewGroup;
        }
        viewGroup.setSelected(select);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                setSelect((ViewGroup) view, select);
            } else {
                view.setSelected(select);
            }
        }
    }

    /**
     * Holds one inflated row of three amount cells. Its own mPosition is the list index of the
     * row's first cell and is separate from the activity's selected index.
     */
    static class ViewHolder implements View.OnClickListener {
        public View mItemView;
        @BindView(R.id.ll_body1)
        LinearLayout mLlBody1;
        @BindView(R.id.ll_body2)
        LinearLayout mLlBody2;
        @BindView(R.id.ll_body3)
        LinearLayout mLlBody3;
        @BindView(R.id.tv_money1)
        TextView mTvMoney1;
        @BindView(R.id.tv_money2)
        TextView mTvMoney2;
        @BindView(R.id.tv_money3)
        TextView mTvMoney3;
        @BindView(R.id.tv_rel_money1)
        TextView mTvRelMoney1;
        @BindView(R.id.tv_rel_money2)
        TextView mTvRelMoney2;
        @BindView(R.id.tv_rel_money3)
        TextView mTvRelMoney3;
        private ItemClickListener mItemClickListener;
        private int mPosition;

        ViewHolder(ViewGroup parent) {
            // The view is not attached here; resetData adds it after tagging it.
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_money, parent, false);
            ButterKnife.bind(this, mItemView);
        }

        /**
         * Runs again on every resetData pass and replaces the listener and the first index.
         * showCount 0 shows all three cells, while 1 or 2 shows that many cells from the left;
         * other values leave visibility untouched.
         */
        public void addClickItem(int position, int showCount, ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            mPosition = position;
            mLlBody1.setOnClickListener(this);
            mLlBody2.setOnClickListener(this);
            mLlBody3.setOnClickListener(this);
            switch (showCount) {
                case 0:
                    mLlBody1.setVisibility(View.VISIBLE);
                    mLlBody2.setVisibility(View.VISIBLE);
                    mLlBody3.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mLlBody1.setVisibility(View.VISIBLE);
                    mLlBody2.setVisibility(View.INVISIBLE);
                    mLlBody3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mLlBody1.setVisibility(View.VISIBLE);
                    mLlBody2.setVisibility(View.VISIBLE);
                    mLlBody3.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Maps the tapped cell to its list index: the first, second and third cells give
            // mPosition, mPosition + 1 and mPosition + 2.
            switch (v.getId()) {
                case R.id.ll_body1:
                    mItemClickListener.clickItem(mPosition, mLlBody1);
                    break;
                case R.id.ll_body2:
                    mItemClickListener.clickItem(mPosition + 1, mLlBody2);
                    break;
                case R.id.ll_body3:
                    mItemClickListener.clickItem(mPosition + 2, mLlBody3);
                    break;
            }
        }
    }

    interface ItemClickListener {
        void clickItem(int position, ViewGroup viewGroup);
    }

    /**
     * One preset amount: money is the face value and relMoney the selling price, both shown with
     * "元" appended.
     */
    private class RechargeMoney {
        public String money;
        public String relMoney;

        public RechargeMoney(String money, String relMoney) {
            this.money = money;
            this.relMoney = relMoney;
        }
    }
}
