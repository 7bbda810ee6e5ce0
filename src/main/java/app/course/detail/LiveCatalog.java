/*
 * Turns a course detail and its live-lesson list into one flat list of rows for a catalog screen,
 * and keeps that list in step with the user's expand and collapse taps. setup chooses a sibling
 * course from a live id, a passed wid, a stored preference, or the first open, started or listed
 * sibling. It then calls selectCourse, which fills headerItem and asks StudyLiveApi for that
 * course's live list. handleLiveList parses the reply, picks selectedVideo and marks its course
 * and type nodes expanded. rebuildDisplayList then flattens the tree into displayItems, and
 * toggleItem inserts or removes rows in place. setup must run before the other calls, since they
 * read detail without a null check, and every change is reported through the optional callback.
 */
package app.course.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LDemoDetailsGson;
import com.belraren.bean.gsonbean.LiveListGson;

import app.api.StudyLiveApi;
import app.share.LoginHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * 直播课程目录管理器
 * 职责：根据直播数据构建展示列表，处理展开/收起逻辑，管理选中状态
 */
@kotlin.Metadata
public final class LiveCatalog {

    /**
     * Used only as the context for building the switch dialog, inflating its layout and resolving
     * its size and text color.
     */
    public final android.app.Activity activity;
    /**
     * Static holder whose only member hands back the current LEVEL_EMPTY value.
     */
    public static final Companion companion = new Companion(null);
    
    // 展示层级常量
    public static int LEVEL_GROUP = 1;
    /**
     * Level 2 marks one row per live-list data entry; rebuildDisplayList creates these rows and
     * toggleItem flips their expand state.
     */
    public static int LEVEL_COURSE = 2;
    /**
     * Level 3 marks one row per LiveVideoTypeDTO inside a course; such a row is listed only while
     * its parent course is expanded.
     */
    public static int LEVEL_SUB_GROUP = 3;
    /**
     * Videos whose getVideoType() is 2 get LEVEL_SPECIAL_VIDEO; every other video gets this level.
     * The choice is made on each rebuild or expand pass.
     */
    public static int LEVEL_VIDEO = 4;
    public static int LEVEL_SPECIAL_VIDEO = 5;
    /**
     * Placeholder row, added when the course has no siblings or when the rebuilt list holds
     * nothing beyond the header.
     */
    public static int LEVEL_EMPTY = 6;
    
    public ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> pendingItems = new ArrayList<>();
    /**
     * The same list instance is handed to onDisplayListChanged each time and is then changed in
     * place. A holder of the reference sees later edits even before the next notification.
     */
    public final ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> displayItems = new ArrayList<>();
    
    /**
     * Set only by setup. selectCourse, showSwitchDialog and rebuildDisplayList read it without a
     * null check, so setup must come first.
     */
    public LDemoDetailsGson.DataDTO detail;
    /**
     * Null until a reply is parsed, and reset to null at the start of every handleLiveList. The
     * expand flags on its course and type nodes decide which rows a rebuild shows.
     */
    public LiveListGson liveList;
    /**
     * One shared header row, placed first in displayItems on every rebuild. selectCourse rewrites
     * its title, date, id, open flag and task count for each newly chosen sibling.
     */
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO headerItem = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();
    
    /**
     * Once non-null, later list loads do not choose a new video; they only expand the groups that
     * hold a video with the same id.
     */
    public LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO selectedVideo;
    /**
     * The first video met in the first successful load. It is set only while null, so later loads
     * keep that earlier object.
     */
    public LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO defaultVideo;
    /**
     * May stay null; every notification site checks it first.
     */
    public LiveCatalogCallback callback;
    /**
     * setup overwrites this with the first sibling's positive live id. handleLiveList compares it
     * with each video id to pick the selection.
     */
    public String targetLiveId = "";// 默认定位到直播ID
    /**
     * Lets selectCourse skip a repeat request for the same course; an empty value never matches.
     */
    public String lastCourseId = "";// 最后一次选择的课程ID
    /**
     * Non-empty only when setup found a sibling with a live id above zero. getSelectedLiveVideo
     * returns a video only in that case.
     */
    public String selectedLiveId = "";// 选择的直播id
    
    /**
     * Built once, on the first qualifying showSwitchDialog call, and reused afterwards.
     */
    public AlertDialog switchDialog;// 弹窗相关
    /**
     * Kept so each later showSwitchDialog call can rewrite the message text in the same inflated
     * layout.
     */
    public android.view.View dialogView;

    /**
     * 初始化直播目录管理器
     * @param activity 关联的Activity上下文
     */
    public LiveCatalog(android.app.Activity activity) {
        super();
        // Rejects a null activity at construction time, so the dialog code can use the field
        // without checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");// 初始化Activity引用
        this.activity = activity;
    }

    /**
     * Returns the current value of the mutable LEVEL_EMPTY field, 6 unless something has
     * reassigned it.
     */
    public static final int emptyLevel() {
        return LEVEL_EMPTY;
    }

    /**
     * handleLiveList calls onLiveListLoaded before it rebuilds, so onDisplayListChanged follows
     * it. onCourseSwitchNeeded comes from setup's fallback path and from the dialog's switch
     * button.
     */
    @kotlin.Metadata
    public interface LiveCatalogCallback {
        
        /**
         * 数据加载完成
         */
        void onLiveListLoaded(LiveListGson liveList);

        /**
         * 展示列表发生变化
         */
        void onDisplayListChanged(ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> displayList);

