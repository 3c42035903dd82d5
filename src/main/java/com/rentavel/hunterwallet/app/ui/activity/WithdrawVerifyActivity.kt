/*
 * Collects an SMS code, plus an email code when the cached user has an email, before submitting
 * either an NFT transfer or a fund withdrawal through SecurityVM. One of the two start overloads
 * sets a KEY_WITHDRAW_NFT flag, and onCreate reads it to pick which request fields get filled. The
 * Send button copies the entered codes into the request and shows a progress dialog. The matching
 * LiveData observer then dismisses that dialog and either finishes with RESULT_OK, returns to
 * MainActivity, or shows an error dialog. The NFT fields and withdrawRequestModel are lateinit,
 * and only the set matching the flag is ever initialized.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.ui.dialog.SuccessDialog
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.databinding.ActivityWithdrawVerifyBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class WithdrawVerifyActivity : BaseActivity() {

    private lateinit var viewModel: SecurityVM
    private lateinit var binding: ActivityWithdrawVerifyBinding

    // begin params for normal withdraw
    private lateinit var withdrawRequestModel: WithdrawRequestModel
    // end params for normal withdraw


    // begin params for nft withdraw
    private lateinit var nftId: String
    /**
     * nftId and address are assigned only when the NFT flag is true, so reading them in fund mode
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var address: String
    // end params for nft withdraw

    private var nftWithdraw: Boolean = false
    /**
     * Its hasSetEmail() result decides in three places whether the email code is shown, required
     * and sent.
     */
    private lateinit var userInfoModel: UserInfoModel

    companion object {

        @JvmStatic
        fun start(activity: Activity, nftId:String, address:String) {
            activity
                .startActivityForResult(Intent(activity, WithdrawVerifyActivity::class.java)
                    .putExtra("ID", nftId)
                    .putExtra("ADDRESS", address)
                    .putExtra("KEY_WITHDRAW_NFT", true)
                    , 1220
                )
        }

        /**
         * Fund withdrawal. The model travels as a Serializable extra, and results come back under
         * request code WITHDRAW_RESULT.
         */
        @JvmStatic
        fun start(activity: Activity, withdrawRequestModel: WithdrawRequestModel) {

            activity
                .startActivityForResult(Intent(activity, WithdrawVerifyActivity::class.java)
                    .putExtra("DATA", withdrawRequestModel)
                    .putExtra("KEY_WITHDRAW_NFT", false)
                    , RequestCode.WITHDRAW_RESULT
                )
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first because the click handlers and setViewByUserInfo read
        // userInfoModel. Running initVM after initView is harmless because the listeners touch
        // viewModel only when tapped.
        initData()
        initView()
        initVM()
        setViewByUserInfo()
    }

    private fun initData() {

        // The !! makes onCreate throw if UserInfoCache holds no user, so this screen assumes a
        // logged-in user.
        userInfoModel = UserInfoCache.instance.userInfo!!

        // Defaulting to false means an intent without the flag is treated as a fund withdrawal and
        // must carry a DATA extra, or the cast below fails.
        nftWithdraw = intent.getBooleanExtra("KEY_WITHDRAW_NFT", false)

        if (nftWithdraw) {
            // do nothing with withdrawRequestModel
            //begin nft params
            nftId = intent.getStringExtra("ID")!!
            address = intent.getStringExtra("ADDRESS")!!
            // end params for nft withdraw
        } else {
            // begin params for normal withdraw
            withdrawRequestModel =
                intent.getSerializableExtra("DATA") as WithdrawRequestModel
            // end params for normal withdraw
        }
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }

        binding.etMobileNumberCode.addTextChangedListener(MyTextWatcher())
        binding.etEmailCode.addTextChangedListener(MyTextWatcher())

        binding.tvGetMobileCode.setOnClickListener {
            showProgressDialog()
            // Both captcha requests pass the same "8" argument.
            viewModel.getMobileCaptcha("8")
        }


        binding.tvGetEmailCode.setOnClickListener {
            showProgressDialog()
            viewModel.getEmailCaptcha("8")
        }

        // The mobile code is always sent, and the email code is an empty string when the user has
        // no email.
        binding.btnSend.setOnClickListener {
            val mobileCode: String = binding.etMobileNumberCode.text.toString()
            val emailCode: String
            if (userInfoModel.hasSetEmail()) {
                emailCode = binding.etEmailCode.text.toString()
            } else {
                emailCode =""
            }

            // The observer for whichever request returns dismisses this dialog.
            showProgressDialog()

            if (nftWithdraw) {

                viewModel.ntfWithdraw(
                    nftId = nftId,
                    transferAddress = address, verifyCode = mobileCode, emailVerifyCode = emailCode
                )

            } else {
                // This mutates the model received through the intent, so a retry overwrites the
                // codes from the previous attempt.
                withdrawRequestModel.verifyCode = mobileCode
                withdrawRequestModel.emailVerifyCode = emailCode
                viewModel.fundWithdraw(withdrawRequestModel)
            }
        }


    }

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)

        // The progress dialog is dismissed on either outcome, but the resend countdown starts only
        // on success.
        viewModel.mobileCaptchaLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetMobileCode.startTimer()
            }
        })

        viewModel.emailCaptchaLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetEmailCode.startTimer()
            }
        })

        // On success the caller receives RESULT_OK under WITHDRAW_RESULT, and on failure the
        // server message is shown.
        viewModel.withdrawLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showMessageDialog(it.message)
            }
        })

        // NFT success sets no activity result and instead goes home once the success dialog
        // callback runs. Failure shows a fixed string rather than the response message.
        viewModel.nftWithdrawLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                SuccessDialog(
                    this, getString(R.string.opration_success),
                    getString(R.string.nft_success)
                ) {
                    backToHomepage()
                }.show()

            } else {
                showMessageDialog(getString(R.string.nft_withdraw_fail))
            }
        })

    }

    private fun setViewByUserInfo() {

        if (userInfoModel.hasSetEmail()) {
            binding.tvEmailTitle.visibility = View.VISIBLE
            binding.llEmail.visibility = View.VISIBLE
            binding.tvEmailTitle.text =
                String.format(getString(R.string.verification_tips2), userInfoModel.email)
        } else {
            binding.tvEmailTitle.visibility = View.GONE
            binding.llEmail.visibility = View.GONE
        }

        // The mobile title is always set, whether or not an email exists.
        binding.tvMobileNumberTitle.text =
            String.format(getString(R.string.verification_tips2), userInfoModel.mobile)

    }

    /**
     * Recomputes Send's enabled state on every edit. For example, with email set, mobile "123456"
     * and email empty, enable is true && false = false. Without an email, the email field is
     * ignored, so mobile "123456" alone enables Send.
     */
    private fun refreshBtnStatus() {
        var mobileOk = false;
        var emailOk = true;
        var enable = false;

        mobileOk = !(TextUtils.isEmpty(binding.etMobileNumberCode.text))
        emailOk = !(TextUtils.isEmpty(binding.etEmailCode.text))
        if (userInfoModel.hasSetEmail()) {
            enable = mobileOk && emailOk;
        } else {
            enable = mobileOk;
        }
        binding.btnSend.isEnabled = enable
    }

    /**
     * Both code fields share this watcher, and only afterTextChanged does any work.
     */
    inner class MyTextWatcher: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            refreshBtnStatus()
        }

    }

    internal fun backToHomepage() {

        val intent = Intent(this@WithdrawVerifyActivity, MainActivity::class.java)
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // also closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

}
