/*
 * Signs request parameters. Each method adds a millisecond timestamp and sorts the pairs by
 * lowercased key. It joins them as key=value with & between, appends a secret key, and takes a
 * lowercase hex MD5 digest as the sign. getParamList returns the caller's own list with timestamp
 * and sign added. getPostParam and getPostParamForListParams return a JSON object string holding
 * the same pairs plus sign. Every method adds to the list passed in, so a reused list carries the
 * earlier timestamp, and for getParamList the earlier sign, into the next signature.
 */
package com.rentavel.hunterwallet.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rentavel.hunterwallet.resources.SecretKeys
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ParamsUtil {
    companion object {
        fun getParamList(paramList: MutableList<Pair<String, Any?>>): List<Pair<String, Any?>> {
            val signString = StringBuilder()
            val timestamp = System.currentTimeMillis()
            // The timestamp is added before sorting, so it is signed and lands in key order; its
            // value is epoch milliseconds as a string.
            paramList.add(Pair("timestamp", "" + timestamp))

            if (paramList.size > 1) {
                // Lowercased keys make the order case-insensitive, and sortBy is stable, so keys
                // equal after lowercasing keep insertion order; for example b, A, timestamp sorts
                // to A, b, timestamp.
                paramList.sortBy {
                    it.first.toLowerCase()
                }
            }
            for (pair in paramList) {
                // Values go through string templates, so a null is written as the text null; pairs
                // a=1 and b=2 give a=1&b=2&timestamp=T&.
                signString.append("${pair.first}=${pair.second}&")
            }
            if (signString.isNotEmpty()) {
                // Removes the & left after the last pair; lastIndexOf finds that one even when a
                // value itself contains &.
                signString.replace(signString.lastIndexOf("&"), signString.length, "")
            }
            // The key is appended with no separator, right after the last value.
            signString.append(SecretKeys.getSecretKey())
            val sign = md5Encode(signString.toString())
            // The sign is added after hashing, so it is the last pair and is not part of the
            // signed text.
            paramList.add(Pair("sign", sign))
            Log.e("sign", sign)

            return paramList
        }

        /**
         * Returns 32 lowercase hex characters, or an empty string if MD5 is unavailable.
         */
        fun md5Encode(text: String): String {
            var returnStr = ""
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val results: ByteArray = md5.digest(text.toByteArray())
                val temStr = StringBuffer()
                for (temp in results) {
                    // Masking with 0xFF maps a negative byte to 0..255, so -5 becomes 251, hex fb;
                    // byte 10 gives a, padded to 0a so each byte takes two characters.
                    var mystr = Integer.toHexString(temp.toInt() and 0xFF)
                    if (mystr.length < 2) {
                        mystr = "0$mystr"
                    }
                    temStr.append(mystr)
                }
                returnStr = temStr.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return returnStr
        }

        fun getPostParam(paramList: MutableList<Pair<String, Any?>>): String {
            val signString = StringBuilder()
            val paramJson = JsonObject()
            val timestamp = System.currentTimeMillis()
            paramList.add(Pair("timestamp", "" + timestamp))

            if (paramList.size > 1) {
                paramList.sortBy {
                    it.first.toLowerCase()
                }
            }
            for (pair in paramList) {
                signString.append("${pair.first}=${pair.second}&")
                // Values are stored as their toString text, so numbers become JSON strings; a null
                // value becomes JSON null, while the signed text has null.
                paramJson.addProperty(pair.first, pair.second?.toString())
            }
            if (signString.isNotEmpty()) {
                signString.replace(signString.lastIndexOf("&"), signString.length, "")
            }
            signString.append(SecretKeys.getSecretKey())
            val sign = md5Encode(signString.toString())
            paramJson.addProperty("sign", sign)
            return paramJson.toString()
        }

        fun getPostParamForListParams(paramList: MutableList<Pair<String, Any>>): String {
            val signString = StringBuilder()
            val paramJson = JsonObject()
            val timestamp = System.currentTimeMillis()
            paramList.add(Pair("timestamp", "" + timestamp))

            if (paramList.size > 1) {
                paramList.sortBy {
                    it.first.toLowerCase()
                }
            }
            for (pair in paramList) {
                //只处理一个列表
                if (pair.second is MutableList<*>) {
                    // A list value is signed as its Gson JSON text, for example [1,2], instead of
                    // its toString form.
                    val jsonPro: String = Gson().toJson(pair.second)
                    signString.append("${pair.first}=${jsonPro}&")
                } else {
                    signString.append("${pair.first}=${pair.second}&")
                }


                // toJsonTree keeps each value's JSON type, so numbers stay numbers and lists
                // become arrays, unlike getPostParam; the timestamp is still a string.
                paramJson.add(pair.first, Gson().toJsonTree(pair.second))
            }
            if (signString.isNotEmpty()) {
                signString.replace(signString.lastIndexOf("&"), signString.length, "")
            }
            signString.append(SecretKeys.getSecretKey())
            val sign = md5Encode(signString.toString())
            paramJson.addProperty("sign", sign)
            return paramJson.toString()
        }
    }
}
