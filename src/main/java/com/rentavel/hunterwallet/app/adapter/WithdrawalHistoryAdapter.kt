/*
 * Feeds an expandable list of crypto withdrawals, where each withdrawal is a group with one child
 * and both rows read the same model by group position. A group row shows the crypto, a relative or
 * dated time, the amount and a status label on a tinted background. The child row shows the chain,
 * the receiving address and the chain hash. The library inflates holders through the create
 * methods and fills them through the bind methods, using the time thresholds and date pattern held
 * as fields.
 */
package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ItemWithdrawalHistoryChildBinding
import com.rentavel.hunterwallet.databinding.ItemWithdrawalHistoryGroupBinding
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.utils.StringUtil

import java.text.SimpleDateFormat

import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * data is indexed directly by group position and is not copied, so outside changes need an adapter
 * notification before they show.
 */
class WithdrawalHistoryAdapter(var context: Context, var data: MutableList<WithdrawHistoryModel>) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = ONE_MINUTE * 60
    private val ONE_DAY = ONE_HOUR * 24

    /**
     * The date-only pattern has no locale argument, so the device's default locale applies.
     */
    private val groupFormat = SimpleDateFormat("yyyy-MM-dd")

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
        // A holder that is not a ChildViewHolder is skipped without binding.
        var mHolder: ChildViewHolder = (holder as? ChildViewHolder) ?: return
        mHolder.binding.tvChainName.text = model.chain
        mHolder.binding.tvReceiveAddress.text = model.address
        mHolder.binding.tvId.text = model.chainHash
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        var mHolder = (holder as? GroupViewHolder) ?: return
        mHolder.binding.tvCryptoId.text = model.crypto
        // createdTime is multiplied by 1000L to give milliseconds for getGroupDisplayTime.
        mHolder.binding.tvTime.text = getGroupDisplayTime(model.createdTime * 1000L)
        // The quantity is converted to Double and formatted by roundEightNumber.
        mHolder.binding.tvAmount.text = StringUtil.roundEightNumber(model.quantity.toDouble())
        // Status text and background color both come from the model. mutate() on the next call
        // keeps the tint from spreading to other rows; the background must be a GradientDrawable.
        mHolder.binding.tvStatus.setText(model.statusText)
        (mHolder.binding.tvStatus.background.mutate() as GradientDrawable).setColor(
            ContextCompat.getColor(
                context,
                model.statusBgColor
            )
        )
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWithdrawalHistoryChildBinding =
            ItemWithdrawalHistoryChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ChildViewHolder(binding)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWithdrawalHistoryGroupBinding =
            ItemWithdrawalHistoryGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GroupViewHolder(binding)
    }

    /**
     * Expanding or collapsing a group changes nothing in its row.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {

    }

    /**
     * There is one child per group, so the child bind uses only groupPosition.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1;
    }

    /**
     * For example, a diff of 7,200,000 ms is above ONE_HOUR and shows a count of 2 hours. A diff
     * of 59,000 ms shows 59 seconds. Anything above 86,400,000 ms prints as yyyy-MM-dd.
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
     * Each holder keeps its binding so the bind methods reach views directly.
     */
    private class ChildViewHolder : ViewHolder {
        val binding: ItemWithdrawalHistoryChildBinding

        constructor(binding: ItemWithdrawalHistoryChildBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    private class GroupViewHolder : ViewHolder {
        val binding: ItemWithdrawalHistoryGroupBinding

        constructor(binding: ItemWithdrawalHistoryGroupBinding) : super(binding.root) {
            this.binding = binding
        }
    }

}
