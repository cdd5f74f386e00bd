/*
 * Declares a contract to load initial content and supply an Android Context.
 */
package com.pelnevo.zulu.base;

import android.content.Context;

public interface BaseView {
    void loadInitialContent();
    Context getContext();
}
