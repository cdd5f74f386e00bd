/*
 * Account history list with pull to refresh and endless scrolling. refreshAll clears the list and
 * starts again from offset 0. The recycler view's load-more callback calls loadData again at the
 * current offset. Both paths share skip and canLoadMore, and the request listener updates them.
 */
package com.pelnevo.zulu.ui.userAccountLog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaychang.srv.OnLoadMoreListener;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseActivity;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.UserAccountLog;
import com.pelnevo.zulu.ui.userAccountLog.cell.UserAccountLogCell;

import java.util.List;

/**
 * Paged account history, like UsedCardFragment: skip is the number of rows shown, canLoadMore
 * blocks overlapping requests and requests after the last page.
 */
public class UserAccountLogActivity extends BaseActivity {
    private SwipeRefreshLayout swiper;
    private SimpleRecyclerView recyclerview;
    private UserDataSource mUser;
    private int skip = 0;
    private boolean canLoadMore = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_log);
        toolbar();
        setTitle(R.string.lich_su_tai_khoan);
        mUser = new UserRepository();
        swiper = findViewById(R.id.swiper);
        recyclerview = findViewById(R.id.recyclerview);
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
                // Returning false while a request runs, or after an empty page or a failure, stops
                // the view from calling onLoadMore.
                return canLoadMore;
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        refreshAll();
    }

    private void refreshAll() {
        skip = 0;
        // The cells are cleared before loading, so skip 0 matches the empty list.
        recyclerview.removeAllCells();
        loadData();
    }

    private void loadData() {
        // Starting again from offset 0 re-opens loading, even after an empty page or a failure had
        // stopped it.
        if (skip == 0) {
            canLoadMore = true;
        }
        if (!canLoadMore) return;
        mUser.getAccountLogs(skip, new APIResponseListener<List<UserAccountLog>>() {
            @Override
            public void onStart() {
                // Set when the request starts, so scrolling cannot start a second request for the
                // same offset.
                canLoadMore = false;
            }

            @Override
            public void onSuccessful(@NonNull List<UserAccountLog> data) {
                // If the screen is closing, the reply is dropped without touching the views.
                if (isFinishing()) return;
                swiper.setRefreshing(false);
                // An empty page leaves canLoadMore false, which ends paging until the next
                // refresh.
                if (data.size() == 0) return;
                for (UserAccountLog log : data) {
                    recyclerview.addCell(new UserAccountLogCell(log));
                }
                canLoadMore = true;
                // The next offset is the number of rows now shown; for example, after pages of 20
                // and 20 rows, skip is 40.
                skip = recyclerview.getItemCount();
            }

            @Override
            public void onFail(int errorCode, String message) {
                // canLoadMore stays false after a failure, so only a pull to refresh loads again.
                swiper.setRefreshing(false);
                ToastUtil.show(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUser.destroy();
    }
}
