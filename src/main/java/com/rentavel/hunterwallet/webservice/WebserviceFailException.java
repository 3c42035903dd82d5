/*
 * Checked exception that carries a failed-request log message to crash reporting.
 */
package com.rentavel.hunterwallet.webservice;

//全局捕获Webservice錯誤例外
public class WebserviceFailException extends Exception {
    public WebserviceFailException(String message) {
        super(message);
    }
}
