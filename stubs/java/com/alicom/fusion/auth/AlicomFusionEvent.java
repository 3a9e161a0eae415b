/*
 * Stand-in for the fusion authentication SDK's event (see AlicomFusionBusiness): a code and a
 * message.
 */
package com.alicom.fusion.auth;

public class AlicomFusionEvent {
    private final String errorCode;
    private final String errorMsg;

    public AlicomFusionEvent(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
