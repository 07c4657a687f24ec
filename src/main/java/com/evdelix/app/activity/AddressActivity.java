/*
 * Lets the user pick an address step by step from server lists: provinces first, then the children
 * of each tapped entry, until the requested depth is reached. onViewCreated reads the target depth
 * and sends the first request, onSuccess fills the adapter, and onItemClick either goes one level
 * deeper or returns the picks. Picks go back through the launching Intent with RESULT_OK (-1).
 * addressLevel, nameList and codeList are shared state that onItemClick advances and onError rolls
 * back, so a failed child request leaves the user on the list they tapped.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.AdddressAdapter;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.model.AddressModel;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.view.dialog.CscDialogSure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AddressActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.ads_recycle_view)
    RecyclerView ads_recycle_view;
    private RequestHelper requestHelper;
    private List<AddressModel> modelList;
    private AddressModel addressModel;
    private AdddressAdapter adddressAdapter;
    private Context context;

    /**
     * Depth currently shown, starting at 1 for provinces; it is compared with level to decide when
     * the pick is complete.
     */
    private int addressLevel = 1;
    /**
     * Requested depth from the "level" extra, default 1; the value 4 switches to a single-list
     * mode that starts from parentIdIn.
     */
    private int level;
    private String parentId;
    private String parentIdIn;

    private String addressName = "";
    private String addressCode = "";

    /**
     * Picked names and codes, one entry per depth in tap order; both lists are returned together
     * once the requested depth is reached.
     */
    private ArrayList<String> nameList;
    private ArrayList<String> codeList;

    /**
     * Kept so the same Intent carries the result extras back to the caller.
     */
    private Intent intent;

    private CscDialogLoading cscDialogLoading;
    private CscDialogSure cscDialogSure;

    private String TAG = "AddressActivity";
    @Override
    protected void onViewCreated() {
        context = this;
        requestHelper = new RequestHelper(this);
        cscDialogLoading = new CscDialogLoading(AddressActivity.this);
        cscDialogLoading.show();

        intent = getIntent();
        level = intent.getIntExtra("level",1);
        parentIdIn = intent.getStringExtra("parentId");

        // In mode 4 only the children of the given parent are listed; an empty parentId extra
        // sends no request at all.
        if(level == 4){
            if(!TextUtils.isEmpty(parentIdIn)){
                requestHelper.getCityOrOther(level,parentIdIn,"address_city");
            }
        }else {
            requestHelper.getProvince(addressLevel);
        }

        nameList = new ArrayList<>();
        codeList = new ArrayList<>();
        modelList = new ArrayList<>();
        adddressAdapter = new AdddressAdapter(R.layout.item_adddress_layout,modelList);
        ads_recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adddressAdapter.openLoadAnimation(273);
        ads_recycle_view.setAdapter(adddressAdapter);

        adddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                parentId = modelList.get(position).getAddressCode();

                addressCode = modelList.get(position).getAddressCode();
                addressName = modelList.get(position).getAddressName();
                if(level != 4){
                    nameList.add(addressName);
                    codeList.add(addressCode);
                    // Trace for level 3: tapping a province moves addressLevel from 1 to 2 and
                    // loads its cities, a city moves it from 2 to 3, and the third tap matches
                    // level and returns three names and three codes.
                    if(addressLevel == level){
                        intent.putStringArrayListExtra("nameList",nameList);
                        intent.putStringArrayListExtra("codeList", codeList);
                        setResult(-1,intent);
                        AddressActivity.this.finish();
                    }else {
                        addressLevel += 1;
                        cscDialogLoading.show();
                        requestHelper.getCityOrOther(addressLevel,parentId,"address_city");
                    }
                }else {
                    // Mode 4 returns just the single tapped name and code instead of lists.
                    intent.putExtra("addressName",addressName);
                    intent.putExtra("addressCode", addressCode);
                    setResult(-1,intent);
                    AddressActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if(cscDialogLoading !=null){
            cscDialogLoading.dismiss();
        }
        if(result != null){
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if(code != null && code.equals("200")){

                // A missing or empty data field leaves the shown list untouched.
                if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                    if(modelList != null)
                    modelList.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    modelList  = jsonArray.toJavaList(AddressModel.class);
                    // Province responses are appended to the adapter; child responses replace the
                    // shown list so each level shows only its own entries.
                    if("address_province".equals(identifier)){
                        adddressAdapter.addData(modelList);
                    }else if("address_city".equals(identifier)){
                        adddressAdapter.replaceData(modelList);
                    }
                }

            }else if("500".equals(code)){
                if(cscDialogLoading !=null){
                    cscDialogLoading.dismiss();
                }
                // Code 500 shows a dialog that cannot be cancelled; its confirm button finishes
                // the activity.
                cscDialogSure = new CscDialogSure(this);
                cscDialogSure.setCancelable(false);
                cscDialogSure.setContent("从服务器获取信息丢失，请返回！");
                cscDialogSure.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddressActivity.this.finish();
                    }
                });
                cscDialogSure.show();
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        if(cscDialogLoading !=null){
            cscDialogLoading.dismiss();
        }
        // Undo the step taken in onItemClick so tapping the same list again repeats it; the
        // addressLevel > 1 guard keeps the province level and empty lists from being popped.
        if(level != 4 && "address_city".equals(identifier) && addressLevel > 1){
            addressLevel -= 1;
            nameList.remove(nameList.size() - 1);
            codeList.remove(codeList.size() - 1);
        }
        LogUtils.showToast(this,R.string.net_error);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismiss any dialog still showing so it does not outlive the destroyed window.
        if (cscDialogLoading != null){
            cscDialogLoading.dismiss();
        }
        if (cscDialogSure != null)
            cscDialogSure.dismiss();
    }
}
