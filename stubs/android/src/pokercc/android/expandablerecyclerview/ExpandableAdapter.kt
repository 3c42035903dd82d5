// Stand-in for pokercc.android.expandablerecyclerview.ExpandableAdapter (io.github.pokercc:ExpandableRecyclerView, not served by Maven Central).
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists each group as a header row followed, while the group is expanded, by its child rows.
 * All groups start collapsed; a click on a header toggles its group.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = mutableSetOf<Int>()

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)

    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { 1 + childRows(it) }

    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == TYPE_CHILD) return onCreateChildViewHolder(parent, viewType)
        val holder = onCreateGroupViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { toggleGroup(holder) }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child < 0) {
            onBindGroupViewHolder(holder, group, group in expandedGroups, payloads)
        } else {
            onBindChildViewHolder(holder, group, child, payloads)
        }
    }

    private fun toggleGroup(holder: VH) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val group = locate(position).first
        val expand = expandedGroups.add(group)
        if (expand) {
            notifyItemRangeInserted(position + 1, getChildCount(group))
        } else {
            expandedGroups.remove(group)
            notifyItemRangeRemoved(position + 1, getChildCount(group))
        }
        onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, expand)
    }

    private fun childRows(group: Int): Int = if (group in expandedGroups) getChildCount(group) else 0

    /** (group, child) of a row; child is -1 for the group's header row. */
    private fun locate(position: Int): Pair<Int, Int> {
        var rest = position
        for (group in 0 until getGroupCount()) {
            if (rest <= childRows(group)) return group to rest - 1
            rest -= 1 + childRows(group)
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    private companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CHILD = 2
        const val ANIM_DURATION = 300L
    }
}
