/*
 * Exposes configuration strings such as endpoints, auth values and keys, which are returned by
 * native methods in the secrets_key library. Most lookups take an environment name, and each
 * zero-argument overload forwards the fixed name "env_prd". getLoginPSWKey and getPaymentPSWKey
 * have no such overload and always need the name passed in, while getTestKey and
 * getWsApiHeaderXAppId take none.
 */
package com.rentavel.hunterwallet.resources;

public class SecretKeys {

    static {
        // The static initializer runs on first use of the class, before any native call can run.
        // If the library cannot be found, loading throws UnsatisfiedLinkError and the class fails
        // to initialize.
        System.loadLibrary("secrets_key");//Load C library file(s)
    }


    public static native String getTestKey();
    public static native String getPrivateChainRpcUrl(String env);
    public static String getPrivateChainRpcUrl() {
        return getPrivateChainRpcUrl("env_prd");
    }
    public static native String getPrivateChainRpcAuth(String env);
    public static String getPrivateChainRpcAuth() {
        return getPrivateChainRpcAuth("env_prd");
    }
    public static native String getPrivateChainExploreUrl(String env);
    public static String getPrivateChainExploreUrl() {
        return getPrivateChainExploreUrl("env_prd");
    }

    public static native String getPicoexUrl(String env);
    public static String getPicoexUrl() {
        return getPicoexUrl("env_prd");
    }

    public static native String getWsApiUrl(String env);
    public static String getWsApiUrl() {
        return getWsApiUrl("env_prd");
    }
    public static native String getWsApiHeaderXAppId();
    public static native String getATMFunctionUrl(String env);
    public static String getATMFunctionUrl() {
        return getATMFunctionUrl("env_prd");
    }
    public static native String getSecretKey(String env);
    public static String getSecretKey() {
        return getSecretKey("env_prd");
    }
    public static native String getSecretId(String env);
    public static String getSecretId() {
        return getSecretId("env_prd");
    }
    public static native String getPrivateChainName(String env);
    public static String getPrivateChainName() {
        return getPrivateChainName("env_prd");
    }

    public static native String getLoginPSWKey(String env);
    public static native String getPaymentPSWKey(String env);
}
