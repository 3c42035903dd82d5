/*
 * Signs a user in with an area code, a mobile number and a password, with a captcha step before
 * each login request. onCreate fills the fields from the values saved at the last login, wires the
 * views, then subscribes to UserVM. Pressing send validates the input and opens the captcha
 * dialog; its success callback stores the ticket and calls login, which sends the combined number,
 * password and captcha values to the view model. A successful login saves the session token and
 * the account used, then requests user info; a successful info result opens MainActivity and
 * closes this screen.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.app.ui.dialog.CaptchaDialog
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.app.util.SpaceFilter
import com.rentavel.hunterwallet.app.viewmodels.UserVM
import com.rentavel.hunterwallet.databinding.ActivityLoginBinding
import com.rentavel.hunterwallet.model.RegisterModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.ContactUsActivity
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * An empty ticket means no unused captcha is held; showCaptchaDialog only opens the dialog in
     * that state, and login resets the ticket to empty after sending.
     */
    private var captchaTicket: String = ""
    private var captchaRanStr: String = ""

    private lateinit var prefsUtil: PrefsUtil
    private lateinit var viewModel: UserVM

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initDate and initView both use the binding, so it must be inflated and set first; the
        // observers are attached last.
        initDate()
        initView()
        initVM()
    }

    private fun initDate () {
        prefsUtil = PrefsUtil(this)
        // Each time this screen is created, the stored token is overwritten with an empty string
        // before any new login.
        prefsUtil.saveUserToken("")

        val lastLoginAreaCode = prefsUtil.lastLoginAreaCode
        val lastLoginAccount  = prefsUtil.lastLoginAccount

        // A stored area code replaces the layout's default only when it is non-empty, while the
        // account text is always set.
        if (lastLoginAreaCode != "") {
            binding.tvAreaNumber.text = lastLoginAreaCode
        }
        binding.etMobileNumber.setText(lastLoginAccount)
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }

        binding.layoutToolbar.tvMenu.text = getString(R.string.sign_in)
        binding.layoutToolbar.tvMenu.visibility = View.VISIBLE
        binding.layoutToolbar.tvMenu.setTextColor(resources.getColor(R.color.colorAccent))
        binding.layoutToolbar.tvMenu.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                RegisterActivity.start(this@LoginActivity)
            }
        })

        binding.ibClear.setOnClickListener { binding.etPassword.setText("") }

        binding.btnSend.setOnClickListener {
            if (checkInput()) {
                showCaptchaDialog()
            }
        }

        binding.tvForgotPassword.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                ForgotPasswordActivity.start(this@LoginActivity)
            }
        })

        binding.tvAreaNumber.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = PhoneCodeActivity.getIntent(this@LoginActivity, true)
                // The chosen code comes back through onActivityResult under the same request code.
                startActivityForResult(intent, RequestCode.SELECT_COUNTRY_PHONE_CODE)
            }
        })

        binding.tvContactUs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                ContactUsActivity.start(this@LoginActivity)
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.length > 0) {
                    binding.ibClear.visibility = View.VISIBLE
                }else {
                    binding.ibClear.visibility = View.GONE
                }
                // Send becomes enabled only at eight or more characters: a 7-character password
                // leaves it disabled and an 8-character one enables it.
                binding.btnSend.isEnabled = (!s.isNullOrEmpty() && s.length > 7)
            }
        })

        binding.cbShow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method resets the cursor, so the caret is moved back to
            // the end of the text.
            binding.etPassword.setSelection(binding.etPassword.length())
        }

        binding.etPassword.filters = arrayOf<InputFilter>(SpaceFilter(20))
    }

    private fun initVM () {
        viewModel = ViewModelProvider(this).get(UserVM::class.java)

        viewModel.loginLD.observe(this, Observer {
            if (it.isSuccess) {
                // On success, the payload is cast to RegisterModel to read the session token.
                val registerModel = it.data as RegisterModel
                PrefsUtil(this).saveUserToken(registerModel.sessionToken)
                // The saved account and area code are what initDate prefills on the next visit.
                PrefsUtil(this).saveLastLoginAccount(binding.etMobileNumber.text.toString())
                PrefsUtil(this).saveLastLoginAreaCode(binding.tvAreaNumber.text.toString())
                viewModel.getUserInfo()
            }
        })

        viewModel.getUserInfoLD.observe(this, Observer {
            // The progress dialog is dismissed on both success and failure; on failure the user
            // stays on this screen.
            dismissProgressDialog()

            if (it != null && it.isSuccess) {
                MainActivity.start(this)
                finish()
            }
        })
    }

    // Login only proceeds once the captcha has produced a fresh ticket
    private fun showCaptchaDialog () {
        if (captchaTicket == "") {
            val captchaDialog = CaptchaDialog(this, object : CaptchaDialog.CaptchaListener{
                override fun onSuccess(ticket: String, ranStr: String) {
                    captchaTicket = ticket
                    captchaRanStr = ranStr
                    // login reads the views, so it is posted to the UI thread in case the callback
                    // arrives on another thread.
                    runOnUiThread {
                        login()
                    }
                }
            })
            captchaDialog.show()
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast; the password length
     * rule is enforced separately through the send button's enabled state.
     */
    private fun checkInput () : Boolean {
        if (TextUtils.isEmpty(binding.etMobileNumber.text)) {
            AppUtil.showToast(this@LoginActivity, R.string.please_enter_mobile_phone)
            return false
        } else if (binding.etMobileNumber.text.toString().startsWith("0")) {
            AppUtil.showToast(this@LoginActivity, R.string.invalid_mobile_number)
            return false
        } else if (binding.etMobileNumber.text.length < 7 || binding.etMobileNumber.text.length > 15) {
            AppUtil.showToast(this@LoginActivity, R.string.invalid_mobile_number)
            return false
        }  else if (TextUtils.isEmpty(binding.etPassword.text)) {
            AppUtil.showToast(this@LoginActivity, R.string.please_enter_password)
            return false
        }
        return true
    }

    private fun login () {
        val mobileNumber = binding.etMobileNumber.text.toString()
        val countryCode = binding.tvAreaNumber.text.toString()
        val password = binding.etPassword.text.toString()

        // StringUtil combines the typed number with the selected area code into the value sent to
        // the view model.
        val mobile = StringUtil.getMobileNumber(mobileNumber, countryCode)
        viewModel.login(mobile, password, captchaTicket, captchaRanStr)
        // Clearing the ticket means every later send opens a new captcha rather than reusing this
        // one.
        captchaTicket = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE && resultCode == RESULT_OK) {
            // Runs only for a successful country pick; the picker must put a CountryModel under
            // "COUNTRY_PHONE_CODE".
            val model = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE") as CountryModel
            binding.tvAreaNumber.text = model.code
        }
    }
}
