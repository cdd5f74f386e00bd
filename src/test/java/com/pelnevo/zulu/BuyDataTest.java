/*
 * Robolectric tests of buying and gifting data packages, the card list by telco, the product
 * detail pager, the send data form, and screens rebuilt after recreation. Helpers drive material
 * dialogs by clicking rows of their list or the accept button, then idle the looper. settle also
 * advances delayed tasks by one second per round. Tests change or read the backend's state
 * directly, both to set up cases and to check effects, such as removing a telco's packages or
 * counting codes by status.
 */
package com.pelnevo.zulu;

import static com.pelnevo.zulu.HomeTest.click;
import static com.pelnevo.zulu.HomeTest.home;
import static com.pelnevo.zulu.HomeTest.page;
import static com.pelnevo.zulu.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnevo.zulu.ui.buyData.BuyDataActivity;
import com.pelnevo.zulu.ui.buyData.BuyDataActivity2;
import com.pelnevo.zulu.ui.buyData.BuyDataFragment;
import com.pelnevo.zulu.ui.buySim.BuySimActivity;
import com.pelnevo.zulu.ui.cardDetail.CardDetailActivity2;
import com.pelnevo.zulu.ui.productDetail.ProductDetailActivity;
import com.pelnevo.zulu.ui.productDetail.ProductHistoryActivity;
import com.pelnevo.zulu.ui.productDetail.UsedCardFragment;
import com.pelnevo.zulu.ui.receiveData.ReceiveDataActivity;
import com.pelnevo.zulu.ui.sendData.SendDataActivity;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BuyDataTest extends AppTest {

    /** Runs the main looper, its delayed tasks too, until the condition holds. */
    static void settle(Callable<Boolean> condition) {
        // Each round moves the looper clock forward one second so postDelayed work runs. waitFor
        // then idles, checks the condition and sleeps between rounds, up to its ten second limit.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.call();
        });
    }

    /** Clicks a row of the shown material dialog's list. */
    static MaterialDialog pick(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // A row's holder exists only once the dialog's list has been laid out, so the click waits
        // for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Idling once lets the selection callback and the dialog's dismissal run before the caller
        // checks anything.
        waitFor(() -> true);
        return dialog;
    }

    static Dialog accept() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Works on whichever dialog was shown last, so calls must follow the order in which
        // dialogs appear.
        dialog.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> true);
        return dialog;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int at = i;
            // at copies i because the lambda needs an effectively final variable. Each position is
            // awaited, since holders exist only for laid-out rows. Newlines inside a row become
            // spaces, so each row is one line of the result.
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            out.append(texts(list.findViewHolderForAdapterPosition(i).itemView).replace('\n', ' ').trim()).append('\n');
        }
        return out.toString();
    }

    // Cards of each telco, the telco dropdown, a row's button opens BuyDataActivity2
    @Test
    public void cardsByTelco() {
        home("0912345678", "123456");
        CardDetailActivity2 cards = open(CardDetailActivity2.class, intent(CardDetailActivity2.class));
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // The default telco has two cards. Each row reads as index, name, a figure and the button
        // text.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Viettel", text(cards.getWindow().getDecorView(), R.id.btn_dropdown));
        assertEquals("1 Viettel 1GB - 7 ngày 3.00 Mua data\n2 Viettel 3GB - 30 ngày 1.00 Mua data\n", rows(list));
        click(cards.getWindow().getDecorView(), R.id.btn_dropdown);
        // pick returns the dialog, so its item list can be checked after the third telco is
        // chosen. The card list then reloads to that telco's single card.
        assertEquals(Arrays.asList("Viettel", "Vinaphone", "Mobifone"), pick(2).getItems());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Mobifone", text(cards.getWindow().getDecorView(), R.id.btn_dropdown));
        assertEquals("1 Mobifone 2GB - 15 ngày 1.00 Mua data\n", rows(list));
        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.btn_view_detail);
        assertEquals(BuyDataActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    static View buyPage(BuyDataActivity2 activity) {
        // The page fragment may not be attached right away, so the helper waits until one exists
        // before looking it up.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        View page = page(activity, BuyDataFragment.class);
        // The buy button is used as the ready signal. telcoWithoutPackages shows it stays disabled
        // when the chosen telco has no packages.
        settle(() -> page.findViewById(R.id.btn_nap_data).isEnabled());
        return page;
    }

    // Telco and package dropdowns from the server, buy -> confirm -> payment page; history
    @Test
    public void buyData() {
        home("0912345678", "123456");
        View page = buyPage(open(BuyDataActivity2.class, intent(BuyDataActivity2.class)));
        assertEquals("Viettel", text(page, R.id.btn_dropdown));
        assertEquals("1GB - 7 ngày", text(page, R.id.btn_dropdown_value));
        click(page, R.id.btn_dropdown);
        pick(2);
        // Picking a telco reloads its packages. The value dropdown switching to that telco's first
        // package marks the reload as done.
        settle(() -> text(page, R.id.btn_dropdown_value).equals("2GB - 15 ngày"));
        assertEquals("Mobifone", text(page, R.id.btn_dropdown));
        click(page, R.id.btn_dropdown_value);
        assertEquals(Arrays.asList("2GB - 15 ngày", "4GB - 30 ngày"), pick(1).getItems());
        assertEquals("4GB - 30 ngày", text(page, R.id.btn_dropdown_value));
        click(page, R.id.btn_nap_data);
        // accept clicks the confirm dialog and returns it, so its text can be checked for the
        // telco, package and price. Accepting then starts the payment page with the user and
        // product ids in the URL.
        assertTrue(texts(accept().getWindow().getDecorView()).contains("Mobifone 4GB - 30 ngày (60,000 VND)"));
        Intent web = nextStarted();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.example/payment/buy?user_id=1&product_id=6", web.getStringExtra(WebContentActivity.ARG_URL));
        click(page, R.id.btn_see_history);
        assertEquals(ProductHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Gift -> confirm -> phone -> Code/CreateGift -> SMS app; an empty phone shows an error
    @Test
    public void giftPackage() {
        home("0912345678", "123456");
        View page = buyPage(open(BuyDataActivity2.class, intent(BuyDataActivity2.class)));
        click(page, R.id.btn_gui_tang);
        assertTrue(texts(accept().getWindow().getDecorView()).contains("Viettel 1GB - 7 ngày (10,000 VND)"));
        // This accept confirms the phone dialog while its field is still empty, which must bring
        // up the invalid-phone toast instead of the SMS app.
        accept();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.so_dien_thoai_khong_dung), toast());
        assertEquals(1, backend.state.codes.stream().filter(c -> c.status == 2).count());
        click(page, R.id.btn_gui_tang);
        accept();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_phone)).setText(" 0987654321 ");
        // The number was entered with spaces around it, so it must reach the smsto URI trimmed.
        accept();
        Intent sms = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("smsto:0987654321", sms.getDataString());
        // The gift code is read from the backend's first code, which must now have status 2. The
        // same code must appear in the SMS body.
        String gift = backend.state.codes.get(0).gift_code;
        assertEquals(2, backend.state.codes.get(0).status);
        assertEquals("Ban duoc tang goi data Viettel 1GB - 7 ngày. Ma nhan qua: " + gift, sms.getStringExtra("sms_body"));
    }

    // A telco with no packages disables the package dropdown, buy and gift
    @Test
    public void telcoWithoutPackages() {
        home("0912345678", "123456");
        // Removing telco 2's packages on the backend before the screen opens makes the second
        // dropdown entry a telco with nothing to sell.
        backend.state.packages.removeIf(p -> p.telco == 2);
        BuyDataActivity host = open(BuyDataActivity.class, intent(BuyDataActivity.class));
        View page = page(host, BuyDataFragment.class);
        settle(() -> page.findViewById(R.id.btn_nap_data).isEnabled());
        click(page, R.id.btn_dropdown);
        pick(1);
        // Waiting for the no-package label in the value dropdown marks the reload as done. After
        // it, the package, buy and gift buttons must all be disabled.
        settle(() -> text(page, R.id.btn_dropdown_value).equals(host.getString(R.string.khong_co_goi_nao)));
        for (int id : new int[]{R.id.btn_dropdown_value, R.id.btn_nap_data, R.id.btn_gui_tang}) assertFalse(page.findViewById(id).isEnabled());
        click(page, R.id.btn_dropdown);
        // Picking the first telco again must restore its packages and re-enable the controls.
        pick(0);
        settle(() -> page.findViewById(R.id.btn_gui_tang).isEnabled());
        assertEquals("1GB - 7 ngày", text(page, R.id.btn_dropdown_value));
        assertTrue(page.findViewById(R.id.btn_dropdown_value).isEnabled());
    }

    // The two pages of ProductDetailActivity and its tab buttons; refreshAll reloads the used cards
    @Test
    public void productDetailPages() {
        home("0912345678", "123456");
        ProductDetailActivity detail = open(ProductDetailActivity.class, intent(ProductDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        settle(() -> text(page(detail, BuyDataFragment.class), R.id.btn_dropdown_value).equals("1GB - 7 ngày"));
        RecyclerView used = page(detail, UsedCardFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> used.getAdapter().getItemCount() == 10);
        android.support.v4.view.ViewPager pager = detail.findViewById(R.id.viewPager);
        click(root, R.id.btn_tab_2);
        assertEquals(1, pager.getCurrentItem());
        click(root, R.id.btn_tab_1);
        assertEquals(0, pager.getCurrentItem());
        // Changing the first code's status and time on the backend, then calling refreshAll, must
        // reload the used-card list. Its first row should then show that code's card number.
        backend.state.codes.get(0).status = 1;
        backend.state.codes.get(0).time = System.currentTimeMillis();
        detail.refreshAll();
        waitFor(() -> used.getAdapter().getItemCount() == 10 && used.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(used.findViewHolderForAdapterPosition(0).itemView).contains("10000000001"));
    }

    // The send data form opens and its dropdown sets the amount
    @Test
    public void sendDataForm() {
        // No sign-in is needed for this form. Picking index 3 sets the fourth amount, and the
        // dialog must close after the choice.
        SendDataActivity form = open(SendDataActivity.class, intent(SendDataActivity.class));
        View root = form.getWindow().getDecorView();
        assertEquals("10Mb", text(root, R.id.btn_dropdown));
        click(root, R.id.btn_dropdown);
        MaterialDialog dialog = pick(3);
        assertEquals(form.getString(R.string.chon_dung_luong), dialog.getTitleView().getText().toString());
        assertEquals("1Gb", text(root, R.id.btn_dropdown));
        assertFalse(dialog.isShowing());
    }

    // After a recreation (rotation): one form in the frame, whose back button still works
    @Test
    public void recreatedScreensKeepOneForm() {
        home("0912345678", "123456");
        Class<?>[] types = {BuyDataActivity.class, BuyDataActivity2.class, SendDataActivity.class, ReceiveDataActivity.class, BuySimActivity.class};
        // Holds the back control id for each screen, in the same order as types.
        int[] backs = {R.id.btn_back, R.id.btn_back, R.id.btn_cancel, R.id.btn_cancel, R.id.btn_accept_2};
        for (int i = 0; i < types.length; i++) {
            // setup runs the lifecycle up to visible. recreate then destroys and rebuilds the
            // activity the way a rotation does, restoring its saved fragments.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(types[i].asSubclass(Activity.class), intent(types[i])).setup();
            controller.recreate();
            waitFor(() -> true);
            FragmentActivity screen = (FragmentActivity) controller.get();
            // Exactly one fragment may sit in content_container. A screen that added its form
            // again on recreation would leave two there.
            assertEquals(types[i].getSimpleName(), 1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content_container).count());
            click(screen.getWindow().getDecorView(), backs[i]);
            assertTrue(screen.isFinishing());
        }
    }

    // After a recreation: the restored buy page's gift phone dialog, telco dropdown and back button do not crash
    @Test
    public void recreatedBuyPage() {
        home("0912345678", "123456");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Hosts the fragment in a plain FragmentActivity and passes an empty callback to
        // newInstance. This way only the fragment's own saved state carries it through recreation.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, BuyDataFragment.newInstance(() -> { })).commitNow();
        View page = page(controller.get(), BuyDataFragment.class);
        settle(() -> page.findViewById(R.id.btn_gui_tang).isEnabled());
        click(page, R.id.btn_gui_tang);
        accept();
        controller.recreate();
        waitFor(() -> true);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_phone)).setText("0987654321");
        // The gift phone dialog shown before recreation is restored, and accepting it with a valid
        // phone must close it.
        assertFalse(accept().isShowing());
        Dialog last = ShadowDialog.getLatestDialog();
        click(page(controller.get(), BuyDataFragment.class), R.id.btn_dropdown);
        // Clicking the telco dropdown on the restored page must not show any new dialog, so the
        // latest dialog stays the same.
        assertEquals(last, ShadowDialog.getLatestDialog());
        // After the restored gift flow, exactly one backend code may have status 2.
        assertEquals(1, backend.state.codes.stream().filter(c -> c.status == 2).count());
        // The page is looked up again because recreation replaced the fragment. Its back button
        // must finish the host.
        click(page(controller.get(), BuyDataFragment.class), R.id.btn_back);
        assertTrue(controller.get().isFinishing());
    }
}
