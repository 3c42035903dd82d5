/*
 * Starts the password reset by collecting a country area code and a mobile number, then handing
 * both to ForgotPasswordVerifyActivity. The area code comes first from the last login saved in
 * PrefsUtil. It can then be replaced by one picked in PhoneCodeActivity, which is returned through
 * onActivityResult. The mobile number is checked twice: as the user types, to enable the send
 * button, and again on the click, by checkInput.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.databinding.ActivityForgotPasswordBinding
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil

class ForgotPasswordActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }
    }

    private lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var prefsUtil: PrefsUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDate()
        initView()
    }

    private fun initDate() {
        prefsUtil = PrefsUtil(this)
        // When a previous login stored a non-empty area code, it is shown, and otherwise the
        // layout's default text is kept.
        val lastLoginAreaCode = prefsUtil.lastLoginAreaCode
        if (lastLoginAreaCode != "") {
            binding.tvAreaNumber.text = lastLoginAreaCode
        }
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }

        // OnSingleClickListener wraps the click, so the next screen is started only after
        // checkInput passes.
        binding.btnSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (checkInput()) {
                    val areaCode = binding.tvAreaNumber.text.toString()
                    val mobileNumber = binding.etMobileNumber.text.toString()

                    ForgotPasswordVerifyActivity.start(this@ForgotPasswordActivity, mobileNumber, areaCode)
                }
            }
        })

        binding.tvAreaNumber.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val intent = PhoneCodeActivity.getIntent(this@ForgotPasswordActivity, true)
                // SELECT_COUNTRY_PHONE_CODE must match the check in onActivityResult, or the picked
                // code is ignored.
                startActivityForResult(intent, RequestCode.SELECT_COUNTRY_PHONE_CODE)
            }
        })

        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button becomes enabled from 7 characters, so "123456" keeps it disabled.
                // This only gates the button, and checkInput still applies the full rules.
                binding.btnSend.isEnabled = ((s != null) && (s.length > 6))
            }
        })
    }

    private fun checkInput(): Boolean {
        // The checks run in order and stop at the first failure, which shows its own toast and
        // returns false.
        return if (TextUtils.isEmpty(binding.etMobileNumber.text)) {
            AppUtil.showToast(this, R.string.please_enter_mobile_phone)
            false
        } else if (binding.etMobileNumber.text.toString().startsWith("0")) {
            AppUtil.showToast(this, R.string.invalid_mobile_number)
            false
        } else if ((binding.etMobileNumber.text.length < 7) || (binding.etMobileNumber.text.length > 15)) {
            AppUtil.showToast(this, R.string.invalid_mobile_number)
            false
        } else true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks fall through, so the area code shown does not
        // change.
        if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE && resultCode == Activity.RESULT_OK) {
            // An OK result without a CountryModel under "COUNTRY_PHONE_CODE" throws here instead
            // of being ignored.
            val model = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE") ?: throw NullPointerException("null cannot be cast to non-null type com.rentavel.hunterwallet.app.model.CountryModel")
            binding.tvAreaNumber.text = model.code
        }
    }
}
