/*
 * Prompts for identity verification and launches the matching verification screen. onCreate picks
 * an Event from the requested Action and walletInfo and shows a hint; verify starts an activity
 * for result with RequestCode.KYC. The host activity must pass that result to handleKycResult,
 * which reports the stored event and whether the result was RESULT_OK. The companion holds the
 * decision and launch logic, which needs no dialog instance.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogIdVerificationBinding
import com.rentavel.hunterwallet.flux.data.WalletInfo
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.PhoneVerificationActivity
import com.rentavel.hunterwallet.ui.activity.ProofOfIdentityActivity

class IdentityVerificationDialog(private val activity: Activity,
                                 private val action: Action,
                                 private val walletInfo: WalletInfo?,
                                 private val verificationListener: ((Event, Boolean) -> Unit)?,
                                 private val laterListener: (() -> Unit)?) : Dialog(activity, R.style.NoTitleDialog) {

    enum class Action {
        OnlyOTP,
        FullKYC
    }

    enum class Event {
        DoFullKYC, DoOTPOnly, DoIdVerificationOnly
    }

    private lateinit var binding: DialogIdVerificationBinding
    private lateinit var event: Event

    /**
     * Set in init rather than onCreate, so the dialog is non-cancelable from construction; only
     * the two buttons close it.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIdVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The event is resolved once here and kept for handleKycResult. It needs a non-null result
        // from getEvent, e.g. FullKYC with an OTP status other than yes gives DoFullKYC.
        event = getEvent(action, walletInfo)!!
        binding.tvHint.text = getMessage(context, walletInfo)
        binding.btnVerify.setOnClickListener {
            // dismiss runs right after the launch, so the result arrives at the activity, not at
            // this dialog.
            handleEvent(activity,event)
            dismiss()
        }

        binding.btnLater.setOnClickListener {
            laterListener?.invoke()
            dismiss()
        }
    }

    /**
     * Call only after onCreate, since event is lateinit. Only results for request code KYC are
     * forwarded; every handleEvent launch uses that code.
     */
    fun handleKycResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCode.KYC){
            verificationListener?.invoke(event, resultCode == Activity.RESULT_OK)
        }
    }

    companion object {

        fun getIconImgRes(walletInfo: WalletInfo?) : Int {
            // Only an OTP status of yes gives the ok icon; a null walletInfo or any other status
            // gives the grey one.
            return (if (walletInfo?.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes) {
                R.drawable.ic_kycphone_ok
            } else {
                R.drawable.ic_kycphone_grey
            })
        }

        fun getMessage(context: Context, walletInfo: WalletInfo?) : String {
            if (walletInfo?.otpVerificationStatus != WalletInfo.OtpVerifyStatus.yes) {
                return context.getString(R.string.dialog_id_verification_hint_all_not_done)
            }
            // Reached only with a non-null walletInfo whose OTP status is yes; any artificial
            // status other than APPROVE then yields the proof-of-address hint.
            if (walletInfo?.artificialVerificationStatus != WalletInfo.ArtificialVerifyStatus.APPROVE) {
                return context.getString(R.string.dialog_id_verification_hint_proof_of_address_not_done)
            }
            return context.getString(R.string.dialog_id_verification_hint_all_not_done)
        }

        fun handleEvent(activity: Activity, event: Event?) {
            // Each launch uses RequestCode.KYC. The boolean passed to
            // PhoneVerificationActivity.getIntent is true for full KYC and false for OTP only, and
            // a null event launches nothing.
            when(event) {
                Event.DoFullKYC -> {
                    activity.startActivityForResult(PhoneVerificationActivity.getIntent(activity, true), RequestCode.KYC)
                }
                Event.DoOTPOnly -> {
                    activity.startActivityForResult(PhoneVerificationActivity.getIntent(activity, false), RequestCode.KYC)
                }
                Event.DoIdVerificationOnly -> {
                    activity.startActivityForResult(Intent(activity, ProofOfIdentityActivity::class.java), RequestCode.KYC)
                }
                else -> {}
            }
        }

        /**
         * OnlyOTP always yields DoOTPOnly. FullKYC checks OTP first, then approval: OTP not yes
         * gives DoFullKYC, OTP yes without APPROVE gives DoIdVerificationOnly, and a null
         * walletInfo or both passed gives null.
         */
        fun getEvent(action: Action, walletInfo: WalletInfo?): Event? {
            when (action) {
                Action.OnlyOTP -> {
                    return Event.DoOTPOnly
                }
                Action.FullKYC -> {
                    if (walletInfo != null && walletInfo.otpVerificationStatus != WalletInfo.OtpVerifyStatus.yes) {
                        return Event.DoFullKYC
                    }
                    if (walletInfo != null && walletInfo.artificialVerificationStatus != WalletInfo.ArtificialVerifyStatus.APPROVE) {
                        return Event.DoIdVerificationOnly
                    }
                }
            }
            return null
        }

    }
}
