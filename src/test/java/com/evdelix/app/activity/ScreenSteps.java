package com.evdelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

/**
 * Shared steps of the screens-a tests: a logged-in partner and the rows of a list.
 */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    /** Starts the stand-in with the data.json partner (user 1) logged in. */
    static StubServer partner() {
        StubServer server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001"))
                .putString("user_id", "1").putString("user_share", "1").putString("user_partner", "2")
                .putString("loginUser", "13800000001").putString("real_name", "张三").putString("ads_code", "331123").putString("ads_name", "遂昌县")
                .commit();
        return server;
    }

    /**
     * Waits until the list holds at least n rows (an adapter's empty view, shown before the reply,
     * is none), then lays it out so rows exist as views.
     */
    public static RecyclerView rows(final RecyclerView list, final int n) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n
                && !(list.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()));
        return laidOut(list);
    }

    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    /** Adds goods g1099 (无图好物, ￥18.50, category c1), with no picture and no area address, to the partner's shop. */
    public static void addBareGoods(StubServer server) {
        server.data.getJSONArray("homeGoods").add(JSON.parseObject("{\"bizId\": \"g1099\", \"goodsTitle\": \"无图好物\", "
                + "\"platSalePrice\": \"18.50\", \"commissionsStr\": \"1.00\", \"saleQuantity\": 0, \"recommend\": 0, "
                + "\"categoryBizId\": \"c1\", \"template\": \"0\", \"sourceType\": \"0\", \"group\": false}"));
        server.list("shopFigures").get(0).getJSONArray("shopGoods").add("g1099");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
