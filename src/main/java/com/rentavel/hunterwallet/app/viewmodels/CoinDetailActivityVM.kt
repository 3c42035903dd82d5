/*
 * Loads a wallet's crypto transfer history from a REST endpoint and checks an address with a
 * multi-chain "validateaddress" RPC call, publishing each result through its own LiveData. Both
 * methods wrap their work in runBlocking, so the caller's thread waits while the request runs on
 * Dispatchers.IO, and the LiveData value is then set directly on that caller's thread, which
 * LiveData requires to be the main thread. The history call routes error codes to LiveEventBus
 * events and toasts instead of LiveData, so observers only see successful results.
 */
package com.rentavel.hunterwallet.app.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.AddressValidateModel
import com.rentavel.hunterwallet.model.CryptoRecordModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse

import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.response

import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CoinDetailActivityVM : ViewModel(){

    /**
     * Updated only after a response parses as a list, so a failed request leaves the previous
     * value in place.
     */
    var recordListLD = MutableLiveData<ListResultModel<CryptoRecordModel>>()

    /**
     * Receives the result field of the RPC reply, which Gson leaves null when the JSON has no such
     * field.
     */
    var addressValidateLD = MutableLiveData<AddressValidateModel>()

    @Throws(InterruptedException::class)
    fun getCryptoRecord(walletId: String, pageNo: String, crypto: String): Unit = runBlocking {
        val result = try{
            val url = "/user/v1/crypto/transfer/history"
            val paramsMap = mutableListOf(
                "walletCode" to walletId,
                "crypto" to crypto,
                "pageNo" to pageNo,
                "pageSize" to "100"
            )
            val request = RequestUtil.getRequest(url,RequestUtil.HTTP_GET,paramsMap, false)

            val charset = Charset.defaultCharset()
            val deserializable = StringDeserializer(charset)

            // The third element of Fuel's response triple is a Result, and get() throws on network
            // or HTTP failure, which lands in the catch block below.
            val rawResult = withContext(Dispatchers.IO) {
                request.response(deserializable).third.get()
            }
            Log.e("fuel",request.toString() )
            Log.e("fuel",rawResult )

            // The body is parsed twice: first as BaseResultModel to read the code, then as the
            // list model only when the code is 200 or unlisted.
            val baseResultModel = Gson().fromJson<BaseResultModel>(rawResult, object: TypeToken<BaseResultModel>(){}.type)

            when{
                // This range check runs before the specific codes, so any code above 20100000 (for
                // example 20100001) shows the server's own message and yields null, even if it
                // would match a case below.
                baseResultModel.code > 20100000 ->{
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                    null
                }
                else ->{
                    when(baseResultModel.code){
                        // Success reparses the same raw string with the generic list type, since
                        // BaseResultModel alone carries no record list.
                        ResponseCode.SERVER_SUCCESS ->{
                            Gson().fromJson<ListResultModel<CryptoRecordModel>>(rawResult, object: TypeToken<ListResultModel<CryptoRecordModel>>(){}.type)
                        }
                        ResponseCode.SERVER_201 ->{
                            if(url != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(
                                    HunterWalletApplication.getContext(),
                                    R.string.action_fail
                                )
                            }
                            null
                        }
                        ResponseCode.SERVER_401 ->{
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                            null
                        }
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        ResponseCode.SERVER_501 ->{
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        // Unlike most error branches, maintenance and blocked-user codes post no
                        // dismiss event, so closing any progress dialog is left to whoever
                        // observes these keys.
                        ResponseCode.SYSTEM_MAINTAIN ->{
                            LiveEventBus.get("K_MAINTAIN").post(1)
                            null
                        }
                        ResponseCode.BLOCK_USER -> {
                            LiveEventBus.get("K_BLOCK").post(1)
                            null
                        }
                        ResponseCode.PARAMS_ERROR ->{
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        ResponseCode.PARAMS_MISSING ->{
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        // Returns null with no toast or event, so the caller gets no signal at all
                        // for this code.
                        ResponseCode.NO_PHONE_VERIFY ->{
                            null
                        }
                        else ->{
                            // Codes not listed above and not over the threshold are still treated
                            // as data and parsed as a list.
                            Gson().fromJson<ListResultModel<CryptoRecordModel>>(rawResult, object: TypeToken<ListResultModel<CryptoRecordModel>>(){}.type)
                        }
                    }
                }
            }
        }catch (ex: Exception){
            // Catches network, HTTP and JSON failures alike, so all of them produce the same
            // generic failure toast.
            ex.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            null
        }

        // Only a non-null result reaches the LiveData; every error path above returns null and
        // skips this assignment.
        result?.let {
            @Suppress("UNCHECKED_CAST")
            recordListLD.value = it as ListResultModel<CryptoRecordModel>
        }
    }

    fun validateAddress(address: String): Unit = runBlocking {
        val result = try{

            // The address is spread into the varargs parameter list, so the RPC call receives it
            // as its only positional parameter.
            val request  = RequestUtil.getRequestForMultiChain(
                "validateaddress",
                *listOf(address).toTypedArray()
            )
            val charset = Charset.defaultCharset()
            val deserializable = StringDeserializer(charset)

            Log.e("fuel_pc",request.toString() )

            val rawResult = withContext(Dispatchers.IO) {
                request.response(deserializable).third.get()
            }

            Log.e("fuel_pc",rawResult )

            // No error or code check is made on the RPC reply, so a reply carrying an error still
            // reaches the LiveData with whatever result it holds.
            val rpcResponse = Gson().fromJson<RpcResponse<AddressValidateModel>>(rawResult, object: TypeToken<RpcResponse<AddressValidateModel>>(){}.type)
            rpcResponse
        }catch (ex: Exception){
            ex.printStackTrace()
            null
        }
        result?.let {
            addressValidateLD.value = it.result
        }
    }
}
