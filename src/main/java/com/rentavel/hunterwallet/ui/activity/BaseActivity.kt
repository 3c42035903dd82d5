/*
 * Base class that screens extend for shared language setup, runtime permissions, dialogs, error
 * messages and app-wide event handling. onCreate registers the activity on the system event bus,
 * builds the HunterVM view model and subscribes to LiveEventBus keys; onDestroy dismisses the
 * progress dialog and unregisters from the bus. The version check goes from versionCheck through a
 * storage permission request to HunterVM.checkLatest, and its result comes back through the
 * versionModelLD observer that opens VersionDialog. Permission callbacks are held in
 * currentCallbacks between checkPermission and onRequestPermissionsResult. The companion flags are
 * shared by every BaseActivity instance, so one screen's state affects the others.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.dialog.MaintainDialog
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.CaUpdateRetryOverLimitEvent
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.model.VersionModel
import com.rentavel.hunterwallet.permission.PermissionHandler
import com.rentavel.hunterwallet.permission.PermissionRequestCallback
import com.rentavel.hunterwallet.permission.PermissionUtil
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.ui.dialog.BlockDialog
import com.rentavel.hunterwallet.ui.dialog.HintUserDepositDialog
import com.rentavel.hunterwallet.ui.dialog.MessageDialog
import com.rentavel.hunterwallet.ui.dialog.VersionDialog
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import com.rentavel.hunterwallet.webservice.HunterError
import com.testfairy.TestFairy

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : AppCompatActivity(), PermissionHandler {
    private var versionDialog: VersionDialog? = null
    private var progressDialog: ProgressDialog? = null
    private var hintDialog: AlertDialog? = null
    private var blockDialog: BlockDialog? = null
    private var maintainDialog: MaintainDialog? = null
    private var hunterVM: HunterVM? = null
    /**
     * Pending permission callbacks keyed by request code; a second checkPermission with the same
     * code before the result arrives replaces the first callback, which is then never called.
     */
    private val currentCallbacks: MutableMap<Int, PermissionRequestCallback> = HashMap(10)

    /**
     * Wraps the incoming context through LanguageManager before the activity uses it, so the
     * chosen language applies to resources from the first inflation on.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.attachBaseContext(newBase))
    }

    @Suppress("UNUSED")
    private fun setLanguage(newBase: Context): Context {
        val currentLocale = LanguageManager.getFromPreference(newBase)
        currentLocale?.let {
            LanguageManager.updateLocale(newBase, it.locale)
        }
        return newBase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The registration must be balanced by the unregister in onDestroy, or the bus keeps this
        // activity reachable after it is destroyed.
        EventBusInstance.getSystemEventBus().register(this)

        // The view model and its observer are set up here, so versionCheck can be called as soon
        // as onCreate has run.
        initVM()

        if ("env_prd" != "predev") {
            // Starts a TestFairy session with the key supplied by SecretKeys.
            TestFairy.begin(this, SecretKeys.getTestKey())
        }

        HunterWalletApplication.getInstance().addList(this)

        this.onLiveEventListener()
    }

    private fun isDepositHintFocusActivity(): Boolean {
        // Uses exact class equality, so a subclass of one of these wallet setup or lock screens
        // still counts as a focus activity. Returns true for every other screen.
        return !(
            this::class.java == CreateWalletActivity::class.java
                || this::class.java == CreateWalletHintActivity::class.java
                || this::class.java == WalletNameActivity::class.java
                || this::class.java == RestoreWalletActivity::class.java
                || this::class.java == RestoreTestWalletActivity::class.java
                || this::class.java == PasswordLockActivity::class.java
                || this::class.java == CreateOrRestoreWalletActivity::class.java
        )
    }

    @Synchronized
    private fun checkCryptoAndHintDeposit() {
        if (hasLeaveMyApp == false) return

        if (isDepositHintFocusActivity() && ActionMediator.get(this).isCryptoBalanceZero() && PrefsUtil(this).shouldHintUserDepositCrypto()) {
            hasLeaveMyApp = false
            HintUserDepositDialog(this) {
                this.startActivity(Intent(this, DepositActivity::class.java))
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Runs each time a focus activity stops, so hasLeaveMyApp follows whether the user moved
        // to another app or only to another screen of this one.
        checkIsMyAppOnTop()
    }

    @Synchronized
    private fun checkIsMyAppOnTop() {
        try {
            if (isDepositHintFocusActivity()) {
                // Asks only for the single top task. Any failure, such as an empty task list or a
                // null top activity, is caught below and leaves hasLeaveMyApp unchanged.
                val runningTasks = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(1)
                val componentInfo = runningTasks[0].topActivity
                LogUtil.d("topActivity", "CURRENT Activity ::" + componentInfo!!.className)
                // True when the top task belongs to a different package, meaning the user left the
                // app rather than opening another of its screens.
                hasLeaveMyApp = packageName != runningTasks[0].topActivity!!.packageName
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The progress dialog is dismissed before the activity is torn down, so it is not left
        // attached to a window that is going away.
        dismissProgressDialog()
        super.onDestroy()

        EventBusInstance.getSystemEventBus().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        synchronized(currentCallbacks) {
            // Each callback is called at most once and then removed. Codes with no stored callback
            // are ignored.
            currentCallbacks[requestCode]?.let {
                it.onPermissionResult(requestCode, allPermissionGranted(grantResults))
                currentCallbacks.remove(requestCode)
            }
        }
    }

    override fun peekPermission(requestCode: Int): Boolean {
        return PermissionUtil.checkSelfPermission(this, requestCode)
    }

    override fun checkPermission(requestCode: Int, callback: PermissionRequestCallback) {
        // Below API 23, permissions are granted at install time, so the callback is answered at
        // once with true and no system prompt is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onPermissionResult(requestCode, true)
        } else {
            if (PermissionUtil.checkSelfPermission(this, requestCode)) {
                callback.onPermissionResult(requestCode, true)
            } else {
                // The callback is stored before the request so that onRequestPermissionsResult can
                // find it by the same code.
                currentCallbacks[requestCode] = callback
                ActivityCompat.requestPermissions(this, PermissionUtil.getPermissions(requestCode), requestCode)
            }
        }
    }

    private fun showUpdateDialog(message: String): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.ActionTextDialog)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.next)) { dialog, which ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + application.packageName)
            startActivity(intent)
        }

        return builder.create()
    }

    private fun allPermissionGranted(grantResults: IntArray): Boolean {
        // Returns false at the first denied entry, so one denial among several permissions fails
        // the whole request. An empty array gives true.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    protected fun showErrorSnack(rootView: View?, message: String?) {
        // Both arguments must be non-null; a null view or message throws at the non-null
        // assertions.
        val snackbar = Snackbar.make(rootView!!, message!!, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
        snackbar.show()
    }

    fun showMessageDialog(errorMsg: String?) {
        MessageDialog(this, errorMsg!!, null).show()
    }

    fun showMessageDialog(errorMsg: String?, runnable: (() -> Unit)?) {
        MessageDialog(this, errorMsg!!, runnable).show()
    }

    protected fun showSimpleHintDialog(message: String?, runnable: (() -> Unit)?) {
        // The dialog is built only on the first call. Later calls show the same cached dialog with
        // the message and confirm action captured at that time.
        if (hintDialog == null) {
            val builder = AlertDialog.Builder(this, R.style.ActionTextDialog)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                runnable?.invoke()
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            hintDialog = builder.create().apply {
                // Button colors are set in the show listener because AlertDialog buttons exist
                // only once the dialog is shown.
                setOnShowListener {
                    hintDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@BaseActivity, android.R.color.black))
                    hintDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.color_54))
                }
            }
        }
        hintDialog!!.show()
    }

    fun dismissHintDialog() {
        hintDialog?.dismiss()
    }

    @JvmOverloads
    fun showProgressDialog(message: String? = getString(R.string.processing)) {
        // One ProgressDialog is kept per activity and reused. Each call replaces its message and
        // shows it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this@BaseActivity)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * 顯示指定毫秒數loading dialog
     * @param [delay] 毫秒
     */
    protected fun showDialogForGivenDuration(delay: Long, endAction: Runnable?) {
        showProgressDialog()
        // The Handler is bound to the calling thread's looper. For example, a delay of 1500
        // dismisses the dialog and runs endAction about 1.5 seconds later.
        Handler().postDelayed(
            {
                dismissProgressDialog()
                endAction?.run()
            },
            delay
        )
    }

    protected fun showFluxActionError(event: BaseStoreEvent?) {
        // The network hint appears only when the event reports no connection. A null event falls
        // through to the generic failure message.
        if (event != null && !event.isNetworkConnected) {
            showMessageDialog(getString(R.string.network_not_connected_hint))
        } else {
            showMessageDialog(getString(R.string.action_fail))
        }
    }

    protected fun showFluxActionError(event: BaseStoreEvent?, runnable: (() -> Unit)?) {
        if (event != null && !event.isNetworkConnected) {
            showMessageDialog(getString(R.string.network_not_connected_hint), runnable)
        } else {
            showMessageDialog(getString(R.string.action_fail), runnable)
        }
    }

    fun showWebserviceError(errorMsg: String?, error: HunterError?) {
        // Example: "Unable to resolve host" while the device is online goes on to action_fail.
        // Only a matching message while offline shows the network hint.
        if (errorMsg?.contains("Failed to connect") == true || errorMsg?.contains("Unable to resolve host") == true) {
            if (!SystemUtil.isNetworkConnected(this)) {
                showMessageDialog(getString(R.string.network_not_connected_hint))
                return
            }
        }
        showMessageDialog(getString(R.string.action_fail))
    }

    protected fun showFluxActionError(event: BaseStoreEvent?, errorMsg: String?) {
        if (event != null && !event.isNetworkConnected) {
            showMessageDialog(getString(R.string.network_not_connected_hint))
        } else {
            // The caller's message is passed through showMessageDialog, which throws if it is
            // null.
            showMessageDialog(errorMsg)
        }
    }

    protected fun showFluxActionError(event: BaseStoreEvent?, errorMsg: String?, runnable: (() -> Unit)?) {
        if (event != null && !event.isNetworkConnected) {
            showMessageDialog(getString(R.string.network_not_connected_hint), runnable)
        } else {
            showMessageDialog(errorMsg, runnable)
        }
    }

    protected fun onWalletSwitched() {
        // Sets the shared flag as though the user had left the app.
        hasLeaveMyApp = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun onCaUpdateRetryOverLimitEvent(event: CaUpdateRetryOverLimitEvent?) {
        // The guard lives in the companion object, so only one CA failure dialog is shown across
        // all open activities.
        if (!showingCaFailDialog) {
            showingCaFailDialog = true
            showMessageDialog(getString(R.string.webservice_ca_error)) {
                // Confirming the dialog ends the whole app process.
                Process.killProcess(Process.myPid())
                showingCaFailDialog = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun showUpdateDialog(event: VersionUpdateEvent?) {
        // The progress dialog is dismissed before the check starts, since the check may open a
        // permission prompt or the version dialog.
        dismissProgressDialog()
        versionCheck()
    }

    /**
     * A signed-in user with no device wallet is led to create or restore one, as RemoveWalletActivity
     * does when the last wallet is gone, and the screens in the task close. True when that happened.
     */
    fun leadToWalletCreationIfNone(): Boolean {
        if (ActionMediator.get(this).walletId != null) return false
        startActivity(CreateOrRestoreWalletActivity.getIntent(this, false))
        finishAffinity()
        return true
    }

    fun versionCheck() {
        // The latest-version request is made only when storage permission is granted. A denial
        // leaves the check silently skipped.
        checkPermission(RequestCode.EXTERNAL_STORAGE) { requestCode, isGranted ->
            if (requestCode == RequestCode.EXTERNAL_STORAGE && isGranted) {
                hunterVM!!.checkLatest(142)
            }
        }
    }

    private fun initVM() {
        // The view model is scoped to this activity, so it is kept across configuration changes
        // instead of being rebuilt.
        hunterVM = ViewModelProviders.of(
            this,
            HunterViewModelFactory()
        ).get(HunterVM::class.java)

        // object result model
        hunterVM!!.versionModelLD.observe(this) { result ->
            if (result.isSuccess) {
                // A failed result, or a successful one without VersionModel data, is ignored.
                val versionModel = result.data as VersionModel? ?: return@observe
                if (versionDialog == null) {
                    versionDialog = VersionDialog(this)
                }
                // The single cached dialog is not shown again while it is already visible, so
                // repeated results do not stack dialogs.
                if (!versionDialog!!.isShowing) {
                    versionDialog!!.showDialog(versionModel)
                }
            }
        }
    }

    private fun showBlockDialog() {
        // Creation and display both happen only when no dialog exists yet, so the block dialog is
        // shown at most once per activity instance.
        if (blockDialog == null) {
            blockDialog = BlockDialog(this) {
                // The dialog's action exits the app through the application object.
                HunterWalletApplication.getInstance().exit()
            }
            if (!blockDialog!!.isShowing) {
                blockDialog!!.show()
            }
        }
    }

    private fun showSystemMaintainDialog() {
        // Like the block dialog, this is created and shown only once per activity instance.
        if (maintainDialog == null) {
            maintainDialog = MaintainDialog(this)
            if (!maintainDialog!!.isShowing) {
                maintainDialog!!.show()
            }
        }
    }

    private fun onLiveEventListener() {
        // The observers are tied to this activity's lifecycle. The Int payload of each key is not
        // read; only the arrival of an event matters.
        LiveEventBus
            .get<Int>("K_BLOCK")
            .observe(
                this,
                Observer {
                    showBlockDialog()
                }
            )

        LiveEventBus
            .get<Int>("K_DISMISS_PROGRESS_DIALOG")
            .observe(
                this,
                Observer {
                    dismissProgressDialog()
                }
            )

        LiveEventBus
            .get<Int>("K_MAINTAIN")
            .observe(
                this,
                Observer {
                    showSystemMaintainDialog()
                }
            )
    }

    companion object {
        /**
         * Shared by every screen. It is null until first set, and checkCryptoAndHintDeposit
         * returns early only on false, so null does not block the check.
         */
        private var hasLeaveMyApp: Boolean? = null
        var showingCaFailDialog = false
    }
}
