/*
 * Collects an email, a country phone code, a phone number and a use date, and hands them to the
 * caller's send listener. The date starts at a fixed offset from today's midnight and can be
 * changed through a DatePickerDialog, whose pick is stored as that day's midnight in usingDate.
 * Choosing a country takes several steps: tapping the code field calls the caller's listener,
 * startCountryCodePage opens the country screen, and that screen's result must be forwarded to
 * handleCountryResult, which fills the field and selectedPhoneCode. Send is enabled only while the
 * email, code and phone text are all non-empty.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.databinding.DialogReservationAlertBinding
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.StringUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class ReservationAlertDialog(
    context: Context?,
    private var countryCodeClickListener: () -> Unit,
    private var sendListener: (String, CountryModel?, String, Long) -> Unit
) : Dialog(context!!, R.style.NoTitleDialog) {

    /**
     * Set in onCreate; the text watcher and handleCountryResult read it, so they rely on onCreate
     * having run.
     */
    private lateinit var binding: DialogReservationAlertBinding

    /**
     * Null until handleCountryResult delivers a country, and passed to the send listener as it
     * stands, so the listener can receive null.
     */
    private var selectedPhoneCode: CountryModel? = null
    /**
     * Holds the chosen date as epoch milliseconds at local midnight; the 0 is replaced in onCreate
     * before any use.
     */
    private var usingDate: Long = 0
    private var defaultUsingDate: Long = 0
    /**
     * Built when the dialog object is constructed, with the locale from LanguageManager's stored
     * preference, and used both for the initial date text and for every picked date.
     */
    private val dateFormatter =
        SimpleDateFormat("yyyy-MM-dd", LanguageManager.getFromPreferenceOrDefault(context).locale)
    private val confirmButtonTextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // The date field is not checked here because onCreate always fills it.
            binding.btnSend.isEnabled =
                !StringUtil.isNullOrEmpty(binding.etEmail.text.toString()) && !StringUtil.isNullOrEmpty(binding.tvCountryCode.text.toString()) && !StringUtil.isNullOrEmpty(binding.etPhonNumber.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReservationAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Default is three days after the start of today: RESERVATION_ALERT_MIN_DELAY is
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
        defaultUsingDate = getTodayZeroHour() + Parameters.RESERVATION_ALERT_MIN_DELAY
        usingDate = defaultUsingDate
        binding.etUsingDate.setText(dateFormatter.format(usingDate))

        binding.etUsingDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                context, usingDate, defaultUsingDate, -1
            ) { datePicker, i, i1, i2 ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = i
                calendar[Calendar.MONTH] = i1
                calendar[Calendar.DAY_OF_MONTH] = i2
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                usingDate = calendar.timeInMillis
                binding.etUsingDate.setText(dateFormatter.format(usingDate))
            }
            datePickerDialog.show()
        }

        binding.tvCountryCode.setOnClickListener { countryCodeClickListener.invoke() }

        binding.btnSend.setOnClickListener { sendUserInfo() }

        binding.etEmail.addTextChangedListener(confirmButtonTextWatcher)
        binding.tvCountryCode.addTextChangedListener(confirmButtonTextWatcher)
        binding.etPhonNumber.addTextChangedListener(confirmButtonTextWatcher)
    }

    /**
     * Truncates the current time to 00:00:00.000 in the default time zone; for example,
     * 15:42:10.500 becomes 00:00:00.000 of the same day.
     */
    private fun getTodayZeroHour(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Checks the fields in order (email, code, phone, date), marks the first empty one with an
     * error and stops there. On success the dialog is not dismissed, so closing it is left to the
     * listener's owner.
     */
    private fun sendUserInfo() {

        if (StringUtil.isNullOrEmpty(binding.etEmail.text.toString())) {
            binding.etEmail.error = context.getString(R.string.this_field_is_required)
            return
        }

        if (StringUtil.isNullOrEmpty(binding.tvCountryCode.text.toString())) {
            binding.tvCountryCode.error = context.getString(R.string.this_field_is_required)
            return
        }

        if (StringUtil.isNullOrEmpty(binding.etPhonNumber.text.toString())) {
            binding.etPhonNumber.error = context.getString(R.string.this_field_is_required)
            return
        }

        if (StringUtil.isNullOrEmpty(binding.etUsingDate.text.toString())) {
            binding.etUsingDate.error = context.getString(R.string.this_field_is_required)
            return
        }

        sendListener?.invoke(
            binding.etEmail.text.toString(),
            selectedPhoneCode,
            binding.etPhonNumber.text.toString(),
            usingDate
        )
    }

    private fun setPhoneCode(phoneCode: CountryModel) {
        // Setting the text also fires the confirm watcher, so Send can become enabled as soon as a
        // country is chosen.
        binding.tvCountryCode.text = phoneCode.code
        selectedPhoneCode = phoneCode
    }

    /**
     * Results that arrive while the dialog is not showing are dropped. SELECT_COUNTRY_PHONE_CODE
     * must match the request code used in startCountryCodePage.
     */
    fun handleCountryResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Keeps binding from being touched before onCreate, and ignores other request codes and
        // cancelled results.
        if (isShowing) {
            if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE && resultCode == Activity.RESULT_OK) {
                val selectedPhoneCode =
                    data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE")
                        ?: throw NullPointerException("null cannot be cast to non-null type com.rentavel.hunterwallet.app.model.CountryModel")
                setPhoneCode(selectedPhoneCode)
            }
        }
    }

    companion object {
        /**
         * The result is delivered to the host activity, which has to forward it to
         * handleCountryResult.
         */
        fun startCountryCodePage(activity: Activity) {
            activity.startActivityForResult(Intent(activity, PhoneCodeActivity::class.java), RequestCode.SELECT_COUNTRY_PHONE_CODE)
        }
    }
}
