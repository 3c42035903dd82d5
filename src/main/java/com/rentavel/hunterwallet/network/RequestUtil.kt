package com.rentavel.hunterwallet.network

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.webservice.rpc.RpcReqBuilder
import okhttp3.RequestBody

class RequestUtil {

    /**
     * Sets the method first, then adds each vararg in the order given; the result is whatever the
     * builder's build returns.
     */
    protected fun request(method: String?, vararg parameters: Any): RequestBody {
        val builder = RpcReqBuilder()
        builder.method(method)
        for (param in parameters)
            builder.addParam(param)

        return builder.build()
    }

    companion object {
        //request type
        const val HTTP_POST = 0x01
        const val HTTP_GET = 0x02
        const val HTTP_PUT = 0x03
        const val HTTP_DELETE = 0x04

        fun getRequest(
            url: String,
            requestType: Int,
            params: List<Pair<String, Any?>>,
            needToken: Boolean
        ): Request {
            // Callers hand in their own mutable list, typed as they built it; it is used as is.
            @Suppress("UNCHECKED_CAST")
            val postParams = params as MutableList<Pair<String, Any?>>

            // A requestType other than the four constants leaves this null, so the !! below throws
            // a NullPointerException.
            var request: Request? = null

            val secretUrl = "https://" + SecretKeys.getATMFunctionUrl() + url

            // Because of the cast, this adds to the caller's own list, so that list must be
            // mutable at runtime. Passing the same list again adds a second accessKey pair.
            postParams.add("accessKey" to SecretKeys.getSecretId())

            when (requestType) {
                HTTP_POST ->
                    request = secretUrl.httpPost().jsonBody(ParamsUtil.getPostParam(postParams))
                // GET sends the parameters as a query string; POST, PUT and DELETE send them as a
                // JSON body.
                HTTP_GET ->
                    request = secretUrl.httpGet(ParamsUtil.getParamList(postParams))
                HTTP_PUT ->
                    request = secretUrl.httpPut().jsonBody(ParamsUtil.getPostParam(postParams))
                HTTP_DELETE ->
                    request = secretUrl.httpDelete().jsonBody(ParamsUtil.getPostParam(postParams))
            }

            //append user token
            if (needToken) {
                val context = HunterWalletApplication.getContext()
                val userPrefsUtil = PrefsUtil(context)
                val token = userPrefsUtil.getUserToken()

                // The stored token is sent as the header value unchanged, with no scheme prefix
                // added here.
                var bearerToken = "Authorization" to token

                request!!.header(bearerToken)
            }

            //append locale language code as header
            val languageCode = LanguageManager.getFromPreference(HunterWalletApplication.getContext()).code
            request!!.header("Accept-Language" to languageCode)

            //append build version code as header
            val buildVer = "Version" to AppUtil.getVersionCode(HunterWalletApplication.getContext()).toString()
            request.header(buildVer)

            //append platform as header
            val platform = "Platform" to "android"
            request.header(platform)

            return request
        }

        /**
         * Uses url as a full address, with no host prefix and no accessKey added. needToken is not
         * read.
         */
        fun getRequestForListParams(url: String, postParams: MutableList<Pair<String, Any>>, needToken: Boolean): Request {
            var request: Request? = null
            request = url.httpPost().jsonBody(ParamsUtil.getPostParamForListParams(postParams))

            //append locale language code as header
            val languageCode = LanguageManager.getFromPreference(HunterWalletApplication.getContext()).code
            request.header("Accept-Language" to languageCode)

            //append build version code as header
            val buildVer = "HUNTER-WALLET-ANDROID" to AppUtil.getVersionCode(HunterWalletApplication.getContext()).toString()
            // The version code goes under a different header name from the "Version" header in
            // getRequest.
            request.header(buildVer)

            return request
        }

        fun getRequestForMultiChain(method: String, vararg parameters: String?): Request {


            // Both this URL and the Authorization header below always use the "env_prd" keys.
            var serviceUrl = SecretKeys.getPrivateChainRpcUrl("env_prd") + "/jsonrpc"

            var params = JsonObject()
            var args = JsonArray()

            params.addProperty("method", method)
            for (param in parameters) {
                // A null argument is stored as a JSON null. For example, ("m", "a", null) gives
                // {"method":"m","params":["a",null]}.
                args.add(param)
            }

            params.add("params", args)

            var request: Request? = null
            request = serviceUrl.httpPost().jsonBody(params.toString())
            // Only this header is set; no language, version or platform headers are added.
            request.header("Authorization" to SecretKeys.getPrivateChainRpcAuth("env_prd"))
            return request
        }
    }
}
