/*
 * Shows the wallet's QR code for ticket binding once the user's KYC check allows it. onCreate gets
 * the shared ActionMediator, stops early when leadToWalletCreationIfNone reports there is no
 * wallet, and otherwise registers for mediator events, stores the wallet id and starts the KYC
 * check behind a progress dialog. The KYC callbacks decide what the QR image view shows, and
 * onDestroy unregisters from the mediator.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAtmLoginBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.uuzuche.lib_zxing.QRCodeUtil

class TicketBindActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TicketBindActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var hunterVM: HunterVM
    lateinit var walletId: String
    private lateinit var actionMediator: ActionMediator
    private lateinit var binding: ActivityAtmLoginBinding
    private lateinit var kycValidator: KYCValidator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The mediator is assigned before the early return, so this lateinit is already set when
        // onDestroy later uses it, even on the no-wallet path.
        actionMediator = ActionMediator.get(this)
        if (leadToWalletCreationIfNone()) return
        actionMediator.registerEventListener(this)
        // This line is reached only after the wallet check passes, and it asserts that the
        // mediator holds a wallet id.
        walletId = actionMediator.walletId!!
        initLayout()
        initKYC()
    }

    private fun initKYC() {
        // Each of the three callbacks dismisses the progress dialog shown just before checkKYC, so
        // the dialog closes whatever the result.
        kycValidator = KYCValidator(this, true, object : KYCValidator.KYCListener {
            override fun onKycSuccess() {
                dismissProgressDialog()
                // On success the wallet id is encoded as a square QR bitmap whose side is the
                // padding_104dp dimension converted to pixels.
                binding.ivQrCode.setImageBitmap(
                    QRCodeUtil.encodeAsBitmap(
                        actionMediator.walletId,
                        resources.getDimensionPixelOffset(R.dimen.padding_104dp)
                    )
                )
                // The image is disabled in both the success and pending cases, so it does not
                // react to taps.
                binding.ivQrCode.isEnabled = false
            }

            override fun onKycPending() {
                dismissProgressDialog()
                binding.ivQrCode.setImageResource(R.drawable.ic_getqrcode)
                binding.ivQrCode.isEnabled = false
            }

            override fun onKycFail() {
                // On failure only the dialog is closed, and the image view keeps whatever the
                // layout gave it.
                dismissProgressDialog()
            }
        })
        showProgressDialog()
        kycValidator.checkKYC(this)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.landing_drawer_item_ticket_bind)

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
    }
}
