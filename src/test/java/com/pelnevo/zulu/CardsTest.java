/*
 * Exercises the card screens against the test backend: the unused-card list fragment, the card
 * detail screen that activates a code and shows its PIN, and the send-to-phone picker. Each test
 * signs in, drives the UI through the base helpers (tap, click, waitFor, row, dialog, toast), and
 * then checks two things. The first is what the screen shows. The second is the backend state it
 * changed, mostly a code's status in backend.state.codes. Cards reach the detail and send screens
 * as JSON in the ARG_DATA extra built by card().
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.pelnevo.zulu.ui.productDetail.CardDetailActivity;
import com.pelnevo.zulu.ui.productDetail.UnUsedCardFragment;
import com.pelnevo.zulu.ui.sendData2.SendDataPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CardsTest extends SignedInAppTest {
    /**
     * Card passed to the detail and send screens. Its id 4 is the entry at index 3 of
     * backend.state.codes, which the assertions read. Status 5 is the starting value that
     * activation turns into 1 and sending turns into 2.
     */
    private static final String CODE_4 = "{\"id\":4,\"serial\":\"10000000004\",\"telco\":3,\"product_row_id\":5,\"product_name\":\"2GB - 15 ngày\",\"status\":5}";

    /**
     * Builds the launch Intent for a card screen, with the card JSON under ARG_DATA, the extra the
     * activate button also fills when it opens the detail screen.
     */
    private static Intent card(Class<?> screen, String json) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("ARG_DATA", json);
    }

    // Unused cards list, activate / send / cancel gift.
    @Test
    public void unusedCards() {
        signIn("0912345678", "123456");
        // A bare FragmentActivity hosts the fragment, so the list is tested on its own. commitNow
        // makes the fragment's view exist before findViewById runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, UnUsedCardFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        // The list loads asynchronously, so rows are read only after the adapter reports all five
        // cards of this user.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View first = row(list, 0);
        assertTrue(texts(first).contains("10000000001"));
        // click yields the Intent the tap started, so the component and extras it carries can be
        // checked without launching the screen.
        Intent activate = click(first.findViewById(R.id.btn_active));
        assertEquals(CardDetailActivity.class.getName(), activate.getComponent().getClassName());
        assertTrue(activate.getStringExtra("ARG_DATA").contains("10000000001"));
        Intent send = click(row(list, 0).findViewById(R.id.btn_send));
        assertEquals(SendDataPickerActivity.class.getName(), send.getComponent().getClassName());
        // Row 4 is a card already gifted: its send button is hidden, and its deactivate button
        // asks for confirmation before cancelling the gift.
        View gifted = row(list, 4);
        assertEquals(View.GONE, gifted.findViewById(R.id.btn_send).getVisibility());
        tap(gifted.findViewById(R.id.btn_deactive));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "Đã huỷ tặng thẻ".equals(toast()));
        // After cancelling, the list reloads with the same five rows, the send button is back, and
        // the code at index 4 returns to status 5.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.btn_send).getVisibility());
        assertEquals(5, backend.state.codes.get(4).status);
    }

    // The list the system restores loads; a failed load stops the spinner and is shown
    @Test
    public void unusedCardsRestoredAndFailed() {
        signIn("0912345678", "123456");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, UnUsedCardFragment.newInstance()).commitNow();
        // recreate destroys the activity and builds a new one, so this list belongs to the
        // fragment the FragmentManager restored, not the one added above.
        FragmentActivity host = screen.recreate().get();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Stopping the backend makes the next refresh fail. Resetting the toasts means toast() can
        // only return the failure message.
        backend.stop();
        ShadowToast.reset();
        ((UnUsedCardFragment) host.getSupportFragmentManager().getFragments().get(0)).refreshAll();
        SwipeRefreshLayout swiper = host.findViewById(R.id.swiper);
        // The spinner must stop even though no data came back.
        waitFor(() -> !swiper.isRefreshing());
        assertNotNull(toast());
    }

    // Activation shows the PIN, also after the screen is recreated; SMS and USSD use the telco's codes.
    @Test
    public void activateCard() {
        login("0912345678", "123456");
        ActivityController<CardDetailActivity> controller = Robolectric.buildActivity(CardDetailActivity.class, card(CardDetailActivity.class, CODE_4)).setup();
        CardDetailActivity screen = controller.get();
        TextView pin = screen.findViewById(R.id.txt_pin);
        // The PIN appears once the activation reply arrives. The same call moves the code at index
        // 3 to status 1.
        waitFor(() -> pin.getText().toString().equals("800000031676"));
        assertEquals(1, backend.state.codes.get(3).status);
        // The first button composes an SMS with the telco's number and the serial. The second
        // dials a USSD string that wraps the serial.
        Intent sms = click(screen.findViewById(R.id.btn_active_1));
        assertEquals("999", sms.getStringExtra("address"));
        assertEquals("NAP 10000000004", sms.getStringExtra("sms_body"));
        Intent dial = click(screen.findViewById(R.id.btn_active_2));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*100*10000000004#", dial.getData().getSchemeSpecificPart());
        // waitFor(() -> true) lets queued main-thread work run. The recreated screen must stay
        // open and still show the PIN.
        CardDetailActivity again = controller.recreate().get();
        waitFor(() -> true);
        assertFalse(again.isFinishing());
        assertEquals("800000031676", ((TextView) again.findViewById(R.id.txt_pin)).getText().toString());
    }

    // A code that is not the user's is refused with the server's message.
    @Test
    public void activateOthersCardRefused() {
        login("0912345678", "123456");
        // Code id 6 belongs to another user. The screen finishes itself, and the backend leaves
        // index 5 at status 5.
        Activity screen = open(CardDetailActivity.class, card(CardDetailActivity.class, "{\"id\":6,\"serial\":\"10000000006\",\"telco\":2,\"status\":5}"));
        waitFor(screen::isFinishing);
        assertEquals("Thẻ không hợp lệ hoặc đã được sử dụng", toast());
        assertEquals(5, backend.state.codes.get(5).status);
    }

    // Send a card to a phone -> gift created, SMS app, RESULT_OK; an empty phone is refused.
    @Test
    public void sendCard() {
        signIn("0912345678", "123456");
        Activity screen = open(SendDataPickerActivity.class, card(SendDataPickerActivity.class, CODE_4));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("10000000004"));
        // With the phone field empty, nothing is started, so click returns null and the code keeps
        // status 5.
        assertNull(click(screen.findViewById(R.id.btn_send)));
        assertEquals(5, backend.state.codes.get(3).status);
        assertEquals(str(R.string.so_dien_thoai_khong_dung), toast());
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("0987654321");
        tap(screen.findViewById(R.id.btn_send));
        // The SMS intent is started only after the gift exists. By then the code at index 3 has
        // status 2, and its gift_code ends the message text.
        Intent sms = waitForStarted();
        assertEquals("smsto:0987654321", sms.getDataString());
        assertEquals(2, backend.state.codes.get(3).status);
        assertTrue(sms.getStringExtra("sms_body").endsWith("Ma nhan qua: " + backend.state.codes.get(3).gift_code));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
