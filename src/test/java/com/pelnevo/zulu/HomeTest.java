/*
 * Tests HomeActivity after a phone sign-in. It covers the home page's name, balance and per-telco
 * data totals, the buttons that start other screens, and pull-to-refresh. It also covers behaviour
 * after recreation and Home opened without configuration. home() opens Home from the Intent that
 * login returns. page() finds a tab's root view by fragment class, click() performs a click and
 * then lets the main thread run, and text() reads a TextView.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.pelnevo.zulu.ui.buyData.BuyDataActivity2;
import com.pelnevo.zulu.ui.buySim.BuySimActivity;
import com.pelnevo.zulu.ui.cardDetail.CardDetailActivity2;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.home.fragment.HomeAdSuggestFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeFragment;
import com.pelnevo.zulu.ui.home.fragment.HomeSettingFragment;
import com.pelnevo.zulu.ui.merchantRegister.MerchantRegisterActivity;
import com.pelnevo.zulu.ui.receiveData.ReceiveDataActivity;
import com.pelnevo.zulu.ui.splash.SplashActivity;
import com.pelnevo.zulu.ui.userAccountLog.UserAccountLogActivity;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTest {

    /** Starts the app, signs in by phone (user and configuration stored) and opens the Home it starts. */
    static HomeActivity home(String phone, String psw) {
        return open(HomeActivity.class, login(phone, psw));
    }

    /**
     * Returns the view of the first fragment of that type, which is null if the fragment has no
     * view yet. Fails with the class's simple name when no such fragment exists.
     */
    static View page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Lets work posted by the click run before the caller reads the screen.
        waitFor(() -> true);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    // Name, balance and the data of the chosen telco tab
    @Test
    public void homeShowsUserAndDataPerTelco() {
        View page = page(home("0912345678", "123456"), HomeFragment.class);
        waitFor(() -> text(page, R.id.txt_header).equals("0912345678"));
        assertTrue(text(page, R.id.txt_money_value), text(page, R.id.txt_money_value).contains("24,000 VND"));
        // The data figure follows the selected telco tab. The initial one and Viettel both show
        // 6144 MB, while Mobifone shows 2048 MB.
        assertEquals(" 6144 MB", text(page, R.id.txt_data_value));
        click(page, R.id.btn_data_mobifone);
        assertEquals(" 2048 MB", text(page, R.id.txt_data_value));
        click(page, R.id.btn_data_viettel);
        assertEquals(" 6144 MB", text(page, R.id.txt_data_value));
    }

    // Hotline dial, the six action buttons, "view detail" and "nap data"
    @Test
    public void homeButtonsStartTheirScreens() {
        HomeActivity home = home("0912345678", "123456");
        View page = page(home, HomeFragment.class);
        click(home.getWindow().getDecorView(), R.id.btn_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:19001234", dial.getDataString());
        // ids and screens are parallel arrays: the i-th button must start the i-th screen.
        // btn_action_5 is checked separately because it switches Home's pager to page 1 instead of
        // starting a screen.
        int[] ids = {R.id.btn_action_1, R.id.btn_action_2, R.id.btn_action_3, R.id.btn_action_4, R.id.btn_action_6, R.id.btn_view_detail};
        Class<?>[] screens = {BuyDataActivity2.class, BuySimActivity.class, MerchantRegisterActivity.class, ReceiveDataActivity.class,
                UserAccountLogActivity.class, CardDetailActivity2.class};
        for (int i = 0; i < ids.length; i++) {
            click(page, ids[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(page, R.id.btn_action_5);
        assertEquals(1, home.getViewPager().getCurrentItem());
        click(page, R.id.btn_nap_data);
        Intent web = nextStarted();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.example/payment/info", web.getStringExtra(WebContentActivity.ARG_URL));
        assertEquals(home.getString(R.string.nap_data), web.getStringExtra(WebContentActivity.ARG_TITLE));
    }

    // Pull-to-refresh reloads the per-telco sums; a telco left with no codes shows 0 MB
    @Test
    public void refreshReloadsDataPerTelco() throws Exception {
        View page = page(home("0912345678", "123456"), HomeFragment.class);
        waitFor(() -> text(page, R.id.txt_header).equals("0912345678"));
        // These two backend edits change the totals that the refresh must fetch: the first telco
        // becomes 8192 MB and Mobifone drops to 0 MB.
        backend.state.codes.get(3).status = 1;
        backend.state.codes.get(0).product_row_id = 2;
        SwipeRefreshLayout swiper = page.findViewById(R.id.swiper);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
        // The spinner is on at once and goes off when the reply arrives, so the wait ends only
        // after the new totals are shown.
        assertTrue(swiper.isRefreshing());
        waitFor(() -> !swiper.isRefreshing());
        assertEquals(" 8192 MB", text(page, R.id.txt_data_value));
        click(page, R.id.btn_data_mobifone);
        assertEquals(" 0 MB", text(page, R.id.txt_data_value));
    }

    // After the system re-creates Home: refresh and the settings tab work; a reply after the view is gone is dropped
    @Test
    public void homeAfterRecreation() throws Exception {
        // Running setup and then recreate gives a Home rebuilt from saved state.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, login("0912345678", "123456")).setup();
        controller.recreate();
        HomeActivity home = controller.get();
        View page = page(home, HomeFragment.class);
        SwipeRefreshLayout swiper = page.findViewById(R.id.swiper);
        HomeTabsTest.refresh(swiper);
        waitFor(() -> !swiper.isRefreshing());
        assertEquals("0912345678", text(page, R.id.txt_header));
        View settings = page(home, HomeSettingFragment.class);
        assertEquals("Nguyễn Văn An", text(settings, R.id.txt_user_name));
        // A second refresh is started, then the home fragment is detached. settle() lets that
        // reply arrive after the view is gone, and the test goes on only if nothing crashes.
        HomeTabsTest.refresh(swiper);
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        HomeTabsTest.settle();
        click(settings, R.id.btn_sign_out);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // When the configuration request failed at sign-in and the user was kept: Home opens, its ad and mail buttons work
    @Test
    public void homeWithoutConfiguration() {
        signIn("0912345678", "123456");
        // Home is opened from an empty Intent rather than the one login returns. The ad button
        // must not crash, and the mail button opens a chooser.
        HomeActivity home = open(HomeActivity.class, new Intent());
        waitFor(() -> true);
        click(page(home, HomeAdSuggestFragment.class), R.id.watch_ad_btn);
        click(page(home, HomeSettingFragment.class), R.id.btn_setting_3);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }
}
