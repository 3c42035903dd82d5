/*
 * Decides where the app opens once the splash layout is shown. A user with no stored token goes
 * straight to login. Otherwise the view model fetches the user info, and its observer picks the
 * next screen from the response and the launch-lock preference. The observer is registered in
 * initData before intoApp fires the request, and the splash closes itself on every path.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.app.viewmodels.UserVM
import com.rentavel.hunterwallet.utils.PrefsUtil

class SplashActivity : BaseActivity() {

    private lateinit var viewModel: UserVM
    private var prefsUtil: PrefsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logo)
        // initData must run before intoApp, because it creates prefsUtil, which intoApp
        // dereferences with !!, and it attaches the observer that receives the request's result.
        initData()
        initLayout()
        intoApp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun initData() {
        prefsUtil = PrefsUtil(this)
        viewModel = ViewModelProvider(this)[UserVM::class.java]

        // A null or unsuccessful response is treated as a lost session and leads to login.
        viewModel.getUserInfoLD.observe(this) { response ->
            if (response != null && response.isSuccess) {
                // With the password lock on, the wallet password comes first; that screen opens Main.
                if (prefsUtil!!.shouldCheckPwdWhenLaunch()) {
                    startActivity(Intent(this, PasswordLockActivity::class.java))
                } else {
                    MainActivity.start(this)
                }
            } else {
                LoginActivity.start(this)
            }
            // Finishing on every branch takes the splash off the back stack, so pressing back from
            // the next screen does not return here.
            finish()
        }
    }

    private fun intoApp() {
        // An empty stored token skips the network check entirely.
        if (prefsUtil!!.userToken != "") {
            viewModel.getUserInfo()
        } else {
            LoginActivity.start(this)
            finish()
        }
    }

    private fun initLayout() {

    }
}
