/*
 * Shows the settings screen: a menu built from R.menu.menu_setting, whose currency and language
 * items open their own activities, a logout button behind a confirmation dialog, and a switch that
 * stores the startup password check in PrefsUtil. The activity listens on the app-setting event
 * bus from onCreate to onDestroy. On LanguageChangedEvent it rebuilds the menu adapter and reloads
 * its texts, so the screen shows the new language without being recreated.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.activity.LoginActivity
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivitySettingBinding
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.LanguageChangedEvent
import com.rentavel.hunterwallet.ui.adapter.SimpleMenuPageAdapter
import com.rentavel.hunterwallet.utils.PrefsUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    private lateinit var prefsUtil: PrefsUtil
    private lateinit var adapter: SimpleMenuPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        requestData()
        // Registered after initLayout, so the binding and adapter exist before onLanguageChanged
        // can use them.
        EventBusInstance.getAppSettingBus().register(this)
    }

    private fun init(savedInstanceState: Bundle?) {
        prefsUtil = PrefsUtil(this)
    }

    private fun languageChange() {
        startActivity(Intent(this@SettingActivity, ChangeLanguageActivity::class.java))
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.layoutToolbar.tvTitle.text = getString(R.string.setting)
        // Item clicks are routed by menu item id; any id other than these two is ignored.
        adapter = SimpleMenuPageAdapter(this, R.menu.menu_setting) { _, item ->
            when (item.itemId) {
                R.id.setting_currency -> changeCurrency()
                R.id.setting_language_change -> languageChange()
            }
        }

        binding.rvSettingOptions.adapter = adapter
        binding.btnSend.setOnClickListener { logout() }
        binding.tvPasswordLock.text = getString(R.string.setting_password_on_startup)
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write back to preferences.
        binding.swPasswordLock.isChecked = prefsUtil.shouldCheckPwdWhenLaunch()
        binding.swPasswordLock.setOnCheckedChangeListener { _, isChecked -> prefsUtil.setCheckPwdWhenLaunch(isChecked) }
    }

    private fun changeCurrency() {
        startActivity(Intent(this@SettingActivity, ChangeBaseCurrencyActivity::class.java))
    }

    private fun logout() {
        showSimpleHintDialog(getString(R.string.logut_hint)) {
            // Runs only after the user confirms the hint dialog; the app-wide exit happens before
            // the login screen starts.
            HunterWalletApplication.getInstance().exit()
            LoginActivity.start(this@SettingActivity)
        }
    }

    override fun onDestroy() {
        EventBusInstance.getAppSettingBus().unregister(this)
        super.onDestroy()
    }

    private fun requestData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangedEvent) {
        updateUiText()
    }

    private fun updateUiText() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.setting)
        // A new adapter is created so the menu titles are read again from resources in the current
        // language.
        adapter = SimpleMenuPageAdapter(this, R.menu.menu_setting) { _, item ->
            when (item.itemId) {
                R.id.setting_currency -> changeCurrency()
                R.id.setting_language_change -> languageChange()
            }
        }
        binding.rvSettingOptions.adapter = adapter
        // This label is set only here, not in initLayout, so its first text comes from the layout.
        binding.tvRateAutoUpdate.text = getString(R.string.setting_rates_auto_update)
        binding.tvPasswordLock.text = getString(R.string.setting_password_on_startup)
    }
}
