/*
 * Reacts to a spinner pick on the withdrawal screen. The chosen asset becomes the activity's
 * selected fund asset, and any chain radio buttons and the chosen withdraw model are cleared.
 * Chain config is then requested for the asset's code, and its amount is shown as the balance.
 */
package com.rentavel.hunterwallet.ui.activity

import android.view.View
import android.widget.AdapterView
import com.rentavel.hunterwallet.model.AssetModel
import kotlin.jvm.internal.Ref

class SelectableCryptoSpinnerListener(private val selectableCryptoList: Ref.ObjectRef<List<AssetModel>?>,
                                      private val activity: WithdrawalActivity):AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // An unset list or an out-of-range position is ignored, which keeps the !! reads below
        // non-null.
        if (selectableCryptoList.element != null && position >= 0 &&
            position < selectableCryptoList.element!!.size
        ) {
            activity.selectFundAssetModel = selectableCryptoList.element?.get(position)

            if (activity.radioGroup.childCount > 0) {
                activity.radioGroup.removeAllViews()
                activity.selectedWithdrawModel = null
            }

            activity.getChainsConfig(activity.selectFundAssetModel!!.code)
            activity.tvBalance.text = activity.getRawValueText(activity.selectFundAssetModel!!.amount)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
