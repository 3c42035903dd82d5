package com.rentavel.hunterwallet.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Builds the Fuel response handlers that HunterVM hands to responseString. Each handler parses the
 * reply and posts it to the LiveData passed in; the handlers only know it as MutableLiveData<Any>.
 */
@Suppress("UNCHECKED_CAST")
object HunterHandlerUtil {

    fun deleteCreditCardRequestServer(resultLD: MutableLiveData<*>) =
        DeleteCreditCardResultHandler(resultLD as MutableLiveData<Any?>)

    fun setCreditCardDefaultRequestServer(resultLD: MutableLiveData<*>) =
        HunterVMSetCreditCardDefaultRequestServerCallback(resultLD as MutableLiveData<Any>)

    fun getLoanSettingRequestServer(resultLD: MutableLiveData<*>) =
        LoanSettingResultHandler(resultLD as MutableLiveData<Any>)

    fun getLoanAddressRequestServer(resultLD: MutableLiveData<*>) =
        LoanAddressCallback(resultLD as MutableLiveData<Any>)

    fun getLoanStatusRequestServer(resultLD: MutableLiveData<*>) =
        LoanStatusResultHandler(resultLD as MutableLiveData<Any>)

    fun getLoanOrdersRequestServer(resultLD: MutableLiveData<*>) =
        LoanOrdersResultHandler(resultLD as MutableLiveData<Any>)

    fun getLoanOrderDetailRequestServer(resultLD: MutableLiveData<*>) =
        LoanOrderDetailCallback(resultLD as MutableLiveData<Any>)
}
