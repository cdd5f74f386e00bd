/*
 * Shows the user's used data items in a pull-to-refresh list that loads further pages as it is
 * scrolled. skip holds the offset of the next page and canLoadMore gates paging. refreshAll resets
 * skip and clears the list; loadData asks for the page at skip, appends one UsedCardCell per item
 * and moves skip to the new item count. Pull, resume and load-more all end in loadData, and stale
 * replies are dropped by comparing the requested offset with the list's length. The back button
 * hands control to the host activity.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.DataItem;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.productDetail.cell.UsedCardCell;
import com.pelnevo.zulu.ui.webcontent.WebContentActivity;

import java.util.List;
import java.util.Locale;

public class UsedCardFragment extends BaseFragment implements UsedCardCell.ItemClickListener {
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.recyclerview)
    SimpleRecyclerView recyclerview;
    @BindView(R.id.anchor)
    View anchor;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    private Unbinder unbind;
    private UserDataSource mUser;
    /**
     * Offset of the next page to request; it equals the list's item count after each successful
     * load, and 0 right after refreshAll.
     */
    private int skip = 0;
    /**
     * Is false while a request is pending or after an empty page; loadData sets it back to true
     * whenever skip is 0.
     */
    private boolean canLoadMore = true;

    /**
     * Create instances through this factory. A fragment the system recreates gets mUser in
     * onCreateView.
     */
    public static UsedCardFragment newInstance() {

        UsedCardFragment fragment = new UsedCardFragment();
        fragment.mUser = new UserRepository();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_card, container, false);
        unbind = ButterKnife.bind(this, view);
        if (mUser == null)
            mUser = new UserRepository();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
        recyclerview.setAutoLoadMoreThreshold(0);
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public boolean shouldLoadMore() {
                // Paging stops while canLoadMore is false, which covers both a pending request and
                // a list that has run out.
                return canLoadMore;
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAll();
    }

    public void refreshAll() {
        // Resetting skip to 0 also makes loadData re-enable paging, so a refresh works even after
        // the list ran out.
        skip = 0;
        recyclerview.removeAllCells();
        loadData();
    }

    private void loadData() {
        if (skip == 0) {
            canLoadMore = true;
        }

        if (!canLoadMore) return;
        // The offset this page was asked from. A reply that no longer starts at the list's end
        // (a refresh sent meanwhile) is dropped, so the same page is not appended twice.
        final int from = skip;
        mUser.getUsedCode(skip, new APIResponseListener<List<DataItem>>() {
            @Override
            public void onStart() {
                // Clearing canLoadMore makes shouldLoadMore return false, so no further page is
                // requested until a reply sets the flag again.
                canLoadMore = false;
            }

            @Override
            public void onSuccessful(@NonNull List<DataItem> data) {
                if (!isAdded()) return;
                // The spinner is stopped before the stale check, so a dropped reply still ends a
                // pull-to-refresh.
                swiper.setRefreshing(false);
                // For example, two quick refreshes both send from = 0; the first reply adds ten
                // items, so the second sees a count of 10 rather than 0 and is dropped.
                if (from != recyclerview.getItemCount()) return;
                // An empty page marks the end of the list, and canLoadMore stays false until
                // refreshAll resets paging.
                if (data.size() == 0) {
                    canLoadMore = false;
                    return;
                }
                // Positions continue from the current count, so on a first page of 10 items the
                // cells get positions 0 to 9 and skip becomes 10, the offset of the next request.
                int position = recyclerview.getItemCount();
                for (DataItem dataItem : data) {
                    UsedCardCell.ViewModel viewModel = new UsedCardCell.ViewModel();
                    viewModel.setDataItem(dataItem);
                    viewModel.setPosition(position);
                    recyclerview.addCell(new UsedCardCell(viewModel, UsedCardFragment.this, position));
                    position++;
                }
                canLoadMore = true;
                skip = recyclerview.getItemCount();
            }

            @Override
            public void onFail(int statusCode, String message) {
                // As in onSuccessful, nothing touches the views after the fragment is detached.
                if (!isAdded()) return;
                swiper.setRefreshing(false);
                // A failed page can be asked for again.
                canLoadMore = true;
                ToastUtil.show(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
        if (mUser != null)
            mUser.destroy();
    }

    private String getCarrierName(int carrierId) {
        for (Telco telco : SharedPreferencesHelper.getInstance().getTelcoList()) {
            if (carrierId == telco.getId()) {
                return telco.getTelco();
            }
        }

        return "UNDEFINED";
    }

    @Override
    public void onViewDetailBtnClicked(DataItem dataItem) {
        // Any exception while reading the user, building the URL or starting the screen is only
        // printed, so the tap then does nothing visible.
        try {
            // user đang đăng nhập trên máy
            UserRepository repo = new UserRepository();
            User user = repo.getUserFromDevice();

            //goi url
            startActivity(new Intent(getContext(), WebContentActivity.class)
                    .putExtra("ARG_TITLE", getString(R.string.thong_tin_the))
                    .putExtra("ARG_URL", "https://api.cards.example/" + String.format(Locale.UK, "payment/viewCode?user_id=%d&code_id=%d&serial=%s", user.getId(), dataItem.getId(), dataItem.getSerial())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
