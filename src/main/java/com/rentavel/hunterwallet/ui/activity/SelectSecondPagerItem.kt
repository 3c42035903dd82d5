/*
 * A function object that switches the activity's view pager to its second page, index 1.
 */
package com.rentavel.hunterwallet.ui.activity

internal class SelectSecondPagerItem(private val activity: CoinDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.vpPager.setCurrentItem(1)
    }
}
