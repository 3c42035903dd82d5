/*
 * Persists app settings and session data in one private SharedPreferences file opened from a
 * Context, so instances made from the same context see the same stored values. Most public getters
 * and setters map to a fixed key through private typed helpers. Writes through setToSp are
 * asynchronous, while commitToSp and clear write synchronously and report success. Stored JSON
 * strings are kept as raw text, except the system config, which is parsed into HunterConfig on
 * read.
 */
package com.rentavel.hunterwallet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.model.HunterConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsUtil {

    private final static String TAG = "PrefsUtil";

    public static final String NAME = "Hunter Wallet Preference";

    /**
     * Private keys are read and written only by the methods below; the public ones are also
     * visible to other classes, for example for use with saveJson and getJson, which accept any
     * key.
     */
    private final String K_HD_WALLET_CURRENT = "K_HD_WALLET_CURRENT";
    private final String K_USE_LIVE_EXCHANGE_RATE = "K_USE_LIVE_EXCHANGE_RATE";
    private final String K_DEPOSIT_CRYPTO_HINT = "K_DEPOSIT_CRYPTO_HINT";
    private final String K_LAUNCH_PWD_CHECK = "K_LAUNCH_PWD_CHECK";
    private final String K_BASE_CURRENCY = "K_BASE_CURRENCY";
    private final String K_UPDATE_CA_RETRY_COUNT = "K_UPDATE_CA_RETRY_COUNT";
    private final String K_LAST_INPUT_PWD_TIMESTAMP = "K_LAST_INPUT_PWD_TIMESTAMP";
    private final String K_ATM_AUTH_TOKEN = "K_ATM_AUTH_TOKEN";
    public static final String K_RATE_FIAT = "K_RATE_FIAT";
    public static final String K_RATE_REFRESH_TIME = "K_RATE_REFRESH_TIME";

    public static final String K_IMPORTED_ADDRESS = "K_IMPORTED_ADDRESS";

    private SharedPreferences preferenceManager;

    public static final String K_WALLET_ASSET ="K_WALLET_ASSET_NEW";
    public static final String K_NFT_ASSET ="K_NFT_ASSET";

    public static final String K_IDENTITY_PHONE="K_IDENTITY_PHONE";
    public static final String K_IDENTITY_REMARK="K_IDENTITY_REMARK";
    public static final String K_IDENTITY_STATUS="K_IDENTITY_STATUS";


    public static final String K_SYSTEM_CONFIG="K_SYSTEM_CONFIG";

    public static final String K_USER_TOKEN="K_USER_TOKEN";

    public static final String K_USER_ACCOUNT="K_USER_ACCOUNT";

    public static final String K_USER_AREA_CODE="K_USER_AREA_CODE";

    public static final String K_USER_INFO="K_USER_INFO";

    public PrefsUtil(Context context) {
        // MODE_PRIVATE limits access to the file to this app.
        preferenceManager = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each typed getter throws ClassCastException if the key was stored with a different type, so
     * a key must be written and read with the same type.
     */
    private boolean getFromSp(String name, boolean defaultValue) {
        return preferenceManager.getBoolean(name, defaultValue);
    }

    private void setToSp(String name, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        preferenceManager.edit().putBoolean(name, value).apply();
    }

    private String getFromSp(String name, String defaultValue) {
        return preferenceManager.getString(name, defaultValue);
    }

    private void setToSp(String name, String value) {
        preferenceManager.edit().putString(name, value).apply();
    }

    private void setToSp(String name, int value) {
        preferenceManager.edit().putInt(name, value).apply();
    }

    private void setToSp(String name, long value) {
        preferenceManager.edit().putLong(name, value).apply();
    }

    private int getFromSp(String name, int defaultValue) {
        return preferenceManager.getInt(name, defaultValue);
    }

    private long getFromSp(String name, long defaultValue) {
        return preferenceManager.getLong(name, defaultValue);
    }

    private boolean commitToSp(String name, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return preferenceManager.edit().putString(name, value).commit();
    }

    private boolean clear(String name) {
        return preferenceManager.edit().remove(name).commit();
    }

    private boolean commitToSp(String name, boolean value) {
        return preferenceManager.edit().putBoolean(name, value).commit();
    }

    public String getCurrentWalletKey() {
        return getFromSp(K_HD_WALLET_CURRENT, null);
    }

    public void setCurrentWalletKey(String keyId) {
        setToSp(K_HD_WALLET_CURRENT, keyId);
    }

    public boolean hasCurrentWalletKey() {
        // True once a key id has been stored; clearCurrentWalletKey and onLogout make it false
        // again.
        return getCurrentWalletKey() != null;
    }

    /**
     * Resets the {@link #K_HD_WALLET_CURRENT} value to null.
     */
    public void clearCurrentWalletKey() {
        // Putting a null string removes the key, so getCurrentWalletKey afterwards returns its
        // null default.
        setToSp(K_HD_WALLET_CURRENT, null);
    }

    public boolean shouldHintUserDepositCrypto() {
        // Defaults to true, so the hint shows until it is turned off.
        return getFromSp(K_DEPOSIT_CRYPTO_HINT, true);
    }

    public void setHintUserDepositCrypto(boolean value) {
        setToSp(K_DEPOSIT_CRYPTO_HINT, value);
    }

    public boolean shouldCheckPwdWhenLaunch() {
        return getFromSp(K_LAUNCH_PWD_CHECK, false);
    }

    public void setCheckPwdWhenLaunch(boolean checkPwd) {
        setToSp(K_LAUNCH_PWD_CHECK, checkPwd);
    }

    /**
     * The deprecated live-rate methods ignore storage: setting does nothing and both queries
     * return true.
     */
    @Deprecated
    public void setUseLiveExchangeRate(boolean checkPwd) {
        // no op
    }

    @Deprecated
    public boolean useLiveExchangeRateExist() {
        return true;
    }

    @Deprecated
    public boolean isUseLiveExchangeRate() {
        return true;
    }

    /**
     * Logging out forgets only the current wallet key; tokens, accounts and other values remain
     * stored.
     */
    public void onLogout() {
        clearCurrentWalletKey();
    }

    public void setBaseCurrency(FiatUnit fiatUnit) {
        setToSp(K_BASE_CURRENCY, fiatUnit.name());
    }

    public void setCaUpdateRetryCount(int count) {
        setToSp(K_UPDATE_CA_RETRY_COUNT, count);
    }

    public int getCaUpdateRetryCount() {
        return getFromSp(K_UPDATE_CA_RETRY_COUNT,  0);
    }

    public FiatUnit getBaseCurrency() {
        try {
            // An unknown stored name makes valueOf throw, and a value stored with another type
            // makes the read throw; in either case USD is written back and returned. With nothing
            // stored, USD is the default.
            return FiatUnit.valueOf(getFromSp(K_BASE_CURRENCY, FiatUnit.USD.name()));
        } catch (Exception e) {
            setBaseCurrency(FiatUnit.USD);
            return FiatUnit.USD;
        }
    }

    public void setLastInputPwdTimestamp(long timestamp) {
        setToSp(K_LAST_INPUT_PWD_TIMESTAMP, timestamp);
    }

    public long getLastInputPwdTimestamp() {
        // The 0L literal selects the long overload; passing plain 0 would read an int and fail on
        // the stored long.
        return getFromSp(K_LAST_INPUT_PWD_TIMESTAMP, 0L);
    }

    public void saveATMAuthToken(String token) {
        setToSp(K_ATM_AUTH_TOKEN, token);
    }

    public String getATMAuthToken() {
        // Returns an empty string, not null, when no token is stored; the user token, account and
        // area code getters do the same.
        return getFromSp(K_ATM_AUTH_TOKEN, "");
    }

    public void saveJson(String key ,String json) {
        setToSp(key, json);
    }


    public String getJson(String key ,String defaultValue) {
        return getFromSp(key, defaultValue);
    }



    public HunterConfig getSystemConfig(){
        String json=getFromSp(K_SYSTEM_CONFIG, "");
        // An empty string means nothing is stored, so null is returned.
        if(!"".equals(json)){
            try {
                JSONObject jsonObject=new JSONObject(json);
                // The stored text must be a JSON object with a data member, and only that member
                // is parsed into HunterConfig. Malformed text or a missing member raises
                // JSONException, which leads to null.
                String jsonData=jsonObject.get("data").toString();
                HunterConfig  config=GsonInstance.get().fromJson(jsonData,HunterConfig.class);
                return config;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }
        else
          return null;
    }

    public void saveUserToken(String userToken) {
        setToSp(K_USER_TOKEN, userToken);
    }
    public String getUserToken() {
        return getFromSp(K_USER_TOKEN,"");
    }


    public void saveLastLoginAccount(String account) {
        setToSp(K_USER_ACCOUNT, account);
    }

    public String getLastLoginAccount() {
        return getFromSp(K_USER_ACCOUNT,"");
    }

    public void saveLastLoginAreaCode(String areaCode) {
        setToSp(K_USER_AREA_CODE, areaCode);
    }

    public String getLastLoginAreaCode() {
        return getFromSp(K_USER_AREA_CODE,"");
    }

}
