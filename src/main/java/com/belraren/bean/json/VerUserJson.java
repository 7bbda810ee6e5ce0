/*
 * Wraps a single AccessToken string, stored and returned unchanged with no checks.
 */
package com.belraren.bean.json;

public class VerUserJson {

    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }
}
