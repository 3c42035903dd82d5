package com.rentavel.hunterwallet

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.AccountSteps.AREA
import com.rentavel.hunterwallet.AccountSteps.PASSWORD
import com.rentavel.hunterwallet.AccountSteps.closeMessageDialog
import com.rentavel.hunterwallet.AccountSteps.existingNumber
import com.rentavel.hunterwallet.AccountSteps.logIn
import com.rentavel.hunterwallet.AccountSteps.logOut
import com.rentavel.hunterwallet.AccountSteps.loginScreen
import com.rentavel.hunterwallet.AccountSteps.meTab
import com.rentavel.hunterwallet.AccountSteps.newNumber
import com.rentavel.hunterwallet.AccountSteps.passCaptcha
import com.rentavel.hunterwallet.AccountSteps.returnResult
import com.rentavel.hunterwallet.AccountSteps.tap
import com.rentavel.hunterwallet.AccountSteps.type
import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.app.ui.dialog.CaptchaDialog
import com.rentavel.hunterwallet.ui.activity.ContactUsActivity
import com.rentavel.hunterwallet.ui.dialog.BlockDialog
import com.rentavel.hunterwallet.utils.PrefsUtil
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class AccountTest {
    @Test
    fun storedSessionOpensMainAndBadTokenOpensLogin() {
        assertEquals(MainActivity::class.java, AppHost.launchSignedIn().javaClass)

        PrefsUtil(RuntimeEnvironment.getApplication()).saveUserToken("not-a-session")
        assertEquals(LoginActivity::class.java, AppHost.follow(AppHost.launch()).javaClass)
    }

    @Test
    fun logInWithPasswordAndCaptcha() {
        val number = existingNumber()
        assertEquals(MainActivity::class.java, logIn(loginScreen(), number, PASSWORD).javaClass)
    }

    @Test
    fun logInNamesAnEmptyFieldAndAWrongPassword() {
        val number = existingNumber()
        val login = loginScreen()
        login.tap(R.id.btnSend)
        assertEquals(login.getString(R.string.please_enter_mobile_phone), ShadowToast.getTextOfLatestToast())
        login.type(R.id.etMobileNumber, number)
        login.tap(R.id.btnSend)
        assertEquals(login.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, logIn(login, number, "Wr0ngPassword").javaClass)
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBlockedUserLoggingInSeesTheBlockNotice() {
        val number = existingNumber()
        StandInServer.post("/standin/block?mobile=" + java.net.URLEncoder.encode("$number($AREA)", "UTF-8") + "&on=true")
        val login = loginScreen()
        assertTrue(logIn(login, number, PASSWORD) === login)
        assertTrue(ShadowDialog.getLatestDialog() is BlockDialog)
    }

    @Test
    fun registerWithSmsCode() {
        val number = newNumber()
        val verify = registerVerifyScreen(number)
        enterSmsCode(verify, number)
        assertEquals(MainActivity::class.java, verify.tap(R.id.btnSend).javaClass)
    }

    @Test
    fun registerRefusesAWrongCodeAndATakenNumber() {
        val verify = registerVerifyScreen(newNumber())
        verify.tap(R.id.tvGetCode)
        passCaptcha()
        verify.type(R.id.etVerifyCode, "000000x")
        verify.tap(R.id.btnSend)
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast())

        registerVerifyScreen(existingNumber()).tap(R.id.tvGetCode)
        passCaptcha()
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resetForgottenPassword() {
        val number = existingNumber()
        val verify = forgotPasswordVerifyScreen(number)
        enterSmsCode(verify, number)
        val reset = verify.tap(R.id.btnSend)
        reset.type(R.id.etPassword, "N3wPassword")
        reset.type(R.id.etConfirmPassword, "N3wPassword2")
        reset.tap(R.id.btnSend)
        assertEquals(reset.getString(R.string.confirm_password_not_match), ShadowToast.getTextOfLatestToast())
        reset.type(R.id.etConfirmPassword, "N3wPassword")
        AppHost.settle(1000) // the button takes one tap a second
        reset.tap(R.id.btnSend)
        val login = closeMessageDialog(reset)

        assertEquals(LoginActivity::class.java, logIn(login, number, PASSWORD).javaClass)
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java, logIn(login, number, "N3wPassword").javaClass)
    }

    @Test
    fun resetRefusesAnUnknownNumber() {
        forgotPasswordVerifyScreen(newNumber()).tap(R.id.tvGetCode)
        passCaptcha()
        assertEquals("No account has this mobile number", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickCountryDiallingCode() {
        val login = loginScreen()
        val codes = login.tap(R.id.tvAreaNumber)
        // The list is fetched a second after the screen opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.settle()
        codes.type(R.id.etCountrySearch, "Japan")
        AppHost.settle()
        codes.findViewById<RecyclerView>(R.id.rvPhoneCodeList).getChildAt(0).performClick()
        returnResult(codes, login)
        assertEquals("81", login.findViewById<TextView>(R.id.tvAreaNumber).text.toString())
    }

    @Test
    fun logOutFromSetting() {
        assertEquals(LoginActivity::class.java, logOut(AppHost.launchSignedIn()).javaClass)
        assertEquals("", PrefsUtil(RuntimeEnvironment.getApplication()).userToken)
    }

    @Test
    fun anAnswer401OpensLogin() {
        val mobile = AppHost.newMobile()
        val security = meTab(AppHost.launchSignedIn(mobile)).tap(R.id.tvSecurity)
        // The user signs in elsewhere, which ends this session.
        StandInServer.session(mobile, PASSWORD)
        val payment = security.tap(R.id.btnPayment)
        assertEquals(LoginActivity::class.java, payment.tap(R.id.tvGetMobileCode).javaClass)
        assertEquals(payment.getString(R.string.missing_auth_info), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsFromLogin() {
        val contact = loginScreen().tap(R.id.tvContactUs)
        assertEquals(ContactUsActivity::class.java, contact.javaClass)
        val email = contact.getString(R.string.contact_us_email)
        assertEquals(email, contact.findViewById<TextView>(R.id.tvEmail).text.toString())
        contact.tap(R.id.btnCopy)
        val clipboard = contact.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(email, clipboard.primaryClip!!.getItemAt(0).text.toString())
        contact.findViewById<View>(R.id.btnChat).performClick()
        assertEquals("mailto:$email", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    private fun registerVerifyScreen(number: String): Activity {
        val register = loginScreen().tap(R.id.tvMenu)
        register.type(R.id.etMobileNumber, number)
        register.type(R.id.etPassword, PASSWORD)
        return register.tap(R.id.btnSend)
    }

    /** Asks for the SMS code, passing the captcha, and types the code the server sent. */
    private fun enterSmsCode(verify: Activity, number: String) {
        verify.tap(R.id.tvGetCode)
        passCaptcha()
        verify.type(R.id.etVerifyCode, StandInServer.lastCode("$number($AREA)"))
    }

    private fun forgotPasswordVerifyScreen(number: String): Activity {
        val forgot = loginScreen().tap(R.id.tvForgotPassword)
        forgot.type(R.id.etMobileNumber, number)
        return forgot.tap(R.id.btnSend)
    }
}

/** Steps through the account screens, as the user takes them; shared by the tests of account and security. */
object AccountSteps {
    const val PASSWORD = "Passw0rd1"
    /** The area code that the screens show when none was picked or stored. */
    const val AREA = "852"

    /** A mobile number (without area code) of no account yet. */
    fun newNumber(): String = AppHost.newMobile().substringBefore("(")

    /** The number of a new account with PASSWORD, made on the server. */
    fun existingNumber(): String = newNumber().also { StandInServer.session("$it($AREA)", PASSWORD) }

    /** The app started with no session: the Login screen. */
    fun loginScreen(): Activity {
        return AppHost.follow(AppHost.launch())
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks a view the user can click, lets the app work, and returns the screen it ends on. */
    fun Activity.tap(id: Int): Activity {
        val view = findViewById<View>(id)
        assertTrue("${resources.getResourceEntryName(id)} can be clicked", view.isShown && view.isEnabled)
        view.performClick()
        AppHost.settle()
        return AppHost.follow(this)
    }

    /** Logs in on the Login screen, passing the captcha; returns the screen it ends on. */
    fun logIn(login: Activity, number: String, password: String): Activity {
        login.type(R.id.etMobileNumber, number)
        login.type(R.id.etPassword, password)
        login.tap(R.id.btnSend)
        passCaptcha()
        return AppHost.follow(login)
    }

    /**
     * What the captcha page does once the slider is pulled: it hands the dialog a pass of the captcha
     * service, on the thread where a WebView calls its JavaScript interfaces (not the main thread).
     */
    fun passCaptcha() {
        val dialog = ShadowDialog.getLatestDialog() as CaptchaDialog
        val bridge = shadowOf(dialog.findViewById<WebView>(R.id.webview)).getJavascriptInterface("jsBridge") as CaptchaDialog.JsBridge
        val pass = StandInServer.captchaPass().apply { addProperty("ret", 0) }.toString()
        Thread { bridge.getData(pass) }.apply { start() }.join()
        AppHost.settle()
    }

    /** Closes the message dialog the screen shows; returns the screen the app ends on. */
    fun closeMessageDialog(screen: Activity): Activity {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        AppHost.settle()
        return AppHost.follow(screen)
    }

    /** Hands the result that a finished screen set to the screen that started it for a result. */
    fun returnResult(from: Activity, to: Activity) {
        val request = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(request.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        AppHost.settle()
    }

    /** Logs out from Setting (Me tab), confirming; returns the screen the app ends on. */
    fun logOut(main: Activity): Activity {
        val setting = meTab(main).tap(R.id.tvSetting)
        setting.tap(R.id.btnSend)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle()
        return AppHost.follow(setting)
    }

    /** Opens the Me tab of the main screen. */
    fun meTab(main: Activity): Activity {
        val tabs = main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout
        tabs.getChildAt(3).performClick()
        AppHost.settle()
        return main
    }
}
