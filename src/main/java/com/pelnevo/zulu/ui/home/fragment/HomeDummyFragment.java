/*
 * Provides a placeholder page that implements HomePagerFragment: it inflates a fixed layout and
 * leaves the pager hooks without any work.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;

public class HomeDummyFragment extends BaseFragment implements HomePagerFragment {
    public static HomeDummyFragment newInstance() {
        return new HomeDummyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_dummy, container, false);
        return view;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * There is no data to load, so both hooks are empty.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadFirstData() {

    }
}
