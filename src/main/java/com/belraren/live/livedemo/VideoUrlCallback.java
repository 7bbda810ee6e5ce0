/*
 * On a successful VOD lookup, copies the returned video id onto the catalog entry and redraws
 * LDemoActivity's video list. When the reply has no data or metadata nothing changes, and failures
 * are ignored.
 */
package com.belraren.live.livedemo;

import androidx.recyclerview.widget.RecyclerView;

import app.download.VodRequester;

import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveListGson;

import kotlin.jvm.internal.Intrinsics;

public final class VideoUrlCallback implements VodRequester.VodCallback {
    public final LDemoActivity activity;
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto;

    public VideoUrlCallback(LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto, LDemoActivity activity) {
        this.dto = dto;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        Intrinsics.checkNotNullParameter(aliVodGsonBean, "aliVodGsonBean");
        if (aliVodGsonBean.getData() != null && aliVodGsonBean.getData().getVideoMeta() != null) {
            // Only this branch writes to dto, so a reply without metadata leaves the entry's
            // previous id in place.
            dto.setAliVid(aliVodGsonBean.getData().getVideoMeta().getVideoId());
            // The adapter is null-checked before the full redraw.
            RecyclerView.Adapter adapter = LDemoActivity.getVideoAdapter(activity);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int code) {
    }
}
