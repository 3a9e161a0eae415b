/*
 * Stand-in for the fusion authentication SDK's result callback (see AlicomFusionBusiness).
 */
package com.alicom.fusion.auth;

public interface AlicomFusionAuthCallBack {
    void onSDKTokenAuthFailure(AlicomFusionAuthToken token, AlicomFusionEvent event);

    void onVerifySuccess(String token, String nodeName, AlicomFusionEvent event);

    void onVerifyFailed(AlicomFusionEvent event, String nodeName);
}
