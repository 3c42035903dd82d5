package com.rentavel.hunterwallet

import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppRunner::class)
class AccountTest {
    @Test
    fun storedSessionOpensMainAndBadTokenOpensLogin() {
        assertEquals(MainActivity::class.java, AppHost.launchSignedIn().javaClass)

        PrefsUtil(RuntimeEnvironment.getApplication()).saveUserToken("not-a-session")
        assertEquals(LoginActivity::class.java, AppHost.follow(AppHost.launch()).javaClass)
    }
}
