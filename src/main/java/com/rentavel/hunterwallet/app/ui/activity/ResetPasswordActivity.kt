/*
 * Lets a user set a new password after phone verification. The caller passes the mobile number,
 * area code and verification code through start, and initData reads them back. A tap on the send
 * button validates the two fields and hands the phone, the confirm-field password and the code to
 * UserVM.resetPassword. Every edit in either field re-evaluates whether the button is enabled, and
 * edits in the first field also refresh a strength indicator. The resetPswLD result closes the
 * progress dialog and, on success, shows a message whose callback calls exit() on the application
 * instance and starts LoginActivity.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.app.util.PasswordUtil.LEVEL
import com.rentavel.hunterwallet.app.util.SpaceFilter
import com.rentavel.hunterwallet.app.viewmodels.UserVM
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityResetPasswordBinding
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil

class ResetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityResetPasswordBinding
    /**
     * Resolved on first access, so the provider is only queried once initVM or a click needs it;
     * the instance is scoped to this activity.
     */
    private val viewModel: UserVM by lazy {
        ViewModelProvider(this)[UserVM::class.java]
    }

    private lateinit var mobileNumber: String
    private lateinit var areaCode: String
    private lateinit var verifyCode: String

    companion object {
        @JvmStatic
        fun start(context: Context, mobileNumber: String, areaCode: String, verifyCode: String) {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra("KEY_MOBILE_NUMBER", mobileNumber)
            intent.putExtra("KEY_AREA_CODE", areaCode)
            intent.putExtra("KEY_VERIFY_CODE", verifyCode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first, because the click handler and observer read the lateinit fields
        // it sets.
        initData()
        initView()
        initVM()
    }

    private fun initData() {
        // The !! makes onCreate throw a NullPointerException if the activity was started without
        // this extra, for example by an intent not built through start.
        mobileNumber = intent.getStringExtra("KEY_MOBILE_NUMBER")!!
        areaCode = intent.getStringExtra("KEY_AREA_CODE")!!
        verifyCode = intent.getStringExtra("KEY_VERIFY_CODE")!!
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }
        binding.ibClear.setOnClickListener { binding.etPassword.setText("") }
        binding.ibClearConfirm.setOnClickListener { binding.etConfirmPassword.setText("") }

        binding.btnSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (checkInput()) {
                    // The phone sent to the server is built from both mobileNumber and areaCode,
                    // not from the raw number alone.
                    val phone: String = StringUtil.getMobileNumber(mobileNumber, areaCode)
                    // Reading the confirm field is equivalent to reading the first field, since
                    // checkInput has just required the two texts to be equal.
                    val password: String = binding.etConfirmPassword.text.toString()
                    viewModel.resetPassword(phone, password, verifyCode)
                }
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.ibClear.visibility = View.VISIBLE
                } else {
                    binding.ibClear.visibility = View.GONE
                }
                refreshBtnStatus()
                //Password Strength Indication
                checkPassword(editable.toString())
            }
        })
        binding.etPassword.filters = arrayOf<InputFilter>(SpaceFilter(20))
        binding.etConfirmPassword.filters = arrayOf<InputFilter>(SpaceFilter(20))
        binding.cbShow.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Switching the transformation method can move the caret, so it is placed back at the
            // end of the text.
            binding.etPassword.setSelection(binding.etPassword.length())
        }

        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.ibClearConfirm.visibility = View.VISIBLE
                } else {
                    binding.ibClearConfirm.visibility = View.GONE
                }
                refreshBtnStatus()
            }
        })
        binding.cbShowConfirm.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.etConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
        }
        // Returning true consumes long presses, so the default long-press handling of the field
        // does not run.
        binding.etPassword.setOnLongClickListener { true }
        binding.etConfirmPassword.setOnLongClickListener { true }

    }

    private fun initVM() {
        // Only a successful result gives feedback here; a failed one just dismisses the progress
        // dialog.
        viewModel.resetPswLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                showMessageDialog(getString(R.string.password_reset_success)) {
                    HunterWalletApplication.getInstance().exit()
                    LoginActivity.start(this@ResetPasswordActivity)
                }
            }
        })
    }

    private fun refreshBtnStatus() {
        // length > 7 means at least 8 characters: 7 characters in either field keeps the button
        // disabled. Equality is not checked here; checkInput does that on tap.
        val pswEnable: Boolean =
            !TextUtils.isEmpty(binding.etPassword.text) && binding.etPassword.text.length > 7
        val confirmedPswEnable: Boolean =
            !TextUtils.isEmpty(binding.etConfirmPassword.text) && binding.etConfirmPassword.text.length > 7
        binding.btnSend.isEnabled = pswEnable && confirmedPswEnable
    }

    private fun checkPassword(password: String) {
        // Uses the same 8-character threshold as refreshBtnStatus, so the indicator appears
        // exactly when the first field becomes long enough for the button.
        if (password.length < 8) {
            binding.tvPassword.visibility = View.GONE
            binding.ivPassword.visibility = View.GONE
            return
        }
        val level: LEVEL? = PasswordUtil.getPasswordLevel(password)
        binding.tvPassword.visibility = View.VISIBLE
        binding.ivPassword.visibility = View.VISIBLE
        // Defaults describe a strong password; any level other than EASY or MIDDLE, including
        // null, keeps these values.
        var color: Int = R.color.color_87
        var str: Int = R.string.password_strength_strong
        var resource: Int = R.drawable.ic_password_strong
        when (level) {
            LEVEL.EASY -> {
                color = R.color.color_ff3
                str = R.string.password_strength_weak
                resource = R.drawable.ic_password_weak
            }

            LEVEL.MIDDLE -> {
                color = R.color.color_ff9
                str = R.string.password_strength_medium
                resource = R.drawable.ic_password_middle
            }

            else -> {}
        }
        binding.tvPassword.setText(str)
        binding.tvPassword.setTextColor(resources.getColor(color))
        binding.ivPassword.setBackgroundResource(resource)
    }

    /**
     * Checks run in order: first field empty, confirm field empty (both show the same toast), then
     * mismatch. Returns true only when both fields are non-empty and identical. For example,
     * "abcdefgh" and "abcdefgH" fail with the mismatch toast.
     */
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etPassword.text)) {
            AppUtil.showToast(this, R.string.enter_password)
            return false
        }
        if (TextUtils.isEmpty(binding.etConfirmPassword.text)) {
            AppUtil.showToast(this, R.string.enter_password)
            return false
        }
        val psw = binding.etPassword.text.toString()
        val confirmedPsw = binding.etConfirmPassword.text.toString()
        if (psw != confirmedPsw) {
            AppUtil.showToast(this, R.string.confirm_password_not_match)
            return false
        }
        return true
    }
}
