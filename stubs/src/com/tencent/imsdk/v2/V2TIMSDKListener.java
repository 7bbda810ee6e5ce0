/* Stand-in for Tencent IM (see ImService): connection and sign-in events. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
