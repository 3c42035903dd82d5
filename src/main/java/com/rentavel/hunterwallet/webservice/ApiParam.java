/*
 * Header names used by ApiClient's request interceptors.
 */
package com.rentavel.hunterwallet.webservice;

public class ApiParam {
    public static final String HEADER_KEY_AUTH = "Authorization";
    public static final String HEADER_X_APP_ID = "X-App-ID";
}
