package com.pelnevo.zulu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.ui.loginPhone.LoginPhoneActivity;
import com.pelnevo.zulu.ui.splash.SplashActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of t3's tests: sign-in through the app's own screens, list rows, dialogs. */
public abstract class SignedInAppTest extends AppTest {

    /** A phone has an ANDROID_ID; Robolectric starts without one. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Launcher (telco list) then phone login (user and configuration stored). */
    protected static void login(String phone, String password) {
        open(SplashActivity.class, null);
        waitForStarted();
        LoginPhoneActivity login = open(LoginPhoneActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password_confirm)).setText(password);
        tap(login.findViewById(R.id.btn_submit));
        waitForStarted();
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Clicks a view that starts a screen at once and returns that screen's intent. */
    protected static Intent click(View view) {
        tap(view);
        return nextStarted();
    }

    /** Clicks and idles, so ButterKnife's debouncer is enabled again for the next click. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static OnLoadMoreListener loadMore(SimpleRecyclerView list) throws Exception {
        java.lang.reflect.Field f = SimpleRecyclerView.class.getDeclaredField("onLoadMoreListener");
        f.setAccessible(true);
        return (OnLoadMoreListener) f.get(list);
    }
}
