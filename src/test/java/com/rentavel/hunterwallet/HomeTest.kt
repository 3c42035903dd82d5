/*
 * Tests the main screen's Home tab and the screens it opens. Its companion object holds the
 * helpers the other test classes import: userWith creates a funded user on the server, assetRow
 * finds a coin's row, and encoded and text build queries and read views. Each test sets server
 * state first (balances, an announcement, a release, maintenance or a block), then launches the
 * app signed in and follows the activities each tap starts. The release, maintenance and block
 * switches are turned off in finally blocks, so a failing assertion does not leave them on for
 * later tests.
 */
package com.rentavel.hunterwallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.app.ui.activity.AnnounceDetailActivity
import com.rentavel.hunterwallet.app.ui.activity.AnnounceListActivity
import com.rentavel.hunterwallet.app.ui.activity.ChangeWalletActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.app.ui.dialog.MaintainDialog
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.ui.dialog.BlockDialog
import com.rentavel.hunterwallet.ui.dialog.VersionDialog
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.VersionUtil
import java.io.File
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class HomeTest {
    companion object {
        /** A new user of the server, holding the given coins. */
        fun userWith(vararg coins: Pair<String, String>): String {
            // Credits each coin-to-amount pair after the session is opened. With no pairs the user
            // holds nothing.
            val mobile = AppHost.newMobile()
            StandInServer.session(mobile, "Passw0rd1")
            coins.forEach { (coin, amount) -> StandInServer.credit(mobile, coin, amount) }
            return mobile
        }

        /**
         * Mobiles and texts go into query strings as UTF-8 URL encoding, so characters such as +
         * or spaces reach the server unchanged.
         */
        fun encoded(s: String): String = URLEncoder.encode(s, "UTF-8")

        /** The Home list's row of the coin. */
        fun assetRow(main: Activity, code: String): View {
            // Searches only the rows currently laid out. first throws NoSuchElementException when
            // no row's tvAssetId equals the code.
            val rows = main.findViewById<RecyclerView>(R.id.rvAsset)
            return (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvAssetId).text == code }
        }

        /**
         * Throws if the view holds no view with that id.
         */
        fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun homeListsTheBalancesAndTotalTheServerHolds() {
        val mobile = userWith("BTC" to "0.5", "ETH" to "2")
        val main = AppHost.launchSignedIn(mobile)

        // Expected strings go through StringUtil's own rounding, so the test checks the values
        // rather than the format. USDT, never credited, shows 0.
        assertEquals(StringUtil.roundNumber(0.5), text(assetRow(main, "BTC"), R.id.tvAssetRawValue))
        assertEquals(StringUtil.roundNumber(2.0), text(assetRow(main, "ETH"), R.id.tvAssetRawValue))
        assertEquals(StringUtil.roundNumber(0.0), text(assetRow(main, "USDT"), R.id.tvAssetRawValue))
        // The total is asked of the server in USD and formatted with roundFiAt, then compared with
        // the shown total.
        val worth = StandInServer.get("/standin/assets?mobile=" + encoded(mobile) + "&fiat=USD").get("total").asDouble
        assertEquals(StringUtil.roundFiAt(worth), text(main.window.decorView, R.id.tvTotalAmount))
    }

    @Test
    fun switchWalletFromHome() {
        val mediator = ActionMediator.get(RuntimeEnvironment.getApplication())
        // The wallet store makes each wallet on a thread of its own; one is made at a time, as in the app.
        for ((name, fill) in listOf("Daily" to 1, "Savings" to 2)) {
            // The size before each create lets waitFor stop once that wallet is added. The two
            // wallets get 16-byte arrays filled with 1 and with 2, so their contents differ.
            val count = mediator.wallets.size
            mediator.createWallet(name, null, ByteArray(16) { fill.toByte() }, "Passw0rd1")
            AppHost.waitFor { mediator.wallets.size > count }
        }
        val main = AppHost.launchSignedIn()
        // The current title is kept so the other wallet can be found by a radio whose text differs
        // from it.
        val current = text(main.window.decorView, R.id.tvToolbarTitle)

        main.findViewById<View>(R.id.llSwitchWallet).performClick()
        val screen = AppHost.follow(main)
        assertEquals(ChangeWalletActivity::class.java, screen.javaClass)
        val group = screen.findViewById<RadioGroup>(R.id.rgWallets)
        // first throws if every radio shows the current title.
        val other = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text != current }
        other.performClick()
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        // Waits for a dialog with a close button after the update tap and closes it. follow then
        // returns the MainActivity that starts.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnClose) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()

        val newMain = AppHost.follow(screen)
        assertEquals(MainActivity::class.java, newMain.javaClass)
        // The new main screen's title must be the chosen wallet's name.
        assertEquals(other.text.toString(), text(newMain.window.decorView, R.id.tvToolbarTitle))
    }

    @Test
    fun announcementsFromHomeToDetail() {
        // nanoTime makes the title unique, so an announcement left by another test cannot match
        // it.
        val title = "Service window " + System.nanoTime()
        // The content carries HTML bold tags; the detail screen must show the text without them.
        StandInServer.post("/standin/announce?title=" + encoded(title) + "&content=" + encoded("<b>ATMs</b> pause at night"))
        val main = AppHost.launchSignedIn()
        assertEquals(title, text(main.window.decorView, R.id.tvAnnounce))

        main.findViewById<View>(R.id.rlAnnounce).performClick()
        val list = AppHost.follow(main)
        assertEquals(AnnounceListActivity::class.java, list.javaClass)
        val rows = list.findViewById<RecyclerView>(R.id.rvAnnounce)
        // The new announcement must be the first row of the list.
        assertEquals(title, text(rows.getChildAt(0), R.id.tvAnnounceTitle))
        rows.getChildAt(0).performClick()

        val detail = AppHost.follow(list)
        assertEquals(AnnounceDetailActivity::class.java, detail.javaClass)
        assertEquals(title, text(detail.window.decorView, R.id.tvAnnounceTitle))
        assertEquals("ATMs pause at night", text(detail.window.decorView, R.id.tvContent))
    }

    @Test
    fun newerVersionOffersTheUpdateAndDownloadsIt() {
        StandInServer.post("/standin/release?code=143&name=2.1.0")
        try {
            // Storage permissions are granted before launch, since the update writes the package
            // to VersionUtil.APKPath.
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val main = AppHost.launchSignedIn()
            val dialog = ShadowDialog.getLatestDialog() as VersionDialog
            assertEquals("2.1.0", text(dialog.window!!.decorView, R.id.tvVersionTitle))

            dialog.findViewById<View>(R.id.btnUpdate).performClick()
            // settle(2000) gives the download time to finish. The file must contain the version
            // name, and an ACTION_VIEW intent with the package-archive type must be started.
            AppHost.settle(2000)
            assertTrue(File(VersionUtil.APKPath).readText().contains("2.1.0"))
            val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The update button then reads install_new, and the main screen is still the same
            // activity.
            assertEquals(main.getString(R.string.install_new), text(dialog.window!!.decorView, R.id.btnUpdate))
            assertEquals(MainActivity::class.java, main.javaClass)
        } finally {
            // Turns the release off again even when an assertion above fails.
            StandInServer.post("/standin/release?code=143&on=false")
        }
    }

    @Test
    fun maintenanceBlockingAndForcedUpdateShowTheirNotices() {
        val mobile = userWith()
        val main = AppHost.launchSignedIn(mobile)
        // Taps the announcements bar, follows the started screen, and returns whatever dialog is
        // latest, so each check sees the notice that tap brought up.
        fun afterTapOnAnnouncements(): Any {
            main.findViewById<View>(R.id.rlAnnounce).performClick()
            AppHost.follow(main)
            return ShadowDialog.getLatestDialog()
        }
        // With maintenance on, the tap brings up a MaintainDialog.
        StandInServer.post("/standin/maintenance?on=true")
        try {
            assertTrue(afterTapOnAnnouncements() is MaintainDialog)
        } finally {
            StandInServer.post("/standin/maintenance?on=false")
        }
        // With this user blocked, launching signed in again shows a BlockDialog.
        StandInServer.post("/standin/block?mobile=" + encoded(mobile) + "&on=true")
        try {
            AppHost.launchSignedIn(mobile)
            assertTrue(ShadowDialog.getLatestDialog() is BlockDialog)
        } finally {
            StandInServer.post("/standin/block?mobile=" + encoded(mobile) + "&on=false")
        }

        // With forcibly=1 the VersionDialog's close icon is INVISIBLE.
        StandInServer.post("/standin/release?code=150&name=3.0.0&forcibly=1")
        try {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val dialog = afterTapOnAnnouncements() as VersionDialog
            assertEquals("3.0.0", text(dialog.window!!.decorView, R.id.tvVersionTitle))
            assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.ivClose).visibility)
        } finally {
            StandInServer.post("/standin/release?code=150&on=false")
        }
    }
}
