/*
 * Tests the security centre of a signed-in user: setting and changing the payment password,
 * changing the login password, binding and changing the e-mail, and changing the mobile number.
 * Each is checked both when it succeeds and when a field is missing, mismatched or wrongly
 * verified. Every code-protected step taps the screen's get-code button before reading
 * StandInServer.lastCode for that target, since a code only exists once it has been sent.
 * securityCentre opens the screen for the test's mobile, while setPaymentPassword and bindEmail
 * finish their screens and pass the result back, so the security centre shows the new state.
 */
package com.rentavel.hunterwallet

import android.app.Activity
import android.view.View
import android.widget.Button
import com.rentavel.hunterwallet.AccountSteps.AREA
import com.rentavel.hunterwallet.AccountSteps.PASSWORD
import com.rentavel.hunterwallet.AccountSteps.closeMessageDialog
import com.rentavel.hunterwallet.AccountSteps.logIn
import com.rentavel.hunterwallet.AccountSteps.logOut
import com.rentavel.hunterwallet.AccountSteps.meTab
import com.rentavel.hunterwallet.AccountSteps.newNumber
import com.rentavel.hunterwallet.AccountSteps.returnResult
import com.rentavel.hunterwallet.AccountSteps.tap
import com.rentavel.hunterwallet.AccountSteps.type
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class SecurityTest {
    /**
     * A new mobile per test instance, so each test starts with a user that has no payment password
     * and no e-mail.
     */
    private val mobile = AppHost.newMobile()
    private val email = "u" + mobile.substringBefore("(") + "@example.com"

    @Test
    fun securityCentreShowsWhatIsNotSetYet() {
        val security = securityCentre()
        // Nothing is set yet: the e-mail button offers add, the payment button offers set, and the
        // check mark is hidden.
        assertEquals(security.getString(R.string.add), security.findViewById<Button>(R.id.btnEmail).text)
        assertEquals(security.getString(R.string.set), security.findViewById<Button>(R.id.btnPayment).text)
        assertEquals(View.GONE, security.findViewById<View>(R.id.ivEmailCheck).visibility)
    }

    @Test
    fun setPaymentPasswordWithSmsCode() {
        val security = securityCentre()
        setPaymentPassword(security, "135790")
        // Once the password is set, the payment button offers change instead.
        assertEquals(security.getString(R.string.change), security.findViewById<Button>(R.id.btnPayment).text)
    }

    @Test
    fun setPaymentPasswordRefusesAWrongCode() {
        val payment = securityCentre().tap(R.id.btnPayment)
        payment.tap(R.id.tvGetMobileCode)
        payment.type(R.id.etPassword, "135790")
        // A seven-character value that the server never issued, so it answers with its wrong-code
        // message.
        payment.type(R.id.etMobileNumberCode, "000000x")
        payment.tap(R.id.btnSend)
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePaymentPasswordThenTheOldOneIsRefused() {
        val security = securityCentre()
        setPaymentPassword(security, "135790")
        val change = security.tap(R.id.btnPayment)
        // Old, new and confirmation; a matching pair lets the change succeed, and the screen
        // finishes once its dialog is closed.
        changePassword(change, "135790", "246801", "246801")
        closeMessageDialog(change)
        assertTrue(change.isFinishing)

        val again = security.tap(R.id.btnPayment)
        // A mismatched confirmation is refused with the app's own message, before the old password
        // is checked.
        changePassword(again, "135790", "112233", "112234")
        assertEquals(again.getString(R.string.confirm_password_not_match), ShadowToast.getTextOfLatestToast())
        // With the pair matching, the old 135790 is refused by the server, since the password is
        // now 246801.
        changePassword(again, "135790", "112233", "112233")
        assertEquals("The current payment password is wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeLoginPasswordThenLogInWithIt() {
        val change = securityCentre().tap(R.id.btnChangeLoginPsw)
        changePassword(change, PASSWORD, "N3wPassword", "N3wPassword")
        // After a login password change, closing the dialog leads to the login screen.
        val login = closeMessageDialog(change)
        assertEquals(LoginActivity::class.java, login.javaClass)
        // Logs in with only the number part of the mobile and the new password.
        assertEquals(MainActivity::class.java, logIn(login, mobile.substringBefore("("), "N3wPassword").javaClass)
    }

    @Test
    fun changeLoginPasswordNamesAnEmptyFieldAMismatchAndAWrongPassword() {
        val change = securityCentre().tap(R.id.btnChangeLoginPsw)
        // With every field empty, the current password is the first one named.
        change.tap(R.id.btnSend)
        assertEquals(change.getString(R.string.enter_current_password), ShadowToast.getTextOfLatestToast())
        changePassword(change, PASSWORD, "N3wPassword", "N3wPassw0rd")
        assertEquals(change.getString(R.string.confirm_password_not_match), ShadowToast.getTextOfLatestToast())
        // A matching new pair with an old password that is not the user's gives the server's
        // message.
        changePassword(change, "Wr0ngPassword", "N3wPassword", "N3wPassword")
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindEmailWithCodes() {
        val security = securityCentre()
        bindEmail(security)
        assertEquals(security.getString(R.string.change), security.findViewById<Button>(R.id.btnEmail).text)
        assertTrue(security.findViewById<View>(R.id.ivEmailCheck).isShown)
    }

    @Test
    fun bindEmailNamesEachMissingStep() {
        // Each tap or send below meets one more unmet step, and each toast names it: no address, a
        // malformed address, no e-mail code requested, an address changed after requesting, and
        // finally wrong codes.
        val bind = securityCentre().tap(R.id.btnEmail)
        bind.tap(R.id.tvGetEmailCode)
        assertEquals(bind.getString(R.string.enter_email_address), ShadowToast.getTextOfLatestToast())
        bind.type(R.id.etEmailAddress, "not-an-address")
        bind.tap(R.id.tvGetEmailCode)
        assertEquals(bind.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast())
        bind.type(R.id.etEmailAddress, email)
        bind.type(R.id.etMobileNumberCode, "000000x")
        bind.type(R.id.etEmailCode, "000000x")
        bind.tap(R.id.btnSend)
        assertEquals(bind.getString(R.string.email_must_verify), ShadowToast.getTextOfLatestToast())
        // Requests a code for the right address and then changes the address, which the app
        // refuses with email_has_change.
        bind.tap(R.id.tvGetEmailCode)
        bind.type(R.id.etEmailAddress, "x$email")
        bind.tap(R.id.btnSend)
        assertEquals(bind.getString(R.string.email_has_change), ShadowToast.getTextOfLatestToast())
        // Back at the address the code went to, the app lets the send through and the server
        // refuses the seven-character codes.
        bind.type(R.id.etEmailAddress, email)
        bind.tap(R.id.btnSend)
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeEmailWithCodesToBoth() {
        val security = securityCentre()
        bindEmail(security)
        // With an e-mail bound, the change screen needs three codes: for the mobile, the current
        // e-mail and the new e-mail.
        val change = security.tap(R.id.btnEmail)
        change.tap(R.id.tvGetMobileCode)
        change.tap(R.id.tvGetEmailCode)
        change.type(R.id.etEmailAddress, "new$email")
        change.tap(R.id.tvGetNewEmailCode)
        change.type(R.id.etMobileNumberCode, StandInServer.lastCode(mobile))
        change.type(R.id.etEmailCode, StandInServer.lastCode(email))
        change.type(R.id.etNewEmailCode, StandInServer.lastCode("new$email"))
        change.tap(R.id.btnSend)
        closeMessageDialog(change)

        // The app started anew reads the user info from the server.
        AppHost.follow(AppHost.launch())
        assertEquals("new$email", UserInfoCache.getInstance().userInfo!!.email)
    }

    @Test
    fun changeMobileNumberThenLogInWithIt() {
        // A new user, with no e-mail bound: the screen asks for the two SMS codes only.
        val main = AppHost.launchSignedIn(mobile)
        val change = meTab(main).tap(R.id.tvSecurity).tap(R.id.btnChangeMobile)
        change.tap(R.id.tvGetMobileCode)
        val number = newNumber()
        change.type(R.id.etNewMobileNumber, number)
        change.tap(R.id.tvGetNewMobileCode)
        change.type(R.id.etMobileCode, StandInServer.lastCode(mobile))
        // Codes for a mobile are read by its "number(area)" form, here the new number with AREA.
        change.type(R.id.etNewMobileCode, StandInServer.lastCode("$number($AREA)"))
        change.tap(R.id.btnSend)
        closeMessageDialog(change)

        // The old session is left through logOut, and the password stays PASSWORD, so only the
        // number has changed.
        assertEquals(MainActivity::class.java, logIn(logOut(main), number, PASSWORD).javaClass)
    }

    @Test
    fun changeMobileNumberNamesAnEmptyNumberAndAnUnverifiedOne() {
        val security = securityCentre()
        bindEmail(security)
        val change = security.tap(R.id.btnChangeMobile)
        // Asking for the new number's code with the field empty names the missing number.
        change.tap(R.id.tvGetNewMobileCode)
        assertEquals(change.getString(R.string.please_enter_mobile_phone), ShadowToast.getTextOfLatestToast())
        // Every field is filled, but no code was asked for the new number, so sending names the
        // unverified number.
        for (field in listOf(R.id.etNewMobileNumber, R.id.etMobileCode, R.id.etEmailCode, R.id.etNewMobileCode)) {
            change.type(field, "91234567")
        }
        change.tap(R.id.btnSend)
        assertEquals(change.getString(R.string.mobile_number_must_verify), ShadowToast.getTextOfLatestToast())
    }

    /** The signed-in app's security centre (Me tab → Security). */
    private fun securityCentre(): Activity = meTab(AppHost.launchSignedIn(mobile)).tap(R.id.tvSecurity)

    /**
     * Asks for the SMS code before reading it, sets the PIN, closes the success dialog and returns
     * the result, so the security centre relabels its payment button.
     */
    private fun setPaymentPassword(security: Activity, pin: String) {
        val payment = security.tap(R.id.btnPayment)
        payment.tap(R.id.tvGetMobileCode)
        payment.type(R.id.etPassword, pin)
        payment.type(R.id.etMobileNumberCode, StandInServer.lastCode(mobile))
        payment.tap(R.id.btnSend)
        closeMessageDialog(payment)
        returnResult(payment, security)
    }

    /**
     * Fills the three password fields and sends; the callers read the toast or dialog that
     * follows.
     */
    private fun changePassword(change: Activity, old: String, new: String, confirm: String) {
        change.type(R.id.etPasswordOld, old)
        change.type(R.id.etPasswordNew, new)
        change.type(R.id.etPasswordConfirm, confirm)
        change.tap(R.id.btnSend)
    }

    /**
     * Asks for the SMS code and the e-mail code, each before it is read, then sends and returns
     * the result to the security centre.
     */
    private fun bindEmail(security: Activity) {
        val bind = security.tap(R.id.btnEmail)
        bind.tap(R.id.tvGetMobileCode)
        bind.type(R.id.etEmailAddress, email)
        bind.tap(R.id.tvGetEmailCode)
        bind.type(R.id.etMobileNumberCode, StandInServer.lastCode(mobile))
        bind.type(R.id.etEmailCode, StandInServer.lastCode(email))
        bind.tap(R.id.btnSend)
        closeMessageDialog(bind)
        returnResult(bind, security)
    }
}
