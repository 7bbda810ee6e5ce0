/* Stand-in for Tencent IM (see ImService): a user as a message's sender. */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
