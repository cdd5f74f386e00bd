/*
 * Tests the Home tabs: the ad-bonus tab, and the notifications tab with paging, pull-to-refresh
 * and detail. It also tests paging in the account log screen. tab() opens Home on tab 2 and waits
 * until a fragment of the given class has a view. Pull-to-refresh is triggered by calling
 * SwipeRefreshLayout's private listener, read through reflection, and settle() idles the looper
 * for a second so late replies arrive. Several tests detach or recreate views to check two things:
 * a reply that comes afterwards is dropped, and a new view loads page one again.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.ui.adPlayer.UnityAdActivity;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.home.fragment.HomeAdSuggestFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeNotificationFragment;
import com.pelnevo.zulu.ui.notificationDetail.NotificationDetailActivity;
import com.pelnevo.zulu.ui.userAccountLog.UserAccountLogActivity;
import com.unity3d.ads.UnityAds;

import backend.BackendServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTabsTest extends SignedInAppTest {

    /**
     * The tab's fragment and its view appear some time after Home starts, so all fragments are
     * searched on every poll. The one-element array carries the match out of the lambda, which can
     * only capture effectively final locals.
     */
    private static <T extends Fragment> T tab(Class<T> type) {
        AppCompatActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.ARGS_INITIAL_TAB, 2));
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private void watchAd(int adType, String otherNetworkKey) {
        // Chooses the ad network through the configuration the backend serves, and blanks the
        // other network's key.
        backend.state.config.addProperty("ad_type", adType);
        backend.state.config.getAsJsonObject("advertisement_key").addProperty(otherNetworkKey, "");
        login("0912345678", "123456");
        // The balance is read first so the bonus is checked as a difference; for example, 24000
        // before must become 26000 after.
        int before = backend.state.users.get(0).account;
        HomeAdSuggestFragment ads = tab(HomeAdSuggestFragment.class);
        tap(ads.getView().findViewById(R.id.watch_ad_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.chuc_mung)));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.chuc_mung_ban_da_nhan_duoc) + " 2000MB"));
        assertEquals(before + 2000, backend.state.users.get(0).account);
    }

    // An AdMob rewarded video (ad type 10, Unity unavailable) earns the bonus.
    @Test
    public void adMobBonus() {
        watchAd(10, "key_unity_game_id");
    }

    // A Unity ad (ad type 12, AdMob unavailable) earns the bonus; UnityAdActivity closes after its ad.
    @Test
    public void unityBonus() {
        watchAd(12, "key_admob");
        Activity player = open(UnityAdActivity.class, null);
        waitFor(player::isFinishing);
    }

    /**
     * Reads the private mListener field and calls onRefresh directly, the same callback a pull
     * gesture reaches. If the library renames the field, getDeclaredField throws
     * NoSuchFieldException.
     */
    static void refresh(SwipeRefreshLayout swipe) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    // Paged notifications, pull-to-refresh, row -> detail which marks it read; signed out, neither crashes.
    @Test
    public void notificationsTab() throws Exception {
        login("0912345678", "123456");
        HomeNotificationFragment tab = tab(HomeNotificationFragment.class);
        SimpleRecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The first page holds 10 items, newest first. Scrolling to the last row loads the second
        // page, for 12 in all, with the oldest at the end.
        waitFor(() -> list.getItemCount() == 10);
        assertTrue(texts(row(list, 0)).contains("Thông báo 12"));
        list.scrollToPosition(9);
        waitFor(() -> list.getItemCount() == 12);
        // The trailing newline keeps "Thông báo 1" from also matching "Thông báo 12".
        assertTrue(texts(row(list, 11)).contains("Thông báo 1\n"));
        // Message 13 for user 1 is put straight into backend state, so it shows at the top only if
        // the refresh really fetches again.
        BackendServer.Msg m = new BackendServer.Msg();
        m.id = 13;
        m.user_row_id = 1;
        m.title = "Khuyến mãi mới";
        m.time = System.currentTimeMillis();
        backend.state.messages.add(m);
        refresh(tab.getView().findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> list.getItemCount() >= 10 && texts(row(list, 0)).contains("Khuyến mãi mới"));
        Intent detail = click(row(list, 0).findViewById(R.id.container));
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = open(NotificationDetailActivity.class, detail);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Khuyến mãi mới"));
        // Opening the detail marks the message read on the backend, which sets status 1 on this
        // same object.
        waitFor(() -> m.status == 1);
        // After sign-out, the detail still shows the text carried by its intent, and a refresh
        // empties the list instead of failing.
        tap(tab.getActivity().findViewById(R.id.btn_sign_out));
        screen = open(NotificationDetailActivity.class, detail);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Khuyến mãi mới"));
        refresh(tab.getView().findViewById(R.id.swipe_refresh_layout));
        assertEquals(0, list.getItemCount());
    }

    /** Idles the main looper for a second, so a reply already on its way arrives. */
    static void settle() {
        // The deadline is computed once, outside the lambda, so the wait lasts a full second from
        // this call.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    // A reply that comes after the list's view is gone is dropped; a new view loads the first page again,
    // also after the list reached its end
    @Test
    public void notificationsAfterViewRecreated() throws Exception {
        login("0912345678", "123456");
        HomeNotificationFragment tab = tab(HomeNotificationFragment.class);
        // Round 0 detaches the view while a page-two request is in flight. Round 1 first pages to
        // the end, then starts a load while refreshing, and only then detaches. settle() lets
        // those replies land on the detached view.
        for (int round = 0; round < 2; round++) {
            SimpleRecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            waitFor(() -> list.getItemCount() == 10);
            OnLoadMoreListener more = loadMore(list);
            more.onLoadMore();
            if (round == 1) {
                // shouldLoadMore is true again once page two has arrived.
                waitFor(() -> list.getItemCount() == 12 && more.shouldLoadMore());
                SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.swipe_refresh_layout);
                swipe.setRefreshing(true);
                more.onLoadMore();
                waitFor(() -> !swipe.isRefreshing());
            }
            // detach destroys the fragment's view but keeps the fragment, so after attach
            // tab.getView() is a new view that must load page one.
            tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
            settle();
            tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        SimpleRecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getItemCount() == 10);
    }

    // A skipped or failed Unity ad pays no bonus.
    @Test
    public void unityAdNotCompleted() {
        backend.state.config.addProperty("ad_type", 12);
        login("0912345678", "123456");
        int before = backend.state.users.get(0).account;
        HomeAdSuggestFragment ads = tab(HomeAdSuggestFragment.class);
        // The Unity finish callback is called directly with a skip and with an error. settle()
        // gives any request time to come back before the balance is compared.
        ads.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        ads.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        settle();
        assertEquals(before, backend.state.users.get(0).account);
    }

    /**
     * Paging rules shared by both screens. While a page is loading, shouldLoadMore is false, and a
     * second onLoadMore adds no duplicate page, so the count stays at 12. Once page two arrives,
     * the flag is true again. The third page is empty: it stops the spinner and leaves the flag
     * false.
     */
    private static void checkPaging(SimpleRecyclerView list, SwipeRefreshLayout swipe) throws Exception {
        waitFor(() -> list.getItemCount() == 10);
        OnLoadMoreListener more = loadMore(list);
        assertTrue(more.shouldLoadMore());
        more.onLoadMore();
        assertFalse(more.shouldLoadMore());
        more.onLoadMore();
        waitFor(() -> list.getItemCount() >= 12);
        assertTrue(more.shouldLoadMore());
        swipe.setRefreshing(true);
        more.onLoadMore();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(12, list.getItemCount());
        assertFalse(more.shouldLoadMore());
    }

    // No second page request while one is on its way; paging stops at the empty page.
    @Test
    public void pagingFlags() throws Exception {
        login("0912345678", "123456");
        HomeNotificationFragment tab = tab(HomeNotificationFragment.class);
        checkPaging(tab.getView().findViewById(R.id.recycler_view), tab.getView().findViewById(R.id.swipe_refresh_layout));
        Activity log = open(UserAccountLogActivity.class, null);
        checkPaging(log.findViewById(R.id.recyclerview), log.findViewById(R.id.swiper));
    }
}
