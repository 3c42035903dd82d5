// Stand-in for com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder (thoughtbot expandable-recycler-view, not served by Maven Central).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
