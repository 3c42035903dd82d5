/*
 * Checks where the app starts. With no stored token the launcher leads to the login form. A
 * signed-in user with no wallet on the device is sent to the create-or-restore screen, both from
 * the wallet switcher and from each listed Home drawer item that works on the device wallet.
 */
package com.rentavel.hunterwallet

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.ui.activity.CreateOrRestoreWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppRunner::class)
class StartTest {
    @Test
    fun launcherOpensLoginWhenNoTokenIsStored() {
        // Follows the screen the launcher opens; with nothing stored it is the login screen, with
        // its mobile, password and send controls shown.
        val screen = AppHost.follow(AppHost.launch())
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertTrue(screen.findViewById<EditText>(R.id.etMobileNumber).isShown)
        assertTrue(screen.findViewById<EditText>(R.id.etPassword).isShown)
        assertTrue(screen.findViewById<Button>(R.id.btnSend).isShown)
    }

    @Test
    fun signedInUserWithNoDeviceWalletIsLedToCreateOne() {
        val main = AppHost.launchSignedIn()
        main.findViewById<View>(R.id.llSwitchWallet).performClick()
        val screen = AppHost.follow(main)
        assertEquals(CreateOrRestoreWalletActivity::class.java, screen.javaClass)
        assertTrue(screen.findViewById<Button>(R.id.btnCreateWallet).isShown)
        // So do the Home drawer's items that work on the device wallet.
        for (title in listOf(R.string.wallet, R.string.credit_card_list, R.string.loan,
                R.string.setting_export_activity_transaction, R.string.setting_wallet_name_change, R.string.remove_wallet)) {
            // Each listed drawer title is expected to open CreateOrRestoreWalletActivity while the
            // device has no wallet.
            assertEquals(CreateOrRestoreWalletActivity::class.java, Wallets.drawer(main, title).javaClass)
        }
    }
}
