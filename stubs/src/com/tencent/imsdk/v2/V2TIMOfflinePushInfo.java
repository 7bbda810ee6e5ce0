/* Stand-in for Tencent IM (see ImService): push settings of a message; offline push is not reached. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
