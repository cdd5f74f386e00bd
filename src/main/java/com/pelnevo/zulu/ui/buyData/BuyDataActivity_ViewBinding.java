/*
 * Binds the content container of BuyDataActivity to its field, and clears that field again on
 * unbind. Binding looks the view up by id in the given root, and fails if no view there matches
 * the id and type.
 */
package com.pelnevo.zulu.ui.buyData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnevo.zulu.R;

public class BuyDataActivity_ViewBinding implements Unbinder {
    private BuyDataActivity target;

    @UiThread
    public BuyDataActivity_ViewBinding(BuyDataActivity target) {
        // With no root given, the search runs over the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyDataActivity_ViewBinding(BuyDataActivity target, View source) {
        this.target = target;

        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyDataActivity target = this.target;
        // The target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
    }
}
