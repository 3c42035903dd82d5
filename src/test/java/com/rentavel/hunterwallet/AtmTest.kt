/*
 * Drives the ATM features end to end. Each test signs in a new user through StandInServer, taps
 * the app's tabs to an ATM screen, and plays the ATM's side by posting scan, cancel and order
 * events to the server's /standin/atm paths, using the token the app stored. The screens change
 * only after their status polls run, so poll() moves the main looper's clock on before
 * AppHost.settle lets the replies arrive. The helpers build on one another (openAtmLogin, then
 * signInAtAtm, then openRecords), and the top-level createLocalWallet and clickRow are also used
 * by CardLoanTest.
 */
package com.rentavel.hunterwallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.ui.activity.ATMHomeActivity
import com.rentavel.hunterwallet.ui.activity.ATMLoginActivity
import com.rentavel.hunterwallet.ui.activity.ATMRecordActivity
import com.rentavel.hunterwallet.ui.activity.ATMRecordDetailActivity
import com.rentavel.hunterwallet.ui.adapter.RecordAdapter
import com.rentavel.hunterwallet.ui.dialog.KYCDialog
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.wallet_core.bip44.HDWalletFactory
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class AtmTest {
    /**
     * Set by openAtmLogin and read later by atmHomeShowsTheLatestOrders to open the drawer, so
     * that test must call openAtmLogin (through openRecords) first, or reading the property
     * throws.
     */
    private lateinit var main: Activity

    /** The Me tab's ATM entry, for a new user whose identity check is [identity]. */
    private fun openAtmLogin(identity: String = "succeed"): ATMLoginActivity {
        // A fresh number each call, so one test can open the screen for two separate users.
        val mobile = AppHost.newMobile()
        // The session is made before the app starts so the identity status below can be tied to
        // this mobile; launchSignedIn asks for a session again with the same mobile and password.
        StandInServer.session(mobile, "Passw0rd1")
        // The mobile is URL-encoded because it contains "(852)". The status is whatever the caller
        // passes: "succeed" by default, or "failed" in the identity test.
        StandInServer.post("/standin/identity?mobile=" + URLEncoder.encode(mobile, "UTF-8") + "&status=$identity")
        main = AppHost.launchSignedIn(mobile)
        // Bottom bar at index 3, then the top tabs at index 2. The cast throws if the click opened
        // some screen other than the ATM login.
        tab(main.findViewById(R.id.tlBottom), 3)
        tab(main.findViewById(R.id.tabTop), 2)
        return AppHost.follow(main) as ATMLoginActivity
    }

    /**
     * A TabLayout's first child is the strip that holds one view per tab, so clicking its index-th
     * child selects that tab as a tap would. An index past the last tab makes getChildAt return
     * null, and the click then throws.
     */
    private fun tab(tabs: TabLayout, index: Int) {
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        AppHost.settle()
    }

    /** Lets the screen's status polls (every few seconds) run. */
    private fun poll() {
        // Moves Robolectric's main-looper clock 4 s ahead so runnables posted with a delay (the
        // polls) run. settle then lets the requests they start come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        AppHost.settle()
    }

    /**
     * The code is the ATM auth token the app saved in prefs when it got its login code. The query
     * is appended unchanged, so callers pass a leading "&" and values that are already encoded,
     * such as %20 for a space.
     */
    private fun atm(action: String, query: String = "") =
        StandInServer.post("/standin/atm/$action?code=" + PrefsUtil(RuntimeEnvironment.getApplication()).atmAuthToken + query)

    /**
     * Only VISIBLE counts. INVISIBLE and GONE both give false, and a hidden parent is not checked.
     */
    private fun shown(screen: ATMLoginActivity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** Shows the code, lets the ATM read it and confirms: the user is signed in at the ATM. */
    private fun signInAtAtm(): ATMLoginActivity {
        val screen = openAtmLogin()
        // The order matters: the QR code shows first; after the scan and a poll the confirm
        // buttons show; after confirming and another poll the logout button shows.
        assertTrue(shown(screen, R.id.ivQrCode))
        atm("scan", "&machine=Central%20Station")
        poll()
        assertTrue(shown(screen, R.id.llBtn))
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        AppHost.settle()
        poll()
        assertTrue(shown(screen, R.id.btnLogout))
        return screen
    }

    /** The ATM's records screen from the login screen's toolbar, with one buy and one sell made at the ATM. */
    private fun openRecords(): Pair<ATMRecordActivity, List<String>> {
        // The order numbers come back in the order they were posted: index 0 is the BTC buy and
        // index 1 is the ETH sell.
        val screen = signInAtAtm()
        val orders = listOf("&type=BUY&crypto=BTC&amount=10400", "&type=SELL&crypto=ETH&amount=0.5")
            .map { atm("order", it).get("orderNo").asString }
        // The toolbar's right button opens the records screen.
        screen.findViewById<View>(R.id.ibRight).performClick()
        return AppHost.follow(screen) as ATMRecordActivity to orders
    }

    @Test
    fun loginAtAtmByQrThenLogout() {
        val screen = signInAtAtm()

        screen.findViewById<View>(R.id.btnLogout).performClick()
        AppHost.settle()
        // Logging out shows a dialog, and the screen falls back to offering a refresh.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(shown(screen, R.id.btnRefresh))
    }

    @Test
    fun atmLoginNeedsIdentityAndACancelledCodeOffersANewOne() {
        // A user whose identity check failed gets the KYC dialog and no QR code.
        val unverified = openAtmLogin(identity = "failed")
        assertTrue(ShadowDialog.getLatestDialog() is KYCDialog)
        assertTrue(!shown(unverified, R.id.ivQrCode))

        val screen = openAtmLogin()
        atm("scan", "&machine=Sha%20Tin%20Mall")
        // The ATM scans and then cancels. After a poll the screen offers Refresh, and tapping it
        // shows a new code.
        atm("cancel")
        poll()
        assertTrue(shown(screen, R.id.btnRefresh))
        screen.findViewById<View>(R.id.btnRefresh).performClick()
        AppHost.settle()
        assertTrue(shown(screen, R.id.ivQrCode))
    }

    @Test
    fun atmOrderRecordsBuyAndSell() {
        val (records, orders) = openRecords()
        // One fragment per tab page, each with its own list. requireView throws if a fragment has
        // no view yet.
        val lists = records.supportFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.rvRecord) }
        // The first list holds only the buy and the second only the sell; this relies on the
        // fragment order matching the tab order.
        assertEquals(listOf(listOf(orders[0]), listOf(orders[1])), lists.map { (it.adapter as RecordAdapter).data.map { o -> o.orderNo } })
        tab(records.findViewById(R.id.tlTab), 1)
        assertEquals(1, records.findViewById<ViewPager>(R.id.vpPager).currentItem)
    }

    @Test
    fun atmOrderDetail() {
        val (records, orders) = openRecords()
        // Tab 1 holds the sell, so its row can be found by its order number text.
        tab(records.findViewById(R.id.tlTab), 1)
        clickRow(records.window.decorView, orders[1])
        val detail = AppHost.follow(records)
        val shown = AppHost.describe(detail)
        // The message is the screen's description, so a failure prints what the screen showed.
        assertTrue(shown, detail is ATMRecordDetailActivity && shown.contains("Waiting") && shown.contains("0.5 ETH"))
        assertEquals("Voucher code", detail.findViewById<TextView>(R.id.tvCodeTitle).text)
    }

    @Test
    fun atmHomeShowsTheLatestOrders() {
        val (records, orders) = openRecords()
        createLocalWallet()
        // The old home's ATM tab.
        val landing = Wallets.drawer(main, R.string.wallet)
        tab(landing.findViewById(R.id.tlBottom), 3)
        val home = AppHost.follow(landing) as ATMHomeActivity
        val latest = home.findViewById<RecyclerView>(R.id.rvRecord).adapter as RecordAdapter
        // The home lists the newest order first, so the sell comes before the buy, the reverse of
        // the order they were made in.
        assertEquals(orders.reversed(), latest.data.map { it.orderNo })
        home.findViewById<View>(R.id.tvMore).performClick()
        assertTrue(AppHost.follow(home) is ATMRecordActivity)
    }

    @Test
    fun findAtmsByLabel() {
        // A local main, separate from the field, because this test does not go through
        // openAtmLogin.
        val main = AppHost.launchSignedIn()
        createLocalWallet()
        val landing = Wallets.drawer(main, R.string.wallet)
        tab(landing.findViewById(R.id.tlBottom), 3)
        AppHost.follow(landing).findViewById<View>(R.id.flATMList).performClick()
        // follow looks only at the next started activity; landing is returned only if the click
        // opened nothing.
        val list = AppHost.follow(landing)
        assertTrue(AppHost.describe(list).contains("Central Station"))
        list.findViewById<View>(R.id.rlLabel).performClick()
        AppHost.settle()
        // The label picker dialog's row; once picked, the label view shows it.
        clickRow(ShadowDialog.getLatestDialog().window!!.decorView, "Kowloon")
        assertEquals("Kowloon", list.findViewById<TextView>(R.id.tvLabel).text)

        // Tapping a machine's row by its name opens its detail screen.
        clickRow(list.window.decorView, "Mong Kok Centre")
        val detail = AppHost.follow(list)
        assertEquals("688 Nathan Road, Mong Kok", detail.findViewById<TextView>(R.id.tvATMAddress).text)
    }
}

