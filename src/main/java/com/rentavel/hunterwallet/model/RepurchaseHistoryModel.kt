/*
 * Serializable repurchase history entry whose status string maps to display resources. The label
 * and the background color use separate mappings, so a status can hit a specific branch in one and
 * the default in the other.
 */
package com.rentavel.hunterwallet.model

import android.content.Context
import com.rentavel.hunterwallet.R
import java.io.Serializable

class RepurchaseHistoryModel(
    var id: String,
    var crypto: String,
    var quantity: String,
    var unitPrice: String,
    var status: String,
    var orderBy: Int,
    var createdTime: Long
) : Serializable {

    /**
     * Looks the label up through the given Context. "pending" and "canceling" share one label, and
     * any status not listed, including "succeed", shows as done.
     */
    fun getStatusText(context: Context): String {
        return context.getString(
            when {
                status == "pending"
                        || status == "canceling" ->
                    R.string.pending
                status == "processing" ->
                    R.string.queuing
                status == "cancelled" ->
                    R.string.cancelled
                status == "failed" ->
                    R.string.fail
                else ->
                    R.string.done
            }
        )
    }

    /**
     * Returns a color resource id, not a resolved color. "cancelled" and "succeed" share one grey,
     * and every other status, such as "pending", gets the accent color.
     */
    val statusBgColor: Int get() {
        return when (status) {
            "cancelled" -> R.color.color_9d
            "succeed" -> R.color.color_9d
            "failed" -> R.color.colorTextAlertRed
            else -> R.color.colorAccent
        }
    }

}
