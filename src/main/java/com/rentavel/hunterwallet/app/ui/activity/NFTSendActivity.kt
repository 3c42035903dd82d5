/*
 * Sends one NFT to an address. The NFTModel arrives as an intent extra, its code and image are
 * shown, and the destination address is either typed or scanned from a QR code. The send button is
 * enabled only while the address field is non-empty and the checkbox is checked; the text watcher
 * and the checkbox listener each recompute this same condition. Scanning first passes a camera
 * permission check, then opens QrCodeActivity, and its result comes back through onActivityResult
 * to fill the address field. Send passes the NFT id and the address text to
 * WithdrawVerifyActivity.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.transform.GlideRoundTransform
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityNftSendBinding
import com.rentavel.hunterwallet.model.NFTModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.QrCodeActivity

class NFTSendActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, nftModel: NFTModel) {
            val intent = Intent(context, NFTSendActivity::class.java)
            // The key must match the one read in initData, or the model is not found.
            intent.putExtra("B_NFT_MODEL", nftModel)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityNftSendBinding
    private lateinit var nftModel: NFTModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first because initView reads nftModel.
        initData()
        initView()
    }

    private fun initData() {
        nftModel = intent.getSerializableExtra("B_NFT_MODEL") as NFTModel
    }

    private fun initView() {
        binding.apply {
            ibBack.setOnClickListener { finish() }
            tvNFTNumber.text = nftModel.code

            // Applies CenterCrop first, then GlideRoundTransform with 8; animations are turned
            // off.
            var requestBuilder = Glide.with(HunterWalletApplication.getContext())
                .load(nftModel.image).dontAnimate()
                .transform(CenterCrop(), GlideRoundTransform(HunterWalletApplication.getContext(), 8))
            requestBuilder.into(ivNFT)

            btnScan.setOnClickListener {
                getAddressViaQrcode()
            }
            btnSend.setOnClickListener {
                // The address is sent as typed, without trimming.
                WithdrawVerifyActivity.start(
                    this@NFTSendActivity,
                    nftModel.id,
                    etAddress.text.toString()
                )
            }
            etAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // For example, typing "0x1" while the box is unchecked leaves the button
                    // disabled; checking the box afterwards enables it through the listener below.
                    btnSend.isEnabled = !TextUtils.isEmpty(s) && cbSelect.isChecked
                }

            })
            // The hint is the address label followed by the chain in parentheses, such as
            // "Address(ETH)".
            etAddress.hint = "${getString(R.string.address)}(${nftModel.chain})"

            cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                btnSend.isEnabled = !TextUtils.isEmpty(etAddress.text) && isChecked
            }
        }
    }

    private fun getAddressViaQrcode() {
        // Camera permission request code
        val cameraRequestCode = RequestCode.CAMERA
        // The scanner opens only when this callback gets the camera request code with permission
        // granted; a denial does nothing.
        checkPermission(cameraRequestCode) { requestCode, granted ->
            if (
                cameraRequestCode == requestCode && granted
            ) {
                QrCodeActivity.startActivityForResult(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed on, together with its request code, to
        // QrCodeActivity.handleQRCodeResult.
        handleQRCodeResult(requestCode, resultCode, data)
    }

    private fun handleQRCodeResult(requestCode: Int, resultCode: Int, data: Intent?) {
        QrCodeActivity.handleQRCodeResult(
            this,
            requestCode,
            resultCode,
            data,
            object : QrCodeActivity.ScanListener {
                override fun onAddressScanned(
                    assetId: String,
                    address: String,
                    amount: Double,
                    time: Long,
                ) {
                    // Only the address is used; the asset id, amount and time are ignored. Setting
                    // the text fires afterTextChanged, so the send button state is updated.
                    bindAddress(address)
                }

                override fun onScanError(error: String) {
                    // The error text is not shown; a generic invalid-information message appears
                    // instead.
                    showMessageDialog(getString(R.string.scan_qr_code_invalid_information))
                }
            }
        )
    }

    private fun bindAddress(address: String?) {
        binding.etAddress.setText(address)
    }
}
