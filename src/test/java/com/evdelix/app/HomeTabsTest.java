/*
 * Robolectric tests that drive the two tab hosts, MainActivity and MainActivityB, against a
 * StubServer that is started fresh for each test. Each test stores a login in the "nativeData"
 * preferences through open, builds the host and clicks a bottom-bar tab. It then polls with await,
 * which idles the main looper until the shown fragment's list rows, texts or banner pages match.
 * The server, host and controller fields are shared by a test and its helpers, and tests reassign
 * host when they drive a picker or another screen. Helpers walk the fragment managers and view
 * trees recursively to find shown pages, TextViews and ViewPagers.
 */
package com.evdelix.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.app.activity.WorkScoreActivity;
import com.evdelix.app.fragment.StoreDetailFragment;
import com.evdelix.app.home.activity.FindWorkActivity;
import com.evdelix.app.home.activity.GoodTypeActivity;
import com.evdelix.app.home.activity.HomeAdsActivity;
import com.evdelix.app.home.fragment.FirstPageFragment;
import com.evdelix.app.home.fragment.FirstPageFragmentB;
import com.evdelix.app.home.fragment.FirstPageFragmentC;
import com.evdelix.app.home.fragment.HomeFragment;
import com.evdelix.app.home.fragment.HomeGoodsFragment;
import com.evdelix.app.home.fragment.HomeGoodsFragmentC;
import com.evdelix.app.home.fragment.MessageFragment;
import com.evdelix.app.home.fragment.MyWorkFragment;
import com.evdelix.app.home.fragment.NewFirstFragmentB;
import com.evdelix.app.home.fragment.NewFirstFragmentC;
import com.evdelix.app.home.fragment.RecrInfoFragment;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.sale.activity.SaleFragment;
import com.evdelix.app.village.VillageGoodsFragment;
import com.evdelix.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home, sale, village and message tabs of both hosts, started as after a login: each shows
 * what the stand-in holds for the stored county (遂昌县 331123) and pages on scrolling to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Built anew in setUp; tests replace its routes or stop it to make requests fail, and its user
     * records are live JSON objects that tests read and change.
     */
    private StubServer server;
    /**
     * The activity whose views, started intents and failure text the helpers read; a test that
     * drives another screen points this at that screen first.
     */
    private Activity host;
    /**
     * Set only by open and the FindWorkActivity tests; activities built elsewhere are destroyed by
     * their own tests or left running.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        // TestBackend.start also re-arms ButterKnife's static click flag and resets the re-login
        // throttle, so a test's clicks and token renewal do not depend on the tests before it.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // the replies in flight are handled first; then the pages leave the EventBus as they are
        // destroyed, so later tests' events don't reach them
        MainActivityTabs.settle();
        // Null when a test built no host through open, as the address picker test does.
        if (controller != null) {
            // The lifecycle is run in the framework's order, so each page gets its stop and
            // destroy callbacks.
            controller.pause().stop().destroy();
        }
        // The stop that TestBackend installs first waits up to 5 s for the app's running HTTP
        // calls, then shuts the server.
        server.stop();
    }

    @Test
    public void homeFeedShowsTheCountyAndPagesOnScrollAndTheUnreadBadge() throws Exception {
        // Changed on the server's record before the host starts, so the host's first user request
        // already reports 3 unread.
        server.findUser("phone", "13800000002").put("unreadNum", 3);
        open(MainActivity.class, "13800000002", "0", "首页");
        final TextView badge = (TextView) host.findViewById(R.id.home_unreadNum);
        await(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        final RecyclerView feed = list(page(HomeFragment.class), R.id.home_recycler_view);
        // The first page holds 10 rows; the two texts come from the feed items and the header.
        await(() -> rows(feed) == 10 && texts(feed).contains("遂昌新闻 1") && texts(feed).contains("找工作"));
        scrollToEnd(feed);
        // Scrolling to the last position loads the second page, which appends the remaining 5
        // rows.
        await(() -> rows(feed) == 15);
        // Scrolled again so that the newly appended rows are laid out; texts reads only views that
        // are shown.
        scrollToEnd(feed);
        assertTrue(texts(feed).contains("越剧《红楼梦》选段"));
    }

    @Test
    public void homeOpenedOfflineClosesItsLoadingDialog() throws Exception {
        // Stopped before the host starts, so every request the home page sends fails.
        server.stop();
        open(MainActivity.class, "13800000002", "0", "首页");
        // Lets the failure callbacks run on the main looper, where the page dismisses its dialog.
        MainActivityTabs.settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A null here means no dialog was ever shown; the dialog must exist and be dismissed.
        assertTrue(loading != null && !loading.isShowing());
    }

    @Test
    public void homeHeaderSmallVideoEntryOpensTheVideoList() throws Exception {
        open(MainActivity.class, "13800000002", "0", "首页");
        final RecyclerView feed = list(page(HomeFragment.class), R.id.home_recycler_view);
        // The entry's text appears only once the header has been bound from the reply.
        await(() -> texts(feed).contains("小视频"));
        ((View) feed.findViewWithTag(70)).performClick();
        // getNextStartedActivity returns the oldest intent that has not yet been consumed.
        assertEquals(VideoListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCountyPickedAfterPagingShowsThatCountysFeed() throws Exception {
        open(MainActivity.class, "13800000002", "0", "首页");
        final View home = page(HomeFragment.class).getView();
        final RecyclerView feed = list(home, R.id.home_recycler_view);
        await(() -> rows(feed) == 10);
        scrollToEnd(feed);
        // The second page is loaded first, so the county change must reset paging rather than
        // append.
        await(() -> rows(feed) == 15);
        pickCity(home.findViewById(R.id.linear_county), "松阳县");
        // One row, not 16, shows that the list was replaced by the new county's first page.
        await(() -> rows(feed) == 1 && texts(feed).contains("松阳新闻 1"));
    }

    @Test
    public void consumerMallShowsBannerNewsCategoriesAndPagesGoods() throws Exception {
        open(MainActivity.class, "13800000002", "0", "商城");
        final View mall = page(NewFirstFragmentC.class).getView();
        final ViewPager pages = (ViewPager) mall.findViewById(R.id.vp);
        // the categories and the banner come with replies of their own
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4
                && bannerCount(mall.findViewById(R.id.banner_view)) == 2);
        // Index 1 is the second of the 4 categories.
        assertEquals("生鲜", pages.getAdapter().getPageTitle(1));
        // The goods page is found inside the mall's child fragment manager, because page searches
        // the managers recursively.
        pagesGoods(page(HomeGoodsFragmentC.class));
    }

    @Test
    public void consumerFirstPageShowsGoodsAndLoadsMore() throws Exception {
        open(MainActivity.class, "13800000002", "0", "好物");
        View first = page(FirstPageFragmentC.class).getView();
        final RecyclerView goods = list(first, R.id.recycler_view);
        // Ten rows are the first page's share of the county's goods.
        await(() -> rows(goods) == 10);
        ((TwinklingRefreshLayout) first.findViewById(R.id.refresh_view)).startLoadMore();
        // the banner comes with a reply of its own
        await(() -> rows(goods) == 13 && bannerCount(first.findViewById(R.id.banner_view)) == 2);
        // Row 12 is the last one, which came from the load-more page.
        assertEquals("农庄帮工", title(goods, 12));
    }

    @Test
    public void consumerFirstPageNewsAreTheCountysOwn() throws Exception {
        // The first page has not been created yet, so the preferences can be changed before it
        // reads them.
        open(MainActivity.class, "13800000002", "0", "消息");
        // an account that has picked no county yet: the page shows 遂昌县
        RuntimeEnvironment.getApplication().getSharedPreferences("nativeData", Context.MODE_PRIVATE).edit()
                .remove("ads_code").remove("ads_name").commit();
        // The page starts now and reads a preference with no county.
        tab("好物");
        newsFollowTheCounty(page(FirstPageFragmentC.class).getView());
    }

    @Test
    public void saleTabShowsBannersSpecialsAndFlashSales() throws Exception {
        open(MainActivity.class, "13800000002", "0", "特卖");
        final View sale = page(SaleFragment.class).getView();
        // The flash-sale list; its adapter is null until the first reply arrives.
        final RecyclerView flash = list(sale, R.id.sale_recycle_view);
        await(() -> flash.getAdapter() != null && flash.getAdapter().getItemCount() == 3);
        // the specials come with a reply of their own; their frame is shown before it
        await(() -> bannerCount(sale.findViewById(R.id.sale_header_banner)) == 2
                && ((ListView) sale.findViewById(R.id.special_img)).getCount() > 0);
        // The price is formatted with the currency sign and two decimals.
        assertTrue(texts(flash).contains("￥9.90"));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.relative_temai).getVisibility());
    }

    @Test
    public void saleTabShowsTheLoginSectionAfterAnExpiredTokenIsRenewed() throws Exception {
        open(MainActivity.class, "13800000002", "0", "首页");
        // Lets the first tab's replies finish, so none of them runs after the token below is
        // changed.
        MainActivityTabs.settle();
        // The server does not accept this token, so the sale tab's first requests must go through
        // the app's re-login before they succeed.
        TestBackend.prefs().edit().putString("token", "expired").commit();
        tab("特卖");
        final ListView limited = (ListView) page(SaleFragment.class).getView().findViewById(R.id.limite_img);
        // One row means a request sent after the renewal was answered.
        await(() -> limited.getCount() == 1);
        assertEquals(View.VISIBLE, page(SaleFragment.class).getView().findViewById(R.id.linear_shiji).getVisibility());
    }

    @Test
    public void villageTabShowsCountyGoodsAndPagesOnScroll() throws Exception {
        open(MainActivity.class, "13800000002", "0", "特产");
        final RecyclerView goods = list(page(VillageGoodsFragment.class), R.id.village_recycle);
        await(() -> rows(goods) == 10 && texts(goods).contains("遂昌特产 1"));
        scrollToEnd(goods);
        // The second page adds 2 rows, for 12 goods in all.
        await(() -> rows(goods) == 12);
        // A scroll after the last page lays out the rows that were just added and sends no further
        // page request that would change the count.
        scrollToEnd(goods);
        assertTrue(texts(goods).contains("遂昌特产 12"));
    }

    @Test
    public void villageGoodsOfTheSecondPageOpenTheirOwnDetail() throws Exception {
        open(MainActivity.class, "13800000002", "0", "特产");
        final RecyclerView goods = list(page(VillageGoodsFragment.class), R.id.village_recycle);
        await(() -> rows(goods) == 10);
        scrollToEnd(goods);
        await(() -> rows(goods) == 12);
        // Position 11 is the last row, which belongs to the second page.
        goods.findViewHolderForAdapterPosition(11).itemView.performClick();
        // next skips intents that have no component, so permission requests do not stand in the
        // way of the detail screen's intent.
        assertEquals("cg11", TestBackend.next(host).getStringExtra("countyBizId"));
    }

    @Test
    public void villageCountyPickedInTheAddressPickerShowsThatCountysGoods() throws Exception {
        open(MainActivity.class, "13800000002", "0", "特产");
        final View village = page(VillageGoodsFragment.class).getView();
        final RecyclerView goods = list(village, R.id.village_recycle);
        await(() -> rows(goods) == 10);
        // The picker is started for a result; the intent is read back and the picker is built from
        // it, so its extras arrive intact.
        village.findViewById(R.id.linear_county).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        final HomeAdsActivity picker = Robolectric.buildActivity(HomeAdsActivity.class, pick).setup().get();
        final RecyclerView places = (RecyclerView) picker.findViewById(R.id.ads_recycle_view);
        // One click per level, province, then city, then county; each level's rows appear after
        // the click on the level above.
        for (final String place : new String[]{"浙江省", "丽水市", "松阳县"}) {
            await(() -> texts(places).contains(place));
            // Only rows that are attached are scanned, and only the first match is clicked.
            for (int i = 0; i < places.getChildCount(); i++) {
                if (texts(places.getChildAt(i)).contains(place)) {
                    places.getChildAt(i).performClick();
                    break;
                }
            }
            // Runs the click's posted work before the next level is awaited.
            idle();
        }
        // Choosing a county finishes the picker, which sets its result before doing so.
        assertTrue(picker.isFinishing());
        // Activities built separately are not linked, so the picker's result is delivered to the
        // host by hand.
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One row shows that the list was reloaded for 松阳县 and not appended.
        await(() -> rows(goods) == 1 && texts(goods).contains("松阳特产 1"));
        assertEquals("松阳县", ((TextView) village.findViewById(R.id.village_county)).getText().toString());
    }

    @Test
    public void addressPickerAsksForTheCitiesAgainAfterTheyFailed() throws Exception {
        String path = "/address/queryAddressForFourLinkage.do";
        // The original route is kept so it can be put back after the failure.
        StubServer.Route places = TestBackend.route(server, path);
        // Built without an intent and without a host tab; host is pointed at it so that await's
        // failure message reads this screen.
        HomeAdsActivity picker = Robolectric.buildActivity(HomeAdsActivity.class).setup().get();
        host = picker;
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.ads_recycle_view);
        await(() -> texts(list).contains("浙江省"));
        // From here on every address request gets an error reply carrying this message.
        server.route(path, r -> StubServer.fail("服务繁忙"));
        // Row 0 is the province row that was shown before the failure.
        list.getChildAt(0).performClick();
        await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The original route is restored, so the same click can now succeed.
        server.route(path, places);
        list.getChildAt(0).performClick();
        // The cities appear after the retry, so the failed request did not leave the row
        // unclickable.
        await(() -> texts(list).contains("丽水市"));
    }

    @Test
    public void categoryPageOpensOnTheChosenCategoryWithItsGoods() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        // Index 2 asks the category page to open on its third tab.
        Intent intent = new Intent(host, GoodTypeActivity.class).putExtra("index", 2);
        // The controller is kept locally because tearDown destroys only the host in the controller
        // field.
        ActivityController<GoodTypeActivity> types = Robolectric.buildActivity(GoodTypeActivity.class, intent).setup();
        host = types.get();
        final ViewPager pages = (ViewPager) host.findViewById(R.id.vp);
        // The current item is checked along with the count, since the pager opens on item 0 until
        // the index is applied.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4 && pages.getCurrentItem() == 2);
        assertEquals("特产", pages.getAdapter().getPageTitle(2));
        final RecyclerView goods = list(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2), R.id.rv_goods);
        // the 6 goods of category c2 in the county
        await(() -> rows(goods) == 6 && title(goods, 0).equals("冬笋"));
        // its goods pages stay on the EventBus (county and refresh events) until it is destroyed
        MainActivityTabs.settle();
        types.pause().stop().destroy();
    }

    @Test
    public void partnerAddsGoodsToTheShopFromACategoryPage() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        ActivityController<GoodTypeActivity> types = Robolectric.buildActivity(GoodTypeActivity.class, new Intent(host, GoodTypeActivity.class)).setup();
        host = types.get();
        final ViewPager pages = (ViewPager) host.findViewById(R.id.vp);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        final RecyclerView goods = list(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0), R.id.rv_goods);
        await(() -> rows(goods) == 10);
        // The same Data object stays in the adapter, so its flag can be watched while the add
        // request runs.
        final Data first = (Data) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        // The flag changes to 1 only after the add reply has been handled.
        await(() -> first.getIsAddMyShop() == 1);
        // The popup is the latest one shown anywhere in the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // its goods pages stay on the EventBus (county and refresh events) until it is destroyed
        MainActivityTabs.settle();
        types.pause().stop().destroy();
    }

    @Test
    public void findWorkOpensItsMineTab() throws Exception {
        // Built directly, not through open, so no login is stored by this test.
        controller = Robolectric.buildActivity(FindWorkActivity.class).setup();
        host = controller.get();
        tab("我的");
        // The fragment manager returns the fragment placed in the container, which the tab must
        // have switched to.
        Fragment mine = ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.work_fragment_container);
        assertTrue(mine instanceof MyWorkFragment && mine.isResumed() && !mine.isHidden());
    }

    @Test
    public void findWorkOpensOnItsRecruitingTab() throws Exception {
        controller = Robolectric.buildActivity(FindWorkActivity.class).setup();
        host = controller.get();
        // Lets the activity's first fragment transaction commit before the manager is queried.
        idle();
        Fragment first = ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.work_fragment_container);
        assertTrue(first instanceof RecrInfoFragment && !first.isHidden());
    }

    @Test
    public void messageTabOpensTheMessagePage() throws Exception {
        open(MainActivity.class, "13800000002", "0", "消息");
        WebView web = (WebView) page(MessageFragment.class).getView().findViewById(R.id.web_msg);
        // Only the URL the WebView last loaded is checked, not its page content.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("message.htm"));
    }

    @Test
    public void partnerHomeShowsCategoriesAndPagesGoods() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        // The pager's adapter is null until the categories reply arrives.
        final ViewPager pages = (ViewPager) page(NewFirstFragmentB.class).getView().findViewById(R.id.vp);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pagesGoods(page(HomeGoodsFragment.class));
    }

    @Test
    public void partnerAddsGoodsToTheShopTakesThemOffAndManagesTheShop() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        final RecyclerView goods = list(page(HomeGoodsFragment.class), R.id.rv_goods);
        await(() -> rows(goods) == 10);
        final Data first = (Data) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0);
        // The server's own record, so a change made by the add and remove requests can be read
        // directly.
        final JSONObject user = server.findUser("phone", "13800000001");
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        await(() -> first.getIsAddMyShop() == 1);
        // The server stores the goods' bizId in the user's list.
        assertTrue(user.getJSONArray("shopGoods").contains(first.getBizId()));
        assertEquals(4, user.getJSONArray("shopGoods").size());   // the 3 it had, and this one
        // A second click on the same goods removes it from the shop.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        await(() -> first.getIsAddMyShop() == 0);
        // Back to the 3 the account had before.
        assertEquals(3, user.getJSONArray("shopGoods").size());

        // added again: the popup tells the shop's count, and "manage" opens the shop tab
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        // The popup that this add opens is the one read below.
        await(() -> first.getIsAddMyShop() == 1);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 4 is the shop count after the add: the 3 goods it had and this one.
        assertEquals("4", ((TextView) popup.findViewById(R.id.tv_goods_num)).getText().toString());
        popup.findViewById(R.id.ll_manage).performClick();
        // page waits until a shown StoreDetailFragment exists and fails through await if none
        // appears.
        page(StoreDetailFragment.class);
    }

    @Test
    public void partnerHomeFollowsTheCountyPickedInTheCityPicker() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        final View home = page(NewFirstFragmentB.class).getView();
        // The county is picked only after the first goods load, so a reply for the old county
        // cannot overwrite the new list.
        await(() -> rows(list(page(HomeGoodsFragment.class), R.id.rv_goods)) == 10);
        pickCity(home.findViewById(R.id.ll_city), "松阳县");
        // The city label changes before the goods do.
        await(() -> "松阳县".equals(((TextView) home.findViewById(R.id.tv_city)).getText().toString()));
        // The goods list is looked up again on each poll, so a goods page that has been rebuilt is
        // still found.
        await(() -> {
            RecyclerView goods = list(page(HomeGoodsFragment.class), R.id.rv_goods);
            // Both rows must be 松阳县 goods; two rows is that county's whole list.
            return rows(goods) == 2 && title(goods, 0).startsWith("松阳") && title(goods, 1).startsWith("松阳");
        });
    }

    @Test
    public void partnerHomeRefreshedAfterACountySavedElsewhereShowsThatCounty() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        final View home = page(NewFirstFragmentB.class).getView();
        // Two banner pages for 遂昌县 show that the first load is done before the county is changed.
        await(() -> bannerCount(home.findViewById(R.id.banner_view)) == 2);
        // The county is written straight into the preferences, without a picker and with no result
        // sent back to the page.
        RuntimeEnvironment.getApplication().getSharedPreferences("nativeData", Context.MODE_PRIVATE).edit()
                .putString("ads_code", "331124").putString("ads_name", "松阳县").commit();
        // Posted on the default EventBus; the home page must reload from the preferences on this
        // event.
        EventBus.getDefault().post("Main1");
        // One banner page shows that the reload used 松阳县.
        await(() -> bannerCount(home.findViewById(R.id.banner_view)) == 1);
    }

    @Test
    public void partnerGoodsStayListedWhenAddingOneFailsOffline() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "首页");
        final RecyclerView goods = list(page(HomeGoodsFragment.class), R.id.rv_goods);
        await(() -> rows(goods) == 10);
        // Lets the first load's replies finish before the server goes away.
        MainActivityTabs.settle();
        // The add request sent below fails with no server listening.
        server.stop();
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        MainActivityTabs.settle();
        // The failed add must not clear or shrink the list.
        assertEquals(10, rows(goods));
    }

    @Test
    public void partnerFirstPageNewsAreTheCountysOwn() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "选品");
        // The news check runs on the partner host's first page.
        newsFollowTheCounty(page(FirstPageFragmentB.class).getView());
    }

    @Test
    public void partnerFirstPagesShowGoodsAndLoadMore() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "选品");
        View first = page(FirstPageFragmentB.class).getView();
        final RecyclerView goods = list(first, R.id.recycler_view);
        await(() -> rows(goods) == 10);
        ((TwinklingRefreshLayout) first.findViewById(R.id.refresh_view)).startLoadMore();
        // Load-more appends 3 rows to the first 10.
        await(() -> rows(goods) == 13);

        // The second first page sits under another tab.
        tab("推广");
        final RecyclerView older = list(page(FirstPageFragment.class), R.id.rv_goods);
        await(() -> rows(older) == 10);
        // The row at position 0 holds the first goods of this list.
        assertEquals("竹炭花生", title(older, 0));
        scrollToEnd(older);
        // Scrolling to the end loads the second page, 3 more rows.
        await(() -> rows(older) == 13);
        // a county picked after paging lists that county's goods from its first page
        pickCity(page(FirstPageFragment.class).getView().findViewById(R.id.ll_city), "松阳县");
        // Two rows show that the list restarted from 松阳县's first page.
        await(() -> rows(older) == 2 && title(older, 0).startsWith("松阳"));
    }

    @Test
    public void partnerFirstPageScrolledWhileARefreshIsPendingShowsTheReply() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "选品");
        View first = page(FirstPageFragmentB.class).getView();
        final RecyclerView goods = list(first, R.id.recycler_view);
        await(() -> rows(goods) == 10);
        // A size is given so that scrollBy moves the list; unmeasured lists have zero height.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 800);
        // the reply is held until the list has been scrolled
        String path = "/special/share/queryPage.do";
        // The original route is kept so the wrapper can still answer with it.
        StubServer.Route query = TestBackend.route(server, path);
        CountDownLatch scrolled = new CountDownLatch(1);
        // The reply is blocked on the server thread until the list has scrolled, for at most 10 s,
        // after which the request is answered anyway.
        server.route(path, r -> {
            scrolled.await(10, TimeUnit.SECONDS);
            return query.handle(r);
        });
        ((TwinklingRefreshLayout) first.findViewById(R.id.refresh_view)).startRefresh();
        // the page posts its reload 200 ms later; the list is scrolled before the reply
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The list is scrolled while the refresh request is still unanswered.
        goods.scrollBy(0, 2000);
        // Releases the held reply.
        scrolled.countDown();
        // The refresh replaces the data, so there are 10 rows again.
        await(() -> rows(goods) == 10);
        goods.scrollToPosition(0);
        // Laid out again so that the views at the top are bound to the new data before texts reads
        // them.
        goods.layout(0, 0, 480, 800);
        // Row 0's title is on screen, so the scrolled list shows the reply's data.
        assertTrue(texts(goods).contains(title(goods, 0)));
    }

    @Test
    public void sharingAGoodsFinishesTheShareTask() throws Exception {
        open(MainActivityB.class, "13800000001", "1", "推广");
        final RecyclerView goods = list(page(FirstPageFragment.class), R.id.rv_goods);
        await(() -> rows(goods) == 10);
        // The list is made tall enough for its rows to be laid out, so the view holder at position
        // 1 exists.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 20000);
        // the first goods, under the page's header
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_share).performClick();
        // Picks the WeChat option in the share popup that the click opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
        // Lets the share request finish before the task screen asks for the tasks.
        MainActivityTabs.settle();

        // A separate screen that is not the host; its list is read through its decor view.
        WorkScoreActivity tasks = Robolectric.buildActivity(WorkScoreActivity.class).setup().get();
        final RecyclerView list = list(tasks.getWindow().getDecorView(), R.id.recycler_view);
        // At least 2 rows are needed for row 1 to exist.
        await(() -> rows(list) >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Laid out so that the holder at position 1 exists and its texts count as shown.
        list.layout(0, 0, 480, 800);
        List<String> shareTask = texts(list.findViewHolderForAdapterPosition(1).itemView);
        // The share task's row must show both its name and the done label.
        assertTrue(shareTask.contains("分享商品给好友") && shareTask.contains("已完成"));
    }

    // ------------------------------------------------------------------ helpers

    /** A goods page of the category pager: the first 10 of the county's 13 goods, then the rest. */
    private void pagesGoods(Fragment goodsPage) throws Exception {
        final RecyclerView goods = list(goodsPage, R.id.rv_goods);
        // The first page holds 10 of the county's 13 goods.
        await(() -> rows(goods) == 10);
        // Scrolling to the last position loads the rest.
        scrollToEnd(goods);
        await(() -> rows(goods) == 13);
        assertEquals("农庄帮工", title(goods, 12));
    }

    /** A first page's news ticker: 遂昌县's two bulletins, then only 松阳县's, which a tap opens. */
    private void newsFollowTheCounty(View first) throws Exception {
        // The marquee's children are its items, one TextView per bulletin.
        final ViewGroup news = (ViewGroup) first.findViewById(R.id.up_marquee_view);
        // Two items, with the first one's text checked.
        await(() -> news.getChildCount() == 2 && "遂昌县农产品展销会本周六开幕".equals(((TextView) news.getChildAt(0)).getText().toString()));
        pickCity(first.findViewById(R.id.ll_city), "松阳县");
        // After the pick only one bulletin is left.
        await(() -> news.getChildCount() == 1 && "松阳茶叶节开幕".equals(((TextView) news.getChildAt(0)).getText().toString()));
        news.getChildAt(0).performClick();
        // The intent the tap starts carries the bulletin's code.
        assertEquals("bt3", TestBackend.next(host).getStringExtra("btCode"));
    }

    /** Opens the county picker with this view and picks the county; the host gets the result. */
    private void pickCity(View trigger, final String county) throws Exception {
        // Starts the picker for a result from the host.
        trigger.performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        final RecyclerView cities = (RecyclerView) picker.findViewById(R.id.rv_city);
        // Waits until the cities reply has filled the list with this county.
        await(() -> texts(cities).contains(county));
        // Every attached row containing the county is clicked; there is no break.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (texts(cities.getChildAt(i)).contains(county)) {
                cities.getChildAt(i).performClick();
            }
        }
        // the result comes back as the picker closes, before the host's requests are answered
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Stores a login of this account as the login screens do, starts the host and opens a tab. */
    private void open(Class<? extends Activity> type, String phone, String share, String tab) throws Exception {
        // The server's record holds the password and userId that are stored below.
        JSONObject user = server.findUser("phone", phone);
        Application app = RuntimeEnvironment.getApplication();
        // Written with commit, so the values are on disk before the activity reads them in setup.
        app.getSharedPreferences("nativeData", Context.MODE_PRIVATE).edit()
                .putString(" ", server.baseUrl())
                .putString("token", server.newToken(user))
                .putString("loginUser", phone)
                .putString("password", user.getString("password"))
                .putString("user_id", user.getString("userId"))
                .putString("user_share", share)
                .putString("ads_code", "331123")
                .putString("ads_name", "遂昌县")
                .commit();
        // setup runs create, start, resume and makes the window visible.
        controller = Robolectric.buildActivity(type).setup();
        host = controller.get();
        // Fails the test if the host's bottom bar has no item with this title.
        tab(tab);
    }

    /** Clicks the bottom-bar item with this title. */
    private void tab(final String title) throws Exception {
        BaseTabItem item = find(host.getWindow().getDecorView(), title);
        if (item == null) {
            fail("no tab " + title);
        }
        // The bar switches pages on this click.
        item.performClick();
        // Lets the fragment transaction and the new page's first posted work run.
        idle();
    }

    /**
     * Depth first in child order; returns the first item whose title equals the given one, or
     * null.
     */
    private BaseTabItem find(View v, String title) {
        if (v instanceof BaseTabItem && title.equals(((BaseTabItem) v).getTitle())) {
            return (BaseTabItem) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BaseTabItem found = find(((ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown fragment of this type (tab pages are in the host's manager, pager pages in their tab's). */
    private Fragment page(Class<? extends Fragment> type) throws Exception {
        // Cleared on each poll, so a failed pass leaves nothing behind.
        final List<Fragment> found = new ArrayList<>();
        await(() -> {
            found.clear();
            // Starts from the host's manager; shown then descends into each shown fragment's child
            // manager.
            shown(((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty();
        });
        // The first match in depth-first order, so a tab page is found before the pages nested in
        // it.
        return found.get(0);
    }

    /**
     * Fragments that are null, have no view, are hidden or have a false user-visible hint are
     * skipped along with their children, which leaves out a pager's pages that are off screen.
     */
    private static void shown(List<Fragment> fragments, Class<? extends Fragment> type, List<Fragment> found) {
        // A null list from the manager counts as empty.
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (f != null && f.getView() != null && !f.isHidden() && f.getUserVisibleHint()) {
                if (type.isInstance(f)) {
                    found.add(f);
                }
                shown(f.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }

    private RecyclerView list(Fragment f, int id) {
        // Throws a NullPointerException if the fragment has no view yet.
        return list(f.getView(), id);
    }

    private RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The rows of a list's adapter (its data, without header and footer). */
    private static int rows(RecyclerView list) {
        // -1 when there is no adapter, so a count such as 10 never matches before the list is set
        // up; the count is of the adapter's data, without header or footer rows.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String title(RecyclerView list, int row) {
        // Reads the data object itself, so the row need not be laid out.
        return ((Data) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(row)).getGoodsTitle();
    }

    private void scrollToEnd(RecyclerView list) throws Exception {
        // The adapter's item count includes its header and footer, so this is the very last
        // position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the list's end-of-list callback and the request it sends run.
        idle();
    }

    private int bannerCount(View banner) {
        List<ViewPager> pagers = new ArrayList<>();
        collect(banner, ViewPager.class, pagers);
        // The first ViewPager in depth-first order; 0 if there is none or it has no adapter yet.
        return pagers.isEmpty() || pagers.get(0).getAdapter() == null ? 0 : pagers.get(0).getAdapter().getCount();
    }

    /** Lets the stand-in answer and the main looper run until the condition holds (10 s at most). */
    private void await(Callable<Boolean> condition) throws Exception {
        // Each try idles the looper 200 ms of its clock and sleeps 50 ms of real time; 200 tries
        // is about 10 s of real time and 40 s of looper time.
        for (int i = 0; i < 200; i++) {
            idle();
            // The condition is checked after the idle, so work posted by the replies has run.
            if (condition.call()) {
                return;
            }
            // Real time in which the server threads and the HTTP clients can answer.
            Thread.sleep(50);
        }
        // The message lists the shown texts of the host's window to help diagnose the failure.
        fail("condition not met; screen shows " + texts(host.getWindow().getDecorView()));
    }

    private void idle() {
        // Advances the main looper's clock by 200 ms, running every task that falls due in that
        // time, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Texts of the shown TextViews under this view. */
    private static List<String> texts(View root) {
        // Also collects subclasses of TextView such as buttons.
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (TextView t : views) {
            // isShown is false for any view that is not attached or has an ancestor that is not
            // visible; empty texts are left out.
            if (t.isShown() && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Pre-order and including the root itself, so a root of the type comes first in the list.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
