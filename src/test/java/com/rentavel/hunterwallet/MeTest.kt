/*
 * Tests the Me tab of the main screen and the screens it leads to, under Robolectric, with
 * accounts, balances and back-office decisions seeded through StandInServer. These screens cover
 * identity verification, repurchase orders, settings, help pages and ticket binding. Each test
 * instance takes a fresh mobile number, so accounts stay apart. withWallet builds the usual
 * starting point: a wallet linked to the account through the phone step, credited with HT and
 * optionally verified, after which the app is relaunched. Review results only appear after a new
 * launch, so several tests relaunch through AppHost.launch, and frames lets posted main-looper
 * work run between steps.
 */
package com.rentavel.hunterwallet

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.ui.activity.ChangeBaseCurrencyActivity
import com.rentavel.hunterwallet.ui.activity.ChangeLanguageActivity
import com.rentavel.hunterwallet.ui.activity.KycResultActivity
import com.rentavel.hunterwallet.ui.activity.ProofOfIdentityActivity
import com.rentavel.hunterwallet.ui.activity.TicketBindActivity
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class MeTest {
    /**
     * Set per instance; JUnit makes a new instance for each test, so every test gets its own
     * number.
     */
    private val mobile = AppHost.newMobile()
    /**
     * URL-encoded once, for the query strings posted to /standin/review.
     */
    private val enc = URLEncoder.encode(mobile, "UTF-8")

    /** Lets the screens run their posted work for the given time and draw. */
    private fun frames(millis: Long = 100) {
        AppHost.settle()
        // Advances the main looper's clock by millis so delayed posts run; the settles on both
        // sides handle what is pending and what those posts start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        AppHost.settle()
    }

    private fun meTab(main: Activity): Activity {
        (main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout).getChildAt(3).performClick()
        frames()
        return main
    }

    /**
     * The signed-in app on its Me tab, for a user with a wallet on the device that the account
     * knows through the app's phone step, holding 100 HT, whose identity the back office has
     * verified when asked.
     */
    private fun withWallet(verified: Boolean = true): Activity {
        // verifyPhone links this new wallet, password 123456, to mobile on the account.
        Wallets.verifyPhone(Wallets.newCurrent(Wallets.name("Main"), "123456", mobile).first, mobile)
        StandInServer.credit(mobile, "HT", "100")
        // Skipped when verified is false, which leaves the identity unreviewed for the KYC gate
        // test.
        if (verified) StandInServer.post("/standin/review?mobile=$enc&result=succeed")
        // The proof of identity that the phone step goes on to is left; the app starts again.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return meTab(AppHost.follow(AppHost.launch()))
    }

    /** The dialog's answer to an order of this amount at this price. */
    private fun order(screen: Activity, price: String, amount: String) {
        screen.findViewById<View>(R.id.btnCreate).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPrice).setText(price)
        dialog.findViewById<EditText>(R.id.etAmount).setText(amount)
        dialog.findViewById<View>(R.id.btnVerify).performClick()
        // Advances 2.1 s so the order's reply and any toast are shown before the caller checks.
        frames(2100)
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Opens an entry of the Setting screen's list, from the Me tab. */
    private fun setting(main: Activity, row: Int): Activity {
        main.findViewById<View>(R.id.tvSetting).performClick()
        val setting = AppHost.follow(main).also { frames() }
        // findViewHolderForAdapterPosition needs the list laid out, hence the frames after opening
        // the Setting screen.
        setting.findViewById<RecyclerView>(R.id.rvSettingOptions).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return AppHost.follow(setting)
    }

    /** Picks the choice with this label and updates, then closes the message that confirms it. */
    private fun choose(screen: Activity, label: String) {
        val group = screen.findViewById<RadioGroup>(R.id.rgLanguages)
        // Finds the RadioButton by its visible label and checks it by id, since RadioGroup.check
        // takes an id.
        group.check((0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == label }.id)
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        frames()
        // Closes the dialog that confirms the update.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        frames()
    }

    /**
     * The last four lines of the screen's description are the bottom tab labels, one per line,
     * joined so they can be compared in one go.
     */
    private fun tabLabels(main: Activity): String = AppHost.describe(main).lines().takeLast(4).joinToString(" ")

    @Test
    fun verifyIdentityWithPhotos() {
        val main = meTab(AppHost.launchSignedIn(mobile))
        main.findViewById<View>(R.id.tvVerify).performClick()
        val proof = AppHost.follow(main)
        assertEquals(ProofOfIdentityActivity::class.java, proof.javaClass)
        // The result screen is turned once shown; it still closes back to the Me tab.
        val result = AppHost.recreate(Wallets.submitProof(proof))
        assertEquals(KycResultActivity::class.java, result.javaClass)
        result.findViewById<View>(R.id.btnClose).performClick()
        frames()
        // Closing the result screen leaves the Me tab showing that the request is being processed.
        assertEquals("Your identity verification is being processed.", main.text(R.id.tvVerifyHint))

        // The back office turns the request down; the next start shows why, and the user may ask again.
        StandInServer.post("/standin/review?mobile=$enc&result=failed&cause=" + URLEncoder.encode("The ID photo is blurred", "UTF-8"))
        val again = meTab(AppHost.follow(AppHost.launch()))
        // The hint joins a fixed sentence, a blank line and the back office's cause.
        assertEquals("Verification failed. Please submit again.\n\nThe ID photo is blurred", again.text(R.id.tvVerifyHint))
        assertTrue(again.findViewById<View>(R.id.tvVerify).isShown)
    }

    @Test
    fun repurchaseOrderCreateAndCancel() {
        val main = withWallet()
        main.findViewById<View>(R.id.tvRepurchase).performClick()
        val screen = AppHost.follow(main).also { frames() }
        // The 100 HT credited is shown with four decimals.
        assertEquals("100.0000", screen.text(R.id.tvAmount))
        // With no order yet, the order panel is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlOrderInfo).visibility)

        // 100.5 is more than the 100 HT held, so the order is refused with a toast.
        order(screen, "2.4", "100.5")
        assertEquals("Amount is too large", ShadowToast.getTextOfLatestToast())
        // 2.6 is above the 2.5 USDT cap named in the message.
        order(screen, "2.6", "40")
        assertEquals("The price must be above 0 and at most 2.5 USDT", ShadowToast.getTextOfLatestToast())
        // Both values are valid here: the order queues and shows 40 HT.
        order(screen, "2.4", "40")
        assertEquals("Queuing", screen.text(R.id.tvStatus))
        assertEquals("40.0000 HT", screen.text(R.id.tvOrderAmount))

        screen.findViewById<View>(R.id.btnCancel).performClick()
        // Confirms the cancel in the alert dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        frames()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlOrderInfo).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnCreate).visibility)
    }

    @Test
    fun repurchaseHistory() {
        val main = withWallet()
        main.findViewById<View>(R.id.tvRepurchase).performClick()
        val screen = AppHost.follow(main).also { frames() }
        // 2 USDT × 30 HT = 60 USDT, the total seen in the history detail below.
        order(screen, "2", "30")
        screen.findViewById<View>(R.id.ibHistory).performClick()
        val history = AppHost.follow(screen).also { frames() }
        val rows = history.findViewById<RecyclerView>(R.id.rvExchangeHistory)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        frames()
        val order = AppHost.describe(history)
        // The description is passed as the failure message, so a mismatch prints the whole screen.
        assertTrue(order, order.contains("text: Order no. R"))
        // Four adjacent lines: price, status, total and amount.
        assertTrue(order.contains("text: 2.0000 USDT\ntext: Queuing\ntext: 60.0000 USDT\ntext: 30.0000 HT"))
    }

    @Test
    fun changeLanguage() {
        // Row 1 of the Setting list is the language screen.
        val language = setting(meTab(AppHost.launchSignedIn(mobile)), 1)
        assertEquals(ChangeLanguageActivity::class.java, language.javaClass)
        choose(language, "Traditional Chinese")
        // After the update a new MainActivity is started, which follow returns.
        val main = AppHost.follow(language)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals("text: 首頁 text: 兌換 text: NFT text: 我的", tabLabels(main))
    }

    @Test
    fun changeBaseCurrency() {
        StandInServer.session(mobile, "Passw0rd1")
        StandInServer.credit(mobile, "USDT", "100")
        val main = AppHost.launchSignedIn(mobile)
        // Everything in the description before the Home tab label, so the tab bar's text is left
        // out.
        val home = { AppHost.describe(main).substringBefore("text: Home") }
        // The 100 USDT credited is shown as 100.00 in USD before any change.
        assertTrue(home(), home().contains("text: USD") && home().contains("text: 100.00"))
        meTab(main)
        // Row 0 of the Setting list is the base currency screen.
        val currency = setting(main, 0)
        assertEquals(ChangeBaseCurrencyActivity::class.java, currency.javaClass)
        choose(currency, "HKD")
        // The currency screen finishes itself after the update.
        assertTrue(currency.isFinishing)

        // Back on the main screen, the Home tab shows the total in the new currency.
        getInstrumentation().callActivityOnPause(main)
        getInstrumentation().callActivityOnResume(main)
        (main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        frames()
        assertTrue(home(), home().contains("text: HKD") && home().contains("text: 780.00"))
    }

    @Test
    fun readFaqTermsPrivacyAbout() {
        val main = meTab(AppHost.launchSignedIn(mobile))
        // Each link opens a screen that is followed and settled in turn; destructuring keeps the
        // four in click order.
        val (faq, terms, privacy, about) = listOf(R.id.tvFAQ, R.id.tvTerms, R.id.tvPrivacy, R.id.tvAbout).map { id ->
            main.findViewById<View>(id).performClick()
            AppHost.follow(main).also { frames() }
        }
        // Tapping the first FAQ row shows its answer beneath the question.
        faq.findViewById<RecyclerView>(R.id.rvFaq).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        frames()
        assertTrue(AppHost.describe(faq).contains("text: How do I open an account?\ntext: Tap Register on the login screen"))
        assertTrue(AppHost.describe(terms).contains("text: Terms and Conditions"))
        assertTrue(AppHost.describe(privacy).contains("text: Privacy Policy"))
        // The version comes from BuildConfig, so the check holds for any build.
        assertEquals("Version " + BuildConfig.VERSION_NAME, about.text(R.id.tvVersion))
    }

    @Test
    fun ticketBindingBehindTheKycGate() {
        val unverified = withWallet(verified = false)
        // tabBottom is the Me page's own TabLayout, with a different id from tlBottom; its tab 1
        // opens ticket binding.
        unverified.findViewById<TabLayout>(R.id.tabBottom).getTabAt(1)!!.select()
        val gate = AppHost.follow(unverified).also { frames() }
        assertEquals(TicketBindActivity::class.java, gate.javaClass)
        // Not verified: the dialog asking for identity verification, and no code.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnVerify).isShown)
        // While unverified, no QR code is drawn.
        assertNull(gate.findViewById<ImageView>(R.id.ivQrCode).drawable)

        // Once the back office has verified the identity, the next start shows the wallet id's code.
        StandInServer.post("/standin/review?mobile=$enc&result=succeed")
        // A new launch is needed for the review to show.
        val main = meTab(AppHost.follow(AppHost.launch()))
        main.findViewById<TabLayout>(R.id.tabBottom).getTabAt(1)!!.select()
        val code = AppHost.follow(main).findViewById<ImageView>(R.id.ivQrCode)
        assertNotNull(code.drawable)
        // Once verified, the code image has a drawable but is not enabled.
        assertFalse(code.isEnabled)
    }
}
