/*
 * Holds the wallet screens' server calls and exposes their results as MutableLiveData fields that
 * the UI observes. The public methods come in two kinds. Most launch a coroutine on the
 * main-dispatcher scope and either await the response inline or pass this view model to a
 * do-prefixed function. The credit-card and loan methods start an asynchronous Fuel request whose
 * string response goes to a handler that HunterHandlerUtil builds from the matching field. The
 * inline coroutine methods read the status code from a first parse as BaseResultModel, re-parse
 * the typed model only on SERVER_SUCCESS, and report other outcomes through LiveEventBus keys, the
 * system event bus or toasts.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.config.Urls
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.ATMInfoModel
import com.rentavel.hunterwallet.model.ATMLoginModel
import com.rentavel.hunterwallet.model.ATMLoginStatusModel
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.model.AnnounceModel
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.model.DepositAddressModel
import com.rentavel.hunterwallet.model.DepositLimitModel
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.model.LabelModel
import com.rentavel.hunterwallet.model.LoanInterestModel
import com.rentavel.hunterwallet.model.LoanOrderDetailModel
import com.rentavel.hunterwallet.model.LoanOrderModel
import com.rentavel.hunterwallet.model.LoanSettingAssetModel
import com.rentavel.hunterwallet.model.PledgeAddressModel
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.model.VersionModel
import com.rentavel.hunterwallet.model.WithdrawConfigModel
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HunterVM : ViewModel() {

    /**
     * Each field is the result channel for one kind of request. In the inline methods below, a
     * field gets a new value only on success, so observers keep the last successful result after a
     * later failure. The fields are var, so assigning a new MutableLiveData would leave observers
     * attached to the old instance without updates.
     */
    var atmLoginLD = MutableLiveData<ObjectResultModel<ATMLoginModel>>()
    var atmLoginStatusLD = MutableLiveData<ObjectResultModel<ATMLoginStatusModel>>()
    var atmLoginConfirmLD = MutableLiveData<BaseResultModel>()
    var atmLogoutLD = MutableLiveData<BaseResultModel>()
    var atmRecordListLd = MutableLiveData<ListResultModel<ATMOrderModel>>()
    var atmRecordLD = MutableLiveData<ObjectResultModel<ATMOrderModel>>()
    var versionModelLD = MutableLiveData<ObjectResultModel<VersionModel>>()
    var depositLD = MutableLiveData<ListResultModel<DepositModel>>()
    var addCreditCardLD = MutableLiveData<BaseResultModel>()
    var creditCardListLD = MutableLiveData<ListResultModel<CreditCardModel>>()
    var deleteCreditCardLD = MutableLiveData<BaseResultModel>()
    var setDefaultCreditCardLD = MutableLiveData<BaseResultModel>()
    var loanSettingLD = MutableLiveData<ListResultModel<LoanSettingAssetModel>>()
    var loanInterestLD = MutableLiveData<ObjectResultModel<LoanInterestModel>>()
    var loanAddressLD = MutableLiveData<ObjectResultModel<PledgeAddressModel>>()
    var loanStatusLD = MutableLiveData<BaseResultModel>()
    var loanOrderLD = MutableLiveData<ListResultModel<LoanOrderModel>>()
    var loanOrderDetailLD = MutableLiveData<ObjectResultModel<LoanOrderDetailModel>>()
    var depositConfigLD = MutableLiveData<ListResultModel<DepositLimitModel>>()
    var depositAddressLD = MutableLiveData<ObjectResultModel<DepositAddressModel>>()
    var withdrawConfigLD = MutableLiveData<ListResultModel<WithdrawConfigModel>>()
    var withdrawVerifyLD = MutableLiveData<BaseResultModel>()
    var withdrawLD = MutableLiveData<BaseResultModel>()
    var withdrawHistoryLD = MutableLiveData<ListResultModel<WithdrawHistoryModel>>()
    var atmLabelLD = MutableLiveData<ListResultModel<LabelModel>>()
    var atmListLD = MutableLiveData<ListResultModel<ATMInfoModel>>()
    var walletInfoLD = MutableLiveData<ObjectResultModel<UserInfoModel>>()
    var smsCodeLD = MutableLiveData<BaseResultModel>()
    var verifyCodeLD = MutableLiveData<BaseResultModel>()
    var assetListLD = MutableLiveData<ListResultModel<AssetModel>>()
    var transferLD = MutableLiveData<BaseResultModel>()
    var atmSellLD = MutableLiveData<BaseResultModel>()
    var announceLD = MutableLiveData<ListResultModel<AnnounceModel>>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others on this scope, and
     * Dispatchers.Main lets the coroutines assign LiveData.value directly. Every launch method
     * returns its Job, which a caller may keep to cancel or join that single request.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling the scope ends coroutines still running from the launch methods. The
     * callback-style requests from deleteCreditCard to getLoanOrderDetail are not started on this
     * scope, so this does not cancel them.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * The request runs in a coroutine on the main dispatcher, so this returns at once and the
     * result is stored with LiveData.value on the main thread.
     */
    fun getLoginCode() = scope.launch {
        // The url is compared again in the SERVER_201 case. For this endpoint that comparison
        // takes the else branch, which dismisses the dialog and toasts action_fail.
        val url = "/user/v1/qrlogin/code"
        // No query parameters are sent. The fourth argument is true here and in getWalletInfo,
        // while the other requests in this class pass false.
        val params = mutableListOf<Pair<String, String>>()
        // Stays null unless a case below assigns it, and that decides whether atmLoginLD is
        // written at the end.
        var result: ObjectResultModel<ATMLoginModel>? = null
        try {
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, true)
            // awaitString suspends until the response arrives and throws on a request or HTTP
            // failure, which sends control to the catch block.
            val json = request.awaitString()
            // The request and body are logged only when the fuel tag is loggable at DEBUG.
            if (Log.isLoggable("fuel", Log.DEBUG)) {
                Log.e("fuel", request.toString())
                Log.e("fuel", json)
            }
            // The body is first parsed as BaseResultModel only to read code and message. The typed
            // model is parsed from the same json only on SERVER_SUCCESS.
            val model = Gson().fromJson<BaseResultModel>(json, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above 20100000 come with a message that is shown as is
            if (model.code > 20100000) {
                // For example, code 20100001 lands here and its server message is toasted, while
                // 20100000 itself is not above the limit and is matched by the when below.
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), model.message)
            } else {
                when (model.code) {
                    // Only this case gives result a fully typed model, so it is the normal path to
                    // atmLoginLD.
                    ResponseCode.SERVER_SUCCESS -> result = Gson().fromJson<ObjectResultModel<ATMLoginModel>>(json,
                            object : TypeToken<ObjectResultModel<ATMLoginModel>>() {}.type)
                    ResponseCode.SERVER_201 -> {
                        if (url == "/user/v1/qrlogin/status") {
                            result = null
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            result = null
                        }
                    }
                    // No toast is shown here; the reaction to K_NEED_TO_LOGIN is left to its
                    // observers.
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        // SERVER_501 posts a VersionUpdateEvent on the system event bus instead of
                        // a LiveEventBus key.
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // SYSTEM_MAINTAIN and BLOCK_USER post only their own key and, unlike the other
                    // failure cases, do not post K_DISMISS_PROGRESS_DIALOG.
                    ResponseCode.SYSTEM_MAINTAIN -> LiveEventBus.get("K_MAINTAIN").post(1)
                    ResponseCode.BLOCK_USER -> LiveEventBus.get("K_BLOCK").post(1)
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // NO_PHONE_VERIFY posts no event and shows no toast, and result stays null.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // The as? cast yields null when model is not an ObjectResultModel, and
                        // then nothing is published.
                        result = model as? ObjectResultModel<ATMLoginModel>
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
            }
        } catch (e: Exception) {
            // Network, HTTP and JSON parse errors all end here with the same action_fail toast and
            // dialog dismissal. result is not assigned in this block.
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // Both checks must pass before atmLoginLD changes. Even a parsed SERVER_SUCCESS body must
        // return true from isSuccess(), and on any other outcome observers receive nothing.
        if (result != null && result.isSuccess()) {
            atmLoginLD.value = result
        }
    }

    /**
     * This runs in a coroutine on the main dispatcher like getLoginCode. The view model is passed
     * so the delegate can reach its LiveData fields.
     */
    fun checkLoginCodeStatus(authToken: String) = scope.launch {
        doCheckLoginCodeStatus(authToken, this@HunterVM)
    }

    /**
     * Like checkLoginCodeStatus, each of the following one-line methods launches on scope and
     * passes its arguments plus this view model to the matching do-prefixed function.
     */
    fun loginATM(authToken: String) = scope.launch {
        doLoginATM(authToken, this@HunterVM)
    }

    fun logoutATM(authToken: String) = scope.launch {
        doLogoutATM(authToken, this@HunterVM)
    }

    fun getOrderInfo(orderNo: String) = scope.launch {
        doGetOrderInfo(orderNo, this@HunterVM)
    }

    /**
     * type may be null and is forwarded unchanged to doGetRecordList.
     */
    fun getRecordList(offset: Int, limit: Int, type: String?) = scope.launch {
        doGetRecordList(offset, limit, type, this@HunterVM)
    }

    fun checkLatest(version: Int) = scope.launch {
        doCheckLatest(version, this@HunterVM)
    }

    fun getDepositHistory(offset: Int, limit: Int) = scope.launch{
        doGetDepositHistory(offset, limit, this@HunterVM)
    }

    /**
     * defaultable is an Int passed through unchanged along with the six string fields.
     */
    fun addCreditCard(walletId: String, userName: String, bankName: String, subBankName: String, bankcardNumber: String, bankcardPicture: String, defaultable: Int) = scope.launch {
        doAddCreditCard(walletId, userName, bankName, subBankName, bankcardNumber, bankcardPicture, defaultable, this@HunterVM)
    }

    fun getCreditCardList(walletId: String) = scope.launch {
        doGetCreditCardList(walletId, this@HunterVM)
    }

    /**
     * This uses no coroutine. responseString runs the request asynchronously and hands the
     * response to the handler built from deleteCreditCardLD.
     */
    fun deleteCreditCard(creditId: String, walletId: String){
        // walletId goes in the parameter list, while creditId is built into the path by
        // Urls.getCreditCardWithId. setCreditCardDefault uses the same url with HTTP_PUT.
        val params = mutableListOf(Pair("walletId", walletId))

        // This returns as soon as the request is started. Any update to deleteCreditCardLD comes
        // from the handler, so callers observe that field for the outcome.
        RequestUtil.getRequest(Urls.getCreditCardWithId(creditId), RequestUtil.HTTP_DELETE, params, false).
        responseString(HunterHandlerUtil.deleteCreditCardRequestServer(deleteCreditCardLD))
    }

    fun setCreditCardDefault(creditId: String, walletId: String){
        val params = mutableListOf(Pair("walletId", walletId))

        RequestUtil.getRequest(Urls.getCreditCardWithId(creditId), RequestUtil.HTTP_PUT, params, false).
        responseString(HunterHandlerUtil.setCreditCardDefaultRequestServer(setDefaultCreditCardLD))
    }

    fun getLoanSetting(walletId: String, type: Int){
        // Numbers are sent as strings through templates; for example, type 2 becomes the pair
        // ("type", "2").
        val params = mutableListOf(Pair("walletId", walletId), Pair("type", "$type"))

        RequestUtil.getRequest("/mortgage/v1/symbol/setting", RequestUtil.HTTP_GET, params, false).
        responseString(HunterHandlerUtil.getLoanSettingRequestServer(loanSettingLD))
    }

    fun getLoanAddress(walletId: String, orderNo: String){
        val params = mutableListOf(Pair("walletId", walletId), Pair("orderNo", orderNo))

        RequestUtil.getRequest("/mortgage/v1/order/pledge-transfer-address", RequestUtil.HTTP_GET, params, false).
        responseString(HunterHandlerUtil.getLoanAddressRequestServer(loanAddressLD))
    }

    /**
     * Sent with HTTP_PUT and carrying walletId, orderNo and txnId. Its outcome reaches
     * loanStatusLD through the handler.
     */
    fun getLoanStatus(walletId: String, orderNo: String, txnId: String){
        val params = mutableListOf(Pair("walletId", walletId), Pair("orderNo", orderNo), Pair("txnId", txnId))

        RequestUtil.getRequest("/mortgage/v1/order/pledge-transfer-status", RequestUtil.HTTP_PUT, params, false).
        responseString(HunterHandlerUtil.getLoanStatusRequestServer(loanStatusLD))
    }

    fun getLoanOrders(walletId: String, offset: Int, limit: Int){
        // offset and limit become strings; for example, offset 20 and limit 10 are sent as "20"
        // and "10".
        val params = mutableListOf(Pair("walletId", walletId), Pair("offset", "$offset"), Pair("limit", "$limit"))

        RequestUtil.getRequest("/mortgage/v1/orders", RequestUtil.HTTP_GET, params, false).
        responseString(HunterHandlerUtil.getLoanOrdersRequestServer(loanOrderLD))
    }

    fun getLoanOrderDetail(walletId: String, orderNo: String){
        val params = mutableListOf(Pair("walletId", walletId), Pair("orderNo", orderNo))

        RequestUtil.getRequest("/mortgage/v1/order", RequestUtil.HTTP_GET, params, false).
        responseString(HunterHandlerUtil.getLoanOrderDetailRequestServer(loanOrderDetailLD))
    }

    /**
     * This runs in a coroutine on the main dispatcher like getLoginCode.
     */
    fun getDepositConfig(asset: String) = scope.launch {
        doGetDepositConfig(asset, this@HunterVM)
    }

    fun getDepositAddress(chain: String, asset: String) = scope.launch {
        doGetDepositAddress(chain, asset, this@HunterVM)
    }

    fun getWithdrawConfig(asset: String) = scope.launch {
        doGetWithdrawConfig(asset, this@HunterVM)
    }

    fun getWithdrawVerifyCode(walletId: String) = scope.launch {
        doGetWithdrawVerifyCode(walletId, this@HunterVM)
    }

    /**
     * The whole WithdrawRequestModel is handed over, and this method does not check its fields.
     */
    fun fundWithdraw(withdrawRequestModel: WithdrawRequestModel) = scope.launch {
        doFundWithdraw(withdrawRequestModel, this@HunterVM)
    }

    /**
     * Paging here uses pageNumber and pageSize, not the offset and limit used by getRecordList and
     * getLoanOrders.
     */
    fun getWithdrawHistory(walletId: String, pageNumber: Int, pageSize: Int) = scope.launch {
        doGetWithdrawHistory(walletId, pageNumber, pageSize, this@HunterVM)
    }

    fun getATMLabel() = scope.launch {
        // Follows the same flow as getLoginCode, with ListResultModel<LabelModel> as the typed
        // model and atmLabelLD as the target.
        val url = "/system/label/v1/search"
        val params = mutableListOf<Pair<String, String>>()
        var result: ListResultModel<LabelModel>? = null
        try {
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, false)
            val json = request.awaitString()
            // Unlike getLoginCode and getWalletInfo, the request and body are logged on every
            // call, with no isLoggable check.
            Log.e("fuel", request.toString())
            Log.e("fuel", json)
            val model = Gson().fromJson<BaseResultModel>(json, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above 20100000 come with a message that is shown as is
            if (model.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), model.message)
            } else {
                when (model.code) {
                    ResponseCode.SERVER_SUCCESS -> result = Gson().fromJson<ListResultModel<LabelModel>>(json,
                            object : TypeToken<ListResultModel<LabelModel>>() {}.type)
                    ResponseCode.SERVER_201 -> {
                        // For this url too, the SERVER_201 case takes the else branch.
                        if (url == "/user/v1/qrlogin/status") {
                            result = null
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            result = null
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> LiveEventBus.get("K_MAINTAIN").post(1)
                    ResponseCode.BLOCK_USER -> LiveEventBus.get("K_BLOCK").post(1)
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // as? yields null unless model is a ListResultModel, and then nothing
                        // reaches atmLabelLD.
                        result = model as? ListResultModel<LabelModel>
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // atmLabelLD receives only a parsed success whose isSuccess() returns true.
        if (result != null && result.isSuccess()) {
            atmLabelLD.value = result
        }
    }

    /**
     * labelId is a Long forwarded with the paging values to doGetATMList.
     */
    fun getATMList(walletId: String, labelId: Long, pageNumber: Int, pageSize: Int) = scope.launch {
        doGetATMList(walletId, labelId, pageNumber, pageSize, this@HunterVM)
    }

    fun getWalletInfo() = scope.launch {
        // Follows the same flow as getLoginCode, including the isLoggable-guarded logging and the
        // true fourth argument, and ends in walletInfoLD.
        val url = "/user/v1/user/info"
        val params = mutableListOf<Pair<String, String>>()
        var result: ObjectResultModel<UserInfoModel>? = null
        try {
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, true)
            val json = request.awaitString()
            if (Log.isLoggable("fuel", Log.DEBUG)) {
                Log.e("fuel", request.toString())
                Log.e("fuel", json)
            }
            val model = Gson().fromJson<BaseResultModel>(json, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above 20100000 come with a message that is shown as is
            if (model.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), model.message)
            } else {
                when (model.code) {
                    ResponseCode.SERVER_SUCCESS -> result = Gson().fromJson<ObjectResultModel<UserInfoModel>>(json,
                            object : TypeToken<ObjectResultModel<UserInfoModel>>() {}.type)
                    ResponseCode.SERVER_201 -> {
                        if (url == "/user/v1/qrlogin/status") {
                            result = null
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            result = null
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> LiveEventBus.get("K_MAINTAIN").post(1)
                    ResponseCode.BLOCK_USER -> LiveEventBus.get("K_BLOCK").post(1)
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // A failed cast leaves result null, so walletInfoLD keeps its earlier
                        // value.
                        result = model as? ObjectResultModel<UserInfoModel>
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        if (result != null && result.isSuccess()) {
            walletInfoLD.value = result
        }
    }

    /**
     * getSmsCode and verifyCode take the same walletId, mobile and country; verifyCode adds the
     * captcha.
     */
    fun getSmsCode(walletId: String, mobile: String, country: String) = scope.launch {
        doGetSmsCode(walletId, mobile, country, this@HunterVM)
    }

    fun verifyCode(walletId: String, mobile: String, country: String, captcha: String) = scope.launch {
        doVerifyCode(walletId, mobile, country, captcha, this@HunterVM)
    }

    fun getAssetList(walletId: String) = scope.launch {
        doGetAssetList(walletId, this@HunterVM)
    }

    /**
     * quantity stays a BigDecimal on its way to doP2pSend, so no floating-point conversion happens
     * in this method.
     */
    fun p2pSend(crypto: String, address: String, quantity: BigDecimal, password: String) = scope.launch {
        doP2pSend(crypto, address, quantity, password, this@HunterVM)
    }

    /**
     * The arguments reach doAtmSelling as orderNo then password, the reverse of this method's own
     * parameter order.
     */
    fun atmSelling(password: String, orderNo: String) = scope.launch {
        doAtmSelling(orderNo, password, this@HunterVM)
    }

    /**
     * pageNo and pageSize are forwarded unchanged to doGetAnnounceList.
     */
    fun getAnnounceList(pageNo: Int, pageSize: Int) = scope.launch {
        doGetAnnounceList(pageNo, pageSize, this@HunterVM)
    }

}
