/*
 * Confirms an exchange trial with the wallet password and runs it. The trial event comes in
 * through the intent or saved state, and its result is copied into ExchangeDetail to fill the
 * summary. A correct password shows a progress dialog and hands the trial result to
 * ActionMediator.executeExchange. The outcome comes back as bus events. On success a delayed
 * runnable sets refreshAssetOnThisPage and requests an asset refresh, and the resulting
 * AssetRefreshDataEvent closes the screen with RESULT_OK. On failure the error is mapped to a
 * message whose dialog finishes the screen. Bus registration in init is undone in onDestroy.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityExchangePasswordBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.OrderType
import com.rentavel.hunterwallet.flux.event.asset.AssetExecuteExchangeEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestExchangeTrialEvent
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.utils.IconUtil
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.wallet.ws.Asset
import com.rentavel.hunterwallet.webservice.HunterError
import android.app.ProgressDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangePasswordActivity : BaseActivity() {

    companion object {
        val TAG = "ExchangePasswordActivity"
        private const val EXCHANGE_TRIAL_DATA = "EXCHANGE_TRIAL_DATA"

        /**
         * The event is stored under EXCHANGE_TRIAL_DATA, the same key that init reads back with
         * getSerializable.
         */
        fun getIntent(context: Context, event: AssetRequestExchangeTrialEvent): Intent {
            val intent = Intent(context, ExchangePasswordActivity::class.java)
            intent.putExtra(EXCHANGE_TRIAL_DATA, event)
            return intent
        }

        /**
         * Holds the trial result fields that initLayout shows. Parcelable so it can be put in a
         * Bundle or Intent.
         */
        data class ExchangeDetail(
            val order: OrderType,
            val base: Asset,
            val major: Asset,
            val baseAmount: Double,
            val majorTotal: Double
        ):Parcelable {

            /**
             * Reads the fields in exactly the order writeToParcel writes them: order name, base,
             * major, baseAmount, majorTotal. Changing the order on one side only would misalign
             * every read after it. OrderType.valueOf throws if the string is not a constant name.
             */
            constructor(parcel: Parcel) : this(
                OrderType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Parcelable>(Asset::class.java.classLoader!!) as Asset,
                parcel.readParcelable<Parcelable>(Asset::class.java.classLoader) as Asset,
                parcel.readDouble(),
                parcel.readDouble()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The order is written by enum name so the parcel constructor can restore it with
                // valueOf.
                parcel.writeString(order.name)
                parcel.writeParcelable(base, flags)
                parcel.writeParcelable(major, flags)
                parcel.writeDouble(baseAmount)
                parcel.writeDouble(majorTotal)
            }

            /**
             * Zero means the parcel carries no special objects such as file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android needs a static CREATOR field to rebuild Parcelable objects, and the
             * companion named CREATOR provides it.
             */
            companion object CREATOR : Parcelable.Creator<ExchangeDetail> {
                override fun createFromParcel(parcel: Parcel): ExchangeDetail {
                    return ExchangeDetail(parcel)
                }

                override fun newArray(size: Int): Array<ExchangeDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private lateinit var binding: ActivityExchangePasswordBinding
    private lateinit var exchangeDetail: ExchangeDetail
    /**
     * Set in init. The safe calls in checkPassword turn a null instance into a skipped timestamp
     * update.
     */
    private var prefsUtil: PrefsUtil? = null
    private var isExecuteSuccess = false
    /**
     * Created anew on each startExchange. Dismissed on failure, on the closing refresh event or in
     * onDestroy.
     */
    var exchangeDialog: ProgressDialog? = null
    private lateinit var exchangeTrialData: AssetRequestExchangeTrialEvent
    /**
     * Stays false until refreshRunnable runs, so asset refreshes raised elsewhere before this
     * exchange's delayed refresh do not close the screen.
     */
    private var refreshAssetOnThisPage = false
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, the main
     * thread, so the runnable runs there.
     */
    private val refreshHandler = Handler()
    private val refreshRunnable = Runnable {
        refreshAssetOnThisPage = true
        ActionMediator.get(this@ExchangePasswordActivity).refreshAssetData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the saved Bundle holds the event written in onSaveInstanceState. On
        // first launch it is null and the extras from getIntent are used instead.
        init(savedInstanceState ?: intent.extras)
        initLayout()
    }

    private fun init(savedInstanceState: Bundle?) {
        prefsUtil = PrefsUtil(this@ExchangePasswordActivity)
        // Registers before any exchange can start so both @Subscribe methods receive their events.
        // onDestroy undoes it.
        ActionMediator.get(this@ExchangePasswordActivity).registerEventListener(this@ExchangePasswordActivity)

        // The cast targets a non-null type, so a Bundle without this key makes it throw and
        // onCreate fails.
        exchangeTrialData = savedInstanceState?.getSerializable(EXCHANGE_TRIAL_DATA) as AssetRequestExchangeTrialEvent

        // exchangeAmount becomes baseAmount and total becomes majorTotal. The asset objects are
        // passed along as they are.
        exchangeDetail = ExchangeDetail(
            exchangeTrialData.result.orderType,
            exchangeTrialData.result.base,
            exchangeTrialData.result.major,
            exchangeTrialData.result.exchangeAmount,
            exchangeTrialData.result.total
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the same key and object that init reads, so a recreated activity can rebuild
        // exchangeDetail.
        outState.putSerializable(EXCHANGE_TRIAL_DATA, exchangeTrialData)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.password)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnConfirm.setOnClickListener {
            checkPassword()
        }

        // The order type picks both labels: buy gives "buy" here and pay_in below. Any other type
        // gives sell and exchange_to.
        binding.tvBuySell.text =
            if (OrderType.buy == exchangeDetail.order) getString(R.string.buy) else getString(R.string.sell)

        //Base part
        Glide.with(this@ExchangePasswordActivity).load(exchangeDetail.base.icon)
            .error(IconUtil.getCryptoDefaultIcon(exchangeDetail.base.type))
            .into(binding.ivBaseAssetIcon)

        // The base asset id is shown both on its own and as the unit of the amount below.
        binding.tvBaseAssetId.text = exchangeDetail.base.id

        // The amount is rounded by StringUtil.roundEightNumber and combined with the asset id
        // through the value_with_unit format string.
        binding.tvBaseAmount.text = this@ExchangePasswordActivity.getString(
            R.string.value_with_unit,
            StringUtil.roundEightNumber(exchangeDetail.baseAmount),
            exchangeDetail.base.id
        )

        //Major part
        binding.tvPayIn.text =
            if (OrderType.buy == exchangeDetail.order) getString(R.string.pay_in) else getString(R.string.exchange_to)

        // If the remote icon fails to load, a default icon chosen by the asset type is shown
        // instead.
        Glide.with(this@ExchangePasswordActivity).load(exchangeDetail.major.icon)
            .error(IconUtil.getCryptoDefaultIcon(exchangeDetail.major.type))
            .into(binding.ivMajorIcon)

        binding.tvMajorAssetId.text = exchangeDetail.major.id
        binding.tvMajorTotal.text = this@ExchangePasswordActivity.getString(
            R.string.value_with_unit,
            StringUtil.roundEightNumber(exchangeDetail.majorTotal),
            exchangeDetail.major.id
        )

    }

    private fun checkPassword() {
        // The checks run in order: an empty field shows an inline error, a wrong password shows a
        // dialog, and only a correct one reaches the timestamp update and startExchange.
        val password = binding.etPassword.text.toString()
        if (StringUtil.isNullOrEmpty(password)) {
            binding.etPassword.error = getString(R.string.password_is_empty)
            return
        }

        if (!ActionMediator.get(this@ExchangePasswordActivity).isPasswordCorrect(password)) {
            //incorrect password
            showMessageDialog(getString(R.string.password_error))
            return
        }
        //update lastInputPwdTimestamp only if it is 0
        if (prefsUtil?.getLastInputPwdTimestamp() == 0L) {
            // Only the first correct entry stores a timestamp, since later calls see a non-zero
            // value. If prefsUtil is null, the comparison is false and this is skipped.
            prefsUtil?.setLastInputPwdTimestamp(System.currentTimeMillis())
            LogUtil.i(TAG, "lastInputPwdTimestamp : " + prefsUtil?.getLastInputPwdTimestamp())
        }

        startExchange()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops a refresh request after destruction. Dismissing the
        // dialog keeps its window from outliving the activity.
        refreshHandler.removeCallbacks(refreshRunnable)
        exchangeDialog?.dismiss()
        ActionMediator.get(this@ExchangePasswordActivity).unRegisterEventListener(this@ExchangePasswordActivity)
        // Hides the soft keyboard opened for the password field.
        SystemUtil.toggleKeyboard(
            this@ExchangePasswordActivity,
            false
        )
    }

    private fun startExchange() {
        // Closes an earlier dialog before the reference is replaced, so it is not left on screen.
        if (null != exchangeDialog) {
            exchangeDialog!!.dismiss()
        }

        exchangeDialog = ProgressDialog(this)
        // Back and outside touches cannot close it. Only the event handlers or onDestroy dismiss
        // it.
        exchangeDialog!!.setCancelable(false)
        exchangeDialog!!.setCanceledOnTouchOutside(false)
        exchangeDialog!!.setMessage(getString(R.string.processing))
        exchangeDialog!!.show()

        // The call returns before the exchange finishes. Its outcome arrives as an
        // AssetExecuteExchangeEvent in onAssetExecuteExchangeEvent.
        ActionMediator.get(this).executeExchange(exchangeTrialData.result!!)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog and views can be
     * changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetExecuteExchangeEvent(event: AssetExecuteExchangeEvent) {
        if (event.isSuccess) {
            // On success the progress dialog stays up, and the asset refresh is requested only
            // after TX_SWAPPING_DELAY, 15000 ms. The flag is set first, so the resulting
            // AssetRefreshDataEvent closes this screen.
            refreshHandler.postDelayed(refreshRunnable, Parameters.TX_SWAPPING_DELAY)

        } else {
            // Every failure branch below passes finish as the dialog callback. Acknowledging the
            // message closes the screen without setting RESULT_OK.
            exchangeDialog?.dismiss()

            when {
                // The branches are tested in order and the first match wins. These messages format
                // displayErrorCode, while the OSL result errors further down use oslErrorCode.
                event.serviceError != null && (event.serviceError == HunterError.PICOEX_CREATE_TRADE_ERROR || event.serviceError == HunterError.PICOEX_GET_PRICE_ERROR) -> {
                    showMessageDialog(
                        getString(
                            R.string.currently_can_not_execute_this_transaction,
                            event.serviceError.displayErrorCode
                        ),
                        {
                            finish()
                        })
                }
                event.serviceError != null && event.serviceError == HunterError.PICOEX_ORDER_FAILED -> {
                    showMessageDialog(
                        getString(
                            R.string.transaction_failed_please_try_again_later,
                            event.serviceError.displayErrorCode
                        ),
                        {
                            finish()
                        })
                }
                event.serviceError != null && (event.serviceError == HunterError.PICOEX_ORDER_RESPONSE_ERROR || event.serviceError == HunterError.PICOEX_ORDER_UNKOWN_ERROR) -> {
                    showMessageDialog(
                        getString(
                            R.string.transaction_error_please_try_again_later,
                            event.serviceError.displayErrorCode
                        ),
                        {
                            finish()
                        })
                }
                event.serviceError != null && event.serviceError == HunterError.EXCHANGE_PAIR_UPDATED_ERROR -> {
                    showMessageDialog(
                        getString(
                            R.string.transaction_error_coinsuper_ticker_not_updating,
                            event.serviceError.displayErrorCode
                        ),
                        {
                            finish()
                        })

                }
                // OSL errors are found by isOSLError and then matched on their exact constant. An
                // OSL error not listed here falls to showFluxActionError.
                isOSLError(event) -> {
                    when (event.serviceError) {

                        HunterError.OSL_QUOTE_NULL_ERROR,
                        -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_quote_service_error,
                                    event.serviceError.displayErrorCode
                                ),
                                { finish() })
                        }

                        HunterError.OSL_ORDER_NULL_ERROR -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_transaction_service_error,
                                    event.serviceError.displayErrorCode
                                ),
                                {
                                    finish()
                                })
                        }

                        HunterError.OSL_BUY_AMT_TOO_SMALL_ERROR -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_buy_amt_too_small,
                                    event.serviceError.displayErrorCode
                                )
                            ) { finish() }
                        }

                        HunterError.OSL_SELL_AMT_TOO_BIG_ERROR -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_sell_amt_too_large,
                                    event.serviceError.displayErrorCode
                                )
                            ) { finish() }
                        }

                        // Shares the quote message with OSL_QUOTE_NULL_ERROR but fills it with
                        // oslErrorCode instead of displayErrorCode.
                        HunterError.OSL_QUTOE_RESULT_ERROR -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_quote_service_error,
                                    event.serviceError.oslErrorCode
                                ),
                                { finish() })
                        }

                        // Uses the generic OSL message, filled with oslErrorCode.
                        HunterError.OSL_ORDER_RESULT_ERROR -> {
                            showMessageDialog(
                                getString(
                                    R.string.osl_error_with_error_code,
                                    event.serviceError.oslErrorCode
                                ),
                                { finish() })
                        }

                        else -> {
                            showFluxActionError(event) { finish() }
                        }
                    }
                }
                else -> {
                    // Reached when serviceError is null or matches none of the branches above.
                    showFluxActionError(event) { finish() }
                }
            }
        }
    }

    private fun isOSLError(event: AssetExecuteExchangeEvent): Boolean {
        // Comparing with true turns a null serviceError into false.
        return event.serviceError?.isOSLError() == true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        // When the flag is unset the event is ignored and the progress dialog stays open.
        if (refreshAssetOnThisPage) {
            exchangeDialog?.dismiss()
            // RESULT_OK tells the caller that the exchange went through and assets were refreshed.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
