package com.rentavel.hunterwallet

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.app.adapter.ExchangeHistoryAdapter
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.ExchangeHistoryActivity
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class ExchangeTest {
    private val mobile = AppHost.newMobile()
    private lateinit var main: Activity
    private lateinit var tab: View

    /** A user with 100 USDT and a payment password, signed in, on the Exchange tab with ETH_USDT chosen. */
    private fun openExchange() {
        StandInServer.session(mobile, "Passw0rd1")
        StandInServer.post("/standin/payment-password?mobile=" + URLEncoder.encode(mobile, "UTF-8") + "&password=123456")
        StandInServer.credit(mobile, "USDT", "100")
        showTab(AppHost.launchSignedIn(mobile))
    }

    /** The Exchange tab of the main screen, with ETH_USDT chosen; balances as the Home tab last read them. */
    private fun showTab(main: Activity) {
        this.main = main
        (main.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        AppHost.settle()
        tab = (main as AppCompatActivity).supportFragmentManager.findFragmentByTag("ExchangeFragment")!!.requireView()
        tab.findViewById<Spinner>(R.id.spCrypto).setSelection(1)
        AppHost.settle()
    }

    private fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()

    private fun send() = tab.findViewById<Button>(R.id.btnSend)

    /** Types the amount; the app asks for a quote once typing pauses for 2 s. */
    private fun enter(amount: String) {
        tab.findViewById<EditText>(R.id.etSendAmount).setText(amount)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        AppHost.settle()
    }

    /** Send, then the payment password in its dialog. */
    private fun confirm() {
        send().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPassword).setText("123456")
        dialog.findViewById<Button>(R.id.btnAction).performClick()
        AppHost.settle()
    }

    private fun balance(coin: String): Double {
        AppHost.follow(AppHost.launch()) // the Home tab reads the balances again
        return AssetCache.instance.getAssetModel(coin)?.amount ?: 0.0
    }

    private fun buyEthFor20Usdt(): Activity {
        openExchange()
        assertTrue(text(R.id.tvAmount), text(R.id.tvAmount).endsWith("100.00000000"))
        enter("20")
        assertTrue(send().isEnabled && tab.findViewById<View>(R.id.cpPrice).isShown)
        assertTrue(text(R.id.tvRate), text(R.id.tvRate).contains("1 ETH ≈ "))
        confirm()
        return AppHost.follow(main)
    }

    @Test
    fun exchangeAtTheLiveQuoteMovesBothBalances() {
        val history = buyEthFor20Usdt()
        assertEquals(ExchangeHistoryActivity::class.java, history.javaClass)
        val received = Regex("text: (0\\.\\d+)\\ntext: ETH").find(AppHost.describe(history))!!.groupValues[1]
        assertEquals(80.0, balance("USDT"), 0.0)
        assertEquals(received.toDouble(), balance("ETH"), 0.0)
    }

    @Test
    fun exchangeHistoryListsBuysAndSellsNewestFirst() {
        buyEthFor20Usdt()
        showTab(AppHost.follow(AppHost.launch())) // back on the main screen, which reads the balances again
        tab.findViewById<View>(R.id.llExchangeType).performClick() // sell ETH
        enter("0.005")
        confirm()
        AppHost.follow(main)
        tab.findViewById<View>(R.id.ibHistory).performClick()
        val history = AppHost.follow(main)
        assertEquals(ExchangeHistoryActivity::class.java, history.javaClass)
        val rows = (history.findViewById<RecyclerView>(R.id.rvExchangeHistory).adapter as ExchangeHistoryAdapter).data
        // What was paid: ETH for the sell, USDT for the buy before it.
        assertEquals(listOf("sell 0.005", "buy 20"),
            rows.map { it.direction + " " + if (it.direction == "sell") it.baseCryptoQuantity else it.quoteCryptoQuantity })
        assertTrue(AppHost.describe(history).contains("text: 0.00500000\ntext: ETH\ntext: Sell"))
    }

    @Test
    fun noQuoteForAnEmptyAmountAndNoExchangeOverTheBalanceOrAtAnExpiredQuote() {
        openExchange()
        // A second point typed into an amount that has one is refused.
        val amount = tab.findViewById<EditText>(R.id.etSendAmount)
        amount.setText("1.5")
        amount.text.append(".")
        assertEquals("1.5", amount.text.toString())
        enter("")
        assertFalse(send().isEnabled)
        assertFalse(tab.findViewById<View>(R.id.pbLoading).isShown)

        enter("200")
        send().performClick()
        assertEquals(main.getString(R.string.balance_not_enough, "USDT"), ShadowToast.getTextOfLatestToast())

        enter("20")
        val rate = text(R.id.tvRate)
        StandInServer.post("/standin/clock?seconds=31")
        confirm()
        assertEquals("The quote has expired, please try again at the new price", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS) // the countdown runs out and the app asks for a new quote
        AppHost.settle()
        assertTrue(send().isEnabled)
        assertNotEquals(rate, text(R.id.tvRate))
        assertEquals(100.0, balance("USDT"), 0.0)
    }
}
