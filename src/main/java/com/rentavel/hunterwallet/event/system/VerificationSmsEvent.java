/*
 * Holds an SMS message body and a verification code, both set once in the constructor and only
 * readable afterwards through getters, so subscribers can use either the raw text or the code.
 */
package com.rentavel.hunterwallet.event.system;

public class VerificationSmsEvent {
    private String smsContent;
    private String verificarionCode;

    public VerificationSmsEvent(String smsContent, String verificarionCode) {
        this.smsContent = smsContent;
        this.verificarionCode = verificarionCode;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getVerificarionCode() {
        return verificarionCode;
    }
}