/** A wallet on the device, made by the app's wallet layer as the create-wallet screens make it; its id. */
fun createLocalWallet(): String {
    // Creates the wallet the same way the create-wallet screens do, through ActionMediator.
    val wallets = ActionMediator.get(RuntimeEnvironment.getApplication())
    // 12-word entropy, turned into the word list and then into a seed with an empty passphrase.
    val entropy = HDWalletFactory.createNotRepeatedMnemonicEntropy(HDWalletFactory.Language.US, 12)
    val words = HDWalletFactory.getSeedWordList(HDWalletFactory.Language.US, entropy)
    wallets.createWallet("Wallet", HDWalletFactory.toSeed(words, ""), entropy, "Passw0rd1")
    // The wallet is made in the background, so this waits up to 50 settles of at least 100 ms
    // each. If walletId is still null after that, the !! below throws.
    repeat(50) { if (wallets.walletId == null) AppHost.settle(100) }
    return wallets.walletId!!
}

/** Clicks (or long-presses) the list row under root that shows the text, as a user taps an entry. */
fun clickRow(root: View, text: String, long: Boolean = false) {
    // Lets a list that just got its data lay out its rows (the next frames).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // Depth-first search that returns the first shown TextView whose text matches exactly,
    // including hidden parents' check through isShown.
    fun find(v: View): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var row = find(root) ?: error("no row shows $text")
    // Climbs to the direct child of the RecyclerView, which is the row that takes the click. A
    // match with no RecyclerView above it ends in a failing cast once the climb leaves the views.
    while (row.parent !is RecyclerView) row = row.parent as View
    if (long) row.performLongClick() else row.performClick()
    AppHost.settle()
}
