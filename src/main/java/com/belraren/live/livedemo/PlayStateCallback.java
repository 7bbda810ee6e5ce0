/*
 * VOD request callback for one catalog entry: on success it sets the entry's state to 1 without
 * reading the response, and on any failure code it shows the same retry toast.
 */
package com.belraren.live.livedemo;

import app.download.VodRequester;
import app.util.ToastUtils;

import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveListGson;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStateCallback implements VodRequester.VodCallback {
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto;

    public PlayStateCallback(LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto) {
        this.dto = dto;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        Intrinsics.checkNotNullParameter(aliVodGsonBean, "aliVodGsonBean");
        dto.setState(1);
    }

    @Override
    public void onFailure(int code) {
        ToastUtils.showAppToast("请重试");
    }
}
