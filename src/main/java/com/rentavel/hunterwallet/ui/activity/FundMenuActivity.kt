/*
 * A SimpleMenuActivity that titles itself as the fund page, builds its items from menu_fund and
 * opens the withdrawal or deposit screen when the matching item is tapped.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.view.MenuItem
import com.rentavel.hunterwallet.R

class FundMenuActivity : SimpleMenuActivity() {

    override fun getPageTitle(): String {
        return getString(R.string.landing_drawer_item_fund)
    }

    override fun getMenuId(): Int {
        return R.menu.menu_fund
    }

    override fun onItemClick(position: Int, menuItem: MenuItem?) {
        // A null item or any other id matches no branch and does nothing.
        when (menuItem?.itemId) {
            R.id.fund_withdrawal -> {
                startActivity(Intent(this, WithdrawalActivity::class.java))
            }
            R.id.fund_deposit -> {
                startActivity(Intent(this, DepositActivity::class.java))
            }
        }
    }
}
