/*
 * Collects an email, a country phone code and a phone number, then passes them to the caller's
 * send callback. Tapping the code field calls back to the host, which can open the picker through
 * startCountryCodePage. The picked CountryModel comes back through handleCountryResult, which
 * fills the field and keeps the model. One shared watcher re-checks all three fields to enable the
 * send button, and sendUserInfo repeats that check before calling back.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.databinding.DialogReservationLargeBinding
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.StringUtil

/**
 * The context must be non-null, because it is force-unwrapped for the Dialog superclass.
 */
class ReservationLargeDialog(
    context: Context?,
    private var countryCodeClickListener: () -> Unit,
    private var sendListener: (email: String, phoneCode: CountryModel?, phoneNumber: String) -> Unit
) : Dialog(context!!, R.style.NoTitleDialog) {
    private lateinit var binding: DialogReservationLargeBinding
    /**
     * Only setPhoneCode sets this, and it stays null until a code is picked; sendListener receives
     * this model, not the field's text.
     */
    private var selectedPhoneCode: CountryModel? = null
    companion object {
        fun startCountryCodePage(activity: Activity) {
            // Uses the same request code that handleCountryResult matches, so the host can forward
            // this launch's result there.
            activity.startActivityForResult(
                Intent(activity, PhoneCodeActivity::class.java),
                RequestCode.SELECT_COUNTRY_PHONE_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReservationLargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCountryCode.setOnClickListener { countryCodeClickListener() }
        binding.btnSend.setOnClickListener { sendUserInfo() }
        // The watcher property is initialized at construction, before onCreate, so it is ready
        // here; watching the code field means setPhoneCode's setText also re-checks the button.
        binding.etEmail.addTextChangedListener(confirmButtonTextWatcher)
        binding.tvCountryCode.addTextChangedListener(confirmButtonTextWatcher)
        binding.etPhonNumber.addTextChangedListener(confirmButtonTextWatcher)
    }

    private fun sendUserInfo() {
        // Fields are checked in the order email, code, then phone; the first empty one gets an
        // error and the method returns, so a tap flags at most one field.
        if (StringUtil.isNullOrEmpty(binding.etEmail.text.toString())) {
            binding.etEmail.error = context.getString(R.string.this_field_is_required)
            return
        } else if (StringUtil.isNullOrEmpty(binding.tvCountryCode.text.toString())) {
            binding.tvCountryCode.error = context.getString(R.string.this_field_is_required)
            return
        } else if (StringUtil.isNullOrEmpty(binding.etPhonNumber.text.toString())) {
            binding.etPhonNumber.error = context.getString(R.string.this_field_is_required)
            return
        } else {
            sendListener(
                binding.etEmail.text.toString(),
                selectedPhoneCode,
                binding.etPhonNumber.text.toString()
            )
        }
    }

    private val confirmButtonTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // For example, with email and code filled and phone empty the button is disabled;
            // typing one digit enables it.
            binding.btnSend.isEnabled =
                !StringUtil.isNullOrEmpty(binding.etEmail.text.toString())
                        && !StringUtil.isNullOrEmpty(binding.tvCountryCode.text.toString())
                        && !StringUtil.isNullOrEmpty(binding.etPhonNumber.text.toString())
        }

    }


    private fun setPhoneCode(phoneCode: CountryModel) {
        binding.tvCountryCode.setText(phoneCode.code)
        this.selectedPhoneCode = phoneCode
    }

    fun handleCountryResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This skips results while the dialog is not shown, which also keeps setPhoneCode from
        // using binding before onCreate sets it; other request codes and non-OK results, such as a
        // cancelled picker, are ignored.
        if (isShowing) {
            if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    val countryModel: CountryModel =
                        data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE") as CountryModel
                    setPhoneCode(countryModel)
                }
            }
        }
    }


}
