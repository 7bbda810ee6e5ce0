/*
 * Stand-in for the Aliyun player SDK: hands out the stand-in engine (AliPlayer).
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
