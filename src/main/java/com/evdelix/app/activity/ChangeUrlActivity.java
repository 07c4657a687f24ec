/*
 * Offers a list of named server base URLs plus a final row where a custom URL can be typed.
 * Tapping a named row, or the custom row's confirm button, stores the URL in `selected_url` and
 * shows it in the header. The change button writes that value to the `nativeData` preferences and
 * closes the screen.
 */
package com.evdelix.app.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.util.T;

import java.util.ArrayList;
import java.util.List;

public class ChangeUrlActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.tv_current_url)
    TextView tv_current_url;

    /**
     * Entries reuse `CityBean`: `orgName` holds the display name and `countyCode` holds the URL.
     */
    MyAdapter myAdapter = new MyAdapter();
    List<CityBean> urlBeanList = new ArrayList<CityBean>();
    private StringBuilder stb_current_url = new StringBuilder("当前选择的url是");
    /**
     * Stays null until a row or custom entry is chosen; `changeUrl` stores whatever it holds at
     * that moment.
     */
    private String selected_url;
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_url;
    }

    @Override
    protected void initView() {
        tv_current_url.setText("https://m.app.example/");
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(onItemClickListener);

    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        T.show(this, "https://m.app.example/");
        CityBean cityBean = new CityBean();
        cityBean.setOrgName("正式服");
        cityBean.setCountyCode("https://m.app.example/");

        CityBean cityBean1 = new CityBean();
        cityBean1.setOrgName("dev");
        cityBean1.setCountyCode("https://dev.app.example/");

        CityBean cityBean2 = new CityBean();
        cityBean2.setOrgName("李明");
        cityBean2.setCountyCode("http://192.168.0.118");

        CityBean cityBean3 = new CityBean();
        cityBean3.setOrgName("赵强");
        cityBean3.setCountyCode("http://192.168.0.112");

        CityBean cityBean4 = new CityBean();
        cityBean4.setOrgName("孙红");
        cityBean4.setCountyCode("http://192.168.0.149");

        CityBean cityBean5 = new CityBean();
        cityBean5.setOrgName("qa服务器");
        cityBean5.setCountyCode("https://qa.app.example/");

        CityBean cityBean6 = new CityBean();
        cityBean6.setOrgName("周磊");
        cityBean6.setCountyCode("http://192.168.0.107");

        urlBeanList.add(cityBean);
        urlBeanList.add(cityBean1);
        urlBeanList.add(cityBean2);
        urlBeanList.add(cityBean3);
        urlBeanList.add(cityBean4);
        urlBeanList.add(cityBean5);
        urlBeanList.add(cityBean6);
        // Refreshes the adapter attached in `initView` after the seven entries are added.
        myAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_change)
    public void changeUrl(){
        // `commit` writes synchronously, so the value is saved before the activity finishes.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(" ", selected_url);
        editor.commit();
        T.show(this,"切换成功\nbase_url:"+ selected_url);
        finish();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position equal to the list size is the custom-entry row; its own confirm button
            // sets the URL, so a tap on the row itself is ignored.
            if (position != urlBeanList.size()) {
                setCurrentText(urlBeanList.get(position).getCountyCode());
            }
        }
    };

    private void setCurrentText(String text){
        selected_url = text;
        tv_current_url.setText("当前选择的url是" + selected_url);
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra row for the custom input. Example: 7 entries give a count of 8, and
            // position 7 is the input row.
            return urlBeanList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let `ListView` recycle text rows and the input row separately, so
            // `getView` always receives a `convertView` of the matching kind.
            return 2;
        }

        //最后一项为自定义地址输入行
        @Override
        public int getItemViewType(int position) {
            return position == urlBeanList.size() ? 1 : 0;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // Type 0 rows are plain `TextView`s built in code. On reuse only their text is
            // replaced.
            if (getItemViewType(i) == 0) {
                if (convertView == null) {
                    ViewHolder holder = new ViewHolder();
                    TextView textView = new TextView(ChangeUrlActivity.this);
                    textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    // The height is in pixels, not dp.
                    textView.setHeight(120);
                    textView.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setPadding(50, 0, 0, 0);
                    textView.setText(urlBeanList.get(i).getOrgName() + "的服务器地址");


                    convertView = textView;
                    convertView.setTag(holder);
                } else {
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    ((TextView) convertView).setText(urlBeanList.get(i).getOrgName() + "的服务器地址");
                }
            } else {

                // The input row is built once. Its listener reads the `EditText` at click time
                // through the captured holder, so nothing needs rebinding when the row is reused.
                if (convertView == null) {
                    final ViewHolder holder = new ViewHolder();
                    convertView = LayoutInflater.from(ChangeUrlActivity.this).inflate(R.layout.item_change_other_url, null);
                    convertView.setTag(holder);
                    holder.tv_sure = (TextView) convertView.findViewById(R.id.tv_sure);
                    holder.et_url = (EditText) convertView.findViewById(R.id.et_url);
                    holder.tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setCurrentText(holder.et_url.getText().toString());
                        }
                    });

                }

            }

            return convertView;
        }
    }

    /**
     * Row holder: text rows attach an empty holder, and the input row fills `et_url` and
     * `tv_sure`.
     */
    class ViewHolder {
        TextView tv_name;
        EditText et_url;
        TextView tv_sure;
    }

}
