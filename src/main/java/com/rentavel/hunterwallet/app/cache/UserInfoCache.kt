/*
 * Stores one user record as Gson JSON in shared preferences and reads it back, through a singleton
 * held like AssetCache. Saving null writes the JSON text "null", which is not empty, so the getter
 * parses it back to null.
 */
package com.rentavel.hunterwallet.app.cache

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.utils.PrefsUtil

class UserInfoCache private constructor() {

    private val prefsUtil = PrefsUtil(HunterWalletApplication.getContext())

    fun saveUserInfo(userInfo: UserInfoModel?) {
        val json = Gson().toJson(userInfo)
        prefsUtil.saveJson("K_USER_INFO", json)
        Log.e("save_user_info", json)
    }

    val userInfo: UserInfoModel? get() {
        val json = prefsUtil.getJson("K_USER_INFO", "")
        // An empty string means nothing was saved, so null is returned without parsing.
        if (json != "") {
            return Gson().fromJson(json, object : TypeToken<UserInfoModel?>() {}.type)
        }
        return null
    }

    private object UserInfoCacheHolder {
        val holder = UserInfoCache()
    }

    companion object {
        @JvmField val instance: UserInfoCache = UserInfoCacheHolder.holder
        fun getInstance() = instance
    }
}
