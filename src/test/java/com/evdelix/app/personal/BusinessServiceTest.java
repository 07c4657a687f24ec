/*
 * Checks the screen listing service goods and the screen listing the applicants for one goods,
 * against stub data. Before each test, a token for 13800000001 is stored in prefs, so every screen
 * opens logged in. The lists are read through their BaseQuickAdapter data using count and first.
 * Results are confirmed by reading the stub's serviceApplies collection directly. The last test
 * also checks paging, by growing the stub's serviceGoods until it fills more than one page.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.SearchBusinessServiceActivity;
import com.evdelix.app.bean.InfoDetailBean;
import com.evdelix.app.personal.view.BusinessServiceGoodsInfoActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The partner's service goods, and one goods' applicants, passed one by one or searched by name
 * or phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessServiceTest {

    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsServiceGoodsAndPassesAnApplicant() {
        BusinessService goods = Robolectric.buildActivity(BusinessService.class).setup().get();
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recycler_businessService);
        // The stub starts with two goods for this user. Both the adapter and its data must exist
        // before the test counts them.
        TestBackend.await(() -> list.getAdapter() != null && count(list) == 2);

        // goodsBizId "w1" chooses the goods whose applicants are loaded.
        Intent intent = new Intent().putExtra("goodsBizId", "w1");
        BusinessServiceGoodsInfoActivity info = Robolectric.buildActivity(BusinessServiceGoodsInfoActivity.class, intent).setup().get();
        RecyclerView applicants = (RecyclerView) info.findViewById(R.id.recycler_businessServiceGoodsInfo);
        TestBackend.await(() -> applicants.getAdapter() != null && count(applicants) == 2);
        applicants.measure(0, 0);
        // Measuring and laying out the list makes the RecyclerView create its row views. Without
        // this, getChildAt(0) would have nothing to return.
        applicants.layout(0, 0, 480, 4000);
        applicants.getChildAt(0).findViewById(R.id.btn_pass).performClick();
        // The first shown row corresponds to the stub's second stored applicant, index 1. Passing
        // that applicant turns its status to "1".
        TestBackend.await(() -> "1".equals(server.list("serviceApplies").get(1).getString("status")));
        assertEquals("已通过", server.list("serviceApplies").get(1).getString("statusName"));
    }

    @Test
    public void searchesTheApplicantsByNameOrPhone() {
        Intent intent = new Intent().putExtra("goodsBizId", "w1");
        BusinessServiceGoodsInfoActivity info = Robolectric.buildActivity(BusinessServiceGoodsInfoActivity.class, intent).setup().get();
        AccountSteps.tap(info, R.id.img_search);
        SearchBusinessServiceActivity search = AccountSteps.follow(info, SearchBusinessServiceActivity.class);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_content);
        // The first search matches part of a name, the second a phone number, and the third a name
        // with no applicant, which must show no_data.
        AccountSteps.type(search, R.id.et_content, "孙");
        AccountSteps.tap(search, R.id.tv_search);
        TestBackend.await(() -> count(found) == 1 && "孙师傅".equals(first(found).getName()));
        AccountSteps.type(search, R.id.et_content, "13900000001");
        AccountSteps.tap(search, R.id.tv_search);
        TestBackend.await(() -> count(found) == 1 && "钱师傅".equals(first(found).getName()));
        AccountSteps.type(search, R.id.et_content, "周");
        AccountSteps.tap(search, R.id.tv_search);
        TestBackend.await(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scrollingToTheEndAppendsTheLastPartialPage() {
        // Adds goods w3 to w150, which is 148 entries. Together with the two seeded goods, the
        // stub holds 150.
        for (int i = 3; i <= 150; i++) {
            JSONObject g = new JSONObject(true);
            g.put("userId", "1");
            g.put("goodsBizId", "w" + i);
            g.put("goodsName", "服务" + i);
            g.put("status", "1");
            server.data.getJSONArray("serviceGoods").add(g);
        }
        BusinessService goods = Robolectric.buildActivity(BusinessService.class).setup().get();
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recycler_businessService);
        // The first load stops at 100 of the 150, which is one full page.
        TestBackend.await(() -> list.getAdapter() != null && count(list) == 100);
        list.measure(0, 0);
        // A very tall layout brings the end of the list into view. That triggers loading more,
        // which appends the last 50, a partial page.
        list.layout(0, 0, 480, 100000);
        TestBackend.await(() -> count(list) == 150);
    }

    private static InfoDetailBean first(RecyclerView list) {
        // Reads the adapter's data instead of its views, so the result does not depend on layout.
        return (InfoDetailBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    private static int count(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
