package com.rentavel.hunterwallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.ui.VerificationCodeInputLayout
import com.rentavel.hunterwallet.ui.activity.CoinDetailActivity
import com.rentavel.hunterwallet.ui.activity.CreateOrRestoreWalletActivity
import com.rentavel.hunterwallet.ui.activity.CreateWalletActivity
import com.rentavel.hunterwallet.ui.activity.PasswordLockActivity
import com.rentavel.hunterwallet.ui.adapter.SimpleViewPagerAdapter
import com.rentavel.wallet_core.bip44.HDCoin
import java.awt.image.BufferedImage
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(AppRunner::class)
class WalletTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mediator get() = ActionMediator.get(app)

    @Before
    fun prepare() = Wallets.prepare()

    @Test
    fun createWalletFromMeTab() {
        val name = Wallets.name("Created")
        val words = Wallets.newCurrent(name, "123456").second

        assertEquals(name, mediator.walletName)
        assertEquals(12, words.size)
        assertEquals(words, mediator.backupPassphrase)
        assertTrue(mediator.isPasswordCorrect("123456"))
    }

    @Test
    fun restoredWalletHasTheSameAddressAndAWrongWordIsRefused() {
        val (main, words) = Wallets.newCurrent(Wallets.name("Restored"), "123456")
        Wallets.enableCoins(main, "BTC")
        val seed = mediator.walletSeedHex
        val address = mediator.getReceiveAddress("BTC")
        Wallets.removeCurrent(main, "123456")
        assertFalse(mediator.wallets.containsKey(seed))

        val entry = Wallets.drawer(main, R.string.add_wallet)
        Wallets.click(entry, R.id.btnRestoreWallet)
        val naming = Wallets.next()
        Wallets.type(naming, R.id.etWalletName, Wallets.name("Back"))
        Wallets.click(naming, R.id.btnNext)
        val restore = Wallets.next()
        Wallets.typeWords(restore, listOf("zzzz") + words.drop(1))
        Wallets.click(restore, R.id.btnRestorePassphraseNext)
        assertTrue(Wallets.dialogText().contains(app.getString(R.string.invalid_recovery_passphrase)))
        Wallets.typeWords(restore, words)
        Wallets.click(restore, R.id.btnRestorePassphraseNext)
        Wallets.type(restore, R.id.etPassword, "654321")
        Wallets.type(restore, R.id.etConfirmPassword, "654321")
        Wallets.click(restore, R.id.btnBackupPasswordFinish)
        AppHost.settle(1500)

        assertEquals(seed, shadowOf(restore).resultIntent.getStringExtra("WALLET_SEED_HEX"))
        // The server remembers the imported BTC address, so the restored wallet has BTC again.
        assertEquals(address, mediator.wallets[seed]!!.getReceiveAddress(HDCoin.getAssetCoinType(0, 0)).addressBase58)
    }

    @Test
    fun renameWallet() {
        val main = Wallets.newCurrent(Wallets.name("Old"), "123456").first
        // The screen is turned before the name is typed; it still renames.
        val rename = AppHost.recreate(Wallets.drawer(main, R.string.setting_wallet_name_change))
        val newName = Wallets.name("New")
        Wallets.type(rename, R.id.etWalletName, newName)
        Wallets.click(rename, R.id.btnNext)
        AppHost.settle(500)

        assertTrue(Wallets.dialogText().contains(app.getString(R.string.wallet_name_has_been_updated)))
        assertEquals(newName, mediator.walletName)
        assertEquals(newName, main.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun backupPassphraseNeedsTheWalletPassword() {
        val (main, words) = Wallets.newCurrent(Wallets.name("Backup"), "123456")
        val menu = Wallets.drawer(main, R.string.backup_wallet)
        Wallets.items(menu.findViewById(R.id.rvOptions))[0].performClick()
        val backup = Wallets.next()
        // The words are not on the screen before the right password.
        val shown = { backup.findViewById<View>(R.id.rvPassphrase).getGlobalVisibleRect(android.graphics.Rect()) }
        Wallets.type(backup, R.id.etPassword, "000000")
        Wallets.click(backup, R.id.btnShowBackupPassphrase)
        assertTrue(Wallets.dialogText().contains(app.getString(R.string.password_error)))
        assertFalse(shown())

        Wallets.type(backup, R.id.etPassword, "123456")
        Wallets.click(backup, R.id.btnShowBackupPassphrase)
        assertTrue(shown())
        assertEquals(words, Wallets.items(backup.findViewById(R.id.rvPassphrase)).map { it.findViewById<TextView>(R.id.tvWord).text.toString() })
    }

    @Test
    fun removeBackupPassphrase() {
        val main = Wallets.newCurrent(Wallets.name("NoBackup"), "123456").first
        Wallets.items(Wallets.drawer(main, R.string.backup_wallet).findViewById(R.id.rvOptions))[1].performClick()
        val remove = Wallets.next()
        Wallets.type(remove, R.id.etPassword, "123456")
        Wallets.click(remove, R.id.btnRemove)
        Wallets.clickInDialog(R.id.btnRemove)
        AppHost.settle(500)
        Wallets.clickInDialog(R.id.btnClose)

        assertTrue(remove.isFinishing)
        assertFalse(mediator.isCurrentWalletEntropyExist)
    }

    @Test
    fun removeWalletSwitchesToAnotherOne() {
        val first = Wallets.name("Kept")
        Wallets.newCurrent(first, "111111")
        val main = Wallets.newCurrent(Wallets.name("Removed"), "123456").first
        val seed = mediator.walletSeedHex
        val remove = Wallets.removeCurrent(main, "123456")

        assertEquals(Activity.RESULT_OK, shadowOf(remove).resultCode)
        assertFalse(mediator.wallets.containsKey(seed))
        assertTrue(mediator.walletSeedHex != seed)
        assertEquals(mediator.walletName, main.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun enableCoinsFromTheOldHome() {
        val main = Wallets.newCurrent(Wallets.name("Coins"), "123456").first
        Wallets.enableCoins(main, "BTC", "USDT")

        assertTrue(mediator.isAssetEnabled("BTC"))
        assertTrue(mediator.isAssetEnabled("USDT"))
        assertFalse(mediator.isAssetEnabled("ETH"))
        val imported = Wallets.legacy("node/searchWalletInfo", "{\"walletId\":\"${mediator.walletId}\"}")
        assertEquals(2, imported.getAsJsonArray("walletAssets").size())
    }

    @Test
    fun oldHomeShowsTheBalancesFromTheNode() {
        val main = Wallets.newCurrent(Wallets.name("Home"), "123456").first
        Wallets.enableCoins(main, "BTC")
        StandInServer.post("/standin/chain/issue?address=${mediator.getReceiveAddress("BTC")}&asset=BTC&qty=0.5")

        val home = Wallets.drawer(main, R.string.wallet)
        AppHost.settle(2000)
        val row = Wallets.items(home.findViewById(R.id.rvCryptoList)).first { it.findViewById<TextView>(R.id.tvAssetId).text == "BTC" }
        assertEquals("0.5", row.findViewById<TextView>(R.id.tvAssetRawValue).text.toString().trimEnd('0').trimEnd('.'))
        assertTrue(home.findViewById<TextView>(R.id.tvTotalAssetsFiatValue).text.contains("15,000"))

        Wallets.click(home, R.id.llSwitchWallet)
        assertTrue(AppHost.describe(home).isNotEmpty())
        // A coin row opens that coin's detail.
        row.performClick()
        val detail = Wallets.next()
        assertTrue(detail is CoinDetailActivity && !detail.isFinishing)
        assertTrue(AppHost.describe(detail).contains("BTC"))
    }

    @Test
    fun exportTransactionsToCsvAndShareThem() {
        val main = Wallets.newCurrent(Wallets.name("Export"), "123456").first
        Wallets.enableCoins(main, "BTC")
        val address = mediator.getReceiveAddress("BTC")
        val txid = StandInServer.post("/standin/chain/issue?address=$address&asset=BTC&qty=2").get("txid").asString

        val export = Wallets.drawer(main, R.string.setting_export_activity_transaction)
        Wallets.items(export.findViewById(R.id.rvCryptoCurrencyList)).first { it.findViewById<TextView>(R.id.tvAssetId).text == "BTC" }
            .findViewById<View>(R.id.cbSelect).performClick()
        while (shadowOf(app).nextStartedActivity != null) Unit
        Wallets.click(export, R.id.btnExport)
        AppHost.waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val files = share.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, files.size)
        // Read from the app's external files dir, which its FileProvider shares as "external_files"
        // (the provider's own openFile needs java.io opened to reflection on this JDK).
        val rows = java.io.File(app.getExternalFilesDir(null), files[0].path!!.removePrefix("/external_files/")).readLines()
        assertEquals(2, rows.size)
        assertTrue(rows[0], rows[0].startsWith("Timestamp,Date,Send/Recv,Amount,Fiat amount (USD)"))
        assertTrue(rows[1], rows[1].contains(",Receive,2.00000000,\"60,000.00000000 USD\",") && rows[1].endsWith(",$address,$txid"))
    }


    @Test
    fun passwordLockOpensMainOnlyWithTheWalletPassword() {
        val main = Wallets.newCurrent(Wallets.name("Lock"), "123456").first
        val settings = Wallets.drawer(main, R.string.setting)
        Wallets.click(settings, R.id.swPasswordLock)
        val lock = AppHost.follow(AppHost.launch())
        assertTrue(lock is PasswordLockActivity)
        Wallets.type(lock, R.id.etPassword, "000000")
        Wallets.click(lock, R.id.btnLogin)
        // The field shows its error in a popup under it.
        assertTrue(Wallets.texts(shadowOf(app).latestPopupWindow.contentView)
            .contains(app.getString(R.string.password_is_incorrect_try_again)))
        assertEquals(null, shadowOf(app).nextStartedActivity)

        Wallets.type(lock, R.id.etPassword, "123456")
        Wallets.click(lock, R.id.btnLogin)
        AppHost.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/** Walks the wallet screens as a user does; shared by the tests of the older layer. */
object Wallets {
    private val app get() = RuntimeEnvironment.getApplication()

    private val mediator get() = ActionMediator.get(app)

    /**
     * What the host does before a test: the JDK's keep-alive cleaner, which trips over
     * Robolectric's Conscrypt sockets ("ssl == null"), no longer ends the test JVM through the
     * crash reporter.
     */
    fun prepare() {
        val reporter = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (t.name == "Keep-Alive-SocketCleaner") e.printStackTrace() else reporter?.uncaughtException(t, e)
        }
    }

    /** A wallet name not used before in this run. */
    fun name(prefix: String) = prefix + " " + (1000..9999).random()

    /** Signed in at the main screen, the Me tab's add-wallet entry creates a wallet, which becomes the current one. */
    fun newCurrent(name: String, password: String, mobile: String = AppHost.newMobile()): Pair<Activity, List<String>> {
        val main = AppHost.launchSignedIn(mobile)
        main.findViewById<TabLayout>(R.id.tabBottom).getTabAt(0)!!.view.performClick()
        AppHost.settle()
        val words = create(next(), name, password, main)
        AppHost.settle(1000)
        assertEquals(name, mediator.walletName)
        return Pair(main, words)
    }

    /** From the old home, its add-coins button: the coins are switched on and saved. */
    fun enableCoins(from: Activity, vararg assetIds: String) {
        val home = drawer(from, R.string.wallet)
        AppHost.settle(1500)
        click(home, R.id.fabAddCoint)
        val coins = next()
        val rows = {
            listOf(R.id.rvCryptoList, R.id.rvTokenList).flatMap { items(coins.findViewById(it)) }
                .filter { it.findViewById<TextView>(R.id.tvAssetId).text in assetIds }
        }
        AppHost.waitFor { rows().size == assetIds.size }
        // Switched and saved in one go: a coin list that arrives in between (after a refresh that
        // another screen started) clears the pending switches of a wallet without coins.
        rows().forEach { it.findViewById<View>(R.id.cbSelect).performClick() }
        coins.findViewById<View>(R.id.tvAction).performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnYes).performClick()
        AppHost.waitFor { coins.isFinishing }
        assertTrue(coins.isFinishing)
    }

    /** The Home tab's drawer, opened from its toolbar: taps the item of this title and starts the screen it opens. */
    fun drawer(main: Activity, title: Int): Activity {
        click(main, R.id.ibToolbarMenu)
        items(main.findViewById(R.id.rvDrawerMenu)).first { it.findViewById<TextView>(R.id.tvMenuItem).text == app.getString(title) }.performClick()
        AppHost.settle()
        return next()
    }

    /** Taps the view that opens the country list, picks Hong Kong and hands it back to the screen. */
    fun pickCountry(screen: Activity, open: View) {
        open.performClick()
        AppHost.settle()
        val intent = shadowOf(app).peekNextStartedActivity()
        val countries = next()
        // The list is asked for a second after the screen opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.settle(1000)
        items(countries.findViewById(R.id.rvPhoneCodeList)).first { it.findViewById<TextView>(R.id.tvCountryName).text == "Hong Kong" }.performClick()
        returnResult(countries, screen, intent)
    }

    /**
     * The Home drawer's identity authentication, its phone step for the account's own mobile
     * ("number(852)"): the code sent there is typed and verified, which links the device wallet to
     * the account. Returns the identity screen and the phone screen, which goes on to the proof of identity.
     */
    fun verifyPhone(main: Activity, mobile: String): Pair<Activity, Activity> {
        val identity = drawer(main, R.string.identity_authentication)
        AppHost.settle(1000)
        click(identity, R.id.btnKycVerify)
        val phone = next()
        pickCountry(phone, phone.findViewById(R.id.tvCountryCode))
        type(phone, R.id.etPhoneNumber, mobile.substringBefore('('))
        click(phone, R.id.btnGetCode)
        AppHost.settle(1000)
        val codeIntent = shadowOf(app).peekNextStartedActivity()
        val code = next()
        code.findViewById<VerificationCodeInputLayout>(R.id.vciCodeInputLayout).code = StandInServer.lastCode(mobile)
        assertTrue(code.findViewById<View>(R.id.btnVerify).isEnabled)
        click(code, R.id.btnVerify)
        AppHost.settle(1000)
        assertEquals(Activity.RESULT_OK, shadowOf(code).resultCode)
        returnResult(code, phone, codeIntent)
        return Pair(identity, phone)
    }

    /** The proof of identity's steps filled in as a user does (ID, two photos, address and its photo), then confirmed: returns the result screen. */
    fun submitProof(proof: Activity): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        frames()
        val pages = proof.findViewById<ViewPager>(R.id.vpProofOfIdentitySteps).adapter as SimpleViewPagerAdapter
        val next = proof.findViewById<Button>(R.id.btnProofOfIdentityNext)
        pages.getItem(0).findViewById<EditText>(R.id.etIdentity).setText("A123456(7)")
        pages.getItem(0).findViewById<EditText>(R.id.etUserName).setText("Chan Tai Man")
        next.performClick()
        pickPhoto(proof, pages.getItem(1))
        next.performClick()
        pickPhoto(proof, pages.getItem(2))
        next.performClick()
        pickCountry(proof, pages.getItem(3).findViewById(R.id.tvAddressCountry))
        pages.getItem(3).findViewById<EditText>(R.id.etAddress).setText("1 Queen's Road Central")
        next.performClick()
        pickPhoto(proof, pages.getItem(4))
        assertEquals("Confirm", next.text)
        next.performClick()
        AppHost.settle(3000)
        return AppHost.follow(proof)
    }

    /** A photo as the gallery would give it: a large JPEG file, picked from the chooser that the click opened. */
    private fun pickPhoto(screen: Activity, page: View) {
        page.findViewById<View>(R.id.llChooseFile).performClick()
        val file = java.io.File.createTempFile("photo", ".jpg", screen.cacheDir)
        val image = BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 3000) for (y in 0 until 2000) image.setRGB(x, y, x * 7 + y * 3 shl 8 or (x xor y and 255))
        ImageIO.write(image, "jpg", file)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        frames()
    }

    /** Lets the screens run their posted work for a tenth of a second and draw. */
    private fun frames() {
        AppHost.settle()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        AppHost.settle()
    }

    /** The remove-wallet screen from the Home drawer: remove, the wallet password, then the success dialog. */
    fun removeCurrent(main: Activity, password: String): Activity {
        val remove = drawer(main, R.string.remove_wallet)
        click(remove, R.id.btnRemoveWallet)
        ShadowDialog.getLatestDialog()!!.findViewById<EditText>(R.id.etPassword).setText(password)
        clickInDialog(R.id.btnRemove)
        AppHost.settle(1000)
        if (ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnClose) != null) {
            clickInDialog(R.id.btnClose)
            AppHost.settle(1000)
        }
        return remove
    }

    /** A call to the older REST host, as the app makes it: POST of a JSON object. */
    fun legacy(path: String, json: String): com.google.gson.JsonObject {
        val c = java.net.URL("https://127.0.0.1:18443/hunter-app-rest/rest/v1/$path").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(json.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return com.google.gson.JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** A call to the chain node, as the app makes it. */
    fun rpc(method: String, params: String): com.google.gson.JsonObject {
        val c = java.net.URL("https://127.0.0.1:18443/jsonrpc").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", com.rentavel.hunterwallet.resources.SecretKeys.getPrivateChainRpcAuth())
        c.outputStream.use { it.write("{\"method\":\"$method\",\"params\":$params}".toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return com.google.gson.JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(id).performClick()
        AppHost.settle()
    }

    /** Types the words into the restore screen's twelve fields. */
    fun typeWords(restore: Activity, words: List<String>) {
        items(restore.findViewById(R.id.rvRestorePassphrase)).forEachIndexed { i, v ->
            v.findViewById<EditText>(R.id.etWord).setText(words[i])
        }
    }

    /** Starts the screen that the app asked to open last. */
    fun next(): Activity = AppHost.start(shadowOf(app).nextStartedActivity!!)

    /** Hands a finished screen's result to the screen that started it for a result. */
    fun returnResult(finished: Activity, caller: Activity, started: Intent) {
        val s = shadowOf(finished)
        shadowOf(caller).receiveResult(started, s.resultCode, s.resultIntent)
        AppHost.settle()
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.settle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The item views of a list, laid out in full. */
    fun items(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The texts of the dialog shown last, joined by newlines. */
    fun dialogText(): String = texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)

    fun texts(root: View): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts.joinToString("\n")
    }

    /**
     * From CreateOrRestoreWallet: create, name the wallet, read the words, pick them in order,
     * set the password; the result goes back to the caller. Returns the words shown.
     */
    fun create(entry: Activity, name: String, password: String, caller: Activity): List<String> {
        val entryIntent = entry.intent
        click(entry, R.id.btnCreateWallet)
        val nameIntent = shadowOf(app).peekNextStartedActivity()
        val naming = next()
        type(naming, R.id.etWalletName, name)
        click(naming, R.id.btnNext)
        val hint = next()
        click(hint, R.id.btnNext)
        val create = next() as CreateWalletActivity
        AppHost.settle(1500)
        val shown = items(create.findViewById(R.id.rvPassphrase)).map { it.findViewById<TextView>(R.id.tvWord).text.toString() }
        click(create, R.id.btnBackupPassphraseNext)
        for (word in shown) {
            items(create.findViewById(R.id.rvPendingConfirmPassphrase))
                .first { it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tvWord).text == word }.performClick()
        }
        click(create, R.id.btnBackupConfirmNext)
        type(create, R.id.etPassword, password)
        type(create, R.id.etConfirmPassword, password)
        click(create, R.id.btnBackupPasswordFinish)
        AppHost.settle(1500)
        assertTrue(create.isFinishing)
        returnResult(create, entry, nameIntent)
        returnResult(entry, caller, entryIntent)
        return shown
    }
}
