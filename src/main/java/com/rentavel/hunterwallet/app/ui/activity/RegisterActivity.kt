/*
 * Runs the sign-up screen, which collects a mobile number, a country phone code and a password,
 * then hands all three to RegisterVerifyActivity. onCreate inflates the view binding before
 * initView attaches every listener, so the binding must exist before any handler runs. Tapping the
 * area label opens PhoneCodeActivity for a result, and onActivityResult writes the chosen code
 * into both phoneCode and the label. Each password edit updates the clear button, the send
 * button's enabled state and the strength indicator. On send, checkInput must pass before the
 * verify screen starts.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.app.util.SpaceFilter
import com.rentavel.hunterwallet.databinding.ActivityRegisterBinding
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.AppUtil

class RegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityRegisterBinding

    /**
     * Holds the code from the last accepted picker result and stays empty until one arrives. The
     * send handler reads the label text instead of this field.
     */
    private var phoneCode = ""

    companion object {
        // Request code for picking a country phone code
        private const val COUNTRY_CODE_CHANGE_REQUEST = 1206

        /**
         * JvmStatic lets Java callers use RegisterActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, RegisterActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }
        binding.layoutToolbar.tvMenu.text = getString(R.string.login)
        binding.layoutToolbar.tvMenu.visibility = View.VISIBLE
        binding.layoutToolbar.tvMenu.setTextColor(resources.getColor(R.color.colorAccent))
        binding.layoutToolbar.tvMenu.setOnClickListener { finish() }

        binding.tvAreaNumber.setOnClickListener {
            val i = PhoneCodeActivity.getIntent(this@RegisterActivity, true)
            // The request code is what lets onActivityResult tell this picker's result apart from
            // others.
            startActivityForResult(i, COUNTRY_CODE_CHANGE_REQUEST)
        }
        binding.ibClear.setOnClickListener { binding.etPassword.setText("") }
        binding.btnSend.setOnClickListener {
            if (!checkInput()) return@setOnClickListener
            val mobileNumber = binding.etMobileNumber.text.toString()
            // The label text is sent as is. If no picker result has arrived, whatever text the
            // layout gives the label is passed on.
            val areaNumber = binding.tvAreaNumber.text.toString()
            RegisterVerifyActivity.start(this@RegisterActivity, mobileNumber, areaNumber, binding.etPassword.text.toString())
        }

        binding.etPassword.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                if (editable!=null && editable.isNotEmpty()){
                    binding.ibClear.visibility = View.VISIBLE
                } else {
                    binding.ibClear.visibility = View.GONE
                }
                // Send is enabled only from 8 characters up, matching the threshold in
                // checkPassword. A 7-character password leaves it disabled, and the 8th character
                // enables it.
                binding.btnSend.isEnabled = editable != null && editable.length > 7
                // Runs on every edit, so the strength indicator tracks the current text. Deleting
                // back under 8 characters hides it again.
                checkPassword(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.etPassword.filters = arrayOf(SpaceFilter(20))
        // Disable long press (copy/paste menu) on the password field
        binding.etPassword.setOnLongClickListener { true }
        binding.cbShow.setOnCheckedChangeListener { _, checked ->
            if (checked){
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the caret, so it is put back at the end
            // of the text.
            binding.etPassword.setSelection(binding.etPassword.length())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            COUNTRY_CODE_CHANGE_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result without a CountryModel extra throws here instead of keeping the
                    // previous code.
                    val countryModel = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE")
                        ?: throw NullPointerException("null cannot be cast to non-null type com.rentavel.hunterwallet.app.model.CountryModel")
                    phoneCode = countryModel.code
                    binding.tvAreaNumber.text = phoneCode
                }
            }
        }
    }

    private fun initVM() {

    }

    /**
     * Strength defaults to strong and is overridden only for EASY and MIDDLE, so any other level
     * from PasswordUtil shows the strong text, colour and icon. Passwords under 8 characters hide
     * both the text and the icon.
     */
    private fun checkPassword(password: String){
        if (password.length < 8){
            binding.tvPassword.visibility = View.GONE
            binding.ivPassword.visibility = View.GONE
            return
        }
        val result = PasswordUtil.getPasswordLevel(password)
        var color = R.color.color_87
        var text = R.string.password_strength_strong
        var background = R.drawable.ic_password_strong
        when (result){
            PasswordUtil.LEVEL.EASY -> {
                color = R.color.color_ff3
                text = R.string.password_strength_weak
                background = R.drawable.ic_password_weak
            }
            PasswordUtil.LEVEL.MIDDLE -> {
                color = R.color.color_ff9
                text = R.string.password_strength_medium
                background = R.drawable.ic_password_middle
            }
            else -> {}
        }
        binding.tvPassword.visibility = View.VISIBLE
        binding.ivPassword.visibility = View.VISIBLE
        binding.tvPassword.setText(text)
        binding.tvPassword.setTextColor(resources.getColor(color))
        binding.ivPassword.setBackgroundResource(background)
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast and returns false.
     * An empty field fails first. "0123456" fails the leading-zero check. "123456" fails the
     * length check, which accepts 7 to 15 characters inclusive. "1234567" passes.
     */
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etMobileNumber.text)) {
            AppUtil.showToast(this@RegisterActivity, R.string.please_enter_mobile_phone)
            return false
        }

        if (binding.etMobileNumber.text.toString().startsWith("0")){
            AppUtil.showToast(this@RegisterActivity, R.string.invalid_mobile_number)
            return false
        }

        // Both ends are inclusive, so 7 and 15 characters are accepted, while 6 and 16 are
        // rejected.
        if (binding.etMobileNumber.text.length < 7 || binding.etMobileNumber.text.length > 15) {
            AppUtil.showToast(this@RegisterActivity, R.string.invalid_mobile_number)
            return false
        }
        return true
    }
}
