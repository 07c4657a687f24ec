/*
 * Drives the withdrawal screens under Robolectric against a StubServer that ScreenSteps.partner()
 * returns before each test and stop() shuts down after it. The first test goes from
 * WithdrawalsActivity to BankWithdrawalsActivity to the result screen. It checks that the server's
 * stored shop balance dropped by the withdrawn amount, then opens the record list to find the new
 * row. The second test checks that a lone "." is refused and the balance stays as it was. The last
 * two page the record list and open a refused record's detail. One of them makes a single
 * load-more fail by pointing the stored base URL at a closed local port, then restores it.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

import static com.evdelix.app.personal.AccountSteps.toldAndStays;
import static org.junit.Assert.assertEquals;

/**
 * Withdrawing the shop balance to the default bank card (from the shop tab's 提现), and the
 * withdrawal record list with its next page and a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {

    /**
     * The backend for the current test; assertions read its "shopFigures" list to see the balance
     * as stored, not as shown.
     */
    private StubServer server;

    @Before
    public void start() {
        // A new server per test, paired with stop(), so each test starts from what
        // ScreenSteps.partner() sets up rather than from another test's withdrawals.
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withdrawToTheDefaultCardLowersTheBalanceAndIsRecorded() {
        // The balance handed in is 128.50; withdrawing 50 of it must leave 78.50 on the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
                .putExtra("money", "128.50").putExtra("type", "1");
        WithdrawalsActivity withdrawals = Robolectric.buildActivity(WithdrawalsActivity.class, open).setup().get();
        // The click starts the bank screen; TestBackend.next takes that started intent, so the
        // screen is built from exactly what WithdrawalsActivity sent.
        withdrawals.findViewById(R.id.ll_bank_card).performClick();

        BankWithdrawalsActivity bank = Robolectric.buildActivity(BankWithdrawalsActivity.class,
                TestBackend.next(withdrawals)).setup().get();
        // Waits for the default card to arrive before typing the amount, so the amount goes into a
        // screen that already shows its card.
        TestBackend.await(() -> "尾号0001银行卡".equals(ScreenSteps.text(bank.getWindow().getDecorView(), R.id.tv_cardnum)));
        ((EditText) bank.findViewById(R.id.edt_money)).setText("50");
        bank.findViewById(R.id.rl_next).performClick();

        // The result screen must be the next activity started, and it carries the amount as typed,
        // "50", not reformatted.
        Intent result = TestBackend.next(bank);
        assertEquals(WithdrawalsResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("50", result.getStringExtra("money"));
        // Checked on the server's data: 128.50 − 50 = 78.50.
        assertEquals("78.50", server.list("shopFigures").get(0).getString("amount"));

        // Opened with the same type "1" the withdrawal used; rows waits until one row is laid out.
        WithdrawalsRecordActivity record = Robolectric.buildActivity(WithdrawalsRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalsRecordActivity.class).putExtra("type", "1")).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) record.findViewById(R.id.rv_record), 1);
        // The list formats the amount with two decimals, so the typed "50" shows as "50.00".
        assertEquals("50.00", ScreenSteps.text(list.getChildAt(0), R.id.tv_money));
        assertEquals("中国农业银行", ScreenSteps.text(list.getChildAt(0), R.id.tv_way_of_withdraw));
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsTooSmall() {
        // Opened directly here, and the type travels under "withdrawalsType" rather than "type".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BankWithdrawalsActivity.class)
                .putExtra("money", "128.50").putExtra("withdrawalsType", "1");
        BankWithdrawalsActivity bank = Robolectric.buildActivity(BankWithdrawalsActivity.class, open).setup().get();
        ((EditText) bank.findViewById(R.id.edt_money)).setText(".");
        bank.findViewById(R.id.rl_next).performClick();
        // The refusal is the message for amounts not above one yuan, so "." is treated as too
        // small rather than as malformed input.
        toldAndStays(bank, "提现金额需大于一元！");
        // The stored balance is still 128.50, so no withdrawal reached the server.
        assertEquals("128.50", server.list("shopFigures").get(0).getString("amount"));
    }

    @Test
    public void recordListLoadsTheNextPageAndOpensARecord() {
        // opened as the shop and personal centre open it, without a money type
        WithdrawalsRecordActivity record = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        // The first page holds 10 records.
        final RecyclerView list = ScreenSteps.rows((RecyclerView) record.findViewById(R.id.rv_record), 10);
        assertEquals(10, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        ((TwinklingRefreshLayout) record.findViewById(R.id.refresh_view)).startLoadMore();
        // One load-more adds two records (10 + 2 = 12), so the second page is a short one.
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 12);

        // a refused withdrawal opens with its reason
        ScreenSteps.rows(list, 12).getChildAt(2).performClick();
        // The third row (index 2) is the refused record; clicking it starts the detail screen,
        // whose intent TestBackend.next hands over.
        WithdrawalsDetailActivity detail = Robolectric.buildActivity(WithdrawalsDetailActivity.class,
                TestBackend.next(record)).setup().get();
        // A refused record shows the failure state and, below it, the reason the server gave.
        assertEquals("提现失败", ScreenSteps.text(detail.getWindow().getDecorView(), R.id.tv_withdraw_result));
        assertEquals("银行卡信息有误", ScreenSteps.text(detail.getWindow().getDecorView(), R.id.tv_info));
    }

    @Test
    public void aNextPageThatFailedToLoadComesOnTheNextTry() throws IOException {
        // Opened with no extras at all, as the shop and personal centre open it.
        WithdrawalsRecordActivity record = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        final RecyclerView list = ScreenSteps.rows((RecyclerView) record.findViewById(R.id.rv_record), 10);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) record.findViewById(R.id.refresh_view);
        // the network drops for one load-more (nothing listens on a port just freed), then comes back
        String dropped;
        // Binding port 0 lets the system choose a free port; the try-with-resources closes the
        // socket at once, so the URL points at a port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            dropped = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        // The key " " is used as it stands; putting the closed-port URL under it and later
        // server.baseUrl() is what steers the next request away and back.
        TestBackend.prefs().edit().putString(" ", dropped).commit();
        refresh.startLoadMore();
        // Lets the failed load finish while the bad URL is still stored, so the failure really
        // happens before the URL is restored.
        MainActivityTabs.settle();
        // commit() writes synchronously, so the following load-more already sees the restored URL.
        TestBackend.prefs().edit().putString(" ", server.baseUrl()).commit();
        refresh.startLoadMore();
        // The retry must bring the same two records the failed attempt missed, giving 10 + 2 = 12.
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 12);
    }
}
