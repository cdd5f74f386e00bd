package com.pelnevo.zulu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.loginPhone.LoginPhoneActivity;
import com.pelnevo.zulu.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the backend stand-in on a loopback port with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("zulu.api", backend.url());
    }

    /** A phone has an ANDROID_ID; Robolectric starts without one. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Launcher (telco list), then phone login (user and configuration stored): returns the Home intent it starts. */
    protected static Intent login(String phone, String password) {
        open(SplashActivity.class, null);
        waitForStarted();
        LoginPhoneActivity login = open(LoginPhoneActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password_confirm)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
        return waitForStarted();
    }

    /** Replies still queued run now, and ButterKnife's static click guard is not left shut by a detached view. */
    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        backend.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in a seeded user through the app's repository, which stores it on the device. */
    protected static User signIn(String phone, String password) {
        final User[] user = new User[1];
        new UserRepository().loginUsingPhoneNumber(phone, password, new com.pelnevo.zulu.model.user.UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User u) {
                user[0] = u;
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** Opens a screen as the system does: a screen that finishes while it resumes is never shown. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        if (!controller.get().isFinishing()) {
            controller.visible();
        }
        return controller.get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent waitForStarted() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the view shows, in layout order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
