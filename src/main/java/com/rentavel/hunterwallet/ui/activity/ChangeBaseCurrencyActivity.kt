/*
 * Lets the user pick a base fiat currency from a radio list built from every FiatUnit value, with
 * the mediator's current unit preselected. The activity registers with ActionMediator before
 * building the list, because the list reads the current unit from the mediator. The update button
 * stays disabled until the selection changes. Pressing it shows a progress dialog and calls
 * changeBaseCurrency. The result returns as an AssetChangeBaseCurrencyEvent, which shows either an
 * error or a confirmation that closes the screen.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityChangeLanguageBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.FiatUnit
import com.rentavel.hunterwallet.flux.event.asset.AssetChangeBaseCurrencyEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeBaseCurrencyActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeLanguageBinding

    private lateinit var actionMediator: ActionMediator

    /**
     * The order of this array decides the radio button ids, and changeLanguage maps the checked id
     * back through this same array.
     */
    private val currencies = FiatUnit.values()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the activity is recreated, saved state is used in place of the launch extras, but
        // init does not read the bundle.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
        actionMediator.registerEventListener(this)

    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.setting_currency)

        // FiatUnit.valueOf throws IllegalArgumentException unless currentFiatUnit exactly matches
        // a constant name.
        buildRadioButtons(binding.rgLanguages, currencies, FiatUnit.valueOf(actionMediator.currentFiatUnit))
        // The buttons are checked before this listener is attached, so the initial selection does
        // not enable the button.
        binding.rgLanguages.setOnCheckedChangeListener { _, _ ->
            binding.btnUpdate.isEnabled = true
        }
        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.setOnClickListener { changeLanguage() }
    }

    private fun buildRadioButtons(radioGroup: RadioGroup, currencies: Array<FiatUnit>?, currency: FiatUnit) {
        if (currencies == null) return

        val margin = resources.getDimensionPixelOffset(R.dimen.popup_switch_wallet_padding)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each button's id is the currency's index in the array
        for ((index, item) in currencies.withIndex()) {
            RadioButton(this).apply {
                // The button ids are plain indexes, not generated view ids: for example, the third
                // FiatUnit gets id 2.
                id = index
                // RTL moves the radio circle to the far side, while the absolute LEFT gravity
                // keeps the label left-aligned.
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                setPadding(margin, margin, margin, margin)
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                text = item.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                isChecked = item == currency
            }.let { radioGroup.addView(it, params) }
        }
    }

    private fun changeLanguage() {
        showProgressDialog()

        // If the user checks the button with id 2, this resolves to currencies[2].
        val selectedCurrency = currencies[binding.rgLanguages.checkedRadioButtonId]
        actionMediator.changeBaseCurrency(selectedCurrency)
    }

    /**
     * MAIN delivery lets the handler show dialogs directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetChangeBaseCurrencyEvent(event: AssetChangeBaseCurrencyEvent) {
        if (!event.isSuccess()) {
            showFluxActionError(event)
            return
        }

        // finish is passed as the dialog's callback, so the screen closes through the dialog and
        // not straight away.
        showMessageDialog(getString(R.string.base_currency_has_been_changed)) {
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
        // This pairs with the registerEventListener call in init.
        actionMediator.unRegisterEventListener(this)
    }

}
