package com.rentavel.hunterwallet

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.flux.ActionMediator
import com.uuzuche.lib_zxing.activity.CaptureFragment
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.robolectric.Shadows.shadowOf
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rentavel.hunterwallet.ui.activity.MerchantDetailActivity
import com.rentavel.hunterwallet.ui.VerificationCodeInputLayout
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.ui.activity.FundVerificationCodeActivity
import com.rentavel.hunterwallet.ui.adapter.CryptoSpinnerAdapter
import com.rentavel.hunterwallet.ui.activity.PhoneVerificationCodeActivity
import com.rentavel.hunterwallet.webservice.api.KycApi
import com.rentavel.hunterwallet.webservice.entity.OtpSendReqEntity
import com.rentavel.hunterwallet.webservice.entity.OtpSendResEntity
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AppRunner::class)
class LegacyTest {
    /**
     * A getter, so each use reads the application Robolectric holds for the running test rather
     * than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepare() = Wallets.prepare()

    @Test
    fun payAMerchantByScanningItsCode() {
        // .first is the main screen of the pair that Wallets.newCurrent returns; 123456 is the
        // wallet password that enterPassword types later.
        val main = Wallets.newCurrent(Wallets.name("Pay"), "123456").first
        Wallets.enableCoins(main, "USDT")
        val mediator = ActionMediator.get(app)
        StandInServer.post("/standin/chain/issue?address=${mediator.getReceiveAddress("USDT")}&asset=USDT&qty=20")
        // A fresh random key's mainnet Base58 address stands for the merchant, so its balance
        // starts at zero and any change comes from this payment.
        val merchant = ECKey().toAddress(MainNetParams.get()).toBase58()

        // payMerchant returns the result dialog's text, which must name the merchant's address.
        assertTrue(payMerchant(main, merchant, 3000).contains(merchant))
        // Signed on the device, checked and recorded by the node: the USDT moved to the merchant.
        assertEquals(5.0, balance(merchant), 0.0)
        // The zero tolerance expects exactly 20 − 5 = 15, with nothing else taken from this
        // address.
        assertEquals(15.0, balance(mediator.getReceiveAddress("USDT")), 0.0)
    }

    @Test
    fun payInAnotherCoinThroughTheExchange() {
        val main = Wallets.newCurrent(Wallets.name("PayBtc"), "123456").first
        Wallets.enableCoins(main, "USDT", "BTC")
        // Only 0.01 BTC is funded and no USDT, so the 5 USDT payment has to go through the
        // exchange step.
        StandInServer.post("/standin/chain/issue?address=${ActionMediator.get(app).getReceiveAddress("BTC")}&asset=BTC&qty=0.01")
        val merchant = ECKey().toAddress(MainNetParams.get()).toBase58()

        // No USDT: the wallet buys them with BTC, waits 15 s for the exchange, then pays them.
        assertTrue(payMerchant(main, merchant, 18000).contains("0.00016748 BTC"))
        // The merchant still receives exactly 5 USDT, although the wallet spent BTC.
        assertEquals(5.0, balance(merchant), 0.0)
    }

    /**
     * The old home's Payment tab: the merchant's code for 5 USDT scanned, paid with the wallet
     * password; once the screen closes, the text of the result that the home shows.
     */
    private fun payMerchant(main: android.app.Activity, merchant: String, wait: Long): String {
        // The walletId approved here is the one ActionMediator holds for the current wallet, so it
        // matches the wallet the tab pays from.
        StandInServer.post("/standin/kyc/approve?walletId=${ActionMediator.get(app).walletId}")
        // Tab 0 of the old home is Payment; home is kept so the payment screen's result can be
        // returned to it at the end.
        val (home, pay) = oldHomeTab(main, 0)
        // The scanned text is the merchant address followed by query parameters for asset, amount,
        // merchant id and a timestamp taken fresh on each scan.
        scan(pay, "$merchant?asset=USDT&amount=5&merchantid=M001&timestamp=${System.currentTimeMillis()}")
        // The amount field shows the scanned 5 with eight decimal places, which proves the code
        // was parsed before anything is confirmed.
        assertEquals("5.00000000", pay.findViewById<EditText>(R.id.etPayAmount).text.toString())
        Wallets.click(pay, R.id.btnConfirm)
        AppHost.settle(1500)
        // On this flow the password screen confirms with btnActivate; the exchange flow uses
        // btnConfirm.
        val (password, passwordIntent) = enterPassword(R.id.btnActivate)
        // Hands the password screen's result back to pay with the intent peeked when it was
        // started.
        Wallets.returnResult(password, pay, passwordIntent)
        // The wait differs per caller: 3000 ms for a direct payment, 18000 ms when a 15 s exchange
        // must finish first.
        AppHost.settle(wait)
        // The screen closes after its wait.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        AppHost.settle(1000)
        // pay is returned to home with its own starting intent, after which home shows the result
        // dialog that is read below.
        Wallets.returnResult(pay, home, pay.intent)
        return Wallets.dialogText()
    }

