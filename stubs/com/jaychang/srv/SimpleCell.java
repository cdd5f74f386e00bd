// Stand-in for SimpleRecyclerView's com.jaychang.srv.SimpleCell: one row holding its item, layout and holder.
package com.jaychang.srv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {
    private final T item;

    public SimpleCell(@NonNull T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    protected abstract int getLayoutRes();

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView);

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull Context context, Object payload);

    protected long getItemId() {
        return item.hashCode();
    }
}
