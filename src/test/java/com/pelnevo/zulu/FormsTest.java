/*
 * Covers the two contact forms, SIM ordering and merchant registration, which share the same
 * phone, name and address fields and the same submit button. fill() enters a phone plus a fixed
 * name and address and submits. submitted() waits for the success dialog, confirms it, and checks
 * the first contact the backend stored. It returns that contact so each test can assert the form's
 * type.
 */
package com.pelnevo.zulu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.ui.buySim.BuySimActivity;
import com.pelnevo.zulu.ui.merchantRegister.MerchantRegisterActivity;

import backend.BackendServer;

import org.junit.Test;

public class FormsTest extends SignedInAppTest {

    private void fill(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Nguyễn Văn A");
        ((EditText) screen.findViewById(R.id.edt_address)).setText("12 Lê Lợi, Huế");
        // Submitting is part of fill, so each call is one complete attempt.
        tap(screen.findViewById(R.id.btn_accept_1));
    }

    private BackendServer.Contact submitted(Activity screen) {
        // The success dialog comes after the backend reply, so it is polled for instead of read at
        // once.
        waitFor(() -> dialog() != null && dialog().isShowing());
        MaterialDialog done = dialog();
        assertEquals(str(R.string.dang_ky_thanh_cong), done.getTitleView().getText().toString());
        tap(done.getActionButton(DialogAction.POSITIVE));
        assertTrue(screen.isFinishing());
        // Reads the first stored contact. This only holds if the earlier refused attempt stored
        // nothing. user_row_id 1 is the account signed in by the test.
        BackendServer.Contact c = backend.state.contacts.get(0);
        assertEquals(1, c.user_row_id);
        assertEquals("0912345678", c.mobile);
        assertEquals("Nguyễn Văn A", c.fullname);
        assertEquals("12 Lê Lợi, Huế", c.address);
        return c;
    }

    // Ordering a SIM sends contact type 1; a bad phone is refused before sending.
    @Test
    public void orderSim() {
        signIn("0912345678", "123456");
        Activity screen = open(BuySimActivity.class, null);
        fill(screen, "abc");
        // An invalid phone only produces a toast. No dialog appears, so the form was not sent.
        assertEquals(str(R.string.so_dien_thoai_khong_dung), toast());
        assertNull(dialog());
        fill(screen, "0912345678");
        assertEquals(1, submitted(screen).type);
    }

    // Merchant registration sends contact type 2 with the address.
    @Test
    public void registerMerchant() {
        signIn("0912345678", "123456");
        Activity screen = open(MerchantRegisterActivity.class, null);
        fill(screen, "0912345678");
        assertEquals(2, submitted(screen).type);
    }
}
