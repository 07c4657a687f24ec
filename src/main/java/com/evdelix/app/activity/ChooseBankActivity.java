/*
 * Picks a bank for AddBankCardActivity. It loads the list with one "get_bank" request into banks,
 * which the adapter shows, and a tap returns that bank's fields through setResult and closes the
 * screen.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bank picker for AddBankCardActivity: a tap returns result code 1 with bankName, bankType and
 * bankIcon.
 */
public class ChooseBankActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.recycler_bank) RecyclerView recycler_bank;

    /**
     * Shared with bankAdapter, so a tap position indexes this list directly.
     */
    private final List<JSONObject> banks = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> bankAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected void initView() {
        bankAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_choose_bank, banks) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // optString gives an empty name when the key is missing.
                helper.setText(R.id.tv_bank_name, item.optString("bankName"));
                ImageView icon = helper.getView(R.id.iv_bank_icon);
                // Loads an icon only when its URL is non-empty.
                if (!TextUtils.isEmpty(item.optString("bankIcon"))) {
                    Glide.with(icon).load(item.optString("bankIcon")).into(icon);
                }
            }
        };
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches banks because the adapter shows that same list.
                JSONObject bank = banks.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankName", bank.optString("bankName"));
                intent.putExtra("bankType", bank.optString("bankType"));
                intent.putExtra("bankIcon", bank.optString("bankIcon"));
                // Result code 1 rather than RESULT_OK, so the caller has to test for 1.
                setResult(1, intent);
                finish();
            }
        });
        recycler_bank.setLayoutManager(new LinearLayoutManager(this));
        recycler_bank.setAdapter(bankAdapter);
    }

    @Override
    protected void initData() {
        // The answer comes back in onSuccess as "get_bank".
        new RequestHelper(this).getBank();
    }

    void clicks() {
        finish();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Answers for any other identifier, and null bodies, are skipped.
        if (result == null || !"get_bank".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        try {
            // data must be a JSON array of bank objects. A parse failure is only logged.
            JSONArray array = new JSONArray(jsonBean.getData());
            // Cleared after the array has parsed, so a payload that is not an array leaves the old
            // list in place.
            banks.clear();
            for (int i = 0; i < array.length(); i++) {
                banks.add(array.getJSONObject(i));
            }
            bankAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
