/*
 * Feeds an expandable list of exchange records in which each record becomes one group row and
 * exactly one child row. The group row shows the base asset, a relative or dated time, the
 * direction, a net amount and a status pill recoloured per record. The child row shows the
 * quote-side details: rate, fee and total. Both bind methods index the same `data` list by group
 * position, and they tell the two holder kinds apart by a safe cast, returning early on a
 * mismatch.
 */
package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ItemExchangeHistoryChildBinding
import com.rentavel.hunterwallet.databinding.ItemExchangeHistoryGroupBinding
import com.rentavel.hunterwallet.model.ExchangeHistoryModel
import com.rentavel.hunterwallet.utils.StringUtil

import java.text.SimpleDateFormat

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class ExchangeHistoryAdapter(
    var context: Context,
    var data: List<ExchangeHistoryModel>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    override fun getGroupCount(): Int = data.size

    /**
     * Every group has a single child row that holds its detail view.
     */
    override fun getChildCount(groupPosition: Int): Int = 1

    /**
     * Millisecond thresholds used by getGroupDisplayTime; ONE_DAY is 86,400,000, which fits
     * comfortably in an Int.
     */
    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = ONE_MINUTE * 60
    private val ONE_DAY = ONE_HOUR * 24
    /**
     * A date-only pattern, used just for records older than a day; it formats with the device's
     * default locale and time zone.
     */
    private val groupFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreateGroupViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemExchangeHistoryGroupBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemExchangeHistoryChildBinding.inflate(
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
        groupVh.binding.tvCryptoId.setText(model.baseCrypto)
        // createdTime is in seconds and is scaled to milliseconds to match
        // System.currentTimeMillis in getGroupDisplayTime.
        groupVh.binding.tvTime.setText(getGroupDisplayTime(model.createdTime.toLong() * 1000))
        val direIconId: Int
        val direTextId: Int
        // For a buy, the fee is taken off the base quantity, so 1.5 bought with a 0.01 fee shows
        // 1.49; any other direction shows the full base quantity, and its fee is deducted on the
        // quote side in the child row.
        var amount = model.baseCryptoQuantity.toDouble()
        if (model.direction == "buy") {
            direIconId = R.drawable.ic_arrowdown
            direTextId = R.string.buy
            amount -= model.chargeCryptoQuantity.toDouble()
        } else {
            direIconId = R.drawable.ic_arrowup
            direTextId = R.string.sell
        }
        groupVh.binding.tvAmount.setText(StringUtil.roundEightNumber(amount))
        groupVh.binding.ivDirectionIcon.setImageResource(direIconId)
        groupVh.binding.tvDirection.setText(direTextId)
        groupVh.binding.tvStatus.setText(model.statusText)
        // mutate() gives this view its own drawable so recolouring one row does not tint others
        // sharing the same background; the layout's background must be a GradientDrawable for the
        // cast to hold.
        val statusBackground = groupVh.binding.tvStatus.background.mutate() as GradientDrawable
        statusBackground.setColor(ContextCompat.getColor(context, model.statusBgColor))
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val model = data[groupPosition]
        val childVh = holder as? ChildViewHolder ?: return
        model.baseCrypto
        // Buys keep the quote quantity as paid; sells subtract the fee from the quote side, so a
        // sale of 200 with a 0.5 fee shows a total of 199.5.
        var messageTextId = R.string.paid_in_no_comma
        var amount = model.quoteCryptoQuantity.toDouble()
        if (model.direction == "sell") {
            messageTextId = R.string.exchange_to
            amount -= model.chargeCryptoQuantity.toDouble()
        }
        childVh.binding.tvMajorAssetIdTitle.setText(context.getString(messageTextId))
        childVh.binding.tvMajorAssetId.setText(model.quoteCrypto)
        childVh.binding.tvExchangeRate.setText(
            "${model.tradePrice} ${model.quoteCrypto}"
        )
        childVh.binding.tvTxFee.setText(
            "${StringUtil.roundEightNumber(model.chargeCryptoQuantity.toDouble())} ${model.chargeCrypto}"
        )
        childVh.binding.tvTotal.setText(
            "${StringUtil.roundEightNumber(amount)} ${model.quoteCrypto}"
        )
    }

    /**
     * Picks the coarsest unit that the elapsed time exceeds. For example, 5,400,000 ms (90
     * minutes) is above ONE_HOUR, so it shows 1 hour via integer division. Anything over a day
     * shows the date, and exactly 60,000 ms is not above ONE_MINUTE, so it shows 60 seconds.
     */
    private fun getGroupDisplayTime(time: Long): String {
        val displayTime: String
        val waitTime = System.currentTimeMillis() - time
        displayTime = if (waitTime > ONE_DAY) {
            groupFormat.format(time)
        } else if (waitTime > ONE_HOUR) {
            val waitHour = (waitTime / ONE_HOUR).toInt()
            context.resources.getQuantityString(R.plurals.hour_ago, waitHour, waitHour)
        } else if (waitTime > ONE_MINUTE) {
            val waitMin = (waitTime / ONE_MINUTE).toInt()
            context.resources.getQuantityString(R.plurals.minute_ago, waitMin, waitMin)
        } else {
            val waitSec = (waitTime / 1000).toInt()
            context.resources.getQuantityString(R.plurals.second_ago, waitSec, waitSec)
        }
        return displayTime
    }

    /**
     * Expanding or collapsing a group triggers no extra view changes here.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }

    /**
     * Each holder keeps its binding so the bind methods can reach the row's views after the cast.
     */
    private class ChildViewHolder(val binding: ItemExchangeHistoryChildBinding) : ViewHolder(binding.root)

    private class GroupViewHolder(val binding: ItemExchangeHistoryGroupBinding) : ViewHolder(binding.root)
}
