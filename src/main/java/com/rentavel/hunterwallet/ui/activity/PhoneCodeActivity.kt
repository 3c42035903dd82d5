/*
 * Shows a searchable list of countries loaded through PhoneCodeActivityVM and hands the tapped
 * country back to the caller as an activity result. A show-phone-code flag comes from the
 * launching intent or from saved state and decides whether each row's code text is visible. After
 * a one-second delay the view model is asked for countries. Its LiveData delivers the list, which
 * is stored as the full search source and bound to the adapter. Each edit of the search field
 * filters that stored list and rebinds the same adapter, which is created on the first bind and
 * only refreshed afterwards.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.app.viewmodels.PhoneCodeActivityVM
import com.rentavel.hunterwallet.databinding.ActivityPhoneCodeBinding
import com.rentavel.hunterwallet.language.LanguageManager

class PhoneCodeActivity: BaseActivity() {

    companion object {
        /**
         * Launchers use this helper. The flag goes under the same key that init and
         * onSaveInstanceState read.
         */
        fun getIntent(context: Context, showPhoneCode: Boolean): Intent{
            return Intent(context, PhoneCodeActivity::class.java).apply {
                putExtra("SHOW_PHONE_CODE", showPhoneCode)
            }
        }
    }

    private lateinit var binding: ActivityPhoneCodeBinding

    lateinit var viewModel: PhoneCodeActivityVM
    private var phoneAdapter: Adapter? = null

    private var hasNewInput = false
    private var showPhoneCode = true

    /**
     * Set only by the countryLD observer. Searches always filter this full list, not the list
     * currently shown.
     */
    private lateinit var mPhoneCodeList: List<CountryModel>

    private fun init(bundle: Bundle?) {
        // Without a bundle the flag defaults to true. A bundle that lacks the key yields false
        // from getBoolean.
        showPhoneCode = if (bundle == null) {
            true
        } else {
            bundle.getBoolean("SHOW_PHONE_CODE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state is preferred over intent extras, so a recreated activity keeps the flag it
        // saved.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)

        initLayout()
        initVM()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SHOW_PHONE_CODE", showPhoneCode)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.country_phone_code)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.etCountrySearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Every change refilters, including clearing the field. An empty string is
                // contained in every name, so clearing shows all countries again.
                val list = refreshListAfterSearch(p0.toString())
                bindAdapter(list)
            }
        })
    }

    private fun bindAdapter(phoneCodeList: List<CountryModel>) {
        // The adapter is built once and captures showPhoneCode at that moment. Later lists only
        // replace its data and redraw every row.
        if (phoneAdapter == null) {
            phoneAdapter = Adapter(this@PhoneCodeActivity, phoneCodeList, showPhoneCode, object : EventListener {
                override fun onCountryClicked(phoneCode: CountryModel) {
                    val intent = Intent().apply {
                        putExtra("COUNTRY_PHONE_CODE", phoneCode)
                    }
                    // The chosen CountryModel goes back under the key COUNTRY_PHONE_CODE with
                    // RESULT_OK, and the activity closes.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
            binding.rvPhoneCodeList.adapter = phoneAdapter
        } else {
            phoneAdapter!!.refreshData(phoneCodeList)
            phoneAdapter!!.notifyDataSetChanged()
        }
    }

    private fun refreshListAfterSearch(str: String): List<CountryModel>{
        val filteredList: MutableList<CountryModel> = mutableListOf()
        for (phoneCode in mPhoneCodeList){
            // Matching is a case-sensitive substring test on the three names and the code. For
            // example, typing "86" keeps every country whose code contains 86.
            if (phoneCode.nameCN.contains(str) || phoneCode.code.contains(str) || phoneCode.nameEN.contains(str) || phoneCode.nameHK.contains(str)){
                filteredList.add(phoneCode)
            }
        }
        return filteredList
    }

    fun initVM() {
        viewModel = ViewModelProvider(this)[PhoneCodeActivityVM::class.java]

        viewModel.countryLD.observe(this) { phoneCodeList ->
            dismissProgressDialog()

            binding.rvPhoneCodeList.visibility = View.VISIBLE
            mPhoneCodeList = phoneCodeList
            bindAdapter(phoneCodeList)
        }

        showProgressDialog()
        // The fetch runs 1000 ms after the progress dialog appears. The observer dismisses that
        // dialog when the list arrives.
        binding.rvPhoneCodeList.postDelayed({
            viewModel.getCountry()
        }, 1000)
    }

    private interface EventListener {
        fun onCountryClicked(phoneCode: CountryModel)
    }

    private class Adapter(private val context: Context,
                          private var phoneCodeList: List<CountryModel>,
                          private val showPhoneCode: Boolean,
                          private val listener: EventListener?) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_code, parent, false))
        }

        override fun getItemCount(): Int {
            return phoneCodeList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvCountryName.text = getCountryName(phoneCodeList[position])
            holder.tvCountryPhoneCode.visibility = if (showPhoneCode) View.VISIBLE else View.INVISIBLE
            holder.tvCountryPhoneCode.text = phoneCodeList[position].code
            holder.itemView.apply {
                // The position is written again on every bind because recycled views change rows.
                // The shared clickListener reads it back to find the country.
                tag = position
                setOnClickListener(clickListener)
            }
        }

        // The item view's tag holds its adapter position.
        val clickListener = View.OnClickListener {
            listener?.onCountryClicked(phoneCodeList[it.tag as Int])
        }

        fun refreshData(codeList: List<CountryModel>){
            phoneCodeList = codeList
        }

        private fun getCountryName(countryModel: CountryModel): String {
            // English and simplified Chinese each pick their own name. Any other language code
            // falls back to nameHK.
            return when(LanguageManager.getFromPreference(context).code){
                LanguageManager.Language_English -> countryModel.nameEN
                LanguageManager.Language_SimChinese -> countryModel.nameCN
                else -> countryModel.nameHK
            }
        }
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
        val tvCountryPhoneCode: TextView = itemView.findViewById(R.id.tvCountryPhoneCode)
    }
}
