/*
 * Confirms that a verification step was submitted and hands that step back to the caller. On
 * creation it reads the Action, marks the cached user's identity as pending, stores it and posts
 * VERIFY_PENDING on the K_UPDATE_VERIFY_STATUS channel. The layout then shows ID or phone wording
 * depending on whether the Action is FullKYC. The only way out is the close button, which finishes
 * with RESULT_OK.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.databinding.ActivityKycResultBinding
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog

class KycResultActivity : BaseActivity() {

    private lateinit var binding: ActivityKycResultBinding
    private lateinit var action: IdentityVerificationDialog.Action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val argument = if (savedInstanceState == null) {
            intent!!.extras
        } else {
            savedInstanceState
        }
        init(argument)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
        // The non-null cast fails if the bundle is null or lacks ACTION, so callers should build
        // the intent with getIntent.
        action = bundle?.getSerializable("ACTION") as IdentityVerificationDialog.Action
        // This runs on every onCreate, including recreation from saved state, so the cache update
        // and the broadcast are repeated then.
        var userInfo = UserInfoCache.instance.userInfo
        userInfo?.identity?.setVerifiedPending()
        UserInfoCache.instance.saveUserInfo(userInfo)

        LiveEventBus.get("K_UPDATE_VERIFY_STATUS").post("VERIFY_PENDING")
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.visibility = View.INVISIBLE
        // FullKYC picks the proof-of-identity texts and icon; every other Action gets the
        // phone-verification ones.
        binding.layoutToolbar.tvTitle.setText(if (IdentityVerificationDialog.Action.FullKYC == action) R.string.proof_of_identity else R.string.phone_verification)
        binding.ivResultIcon.setImageResource(if (IdentityVerificationDialog.Action.FullKYC == action) R.drawable.ic_checkuser else R.drawable.ic_kycphone_ok)
        binding.tvResultTitle.setText(if (IdentityVerificationDialog.Action.FullKYC == action) R.string.kyc_result_title else R.string.otp_result_title)
        binding.tvMessage.setText(if (IdentityVerificationDialog.Action.FullKYC == action) R.string.kyc_result_message else R.string.otp_result_message)
        binding.btnClose.setOnClickListener {
            val intent = Intent()
            // The caller reads the Action back under KYC_ACTION, a different key from the ACTION
            // extra this screen was started with.
            intent.putExtra("KYC_ACTION", action)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same ACTION key as the intent extra, so init reads it the same way after
        // recreation.
        outState.putSerializable("ACTION", action)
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

    /**
     * Left empty so system back does nothing, which leaves the close button as the only exit.
     */
    override fun onBackPressed() {
    }

    companion object {
        fun getIntent(context: Context, action: IdentityVerificationDialog.Action): Intent {
            val intent = Intent(context, KycResultActivity::class.java)
            intent.putExtra("ACTION", action)
            return intent
        }
    }

}
