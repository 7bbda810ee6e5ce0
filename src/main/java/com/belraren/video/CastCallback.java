/*
 * Relays live-list events to the owning AliPlayActivity. Tab selections and status changes go to
 * the activity's VideoListManager, and a chosen live video goes to handleLiveVideo. The manager is
 * looked up again on every event, and checkNotNull throws if the activity currently has none.
 */
package com.belraren.video;

import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.player.LiveListListener;
import app.player.VideoListManager;

import kotlin.jvm.internal.Intrinsics;

public final class CastCallback implements LiveListListener {
    public final AliPlayActivity activity;

    public CastCallback(AliPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        VideoListManager cacheHelper = AliPlayActivity.getCacheHelper(this.activity);
        Intrinsics.checkNotNull(cacheHelper);
        cacheHelper.toggleExpand(position);
    }

    @Override
    public void onLiveStatusChanged(int index) {
        VideoListManager cacheHelper = AliPlayActivity.getCacheHelper(this.activity);
        Intrinsics.checkNotNull(cacheHelper);
        // The activity is passed in as well as the index, so the manager can act on this screen.
        cacheHelper.openDownload(index, this.activity);
    }

    @Override
    public void onLiveSelected(LiveVideoDTO bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.activity.handleLiveVideo(bean);
    }
}
