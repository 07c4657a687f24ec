/*
 * Shows the user's saved bank cards in a list, and lets the user pick a default card, add a card,
 * edit one, or delete one after confirming. The saved token is read in initView and used in
 * initData to request the list; every server reply then comes back through onSuccess, which
 * branches on the request identifier. A get_user_bank reply rebuilds the list and its click
 * handlers. Those handlers store the chosen card's fields or position, and the setdefault_card and
 * delete_card replies later read them back. Adding or editing a card opens AddBankCardActivity for
 * a result, and a matching result code triggers a fresh list request.
 */
package com.evdelix.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.UserBankCardAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserBankCardBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

/**
 * description:个人银行卡
 */

public class UserBankCardActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refresh_view;
    @BindView(R.id.recycler_bank_card)
    RecyclerView recycler_bank_card;
    @BindView(R.id.rl_add_bankcad)
    RelativeLayout rl_add_bankcad;
    @BindView(R.id.tv_manage_bankcard)
    TextView tv_manage_bankcard;

    SharedPreferences sharedPreferences;
    RequestHelper requestHelper;

    /**
     * Copied from the last tapped row so the setdefault_card reply can hand them back to the
     * caller. bizId is also overwritten by the edit and delete handlers.
     */
    private String token;
    private String userId;
    private String bizId;
    private String bankName;
    private String bankIcon;
    private String cardNo;
    private boolean isManager;
    /**
     * Row index saved when a delete is confirmed and read when the delete_card reply arrives. Only
     * one delete can be tracked at a time.
     */
    private int deletePosition;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_userbankcard;
    }

    @Override
    protected void initView() {
        // The token defaults to an empty string when none has been saved, and that empty value is
        // still sent with every request.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        recycler_bank_card.setLayoutManager(new LinearLayoutManager(this));
        recycler_bank_card.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        // The reply arrives in onSuccess with identifier get_user_bank, which is where the list
        // and adapter are built.
        requestHelper.getUserBank(token);
    }

    @OnClick({R.id.iv_back, R.id.tv_manage_bankcard, R.id.rl_add_bankcad})
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_bankcad:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtra("userbank_type", "add");
                // The add_card request code (300) lets onActivityResult tell this result apart
                // from an edit.
                startActivityForResult( intent, add_card);
                break;
            case R.id.tv_manage_bankcard:
                // The adapter is only created once the first get_user_bank reply arrives, so
                // tapping manage before then does nothing.
                if (userBankCardAdapter == null) {
                    break;
                }
                // Each tap flips between manage and normal mode, relabels the button ("完成" while
                // managing, "管理" otherwise) and tells the adapter which controls to show.
                isManager = !isManager;
                tv_manage_bankcard.setText(isManager ? "完成" : "管理");
                userBankCardAdapter.changetShow(isManager);
                break;
        }
    }

    /**
     * Request codes for the add and edit screens. The matching result codes that trigger a reload
     * are 1 for add and 2 for edit, checked in onActivityResult.
     */
    private int add_card = 300;
    private int edit_card = 500;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exact code pairs reload the list. For example, returning from the edit screen
        // with resultCode 1 matches neither branch, so nothing is refreshed.
        if(requestCode==add_card&&resultCode==1){
            requestHelper.getUserBank(token);
            userBankCardAdapter.notifyDataSetChanged();
        }else if(requestCode==edit_card&&resultCode==2){
            requestHelper.getUserBank(token);
            userBankCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
            if (result != null) {
                // The JSON is parsed once just to read "code". Any reply whose code is not the
                // string "200", and any null result, is dropped with no message.
                String code = JSON.parseObject(result).getString("code");
                if ("200".equals(code)) {
                    if ("get_user_bank".equals(identifier)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<UserBankCardBean>() {
                        }.getType();
                        // The whole reply is mapped onto UserBankCardBean, and its data list
                        // replaces the old one. A new adapter is built and installed each time, so
                        // earlier listeners go with the old adapter.
                        UserBankCardBean bankCardBean = gson.fromJson(result, type);
                        data = bankCardBean.getData();
                        userBankCardAdapter = new UserBankCardAdapter(this, data);
                        recycler_bank_card.setAdapter(userBankCardAdapter);

                        userBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a row makes that card the default. The card's fields are
                                // stored first because the setdefault_card reply only knows the
                                // identifier, not the row.
                                userId = data.get(position).getUserId();
                                bizId = data.get(position).getBizId();
                                bankName = data.get(position).getBankName();
                                bankIcon = data.get(position).getBankIcon();
                                cardNo = data.get(position).getCardNo();
                                requestHelper.setDefaultCard(token, userId, bizId);
                            }
                        });

                        userBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                switch (view.getId()) {
                                    case R.id.ll_edit:
                                        Tshow("编辑");
                                        // bizId goes to the shared field, while the other values
                                        // are locals that shadow the fields of the same name. The
                                        // fields set by a row tap are therefore left untouched.
                                        bizId = data.get(position).getBizId();
                                        String cardNo = data.get(position).getCardNo();
                                        String bankType = data.get(position).getBankType();
                                        String bankName = data.get(position).getBankName();
                                        String branchName = data.get(position).getBranchName();
                                        String provinceCode = data.get(position).getProvinceCode();
                                        String provinceName = data.get(position).getProvinceName();
                                        String cityCode = data.get(position).getCityCode();
                                        String cityName = data.get(position).getCityName();
                                        String bankIcon = data.get(position).getBankIcon();

                                        Intent intent = new Intent(UserBankCardActivity.this, AddBankCardActivity.class);
                                        intent.putExtra("userbank_type", "edit");
                                        intent.putExtra("bizId", bizId);
                                        intent.putExtra("cardNo", cardNo);
                                        intent.putExtra("bankType", bankType);
                                        intent.putExtra("bankName", bankName);
                                        intent.putExtra("branchName", branchName);
                                        intent.putExtra("provinceCode", provinceCode);
                                        intent.putExtra("provinceName", provinceName);
                                        intent.putExtra("cityCode", cityCode);
                                        intent.putExtra("cityName", cityName);
                                        intent.putExtra("bankIcon", bankIcon);
                                        // The edit_card code (500) together with resultCode 2
                                        // makes onActivityResult reload the list.
                                        startActivityForResult(intent, edit_card);
                                        break;
                                    case R.id.ll_delete:
                                        AlertDialog.Builder builder  = new AlertDialog.Builder(UserBankCardActivity.this) ;
                                        builder.setTitle("删除银行卡" ) ;
                                        builder.setMessage("确认删除当前银行卡？" ) ;
                                        builder.setPositiveButton("确定" , new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The card is read and the position saved only when
                                                // "确定" is pressed. Cancelling leaves bizId and
                                                // deletePosition unchanged.
                                                bizId = data.get(position).getBizId();
                                                deletePosition= position;
                                                requestHelper.deleteCard(token, bizId);
                                            }
                                        });
                                        builder.setNegativeButton("取消" , new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        builder.create().show() ;
                                        break;
                                }
                            }
                        });
                    } else if ("setdefault_card".equals(identifier)) {
                        // Sends the card chosen by the row tap back to whichever screen opened
                        // this one, with result code 1, then closes.
                        Intent intent = new Intent();
                        intent.putExtra("bizId", bizId);
                        intent.putExtra("bankName", bankName);
                        intent.putExtra("bankIcon", bankIcon);
                        intent.putExtra("cardNo", cardNo);
                        setResult(1, intent);
                        userBankCardAdapter.notifyDataSetChanged();
                        finish();
                    } else if ("delete_card".equals(identifier)) {
                        // The card at the saved position is looked up and removed from the shared
                        // list, and the adapter is told to redraw.
                        data.remove(data.get(deletePosition));
                        userBankCardAdapter.notifyItemRemoved(deletePosition);
                        userBankCardAdapter.notifyDataSetChanged();
                    }
                }
            }
    }
    /**
     * Filled by each get_user_bank reply. The row, edit and delete handlers all index into it by
     * adapter position.
     */
    List<UserBankCardBean.Data> data;
    UserBankCardAdapter userBankCardAdapter;
    /**
     * Transport failures get no handling here, so the list keeps whatever it last showed.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
}
