/*
 * Shows FAQ entries as expandable groups, with the question in the group row and a single child
 * row carrying the answer. Both binders read the same `data` list by group position and skip
 * holders of the wrong kind. Group rows show a divider above every question except the first.
 */
package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rentavel.hunterwallet.databinding.ItemFaqChildBinding
import com.rentavel.hunterwallet.databinding.ItemFaqGroupBinding
import com.rentavel.hunterwallet.flux.data.FaqQuestion

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class FAQAdapter(var context: Context, var data: List<FaqQuestion>) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    override fun getGroupCount(): Int = data.size

    override fun getChildCount(groupPosition: Int): Int = 1

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqGroupBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqChildBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ChildViewHolder(binding)
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        val groupVh = holder as? GroupViewHolder ?: return
        groupVh.binding.tvGroupTitle.setText(model.question)
        // The first question hides its divider but keeps its space. The else branch is needed
        // because holders are recycled: a holder bound at position 0 would otherwise keep the
        // divider hidden when reused further down.
        if (groupPosition == 0) {
            groupVh.binding.vGroupDivider.visibility = View.INVISIBLE
        } else {
            groupVh.binding.vGroupDivider.visibility = View.VISIBLE
        }
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        val childVh = holder as? ChildViewHolder ?: return
        childVh.binding.tvChildContent.setText(model.answer)
    }

    /**
     * Expand and collapse changes are left to the library, with nothing extra done here.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }

    private class ChildViewHolder(val binding: ItemFaqChildBinding) : ViewHolder(binding.root)

    private class GroupViewHolder(val binding: ItemFaqGroupBinding) : ViewHolder(binding.root)
}
