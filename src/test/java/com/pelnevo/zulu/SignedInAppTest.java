package com.pelnevo.zulu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for screens of a signed-in user: clicks, list rows, dialogs. */
public abstract class SignedInAppTest extends AppTest {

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
