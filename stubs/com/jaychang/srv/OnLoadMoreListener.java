// Stand-in for SimpleRecyclerView's com.jaychang.srv.OnLoadMoreListener: asked near the end of the list.
package com.jaychang.srv;

public interface OnLoadMoreListener {
    boolean shouldLoadMore();

    void onLoadMore();
}
