/*
 * Stand-in for the Aliyun player SDK's global settings. The stand-in engine resolves no host names,
 * so the HTTP DNS switch is only kept.
 */
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    static boolean enhancedHttpDns;

    public static void enableEnhancedHttpDns(boolean enable) {
        enhancedHttpDns = enable;
    }
}
