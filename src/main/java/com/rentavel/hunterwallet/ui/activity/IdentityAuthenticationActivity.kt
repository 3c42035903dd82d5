/*
 * Shows how far the user's identity verification has got, as one of four screen states, and lets
 * them start the next step. onCreate binds the layout, sets up the toolbar, creates the view model
 * and then requests wallet info, with a spinner shown until a result arrives. Results reach the
 * screen through the view model's walletInfoLD observer or the KycGetWalletInfoEvent subscriber.
 * Each maps the status to a state method that sets the icons, texts and verify button.
 * Verification screens are started with RequestCode.KYC, so returning from them fetches the status
 * again.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityIdentityAuthenticationBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.WalletInfo
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IdentityAuthenticationActivity : BaseActivity() {
    private lateinit var binding : ActivityIdentityAuthenticationBinding
    private lateinit var actionMediator: ActionMediator
    private lateinit var hunterVM: HunterVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIdentityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras come from the launching intent on first creation and from the saved state after
        // recreation; the chosen bundle is passed to init, which does not read it.
        val argument = if (savedInstanceState == null) {
            intent!!.extras
        } else {
            savedInstanceState
        }
        init(argument)
        initLayout()
        // initVM must run before requestData, because requestData calls the lateinit hunterVM and
        // would throw UninitializedPropertyAccessException if it were not yet assigned.
        initVM()
        requestData()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.identity_authentication)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun requestData() {
        // Content is hidden with INVISIBLE rather than GONE, so it keeps its space while the
        // spinner shows; a success callback swaps the two back.
        binding.llKycContent.visibility = View.INVISIBLE
        binding.pbKycLoading.visibility = View.VISIBLE
        hunterVM.getWalletInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from a screen started with RequestCode.KYC triggers a fresh fetch, whatever
        // the result code, so the state shown matches the latest status.
        if (requestCode == RequestCode.KYC) {
            requestData()
        }
    }


    /**
     * Delivered on the main thread, so it may touch views directly. A success with no wallet info
     * is shown as nothing verified. A failure goes to showFluxActionError while the content stays
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycGetWalletInfoEvent(event: KycGetWalletInfoEvent) {
        binding.pbKycLoading.visibility = View.GONE
        binding.llKycContent.visibility = View.VISIBLE
        if (event.isSuccess) {
            if (event.walletInfo == null) {
                onAllNotDone()
            } else {
                val kycStatus: WalletInfo.KycStatus = event.walletInfo.kycStatus
                setUpUiStatus(kycStatus)
            }

        } else {
            showFluxActionError(event)
        }

    }

    private fun setUpUiStatus(kycStatus: WalletInfo.KycStatus) {
        // Any status other than the four listed leaves the views as they were.
        when (kycStatus) {
            WalletInfo.KycStatus.AllNotDone -> onAllNotDone()
            WalletInfo.KycStatus.OtpDone -> onOtpDone()
            WalletInfo.KycStatus.Processing -> onProcessing()
            WalletInfo.KycStatus.AllDone -> onAllDone()
            else -> {}
        }
    }

    /**
     * Neither step done: both icons are grey, and the button opens phone verification with the
     * flag set to true.
     */
    private fun onAllNotDone() {
        binding.ivPhoneVerification.setImageResource(R.drawable.ic_kycphone_grey)
        binding.ivProofOfIdentity.setImageResource(R.drawable.ic_id_grey)
        binding.tvKycTitle.text = getString(R.string.verification_required)
        binding.tvKycMessage.text = getString(R.string.kyc_all_not_done_hint)
        binding.btnKycVerify.visibility = View.VISIBLE
        binding.btnKycVerify.setOnClickListener {
            startActivityForResult(PhoneVerificationActivity.getIntent(this, true), RequestCode.KYC)
        }
    }

    /**
     * Phone step done but ID not: the button opens ProofOfIdentityActivity under the same request
     * code.
     */
    private fun onOtpDone() {
        binding.ivPhoneVerification.setImageResource(R.drawable.ic_kycphone_ok)
        binding.ivProofOfIdentity.setImageResource(R.drawable.ic_id_grey)
        binding.tvKycTitle.text = getString(R.string.verification_required)
        binding.tvKycMessage.text = getString(R.string.kyc_id_not_done_hint)
        binding.btnKycVerify.visibility = View.VISIBLE
        binding.btnKycVerify.setOnClickListener {
            startActivityForResult(Intent(this, ProofOfIdentityActivity::class.java), RequestCode.KYC)
        }
    }

    /**
     * onProcessing and onAllDone both hide the button and also drop its listener, so a click
     * action left from an earlier state cannot fire.
     */
    private fun onProcessing() {
        binding.ivPhoneVerification.setImageResource(R.drawable.ic_kycphone_ok)
        binding.ivProofOfIdentity.setImageResource(R.drawable.ic_id_processed)
        binding.tvKycTitle.text = getString(R.string.verification_is_being_processed)
        binding.tvKycMessage.text = getString(R.string.kyc_processing_hint)
        binding.btnKycVerify.visibility = View.GONE
        binding.btnKycVerify.setOnClickListener(null)
    }

    private fun onAllDone() {
        binding.ivPhoneVerification.setImageResource(R.drawable.ic_kycphone_ok)
        binding.ivProofOfIdentity.setImageResource(R.drawable.ic_id_ok)
        binding.tvKycTitle.text = getString(R.string.verification_complete)
        binding.tvKycMessage.text = getString(R.string.kyc_all_done_hint)
        binding.btnKycVerify.visibility = View.GONE
        binding.btnKycVerify.setOnClickListener(null)
    }

    fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        // Only successful results are handled here; the spinner and content are switched only
        // inside that branch.
        hunterVM.walletInfoLD.observe(this, { model ->
            if (model.isSuccess) {
                binding.pbKycLoading.visibility = View.GONE
                binding.llKycContent.visibility = View.VISIBLE

                // Example: data present with identity pending gives onProcessing. Identity failed
                // gives onOtpDone, so the phone step counts as done and the user is sent back to
                // the ID step. If none of the three identity flags holds, no state method runs.
                if (model.data == null || (model.data as UserInfoModel).isNotVerified) {
                    onAllNotDone()
                } else {
                    if ((model.data as UserInfoModel).identity.isVerifiedSuccess) {
                        onAllDone()
                    } else if ((model.data as UserInfoModel).identity.isVerifiedPending) {
                        onProcessing()
                    } else if ((model.data as UserInfoModel).identity.isVerifiedFail) {
                        onOtpDone()
                    }
                }
            }
        })
    }

}
