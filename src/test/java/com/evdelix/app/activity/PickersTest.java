/*
 * Exercises pickers that hand a choice back to the page that opened them, plus a bulletin list,
 * under Robolectric against a StubServer with the partner logged in. Robolectric does not start
 * activities that are launched. So each flow takes the intent the page started, builds the picker
 * from it, taps a row, and passes the picker's result code and intent back through
 * shadowOf(page).receiveResult. The check then reads what the page shows. The pick helper waits
 * for a name to show up in the adapter's data before it taps that row.
 */
package com.evdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.register.model.AddressModel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The county picker the tab pages open, the street picker of the partner registration, the bank
 * picker of the add-card page and a bulletin list.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void countyPickerHandsBackTheChosenCounty() {
        // The currentAddress extra tells the picker the county the caller has now.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityPickerActivity.class).putExtra("currentAddress", "遂昌县")).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) picker.findViewById(R.id.rv_city), 4);
        // The third row is tapped; the picker should then finish with 松阳县 and its code 331124.
        list.getChildAt(2).performClick();
        ShadowActivity shadow = shadowOf(picker);
        // The result is read from the shadow because no real caller receives it under Robolectric.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("松阳县", shadow.getResultIntent().getStringExtra("addressName"));
        assertEquals("331124", shadow.getResultIntent().getStringExtra("addressCode"));
    }

    @Test
    public void partnerRegistrationPicksAStreetOfTheChosenCounty() {
        PartnerRegisterActivity form = Robolectric.buildActivity(PartnerRegisterActivity.class).setup().get();
        form.findViewById(R.id.pickAddress).performClick();
        Intent pickCounty = TestBackend.next(form);
        // The address picker is built from the very intent the form started, so it opens with the
        // form's extras.
        AddressActivity counties = Robolectric.buildActivity(AddressActivity.class, pickCounty).setup().get();
        // Province, city and county are tapped in order; each tap loads the next level, so pick
        // waits for each name before tapping.
        for (String name : new String[]{"浙江省", "丽水市", "遂昌县"}) {
            pick((RecyclerView) counties.findViewById(R.id.ads_recycle_view), name);
        }
        // Passing the same intent back lets the form match the reply to its own request.
        shadowOf(form).receiveResult(pickCounty, shadowOf(counties).getResultCode(), shadowOf(counties).getResultIntent());

        form.findViewById(R.id.street).performClick();
        Intent pickStreet = TestBackend.next(form);
        AddressActivity streets = Robolectric.buildActivity(AddressActivity.class, pickStreet).setup().get();
        // Only one row is awaited, then the count must be exactly 2, the streets under 遂昌县.
        RecyclerView list = ScreenSteps.rows((RecyclerView) streets.findViewById(R.id.ads_recycle_view), 1);
        assertEquals(2, list.getAdapter().getItemCount());
        pick(list, "云峰街道");
        shadowOf(form).receiveResult(pickStreet, shadowOf(streets).getResultCode(), shadowOf(streets).getResultIntent());
        assertEquals("云峰街道", ScreenSteps.text(form.getWindow().getDecorView(), R.id.street_show));
    }

    /** Waits for the row with this name and taps it. */
    private static void pick(RecyclerView list, String name) {
        // Polls the adapter's data because it arrives with the server's reply; the cast assumes a
        // BaseQuickAdapter of AddressModel.
        TestBackend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<AddressModel, ?>) list.getAdapter()).getData()
                .stream().anyMatch(a -> name.equals(a.getAddressName())));
        // Lays the list out so that the named row exists as a child view that can be tapped.
        ScreenSteps.rows(list, 1);
        // If no child shows the name, no row is tapped and the method just returns; the caller's
        // later checks then fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(ScreenSteps.text(list.getChildAt(i), R.id.tv_address_name))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    @Test
    public void bankPickerFillsTheAddCardPage() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class).putExtra("userbank_type", "add");
        AddBankCardActivity page = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        page.findViewById(R.id.layout_bank).performClick();
        Intent pick = TestBackend.next(page);
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
        // Taps the second bank row; the add-card page should then show 中国工商银行.
        ScreenSteps.rows((RecyclerView) banks.findViewById(R.id.recycler_bank), 4).getChildAt(1).performClick();
        shadowOf(page).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", ScreenSteps.text(page.getWindow().getDecorView(), R.id.tv_bank_text));
    }

    @Test
    public void bulletinListShowsOneKind() {
        // The btCode extra bt1 limits the list to bulletins of that kind.
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("btCode", "bt1")).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) news.findViewById(R.id.rv_news), 2);
        // Exactly 2 items shows that bulletins of any other kind are left out.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("遂昌县农产品展销会本周六开幕", ScreenSteps.text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void bulletinWithoutAPictureIsListedToo() {
        // The true flag keeps the keys in insertion order.
        JSONObject plain = new JSONObject(true);
        plain.put("btCode", "bt1");
        plain.put("titleName", "展销会改期通知");
        plain.put("publishStr", "2026-12-03");
        // An empty attaches array means the bulletin has no picture; its row must still be listed.
        plain.put("attaches", new JSONArray());
        // Added before the activity loads, so it becomes the third bt1 bulletin, read at index 2.
        server.data.getJSONArray("bulletins").add(plain);
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("btCode", "bt1")).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) news.findViewById(R.id.rv_news), 3);
        assertEquals("展销会改期通知", ScreenSteps.text(list.getChildAt(2), R.id.title));
    }
}
