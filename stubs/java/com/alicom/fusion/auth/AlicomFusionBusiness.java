/*
 * Stand-in for Alibaba Cloud's fusion authentication SDK (com.alicom.fusion.auth), a sign-in
 * service that checks this device's mobile number with the carrier and isn't served here. Plain
 * stand-in with only the members the app calls: it checks the auth token the app's backend issued
 * and answers with a verify token for this machine's number, "verify:" + authToken + ":" + number,
 * which the backend stand-in accepts. The number is a setting: system property
 * "alicom.fusion.phoneNumber" (default 13800138000); a blank number fails the check.
 */
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AlicomFusionBusiness {
    public static final String PHONE_NUMBER_PROPERTY = "alicom.fusion.phoneNumber";
    private static final String NODE_NAME = "number_auth";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthToken token;
    private AlicomFusionAuthCallBack callBack;

    public void initWithToken(Context context, AlicomFusionAuthToken token) {
        this.token = token;
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
    }

    /** Runs the scene (login: template 100001); the answer arrives on the main thread. */
    public void startSceneWithTemplateId(Activity activity, String templateId) {
        handler.post(() -> {
            AlicomFusionAuthCallBack cb = callBack;
            if (cb == null) {
                return;
            }
            String authToken = token == null ? null : token.getAuthToken();
            if (authToken == null || authToken.trim().isEmpty()) {
                cb.onSDKTokenAuthFailure(token, new AlicomFusionEvent("600001", "auth token is empty"));
                return;
            }
            String number = System.getProperty(PHONE_NUMBER_PROPERTY, "13800138000");
            if (number == null || number.trim().isEmpty()) {
                cb.onVerifyFailed(new AlicomFusionEvent("600002", "no mobile number on this device"), NODE_NAME);
                return;
            }
            cb.onVerifySuccess("verify:" + authToken + ":" + number.trim(), NODE_NAME,
                    new AlicomFusionEvent("600000", "success"));
        });
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
        callBack = null;
    }
}
