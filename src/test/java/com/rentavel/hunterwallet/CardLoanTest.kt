/*
 * Tests bank cards and coin-backed loans through the app's screens. The card tests open the card
 * list from the Home drawer, fill the add form with a photo returned as if from the gallery, and
 * act on rows through the long-press float menu. The loan tests make a current wallet, enable ETH,
 * have StandInServer issue a balance to the wallet's ETH receive address on the chain node, then
 * go loan, terms, create and pledge. Results are read from adapters, text views and the node's
 * getaddressbalances RPC. main is set by pledgeScreen, and loanOrdersAndDetail reopens the drawer
 * from it.
 */
package com.rentavel.hunterwallet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.permission.PermissionUtil
import com.rentavel.hunterwallet.ui.adapter.CreditCardAdapter
import com.rentavel.hunterwallet.ui.adapter.LoanOrderAdapter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class CardLoanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fetched through ActionMediator.get on each call rather than kept in a field.
     */
    private fun wallet() = ActionMediator.get(app)

    @Before
    fun prepare() = Wallets.prepare()

    /** The bank cards screen of a signed-in user with a wallet on the device, from the Home drawer. */
    private fun openCards(): Activity {
        val main = AppHost.launchSignedIn()
        createLocalWallet()
        return Wallets.drawer(main, R.string.credit_card_list)
    }

    /** Add card: a photo picked in the gallery, the form filled, confirmed. */
    private fun addCard(list: Activity, number: String): Activity {
        list.findViewById<View>(R.id.btnAddCreditCard).performClick()
        val add = AppHost.follow(list)
        // Granted before the click, so the click goes straight to the picker instead of waiting on
        // a permission request.
        shadowOf(app).grantPermissions(*PermissionUtil.getPermissions(660))
        add.findViewById<View>(R.id.llChooseFile).performClick()
        val photo = File(app.cacheDir, "card.jpg")
        // A real 320x200 JPEG written to the cache, so the app has an image file it can decode.
        photo.outputStream().use { Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // Answers the picker the click started with RESULT_OK and the file's Uri, as a gallery
        // returns it. If the click started nothing, nextStartedActivityForResult is null and this
        // throws.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        mapOf(R.id.etCardNumber to number, R.id.etUserName to "Chan Tai Man", R.id.etBankName to "HSBC",
            R.id.etBankCreateAccount to "Mong Kok Branch").forEach { (id, text) -> add.findViewById<EditText>(id).setText(text) }
        add.findViewById<View>(R.id.btnConfirm).performClick()
        // Gives the save 1.5 s before the caller looks at the dialog or toast.
        AppHost.settle(1500)
        return add
    }

    /**
     * The adapter's data list exactly as it is.
     */
    private fun cards(list: Activity): List<CreditCardModel> =
        (list.findViewById<RecyclerView>(R.id.rcvCreditCard).adapter as CreditCardAdapter).data

    /** Long-presses the card's row and picks the float menu's item. */
    private fun menu(list: Activity, bank: String, item: String) {
        // Long-presses the row that shows the bank name, then taps the float menu item by its text
        // in the newest popup.
        clickRow(list.window.decorView, bank, long = true)
        clickRow(shadowOf(app).latestPopupWindow.contentView, item)
    }

    @Test
    fun manageBankCards() {
        val list = openCards()
        val add = addCard(list, "4000123412341234")
        // Closing the success dialog finishes the add screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        assertTrue(add.isFinishing)
        // Robolectric does not pass a result between activities, so the add screen's result code
        // is handed to the list's pending request by hand, and the list then reloads.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, add.resultCode(), null)
        AppHost.settle()
        // A new card starts with defaultable 0; after "Set as default" it is 1.
        assertEquals(listOf("4000123412341234" to 0), cards(list).map { it.bankcardNumber to it.defaultable })

        menu(list, "HSBC", "Set as default")
        AppHost.settle(500)
        assertEquals(1, cards(list).single().defaultable)

        menu(list, "HSBC", "Delete")
        // Deleting needs the confirm dialog's Yes; after that the list is empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        AppHost.settle(500)
        assertEquals(listOf<CreditCardModel>(), cards(list))
    }

    /** Loan -> terms -> a pledge of quantity ETH offered -> the pledge screen, for a wallet holding [held] ETH on the chain node. */
    private lateinit var main: Activity

    /**
     * held is issued on the chain; quantity is only typed into the offer, and the pledge is not
     * confirmed here.
     */
    private fun pledgeScreen(held: String, quantity: String): Activity {
        // newCurrent returns a pair whose first part is the main screen.
        main = Wallets.newCurrent(Wallets.name("Loan"), "123456").first
        Wallets.enableCoins(main, "ETH")
        StandInServer.post("/standin/chain/issue?address=${wallet().getReceiveAddress("ETH")}&asset=ETH&qty=$held")
        val loan = Wallets.drawer(main, R.string.loan)
        loan.findViewById<View>(R.id.btnLoan).performClick()
        val terms = AppHost.follow(loan)
        // The terms box must be ticked before Confirm can move on to the create screen.
        terms.findViewById<View>(R.id.cbHasReadprovision).performClick()
        terms.findViewById<View>(R.id.btnConfirm).performClick()
        val create = AppHost.follow(terms)
        // Opens the coin popup and picks ETH from its rows.
        create.findViewById<View>(R.id.tvCoin).performClick()
        AppHost.settle()
        clickRow(shadowOf(app).latestPopupWindow.contentView, "ETH")
        create.findViewById<EditText>(R.id.etCoinAmount).setText(quantity)
        // One second of main-looper time so the rate updates after the amount is typed, before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle()
        assertEquals("0.0006", create.findViewById<TextView>(R.id.tvRate).text.toString())
        create.findViewById<View>(R.id.btnConfirm).performClick()
        // Returns whatever screen Confirm opened, normally the pledge screen.
        return AppHost.follow(create)
    }

    /** Confirms the pledge: the device wallet signs the transfer to the order's pledge address, which the server sends to the chain node. */
    private fun confirmPledge(pledge: Activity): Dialog {
        // The progress dialog is captured right after the click, then waited on for up to 5 s
        // until it hides. It is returned so callers can check that it closed.
        pledge.findViewById<View>(R.id.btnConfirm).performClick()
        val progress = ShadowDialog.getLatestDialog()
        AppHost.waitFor { !progress.isShowing }
        AppHost.settle(500)
        return progress
    }

    @Test
    fun takeALoanAgainstCoins() {
        // Pledges 2 of 5 ETH, so 3 ETH is left on the node afterwards.
        val pledge = pledgeScreen(held = "5", quantity = "2")
        assertEquals("2 ETH", pledge.findViewById<TextView>(R.id.tvCoinAmount).text.toString())
        confirmPledge(pledge)
        val detail = AppHost.follow(pledge)
        // 1 ETH gives 13000.00 loanable (see loanOrdersAndDetail), so 2 ETH gives 26000.00.
        assertEquals("26000.00 HKD", detail.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("Success", detail.findViewById<TextView>(R.id.tvOrderStatus).text.toString())
        // The balances RPC's first entry is the address's ETH.
        val left = Wallets.rpc("getaddressbalances", "[\"${wallet().getReceiveAddress("ETH")}\"]").getAsJsonArray("result")
        assertEquals(3.0, left[0].asJsonObject.get("qty").asDouble, 0.0)
    }

    @Test
    fun pledgeOverTheBalanceIsRefused() {
        val pledge = pledgeScreen(held = "1", quantity = "2")
        // The node builds no transfer over the wallet's 1 ETH: the screen hides its progress and stays.
        assertFalse(confirmPledge(pledge).isShowing)
        // follow returns the same activity when nothing new was started, so the screen stayed.
        assertTrue(AppHost.follow(pledge) === pledge)
    }

    @Test
    fun loanOrdersAndDetail() {
        // The offer is made but not confirmed, so the order still waits with status 0.
        pledgeScreen(held = "5", quantity = "1")
        val loan = Wallets.drawer(main, R.string.loan)
        val orders = (loan.findViewById<RecyclerView>(R.id.rv_record).adapter as LoanOrderAdapter).data
        // Newest first: the offer just made, still waiting for its pledge.
        assertEquals("13000.00" to 0, orders[0].loanableAmount to orders[0].status)
        // The row is found by the order number it shows.
        clickRow(loan.window.decorView, orders[0].orderNo)
        val detail = AppHost.follow(loan)
        assertEquals(orders[0].orderNo, detail.findViewById<TextView>(R.id.tvOrderNum).text.toString())
        assertEquals("1 ETH", detail.findViewById<TextView>(R.id.tvPledge).text.toString())
    }

    @Test
    fun bankCardNeedsANumber() {
        // An empty card number is refused with a toast; the add screen stays open and no success
        // dialog shows.
        val add = addCard(openCards(), "")
        assertEquals("Enter credit card number", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}

/**
 * The code the activity passed to setResult, as recorded by its shadow.
 */
private fun Activity.resultCode() = shadowOf(this).resultCode
