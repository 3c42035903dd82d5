/*
 * Shows a prompt that cannot be cancelled, telling the user which verification steps are still
 * missing and offering to start them now or later. The KYCType given to the constructor picks both
 * the hint text and the verification event sent when Verify is tapped. onCreate must inflate the
 * binding before setView runs, because setView reads the lateinit binding.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogIdVerificationBinding

class KYCDialog(
    private val activity: AppCompatActivity?,
    private val kycType: KYCType
) : Dialog(activity!!, R.style.NoTitleDialog) {
    private lateinit var binding: DialogIdVerificationBinding

    /**
     * Back presses and taps outside are both blocked, so only Verify or Later can close the
     * dialog.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIdVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setView()
    }

    fun setView() {
        // Only OnlyIdentify gets the proof-of-address hint; FullKyc and OnlyPhone both fall
        // through to the all-not-done text.
        binding.tvHint.text =
            activity?.getString(if (kycType == KYCType.OnlyIdentify) R.string.dialog_id_verification_hint_proof_of_address_not_done
                else R.string.dialog_id_verification_hint_all_not_done)
        binding.btnVerify.setOnClickListener {
            activity?.let {
                // Started through the activity rather than the dialog, so the result arrives in
                // that activity's onActivityResult with request code KYC.
                IdentityVerificationDialog.handleEvent(it, when (kycType) {
                    KYCType.FullKyc -> IdentityVerificationDialog.Event.DoFullKYC
                    KYCType.OnlyPhone -> IdentityVerificationDialog.Event.DoOTPOnly
                    KYCType.OnlyIdentify -> IdentityVerificationDialog.Event.DoIdVerificationOnly
                })
            }
            // The dialog is dismissed even when activity is null and no event was sent.
            dismiss()
        }
        binding.btnLater.setOnClickListener {
            dismiss()
        }
    }

    enum class KYCType {
        FullKyc,
        OnlyPhone,
        OnlyIdentify,
    }
}
