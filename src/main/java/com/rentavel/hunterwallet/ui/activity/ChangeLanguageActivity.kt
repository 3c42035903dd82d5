/*
 * Lets the user choose the app language from radio buttons built from every LanguageManager.Item,
 * with the stored or default language preselected. The update button is disabled until the
 * selection changes. Applying a choice saves it to preferences, updates the locale and posts a
 * LanguageChangedEvent on the app-setting bus. After a confirmation dialog, it restarts
 * MainActivity in a cleared task, so the screens are rebuilt under the new locale.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.databinding.ActivityChangeLanguageBinding
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.LanguageChangedEvent
import com.rentavel.hunterwallet.language.LanguageManager

class ChangeLanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeLanguageBinding

    private val languages = LanguageManager.Item.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    /**
     * Empty here, so the bundle passed from onCreate is unused.
     */
    private fun init(bundle: Bundle?) {

    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.setting_language_change)

        buildRadioButtons(binding.rgLanguages, languages, LanguageManager.getFromPreferenceOrDefault(this))
        // The listener is attached after the initial check is set, so only a user change enables
        // the update button.
        binding.rgLanguages.setOnCheckedChangeListener { _, _ ->
            binding.btnUpdate.isEnabled = true
        }
        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.setOnClickListener { changeLanguage() }
    }

    private fun buildRadioButtons(radioGroup: RadioGroup, languages: Array<LanguageManager.Item>?, language: LanguageManager.Item) {
        if (languages == null) return

        val margin = resources.getDimensionPixelOffset(R.dimen.popup_switch_wallet_padding)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each button's id is the language's index in the array
        for ((index, item) in languages.withIndex()) {
            RadioButton(this).apply {
                // The id equals the item's index, and changeLanguage indexes languages with the
                // checked id.
                id = index
                // layoutDirection exists only from API 17, so older devices keep the default
                // direction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                setPadding(margin, margin, margin, margin)
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                // The label is resolved from the item's string resource in the locale that is
                // active now.
                text = getString(item.textRes)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                isChecked = item == language
            }.let { radioGroup.addView(it, params) }
        }
    }

    private fun changeLanguage() {
        // For example, a checked id of 1 selects languages[1].
        val language = languages[binding.rgLanguages.checkedRadioButtonId]
        // The choice is saved before the restart below, so it is still there when MainActivity
        // starts again.
        LanguageManager.saveToPreference(this, language)
        LanguageManager.updateLocale(this, language.locale)

        EventBusInstance.getAppSettingBus().post(LanguageChangedEvent(language))

        showMessageDialog(getString(R.string.language_has_been_updated)) {
            Intent(this, MainActivity::class.java).also {
                // CLEAR_TASK together with NEW_TASK drops every activity in the current task and
                // makes MainActivity the new root.
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
            }

            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
