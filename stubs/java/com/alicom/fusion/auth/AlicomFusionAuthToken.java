/*
 * Stand-in for the fusion authentication SDK's token holder (see AlicomFusionBusiness): carries the
 * auth token the app's backend issued.
 */
package com.alicom.fusion.auth;

public class AlicomFusionAuthToken {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
