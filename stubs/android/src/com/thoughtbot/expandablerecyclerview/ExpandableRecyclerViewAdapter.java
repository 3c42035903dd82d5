// Stand-in for com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter (thoughtbot expandable-recycler-view, not served by Maven Central).
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Lists each group as a header row followed, while the group is expanded, by one row per item.
 * All groups start collapsed; a click on a header toggles its group.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String EXPAND_STATE_KEY = "expandable_recyclerview_adapter_expand_state";
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ExpandableGroup> groups;
    private boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + childRows(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(parent, viewType);
        }
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> toggleGroup(holder));
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        ExpandableGroup group = groups.get(location[0]);
        if (location[1] >= 0) {
            onBindChildViewHolder((CVH) holder, position, group, location[1]);
            return;
        }
        GVH groupHolder = (GVH) holder;
        onBindGroupViewHolder(groupHolder, position, group);
        if (expanded[location[0]]) {
            groupHolder.expand();
        } else {
            groupHolder.collapse();
        }
    }

    /** Whether the group that the row at flatPos belongs to is expanded. */
    public boolean isGroupExpanded(int flatPos) {
        return expanded[locate(flatPos)[0]];
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPAND_STATE_KEY, expanded.clone());
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] state = savedInstanceState.getBooleanArray(EXPAND_STATE_KEY);
        // A saved array of another length than the group count is ignored in this stub, which
        // keeps the present state. The library adopts the saved array whenever its key is present.
        if (state != null && state.length == groups.size()) {
            expanded = state.clone();
            notifyDataSetChanged();
        }
    }

    private void toggleGroup(GVH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int group = locate(position)[0];
        int children = groups.get(group).getItems().size();
        expanded[group] = !expanded[group];
        if (expanded[group]) {
            holder.expand();
            // Only the child rows are notified, so the header row is not rebound on a toggle. The
            // library also notifies a change of the header row.
            notifyItemRangeInserted(position + 1, children);
        } else {
            holder.collapse();
            notifyItemRangeRemoved(position + 1, children);
        }
    }

    private int childRows(int group) {
        return expanded[group] ? groups.get(group).getItems().size() : 0;
    }

    /** {group index, child index}; the child index is -1 for the group's header row. */
    private int[] locate(int flatPos) {
        int rest = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (rest <= childRows(i)) {
                return new int[]{i, rest - 1};
            }
            rest -= 1 + childRows(i);
        }
        throw new IndexOutOfBoundsException("No row at " + flatPos);
    }
}
