/*
 * Declares a Retrofit interface with two generic suspend calls that take the full URL on each
 * call: GET sends the map as query parameters, POST sends it as form-encoded fields.
 */
package com.rentavel.hunterwallet.app.api

import com.rentavel.hunterwallet.app.network.entity.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun<T> httpGet(
        @Url url: String,
        @QueryMap map: Map<String, String>?
    ): ApiResponse<T>

    @FormUrlEncoded
    @POST
    suspend fun<T> httpPost(
        @Url url: String,
        @FieldMap map: Map<String, String>?
    ): ApiResponse<T>

}
