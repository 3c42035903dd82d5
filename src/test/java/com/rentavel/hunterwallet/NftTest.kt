/*
 * Drives the app's NFT screens under Robolectric against StandInServer. Each test has the server
 * record one NFT purchase for its own mobile, then walks the NFT tab, the detail screen, the send
 * flow with scanning and SMS verification, or the records screen. nftTab must run first, since it
 * fills nftCode, which the assertions compare with what the screens show. The helpers chain:
 * nftTab signs in and opens the tab, detail taps the first NFT row, and records opens the history.
 * frames runs after each step so that lists have laid-out rows before they are read or clicked.
 */
package com.rentavel.hunterwallet

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.app.ui.activity.NFTDetailActivity
import com.rentavel.hunterwallet.app.ui.activity.NFTSendActivity
import com.rentavel.hunterwallet.app.ui.activity.NftRecordActivity
import com.rentavel.hunterwallet.app.ui.activity.WithdrawVerifyActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class NftTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own mobile, and with it a
     * user that holds only the NFT its test bought.
     */
    private val mobile = AppHost.newMobile()
    /**
     * Set by nftTab from the server's reply; a test that reads it before calling nftTab fails with
     * an uninitialized-property error.
     */
    private lateinit var nftCode: String

    /** The signed-in app on its NFT tab, the user having bought one NFT of the first collection the Home tab cached. */
    private fun nftTab(image: String? = null): Activity {
        val main = AppHost.launchSignedIn(mobile)
        // The first asset of the NFT cache filled at sign-in; the bought NFT belongs to this
        // collection.
        val collection = AssetCache.instance.getNFTAsset()!!.assetList[0].code
        // The attrs value is encoded as a whole, so its own "&" and "=" reach the server inside
        // one parameter; it sets color=red and size=2, which later assertions read in that order.
        // With image null the parameter is left out, while an empty image still sends "&image=".
        nftCode = StandInServer.post("/standin/nft?mobile=" + URLEncoder.encode(mobile, "UTF-8") +
            "&collection=$collection&price=120&attrs=" + URLEncoder.encode("color=red&size=2", "UTF-8") +
            (if (image == null) "" else "&image=$image")).get("code").asString
        return toNftTab(main)
    }

    private fun toNftTab(main: Activity): Activity {
        (main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout).getChildAt(2).performClick()
        frames()
        return main
    }

    /** The records screen, opened from the NFT tab. */
    private fun records(main: Activity): Activity {
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag("NFTFragment")!!.requireView()
            .findViewById<View>(R.id.ibHistory).performClick()
        // Returns the screen that the tap asked to open, with its first frames run.
        return AppHost.follow(main).also { frames() }
    }

    /** Lets the screens draw, so that lists have their rows. */
    private fun frames() {
        AppHost.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun Activity.rows(id: Int): RecyclerView = findViewById(id)

    /**
     * The !! throws for a position whose holder is not laid out yet, which is why the helpers call
     * frames before clicking rows.
     */
    private fun RecyclerView.click(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle()
    }

    /**
     * Walks the row depth first, so texts come in layout order; views not shown are skipped, so a
     * property row yields e.g. ["color", "red"].
     */
    private fun RecyclerView.texts(position: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(findViewHolderForAdapterPosition(position)!!.itemView)
        return out
    }

    /** The NFT detail screen of the user's first NFT, opened from its collection on the NFT tab. */
    private fun detail(image: String? = null): Activity {
        val main = nftTab(image)
        // Row 0 of the collection's item list is the NFT bought in nftTab.
        main.rows(R.id.rvItemNFT).click(0)
        return AppHost.follow(main).also { frames() }
    }

    @Test
    fun browseCollections() {
        val main = nftTab()
        // One purchase, so the count reads "1" and the empty-state text is hidden.
        assertEquals("1", main.findViewById<TextView>(R.id.tvNFTCount).text)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvEmpty).visibility)

        // Switching the layout shows the NFT itself, with its number and its property list.
        main.findViewById<View>(R.id.ibSwitchLayout).performClick()
        frames()
        assertEquals(nftCode, main.findViewById<TextView>(R.id.nftNumber).text)
        assertEquals(listOf("color", "red"), main.rows(R.id.rvProperty).texts(0))
    }

    @Test
    fun detailShowsPropertiesAndImage() {
        val detail = detail()
        assertEquals(NFTDetailActivity::class.java, detail.javaClass)
        // Row 1, since properties keep the attrs order: row 0 is color, row 1 is size.
        assertEquals(listOf("size", "2"), detail.rows(R.id.rvProperty).texts(1))
        val image = detail.findViewById<ImageView>(R.id.ivNFT)
        AppHost.waitFor { image.drawable != null }
        assertNotNull(image.drawable)

        // Tapping the image is expected to open it in a dialog.
        image.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun missingImageShowsThePlaceholder() {
        // With an empty image the view is expected to keep no drawable and to show the color_eb
        // colour as its background.
        val image = detail(image = "").findViewById<ImageView>(R.id.ivNFT)
        AppHost.waitFor { image.drawable != null }
        assertNull(image.drawable)
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_eb), (image.background as ColorDrawable).color)
    }

    @Test
    fun sendAnNftToAScannedAddressWithTheCodes() {
        // The camera permission is granted first so that the scan button opens the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val detail = detail()
        detail.findViewById<Button>(R.id.btnSend).performClick()
        val send = AppHost.follow(detail)
        assertEquals(NFTSendActivity::class.java, send.javaClass)

        send.findViewById<View>(R.id.btnScan).performClick()
        val scan = AppHost.follow(send) as FragmentActivity
        val address = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"
        (scan.supportFragmentManager.findFragmentByTag(CaptureFragment::class.java.simpleName) as CaptureFragment).onDecoded(address)
        // Robolectric does not pass results between activities by itself: the scan screen's result
        // code and intent are handed to the send screen, against the intent it started for a
        // result.
        shadowOf(send).receiveResult(shadowOf(send).nextStartedActivityForResult.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals(address, send.findViewById<EditText>(R.id.etAddress).text.toString())
        send.findViewById<CheckBox>(R.id.cbSelect).isChecked = true
        send.findViewById<Button>(R.id.btnSend).performClick()
        val verify = AppHost.follow(send)
        assertEquals(WithdrawVerifyActivity::class.java, verify.javaClass)

        verify.findViewById<View>(R.id.tvGetMobileCode).performClick()
        AppHost.settle()
        val code = StandInServer.lastCode(mobile)
        // Types a code that is sure to differ from the one sent: "111111" when the real code
        // happens to be "000000", else "000000".
        verify.findViewById<EditText>(R.id.etMobileNumberCode).setText(if (code == "000000") "111111" else "000000")
        verify.findViewById<Button>(R.id.btnSend).performClick()
        AppHost.settle()
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast())

        // The real code now completes the send, and its success dialog's close button leads back
        // to MainActivity.
        verify.findViewById<EditText>(R.id.etMobileNumberCode).setText(code)
        verify.findViewById<Button>(R.id.btnSend).performClick()
        AppHost.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        val main = AppHost.follow(verify)
        assertEquals(MainActivity::class.java, main.javaClass)

        // The NFT has left the user's holdings and shows among the withdrawals.
        assertTrue(AppHost.describe(toNftTab(main)).contains("text: No data"))
        // The records text lists the purchase row, priced 120.00 USD, before the withdrawals page,
        // so the text after that price belongs to the withdrawals page.
        val withdrawals = AppHost.describe(records(main)).substringAfter("text: 120.00 USD")
        assertTrue(withdrawals.contains("text: $nftCode\ntext: Withdrawal completed"))
        assertTrue(withdrawals.contains("text: TxID:0x"))
    }

    @Test
    fun recordsListTheNftsBought() {
        val records = records(nftTab())
        assertEquals(NftRecordActivity::class.java, records.javaClass)
        // Both tabs' pages are there: the purchase among the transactions, no withdrawals.
        val pages = AppHost.describe(records)
        // The purchase row on the transactions page: the code, the price of 120 set in nftTab,
        // then its status.
        assertTrue(pages.contains("text: $nftCode\ntext: 120.00 USD\ntext: Completed"))
        // The withdrawals page comes after the purchase row and is empty.
        assertTrue(pages.substringAfter("text: Completed").contains("text: No data"))
    }
}
