/*
 * Returns a fixed int per catalog entry as its view type by comparing the entry's level against
 * the LiveCatalog level constants in turn, from group to the empty level. The first match wins, so
 * each known level maps to its own value.
 */
package com.belraren.live.livedemo;

import app.adapter.BaseRecyclerAdapter;
import app.course.detail.LiveCatalog;

import com.belraren.bean.gsonbean.LiveListGson;

import kotlin.jvm.internal.Intrinsics;

public final class LevelViewTypeResolver implements BaseRecyclerAdapter.ViewTypeResolver<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> {
    @Override
    public int resolveViewType(LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getLevel() == LiveCatalog.LEVEL_GROUP) {
            return 2131559065;
        }
        if (item.getLevel() == LiveCatalog.LEVEL_COURSE) {
            return 2131559066;
        }
        if (item.getLevel() == LiveCatalog.LEVEL_SUB_GROUP) {
            return 2131559067;
        }
        if (item.getLevel() == LiveCatalog.LEVEL_VIDEO) {
            return 2131559070;
        }
        if (item.getLevel() == LiveCatalog.LEVEL_SPECIAL_VIDEO) {
            return 2131559085;
        }
        if (item.getLevel() == LiveCatalog.companion.getEmptyLevel()) {
            return 2131559069;
        }
        // Any level matching none of the checks above gets this fallback value.
        return 2131559101;
    }
}
