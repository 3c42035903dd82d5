/*
 * Lets the user change either the login password or the payment PIN on one screen, with the mode
 * chosen by the "KEY_TYPE" string extra that start() puts on the intent. initView applies that
 * mode's limits, text filters and hints, then wires the fields. Each field's text watcher shows or
 * hides its clear button and recomputes whether the submit button is enabled. Submitting runs
 * checkInput, shows a progress dialog and calls SecurityVM. The LiveData observers registered in
 * initVM close that dialog and, on success, either send the user to login or close the screen. The
 * submit handler reads viewModel only when tapped, after initVM has assigned it in onCreate.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.app.util.SpaceFilter
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityChangePasswordBinding
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil

class ChangePasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Minimum length for the new and confirm fields, read by refreshBtnStatus; initView sets it to
     * 8 in login mode and 6 in payment mode.
     */
    private var passwordMinLength = 6

    private lateinit var viewModel: SecurityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView runs before initVM, so listeners exist before viewModel is assigned; only the
        // submit click touches viewModel, and that cannot happen until onCreate returns.
        initData()
        initView()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }

        // Decided from the intent extra on every call; login mode uses a free-text field, while
        // payment mode switches to a numeric PIN.
        if (isChangeLoginPassword()) {
            passwordMinLength = 8
            binding.tvPageTitle.setText(R.string.login_password_title)
            binding.tvPaymentHint.visibility = View.GONE
            binding.tvSystemHint.text = getString(R.string.system_hint)

            // In login mode each field gets a SpaceFilter built with 20; the payment branch builds
            // them with 6.
            binding.etPasswordNew.hint = getString(R.string.password_digital)
            binding.etPasswordOld.run {
                filters = arrayOf(SpaceFilter(20))
            }
            binding.etPasswordNew.run {
                filters = arrayOf(SpaceFilter(20))
            }
            binding.etPasswordConfirm.run {
                filters = arrayOf(SpaceFilter(20))
            }
        } else {
            binding.tvPageTitle.setText(R.string.payment_password)
            binding.tvPaymentHint.visibility = View.VISIBLE

            // Payment password is a numeric PIN
            binding.etPasswordOld.run {
                // A numeric keyboard with masked digits, so the PIN fields take only number input.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            binding.etPasswordNew.run {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            binding.etPasswordConfirm.run {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            binding.tvSystemHint.visibility = View.GONE

            binding.etPasswordNew.hint = getString(R.string.new_password)
            binding.etPasswordOld.run {
                filters = arrayOf(SpaceFilter(6))
            }
            binding.etPasswordNew.run {
                filters = arrayOf(SpaceFilter(6))
            }
            binding.etPasswordConfirm.run {
                filters = arrayOf(SpaceFilter(6))
            }

            // Resets the default explicitly so payment mode keeps a 6-character minimum, matching
            // the 6 passed to SpaceFilter above.
            passwordMinLength = 6
        }

        // Clearing through setText("") also fires the field's text watcher, which hides this
        // button again and disables submit.
        binding.ibClearOld.setOnClickListener {
            binding.etPasswordOld.setText("")
        }
        binding.ibClearNew.setOnClickListener {
            binding.etPasswordNew.setText("")
        }
        binding.ibClearConfirm.setOnClickListener {
            binding.etPasswordConfirm.setText("")
        }

        // The view model is called only if checkInput passes; the progress dialog stays up until
        // an initVM observer dismisses it.
        binding.btnSend.setOnClickListener {
            if (checkInput()) {

                showProgressDialog()

                val oldPsw = binding.etPasswordOld.text.toString()
                val newPsw = binding.etPasswordNew.text.toString()

                if (isChangeLoginPassword()) {
                    // Both view model calls take the new password first and the old one second.
                    viewModel.changeLoginPsw(newPsw, oldPsw)
                } else {
                    viewModel.changePaymentPsw(newPsw, oldPsw)
                }
            }
        }

        // The forgot-password link opens the recovery screen that matches the current mode.
        binding.tvForgotPassword.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (isChangeLoginPassword()) {
                    ForgotPasswordActivity.start(this@ChangePasswordActivity)
                } else {
                    PaymentPasswordActivity.start(this@ChangePasswordActivity)
                }
            }
        })

        binding.etPasswordOld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change to the old-password field updates its clear button and re-evaluates the
            // submit button.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    binding.ibClearOld.visibility = View.VISIBLE
                } else {
                    binding.ibClearOld.visibility = View.GONE
                }

                refreshBtnStatus()

            }
        })
        binding.cbShowOld.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPasswordOld.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                binding.etPasswordOld.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            binding.etPasswordOld.setSelection(binding.etPasswordOld.length())
        }

        binding.etPasswordNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    binding.ibClearNew.visibility = View.VISIBLE
                } else {
                    binding.ibClearNew.visibility = View.GONE
                }

                refreshBtnStatus()

                //check password
                if (isChangeLoginPassword()) {
                    // The strength meter appears only in login mode; the payment PIN gets no
                    // strength display.
                    checkPassword(editable.toString())
                }

            }
        })
        binding.cbShowNew.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPasswordNew.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                binding.etPasswordNew.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etPasswordNew.setSelection(binding.etPasswordNew.length())
        }

        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    binding.ibClearConfirm.visibility = View.VISIBLE
                } else {
                    binding.ibClearConfirm.visibility = View.GONE
                }

                refreshBtnStatus()

            }
        })
        binding.cbShowConfirm.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPasswordConfirm.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()

            } else {
                binding.etPasswordConfirm.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etPasswordConfirm.setSelection(binding.etPasswordConfirm.length())
        }
        // Consume long presses so the text selection menu does not appear
        binding.etPasswordNew.setOnLongClickListener { true}
        // Long presses on the old-password field are not consumed here, so only the new and
        // confirm fields block the selection menu.
        binding.etPasswordConfirm.setOnLongClickListener { true}
    }

    private fun initVM() {
        // The view model is scoped to this activity, so it survives configuration changes along
        // with its LiveData.
        viewModel = ViewModelProvider(this)[SecurityVM::class.java]

        // Any result closes the progress dialog; a failed result leaves the user on the form with
        // no further action here.
        viewModel.changeLoginPswLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                showMessageDialog(getString(R.string.password_change_success), {
                    // After a login-password change, the application's exit() is called before
                    // LoginActivity starts, so the user must log in again.
                    HunterWalletApplication.getInstance().exit()
                    LoginActivity.start(this)
                })
            }
        })

        viewModel.changePaymentPswLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                showMessageDialog(getString(R.string.password_change_success), {
                    // A changed payment PIN simply closes this screen once the success dialog is
                    // acknowledged.
                    finish()
                })
            }
        })
    }


    /**
     * Enables submit only when old is non-empty and new and confirm each reach passwordMinLength.
     * It does not compare them; checkInput does that. For example, in payment mode old "1", new
     * "123456" and confirm "12345" leave submit disabled because 5 < 6.
     */
    private fun refreshBtnStatus() {
        val isOldNotEmpty = !TextUtils.isEmpty(binding.etPasswordOld.text)

        var isNewCanUse = false
        if (!TextUtils.isEmpty(binding.etPasswordNew.text)) {
            isNewCanUse = binding.etPasswordNew.text.length >= passwordMinLength
        }

        var isConfirmCanUse = false
        if (!TextUtils.isEmpty(binding.etPasswordConfirm.text)) {
            isConfirmCanUse = binding.etPasswordConfirm.text.length >= passwordMinLength
        }

        binding.btnSend.isEnabled = isOldNotEmpty && isConfirmCanUse && isNewCanUse
    }


    /**
     * Below 8 characters the meter is hidden. Otherwise it starts as strong, EASY switches it to
     * weak and MIDDLE to medium; any other level keeps strong.
     */
    private fun checkPassword(password: String) {
        if (password.length < 8) {
            binding.tvPassword.visibility = View.GONE
            binding.ivPassword.visibility = View.GONE
            return
        }
        val level = PasswordUtil.getPasswordLevel(password)

        var color = R.color.color_87
        var textId = R.string.password_strength_strong
        var bgId = R.drawable.ic_password_strong

        binding.tvPassword.visibility = View.VISIBLE
        binding.ivPassword.visibility = View.VISIBLE

        when (level) {
            PasswordUtil.LEVEL.EASY -> {
                color = R.color.color_ff3
                textId = R.string.password_strength_weak
                bgId = R.drawable.ic_password_weak
            }
            PasswordUtil.LEVEL.MIDDLE -> {
                color = R.color.color_ff9
                textId = R.string.password_strength_medium
                bgId = R.drawable.ic_password_middle
            }
            else -> {}
        }
        binding.tvPassword.setText(textId)
        // Uses the Resources.getColor overload that takes no theme.
        binding.tvPassword.setTextColor(resources.getColor(color))
        binding.ivPassword.setBackgroundResource(bgId)
    }

    /**
     * Checks run in order and stop at the first failure with a toast. An empty confirm field needs
     * no check of its own, because the new field is already known to be non-empty, so the mismatch
     * test catches it.
     */
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etPasswordOld.text)) {
            AppUtil.showToast(this, R.string.enter_current_password)
            return false
        }

        if (TextUtils.isEmpty(binding.etPasswordNew.text)) {
            AppUtil.showToast(this, R.string.enter_new_password)
            return false
        }

        val newPsw = binding.etPasswordNew.text.toString()
        val confirmPsw = binding.etPasswordConfirm.text.toString()

        if (newPsw != confirmPsw) {
            AppUtil.showToast(this, R.string.confirm_password_not_match)
            return false
        }

        return true
    }

    private fun isChangeLoginPassword(): Boolean {
        // Only the exact value "LOGIN" selects login mode; a missing extra, "PAYMENT" or any other
        // string gives payment mode.
        return TYPE_CHANGE_LOGIN_PASSWORD == intent.getStringExtra("KEY_TYPE")
    }

    private fun initData() {
    }

    companion object {
        const val TYPE_CHANGE_LOGIN_PASSWORD = "LOGIN"
        const val TYPE_CHANGE_PAYMENT_PASSWORD = "PAYMENT"



        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            context.startActivity(intent)
        }
    }
}
