/*
 * Loads the city list from the bundled address.json asset with Gson, renames cities whose name
 * already appeared earlier in the list, and sorts the result by pinyin. getSameTag performs a
 * similar renaming on AddressBean lists: any two beans with the same name but different codes both
 * get their parent name appended.
 */
package com.evdelix.app.manager;

import android.content.Context;

import com.evdelix.app.bean.AddressBean;
import com.evdelix.app.bean.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 获取城市列表
 */
public class CityPickerManager {

    private Context context;


    /**
     * The context is used only to reach the app's assets in getAllCities.
     */
    public CityPickerManager(Context context) {
        this.context = context;
    }

    //获取所有的城市
    public List<City> getAllCities() {
        List<City> cityList = new ArrayList<>();
        InputStream is = null;
        try {
            is = context.getAssets().open("address.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            // The asset bytes are decoded as UTF-8 before Gson turns them into a List<City>.
            String json = new String(buffer, "utf-8");
            Gson gson = new Gson();
            cityList = gson.fromJson(json, new TypeToken<List<City>>() {
            }.getType());

        } catch (IOException e) {
            // On an IOException cityList keeps its initial empty list, so the dedupe and sort
            // below run on nothing and an empty list is returned.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Dedupe runs before the sort and does not change pinyin, so a renamed city still sorts by
        // its original pinyin.
        dealWithRepeat(cityList);
        CityComparator cityComparator = new CityComparator();
        Collections.sort(cityList, cityComparator);
        return cityList;
    }
    //去重处理
    private void dealWithRepeat(List<City> cityList) {

        // Holds ",name," for every city seen so far; the commas on both sides stop "X" from
        // matching inside "XY".
        StringBuilder another = new StringBuilder();
        for(City city: cityList){
            // Each name is appended after its check, so only earlier cities are matched.
            String name = city.getAddressName();
            if(another.indexOf(","+name+",")>-1){
                // Example: names X, Y, X with parents P, Q, R; only the third is matched and
                // becomes "X，R", while the first stays "X".
                city.setAddressName(name+"，"+city.getParentName());
            }
            another.append(",").append(name).append(",");
        }
    }



    //比较器对城市进行首字母排序
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String pinyin1 = lhs.getPinyin();
            String pinyin2 = rhs.getPinyin();
            // Every City needs a non-null pinyin; order is plain String.compareTo, so it is
            // case-sensitive and by UTF-16 code unit.
            return pinyin1.compareTo(pinyin2);
        }
    }


    /**
     * Example: A(code 1, name X, parent P) and B(code 2, name X, parent Q); at i=0 A becomes "X，P"
     * and B becomes "X，Q"; at i=1 the names differ, so nothing changes.
     */
    public List<AddressBean> getSameTag(List<AddressBean> addressBeanList){
        List<AddressBean> list = new ArrayList<>();
        // The copy holds the same bean objects as the argument, so renaming a bean through either
        // list changes both.
        list.addAll(addressBeanList);
        for (int i=0;i<list.size();i++){
            AddressBean addressBean = list.get(i);
            for (AddressBean addressBean1:addressBeanList){
                if (!addressBean.getAddressCode().equals(addressBean1.getAddressCode())){
                    if (addressBean.getAddressName().equals(addressBean1.getAddressName())){
                        addressBean.setAddressName(addressBean.getAddressName()+"，"+addressBean.getParentName());
                        addressBean1.setAddressName(addressBean1.getAddressName()+"，"+addressBean1.getParentName());
                    }
                }
            }
        }

        // The argument list is returned; its beans are the ones that were renamed in place.
        return addressBeanList;
    }

}
