/*
 * Lets the user pick a date range and a set of enabled assets, then asks the ActionMediator to
 * export their transactions and hands the resulting files to the system share sheet. onCreate
 * registers with the mediator and requests the enabled assets. The reply arrives as an
 * AssetRequestEnabledAssetEvent that fills the SelectCoinListAdapter. The export button passes the
 * adapter's selections and the dateFrom/dateTo pair to exportActivity. The
 * TransactionExportActivityEvent reply either shares the files or shows a message, the activity
 * finishes once the share chooser returns, and it unregisters from the mediator in onDestroy.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityExportActivityBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.ChoosableAsset
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestEnabledAssetEvent
import com.rentavel.hunterwallet.flux.event.transaction.TransactionExportActivityEvent
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.adapter.SelectCoinListAdapter
import com.rentavel.hunterwallet.ui.dialog.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExportTransactionActivity : BaseActivity() {

    private lateinit var binding: ActivityExportActivityBinding
    private lateinit var actionMediator: ActionMediator
    private lateinit var adapter: SelectCoinListAdapter
    private lateinit var formatter: SimpleDateFormat

    /**
     * Starts the range at local midnight 30 days back, computed while the object is constructed,
     * before onCreate runs.
     */
    private var dateFrom: Long = getOneMonthAgoTimeMillis()
    /**
     * Unlike dateFrom, this keeps the current time of day until the user picks an end date, which
     * then becomes that day's midnight.
     */
    private var dateTo: Long = System.currentTimeMillis()

    private fun getOneMonthAgoTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        // Steps back exactly 30 × 24 hours, then the fields below cut the result to midnight local
        // time; at 15:00 now, the result is 00:00 thirty days earlier.
        calendar.timeInMillis = System.currentTimeMillis() - 30 * 24 * 3600000L
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to the launching intent's extras when there is no saved state; init must run
        // before initLayout, which uses the formatter and adapter that init creates.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        requestData()
    }

    private fun init(savedInstanceState: Bundle?) {
        actionMediator = ActionMediator.get(this)
        actionMediator.registerEventListener(this)

        // Dates are shown in the locale of the language saved in preferences or its default, not
        // necessarily the device locale.
        formatter = SimpleDateFormat("dd, MMM, yyyy", LanguageManager.getFromPreferenceOrDefault(this).locale)
        adapter = SelectCoinListAdapter(this)
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.setting_export_activity_transaction)
        binding.tvDateFrom.text = formatDate(dateFrom)
        binding.tvDateTo.text = formatDate(dateTo)
        binding.llDateFrom.setOnClickListener(::dateFromClickListener)
        binding.llDateTo.setOnClickListener(::dateToClickListener)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawableDivider = ContextCompat.getDrawable(this, R.drawable.divider_export_crypto_list)
        dividerItemDecoration.setDrawable(drawableDivider!!)
        binding.rvCryptoCurrencyList.addItemDecoration(dividerItemDecoration)

        // Runs on every selection change, so the export button is enabled only while at least one
        // asset is selected.
        adapter.setEventListener { _: Int, _: Boolean, _: ChoosableAsset? ->
            binding.btnExport.isEnabled = adapter.selections != null && adapter.selections.size > 0
        }

        binding.rvCryptoCurrencyList.adapter = adapter
        binding.btnExport.setOnClickListener { executeExport() }
    }

    private fun executeExport() {
        // The progress dialog stays up until onTransactionExportActivityEvent dismisses it.
        showProgressDialog()
        actionMediator.exportActivity(adapter.selections, dateFrom, dateTo)
    }

    private fun dateFromClickListener(view: View) {
        DatePickerDialog(this, dateFrom, -1, dateTo) { _, year, month, dayOfMonth ->
            val selectedFromStartTime = convertTimeMillis(year, month, dayOfMonth)
            if (isValidFromTime(selectedFromStartTime)) {
                dateFrom = selectedFromStartTime
                binding.tvDateFrom.text = formatDate(dateFrom)
            }
        }.show()
    }

    private fun isValidFromTime(fromTime: Long): Boolean {
        // Both ends are compared as epoch millis. Picking the same day as a midnight dateTo gives
        // equal values and is rejected. Picking today against the initial dateTo passes, because
        // that dateTo still carries the current time of day.
        if (fromTime >= dateTo) {
            showMessageDialog(getString(R.string.from_date_must_be_before_to_date))
            return false
        }
        return true
    }

    private fun dateToClickListener(view: View) {
        DatePickerDialog(this, dateTo, dateFrom, -1) { _, year, month, dayOfMonth ->
            val selectedToEndTime = convertTimeMillis(year, month, dayOfMonth)
            if (isValidToTime(selectedToEndTime)) {
                dateTo = selectedToEndTime
                binding.tvDateTo.text = formatDate(dateTo)
            }
        }.show()
    }

    private fun isValidToTime(toTime: Long): Boolean {
        // Mirrors isValidFromTime, so any accepted pick keeps dateTo strictly after dateFrom.
        if (toTime <= dateFrom) {
            showMessageDialog(getString(R.string.to_date_must_be_after_from_date))
            return false
        }
        return true
    }

    /**
     * Builds local midnight of the picked day from a calendar that starts at now, so only the
     * fields set here matter; month is stored as given and must already follow Calendar's
     * zero-based numbering.
     */
    private fun convertTimeMillis(year: Int, month: Int, dayOfMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun formatDate(dateFrom: Long): CharSequence {
        return formatter.format(dateFrom)
    }

    private fun requestData() {
        actionMediator.requestEnabledAssets()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestEnabledAssetEvent(event: AssetRequestEnabledAssetEvent) {
        // The adapter gets the list even when it is null; the empty label shows for a null or
        // empty list and is hidden otherwise.
        if (event.isSuccess) {
            adapter.setAssetList(event.enabledAssets)
            adapter.notifyDataSetChanged()
            val enabledAssets = event.enabledAssets
            if (enabledAssets == null) {
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.tvEmpty.visibility = if (enabledAssets.isEmpty()) View.VISIBLE else View.GONE
            }
        } else {
            showFluxActionError(event as BaseStoreEvent)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionExportActivityEvent(event: TransactionExportActivityEvent) {
        // Dismissed before branching so every outcome, including failure, clears the dialog opened
        // by executeExport.
        dismissProgressDialog()
        if (event.isSuccess) {
            // A successful export that produced no files means the chosen range held no
            // transactions.
            if (event.fileMap.isNotEmpty()) {
                shareFilesViaSystem(event.fileMap)
            } else {
                showMessageDialog(getString(R.string.no_transaction_found))
            }
        } else {
            showFluxActionError(event as BaseStoreEvent, getString(R.string.export_transaction_error))
        }
    }

    private fun shareFilesViaSystem(fileMap: Map<String, Uri>) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.type = "*/*"
            // Only the map's Uri values are shared; the keys are dropped.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileMap.values))
            startActivityForResult(shareIntent, RequestCode.EXPORT_VIA_SYSTEM)
        } catch (e: ActivityNotFoundException) {
            showMessageDialog(getString(R.string.no_app_can_share_exported_files))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close once the share chooser returns
        if (requestCode == RequestCode.EXPORT_VIA_SYSTEM) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registerEventListener call made in init.
        actionMediator.unRegisterEventListener(this)
    }
}
