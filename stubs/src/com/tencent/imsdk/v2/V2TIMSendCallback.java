/* Stand-in for Tencent IM (see ImService): result of a send, with upload progress. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
