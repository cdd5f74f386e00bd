// Stand-in for SimpleRecyclerView's com.jaychang.srv.SimpleViewHolder: a plain RecyclerView holder.
package com.jaychang.srv;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
