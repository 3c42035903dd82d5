package com.rentavel.hunterwallet

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rentavel.hunterwallet.ui.activity.MerchantDetailActivity
import com.rentavel.hunterwallet.ui.activity.MerchantsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegacyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    @Before
    fun prepare() = Wallets.prepare()

    private fun names(screen: android.app.Activity) =
        Wallets.items(screen.findViewById(R.id.rvMerchants)).mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }

    @Test
    fun browseMerchantsByTypeAndSearchThenOpenOne() {
        val merchants = AppHost.start(Intent(app, MerchantsActivity::class.java))
        AppHost.settle(1500)
        assertEquals(listOf("Harbour Noodle House", "Kowloon Tea Garden", "Peak Gadgets", "Sha Tin Lodge"), names(merchants))

        Wallets.items(merchants.findViewById(R.id.rvMerchantType))
            .first { it.findViewById<TextView>(R.id.tvCategory)?.text == "Restaurant" }.performClick()
        AppHost.settle(1000)
        assertEquals(listOf("Harbour Noodle House", "Kowloon Tea Garden"), names(merchants))

        val search = merchants.findViewById<EditText>(R.id.etMerchantSearch)
        search.setText("tea")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.settle(1000)
        assertEquals(listOf("Kowloon Tea Garden"), names(merchants))

        Wallets.items(merchants.findViewById(R.id.rvMerchants))[0].performClick()
        val detail = Wallets.next()
        assertEquals(MerchantDetailActivity::class.java, detail.javaClass)
        assertEquals("Kowloon Tea Garden", detail.findViewById<TextView>(R.id.tvMerchantName).text.toString())
        assertEquals("8 Nathan Road, Tsim Sha Tsui", detail.findViewById<TextView>(R.id.tvMerchantAddress).text.toString())
    }
}
