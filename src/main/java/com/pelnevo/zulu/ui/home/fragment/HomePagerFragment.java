/*
 * Contract each home pager page keeps: two load hooks and its Fragment.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.support.v4.app.Fragment;

public interface HomePagerFragment {
    void loadData();

    void loadFirstData();

    Fragment getFragment();
}
