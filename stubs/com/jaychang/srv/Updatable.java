// Stand-in for SimpleRecyclerView's com.jaychang.srv.Updatable: a cell that can compare itself with a new item.
package com.jaychang.srv;

public interface Updatable<T> {
    boolean areContentsTheSame(T newItem);

    Object getChangePayload(T newItem);
}
