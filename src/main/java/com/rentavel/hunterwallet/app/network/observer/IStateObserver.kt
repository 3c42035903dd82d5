/*
 * Turns each ApiResponse delivered by a LiveData into a call to one of four abstract outcome
 * callbacks chosen by the response's subtype, followed by onComplete. Subclasses implement all
 * five callbacks. Success hands over the unwrapped payload, and errors hand over the Throwable.
 */
package com.rentavel.hunterwallet.app.network.observer

import androidx.lifecycle.Observer
import com.rentavel.hunterwallet.app.network.entity.ApiEmptyResponse
import com.rentavel.hunterwallet.app.network.entity.ApiErrorResponse
import com.rentavel.hunterwallet.app.network.entity.ApiFailedResponse
import com.rentavel.hunterwallet.app.network.entity.ApiResponse
import com.rentavel.hunterwallet.app.network.entity.ApiSuccessResponse

/**
 * Dispatches an [ApiResponse] to the matching callback, then always calls [onComplete].
 */
abstract class IStateObserver<T> : Observer<ApiResponse<T>> {
    override fun onChanged(apiResponse: ApiResponse<T>) {
        when (apiResponse) {
            is ApiSuccessResponse -> onSuccess(apiResponse.response)
            is ApiEmptyResponse -> onDataEmpty()
            is ApiFailedResponse -> onFailed(apiResponse.errorCode, apiResponse.errorMsg)
            is ApiErrorResponse -> onError(apiResponse.throwable)
        }
        // Runs after whichever branch matched. If that callback throws, onComplete is not reached.
        onComplete()
    }

    abstract fun onSuccess(data: T)
    abstract fun onDataEmpty()
    abstract fun onError(e: Throwable)
    /**
     * Both values come straight from ApiFailedResponse and may be null.
     */
    abstract fun onFailed(errorCode: Int?, errorMsg: String?)
    abstract fun onComplete()
}
