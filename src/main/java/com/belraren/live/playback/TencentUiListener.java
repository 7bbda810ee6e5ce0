/*
 * Implements every Tencent IUiListener callback with an empty body, so completion, error and
 * cancel results are received and discarded.
 */
package com.belraren.live.playback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 腾讯回调监听，回调均不做处理
 */
public final class TencentUiListener implements IUiListener {

    public TencentUiListener() {
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

}
