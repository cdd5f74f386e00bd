/*
 * Shows a paged notification list with pull-to-refresh. loadData asks the repository for the page
 * that starts at the current cell count, and canLoadMore gates both that call and the list's
 * load-more hook. The flag goes false when a request starts and comes back true only after a
 * non-empty page; after an empty page or a failure it stays false until a pull refresh clears the
 * list and resets it. Only the reply to the latest request is applied.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.notification.Notification;
import com.pelnevo.zulu.model.notification.NotificationDataSource;
import com.pelnevo.zulu.model.notification.NotificationRepository;
import com.pelnevo.zulu.ui.home.cell.NotificationCell;

import java.util.List;

public class HomeNotificationFragment extends BaseFragment implements HomePagerFragment {
    @BindView(R.id.recycler_view)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private boolean canLoadMore = true;
    private NotificationDataSource mNotify;
    /**
     * The last request made; a reply to an older one, or after the view is gone, is dropped.
     */
    private APIResponseListener<List<Notification>> request;

    public static HomeNotificationFragment newInstance() {
        return new HomeNotificationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new repository is created each time the view is created, and the new list pages
        // from its start.
        mNotify = new NotificationRepository();
        canLoadMore = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cells first makes the next request start at offset 0, and resetting
                // the flag lets that request go out even while an older one is pending; the older
                // reply is then dropped by the request check.
                recyclerView.removeAllCells();
                canLoadMore = true;
                loadData();
            }
        });

        recyclerView.setAutoLoadMoreThreshold(0);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public boolean shouldLoadMore() {
                return canLoadMore;
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        loadData();
    }

    @Override
    public void loadData() {
        if (!canLoadMore) {
            return;
        }
        // The offset is the number of cells already shown; after pages of 10 and 10 cells, the
        // next request starts at 20.
        mNotify.getNotificationList(recyclerView.getItemCount(), request = new APIResponseListener<List<Notification>>() {
            @Override
            public void onStart() {
                // Blocks overlapping loads from scrolling while this request is in flight.
                canLoadMore = false;
            }

            @Override
            public void onSuccessful(@NonNull List<Notification> response) {
                if (request != this) return;
                // An empty page ends paging until the next pull refresh.
                canLoadMore = response.size() > 0;
                swipeRefreshLayout.setRefreshing(false);
                for (Notification notification : response) {
                    recyclerView.addCell(new NotificationCell(notification));
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (request != this) return;
                canLoadMore = false;
                swipeRefreshLayout.setRefreshing(false);
                LogUtil.e(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling request makes any pending reply fail the identity check, so it never touches
        // unbound views.
        request = null;
        unbinder.unbind();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void loadFirstData() {
    }
}