        /**
         * 需要切换课程
         */
        void onCourseSwitchNeeded();
    }

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }
        
        /**
         * Delegates to the outer static method, so the value reflects any reassignment of
         * LEVEL_EMPTY.
         */
        public final int getEmptyLevel() {
            return LiveCatalog.emptyLevel();
        }

        /**
         * Overload that takes a marker argument and delegates to the no-argument constructor; the
         * companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * A non-null value set here changes the next handleLiveList pass. It then expands groups by
     * matching this video's id instead of choosing a new video.
     */
    public final void setSelectedVideo(LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO) {
        this.selectedVideo = liveVideoDTO;
    }

    /**
     * Returns selectedVideo whatever selectedLiveId holds, unlike getSelectedLiveVideo.
     */
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO getCurrentVideo() {
        return selectedVideo;
    }

    /**
     * 设置回调接口
     */
    public final void setCallback(LiveCatalogCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * 根据直播ID查找视频并展开其所在分组
     */
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO findVideoById(String liveId) {
        // Searches course, then type, then video in list order and returns the first video whose
        // non-empty id equals liveId, or null when the list, its data or a match is missing.
        // Before returning it marks that video's course and type expanded, and it locates them
        // with the X and Y stored on the video. Only rebuildDisplayList or toggleItem store those
        // values, so one of them must have run on this list. displayItems is not rebuilt here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveId, "liveId");
        if (this.liveList != null) {
            LiveListGson liveListGson = this.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson);
            if (liveListGson.getData() != null) {
                LiveListGson liveListGson2 = this.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson2);
                for (LiveListGson.DataDTO dataDTO : liveListGson2.getData()) {
                    for (LiveListGson.DataDTO.LiveVideoTypeDTO liveVideoTypeDTO : dataDTO.getLiveVideoType()) {
                        for (LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO : liveVideoTypeDTO.getLiveVideo()) {
                            if (!android.text.TextUtils.isEmpty(liveVideoDTO.getId()) && liveVideoDTO.getId().equals(liveId)) {
                                LiveListGson liveListGson3 = this.liveList;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson3);
                                liveListGson3.getData().get(liveVideoDTO.getX()).setExpand(true);
                                LiveListGson liveListGson4 = this.liveList;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson4);
                                liveListGson4.getData().get(liveVideoDTO.getX()).getLiveVideoType().get(liveVideoDTO.getY()).setExpand(true);
                                return liveVideoDTO;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取当前选中的视频
     */
    public final LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO getSelectedLiveVideo() {
        // A video is returned only when setup found a live sibling; otherwise the result is null
        // even if selectedVideo is set.
        if (!android.text.TextUtils.isEmpty(this.selectedLiveId)) {
            return this.selectedVideo;
        }
        return null;
    }

    /**
     * 切换项目展开/收起状态
     */
    public final void toggleItem(int index) {
        // index must be a valid position in displayItems, or the get call throws. The full row is
        // logged as JSON before any change.
        LogUtil.logInfo("展开收缩:" + index + ":" + BaseApplication.gson.toJson(this.displayItems.get(index)));
        // With no live list loaded, the tap changes nothing and no callback fires.
        if (this.liveList != null) {
            // A course row shows or hides its type rows. The new state is copied to the data entry
            // at the row's X, so later rebuilds keep it.
            if (this.displayItems.get(index).getLevel() == LEVEL_COURSE) {// 课程级别处理：控制二级目录展开
                boolean newExpandState = !this.displayItems.get(index).isExpand();
                this.displayItems.get(index).setExpand(newExpandState);
                LiveListGson liveListGson = this.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson);
                liveListGson.getData().get(this.displayItems.get(index).getX()).setExpand(newExpandState);
                // On expand, one row is built for each type of this course. Each is followed by
                // its videos, but only when that type is already expanded, and all of them are
                // inserted right after the course row.
                if (newExpandState) {
                    if (this.liveList != null) {
                        LiveListGson liveListGson2 = this.liveList;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson2);
                        if (liveListGson2.getData() != null) {
                            ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> temp = new ArrayList<>();
                            LiveListGson liveListGson3 = this.liveList;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson3);
                            int size = liveListGson3.getData().size();
                            // Every data index is visited, but only the one equal to the tapped
                            // row's X adds rows.
                            for (int i = 0; i < size; i++) {
                                if (i == this.displayItems.get(index).getX()) {
                                    LiveListGson liveListGson4 = this.liveList;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson4);
                                    LiveListGson.DataDTO dataDTO = liveListGson4.getData().get(i);
                                    int typeIndex = 0;
                                    int size2 = dataDTO.getLiveVideoType().size();
                                    while (typeIndex < size2) {
                                        int nextTypeIndex = typeIndex + 1;
                                        LiveListGson.DataDTO.LiveVideoTypeDTO liveVideoTypeDTO = dataDTO.getLiveVideoType().get(typeIndex);
                                        // A new sub-group row is made on each expand. It copies
                                        // the type's title, quantity, renew count and expand flag,
                                        // with X as the course index and Y as the type index.
                                        LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();
                                        liveVideoDTO.setLevel(LEVEL_SUB_GROUP);
                                        liveVideoDTO.setTitle(liveVideoTypeDTO.getTitle());
                                        liveVideoDTO.setTaskNum(liveVideoTypeDTO.getQuantity());
                                        liveVideoDTO.setX(i);
                                        liveVideoDTO.setY(typeIndex);
                                        liveVideoDTO.setPrepareNum(liveVideoTypeDTO.getRenewCount());
                                        liveVideoDTO.setExpand(liveVideoTypeDTO.isExpand());
                                        temp.add(liveVideoDTO);
                                        int videoIndex = 0;
                                        int size3 = liveVideoTypeDTO.getLiveVideo().size();
                                        while (videoIndex < size3) {
                                            int nextVideoIndex = videoIndex + 1;
                                            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO2 = liveVideoTypeDTO.getLiveVideo().get(videoIndex);
                                            // X, Y and Z are written onto the real video objects,
                                            // so collapse filtering and findVideoById can later
                                            // find their course and type.
                                            liveVideoDTO2.setX(i);
                                            liveVideoDTO2.setY(typeIndex);
                                            liveVideoDTO2.setZ(videoIndex);
                                            if (liveVideoDTO2.getVideoType() == 2) {
                                                liveVideoDTO2.setLevel(LEVEL_SPECIAL_VIDEO);
                                            } else {
                                                liveVideoDTO2.setLevel(LEVEL_VIDEO);
                                            }
                                            // The course flag was set just above, so whether a
                                            // video is listed depends on its type's own expand
                                            // flag.
                                            if (dataDTO.isExpand() && liveVideoTypeDTO.isExpand()) {
                                                temp.add(liveVideoDTO2);
                                            }
                                            videoIndex = nextVideoIndex;
                                        }
                                        typeIndex = nextTypeIndex;
                                    }
                                }
                            }
                            LogUtil.logInfo("level_title:" + index + ":" + temp.size());
                            // Example: course X=1 has type 0, expanded with 3 videos, and type 1,
                            // collapsed with 2. temp is then [type0, v0, v1, v2, type1], and its 5
                            // rows go in at index+1 through index+5.
                            this.displayItems.addAll(index + 1, temp);
                        }
                    }
                } else {// 收起：删除所有下级项目
                    // On collapse, the whole list is scanned for every sub-group and video row
                    // whose X equals the tapped course's X, wherever those rows sit.
                    ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> temp2 = new ArrayList<>();
                    for (LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO3 : this.displayItems) {
                        if (liveVideoDTO3.getLevel() == LEVEL_SUB_GROUP || liveVideoDTO3.getLevel() == LEVEL_SPECIAL_VIDEO || liveVideoDTO3.getLevel() == LEVEL_VIDEO) {
                            if (liveVideoDTO3.getX() == this.displayItems.get(index).getX()) {
                                temp2.add(liveVideoDTO3);
                            }
                        }
                    }
                    // Nothing is removed when no child rows matched, for example when the course
                    // was already shown without children.
                    if (temp2.size() > 0) {
                        this.displayItems.removeAll(temp2);
                        LogUtil.logInfo("level_title2:" + index + ":" + temp2.size() + ":" + this.displayItems.size());
                    }
                }
            } else if (this.displayItems.get(index).getLevel() == LEVEL_SUB_GROUP) {// 三级目录展开收起处理
                boolean newExpandState2 = !this.displayItems.get(index).isExpand();
                this.displayItems.get(index).setExpand(newExpandState2);
                LiveListGson liveListGson5 = this.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson5);
                liveListGson5.getData().get(this.displayItems.get(index).getX()).getLiveVideoType().get(this.displayItems.get(index).getY()).setExpand(newExpandState2);
                LiveListGson liveListGson6 = this.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson6);
                // Logs the type node's expand flag as read back after the write above.
                LogUtil.logInfo(kotlin.jvm.internal.Intrinsics.stringPlus("level_sub_title:", Boolean.valueOf(liveListGson6.getData().get(this.displayItems.get(index).getX()).getLiveVideoType().get(this.displayItems.get(index).getY()).isExpand())));
                if (newExpandState2) {
                    if (this.liveList != null) {
                        LiveListGson liveListGson7 = this.liveList;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson7);
                        if (liveListGson7.getData() != null) {
                            // On expand, the videos of the type at the row's X and Y are stamped
                            // with X, Y, Z and a level, then inserted right after the sub-group
                            // row. A video is added only when both its course and its type are
                            // expanded in the data.
                            ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> temp3 = new ArrayList<>();
                            LiveListGson liveListGson8 = this.liveList;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson8);
                            int size5 = liveListGson8.getData().size();
                            for (int i11 = 0; i11 < size5; i11++) {
                                if (i11 == this.displayItems.get(index).getX()) {
                                    LiveListGson liveListGson9 = this.liveList;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson9);
                                    LiveListGson.DataDTO dataDTO2 = liveListGson9.getData().get(i11);
                                    int i12 = 0;
                                    int size6 = dataDTO2.getLiveVideoType().size();
                                    while (i12 < size6) {
                                        int i16 = i12 + 1;
                                        if (i12 == this.displayItems.get(index).getY()) {
                                            LiveListGson.DataDTO.LiveVideoTypeDTO liveVideoTypeDTO2 = dataDTO2.getLiveVideoType().get(i12);
                                            int i17 = 0;
                                            int size7 = liveVideoTypeDTO2.getLiveVideo().size();
                                            while (i17 < size7) {
                                                int i18 = i17 + 1;
                                                LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO4 = liveVideoTypeDTO2.getLiveVideo().get(i17);
                                                liveVideoDTO4.setX(i11);
                                                liveVideoDTO4.setY(i12);
                                                liveVideoDTO4.setZ(i17);
                                                if (liveVideoDTO4.getVideoType() == 2) {
                                                    liveVideoDTO4.setLevel(LEVEL_SPECIAL_VIDEO);
                                                } else {
                                                    liveVideoDTO4.setLevel(LEVEL_VIDEO);
                                                }
                                                LiveListGson liveListGson10 = this.liveList;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson10);
                                                if (liveListGson10.getData().get(i11).isExpand()) {
                                                    LiveListGson liveListGson11 = this.liveList;
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson11);
                                                    if (liveListGson11.getData().get(i11).getLiveVideoType().get(i12).isExpand()) {
                                                        temp3.add(liveVideoDTO4);
                                                    }
                                                }
                                                i17 = i18;
                                            }
                                        }
                                        i12 = i16;
                                    }
                                }
                            }
                            // Example: the row has X=0 and Y=2, and that type holds 4 videos.
                            // Those 4 rows land at positions index+1 to index+4, and rows after
                            // them shift down by 4.
                            this.displayItems.addAll(index + 1, temp3);
                        }
                    }
                } else {
                    // Collapsing removes only video rows that match both X and Y, so the sub-group
                    // row itself stays in the list.
                    ArrayList<LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO> temp4 = new ArrayList<>();
                    for (LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO5 : this.displayItems) {
                        if (liveVideoDTO5.getLevel() == LEVEL_SPECIAL_VIDEO || liveVideoDTO5.getLevel() == LEVEL_VIDEO) {
                            if (liveVideoDTO5.getX() == this.displayItems.get(index).getX() && liveVideoDTO5.getY() == this.displayItems.get(index).getY()) {
                                temp4.add(liveVideoDTO5);
                            }
                        }
                    }
                    if (temp4.size() > 0) {
                        this.displayItems.removeAll(temp4);
                    }
                }
            }
            // The callback fires whichever row level was tapped, even when a header, video or
            // empty row caused no change.
            if (this.callback != null) {
                LiveCatalogCallback liveCatalogCallback = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
                liveCatalogCallback.onDisplayListChanged(this.displayItems);
            }
        }
    }

    /**
     * 选择课程：远程请求数据，定位选中项，构建展示列表
     */
    public final void selectCourse(String courseId) {
        // A repeat call with the same id as the last one returns at once, so calling setup again
        // with the same sibling issues no new request.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseId, "courseId");
        if (!android.text.TextUtils.isEmpty(this.lastCourseId) && this.lastCourseId.equals(courseId)) {
            return;
        }
        // The id is recorded before anything can fail or return early, so the no-sibling path
        // below still counts as a selection.
        this.lastCourseId = courseId;
        LDemoDetailsGson.DataDTO dataDTO = this.detail;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO);
        // The choice is stored only when the page's course is the parent course itself. The key is
        // the parent course id and the value is the chosen sibling id, and setup reads it back
        // when no live sibling or wid applies.
        if (dataDTO.getParentCourse() != null) {// 保存当前选择的课程
            LDemoDetailsGson.DataDTO dataDTO2 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO2);
            String courseId2 = dataDTO2.getParentCourse().getCourseId();
            LDemoDetailsGson.DataDTO dataDTO3 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO3);
            if (courseId2.equals(dataDTO3.getCourseId())) {
                LDemoDetailsGson.DataDTO dataDTO4 = this.detail;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO4);
                PrefsUtil.putPrefString(dataDTO4.getParentCourse().getCourseId(), courseId);
            }
        }
        // The header's task count is the number of sibling courses.
        this.headerItem.setTaskNum(this.detail.getBrotherCourse().size());// 更新头部项目信息
        this.headerItem.setLevel(LEVEL_GROUP);
        // With no siblings, the list becomes a lone empty row with no header. No live-list request
        // is made, and the method returns whether or not a callback is set.
        if (this.detail.getBrotherCourse().size() <= 0) {// 没有子课程时的处理
            this.displayItems.clear();
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO emptyItem = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();
            emptyItem.setLevel(LEVEL_EMPTY);
            this.displayItems.add(emptyItem);
            if (this.callback != null) {
                LiveCatalogCallback liveCatalogCallback = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
                liveCatalogCallback.onDisplayListChanged(this.displayItems);
                return;
            }
            return;
        }
        boolean isFind = false;
        // The first sibling whose id matches supplies the header's title, date, id and open-class
        // flag.
        for (LDemoDetailsGson.DataDTO.BrotherCourseDTO brotherCourseDTO : this.detail.getBrotherCourse()) {
            if (brotherCourseDTO.getCourseId().equals(courseId)) {
                isFind = true;
                this.headerItem.setTitle(brotherCourseDTO.getTitle());
                this.headerItem.setDate(brotherCourseDTO.getDate());
                this.headerItem.setId(brotherCourseDTO.getCourseId());
                this.headerItem.setOpen(brotherCourseDTO.isIsOpenClass());
                break;
            }
        }
        // When no sibling matches, the first sibling is used; the early return above guarantees
        // there is at least one.
        if (!isFind) {// 没有找到对应的子课程，使用第一个
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO = this.headerItem;
            LDemoDetailsGson.DataDTO dataDTO5 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO5);
            liveVideoDTO.setTitle(dataDTO5.getBrotherCourse().get(0).getTitle());
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO2 = this.headerItem;
            LDemoDetailsGson.DataDTO dataDTO6 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO6);
            liveVideoDTO2.setDate(dataDTO6.getBrotherCourse().get(0).getDate());
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO3 = this.headerItem;
            LDemoDetailsGson.DataDTO dataDTO7 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO7);
            liveVideoDTO3.setId(dataDTO7.getBrotherCourse().get(0).getCourseId());
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO4 = this.headerItem;
            LDemoDetailsGson.DataDTO dataDTO8 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO8);
            liveVideoDTO4.setOpen(dataDTO8.getBrotherCourse().get(0).isIsOpenClass());
        }
        // The request uses the header's id. This may be the first sibling's id rather than the
        // courseId passed in.
        String id = this.headerItem.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "typeBean.id");
        requestLiveList(id);
    }

    /**
     * 根据课程ID判断并控制切换弹窗显示
     */
    public final void showSwitchDialog(String courseId) {
        // The prompt applies only when the page's course is the parent course and it has more than
        // one sibling; otherwise the method does nothing.
        LDemoDetailsGson.DataDTO dataDTO = this.detail;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO);
        if (dataDTO.getParentCourse() != null) {
            LDemoDetailsGson.DataDTO dataDTO2 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO2);
            String courseId2 = dataDTO2.getParentCourse().getCourseId();
            LDemoDetailsGson.DataDTO dataDTO3 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO3);
            if (courseId2.equals(dataDTO3.getCourseId())) {
                LDemoDetailsGson.DataDTO dataDTO4 = this.detail;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO4);
                if (dataDTO4.getBrotherCourse().size() > 1) {
                    // The dialog and its two button handlers are built only on the first
                    // qualifying call.
                    if (this.switchDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AppCompatCustomDialogStyle);
                        View inflate = android.view.LayoutInflater.from(this.activity).inflate(R.layout.layout_learn_catalog, (android.view.ViewGroup) null);
                        this.dialogView = inflate;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
                        TextView tvDismiss = inflate.findViewById(R.id.idPop_Dismiss);
                        View view = this.dialogView;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                        TextView tvSwitch = view.findViewById(R.id.idPop_Switch);
                        // 设置弹窗点击事件
                        tvDismiss.setOnClickListener(v -> LiveCatalog.onDismissClick(this, v));
                        tvSwitch.setOnClickListener(v -> LiveCatalog.onSwitchClick(this, v));
                        builder.setView(this.dialogView);
                        this.switchDialog = builder.create();
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.activity, 44.0f));
                    String tsName = "";
                    boolean isNeedShow = false;
                    LDemoDetailsGson.DataDTO dataDTO5 = this.detail;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO5);
                    // Each sibling with a positive first update time later than the long stored
                    // under its id has that time stored, so one update is announced once. Its
                    // bracketed title is added to the message only when it is not the current
                    // course. Example: current course A has time 100 against a stored 0, and B has
                    // 200 against 150. Both are stored, tsName becomes 【B】 and the dialog shows.
                    for (LDemoDetailsGson.DataDTO.BrotherCourseDTO brotherCourseDTO : dataDTO5.getBrotherCourse()) {
                        if (brotherCourseDTO.getFirstUpdateTime() > 0) {
                            Long tiem = PrefsUtil.getPrefLong(brotherCourseDTO.getCourseId());
                            if (brotherCourseDTO.getFirstUpdateTime() > tiem.longValue()) {
                                PrefsUtil.putPrefLong(brotherCourseDTO.getCourseId(), brotherCourseDTO.getFirstUpdateTime());
                                if (!courseId.equals(brotherCourseDTO.getCourseId())) {
                                    isNeedShow = true;
                                    if (android.text.TextUtils.isEmpty(tsName)) {
                                        tsName = "【" + brotherCourseDTO.getTitle() + "】";
                                    } else {
                                        tsName = tsName + ",【" + brotherCourseDTO.getTitle() + "】";
                                    }
                                }
                            }
                        }
                    }
                    // The list of new titles is placed before a fixed prompt. When no title was
                    // gathered, tsName stays empty and the prompt is set on its own.
                    String outName = kotlin.jvm.internal.Intrinsics.stringPlus(tsName, "已开课，是否切换班次学习？");
                    int baseColor = androidx.core.content.ContextCompat.getColor(this.activity, R.color.default_text_color);
                    android.view.View dialogRoot = this.dialogView;
                    // The message view is looked up again on each call, and the text is set only
                    // when the view is found.
                    TextView tvLearn = dialogRoot == null ? null : dialogRoot.findViewById(R.id.idPop_Learn);
                    if (tvLearn != null) {
                        tvLearn.setText(app.util.TextFormatUtil.colorWithOptionalBold(outName, baseColor, true, tsName));
                    }
                    // The text is refreshed on every call, but the dialog opens only when at least
                    // one sibling other than the current course has a newer update.
                    if (isNeedShow) {
                        Dialog dialog = this.switchDialog;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * 根据课程ID请求对应列表并更新UI
     */
    public final void requestLiveList(String courseId) {
        // The request passes the login state along with the id, and the reply is handled later by
        // handleLiveList, which rebuilds the list.
        LogUtil.logInfo(kotlin.jvm.internal.Intrinsics.stringPlus("更换列表", courseId));
        if (this.selectedVideo != null) {
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO = this.selectedVideo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO);
            LogUtil.logInfo(kotlin.jvm.internal.Intrinsics.stringPlus("选中对象的id:", liveVideoDTO.getId()));
        }
        StudyLiveApi.getInstance().getLiveListById(courseId, LoginHelper.isLoggedIn(), (json, code) -> LiveCatalog.handleLiveList(this, json, code));
    }

    /**
     * 初始化并设置课程详情及定位标识
     */
    public final void setup(LDemoDetailsGson.DataDTO bean, String liveId, String wid) {
        // Stores the detail and target live id and clears selectedLiveId, so a previous setup's
        // live choice does not carry over.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bean, "bean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveId, "liveId");
        LogUtil.logInfo(kotlin.jvm.internal.Intrinsics.stringPlus("初始化传入的wid:", wid));
        this.detail = bean;
        this.targetLiveId = liveId;
        this.selectedLiveId = "";
        String preferenceCourseId = bean.getCourseId();
        // The first sibling with a live id above zero becomes both the selected and the target
        // live id. Its course becomes the one to open only when the page's course is the parent
        // course.
        if (bean.getBrotherCourse() != null) {
            for (LDemoDetailsGson.DataDTO.BrotherCourseDTO brotherCourseDTO : bean.getBrotherCourse()) {// 遍历
                if (brotherCourseDTO.getLiveId() > 0) {
                    this.selectedLiveId = String.valueOf(brotherCourseDTO.getLiveId());
                    this.targetLiveId = String.valueOf(brotherCourseDTO.getLiveId());
                    if (bean.getParentCourse().getCourseId().equals(bean.getCourseId())) {
                        preferenceCourseId = brotherCourseDTO.getCourseId();
                    }
                    break;
                }
            }
        }
        // When no sibling is live and the page's course is the parent, a non-empty wid wins;
        // otherwise the sibling last stored under the parent id is used.
        if (android.text.TextUtils.isEmpty(this.selectedLiveId) && bean.getParentCourse() != null && bean.getParentCourse().getCourseId().equals(bean.getCourseId())) {
            if (!android.text.TextUtils.isEmpty(wid)) {
                preferenceCourseId = wid;
            } else {
                preferenceCourseId = PrefsUtil.getPrefString(bean.getParentCourse().getCourseId());
            }
        }
        // A resolved id selects that course and may show the switch prompt. Otherwise a sibling is
        // chosen here: the first open class, then the first with an update time from 1 up to now,
        // then the first sibling.
        if (!android.text.TextUtils.isEmpty(preferenceCourseId)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferenceCourseId, "wid");
            selectCourse(preferenceCourseId);
            // 显示课程切换提示弹窗
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferenceCourseId, "wid");
            showSwitchDialog(preferenceCourseId);
        } else {
            long tempTime = System.currentTimeMillis();
            int openIndex = -1;
            int initIndex = -1;
            if (bean.getBrotherCourse().size() > 0) {
                int size = bean.getBrotherCourse().size();
                for (int i = 0; i < size; i++) {
                    LDemoDetailsGson.DataDTO.BrotherCourseDTO brotherCourseDTO2 = bean.getBrotherCourse().get(i);
                    LogUtil.logInfo("找到初始化" + brotherCourseDTO2.getFirstUpdateTime() + "_" + tempTime);
                    // Example: siblings at times 0, 500 and 0, none open, and now past 500.
                    // initIndex is then 1, and the sibling at index 1 is chosen.
                    if (initIndex == -1 && 1 <= brotherCourseDTO2.getFirstUpdateTime() && brotherCourseDTO2.getFirstUpdateTime() < tempTime) {
                        initIndex = i;
                    }
                    if (openIndex == -1 && brotherCourseDTO2.isIsOpenClass()) {
                        openIndex = i;
                    }
                }
                if (openIndex >= 0) {
                    String openCourseId = bean.getBrotherCourse().get(openIndex).getCourseId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(openCourseId, "bean.brotherCourse[openIndex].courseId");
                    selectCourse(openCourseId);
                } else if (initIndex >= 0) {
                    String initCourseId = bean.getBrotherCourse().get(initIndex).getCourseId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(initCourseId, "bean.brotherCourse[initIndex].courseId");
                    selectCourse(initCourseId);
                } else {
                    String firstCourseId = bean.getBrotherCourse().get(0).getCourseId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstCourseId, "bean.brotherCourse[0].courseId");
                    selectCourse(firstCourseId);
                }
            }
            // In this fallback path, a course with more than one sibling always asks the host to
            // offer a switch.
            if (bean.getBrotherCourse().size() > 1 && this.callback != null) {
                LiveCatalogCallback liveCatalogCallback = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
                liveCatalogCallback.onCourseSwitchNeeded();
            }
        }
    }

    /**
     * Closes the dialog if it was built; there is no other effect.
     */
    public static final void onDismissClick(LiveCatalog catalog, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "catalog");
        if (catalog.switchDialog != null) {
            Dialog dialog = catalog.switchDialog;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    /**
     * Notifies the host before closing the dialog, so the host reacts while the dialog is still
     * showing.
     */
    public static final void onSwitchClick(LiveCatalog catalog, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "catalog");
        if (catalog.callback != null) {
            LiveCatalogCallback liveCatalogCallback = catalog.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
            liveCatalogCallback.onCourseSwitchNeeded();
        }
        if (catalog.switchDialog != null) {
            Dialog dialog = catalog.switchDialog;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    /**
     * Clearing liveList first means a failed or malformed reply leaves no stale tree. The tree is
     * parsed only when the call code is 200, and the data is walked only when the body's code is
     * "200" and the data is non-empty.
     */
    public static final void handleLiveList(LiveCatalog catalog, String it, int code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "catalog");
        catalog.liveList = null;
        if (code == 200) {
            catalog.liveList = (LiveListGson) BaseApplication.gson.fromJson(it, LiveListGson.class);
            LiveListGson gsonEntity = catalog.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity);
            if (gsonEntity.getCode().equals("200")) {
                LiveListGson gsonEntity2 = catalog.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity2);
                if (gsonEntity2.getData() != null) {
                    LiveListGson gsonEntity3 = catalog.liveList;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity3);
                    if (gsonEntity3.getData().size() > 0) {
                        LiveListGson gsonEntity4 = catalog.liveList;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity4);
                        int size = gsonEntity4.getData().size();
                        int index = 0;
                        while (index < size) {
                            int index2 = index + 1;
                            LiveListGson gsonEntity5 = catalog.liveList;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity5);
                            LiveListGson.DataDTO dataDTO = gsonEntity5.getData().get(index);
                            int typeCursor = 0;
                            int size2 = dataDTO.getLiveVideoType().size();
                            while (typeCursor < size2) {
                                int typeIndex = typeCursor;
                                typeCursor++;
                                LiveListGson.DataDTO.LiveVideoTypeDTO liveVideoTypeDTO = dataDTO.getLiveVideoType().get(typeIndex);
                                int videoCursor = 0;
                                int size3 = liveVideoTypeDTO.getLiveVideo().size();
                                while (videoCursor < size3) {
                                    int videoIndex = videoCursor;
                                    videoCursor++;
                                    LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideo = liveVideoTypeDTO.getLiveVideo().get(videoIndex);
                                    // Each video gets a combined name of its course title and type
                                    // title joined by '-', and its sort value is its position
                                    // within its type.
                                    liveVideo.setFuName(dataDTO.getTitle() + '-' + liveVideoTypeDTO.getTitle());
                                    liveVideo.setSort(videoIndex);
                                    if (catalog.selectedVideo == null) {
                                        // With no selection yet, the first video met in course,
                                        // type, video order is taken if it is published or its id
                                        // equals targetLiveId. A published video earlier in the
                                        // list therefore wins over a later target match, and the
                                        // chosen video's course and type are expanded.
                                        if ((!android.text.TextUtils.isEmpty(liveVideo.getLiveState()) && kotlin.jvm.internal.Intrinsics.areEqual(liveVideo.getLiveState(), "publish")) || (!android.text.TextUtils.isEmpty(catalog.targetLiveId) && catalog.targetLiveId.equals(liveVideo.getId()))) {// 对比是否相等，设置选中状态
                                            catalog.selectedVideo = liveVideo;
                                            LiveListGson gsonEntity6 = catalog.liveList;
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity6);
                                            gsonEntity6.getData().get(index).setExpand(true);
                                            LiveListGson gsonEntity7 = catalog.liveList;
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity7);
                                            gsonEntity7.getData().get(index).getLiveVideoType().get(typeIndex).setExpand(true);
                                        }
                                    } else {// 已有选中视频时展开其所在分组
                                        LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO2 = catalog.selectedVideo;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO2);
                                        // Matching is by id because the new reply holds new
                                        // objects, while selectedVideo keeps the object from the
                                        // earlier load.
                                        if (liveVideoDTO2.getId().equals(liveVideo.getId())) {
                                            LiveListGson gsonEntity8 = catalog.liveList;
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity8);
                                            gsonEntity8.getData().get(index).setExpand(true);
                                            LiveListGson gsonEntity9 = catalog.liveList;
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity9);
                                            gsonEntity9.getData().get(index).getLiveVideoType().get(typeIndex).setExpand(true);
                                        }
                                    }
                                    if (catalog.defaultVideo == null) {// 设置默认选中的视频
                                        catalog.defaultVideo = liveVideo;
                                    }
                                }
                            }
                            index = index2;
                        }
                    }
                }
            }
        }
        // When nothing matched, defaultVideo becomes the selection and its course and type are
        // expanded by the X and Y it already holds. This method does not assign X or Y itself.
        if (catalog.defaultVideo != null && catalog.selectedVideo == null) {// 如果没有选中的视频，使用默认的视频
            catalog.selectedVideo = catalog.defaultVideo;
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO3 = catalog.selectedVideo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO3);
            int x = liveVideoDTO3.getX();
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO4 = catalog.selectedVideo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO4);
            LogUtil.logInfo("初始化数据" + x + '_' + liveVideoDTO4.getY());
            LiveListGson gsonEntity10 = catalog.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity10);
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO5 = catalog.selectedVideo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO5);
            gsonEntity10.getData().get(liveVideoDTO5.getX()).setExpand(true);
            LiveListGson gsonEntity11 = catalog.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity11);
            LiveListGson.DataDTO dataDTO2 = gsonEntity11.getData().get(catalog.selectedVideo.getX());
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO6 = catalog.selectedVideo;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveVideoDTO6);
            dataDTO2.getLiveVideoType().get(liveVideoDTO6.getY()).setExpand(true);
        }
        // onLiveListLoaded fires before the rebuild below, so at that moment displayItems still
        // holds the previous rows.
        if (catalog.liveList != null && catalog.callback != null) {
            LiveCatalogCallback liveCatalogCallback = catalog.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
            LiveListGson gsonEntity12 = catalog.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(gsonEntity12);
            liveCatalogCallback.onLiveListLoaded(gsonEntity12);
        }
        // The rebuild runs after every reply, success or failure. After a failure the list shows
        // the header plus the empty row.
        catalog.rebuildDisplayList();
    }

    /**
     * 根据最新数据重构展示列表
     */
    public final void rebuildDisplayList() {
        // The list is rebuilt from scratch, and headerItem is always its first row.
        this.displayItems.clear();
        LDemoDetailsGson.DataDTO dataDTO = this.detail;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO);
        if (dataDTO.getParentCourse() != null) {
            LDemoDetailsGson.DataDTO dataDTO2 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO2);
            String courseId = dataDTO2.getParentCourse().getCourseId();
            LDemoDetailsGson.DataDTO dataDTO3 = this.detail;
            kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO3);
            // The header's task flag is set only when the page's course is the parent course with
            // more than one sibling.
            if (courseId.equals(dataDTO3.getCourseId())) {
                LDemoDetailsGson.DataDTO dataDTO4 = this.detail;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dataDTO4);
                if (dataDTO4.getBrotherCourse().size() > 1) {
                    this.headerItem.setTask(true);
                }
            }
        }
        this.displayItems.add(this.headerItem);
        if (this.liveList != null) {
            LiveListGson liveListGson = this.liveList;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson);
            if (liveListGson.getData() != null) {
                LiveListGson liveListGson2 = this.liveList;
                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson2);
                int size = liveListGson2.getData().size();
                int index = 0;
                while (index < size) {
                    int index2 = index + 1;
                    LiveListGson liveListGson3 = this.liveList;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson3);
                    LiveListGson.DataDTO dataDTO5 = liveListGson3.getData().get(index);
                    // Each data entry gets its own course row that is always listed, with X as its
                    // index and its expand flag copied from the data.
                    LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoDTO = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();// 创建课程级项目对象
                    liveVideoDTO.setLevel(LEVEL_COURSE);
                    liveVideoDTO.setTitle(dataDTO5.getTitle());
                    liveVideoDTO.setExpand(dataDTO5.isExpand());
                    liveVideoDTO.setTaskNum(dataDTO5.getQuantity());
                    liveVideoDTO.setX(index);
                    this.displayItems.add(liveVideoDTO);
                    int typeCursor = 0;
                    int size2 = dataDTO5.getLiveVideoType().size();
                    while (typeCursor < size2) {// 遍历该课程下的分类
                        int typeIndex = typeCursor;
                        typeCursor++;
                        LiveListGson.DataDTO.LiveVideoTypeDTO liveVideoTypeDTO = dataDTO5.getLiveVideoType().get(typeIndex);
                        LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideoTypeDTO2 = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();
                        liveVideoTypeDTO2.setLevel(LEVEL_SUB_GROUP);
                        liveVideoTypeDTO2.setTitle(liveVideoTypeDTO.getTitle());
                        liveVideoTypeDTO2.setTaskNum(liveVideoTypeDTO.getQuantity());
                        liveVideoTypeDTO2.setX(index);
                        liveVideoTypeDTO2.setY(typeIndex);
                        liveVideoTypeDTO2.setPrepareNum(liveVideoTypeDTO.getRenewCount());
                        liveVideoTypeDTO2.setExpand(liveVideoTypeDTO.isExpand());
                        LiveListGson liveListGson4 = this.liveList;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson4);
                        // Type rows are listed only under an expanded course, but they are built
                        // either way.
                        if (liveListGson4.getData().get(index).isExpand()) {
                            this.displayItems.add(liveVideoTypeDTO2);
                        }
                        int videoCursor = 0;
                        int size3 = liveVideoTypeDTO.getLiveVideo().size();
                        // Every video is stamped with X, Y, Z and a level even when it is hidden.
                        // toggleItem and findVideoById depend on these values later.
                        while (videoCursor < size3) {// 遍历该分类下的视频
                            int videoIndex = videoCursor;
                            videoCursor++;
                            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO liveVideo = liveVideoTypeDTO.getLiveVideo().get(videoIndex);
                            liveVideo.setX(index);
                            liveVideo.setY(typeIndex);
                            liveVideo.setZ(videoIndex);
                            if (liveVideo.getVideoType() == 2) {
                                liveVideo.setLevel(LEVEL_SPECIAL_VIDEO);
                            } else {
                                liveVideo.setLevel(LEVEL_VIDEO);
                            }
                            LiveListGson liveListGson5 = this.liveList;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson5);
                            // A video is listed only when both its course and its type are
                            // expanded.
                            if (liveListGson5.getData().get(index).isExpand()) {
                                LiveListGson liveListGson6 = this.liveList;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(liveListGson6);
                                if (liveListGson6.getData().get(index).getLiveVideoType().get(typeIndex).isExpand()) {
                                    this.displayItems.add(liveVideo);
                                }
                            }
                        }
                    }
                    index = index2;
                }
            }
        }
        // A size of 1 means only the header is present. Example: when liveList is null, the result
        // is [header, empty row].
        if (this.displayItems.size() <= 1) {// 如果显示列表为空，添加空状态项
            LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO emptyItem = new LiveListGson.DataDTO.LiveVideoTypeDTO.LiveVideoDTO();
            emptyItem.setLevel(LEVEL_EMPTY);
            this.displayItems.add(emptyItem);
        }
        // The same list instance goes to the callback after every rebuild.
        if (this.callback != null) {// 通知显示列表已更新
            LiveCatalogCallback liveCatalogCallback = this.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNull(liveCatalogCallback);
            liveCatalogCallback.onDisplayListChanged(this.displayItems);
        }
    }

}
