/*
 * Tests receiving a gift code and the push messages that lead to it. receive() opens the receive
 * screen with a prefilled code. accept() taps accept and returns all the text of the next dialog.
 * A later group posts a message through the messaging service, opens the notification's content
 * intent in NotificationHandlerActivity, and reads the Intent that screen starts. The last test
 * checks that a refreshed push token is stored by the backend under the device's Android ID.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnevo.zulu.helper.DeviceUtil;
import com.pelnevo.zulu.helper.fcm.AppFirebaseInstanceIDService;
import com.pelnevo.zulu.helper.fcm.AppFirebaseMessagingService;
import com.pelnevo.zulu.ui.home.HomeActivity;
import com.pelnevo.zulu.ui.notificationHandler.NotificationHandlerActivity;
import com.pelnevo.zulu.ui.receiveData.ReceiveDataActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class GiftTest extends SignedInAppTest {

    private static ReceiveDataActivity receive(String code) {
        return open(ReceiveDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveDataActivity.class)
                .putExtra(ReceiveDataActivity.ARGS_PREFILL_VALUE, code));
    }

    private static String accept(ReceiveDataActivity screen) {
        // Keeps the dialog that was latest before the tap, so the wait ends only on a new dialog,
        // not on one left from an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.btn_accept));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    // A prefilled gift code is received -> success dialog -> Home; the code moves to the receiver.
    @Test
    public void receiveGift() {
        signIn("0987654321", "654321");
        ReceiveDataActivity screen = receive("12345678");
        assertEquals("12345678", ((EditText) screen.findViewById(R.id.edt_gift_code)).getText().toString());
        String shown = accept(screen);
        assertTrue(shown, shown.contains(str(R.string.thanh_cong)) && shown.contains("Nhận quà thành công: Viettel 1GB - 7 ngày"));
        // Receiving moves the code at index 4 to user_row_id 2, the account signed in here, with
        // status 5.
        assertEquals(2, backend.state.codes.get(4).user_row_id);
        assertEquals(5, backend.state.codes.get(4).status);
        // The accept button inside the result dialog leads on to Home.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // An unknown code is refused with the server's message.
    @Test
    public void unknownGiftRefused() {
        signIn("0987654321", "654321");
        String shown = accept(receive("99999999"));
        assertTrue(shown, shown.contains(str(R.string.that_bai)) && shown.contains("Mã quà tặng không hợp lệ hoặc đã được nhận"));
    }

    // The result dialog keeps its texts through a recreation and closes on accept.
    @Test
    public void resultDialogRecreated() {
        signIn("0987654321", "654321");
        ActivityController<ReceiveDataActivity> controller = Robolectric.buildActivity(ReceiveDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveDataActivity.class)
                .putExtra(ReceiveDataActivity.ARGS_PREFILL_VALUE, "99999999")).setup();
        accept(controller.get());
        // Recreating the activity must bring the result dialog back with its message, so the
        // latest dialog is read after recreation.
        controller.recreate();
        waitFor(() -> true);
        Dialog restored = ShadowDialog.getLatestDialog();
        assertTrue(texts(restored.getWindow().getDecorView()).contains("Mã quà tặng không hợp lệ hoặc đã được nhận"));
        tap(restored.findViewById(R.id.btn_accept));
        assertFalse(restored.isShowing());
    }

    // A gift reply that comes after the screen closed is dropped.
    @Test
    public void giftReplyAfterClose() throws Exception {
        signIn("0987654321", "654321");
        ActivityController<ReceiveDataActivity> controller = Robolectric.buildActivity(ReceiveDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveDataActivity.class)
                .putExtra(ReceiveDataActivity.ARGS_PREFILL_VALUE, "12345678")).setup();
        // The click is made while the screen is alive, then the activity is destroyed before the
        // reply arrives. The loop polls until the backend marks the code as received. The sleep
        // gives the reply time to be posted, and idle() then runs it against the destroyed screen,
        // which must not throw.
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.btn_accept).performClick();
        controller.pause().stop().destroy();
        while (backend.state.codes.get(4).status != 5) Thread.sleep(10);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The notification posted by the latest push(), kept so the tests can read its title and text.
     */
    private Notification posted;

    /**
     * Takes alternating keys and values as the message data; for example,
     * push("title","A","code","1") gives {title=A, code=1}. An odd count throws at pairs[i + 1].
     */
    private Intent push(String... pairs) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing all notifications first makes index 0 below the one this message posted.
        manager.cancelAll();
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        posted = shadowOf(manager).getAllNotifications().get(0);
        // The saved intent is the one the notification would launch when tapped.
        Intent content = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationHandlerActivity.class.getName(), content.getComponent().getClassName());
        open(NotificationHandlerActivity.class, content);
        return nextStarted();
    }

    // A push posts a notification whose intent routes a gift code to ReceiveData, anything else to Home tab 2.
    @Test
    public void pushMessage() {
        Intent gift = push("title", "Quà tặng", "body", "Bạn được tặng data", "code", "12345678");
        assertEquals("Quà tặng", shadowOf(posted).getContentTitle());
        assertEquals(ReceiveDataActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("12345678", gift.getStringExtra(ReceiveDataActivity.ARGS_PREFILL_VALUE));
        Intent plain = push("title", "Tin mới");
        assertEquals(HomeActivity.class.getName(), plain.getComponent().getClassName());
        // Without a code, Home opens on tab 2. The default of 0 means a missing extra fails this
        // check.
        assertEquals(2, plain.getIntExtra(HomeActivity.ARGS_INITIAL_TAB, 0));
        // A message with no body gets this fixed text.
        assertEquals("Nhấn để mở", shadowOf(posted).getContentText());
    }

    // A refreshed push token reaches User/RegisterPushNotification.
    @Test
    public void pushToken() {
        Robolectric.setupService(AppFirebaseInstanceIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> backend.state.push_tokens.containsValue(token));
        // The token must be the only entry, keyed by this device's Android ID.
        assertEquals(Collections.singletonMap(DeviceUtil.getAndroidID(), token), backend.state.push_tokens);
    }
}
