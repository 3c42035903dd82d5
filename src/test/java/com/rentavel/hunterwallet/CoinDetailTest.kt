/*
 * Drives the coin detail screen under Robolectric against StandInServer. HomeTest's helpers create
 * users with coins. homeOf marks a user's identity check as passed and sets a payment password,
 * then launches the app. openCoin taps the coin's Home row. On the send page, scan feeds text to
 * the scanner activity and hands its result back, next passes the password dialog, and qrText
 * reads the receive page's QR bitmap with ZXing. Balances are read back from the server as
 * strings, so each test checks the amounts on both sides as exact text.
 */
package com.rentavel.hunterwallet

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.rentavel.hunterwallet.HomeTest.Companion.assetRow
import com.rentavel.hunterwallet.HomeTest.Companion.encoded
import com.rentavel.hunterwallet.HomeTest.Companion.text
import com.rentavel.hunterwallet.HomeTest.Companion.userWith
import com.rentavel.hunterwallet.app.ui.activity.TransactionHistoryActivity
import com.rentavel.hunterwallet.ui.activity.CoinDetailActivity
import com.rentavel.hunterwallet.ui.dialog.PasswordDialog
import com.rentavel.hunterwallet.ui.dialog.SendSuccessfulDialog
import com.rentavel.hunterwallet.utils.StringUtil
import com.uuzuche.lib_zxing.activity.CaptureFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class CoinDetailTest {
    companion object {
        /**
         * The payment password homeOf registers for every user. Tests pass it to next() to get
         * past the password dialog, or pass a different string to make the send fail.
         */
        const val PAYMENT = "Pay123456"
    }

    /** The user's Home after the identity check passed and a payment password was set. */
    private fun homeOf(mobile: String): Activity {
        // Both posts run before launchSignedIn, so the server already holds the passed identity
        // check and the payment password when the app starts. The mobile is URL-encoded because it
        // travels in a query string.
        StandInServer.post("/standin/identity?mobile=" + encoded(mobile) + "&status=succeed")
        StandInServer.post("/standin/payment-password?mobile=" + encoded(mobile) + "&password=$PAYMENT")
        return AppHost.launchSignedIn(mobile)
    }

    /**
     * Taps the coin's Home row and returns the activity that tap started. It fails at once if that
     * activity is not CoinDetailActivity, and assetRow throws if no row shows the code.
     */
    private fun openCoin(home: Activity, code: String): Activity {
        assetRow(home, code).performClick()
        return AppHost.follow(home).also { assertEquals(CoinDetailActivity::class.java, it.javaClass) }
    }

    /**
     * Returns the address field of the server's JSON reply. Gson gives null for a missing field,
     * so asString would then throw.
     */
    private fun addressOf(mobile: String, coin: String): String =
        StandInServer.post("/standin/address?mobile=" + encoded(mobile) + "&crypto=$coin").get("address").asString

    /**
     * The balance stays the server's string, so assertions compare exact text such as "1.5". A
     * coin absent from balances gives null and throws.
     */
    private fun balance(mobile: String, coin: String): String =
        StandInServer.get("/standin/assets?mobile=" + encoded(mobile)).getAsJsonObject("balances").get(coin).asString

    /** Taps the scan icon of the send page, and the camera reads text. */
    private fun scan(detail: Activity, text: String) {
        // The camera permission is granted before the tap, so it is already held when the scan
        // icon's handler runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        detail.findViewById<View>(R.id.ivQrcodeIcon).performClick()
        // The scanner is started for a result. Its recorded request supplies the intent used to
        // build the scanner by hand and to route the result back.
        val request = shadowOf(detail).nextStartedActivityForResult
        // The same start as the app records it, taken so that follow() does not open it again.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Builds the scanner activity from that same intent. Its CaptureFragment, found by the tag
        // "CaptureFragment", then gets the text as if the camera had decoded it.
        val scanner = AppHost.start(request.intent) as FragmentActivity
        (scanner.supportFragmentManager.findFragmentByTag("CaptureFragment") as CaptureFragment).onDecoded(text)
        // The scanner's result code and intent go back to the detail screen as the system would
        // deliver them, and settle() lets the screen fill its fields from them.
        shadowOf(detail).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        AppHost.settle()
    }

    /** Next on the send page, then the payment password; waits out the send's progress. */
    private fun next(detail: Activity, password: String) {
        // The first settle() lets the Next tap's checks finish and the dialog appear. The cast to
        // PasswordDialog throws if the form was refused instead.
        detail.findViewById<View>(R.id.btnP2PNext).performClick()
        AppHost.settle()
        val dialog = ShadowDialog.getLatestDialog() as PasswordDialog
        dialog.findViewById<EditText>(R.id.etPassword).setText(password)
        dialog.findViewById<View>(R.id.btnAction).performClick()
        AppHost.settle()
        // Gives the main looper 15 s so that timed callbacks posted during the send have fired
        // before the caller asserts.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
    }

    /**
     * Used when the address is typed rather than scanned; the amount goes in as text.
     */
    private fun send(detail: Activity, address: String, amount: String, password: String) {
        detail.findViewById<EditText>(R.id.etReceiveAddress).setText(address)
        detail.findViewById<EditText>(R.id.etAmount).setText(amount)
        next(detail, password)
    }

    /**
     * Reads the QR code back from the view. The bitmap's pixels fill a width × height array row by
     * row, HybridBinarizer turns them black and white, and PURE_BARCODE tells the reader the image
     * holds only the code. It throws if no code is found.
     */
    private fun qrText(view: ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun receivePageShowsTheCoinsAddressAndItsQrCode() {
        val mobile = userWith("BTC" to "1")
        val detail = openCoin(homeOf(mobile), "BTC")
        // Tab index 1 is the receive page. Its button asks the server for the BTC address.
        detail.findViewById<TabLayout>(R.id.tlTab).getTabAt(1)!!.select()
        detail.findViewById<View>(R.id.btnGetAddress).performClick()
        // The address comes after the request and the node's import of it, both off the main thread.
        AppHost.waitFor { text(detail.window.decorView, R.id.etMyAddress).isNotEmpty() }

        val address = text(detail.window.decorView, R.id.etMyAddress)
        // The shown address must equal the one the server reports for this user's BTC.
        assertEquals(addressOf(mobile, "BTC"), address)
        detail.findViewById<EditText>(R.id.etRequestAmount).setText("0.25")
        // No settle is done after typing 0.25: the decoded text must already be
        // address?asset=BTC&amount=0.25.
        assertEquals("$address?asset=BTC&amount=0.25", qrText(detail.findViewById(R.id.ivUriQRCode)))
    }

    @Test
    fun sendingToAScannedAddressMovesTheAmountBetweenUsers() {
        // The receiver is created first and given a BTC address on the server; that address then
        // goes into the scanned text.
        val receiver = userWith()
        val to = addressOf(receiver, "BTC")
        val sender = userWith("BTC" to "3")
        val detail = openCoin(homeOf(sender), "BTC")
        assertFalse(detail.findViewById<View>(R.id.btnLater).isShown)

        // The scanned text is a URI with address, asset and amount. Only the address part must
        // land in the address field.
        scan(detail, "$to?asset=BTC&amount=1.5")
        assertEquals(to, text(detail.window.decorView, R.id.etReceiveAddress))
        next(detail, PAYMENT)

        assertTrue(ShadowDialog.getLatestDialog() is SendSuccessfulDialog)
        // 3 BTC less 1.5 leaves the sender 1.5, and the receiver, who started with none, holds the
        // full 1.5.
        assertEquals("1.5", balance(sender, "BTC"))
        assertEquals("1.5", balance(receiver, "BTC"))
    }

    @Test
    fun invalidAddressAndWrongPaymentPasswordStopTheSend() {
        val receiver = userWith()
        val sender = userWith("BTC" to "3")
        val detail = openCoin(homeOf(sender), "BTC")

        // An address the chain does not accept. Next is tapped directly here, since next() would
        // fail on its PasswordDialog cast.
        detail.findViewById<EditText>(R.id.etReceiveAddress).setText("1NoSuchAddressOnThisChain000000000")
        detail.findViewById<EditText>(R.id.etAmount).setText("1")
        detail.findViewById<View>(R.id.btnP2PNext).performClick()
        AppHost.settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup shows invalid_address prefixed with "* ", and the latest dialog is not a
        // password dialog.
        assertEquals("* " + detail.getString(R.string.invalid_address), text(popup.contentView, R.id.tvErrorMessage))
        assertFalse(ShadowDialog.getLatestDialog() is PasswordDialog)

        // A valid address with a wrong password: the server's message shows as a toast and the
        // sender keeps all 3 BTC.
        send(detail, addressOf(receiver, "BTC"), "1", "not-my-password")
        assertEquals("Wrong payment password", ShadowToast.getTextOfLatestToast())
        assertEquals("3", balance(sender, "BTC"))
    }

    @Test
    fun payingAnAtmSellOrderByItsQrCode() {
        val seller = userWith("ETH" to "2")
        // The server creates a 0.5 ETH ATM sell order for the seller. Its reply carries the QR
        // text and the orderNo the screen must show.
        val order = StandInServer.post("/standin/atm/sell?mobile=" + encoded(seller) + "&coin=ETH&amount=0.5")
        val detail = openCoin(homeOf(seller), "ETH")

        // Scanning the order's QR text puts the order number in the address field and disables the
        // amount field.
        scan(detail, order.get("qrcode").asString)
        assertEquals(order.get("orderNo").asString, text(detail.window.decorView, R.id.etReceiveAddress))
        assertFalse(detail.findViewById<EditText>(R.id.etAmount).isEnabled)
        next(detail, PAYMENT)

        assertTrue(ShadowDialog.getLatestDialog() is SendSuccessfulDialog)
        // 2 ETH less the order's 0.5 would be 1.5. The asserted 1.495 means another 0.005 leaves
        // the seller's balance.
        assertEquals("1.495", balance(seller, "ETH"))
    }

    @Test
    fun historyShowsTheTransferToBothUsers() {
        val receiver = userWith()
        val sender = userWith("BTC" to "3")
        // Asks for the sender's own BTC address before sending; the reply is not used.
        addressOf(sender, "BTC")
        val detail = openCoin(homeOf(sender), "BTC")
        send(detail, addressOf(receiver, "BTC"), "1.5", PAYMENT)

        // Pairs each user with the label their top history row must show: sent for the sender,
        // received for the receiver.
        for ((mobile, direction) in listOf(sender to R.string.sent, receiver to R.string.received)) {
            // The sender reuses the open detail screen. For the receiver, homeOf launches a new
            // Home, which also posts the identity check and payment password.
            val coin = if (mobile == sender) detail else openCoin(homeOf(mobile), "BTC")
            coin.findViewById<View>(R.id.ibRight).performClick()
            // The history screen is turned once open; it still lists the transfer.
            val history = AppHost.recreate(AppHost.follow(coin))
            assertEquals(TransactionHistoryActivity::class.java, history.javaClass)
            val row = history.findViewById<RecyclerView>(R.id.rvActivity).getChildAt(0)
            assertEquals(history.getString(direction), text(row, R.id.tvDirection))
            // The expected amount goes through StringUtil.roundEightNumber, so the check follows
            // the app's own formatting of 1.5.
            assertEquals(StringUtil.roundEightNumber(1.5), text(row, R.id.tvTransactionAmount))
        }
    }
}
