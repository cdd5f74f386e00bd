/*
 * Drives the app's sign-in screens under Robolectric against the in-process BackendServer held in
 * backend, and checks both the screens each step starts and what ends up stored on the device and
 * on the server. Each test opens a screen, acts on it directly or through OTPRequirePresenter,
 * then reads started intents with nextStarted or waitForStarted, toasts with toast, and server
 * rows with lastUser. signInWithConfig is the setup for tests that need a user and an app
 * configuration on the device before any screen opens.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.BackendServer;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.loginPhone.LoginPhoneActivity;
import com.pelnevo.zulu.ui.otpRequire.OTPRequireActivity;
import com.pelnevo.zulu.ui.otpRequire.OTPRequirePresenter;
import com.pelnevo.zulu.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class StartLoginTest extends AppTest {

    private static void assertStarted(Class<?> type, Intent intent) {
        // Only the target class name is compared, so extras and flags go unchecked; an intent
        // without a component fails with a NullPointerException rather than an assertion error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static BackendServer.User lastUser(BackendServer backend) {
        // newUser appends to state.users, so after a sign-in that creates an account the last row
        // is that account; the social tests rely on their ids not being in the seed data.
        return backend.state.users.get(backend.state.users.size() - 1);
    }

    static void signInWithConfig(BackendServer backend) {
        // These are the same phone and password that phoneLogin succeeds with, so they must match
        // a seeded user.
        signIn("0912345678", "123456");
        // The configuration is parsed straight from the server's state rather than fetched, so the
        // device holds the same values, such as the hotline, that phoneLogin sees stored after a
        // login.
        SharedPreferencesHelper.getInstance().saveAppConfig(new Gson().fromJson(backend.state.config, AppConfiguration.class));
    }

    @Test // Splash stores telcos, Home without a user asks to log in
    public void splashThenHomeSendsStrangerToLogin() {
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent home = waitForStarted();
        assertStarted(HomeActivity.class, home);
        List<Telco> telcos = SharedPreferencesHelper.getInstance().getTelcoList();
        // home/listtelco returns state.telcos in seed order, so the count and the third name
        // follow the seed data.
        assertEquals(3, telcos.size());
        assertEquals("Mobifone", telcos.get(2).getTelco());
        HomeActivity activity = open(HomeActivity.class, home);
        assertEquals("Bạn cần đăng nhập", toast());
        assertStarted(OTPRequireActivity.class, nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test // A stored user goes from Splash to Home and stays
    public void storedUserStaysHome() {
        signInWithConfig(backend);
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent home = waitForStarted();
        HomeActivity activity = open(HomeActivity.class, home);
        assertFalse(activity.isFinishing());
        // signInWithConfig put a user on the device before Splash ran, so Home starts nothing and
        // shows no toast.
        assertNull(nextStarted());
        assertNull(toast());
    }

    @Test // btn_submit -> Account Kit; a cancel stays, a phone goes on to LoginPhoneActivity
    public void phoneCheckOpensLoginPhone() {
        OTPRequireActivity otp = open(OTPRequireActivity.class, new Intent());
        otp.findViewById(R.id.btn_submit).performClick();
        // The Account Kit screen is started for a result with request code 101; the same start is
        // then taken from nextStarted, so the later assertNull checks begin from an empty queue.
        ShadowActivity.IntentForResult sent = shadowOf(otp).getNextStartedActivityForResult();
        assertEquals(101, sent.requestCode);
        assertStarted(AccountKitActivity.class, nextStarted());

        AccountKitActivity kit = open(AccountKitActivity.class, sent.intent);
        kit.onBackPressed();
        // Whatever result the back press left on the kit screen is handed to otp as its activity
        // result, and waitFor(() -> true) gives queued work a pass before checking that nothing
        // opened.
        shadowOf(otp).receiveResult(sent.intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        waitFor(() -> true);
        assertNull(nextStarted());
        assertFalse(otp.isFinishing());

        kit = open(AccountKitActivity.class, sent.intent);
        // The kit form is read by position: the content's first child is the form, whose child 0
        // is the phone field and child 1 the confirming button, so reordering that layout breaks
        // these casts.
        ViewGroup form = (ViewGroup) ((ViewGroup) kit.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("0912345678");
        form.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(kit).getResultCode());
        shadowOf(otp).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(kit).getResultIntent());
        // waitForStarted, unlike nextStarted, waits for a start that arrives after later work,
        // here the hand-off to LoginPhoneActivity.
        assertStarted(LoginPhoneActivity.class, waitForStarted());
        assertTrue(otp.isFinishing());
    }

    @Test // A wrong password shows the server's message; the right one stores user and config, opens Home
    public void phoneLogin() {
        LoginPhoneActivity login = open(LoginPhoneActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("0912345678");
        ((EditText) login.findViewById(R.id.edt_password_confirm)).setText("000000");
        login.findViewById(R.id.btn_submit).performClick();
        // The server's signIn refuses a known phone with a different password using exactly this
        // message, which handle passes through as the response message and the app shows as a
        // toast.
        waitFor(() -> "Mật khẩu không đúng".equals(toast()));
        assertNull(nextStarted());
        assertNull(new UserRepository().getUserFromDevice());

        ((EditText) login.findViewById(R.id.edt_password_confirm)).setText(" 123456 ");
        // The server compares passwords with String.equals, so this padded entry only passes if it
        // reaches the server as 123456.
        login.findViewById(R.id.btn_submit).performClick();
        assertStarted(HomeActivity.class, waitForStarted());
        assertTrue(login.isFinishing());
        assertEquals("Nguyễn Văn An", new UserRepository().getUserFromDevice().getFullname());
        // The hotline comes from the server configuration, so this shows that a phone login also
        // stores the configuration.
        assertEquals("19001234", SharedPreferencesHelper.getInstance().getAppconfig().getHotline());
    }

    @Test // Google sign-in (code 7): a failed result toasts, an account signs in and opens Home
    public void googleSignIn() {
        OTPRequireActivity otp = open(OTPRequireActivity.class, new Intent());
        OTPRequirePresenter presenter = new OTPRequirePresenter(otp);
        presenter.onGoogleLoginBtnClicked();
        assertEquals(7, shadowOf(otp).getNextStartedActivityForResult().requestCode);
        // Clears the matching start from the started-activity queue so the later waitForStarted
        // sees only Home.
        nextStarted();

        // The presenter gets results directly, skipping any real Google screen; a canceled result
        // with an empty intent only toasts.
        presenter.onActivityResult(7, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Có lỗi xảy ra, vui lòng thử lại", toast());

        // The presenter maps these extras onto the username, fullname, email and avarta that the
        // server's signIn stores for login_type 1, as asserted below.
        presenter.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("id", "g-42")
                .putExtra("displayName", "Lê Cường").putExtra("email", "cuong@example.com")
                .putExtra("photoUrl", "http://img.example/c.png"));
        assertStarted(HomeActivity.class, waitForStarted());
        BackendServer.User u = lastUser(backend);
        // The server's signIn accepts only login_type 1 or 2 with a non-empty username for social
        // accounts, matching an existing user by both.
        assertEquals(1, u.login_type);
        assertEquals("g-42", u.username);
        assertEquals("http://img.example/c.png", u.avarta);
        assertEquals("Lê Cường", u.fullname);
        assertEquals("Lê Cường", new UserRepository().getUserFromDevice().getFullname());
        assertEquals("cuong@example.com", new UserRepository().getUserFromDevice().getEmail());
        assertEquals("19001234", SharedPreferencesHelper.getInstance().getAppconfig().getHotline());
    }

    @Test // Facebook sign-in (code 64206) -> Graph profile -> open-id sign-in -> Home
    public void facebookSignIn() {
        OTPRequireActivity otp = open(OTPRequireActivity.class, new Intent());
        // No button is clicked; the result is fed straight to the presenter under the request code
        // that the test comment names for Facebook.
        new OTPRequirePresenter(otp).onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("token", "fb-t")
                .putExtra("id", "fb-9").putExtra("name", "Phạm Dũng").putExtra("email", "dung@example.com"));
        assertStarted(HomeActivity.class, waitForStarted());
        BackendServer.User u = lastUser(backend);
        assertEquals(2, u.login_type);
        assertEquals("fb-9", u.username);
        // No photo extra is given, so the avatar URL is built from the Facebook id.
        assertEquals("http://graph.facebook.com/fb-9/picture?width=300", u.avarta);
        assertEquals("Phạm Dũng", u.fullname);
        assertEquals("Phạm Dũng", new UserRepository().getUserFromDevice().getFullname());
        assertEquals("dung@example.com", new UserRepository().getUserFromDevice().getEmail());
        assertNotNull(SharedPreferencesHelper.getInstance().getAppconfig());
    }
}
