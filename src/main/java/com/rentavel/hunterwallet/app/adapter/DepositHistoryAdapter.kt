/*
 * Shows deposit records as an expandable list. Each record is a group row showing the crypto, its
 * time, the amount and a colored status badge. Each group expands into exactly one child row with
 * the chain, address and hash. The expandable adapter library calls the create methods to inflate
 * rows, then the bind methods with a group position that indexes into data. Both bind methods read
 * the same record, so a child always shows its own group's details.
 */
package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ItemWithdrawalHistoryChildBinding
import com.rentavel.hunterwallet.databinding.ItemWithdrawalHistoryGroupBinding
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.utils.StringUtil

import java.text.SimpleDateFormat

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class DepositHistoryAdapter(
    var context: Context,
    var data: List<DepositModel>,
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Durations in milliseconds; ONE_DAY is 86,400,000, which still fits in an Int.
     */
    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = ONE_MINUTE * 60
    private val ONE_DAY = ONE_HOUR * 24
    /**
     * Uses the device's default locale and time zone, and is only reached for records older than a
     * day.
     */
    private val groupFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        // The group position alone selects the record; childPosition is always 0 because every
        // group has one child.
        val model = data[groupPosition]
        // A holder of any other type is left unbound.
        val childHolder = holder as? ChildViewHolder ?: return

        childHolder.binding.tvChainName.text = model.chain
        childHolder.binding.tvReceiveAddress.text = model.address
        childHolder.binding.tvId.text = model.chainHash
    }

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        val model = data[groupPosition]
        val groupHolder = holder as? GroupViewHolder ?: return

        groupHolder.binding.tvCryptoId.text = model.crypto
        // createdTime is multiplied by 1000, so it is read as seconds and turned into
        // milliseconds.
        groupHolder.binding.tvTime.text = getGroupDisplayTime(model.createdTime * 1000L)
        // The !! throws if quantity is null.
        groupHolder.binding.tvAmount.text = StringUtil.roundEightNumber(model.quantity!!.toDouble())
        // On the next line, mutate() gives this row its own drawable, so the recolor leaves other
        // rows that share it unchanged; the cast needs the badge background to be a
        // GradientDrawable.
        groupHolder.binding.tvStatus.setText(model.statusText)
        (groupHolder.binding.tvStatus.background.mutate() as GradientDrawable).setColor(ContextCompat.getColor(context, model.statusBgColor))
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ChildViewHolder(
            ItemWithdrawalHistoryChildBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return GroupViewHolder(
            ItemWithdrawalHistoryGroupBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Each deposit expands to one detail row.
        return 1
    }

    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {}


    //region Computation methods
    private fun getGroupDisplayTime(time: Long): String {
        // Example: 90 minutes ago is 5,400,000 ms, which is over ONE_HOUR but not ONE_DAY, so
        // 5,400,000 / 3,600,000 truncates to 1 hour. A delta of exactly one day or hour falls to
        // the smaller unit, and a future time yields negative seconds.
        val deltaTime = System.currentTimeMillis() - time
        if (deltaTime > ONE_DAY) {
            return groupFormat.format(time)
        } else if (deltaTime > ONE_HOUR) {
            val hr = (deltaTime / ONE_HOUR).toDouble().toInt()
            return context.resources.getQuantityString(R.plurals.hour_ago, hr, hr)
        } else if (deltaTime > ONE_MINUTE) {
            val min = (deltaTime / ONE_MINUTE).toDouble().toInt()
            return context.resources.getQuantityString(R.plurals.minute_ago, min, min)
        } else {
            val sec = (deltaTime / 1000).toDouble().toInt()
            return context.resources.getQuantityString(R.plurals.second_ago, sec, sec)
        }
    }
    //endregion Computation methods


    private class GroupViewHolder(val binding: ItemWithdrawalHistoryGroupBinding) : ViewHolder(binding.root as LinearLayout)
    /**
     * Both holders cast the binding root to LinearLayout, so both item layouts need a LinearLayout
     * root.
     */
    private class ChildViewHolder(val binding: ItemWithdrawalHistoryChildBinding) : ViewHolder(binding.root as LinearLayout)
}
