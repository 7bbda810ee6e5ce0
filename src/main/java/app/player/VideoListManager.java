/*
 * Builds and maintains a flattened, multi-level video list for one course and tells registered
 * Callback listeners when it changes. The constructor keeps only the video types that have
 * content, putting them in typeList behind an adapter. loadVideoList then turns the chosen type's
 * groups, sub-groups and videos into displayList rows tagged with levels 1 to 4, picks the
 * selected video and posts messages 1 and 2. Message 2 fetches study progress, which is written
 * into the video objects before message 4 is sent. toggleExpand, updateSpeed and updateRightRate
 * edit rows in place and post message 3, and listener dispatch waits until loaded is true.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.bean.gsonbean.VideoListBean;
import com.belraren.bean.gsonbean.VideoSpeedListGsonBean;
import com.belraren.course.DownActivity;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.core.format.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 视频列表管理类
 * 负责管理视频列表数据、分组展开收缩、学习进度同步、打开下载页等功能
 */
public class VideoListManager {

    // ==================== 字段定义 ====================

    // 视频类型列表相关
    public ListBaseAdapter<VdTypeGsonBean.DataBean> typeAdapter;
    /**
     * Starts at -1 so the first loadVideoList call always rebuilds displayList; it also drives
     * which type button the adapter highlights.
     */
    public int selectedTypeIndex = -1;
    public int tpId;
    /**
     * Level 1 row that carries typeAdapter; it is put at the top of displayList only when more
     * than one type survives filtering.
     */
    public LiveVideoDTO typeHeader;
    public final ArrayList<VdTypeGsonBean.DataBean> typeList = new ArrayList<>();
    public String courseId;
    public VideoListBean videoList;
    /**
     * Read by the handler and by the type adapter's click handler, so the constructor creates it
     * before initTypeList runs.
     */
    public ArrayList<Callback> listeners;
    public LiveVideoDTO selectedVideo;
    public int firstTypeIndex;
    public int firstGroupIndex;
    /**
     * Set only while null, so it keeps the first video met by any earlier loadVideoList call; it
     * is the last-resort selection.
     */
    public LiveVideoDTO firstVideo;
    public String firstTypeTitle;
    /**
     * Maps video id to the entry from the data's now-list; loadVideoList swaps matching videos in
     * the group lists for these objects.
     */
    public HashMap<String, LiveVideoDTO> videoMap = new HashMap<>();
    /**
     * Flattened rows in display order. Level 2 is a group, level 3 a sub-group and level 4 a
     * video. Video rows are the same objects held in videoList, so edits through either list show
     * in both.
     */
    public ArrayList<LiveVideoDTO> displayList;
    /**
     * Stays false until the first rebuild finishes, so messages sent earlier, for example by
     * addListener, reach no listener.
     */
    public boolean loaded = false;
    /**
     * Loop flags for onSpeedListLoaded; matched marks a hit inside the innermost loop and
     * matchFound carries it out to the outer loop, which resets both.
     */
    public boolean matchFound = false;
    public boolean matched = false;
    public ServiceApi videoApi;
    /**
     * 消息处理器，用于在主线程更新UI
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes: 1 sends the whole list, 2 starts the progress request, 3 reports row edits, 4
            // reports that progress has arrived.
            switch (msg.what) {
                case 1://初始化完成
                    if (loaded) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onListUpdated(displayList, tpId, selectedTypeIndex, selectedVideo);
                        }
                    }
                    break;
                case 2://请求学习进度
                    requestSpeedList();
                    break;
                case 3://更新课程列表状态
                    if (loaded) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onVideoUpdated();
                        }
                    }
                    break;
                case 4://学习进度加载完成
                    if (loaded) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onSpeedLoaded();
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });

    // ==================== 构造函数 ====================

    public VideoListManager(String courseId, VdTypeGsonBean vdTypeGsonBean) {
        this.courseId = courseId;
        videoApi = ServiceApi.getInstance();
        listeners = new ArrayList<>();
        displayList = new ArrayList<>();
        initTypeList(vdTypeGsonBean);
    }

    // ==================== 核心功能方法====================

    /**
     * 展开或折叠视频分组
     */
    public void toggleExpand(int position) {
        // Only sub-group rows (level 3) react; other rows are ignored and no message is sent.
        LogUtil.logInfo(position + "状态" + displayList.get(position).isExpand());
        if (displayList.get(position).getLevel() == 3) {
            if (displayList.get(position).isExpand()) {
                LogUtil.logInfo(displayList.size() + ":" + displayList.get(position).getParent() + "移除" + displayList.get(position).getIndex_self());
                // Collapsing removes the sub-group's video objects from displayList, found through
                // the row's parent (group index) and index_self (sub-group index) in videoList.
                displayList.removeAll(videoList.getData().getList().get(displayList.get(position).getParent()).getLiveVideoType().get(displayList.get(position).getIndex_self()).getLiveVideo());
                displayList.get(position).setExpand(false);
            } else {
                // Children go directly after this sub-group row.
                displayList.addAll(position + 1, videoList.getData().getList().get(displayList.get(position).getParent()).getLiveVideoType().get(displayList.get(position).getIndex_self()).getLiveVideo());
                displayList.get(position).setExpand(true);
            }
            // Message 3 makes listeners redraw after the row count changed.
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * 展开指定视频所在的分组
     */
    public void expandVideoItem(LiveVideoDTO videoItem) {
        for (int i = 0; i < displayList.size(); i++) {
            LiveVideoDTO item = displayList.get(i);
            // A sub-group row matches the video when both carry the same group index and sub-group
            // index, which loadVideoList sets on both kinds of row.
            if (item.getLevel() == 3 &&
                    item.getParent() == videoItem.getParent() &&
                    item.getIndex_self() == videoItem.getIndex_self()) {

                if (!item.isExpand()) {
                    // Expands only a collapsed row, since toggleExpand on an open row would close
                    // it; the loop stops at the first match.
                    toggleExpand(i);
                }
                break;
            }
        }
    }

    /**
     * 加载视频列表数据
     */
    public void loadVideoList(VideoListBean data, String currentVideoId, int typeIndex, VdTypeGsonBean vdTypeGsonBean) {
        // Videos from the now-list replace same-id videos in the group lists further down; an
        // empty or null now-list keeps the previous map.
        if (data.getData().getNowList() != null && data.getData().getNowList().size() > 0) {
            videoMap.clear();
            for (LiveVideoDTO item : data.getData().getNowList()) {
                videoMap.put(item.getId(), item);
            }
            LogUtil.logInfo("生成map" + BaseApplication.gson.toJson(videoMap));
        }
        tpId = vdTypeGsonBean.getData().get(typeIndex).getTP_ID();
        // Storing a newer first-update time under the type's TP_ID means initTypeList will no
        // longer mark this type new on a later run.
        if (vdTypeGsonBean.getData().get(typeIndex).getFirstUpdateTime() > 0) {
            long preTime = PrefsUtil.getPrefLong(String.valueOf(vdTypeGsonBean.getData().get(typeIndex).getTP_ID()));
            if (vdTypeGsonBean.getData().get(typeIndex).getFirstUpdateTime() > preTime) {
                PrefsUtil.putPrefLong(String.valueOf(vdTypeGsonBean.getData().get(typeIndex).getTP_ID()), vdTypeGsonBean.getData().get(typeIndex).getFirstUpdateTime());
            }
        }
        // videoList and tpId are updated on every call, but the rows below are rebuilt only when a
        // different type is chosen; for the same type nothing is posted.
        videoList = data;
        if (selectedTypeIndex != typeIndex) {
            if (displayList == null) {
                displayList = new ArrayList<>();
            }
            if (displayList.size() > 0) {
                // A level 5 row at the top of the list is kept across rebuilds; every other row is
                // cleared.
                if (displayList.get(0).getLevel() == 5) {
                    LiveVideoDTO dt = displayList.get(0);
                    displayList.clear();
                    displayList.add(dt);
                } else {
                    displayList.clear();
                }
            }
            LogUtil.logInfo("当前list个数：" + displayList.size());
            if (typeList.size() != 1) {
                displayList.add(typeHeader);
            }
            selectedTypeIndex = typeIndex;
            // Redraws the type buttons so the new selectedTypeIndex is highlighted.
            typeAdapter.notifyDataSetChanged();
            LiveVideoDTO savedVideo = null;
            for (int i = 0; i < videoList.getData().getList().size(); i++) {
                String key = videoList.getData().getList().get(i).getTitle();
                LiveVideoDTO liveVideoDTO = new LiveVideoDTO();
                liveVideoDTO.setLevel(2);
                liveVideoDTO.setTid(videoList.getData().getList().get(i).getId());
                liveVideoDTO.setTitle(key);
                liveVideoDTO.setIndex(i);
                liveVideoDTO.setParent(i);
                displayList.add(liveVideoDTO);
                // Totals videos over all sub-groups of this group, so sub-groups with 3 and 4
                // videos set the group row's num to 7.
                int listNum = 0;
                for (int j = 0; j < videoList.getData().getList().get(i).getLiveVideoType().size(); j++) {
                    listNum += videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().size();
                    // When a sub-group has the same title as its group, the group row is dropped,
                    // so the sub-group row stands in for it.
                    if (videoList.getData().getList().get(i).getTitle().equals(videoList.getData().getList().get(i).getLiveVideoType().get(j).getTitle())) {
                        displayList.remove(liveVideoDTO);
                    }

                    LiveVideoDTO unit = new LiveVideoDTO();
                    unit.setLevel(3);
                    unit.setTitle(videoList.getData().getList().get(i).getLiveVideoType().get(j).getTitle());

                    // The expand flag comes from the data's sub-group; the selection steps below
                    // may set it to true before it is read further down.
                    unit.setExpand(videoList.getData().getList().get(i).getLiveVideoType().get(j).isExpand());
                    unit.setParent(i);
                    unit.setIndex_self(j);
                    unit.setQuantity(videoList.getData().getList().get(i).getLiveVideoType().get(j).getQuantity());
                    unit.setRenewCount(videoList.getData().getList().get(i).getLiveVideoType().get(j).getRenewCount());
                    unit.setNew(videoList.getData().getList().get(i).getLiveVideoType().get(j).getNewMark() == 1);
                    unit.setNum(videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().size());
                    displayList.add(unit);
                    for (int k = 0; k < videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().size(); k++) {
                        LiveVideoDTO video = videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k);
                        video.setNew(video.getNewMark() == 1);
                        if (videoMap.get(video.getId()) != null) {
                            video = videoMap.get(video.getId());
                            // The now-list object is written back into the group list at k, so the
                            // settings below, and later progress updates, land on that object.
                            videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().set(k, videoMap.get(video.getId()));
                            LogUtil.logInfo("生成bb" + BaseApplication.gson.toJson(video) + ":" + videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).getLiveState());
                        }
                        // For type "A" and sub-group "B" the parent name is "A-B".
                        video.setFuName(vdTypeGsonBean.getData().get(typeIndex).getTP_TYPE() + "-" + data.getData().getList().get(i).getLiveVideoType().get(j).getTitle());
                        video.setLevel(4);
                        video.setParent(i);
                        video.setIndex_self(j);
                        // These indexes let expandVideoItem and openDownload find the video's
                        // sub-group in videoList.
                        video.setIndex_item(k);
                        video.setFidIndex(typeIndex);
                        video.setTotalTime(TimeFormatter.parseDuration(video.getVodTime()));
                        if (firstVideo == null) {
                            firstVideo = video;
                            firstGroupIndex = i;
                            firstTypeIndex = j;
                            firstTypeTitle = videoList.getData().getList().get(i).getLiveVideoType().get(j).getTitle();
                        }
                        // The first published video whose videoType is 1 is remembered, and its
                        // sub-group is marked open.
                        if (savedVideo == null && video.getVideoType() == 1 && video.getLiveState().equals("publish")) {
                            LogUtil.logInfo("生成cc" + BaseApplication.gson.toJson(video));
                            videoList.getData().getList().get(i).getLiveVideoType().get(j).setExpand(true);
                            savedVideo = video;
                        }
                        // A video whose id matches currentVideoId becomes selected and opens its
                        // sub-group, but a published video found above takes priority at the end.
                        if (video.getId().equals(currentVideoId)) {
                            selectedVideo = video;
                            videoList.getData().getList().get(i).getLiveVideoType().get(j).setExpand(true);
                        }
                    }
                    // The last row is the sub-group row added just above, so it is marked open and
                    // its videos follow it directly.
                    if (videoList.getData().getList().get(i).getLiveVideoType().get(j).isExpand()) {
                        displayList.get(displayList.size() - 1).setExpand(true);
                        displayList.addAll(videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo());
                    }
                }
                liveVideoDTO.setNum(listNum);
            }
            if (savedVideo != null) {
                selectedVideo = savedVideo;
            }
            // Fallback when no video was chosen: select the first video and open the first row
            // whose title equals that video's sub-group title, inserting its videos right after
            // that row if it was closed.
            if (selectedVideo == null && firstVideo != null) {
                selectedVideo = firstVideo;
                for (int i = 0; i < displayList.size(); i++) {
                    if (firstTypeTitle.equals(displayList.get(i).getTitle())) {
                        if (!displayList.get(i).isExpand()) {
                            displayList.addAll(i + 1, videoList.getData().getList().get(firstGroupIndex).getLiveVideoType().get(firstTypeIndex).getLiveVideo());
                        }
                        displayList.get(i).setExpand(true);
                        break;
                    }
                }
            }
            loaded = true;
            // Listeners get the list (1) before the progress request starts (2), so progress
            // arrives later through message 4.
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 模糊搜索视频列表
     */
    public ArrayList<LiveVideoDTO> searchVideos(String keyword) {
        ArrayList<LiveVideoDTO> result = new ArrayList<>();
        if (videoList != null && videoList.getData() != null) {
            for (VideoListBean.DataDTO.ListDTO group : videoList.getData().getList()) {
                for (VideoListBean.DataDTO.ListDTO.LiveVideoTypeDTO liveVideoType : group.getLiveVideoType()) {
                    for (LiveVideoDTO video : liveVideoType.getLiveVideo()) {
                        // Case-sensitive substring match over every video in videoList, including
                        // ones in collapsed sub-groups; an empty keyword matches all, and nothing
                        // loaded gives an empty list.
                        if (video.getTitle().contains(keyword)) {
                            result.add(video);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 更新观看速度数据
     */
    public void updateSpeed(int finished, int total, String id) {
        for (int i = 0; i < displayList.size(); i++) {
            // Only video rows currently in displayList are searched, so a video inside a collapsed
            // sub-group is not updated.
            if (displayList.get(i).getLevel() == 4 && displayList.get(i).getId().equals(id)) {
                LiveVideoDTO item = displayList.get(i);
                // A finished value of 0 leaves the row unchanged and sends no message.
                if (finished != 0) {
                    // Partial unless within 60 of total: with total 1200, finished 1100 gives
                    // speed 1 and time "1100", while 1150 gives speed 2. Once a row has speed 2 it
                    // never goes back to 1.
                    if (finished < (total - 60) && item.getSpeed() != 2) {
                        item.setSpeed(1);
                        item.setTime(String.valueOf(finished));
                    } else {
                        item.setSpeed(2);
                    }
                    handler.sendEmptyMessage(3);
                }
                break;
            }
        }
    }

    /**
     * 更新正确率数据
     */
    public void updateRightRate(int rate, String id) {
        for (int i = 0; i < displayList.size(); i++) {
            if (displayList.get(i).getLevel() == 4 && displayList.get(i).getId().equals(id)) {
                LiveVideoDTO item = displayList.get(i);
                // Only a better rate counts: stored 60 and rate 80 raise totalFinished by one and
                // store 80, while rate 50 changes nothing.
                if (rate > item.getRightRate()) {
                    item.setTotalFinished(item.getTotalFinished() + 1);
                    item.setRightRate(rate);
                    handler.sendEmptyMessage(3);
                }
                break;

            }
        }
    }

    /**
     * 添加监听者实例
     *
     * @param listener 监听器实现
     */
    public void addListener(Callback listener) {
        listeners.add(listener);
        // Message 1 goes to all listeners, so a listener added after loading receives the current
        // list at once.
        handler.sendEmptyMessage(1);
    }

    /**
     * 打开下载
     *
     * @param position 位置
     */
    public void openDownload(int position, Activity activity) {
        // Only sub-group rows open the download page. The cast requires the sub-group's video list
        // to be an ArrayList at runtime, or it throws ClassCastException.
        if (displayList.get(position).getLevel() == 3) {
            Intent intent = new Intent(activity, DownActivity.class);
            intent.putExtra("title", displayList.get(position).getTitle());
            // The course id is passed under the key "wid".
            intent.putExtra("wid", courseId);
            intent.putExtra("list", (ArrayList<LiveVideoDTO>) videoList.getData().getList().get(displayList.get(position).getParent()).getLiveVideoType().get(displayList.get(position).getIndex_self()).getLiveVideo());
            activity.startActivity(intent);
        }
    }

    /**
     * 监听器接口，定义了视频列表相关的事件回调方法
     */
    public interface Callback {

        /**
         * 列表更新回调
         *
         * @param displayList      要显示的视频列表
         * @param tpId             视频类型ID
         * @param selectedTypeIndex 选中的类型索引
         * @param selectedVideo    当前选中的视频
         */
        void onListUpdated(ArrayList<LiveVideoDTO> displayList, int tpId, int selectedTypeIndex, LiveVideoDTO selectedVideo);

        /**
         * 类型选择回调
         *
         * @param typeIndex 选择的类型索引
         */
        void onTypeSelected(int typeIndex);

        /**
         * 观看速度列表更新回调
         */
        void onSpeedLoaded();

        /**
         * 视频列表更新回调
         */
        void onVideoUpdated();
    }

    /**
     * 请求观看速度列表
     */
    public final void requestSpeedList() {
        // Requests progress only when the stored "login" flag equals "true"; the reply goes to
        // onSpeedListLoaded with tpId set by the last loadVideoList.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            videoApi.getVideoSpeedList(tpId, courseId, PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), this::onSpeedListLoaded);
        }
    }

    private void onSpeedListLoaded(String data, int state) {
        // Both the transport state and the code in the body must be 200; otherwise nothing is
        // written and no message 4 is sent.
        if (state == 200) {
            VideoSpeedListGsonBean sp = BaseApplication.getGson().fromJson(data, VideoSpeedListGsonBean.class);
            if (sp.getCode().equals("200")) {
                // 将每条学习进度写回第一个id相同的视频
                for (int r = 0; r < sp.getData().size(); r++) {
                    // For each progress record, the loops below search videoList group by group
                    // and stop at the first video with the same id.
                    outerLoop:
                    for (int i = 0; i < videoList.getData().getList().size(); i++) {
                        innerLoop:
                        for (int j = 0; j < videoList.getData().getList().get(i).getLiveVideoType().size(); j++) {
                            for (int k = 0; k < videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().size(); k++) {
                                try {
                                    // Any exception for one video is logged and the search
                                    // continues with the next video.
                                    if (videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).getId().equals(sp.getData().get(r).getVid())) {
                                        videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setTotalFinished(sp.getData().get(r).getTotalFinished());
                                        // The rate is a fraction scaled to a whole percentage,
                                        // truncated: 0.856 becomes 85.
                                        videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setRightRate((int) (sp.getData().get(r).getRightRate() * 100));
                                        try {
                                            // Progress is an integer percentage of time over
                                            // totalTime. For example, time "300" with totalTime
                                            // 1200 gives 25. A non-numeric time or a zero
                                            // totalTime throws here; the catch below logs it and
                                            // leaves progress unset, while speed, time and the
                                            // completion flags are still written.
                                            videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setProgress((Integer.parseInt(sp.getData().get(r).getTime()) * 100) / sp.getData().get(r).getTotalTime());
                                        } catch (NumberFormatException | ArithmeticException e) {
                                            // 'time' is not a valid integer or totalTime is zero
                                            e.printStackTrace();
                                        }
                                        // Speed 1 (partial) only for the exact text "看了部分"; any
                                        // other text means speed 2 (complete).
                                        if (sp.getData().get(r).getSpeed().equals("看了部分")) {
                                            videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setSpeed(1);
                                        } else {
                                            videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setSpeed(2);

                                        }
                                        videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setTime(sp.getData().get(r).getTime());
                                        videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setPrepareComplete(sp.getData().get(r).isPrepareComplete());
                                        videoList.getData().getList().get(i).getLiveVideoType().get(j).getLiveVideo().get(k).setTaskComplete(sp.getData().get(r).isTaskComplete());
                                        matched = true;
                                        // Leaves only the innermost loop; the matched flag carries
                                        // the hit out to the outer loops.
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (matched) {
                                matchFound = true;
                                break innerLoop;
                            }
                        }

                        if (matchFound) {
                            // Resets both flags before leaving, so the next record starts its
                            // search clean.
                            matchFound = false;
                            matched = false;
                            break outerLoop;
                        }
                    }
                }
                // Written values are already visible in displayList because its video rows are the
                // same objects.
                handler.sendEmptyMessage(4);
            }
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 初始化类型列表
     */
    public final void initTypeList(VdTypeGsonBean vdtypebean) {
        typeList.clear();
        for (int j = 0; j < vdtypebean.getData().size(); j++) {
            // typeIndex is the position in the full data, not in typeList, so a filtered-out type
            // leaves a gap; it is the index loadVideoList and onTypeSelected use.
            vdtypebean.getData().get(j).setTypeIndex(j);
            if (vdtypebean.getData().get(j).getFirstUpdateTime() > 0) {
                long preTime = PrefsUtil.getPrefLong(String.valueOf(vdtypebean.getData().get(j).getTP_ID()));
                // Marked new when the first-update time is later than the one stored for this
                // TP_ID, a value that loadVideoList refreshes.
                if (vdtypebean.getData().get(j).getFirstUpdateTime() > preTime) {
                    vdtypebean.getData().get(j).setNew(true);
                }
            }
            int count = 0;
            if (vdtypebean.getData().get(j).getSList() != null) {
                for (VdTypeGsonBean.DataBean.SListBean s : vdtypebean.getData().get(j).getSList()) {
                    count += s.getCount();
                }
            }
            LogUtil.logInfo("视频1级列表" + count + ":" + BaseApplication.gson.toJson(vdtypebean.getData().get(j)));
            // Types whose sList counts add up to 0, or that have no sList, are left out of the
            // button list.
            if (count > 0) {
                typeList.add(vdtypebean.getData().get(j));
            }

        }
        typeAdapter = new ListBaseAdapter<VdTypeGsonBean.DataBean>(typeList, R.layout.item_vdtype) {
            @Override
            public void bindView(ViewHolder holder, VdTypeGsonBean.DataBean item) {
                holder.setOnClick(R.id.item_vdtype_tx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < listeners.size(); i++) {
                            // A click reports the type's full-data index to every listener; the
                            // manager itself does not load anything here.
                            listeners.get(i).onTypeSelected(item.getTypeIndex());
                        }
                    }
                });
                holder.setText2(R.id.item_vdtype_tx, item.getTP_TYPE());
                if (item.isNew()) {
                    holder.setVisible(R.id.item_vdtype_imgnew, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.item_vdtype_imgnew, View.INVISIBLE);
                }
                // The button whose typeIndex equals selectedTypeIndex is drawn white on the
                // selected background; the others use the plain style.
                if (item.getTypeIndex() == selectedTypeIndex) {
                    holder.setTextColor2(R.id.item_vdtype_tx, Color.WHITE);
                    holder.setBackgroundRes(R.id.item_vdtype_tx, R.drawable.item_vdtype_bg2);
                } else {
                    holder.setTextColor2(R.id.item_vdtype_tx, BaseApplication.getContext().getResources().getColor(R.color.gray3));
                    holder.setBackgroundRes(R.id.item_vdtype_tx, R.drawable.item_vdtype_bg1);
                }
            }
        };
        typeHeader = new LiveVideoDTO();
        typeHeader.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeHeader.setLevel(1);
    }
}
