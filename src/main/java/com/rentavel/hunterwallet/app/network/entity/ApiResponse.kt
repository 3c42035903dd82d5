package com.rentavel.hunterwallet.app.network.entity

/**
 * Outcome of one API call, one of four kinds: data, no data, a failure code from the server, or an
 * exception on the way.
 */
sealed class ApiResponse<T>

class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>()

class ApiEmptyResponse<T> : ApiResponse<T>()

class ApiFailedResponse<T>(val errorCode: Int?, val errorMsg: String?) : ApiResponse<T>()

class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>()
