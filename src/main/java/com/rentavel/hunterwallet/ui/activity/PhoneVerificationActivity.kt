/*
 * Drives a chain of screens through request codes. The country picker writes its code into
 * tvCountryCode, the get-code button asks HunterVM to send an SMS for the current wallet, and the
 * smsCodeLD observer opens the code screen once that request succeeds. onActivityResult then
 * either finishes with RESULT_OK or, when isFullKyc is set, runs the identity step first.
 * isFullKyc is the only state saved across recreation, and the phone and country texts are read
 * back from the views each time they are needed.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.databinding.ActivityPhoneVerificationBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

/**
 * First step of the identity check: the user picks a country code and enters a phone number, an
 * SMS code is requested for it, and FundVerificationCodeActivity checks that code. For the full
 * check ProofOfIdentityActivity follows. RESULT_OK goes back to the caller once every step passed.
 */
class PhoneVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneVerificationBinding
    private lateinit var hunterVM: HunterVM
    private var isFullKyc = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taken from the saved state after recreation, otherwise from the extras set by getIntent.
        // If it is missing in both, the flow stops after the phone step.
        isFullKyc = (savedInstanceState ?: intent.extras)?.getBoolean("IS_FULL_KYC") ?: false
        initLayout()
        initVM()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.phone_verification)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.tvCountryCode.setOnClickListener {
            startActivityForResult(PhoneCodeActivity.getIntent(this, true), RequestCode.SELECT_COUNTRY_PHONE_CODE)
        }
        binding.btnGetCode.setOnClickListener {
            // Only an empty number is rejected. The number and the country code text are passed on
            // exactly as shown, with no format check.
            if (TextUtils.isEmpty(binding.etPhoneNumber.text)) {
                AppUtil.showToast(this, R.string.please_enter_mobile_phone)
            } else {
                showProgressDialog()
                // The !! throws NullPointerException when no wallet is set, so this screen expects
                // a current wallet before it is opened.
                val walletId = ActionMediator.get(this).walletId!!
                hunterVM.getSmsCode(walletId, binding.etPhoneNumber.text.toString(), binding.tvCountryCode.text.toString())
            }
        }
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        // The code is sent; the next screen counts down its validity and checks it.
        hunterVM.smsCodeLD.observe(this) { result ->
            dismissProgressDialog()
            // The button's progress dialog is closed in both branches. On success the number and
            // code are read again from the views, so they are what is on screen now, not
            // necessarily what the request used.
            if (result.isSuccess()) {
                FundVerificationCodeActivity.start(this, binding.etPhoneNumber.text.toString(), binding.tvCountryCode.text.toString())
            } else {
                showMessageDialog(result.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled step leaves this screen open with its input kept, so the user can try again.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // A result without the COUNTRY_PHONE_CODE parcel sets the text to null, which empties
            // the field.
            RequestCode.SELECT_COUNTRY_PHONE_CODE -> binding.tvCountryCode.text = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE")?.code
            // Phone verified by FundVerificationCodeActivity.
            RequestCode.OTP_VERIFICATION -> if (isFullKyc) {
                startActivityForResult(Intent(this, ProofOfIdentityActivity::class.java), RequestCode.PROOF_OF_IDENTITY)
            } else {
                finishWithOk()
            }
            RequestCode.PROOF_OF_IDENTITY -> finishWithOk()
        }
    }

    private fun finishWithOk() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_FULL_KYC", isFullKyc)
    }

    companion object {
        /**
         * isFullKyc: after the phone, go on to the proof of identity.
         */
        fun getIntent(context: Context, isFullKyc: Boolean): Intent {
            return Intent(context, PhoneVerificationActivity::class.java).apply {
                putExtra("IS_FULL_KYC", isFullKyc)
            }
        }
    }
}
