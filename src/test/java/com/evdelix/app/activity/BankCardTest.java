/*
 * Walks through adding a bank card and making it the default, chaining each screen the way the app
 * does. The tests open each picker from the Intent that the previous screen started. They then
 * feed the picker's result code and Intent back through receiveResult, because Robolectric does
 * not return results between activities by itself. The stub server's bankCards list holds the
 * seeded card at index 0 and the new card at index 1, which is what the assertions index into. A
 * second test stops the server first so the list fails to load.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a bank card from the card list (bank picker, province and city picker, card number), then
 * choosing it as the default.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * The stub backend of the current test, created in start and stopped in stop.
     */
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
    public void addACardAndMakeItTheDefault() {
        UserBankCardActivity cards = Robolectric.buildActivity(UserBankCardActivity.class).setup().get();
        cards.findViewById(R.id.rl_add_bankcad).performClick();
        Intent toAdd = TestBackend.next(cards);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, toAdd).setup().get();

        add.findViewById(R.id.layout_bank).performClick();
        Intent pickBank = TestBackend.next(add);
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, pickBank).setup().get();
        // Taps the fourth bank row; the asserts at 181 and 189 expect that row to be 浙江农信.
        ScreenSteps.rows((RecyclerView) banks.findViewById(R.id.recycler_bank), 4).getChildAt(3).performClick();
        shadowOf(add).receiveResult(pickBank, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.layout_city).performClick();
        Intent pickCity = TestBackend.next(add);
        AddressActivity region = Robolectric.buildActivity(AddressActivity.class, pickCity).setup().get();
        // The first tap on the region list picks the province, and the list then reloads with its
        // cities.
        ScreenSteps.rows((RecyclerView) region.findViewById(R.id.ads_recycle_view), 1).getChildAt(0).performClick();
        // Waits until the list either finished or shows 丽水市 as its first row, so the second tap
        // lands on a city rather than on the province list.
        TestBackend.await(() -> region.isFinishing() || "丽水市".equals(firstRow(region)));
        ScreenSteps.rows((RecyclerView) region.findViewById(R.id.ads_recycle_view), 1).getChildAt(0).performClick();
        shadowOf(add).receiveResult(pickCity, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // The add page joins province and city into one label once it receives the picker's
        // result.
        assertEquals("浙江省丽水市", ScreenSteps.text(add.getWindow().getDecorView(), R.id.tv_city_text));

        ((EditText) add.findViewById(R.id.edt_cardnum)).setText("6230000000000000002");
        ((EditText) add.findViewById(R.id.edt_bankbranch)).setText("妙高支行");
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.rl_next).performClick();
        TestBackend.await(add::isFinishing);
        // Result code 1 is what the add page sets when the card was saved; the list page uses the
        // same code at 188.
        assertEquals(1, shadowOf(add).getResultCode());
        // Index 1 because the seeded card keeps index 0 in the server's list.
        assertEquals("浙江农信", server.list("bankCards").get(1).getString("bankName"));
        assertEquals("丽水市", server.list("bankCards").get(1).getString("cityName"));

        // back on the list (as the withdrawal page opens it), a tap makes the new card the default
        UserBankCardActivity list = Robolectric.buildActivity(UserBankCardActivity.class).setup().get();
        // The second row is the card just added; tapping it both makes it the default and finishes
        // the list with the card in its result.
        ScreenSteps.rows((RecyclerView) list.findViewById(R.id.recycler_bank_card), 2).getChildAt(1).performClick();
        TestBackend.await(list::isFinishing);
        assertEquals(1, shadowOf(list).getResultCode());
        assertEquals("浙江农信", shadowOf(list).getResultIntent().getStringExtra("bankName"));
        assertEquals(Boolean.TRUE, server.list("bankCards").get(1).getBoolean("isDefault"));
        // Making the new card the default clears the flag on the seeded card.
        assertEquals(Boolean.FALSE, server.list("bankCards").get(0).getBoolean("isDefault"));
    }

    @Test
    public void manageWhenTheCardsFailedToLoadDoesNothing() {
        // the server is gone: the card list request fails
        server.stop();
        UserBankCardActivity cards = Robolectric.buildActivity(UserBankCardActivity.class).setup().get();
        MainActivityTabs.settle();
        AccountSteps.tap(cards, R.id.tv_manage_bankcard);
        // After a failed load the manage button must not switch to its 完成 editing label.
        assertNotEquals("完成", ScreenSteps.text(cards.getWindow().getDecorView(), R.id.tv_manage_bankcard));
    }

    /**
     * Returns the name in the region list's first row, or null while the adapter is unset or
     * empty, so the wait at 170 can poll before the list has loaded.
     */
    private static String firstRow(AddressActivity region) {
        RecyclerView list = (RecyclerView) region.findViewById(R.id.ads_recycle_view);
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        return ScreenSteps.text(ScreenSteps.rows(list, 1).getChildAt(0), R.id.tv_address_name);
    }
}
