/*
 * Handles picks on the major spinner. The position, minus one, indexes majorList, and the chosen
 * item is stored as the activity's finalMajor; a null list or out-of-range position clears it.
 * Either way, the major available value is refreshed and the exchange trial is recalculated.
 */
package com.rentavel.hunterwallet.ui.activity

import android.view.View
import android.widget.AdapterView
import com.rentavel.hunterwallet.flux.data.AssetPairItem

/**
 * Fixed base major selected listener
 *
 * @property majorList List<AssetPairItem>?
 * @property activity ExchangeActivity
 */
class FixedBaseMajorSelectedListener(
    private var majorList: List<AssetPairItem>?,
    private val activity: ExchangeActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, position 1 selects majorList[0], while position 0 gives -1 and clears the
        // major.
        val fixedMajorPos = position - 1
        // When majorList is null, the check stops before majorList!! runs.
        if (majorList == null || fixedMajorPos < 0 || fixedMajorPos >= majorList!!.size)
            run {
                activity.finalMajor = null
                activity.setMajorAvailableValue()
                activity.checkAndReCalculateExchangeTrail()
                return
            }

        activity.finalMajor = majorList!![fixedMajorPos]
        activity.setMajorAvailableValue()
        activity.checkAndReCalculateExchangeTrail()

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
