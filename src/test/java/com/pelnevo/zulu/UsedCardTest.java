/*
 * Tests the used-card page of ProductHistoryActivity: the list, paging through load-more, refresh,
 * recreation and a failed request. Every run is checked against the backend's user/getusedcode,
 * which returns at most 10 used cards per request, newest first, starting at skip. used and toEnd
 * are the shared steps for opening the page and triggering the next page.
 */
package com.pelnevo.zulu;

import static com.pelnevo.zulu.BuyDataTest.intent;
import static com.pelnevo.zulu.HomeTest.click;
import static com.pelnevo.zulu.HomeTest.home;
import static com.pelnevo.zulu.HomeTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.ui.productDetail.ProductHistoryActivity;
import com.pelnevo.zulu.ui.productDetail.UsedCardFragment;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UsedCardTest extends AppTest {

    static RecyclerView used(ProductHistoryActivity history) {
        // The page fragments are added after the activity opens, so the lookup waits until the
        // fragment manager holds any.
        waitFor(() -> !history.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView list = page(history, UsedCardFragment.class).findViewById(R.id.recyclerview);
        // 10 is one full server page, since page() cuts at skip + 10, so reaching it means the
        // first request has landed.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        return list;
    }

    static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row is what asks for the next page; the empty wait lets that
        // request start.
        waitFor(() -> true);
    }

    // Used cards, newest first, second page at the end, a row opens its card page
    @Test
    public void usedCards() {
        home("0912345678", "123456");
        RecyclerView list = used(open(ProductHistoryActivity.class, intent(ProductHistoryActivity.class)));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // 4096 is shown with grouping as 4,096Mb, followed by the serial of the newest used card;
        // the row's texts are the failure message.
        assertTrue(texts(first), texts(first).startsWith("4,096Mb\n 10000000018\n"));
        assertEquals(10, list.getAdapter().getItemCount());
        click(first, R.id.btn_view_detail);
        Intent web = nextStarted();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.cards.example/payment/viewCode?user_id=1&code_id=18&serial=10000000018", web.getStringExtra(WebContentActivity.ARG_URL));
        toEnd(list);
        // The seed holds 12 used cards for this user: 10 on the first page plus 2 from the request
        // with skip 10.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    // No load-more while a page is on its way; an empty page ends the list until a refresh
    @Test
    public void pagingFlags() throws Exception {
        home("0912345678", "123456");
        ProductHistoryActivity history = open(ProductHistoryActivity.class, intent(ProductHistoryActivity.class));
        RecyclerView list = used(history);
        Field field = SimpleRecyclerView.class.getDeclaredField("onLoadMoreListener");
        field.setAccessible(true);
        OnLoadMoreListener more = (OnLoadMoreListener) field.get(list);
        assertTrue(more.shouldLoadMore());
        // handle answers inside synchronized on the same BackendServer, so holding its lock here
        // stalls the second page; while it is stalled shouldLoadMore is false and the list stays
        // at 10.
        synchronized (backend) {
            toEnd(list);
            assertFalse(more.shouldLoadMore());
            assertEquals(10, list.getAdapter().getItemCount());
        }
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(more.shouldLoadMore());
        SwipeRefreshLayout swiper = page(history, UsedCardFragment.class).findViewById(R.id.swiper);
        swiper.setRefreshing(true);
        // The third request skips 12 of 12 and gets an empty page, which must both clear the
        // spinner set above and end paging.
        toEnd(list);
        waitFor(() -> !swiper.isRefreshing());
        assertFalse(more.shouldLoadMore());
        // The test expects this code to belong to the signed-in user and not be used yet, so the
        // reload counts 13.
        backend.state.codes.get(0).status = 1;
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull would.
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(swiper)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        toEnd(list);
        // The refresh re-enables paging: 10 from the first page plus 3 from the second.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    // A recreated screen keeps the one list the system restores, and that list loads
    @Test
    public void recreatedHistory() {
        home("0912345678", "123456");
        ActivityController<ProductHistoryActivity> screen = Robolectric.buildActivity(ProductHistoryActivity.class, intent(ProductHistoryActivity.class)).setup();
        used(screen.get());
        ProductHistoryActivity again = screen.recreate().get();
        RecyclerView list = used(again);
        // Only the fragment the system restored remains; an extra copy added on recreation would
        // make this 2.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    // A failed page is shown, stops the spinner and can be asked for again
    @Test
    public void failedPage() throws Exception {
        home("0912345678", "123456");
        ProductHistoryActivity history = open(ProductHistoryActivity.class, intent(ProductHistoryActivity.class));
        RecyclerView list = used(history);
        OnLoadMoreListener more = SignedInAppTest.loadMore((SimpleRecyclerView) list);
        backend.stop();
        // Earlier toasts are cleared so the wait below only sees the one raised by the failed
        // request.
        ShadowToast.reset();
        toEnd(list);
        waitFor(() -> toast() != null);
        // A failed page leaves load-more on, so the same page can be asked for again.
        assertTrue(more.shouldLoadMore());
        SwipeRefreshLayout swiper = page(history, UsedCardFragment.class).findViewById(R.id.swiper);
        // refreshAll runs against the stopped server too, and the spinner must still be turned
        // off.
        swiper.setRefreshing(true);
        ((UsedCardFragment) history.getSupportFragmentManager().getFragments().get(0)).refreshAll();
        waitFor(() -> !swiper.isRefreshing());
    }
}
