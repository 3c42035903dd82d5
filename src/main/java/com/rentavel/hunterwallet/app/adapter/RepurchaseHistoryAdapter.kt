/*
 * Feeds an expandable list of repurchase orders in which every order is a group with exactly one
 * child. Both rows read the same model by group position. A group row shows the order id, the unit
 * price in USDT and a status label on a tinted background. The child row shows the repurchased
 * quantity, the USDT it yields, the queue position and a relative time from TimeUtil. The library
 * calls the create methods to inflate view-binding holders and the bind methods to fill them, and
 * changes to data appear only after the adapter is notified.
 */
package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ItemRepurchaseHistoryChildBinding
import com.rentavel.hunterwallet.databinding.ItemRepurchaseHistoryGroupBinding
import com.rentavel.hunterwallet.model.RepurchaseHistoryModel
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.TimeUtil

import java.text.SimpleDateFormat

import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * data is read directly by group position, so its order is the display order of the groups.
 */
class RepurchaseHistoryAdapter(var context: Context, var data: List<RepurchaseHistoryModel>) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = ONE_MINUTE * 60
    private val ONE_DAY = ONE_HOUR * 24

    /**
     * No locale is passed, so month names follow the device's default locale.
     */
    private val groupFormat = SimpleDateFormat("MMM dd, yyyy")

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        // A holder of any other type returns without binding anything.
        var mHolder: ChildViewHolder = (holder as? ChildViewHolder) ?: return
        mHolder.binding.tvRepurchaseAmount.text = StringUtil.roundNumber(model.quantity.toDouble()) + " " + model.crypto
        // The received amount is quantity times unit price; for example, 2.5 × 4.0 = 10.0 is shown
        // through roundNumber followed by " USDT".
        val receiveAmount = model.quantity.toDouble() * model.unitPrice.toDouble()
        mHolder.binding.tvReceiveAmount.text = StringUtil.roundNumber(receiveAmount) + " USDT"
        // queuing_no is a format string that is filled with the model's orderBy value.
        mHolder.binding.tvSort.text = String.format(context.getString(R.string.queuing_no), model.orderBy)
        mHolder.binding.tvTime.text = TimeUtil.getDisplayTime(context, model.createdTime)
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        var mHolder = (holder as? GroupViewHolder) ?: return
        mHolder.binding.tvOrderNo.text = context.getString(R.string.order_no) + " " + model.id
        mHolder.binding.tvPrice.text = StringUtil.roundNumber(model.unitPrice.toDouble()) + " USDT"
        // On the next line, mutate() gives this row its own drawable state, so tinting one status
        // chip does not recolor others that share the background. The background must be a
        // GradientDrawable or the cast throws.
        mHolder.binding.tvStatus.text = model.getStatusText(context)
        (mHolder.binding.tvStatus.background.mutate() as GradientDrawable).setColor(ContextCompat.getColor(context, model.statusBgColor))
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRepurchaseHistoryChildBinding =
            ItemRepurchaseHistoryChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ChildViewHolder(binding)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRepurchaseHistoryGroupBinding =
            ItemRepurchaseHistoryGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GroupViewHolder(binding)
    }

    /**
     * Expanding or collapsing a group changes nothing in its row.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {

    }

    /**
     * Every group has exactly one child, so the child bind ignores childPosition and uses only
     * groupPosition.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1;
    }

    /**
     * Thresholds are strict. A diff of two days formats as "MMM dd, yyyy", and exactly 60,000 ms
     * is not above ONE_MINUTE, so it shows as 60 seconds.
     */
    private fun getGroupDisplayTime(time: Long): String {
        var ago: String
        val current = System.currentTimeMillis()
        val diff = current - time
        ago = if (diff > ONE_DAY) {
            groupFormat.format(time)
        } else if (diff > ONE_HOUR) {
            val day = (diff / ONE_HOUR).toInt()
            context.resources.getQuantityString(R.plurals.hour_ago, day, day)
        } else if (diff > ONE_MINUTE) {
            val hour = (diff / ONE_MINUTE).toInt()
            context.resources.getQuantityString(R.plurals.minute_ago, hour, hour)
        } else {
            val second = (diff / 1000).toInt()
            context.resources.getQuantityString(R.plurals.second_ago, second, second)
        }
        return ago
    }


    /**
     * Each holder keeps its binding so the bind methods reach views without looking them up.
     */
    private class ChildViewHolder : ViewHolder {
        val binding: ItemRepurchaseHistoryChildBinding

        constructor(binding: ItemRepurchaseHistoryChildBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    private class GroupViewHolder : ViewHolder {
        val binding: ItemRepurchaseHistoryGroupBinding

        constructor(binding: ItemRepurchaseHistoryGroupBinding) : super(binding.root) {
            this.binding = binding
        }
    }

}
