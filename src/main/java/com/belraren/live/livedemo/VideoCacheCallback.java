/*
 * On a successful VOD lookup, copies the returned video id onto the catalog entry and into the
 * download cache, then redraws LDemoActivity's video list. With no cache entry, a new one is built
 * from the entry's title, sort, id, parent name and record time and handed to
 * cacheHelper.addDowning. With an existing entry, only its id is replaced and saveCache persists
 * it. Failures are ignored.
 */
package com.belraren.live.livedemo;

import androidx.recyclerview.widget.RecyclerView;

import app.download.VodRequester;

import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveListGson;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCacheCallback implements VodRequester.VodCallback {
    public final CacheDBBean.MainBean bean;
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto;
    public final LDemoActivity activity;

    public VideoCacheCallback(CacheDBBean.MainBean bean, LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO dto, LDemoActivity activity) {
        this.bean = bean;
        this.dto = dto;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        Intrinsics.checkNotNullParameter(aliVodGsonBean, "aliVodGsonBean");
        String videoId;
        // Without data or video metadata, videoId is left as an empty string, which is still
        // written to the entry and the cache below.
        if (aliVodGsonBean.getData() != null && aliVodGsonBean.getData().getVideoMeta() != null) {
            videoId = aliVodGsonBean.getData().getVideoMeta().getVideoId();
            Intrinsics.checkNotNullExpressionValue(videoId, "aliVodGsonBean.data.videoMeta.videoId");
        } else {
            videoId = "";
        }

        // no cache entry yet: create one, otherwise update the existing entry
        if (bean == null) {
            // Both branches set state 1 before touching the cache, so the redraw below shows the
            // entry's new state.
            dto.setState(1);
            CacheDBBean.MainBean newBean = new CacheDBBean.MainBean();
            newBean.setAliVid(videoId);
            newBean.setName(dto.getTitle());
            newBean.setSort(dto.getSort());
            newBean.setVid(dto.getId());
            newBean.setFather(dto.getFuName());
            dto.setAliVid(videoId);
            newBean.setCurrent(dto.getRecordTime());
            BaseApplication.cacheHelper.addDowning(newBean);
            // The adapter is null-checked before notifyDataSetChanged, which redraws every row.
            RecyclerView.Adapter adapter = LDemoActivity.getVideoAdapter(activity);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            dto.setState(1);
            bean.setAliVid(videoId);
            dto.setAliVid(videoId);
            BaseApplication.cacheHelper.saveCache();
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
