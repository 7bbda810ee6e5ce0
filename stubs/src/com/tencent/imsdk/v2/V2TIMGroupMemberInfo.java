/* Stand-in for Tencent IM (see ImService): a group member as a group message's sender. */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
