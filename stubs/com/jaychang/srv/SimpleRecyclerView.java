// Stand-in for SimpleRecyclerView's com.jaychang.srv.SimpleRecyclerView: a vertical RecyclerView of SimpleCells with auto load-more.
package com.jaychang.srv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleRecyclerView extends RecyclerView {
    private final List<SimpleCell> cells = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private int autoLoadMoreThreshold;
    private int loadMoreAskedAt = -1;

    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Ignores attrs and defStyle and always lays rows out with one vertical LinearLayoutManager,
    // unlike the library, which reads layout mode, grid span count, divider and empty-state
    // options from these XML attributes.
    public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(new Adapter<SimpleViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return cells.get(position).getLayoutRes();
            }

            @NonNull
            @Override
            public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                for (SimpleCell cell : cells) {
                    if (cell.getLayoutRes() == viewType) return cell.onCreateViewHolder(parent, view);
                }
                throw new IllegalStateException("no cell for layout " + viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
                // Always passes a null payload, so a cell that implements Updatable never gets the
                // partial-update payload that the library takes from getChangePayload and hands to
                // onBindViewHolder.
                cells.get(position).onBindViewHolder(holder, position, getContext(), null);
            }

            @Override
            public long getItemId(int position) {
                return cells.get(position).getItemId();
            }

            @Override
            public int getItemCount() {
                return cells.size();
            }
        });
    }

    public void addCell(@NonNull SimpleCell cell) {
        cells.add(cell);
        getAdapter().notifyItemInserted(cells.size() - 1);
    }

    public void removeAllCells() {
        removeAllCells(true);
    }

    public void removeAllCells(boolean animate) {
        int count = cells.size();
        cells.clear();
        loadMoreAskedAt = -1;
        if (animate) getAdapter().notifyItemRangeRemoved(0, count);
        else getAdapter().notifyDataSetChanged();
    }

    public int getItemCount() {
        return cells.size();
    }

    public void setAutoLoadMoreThreshold(int threshold) {
        autoLoadMoreThreshold = threshold;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkLoadMore();
    }

    // Asks once per list size, when the last visible row is within the threshold of the last row.
    private void checkLoadMore() {
        int count = cells.size();
        if (onLoadMoreListener == null || count == 0 || loadMoreAskedAt == count) return;
        int last = layoutManager.findLastVisibleItemPosition();
        if (last == NO_POSITION || last < count - 1 - autoLoadMoreThreshold) return;
        if (!onLoadMoreListener.shouldLoadMore()) return;
        loadMoreAskedAt = count;
        final OnLoadMoreListener listener = onLoadMoreListener;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore();
            }
        });
    }
}
