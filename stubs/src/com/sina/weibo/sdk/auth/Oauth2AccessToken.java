// Stand-in for the Weibo SDK (not served by any registry): the access token a Weibo sign-in would hand back.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final long expiresAtMillis;

    public Oauth2AccessToken(String uid, String token, long expiresAtMillis) {
        this.uid = uid;
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    /** A token is there and has not expired. */
    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < expiresAtMillis;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
