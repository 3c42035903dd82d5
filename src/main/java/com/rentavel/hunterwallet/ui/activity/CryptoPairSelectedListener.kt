/*
 * Handles a pick on the base spinner and rebuilds the major spinner to match it. The spinner
 * position, minus one, indexes baseList, and the chosen item is stored as the activity's
 * finalBase. The pair list for that base's assetId, taken from the event's pairResultMap, becomes
 * the new major adapter, and the earlier major position is restored when it still fits. A listener
 * is then attached to the major spinner that sets finalMajor and recalculates the trial. All
 * shared state (finalBase, finalMajor, majorCurrencyAdapter) lives on ExchangeActivity.
 */
package com.rentavel.hunterwallet.ui.activity

import android.view.View
import android.widget.AdapterView
import com.rentavel.hunterwallet.flux.data.AssetPairItem
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestOnlyCryptoPairEvent
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance
import com.rentavel.hunterwallet.ui.adapter.CryptoSpinnerAdapter
import com.rentavel.hunterwallet.utils.LogUtil

class CryptoPairSelectedListener(
    private val baseList: List<CompoAssetBalance>,
    private val activity: ExchangeActivity,
    private var majorList: ArrayList<AssetPairItem>?,
    private val event: AssetRequestOnlyCryptoPairEvent,
    private val majorOriginalPos: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Positions are offset by one, so position 0 never picks a base: position 3 maps to
        // baseList[2], and position 0 maps to -1.
        val fixedBasePos = position - 1
        // An out-of-range pick clears the base and recalculates, then returns early. In this
        // branch the major adapter and its listener are left as they were.
        if (fixedBasePos < 0 || fixedBasePos >= baseList.size) run {
            activity.finalBase = null
            activity.setBaseAvailableValue()
            activity.checkAndReCalculateExchangeTrail()
            return
        }
        // The trial is reset only for a valid pick, and before finalBase is replaced.
        activity.resetTrialDataAndUI()
        activity.finalBase = baseList[fixedBasePos]
        activity.setBaseAvailableValue()

        //update major currency adapter
        majorList = event.pairResultMap[activity.finalBase!!.assetId]?.let {
            ArrayList(
                it
            )
        }
        // If pairResultMap has no entry for this assetId, majorList is null and the adapter below
        // gets null.
        LogUtil.d(
            ExchangeActivity.TAG,
            "onItemSelected: finalBase = " + activity.finalBase?.assetId + ", majorList = " + majorList
        )
        activity.majorCurrencyAdapter = CryptoSpinnerAdapter(
            activity,
            majorList
        )
        // After the new adapter is set, majorOriginalPos is reused only if it lies between 1 and
        // count minus 1. For example, with count 4, position 5 falls back to 0.
        activity.exchangeBinding.spMajorCryptoCurrency.adapter = activity.majorCurrencyAdapter

        //修改fixed/base pair後, major自動恢復上次暫存的選項
        activity.exchangeBinding.spMajorCryptoCurrency.setSelection(
            if (majorOriginalPos > 0 && majorOriginalPos < activity.majorCurrencyAdapter!!.count) majorOriginalPos else 0
        )
        // Attaching the major listener is deferred to the spinner's message queue, so it runs
        // after this method returns.
        activity.exchangeBinding.spMajorCryptoCurrency.post {
            activity.exchangeBinding.spMajorCryptoCurrency
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Uses the same minus-one offset as the base. A null majorList or out-of-range
                    // pick clears finalMajor.
                    val fixedMajorPos = position - 1
                    if (majorList == null || fixedMajorPos < 0 || fixedMajorPos >= majorList!!.size) {
                        activity.finalMajor = null
                        activity.setMajorAvailableValue()
                        activity.checkAndReCalculateExchangeTrail()
                        return
                    }
                    activity.finalMajor = majorList!![fixedMajorPos]
                    activity.setMajorAvailableValue()
                    activity.checkAndReCalculateExchangeTrail()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
