/*
 * Covers the deposit and withdrawal screens reached from the Me tab, against StandInServer.
 * openMineTop sets up a user with 5 ETH, an e-mail and an identity state, signs in, opens Me and
 * one of its top tabs, and returns the screen that tap started. Deposit tests ask for an address
 * per coin and chain, then check the QR code and the history after the server records a deposit.
 * Withdrawal tests fill the ETH form, pass the SMS and e-mail code screen, hand its result back by
 * hand, and read balances and history. JUnit makes a new instance for each test, so each test gets
 * its own mobile.
 */
package com.rentavel.hunterwallet

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.DepositHistoryActivity
import com.rentavel.hunterwallet.app.ui.activity.WithdrawVerifyActivity
import com.rentavel.hunterwallet.app.ui.activity.WithdrawalHistoryActivity
import com.rentavel.hunterwallet.ui.activity.DepositActivity
import com.rentavel.hunterwallet.ui.activity.WithdrawOtpResultActivity
import com.rentavel.hunterwallet.ui.activity.WithdrawalActivity
import com.rentavel.hunterwallet.ui.dialog.KYCDialog
import com.rentavel.hunterwallet.ui.dialog.ProcessingIdVerificationDialog
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class DepositWithdrawTest {
    /**
     * The default user for openMineTop and the number whose SMS code verify reads.
     */
    private val mobile = AppHost.newMobile()
    /**
     * Characters 1 to 7 of the number follow "u". Every user openMineTop sets up in one test gets
     * this same e-mail, and verify reads its code from it.
     */
    private val email = "u" + mobile.substring(1, 8) + "@example.com"

    /** A user with 5 ETH, the identity check in the given state and an e-mail bound, signed in; then Me, top tab. */
    private fun openMineTop(tab: Int, identity: String? = "succeed", user: String = mobile): Activity {
        // The session, e-mail, identity state and 5 ETH all reach the server before launchSignedIn
        // starts the app. A null identity skips that post entirely.
        StandInServer.session(user, "Passw0rd1")
        StandInServer.post("/standin/email?mobile=" + URLEncoder.encode(user, "UTF-8") + "&email=$email")
        if (identity != null) StandInServer.post("/standin/identity?mobile=" + URLEncoder.encode(user, "UTF-8") + "&status=$identity")
        StandInServer.credit(user, "ETH", "5")
        val main = AppHost.launchSignedIn(user)
        (main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout).getChildAt(3).performClick()
        AppHost.settle()
        // Top tab 0 leads to deposit and tab 1 to withdrawal. follow returns the activity the tap
        // started.
        main.findViewById<TabLayout>(R.id.tabTop).getTabAt(tab)!!.view.performClick()
        return AppHost.follow(main)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Chooses a spinner position and settles so the screen has reacted before the caller reads it.
     * The tests use 1 for ETH and 2 for USDT.
     */
    private fun Activity.pick(position: Int) {
        findViewById<Spinner>(R.id.spCrypto).setSelection(position)
        AppHost.settle()
    }

    /** Deposit: asks for the address on the chosen chain, which the user has none of yet; returns the one shown. */
    private fun depositAddress(deposit: Activity): String {
        // The button must be visible before the tap, so calling this twice for a coin and chain
        // that already show an address fails.
        assertTrue(deposit.findViewById<Button>(R.id.btnGetAddress).isShown)
        deposit.findViewById<Button>(R.id.btnGetAddress).performClick()
        AppHost.settle()
        return deposit.text(R.id.tvHunterPublicAddress)
    }

    @Test
    fun depositShowsTheAddressOfTheChosenCoinAndChainWithItsQrCode() {
        val deposit = openMineTop(0)
        assertEquals(DepositActivity::class.java, deposit.javaClass)
        val address = depositAddress(deposit)
        assertTrue(address, address.matches(Regex("1[1-9A-HJ-NP-Za-km-z]{25,33}")))
        assertTrue(deposit.findViewById<ImageView>(R.id.ivQrcodeIcon).drawable is BitmapDrawable)
        // Once an address is shown, the get-address button hides.
        assertFalse(deposit.findViewById<Button>(R.id.btnGetAddress).isShown)

        deposit.pick(2) // USDT: two chains, the first one checked
        val chains = deposit.findViewById<RadioGroup>(R.id.rgChain)
        // The chain radios appear in this order. Checking the second one switches the tips text to
        // TRC20.
        assertEquals(listOf("ERC20", "TRC20"), (0 until chains.childCount).map { (chains.getChildAt(it) as RadioButton).text })
        (chains.getChildAt(1) as RadioButton).isChecked = true
        assertTrue(deposit.text(R.id.tvTipsUSDT).contains("TRC20"))
        // depositAddress asserts the button again, so choosing a chain that has no address yet
        // brings the button back, and the new address starts with "T".
        assertTrue(depositAddress(deposit).startsWith("T"))
    }

    @Test
    fun depositAndWithdrawalWaitForTheIdentityCheck() {
        // With no identity posted, a KYCDialog appears and the coin spinner never gets an adapter.
        val deposit = openMineTop(0, identity = null)
        assertTrue(ShadowDialog.getLatestDialog() is KYCDialog)
        assertNull(deposit.findViewById<Spinner>(R.id.spCrypto).adapter)

        // A second user so the pending state starts clean. It still gets this instance's e-mail.
        val withdrawal = openMineTop(1, identity = "pending", user = AppHost.newMobile())
        assertTrue(ShadowDialog.getLatestDialog() is ProcessingIdVerificationDialog)
        assertNull(withdrawal.findViewById<Spinner>(R.id.spCrypto).adapter)
    }

    @Test
    fun depositHistoryListsTheCoinsThatArrivedAtTheAddress() {
        val deposit = openMineTop(0)
        val address = depositAddress(deposit)
        // The server records 0.25 arriving at the shown address, before the history screen opens.
        StandInServer.post("/standin/deposit?address=$address&quantity=0.25")
        deposit.findViewById<View>(R.id.ibRight).performClick()
        val history = AppHost.follow(deposit)
        assertEquals(DepositHistoryActivity::class.java, history.javaClass)
        val screen = AppHost.describe(history)
        // describe's dump must show 0.25 with eight decimals, the coin and Done as consecutive
        // texts. The dump is the failure message.
        assertTrue(screen, screen.contains("text: 0.25000000\ntext: BTC\ntext: Done"))
    }

    /** Withdrawal: ETH on ERC20 to an outside address; returns the screen after the form is sent. */
    private fun fillWithdrawal(address: String, amount: String): Activity {
        // Asserts nothing about what follows the confirm tap: callers check a popup or follow on
        // to verify.
        val withdrawal = openMineTop(1)
        withdrawal.pick(1) // ETH
        withdrawal.findViewById<EditText>(R.id.etUserPublicAddress).setText(address)
        withdrawal.findViewById<EditText>(R.id.etWithdrawAmount).setText(amount)
        withdrawal.findViewById<Button>(R.id.btnWithdrawalConfirm).performClick()
        AppHost.settle()
        return withdrawal
    }

    /** The verify screen: both codes asked for and entered (wrong ones when asked); returns it after sending. */
    private fun verify(withdrawal: Activity, wrongCode: Boolean = false): Activity {
        val verify = AppHost.follow(withdrawal)
        assertEquals(WithdrawVerifyActivity::class.java, verify.javaClass)
        // Both code requests are tapped before a single settle. lastCode then reads the newest
        // code the server sent to the mobile and to the e-mail.
        verify.findViewById<TextView>(R.id.tvGetMobileCode).performClick()
        verify.findViewById<TextView>(R.id.tvGetEmailCode).performClick()
        AppHost.settle()
        val sms = StandInServer.lastCode(mobile)
        // The wrong code is the SMS code reversed plus "1", one character longer, so it never
        // matches. For example, "123456" becomes "6543211".
        verify.findViewById<EditText>(R.id.etMobileNumberCode).setText(if (wrongCode) sms.reversed() + "1" else sms)
        // The e-mail code is always the right one, so only the SMS code can fail.
        verify.findViewById<EditText>(R.id.etEmailCode).setText(StandInServer.lastCode(email))
        verify.findViewById<Button>(R.id.btnSend).performClick()
        AppHost.settle()
        return verify
    }

    /**
     * "0x" followed by 40 hex characters, made by repeating ab12 ten times.
     */
    private val outside = "0x" + "ab12".repeat(10)

    private fun withdrawTwoEth(): Activity {
        val withdrawal = fillWithdrawal(outside, "2")
        // From 2 ETH the fee is 0.005 and the amount received is 2 − 0.005 = 1.995, both shown
        // with eight decimals and the unit.
        assertEquals("0.00500000 ETH", withdrawal.text(R.id.tvFeeRawValueWithUnit))
        assertEquals("1.99500000 ETH", withdrawal.text(R.id.tvReceiveAmountRawValueWithUnit))
        val verify = verify(withdrawal)
        // On success the verify screen finishes itself. Its result code and intent are handed to
        // the withdrawal screen by hand, as the system would deliver them on return.
        assertTrue(verify.isFinishing)
        shadowOf(withdrawal).receiveResult(verify.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        return withdrawal
    }

    @Test
    fun withdrawalWithSmsAndEmailCodesLowersTheBalance() {
        val withdrawal = withdrawTwoEth()
        // The handed-back result makes the withdrawal screen start WithdrawOtpResultActivity.
        assertEquals(WithdrawOtpResultActivity::class.java, AppHost.follow(withdrawal).javaClass)

        AppHost.follow(AppHost.launch()) // the Home tab reads the balances again
        // 5 ETH less the 2 withdrawn leaves 3.0: the fee comes out of the 2, not on top of it.
        assertEquals(3.0, AssetCache.instance.getAssetModel("ETH")!!.amount, 0.0)
    }

    @Test
    fun withdrawalHistoryListsTheWithdrawal() {
        val withdrawal = withdrawTwoEth()
        AppHost.follow(withdrawal) // the result screen, then back
        withdrawal.findViewById<View>(R.id.ibRight).performClick()
        val history = AppHost.follow(withdrawal)
        assertEquals(WithdrawalHistoryActivity::class.java, history.javaClass)
        val screen = AppHost.describe(history)
        // The history lists the full 2, not the 1.995 received, with ETH and Done.
        assertTrue(screen, screen.contains("text: 2.00000000\ntext: ETH\ntext: Done"))
    }

    @Test
    fun withdrawalRefusesABadAddressTooLargeAnAmountAndAWrongCode() {
        // "0x1234" is too short and is refused with the invalid_address popup.
        val withdrawal = fillWithdrawal("0x1234", "2")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("* " + withdrawal.getString(R.string.invalid_address), popup.contentView.findViewById<TextView>(R.id.tvErrorMessage).text)

        withdrawal.findViewById<EditText>(R.id.etUserPublicAddress).setText(outside)
        withdrawal.findViewById<EditText>(R.id.etWithdrawAmount).setText("6")
        AppHost.settle(1100) // the button takes one tap a second
        withdrawal.findViewById<Button>(R.id.btnWithdrawalConfirm).performClick()
        // 6 is more than the 5 ETH held. The latest dialog's title is balance_not_enough for ETH,
        // and no activity was started.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text
        assertEquals(withdrawal.getString(R.string.balance_not_enough, "ETH"), message)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        withdrawal.findViewById<EditText>(R.id.etWithdrawAmount).setText("2")
        AppHost.settle(1100)
        withdrawal.findViewById<Button>(R.id.btnWithdrawalConfirm).performClick()
        // With the amount back at 2 the form passes, and verify runs with the wrong SMS code.
        val verify = verify(withdrawal, wrongCode = true)
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast())
        // The server's message shows as a toast and the verify screen stays open.
        assertFalse(verify.isFinishing)
    }
}
