/*
 * Robolectric tests of the account screens against the test backend from AppTest: the settings tab
 * of Home, profile editing, paged account history, policy and web pages, and password calls. Tests
 * sign in first where needed, drive views by clicking, then run the main looper with waitFor. They
 * wait until the asynchronous reply shows in the UI, in the started intents or in the backend's
 * state. Started intents are taken one at a time from the application's queue, so each check
 * consumes the intent its own click caused.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;

import com.pelnevo.zulu.model.api.APIEndpoint;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.splash.SplashActivity;
import com.pelnevo.zulu.ui.updateProfile.UpdateProfileActivity;
import com.pelnevo.zulu.ui.userAccountLog.UserAccountLogActivity;
import com.pelnevo.zulu.ui.webcontent.PolicyContentActivity;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.util.Arrays;

import org.junit.Test;

import retrofit2.Call;

public class AccountTest extends AppTest {

    /**
     * Clicks the view, then idles the main looper so the work it posted runs. It returns the next
     * started intent, or null if the click started nothing.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test // Settings tab shows the name, opens profile/policies/mail, signs out
    public void settingsTab() {
        // Signs in first so the tab has a stored user to show and to clear on sign-out. Tab index
        // 3 opens the settings tab directly.
        StartLoginTest.signInWithConfig(backend);
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra(HomeActivity.ARGS_INITIAL_TAB, 3));
        // A condition that is already true still idles the looper once, so work posted during
        // creation runs before the name is read.
        waitFor(() -> true);
        assertEquals("Nguyễn Văn An", ((android.widget.TextView) home.findViewById(R.id.txt_user_name)).getText().toString());

        assertEquals(UpdateProfileActivity.class.getName(), click(home, R.id.btn_update_profile).getComponent().getClassName());
        Intent policy = click(home, R.id.btn_setting_1);
        assertEquals(PolicyContentActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("ARG_ID", 0));
        assertEquals("Giới thiệu", policy.getStringExtra("ARG_TITLE"));
        policy = click(home, R.id.btn_setting_2);
        assertEquals(2, policy.getIntExtra("ARG_ID", 0));
        assertEquals("Chính sách", policy.getStringExtra("ARG_TITLE"));
        // The mail button starts a chooser intent. The wrapped send intent sits in its
        // EXTRA_INTENT, and its address list must hold exactly one address.
        Intent mail = click(home, R.id.btn_setting_3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"hotro@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Signing out must start the launcher, finish Home and clear the stored user.
        assertEquals(SplashActivity.class.getName(), click(home, R.id.btn_sign_out).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(new UserRepository().getUserFromDevice());
    }

    @Test // A changed name is saved on the backend and the stored user
    public void updateProfile() {
        StartLoginTest.signInWithConfig(backend);
        UpdateProfileActivity screen = open(UpdateProfileActivity.class, new Intent());
        EditText name = screen.findViewById(R.id.edt_name);
        assertEquals("Nguyễn Văn An", name.getText().toString());
        name.setText("Nguyễn Văn Ân");
        screen.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the backend replies, so waiting on isFinishing also waits
        // for the update to land.
        waitFor(screen::isFinishing);
        assertEquals("Thành công", toast());
        assertEquals("Nguyễn Văn Ân", backend.state.users.get(0).fullname);
        // The address is checked unchanged to show that saving the name did not wipe the other
        // profile fields.
        assertEquals("Hà Nội", backend.state.users.get(0).address);
        assertEquals("Nguyễn Văn Ân", new UserRepository().getUserFromDevice().getFullname());
    }

    @Test // Account history lists log rows and loads the second page
    public void accountHistory() {
        signIn("0912345678", "123456");
        UserAccountLogActivity screen = open(UserAccountLogActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first page holds 10 rows. Measuring and laying out by hand at 1000 by 1000 pixels
        // creates child views, so getChildAt(0) has a row to read.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.contains("Thưởng xem quảng cáo") && row.contains("+2,000 VND") && row.contains("24,000 VND")
                && row.contains("00:00:00 12/06/19"));
        // Scrolling to the last row of the first page makes the list ask for more. Laying out
        // again inside each round lets the scroll take effect. A total of 12 means the second page
        // brought 2 rows.
        list.scrollToPosition(9);
        waitFor(() -> { list.layout(0, 0, 1000, 1000); return list.getAdapter().getItemCount() == 12; });
    }

    @Test // Policy pages 1 and 2 show their text; an unknown one shows the server's message
    public void policyPages() {
        // Ids 1 and 2 each open a fresh screen. The title comes straight from ARG_TITLE, and the
        // body is the data last handed to loadDataWithBaseURL.
        for (int id = 1; id <= 2; id++) {
            PolicyContentActivity screen = open(PolicyContentActivity.class, new Intent().putExtra("ARG_ID", id).putExtra("ARG_TITLE", "T" + id));
            assertEquals("T" + id, screen.getTitle().toString());
            WebView web = screen.findViewById(R.id.webview);
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(id == 1 ? "Zulu giúp bạn" : "Mỗi thẻ chỉ kích hoạt"));
        }
        // Id 9 has no article, so only the failure toast is expected, and no title is passed.
        open(PolicyContentActivity.class, new Intent().putExtra("ARG_ID", 9));
        waitFor(() -> "Không tìm thấy bài viết".equals(toast()));
    }

    @Test // The web page shows ARG_TITLE and loads ARG_URL
    public void webPage() {
        WebContentActivity screen = open(WebContentActivity.class, new Intent()
                .putExtra(WebContentActivity.ARG_URL, "http://pay.example/nap?u=1").putExtra(WebContentActivity.ARG_TITLE, "Nạp data"));
        assertEquals("Nạp data", screen.getTitle().toString());
        WebView web = screen.findViewById(R.id.webview);
        // loadUrl is called directly in onCreate, so the URL is already recorded when open returns
        // and no wait is needed.
        assertEquals("http://pay.example/nap?u=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /**
     * Turns a callback request into a return value. The listener stores the reply in a one-element
     * array, because lambdas capture only effectively final locals, and any onFail fails the test
     * at once.
     */
    private static APIResponse call(java.util.function.Consumer<APIResponseListener<APIResponse>> request) {
        final APIResponse[] reply = new APIResponse[1];
        request.accept(new APIResponseListener<APIResponse>() {
            public void onStart() { }
            public void onSuccessful(APIResponse data) { reply[0] = data; }
            public void onFail(int code, String message) { throw new AssertionError(message); }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test // Change password refuses a wrong old one, then changes; set password changes it; no password in a URL
    public void passwordCalls() {
        signIn("0912345678", "123456");
        UserRepository users = new UserRepository();
        BackendServer.User an = backend.state.users.get(0);
        // A wrong old password still comes back through onSuccessful, with code 0 and a message.
        // The backend's stored password stays unchanged.
        APIResponse reply = call(l -> users.changeUserLoginPassword("000000", "111111", "111111", l));
        assertEquals(0, reply.getCode());
        assertEquals("Mật khẩu cũ không đúng", reply.getMessage());
        assertEquals("123456", an.psw);
        assertEquals(1, call(l -> users.changeUserLoginPassword("123456", "111111", "111111", l)).getCode());
        assertEquals("111111", an.psw);
        assertEquals(1, call(l -> users.setUserPassword("222222", "222222", l)).getCode());
        assertEquals("222222", an.psw);
        // Builds the requests without sending them. It then checks that neither psw nor old_psw
        // appears as a query parameter, so password values are not placed in the URL's query
        // string.
        APIEndpoint api = APIService.getInstance().build();
        for (Call<APIResponse> c : Arrays.asList(api.signinUsingPhoneNumber(3, "0912345678", "0912345678", "123456"),
                api.changeUserPassword("0912345678", "123456", "111111"), api.setUserPassword("0912345678", "222222"))) {
            assertNull(c.request().url().queryParameter("psw"));
            assertNull(c.request().url().queryParameter("old_psw"));
        }
    }
}
