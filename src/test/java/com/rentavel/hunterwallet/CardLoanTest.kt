package com.rentavel.hunterwallet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.permission.PermissionUtil
import com.rentavel.hunterwallet.ui.activity.CreditCardListActivity
import com.rentavel.hunterwallet.ui.adapter.CreditCardAdapter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardLoanTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The bank cards screen of a signed-in user with a wallet on the device, as the host starts it. */
    private fun openCards(): Activity {
        AppHost.launchSignedIn()
        createLocalWallet()
        return AppHost.start(Intent(app, CreditCardListActivity::class.java))
    }

    /** Add card: a photo picked in the gallery, the form filled, confirmed. */
    private fun addCard(list: Activity, number: String): Activity {
        list.findViewById<View>(R.id.btnAddCreditCard).performClick()
        val add = AppHost.follow(list)
        shadowOf(app).grantPermissions(*PermissionUtil.getPermissions(660))
        add.findViewById<View>(R.id.llChooseFile).performClick()
        val photo = File(app.cacheDir, "card.jpg")
        photo.outputStream().use { Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        mapOf(R.id.etCardNumber to number, R.id.etUserName to "Chan Tai Man", R.id.etBankName to "HSBC",
            R.id.etBankCreateAccount to "Mong Kok Branch").forEach { (id, text) -> add.findViewById<EditText>(id).setText(text) }
        add.findViewById<View>(R.id.btnConfirm).performClick()
        AppHost.settle(1500)
        return add
    }

    private fun cards(list: Activity): List<CreditCardModel> =
        (list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvCreditCard).adapter as CreditCardAdapter).data

    /** Long-presses the card's row and picks the float menu's item. */
    private fun menu(list: Activity, bank: String, item: String) {
        clickRow(list.window.decorView, bank, long = true)
        clickRow(shadowOf(app).latestPopupWindow.contentView, item)
    }

    @Test
    fun manageBankCards() {
        val list = openCards()
        val add = addCard(list, "4000123412341234")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        assertTrue(add.isFinishing)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, add.resultCode(), null)
        AppHost.settle()
        assertEquals(listOf("4000123412341234" to 0), cards(list).map { it.bankcardNumber to it.defaultable })

        menu(list, "HSBC", "Set as default")
        AppHost.settle(500)
        assertEquals(1, cards(list).single().defaultable)

        menu(list, "HSBC", "Delete")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        AppHost.settle(500)
        assertEquals(listOf<CreditCardModel>(), cards(list))
    }

    @Test
    fun bankCardNeedsANumber() {
        val add = addCard(openCards(), "")
        assertEquals("Enter credit card number", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }
}

private fun Activity.resultCode() = shadowOf(this).resultCode