    @Test
    fun aPaymentAboveTheMerchantsLimitIsReserved() {
        val main = Wallets.newCurrent(Wallets.name("Reserve"), "123456").first
        Wallets.enableCoins(main, "USDT")
        StandInServer.post("/standin/chain/issue?address=${ActionMediator.get(app).getReceiveAddress("USDT")}&asset=USDT&qty=20")
        val merchant = ECKey().toAddress(MainNetParams.get()).toBase58()
        val pay = oldHomeTab(main, 0).second
        // 6000 is above the merchant's 5000 limit, so the scan raises an error popup instead of
        // leading on to confirmation.
        scan(pay, "$merchant?asset=USDT&amount=6000&merchantid=M001&timestamp=${System.currentTimeMillis()}")

        // Above the merchant's 5000 USDT: the amount's error offers to contact the company.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnErrorAction).performClick()
        // The contact form opened by the error action is the latest dialog, and its fields are
        // filled as a user would fill them.
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.etEmail).setText("chan@example.com")
        // The country code is picked through Wallets.pickCountry with pay as host, not typed into
        // the field.
        Wallets.pickCountry(pay, form.findViewById(R.id.tvCountryCode))
        form.findViewById<EditText>(R.id.etPhonNumber).setText("61234567")
        form.findViewById<View>(R.id.btnSend).performClick()
        AppHost.settle(1500)
        // The reply to the form's send shows as a dialog whose text must include the success
        // string.
        assertTrue(Wallets.dialogText().contains(app.getString(R.string.reservation_send_success)))
    }

    @Test
    fun phoneCodeIsFilledFromTheSmsAndChecked() {
        // Set by the callback; it stays null if the send fails, and the !! below then fails the
        // test.
        var sent: OtpSendResEntity? = null
        KycApi().send(OtpSendReqEntity().apply {
            // These must match the phone that code() queries: country 852 plus 61234567 gives
            // +85261234567, URL-encoded there as %2B85261234567.
            phoneCountryId = "852"
            phone = "61234567"
            walletId = "wallet-otp"
            languageId = "en_US"
        }, object : HunterWsSubscribe<OtpSendResEntity>() {
            override fun onSuccess(result: OtpSendResEntity?) { sent = result }
        })
        AppHost.settle(1500)
        // The older duplicate of the phone step: nothing in the app opens it.
        val screen = AppHost.start(PhoneVerificationCodeActivity.getIntent(app, sent!!))
        val input = screen.findViewById<VerificationCodeInputLayout>(R.id.vciCodeInputLayout)

        // Picks a code that must be wrong: 0000, unless that happens to be the real code, in which
        // case 1111.
        input.code = "0000".takeIf { it != code() } ?: "1111"
        Wallets.click(screen, R.id.btnVerify)
        AppHost.settle(1000)
        // A wrong code leaves the screen open and shows the incorrect-code hint.
        assertEquals(app.getString(R.string.verification_code_incorrect), screen.findViewById<TextView>(R.id.tvCodeHint).text.toString())

        // A simulated incoming SMS; the screen must pull the digits out and fill the input itself,
        // as checked next.
        BackgroundTest.sms("Your Hunter Wallet verification code is ${code()}")
        assertEquals(code(), input.code)
        Wallets.click(screen, R.id.btnVerify)
        AppHost.settle(1000)
        // RESULT_OK together with finishing shows the correct code was accepted.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun identityAuthenticationFromThePhoneToTheBackOfficesDecision() {
        val mobile = AppHost.newMobile()
        val main = Wallets.newCurrent(Wallets.name("Kyc"), "123456", mobile).first
        // verifyPhone returns the identity screen and the phone screen it opened, and both are
        // kept so results can be routed back.
        val (identity, phone) = Wallets.verifyPhone(main, mobile)

        // The phone is verified; the full check goes on to the proof of identity.
        val proofIntent = shadowOf(app).peekNextStartedActivity()
        // Wallets.next gives the proof screen whose intent was peeked above; submitProof returns
        // the result screen.
        val result = Wallets.submitProof(Wallets.next())
        Wallets.click(result, R.id.btnClose)
        // Results unwind in reverse order: the result screen to phone, then phone to identity.
        Wallets.returnResult(result, phone, proofIntent)
        Wallets.returnResult(phone, identity, phone.intent)
        AppHost.settle(1000)
        assertEquals(app.getString(R.string.verification_is_being_processed), identity.findViewById<TextView>(R.id.tvKycTitle).text.toString())

        // A succeed review for this mobile stands for the back office's decision; the number is
        // URL-encoded as a query value.
        StandInServer.post("/standin/review?mobile=" + java.net.URLEncoder.encode(mobile, "UTF-8") + "&result=succeed")
        // Opening the entry again from the drawer gives a new screen that reads the status afresh.
        val again = Wallets.drawer(main, R.string.identity_authentication)
        AppHost.settle(1000)
        assertEquals(app.getString(R.string.verification_complete), again.findViewById<TextView>(R.id.tvKycTitle).text.toString())
    }

    @Test
    fun exchangeRefusesMoreThanTheBalanceThenBuysAndListsIt() {
        val main = Wallets.newCurrent(Wallets.name("Swap"), "123456").first
        // All four coins are enabled so the exchange spinners can list the BTC and USDT pair.
        Wallets.enableCoins(main, "BTC", "ETH", "USDT", "HT")
        val mediator = ActionMediator.get(app)
        StandInServer.post("/standin/chain/issue?address=${mediator.getReceiveAddress("USDT")}&asset=USDT&qty=100")
        StandInServer.post("/standin/kyc/approve?walletId=${mediator.walletId}")
        // Tab 1 of the old home is the exchange screen.
        val exchange = oldHomeTab(main, 1).second
        AppHost.settle(1000)
        pick(exchange, R.id.spBaseCryptoCurrency, "BTC")
        pick(exchange, R.id.spMajorCryptoCurrency, "USDT")
        assertEquals(app.getString(R.string.maximum_with_colon, "0.00331674 BTC"), exchange.findViewById<TextView>(R.id.tvAmountMaxRawValue).text.toString())

        // 0.01 BTC costs 301.5 USDT with the fee: more than the wallet holds.
        amount(exchange, "0.01")
        Wallets.click(exchange, R.id.btnExchange)
        AppHost.settle(1000)
        assertTrue(Wallets.texts(shadowOf(app).latestPopupWindow.contentView).contains(app.getString(R.string.balance_not_enough, "USDT")))

        // 0.001 BTC costs 30.15 USDT, a tenth of the 301.5 above, and fits within the 100 held.
        amount(exchange, "0.001")
        assertEquals("30.15000000 USDT", exchange.findViewById<TextView>(R.id.tvTotalValueWithUnit).text.toString())
        Wallets.click(exchange, R.id.btnExchange)
        AppHost.settle(1000)
        // This flow's password screen confirms with btnConfirm.
        val (password, passwordIntent) = enterPassword(R.id.btnConfirm)
        AppHost.settle(3000)
        // The screen closes once the balances are refreshed, 15 s after the exchange.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        AppHost.settle(2000)
        // The password screen's result is returned only after the exchange and the 15 s refresh
        // have run.
        Wallets.returnResult(password, exchange, passwordIntent)
        AppHost.settle(1500)

        assertEquals(0.001, balance(mediator.getReceiveAddress("BTC")), 0.0)
        // 100 − 30.15 = 69.85 USDT left, while the BTC address holds exactly the 0.001 bought.
        assertEquals(69.85, balance(mediator.getReceiveAddress("USDT")), 0.0)
        // The first row is the newest, the buy just made.
        val row = Wallets.items(exchange.findViewById(R.id.rvHistory)).first()
        assertEquals("BTC", row.findViewById<TextView>(R.id.tvCryptoId).text.toString())
        assertEquals(app.getString(R.string.buy), row.findViewById<TextView>(R.id.tvDirection).text.toString())
    }

    /** The wallet password screen opened last, for a result: the password typed and confirmed. */
    private fun enterPassword(confirm: Int): Pair<android.app.Activity, Intent> {
        // Peeked before Wallets.next, so the caller can hand the result back later with this
        // intent.
        val intent = shadowOf(app).peekNextStartedActivity()
        val password = Wallets.next()
        // 123456 is the password the tests create their wallets with.
        Wallets.type(password, R.id.etPassword, "123456")
        Wallets.click(password, confirm)
        return Pair(password, intent)
    }

    /** The drawer's Wallet (the old home), then its bottom tab at this place: the home and the screen the tab opened. */
    private fun oldHomeTab(main: android.app.Activity, index: Int): Pair<android.app.Activity, android.app.Activity> {
        // The drawer's Wallet entry opens the old home, and the settle lets its tab bar fill.
        val home = Wallets.drawer(main, R.string.wallet)
        AppHost.settle(2000)
        ((home.findViewById<TabLayout>(R.id.tlBottom).getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        // The tab starts another activity, which is returned as the second element.
        return Pair(home, Wallets.next())
    }

    /** The payment screen's camera, reading this merchant code. */
    private fun scan(pay: android.app.Activity, code: String) {
        // Granted up front so the camera button opens the scanner instead of a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Wallets.click(pay, R.id.ivCamera)
        val scanIntent = shadowOf(app).peekNextStartedActivity()
        val scan = Wallets.next() as androidx.fragment.app.FragmentActivity
        (scan.supportFragmentManager.fragments.first { it is CaptureFragment } as CaptureFragment).onDecoded(code)
        // Returns the scanner's result to pay with the intent it was started with, as the system
        // would on finish.
        Wallets.returnResult(scan, pay, scanIntent)
        AppHost.settle(1500)
    }

    private fun pick(screen: android.app.Activity, spinner: Int, assetId: String) {
        val view = screen.findViewById<android.widget.Spinner>(spinner)
        // The pairs arrive from the older host after the screen opens.
        AppHost.waitFor { (view.adapter as CryptoSpinnerAdapter).data.any { it.assetId == assetId } }
        // The selection is the data index plus one, so data item 0 is spinner position 1.
        view.setSelection((view.adapter as CryptoSpinnerAdapter).data.indexOfFirst { it.assetId == assetId } + 1)
        AppHost.settle(1000)
    }

    private fun amount(screen: android.app.Activity, value: String) {
        val field = screen.findViewById<EditText>(R.id.etExchangeAmount)
        field.setText(value)
        // Sends DONE after setting the text, as the keyboard would, then settles so the screen can
        // update.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.settle(1000)
    }

    @Test
    fun withdrawWithTheSmsCodeSentForTheWallet() {
        val mobile = AppHost.newMobile()
        Wallets.verifyPhone(Wallets.newCurrent(Wallets.name("Fund"), "123456", mobile).first, mobile)
        StandInServer.credit(mobile, "ETH", "1")
        val request = WithdrawRequestModel().apply {
            // Withdraws 0.5 ETH with a 0.005 charge to an address of 40 hex digits.
            crypto = "ETH"; chain = "ERC20"; address = "0x" + "ab".repeat(20); quantity = "0.5"; charge = "0.005"
        }
        // Nothing in the app opens this screen's withdraw mode.
        val screen = AppHost.start(Intent(app, FundVerificationCodeActivity::class.java).putExtra("DATA", request))
        AppHost.settle(1000)
        screen.findViewById<VerificationCodeInputLayout>(R.id.vciCodeInputLayout).code = StandInServer.lastCode(mobile)
        Wallets.click(screen, R.id.btnVerify)
        AppHost.settle(1000)

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Starting from the 1 ETH credited, exactly 0.5 must remain on the account.
        assertEquals(0.5, StandInServer.get("/standin/assets?mobile=" + java.net.URLEncoder.encode(mobile, "UTF-8"))
            .getAsJsonObject("balances").get("ETH").asDouble, 0.0)
    }

    private fun code() = StandInServer.get("/standin/otp?phone=%2B85261234567").get("code").asString

    /**
     * Asks the node over JSON-RPC getaddressbalances for one address and reads qty from the first
     * asset listed.
     */
    private fun balance(address: String) =
        Wallets.rpc("getaddressbalances", "[\"$address\"]").getAsJsonArray("result")[0].asJsonObject.get("qty").asDouble

    /**
     * Merchant names from the list's rows; mapNotNull drops rows with no tvName view.
     */
    private fun names(screen: android.app.Activity) =
        Wallets.items(screen.findViewById(R.id.rvMerchants)).mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }

    @Test
    fun browseMerchantsByTypeAndSearchThenOpenOne() {
        // Tab 2 of the old home is the merchant list.
        val merchants = oldHomeTab(Wallets.newCurrent(Wallets.name("Shop"), "123456").first, 2).second
        AppHost.settle(1500)
        // With no filter, all four merchants are listed in name order.
        assertEquals(listOf("Harbour Noodle House", "Kowloon Tea Garden", "Peak Gadgets", "Sha Tin Lodge"), names(merchants))

        // Choosing the Restaurant category narrows the list to its two merchants.
        Wallets.items(merchants.findViewById(R.id.rvMerchantType))
            .first { it.findViewById<TextView>(R.id.tvCategory)?.text == "Restaurant" }.performClick()
        AppHost.settle(1000)
        assertEquals(listOf("Harbour Noodle House", "Kowloon Tea Garden"), names(merchants))

        val search = merchants.findViewById<EditText>(R.id.etMerchantSearch)
        search.setText("tea")
        // The lowercase query still finds Kowloon Tea Garden, so matching ignores case, within the
        // chosen category.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.settle(1000)
        assertEquals(listOf("Kowloon Tea Garden"), names(merchants))

        // The only row left opens the merchant's detail screen.
        Wallets.items(merchants.findViewById(R.id.rvMerchants))[0].performClick()
        val detail = Wallets.next()
        assertEquals(MerchantDetailActivity::class.java, detail.javaClass)
        assertEquals("Kowloon Tea Garden", detail.findViewById<TextView>(R.id.tvMerchantName).text.toString())
        assertEquals("8 Nathan Road, Tsim Sha Tsui", detail.findViewById<TextView>(R.id.tvMerchantAddress).text.toString())
    }
}
