/*
 * Runs the KYC step in which the user picks an address country and types an address, and both
 * values end up in the shared ProofOfIdentityInfo. The country comes back from PhoneCodeActivity
 * through handleActivityResult. Each text edit and each country pick tells the
 * ReadyToNextStepListener whether both values are present. Both values are saved to the Bundle
 * under keys prefixed with the class's simple name; the constructor reads them back and
 * onViewCreated pushes them into the views. prepareData supplies the object that getValidData
 * fills in.
 */
package com.rentavel.hunterwallet.ui.steps.kyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.ui.steps.BaseStepPresenter
import com.rentavel.hunterwallet.ui.steps.StepCallback
import com.rentavel.hunterwallet.ui.steps.StepController
import com.rentavel.hunterwallet.ui.steps.StepPresenter
import com.rentavel.hunterwallet.utils.StringUtil

class AddressVerificationPresenter : BaseStepPresenter<ProofOfIdentityInfo> {
    private lateinit var tvAddressCountry: TextView
    private lateinit var tvEnterAddressHint: TextView
    private lateinit var etAddress: EditText

    /**
     * The picked country, null until it is picked or restored; no state counts as ready without
     * it.
     */
    private var phoneCode: CountryModel? = null
    /**
     * Restored address text, used only to seed etAddress and as the fallback when state is saved
     * before the view exists.
     */
    private var address: String? = null

    constructor(context: Context, bundle: Bundle?, controller: StepController, listener: StepPresenter.ReadyToNextStepListener?) : super(context, bundle, controller, listener) {
        // These keys must match the ones written in onSaveInstanceState, or restored state is
        // lost.
        phoneCode = bundle?.getParcelable(this.javaClass.simpleName + "_COUNTRY_PHONE_CODE")
        address = bundle?.getString(this.javaClass.simpleName + "_ADDRESS")
    }

    override fun getStepTitle(): String {
        return context.getString(R.string.address_verification)
    }

    override fun getViewId(): Int {
        return R.layout.view_address_verification
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(this.javaClass.simpleName + "_COUNTRY_PHONE_CODE", phoneCode)
        // Before onViewCreated there is no view text, so the address restored in the constructor
        // is saved again.
        outState?.putString(this.javaClass.simpleName + "_ADDRESS", if (::etAddress.isInitialized) etAddress.text.toString() else address)
    }

    override fun onViewCreated(view: View) {
        tvEnterAddressHint = view.findViewById(R.id.tvEnterAddressHint)
        tvAddressCountry = view.findViewById(R.id.tvAddressCountry)
        tvAddressCountry.setOnClickListener {
            startCountryPage(it)
        }
        etAddress = view.findViewById(R.id.etAddress) as EditText
        // The watcher runs after every edit, so readiness follows the text; for example, with a
        // country set, clearing the field calls onNotReadyToNextStep.
        etAddress.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    when {
                        phoneCode != null && !StringUtil.isNullOrEmpty(editable.toString()) -> listener?.onReadyToNextStep()
                        else -> listener?.onNotReadyToNextStep()
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            }
        )
        // The watcher is already attached, so this setText runs it once with the restored address.
        etAddress.setText(address)
        // A restored country is shown again, and readiness is reported only when the restored
        // address is non-empty.
        if (phoneCode != null) {
            run {
                tvAddressCountry.text = getCountryName(phoneCode!!)
                if (!StringUtil.isNullOrEmpty(etAddress.text.toString())) {
                    listener?.onReadyToNextStep()
                }
            }

        }
    }

    /**
     * Picks the name field that matches the saved language; the final !! throws if that field is
     * null.
     */
    private fun getCountryName(countryModel: CountryModel): String {
        // Traditional Chinese name is the default for any other language
        var countryName = countryModel.nameHK
        when (LanguageManager.getFromPreference(context).code) {
            LanguageManager.Language_English -> countryName = countryModel.nameEN
            LanguageManager.Language_SimChinese -> countryName = countryModel.nameCN
        }
        return countryName!!
    }

    /**
     * Only keeps the shared object from the previous step; nothing is written into it until
     * getValidData.
     */
    override fun prepareData(dataFromLastStep: ProofOfIdentityInfo, previousStep: StepCallback?) {
        this.data = dataFromLastStep
    }

    override fun onNextStepPreparing() {

    }

    override fun onNextStepReady() {
    }

    /**
     * Uses the same rule as the text watcher. It reads etAddress only once a country is set, and
     * that view must be initialised by onViewCreated by then.
     */
    override fun isDataValid(): Boolean {
        if (phoneCode == null) {
            return false
        } else {
            val text = etAddress.text.toString()
            if (StringUtil.isNullOrEmpty(text)) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Writes into the nested kycWalletInfo of the shared object. The country is stored as nameCN
     * whatever the display language is. phoneCode!! throws if no country was picked, so call this
     * only after isDataValid returns true. When data is null nothing is written and null is
     * returned.
     */
    override fun getValidData(): ProofOfIdentityInfo? {
        data?.let {
            it.kycRequest.kycWalletInfo.addressCountry = phoneCode!!.nameCN
            it.kycRequest.kycWalletInfo.address = etAddress.text.toString()
        }
        return data
    }

    private fun startCountryPage(view: View) {
        // The cast throws if the context is not a BaseActivity; the picker result comes back
        // through that activity to handleActivityResult.
        val baseActivity = context as BaseActivity
        // SELECT_COUNTRY_PHONE_CODE: request code of the country picker
        baseActivity.startActivityForResult(PhoneCodeActivity.getIntent(context, false), RequestCode.SELECT_COUNTRY_PHONE_CODE)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        // SELECT_COUNTRY_PHONE_CODE must match the request code used in startCountryPage.
        if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE && resultCode == Activity.RESULT_OK) {
            // The cast throws if the result Intent or its COUNTRY_PHONE_CODE extra is missing.
            val countryModelPicked = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE") as CountryModel
            phoneCode = countryModelPicked
            tvAddressCountry.text = getCountryName(countryModelPicked)
            if (phoneCode != null) {
                // After a new pick, readiness depends only on whether the current address text is
                // empty.
                val text = etAddress.text.toString()
                if (StringUtil.isNullOrEmpty(text)) {
                    listener?.onNotReadyToNextStep()
                } else {
                    listener?.onReadyToNextStep()
                }
            } else {
                listener?.onNotReadyToNextStep()
            }
        }
    }
}
