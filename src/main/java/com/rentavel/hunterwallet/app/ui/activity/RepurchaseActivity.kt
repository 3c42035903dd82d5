/*
 * Shows the repurchase screen for the asset symbol in repurchaseAsset, letting the user place one
 * buyback order or cancel a pending one. onCreate reads the wallet id and cached balance, wires
 * the buttons, subscribes to three RepurchaseVM LiveData streams, then runs a KYC check. Only a
 * successful KYC check, order creation or cancellation requests the config; each successful config
 * response is stored in configModel and redrawn by refreshView. configModel, assetModel and the
 * cached createOrderDialog are shared by the click handlers, the observers and refreshView.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.dialog.RepurchaseOrderCreateDialog
import com.rentavel.hunterwallet.app.viewmodels.RepurchaseVM
import com.rentavel.hunterwallet.databinding.ActivityRepurchaseBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.RepurchaseConfigModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.TimeUtil

class RepurchaseActivity : BaseActivity() {
    private lateinit var binding: ActivityRepurchaseBinding
    private lateinit var viewModel: RepurchaseVM
    private lateinit var walletId: String
    private lateinit var kycValidator: KYCValidator
    private val repurchaseAsset = "HT"  // 这个是具体的crypto symbol
    private var configModel: RepurchaseConfigModel? = null
    private var assetModel: AssetModel? = null
    private var createOrderDialog: RepurchaseOrderCreateDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true, setup stops here, so binding and the other lateinit fields are
        // never initialized.
        if (leadToWalletCreationIfNone()) return
        binding = ActivityRepurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: initView reads assetModel set by initData, and the KYC callbacks
        // started by initKYC call viewModel, which initVM creates.
        initData()
        initView()
        initVM()
        initKYC()
    }

    private fun initData() {
        // The !! throws if ActionMediator holds no wallet id.
        walletId = ActionMediator.get(this).walletId!!
        // May be null if the asset is not cached; initView then leaves the balance fields
        // untouched.
        assetModel = AssetCache.getInstance().getAssetModel(repurchaseAsset)
    }

    private fun initView() {
        if (assetModel != null) {
            binding.tvAmount.text = StringUtil.roundNumber(assetModel!!.amount)
            binding.tvAmountTitle.text = String.format(getString(R.string.asset_amount), repurchaseAsset)
        }
        binding.btnCreate.setOnClickListener { showCreateOrderDialog() }
        binding.ibBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { showCancelConfirmDialog() }
        binding.ibHistory.setOnClickListener { RepurchaseHistoryActivity.start(this) }
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this)[RepurchaseVM::class.java]
        // The progress dialog is dismissed whether or not the call succeeded. Clearing
        // createOrderDialog on success makes the next dialog pick up the new price and maximum.
        viewModel.repurchaseConfigLD.observe(this) { responseModel: ObjectResultModel<RepurchaseConfigModel> ->
            dismissProgressDialog()
            if(responseModel.isSuccess) {
                configModel = responseModel.data
                createOrderDialog = null
                refreshView()
            }
        }
        viewModel.repurchaseLD.observe(this) { responseModel: BaseResultModel -> //创建回购订单
            dismissProgressDialog()
            if(responseModel.isSuccess) {
                showProgressDialog()
                // After a created order, the config reload waits 2000 ms on the main thread. The
                // progress dialog shown here stays up until the config observer dismisses it.
                binding.ibHistory.postDelayed({
                    viewModel.getConfig(walletId)
                }, 2000) //2秒后刷新吧
            }
        }
        viewModel.cancelRepurchaseLD.observe(this) { responseModel: BaseResultModel ->
            dismissProgressDialog()
            if(responseModel.isSuccess) {
                // A successful cancel reloads the config so the cancelled order leaves the screen
                // and the create button returns.
                viewModel.getConfig(walletId)
            }
        }
    }

    private fun showCreateOrderDialog() {
        if (configModel == null) {
            showMessageDialog(getString(R.string.action_fail))
            return
        }
        // The dialog is built once per loaded config, so its price and max come from the latest
        // config.
        if (createOrderDialog == null) {
            // 最大数量不超过当前余额
            var max = configModel!!.maximumQuantity.toDouble()
            // Example: maximumQuantity 500 and a balance of 120.5 give max 120.5, passed to the
            // dialog as "120.5".
            if (assetModel!!.amount < max) {
                max = assetModel!!.amount
            }
            createOrderDialog = RepurchaseOrderCreateDialog(
                this,
                configModel!!.unitPrice,
                max.toString(),
                object : RepurchaseOrderCreateDialog.CreateListener {
                    override fun onCreate(price: String, amount: String) {
                        showProgressDialog()
                        // Price and amount are the strings the dialog returns; the result arrives
                        // through repurchaseLD.
                        viewModel.repurchase(walletId, repurchaseAsset, amount, price)
                    }
                }
            )
        }
        createOrderDialog!!.show()
    }

    //刷新界面显示
    private fun refreshView() {
        // unitPrice is a string, parsed to Double before rounding.
        binding.tvPrice.setText(StringUtil.roundNumber(configModel!!.unitPrice.toDouble()) + " USDT")
        val temp = configModel!!.description
        // The description is rendered as HTML markup.
        binding.tvTips.setText(Html.fromHtml(temp))

        // 判断数据是不是空的
        val isEmtpy = configModel!!.pendingList.isEmpty()
        // Only the first pending order is shown, and the create button stays hidden while any
        // order is pending.
        if (!isEmtpy) {
            binding.rlOrderInfo.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            binding.btnCreate.visibility = View.GONE

            //显示第一个订单信息   model为订单详情(RepurchaseHistoryModel)
            val model = configModel!!.pendingList[0]
            binding.tvStatus.text = model.getStatusText(this)
            binding.tvOrderNO.text = model.id
            binding.tvOrderTime.text = TimeUtil.getDisplayTime(this, model.createdTime)
            binding.tvOrderPrice.text = StringUtil.roundNumber(model.unitPrice.toDouble()) + " USDT"
            binding.tvOrderAmount.text =
                StringUtil.roundNumber(model.quantity.toDouble()) + " " + model.crypto
            //如果是 processing 可以进行取消，显示排队情况
            if (model.status == "processing") {
                binding.btnCancel.visibility = View.VISIBLE
                binding.tvQuiting.visibility = View.VISIBLE
                // The queue position fills the format string that getQueuingText picks for it.
                binding.tvQuiting.text = String.format(
                    getString(getQueuingText(model.orderBy)),
                    model.orderBy
                )
            } else {
                binding.btnCancel.visibility = View.GONE
                binding.tvQuiting.visibility = View.GONE
            }
        } else {
            binding.rlOrderInfo.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            // 有订单就不能再申请了，必须cancel才可以申请新派你
            binding.btnCreate.visibility = View.VISIBLE
            // 额度不够，也不能申请的话。需要disable button
            binding.btnCreate.isEnabled = (assetModel?.amount ?: 0.0) > 0.0
        }
    }

    private fun showCancelConfirmDialog() {
        val content = getString(R.string.sure_cancle)
        // The guard handles a config that is null or has been emptied by the time the user
        // confirms.
        showSimpleHintDialog(content) { //取消就取消第一个订单吧
            if (configModel != null && configModel!!.pendingList.isNotEmpty()) {
                val orderId = configModel!!.pendingList[0].id
                viewModel.cancelRepurchase(walletId, orderId)
            }
        }
    }

    /**
     * Returns a format string resource for a queue position. In English, 1, 2 and 3 get ordinal
     * variants, so 2 gives queuing_nd and 12 gives queuing_no. Every other language uses
     * queuing_no.
     */
    private fun getQueuingText(queue: Int): Int {
        if (LanguageManager.getFromPreferenceOrDefault(this)
                .code == LanguageManager.Language_English
        ) {
            return when (queue) {
                1 -> R.string.queuing_st
                2 -> R.string.queuing_nd
                3 -> R.string.queuing_rd
                else -> R.string.queuing_no
            }
        }
        return R.string.queuing_no
    }

    private fun initKYC() {
        kycValidator = KYCValidator(this, true, object : KYCValidator.KYCListener {
            // On success, the progress dialog stays up until the config observer dismisses it.
            override fun onKycSuccess() {
                viewModel.getConfig(walletId)
                binding.btnCreate.isEnabled = true
            }

            // Pending and failed KYC both block order creation, and no config is loaded.
            override fun onKycPending() {
                dismissProgressDialog()
                binding.btnCreate.isEnabled = false
            }

            override fun onKycFail() {
                dismissProgressDialog()
                binding.btnCreate.isEnabled = false
            }
        })
        // The progress dialog is shown before the check and dismissed by the KYC callbacks or the
        // config observer.
        showProgressDialog()
        kycValidator.checkKYC(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed; the wallet id comes from ActionMediator in initData.
            val intent = Intent(context, RepurchaseActivity::class.java)
            context.startActivity(intent)
        }
    }
}
