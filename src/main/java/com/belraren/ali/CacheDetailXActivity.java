/*
 * Shows one course's offline video cache as two lists: videos still downloading and finished
 * videos grouped under header rows. loadCacheData rebuilds both lists from the shared
 * CacheManager. Downloader callbacks store progress per video, mark rows active, and move finished
 * rows into the grouped list. A background thread posts a message once a second to the main-thread
 * handler, which turns the stored progress into row text. Clicks and dialogs pause, resume or
 * delete rows, updating the cache and the in-memory lists together, and updateEmptyState then
 * refreshes the section counts and the empty overlay.
 */
package com.belraren.ali;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media.R;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.VerificationCourseGsonBean;
import com.belraren.bean.json.VerificationCourseJson;
import com.belraren.course.VideoActivity;
import com.belraren.view.CircleProgress;
import com.liulishuo.filedownloader.FileDownloader;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.download.LoadingOverlay;
import app.download.VideoDownloadManager;
import app.core.format.TimeFormatter;
import app.network.NetworkChecker;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.shell.BaseActivity;
import app.ui.binding.ListPanelBinding;
import app.util.CacheManager;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CacheDetailXActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Latest download percentage per video, keyed by the aliVid the downloader reports. The
     * listener only writes here, and updateDowningProgress reads it on the next poll tick, so a
     * value can wait up to a second before it is shown.
     */
    public Map<String, Integer> progressMap;
    /**
     * Rows still downloading, in the order the cache returns them. It backs downingAdapter and is
     * changed by loadCacheData, row clicks, the delete dialog and the downloader callbacks.
     */
    public final ArrayList<CacheDBBean.MainBean> downingList = new ArrayList<>();
    // Group header rows have level 0, video rows level 1
    public final ArrayList<CacheDBBean.MainBean> downedList = new ArrayList<>();
    public ListBaseAdapter<CacheDBBean.MainBean> downingAdapter;
    public ListBaseAdapter<CacheDBBean.MainBean> downedAdapter;
    /**
     * Counts downloader errors across all videos. Errors one to four trigger a restore, and the
     * fifth pauses everything; that fifth-error branch is the only place it goes back to 0.
     */
    public int retryCount;
    public VideoDownloadManager downloader;
    public String courseId;
    public String cacheType;
    public CacheDBBean cacheDb;
    public ListPanelBinding binding;
    /**
     * The only poll thread. startPollThread creates it once, and onDestroy interrupts it and sets
     * this back to null.
     */
    public Thread pollThread;
    public final int refreshWhat = 1;
    /**
     * Built with only a callback, so it uses the looper of the thread that constructs the
     * activity, which is the main thread. Messages posted from the poll thread are therefore
     * handled there, and only refreshWhat triggers a progress refresh.
     */
    public final Handler handler = new Handler(message -> {
        if (message.what == this.refreshWhat) {
            this.updateDowningProgress();
        }

        return false;
    });
    public LoadingOverlay bottomStateHelper;

    /**
     * Needs binding, downloader and courseId from loadParams. progressMap must exist before the
     * listener that writes it is bound. Both adapters must exist before loadCacheData, because it
     * notifies both of them.
     */
    @Override
    public void initView() {
        this.binding.toolbar.title.setText("下载管理");
        // The label starts as start-all when downloads are not marked ready. loadCacheData may
        // also switch it to start-all when a paused row exists.
        if (!BaseApplication.isReady) {
            this.binding.start.setText("全部开始");
        }

        this.progressMap = new HashMap<>();
        this.bindDownloadCallbacks();
        this.initDowningAdapter();
        this.initDownedAdapter();
        this.loadCacheData(this.courseId);
        this.startPollThread();
    }

    @Override
    public void initExtra() {
        this.binding.toolbar.back.setOnClickListener(this);
        this.binding.layoutOne.setOnClickListener(this);
        this.binding.start.setOnClickListener(this);
        this.binding.textOne.setOnClickListener(this);
        super.initExtra();
    }

    /**
     * Reads the course id from the "wid" extra and the cache type from "cacheType". It creates the
     * shared CacheManager if no other screen has done so yet, then asks it to load this course's
     * downing count before anything else in this screen uses the cache.
     */
    @Override
    public void loadParams() {
        this.binding = ListPanelBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        StatusBarUtil.setStatusBar(this);
        this.courseId = this.getIntent().getStringExtra("wid");
        this.cacheType = this.getIntent().getStringExtra("cacheType");
        if (TextUtils.isEmpty(this.courseId)) {
            ToastUtils.showAppToast("wid为空");
            this.finish();
        }

        if (BaseApplication.cacheHelper == null) {
            BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
        }

        BaseApplication.cacheHelper.loadDowningCount(this.courseId);
        this.downloader = VideoDownloadManager.getInstance(this);
        this.bottomStateHelper = new LoadingOverlay(this);
    }

    /**
     * Sets the bulk button label. true always gives start-all. false gives pause-all only when no
     * row is in state 2, the state every pause path writes; one paused row keeps start-all.
     */
    public final void setStartButtonState(boolean isRunning) {
        if (!isRunning) {
            boolean nonePaused = true;

            for (int i = 0, size = this.downingList.size(); i < size; ++i) {
                if (this.downingList.get(i).getDownstate() == 2) {
                    nonePaused = false;
                    break;
                }
            }

            if (nonePaused) {
                this.binding.start.setText("全部暂停");
            } else {
                this.binding.start.setText("全部开始");
            }
        } else {
            this.binding.start.setText("全部开始");
        }
    }

    /**
     * Inserts a finished video into downedList under the header whose name equals the video's
     * father. It goes before the first sibling with a larger sort, before the next header, or at
     * the end of the list. Example: with group A holding sorts 1 and 3, an item with sort 2 lands
     * between them.
     */
    public final void insertSortedItem(CacheDBBean.MainBean obj) {
        obj.setLevel(1);
        // Nothing is inserted or notified until loadCacheData has found a cache record for this
        // course.
        if (this.cacheDb != null) {
            boolean flag = false;
            CacheDBBean.MainBean mainBean;

            for (int i = 0; i < this.downedList.size(); ++i) {
                mainBean = this.downedList.get(i);
                if (!flag) {
                    // Rows are skipped until the matching header is found. A header that is the
                    // last row gets the item appended directly after it.
                    if (mainBean.getLevel() == 0 && Objects.equals(obj.getFather(), mainBean.getName())) {
                        flag = true;
                        if (i == this.downedList.size() - 1) {
                            this.downedList.add(obj);
                            break;
                        }
                    }
                    continue;
                }

                // Reaching the next header means the group has ended, so the item becomes the
                // group's last child.
                if (mainBean.getLevel() == 0) {
                    LogUtil.logInfo("又到了下一级，直接加在上一级最后，直接结束");
                    this.downedList.add(i, obj);
                    break;
                }

                if (mainBean.getLevel() == 1) {
                    // The comparison is strict, so an item whose sort equals an existing sibling's
                    // is placed after it.
                    if (mainBean.getSort() > obj.getSort()) {
                        LogUtil.logInfo("已经满足条件，加进去，结束");
                        this.downedList.add(i, obj);
                        break;
                    }

                    if (i == this.downedList.size() - 1) {
                        LogUtil.logInfo("能到这一步表示最后一个也没满足条件，所以直接添加");
                        this.downedList.add(obj);
                        break;
                    }
                }
            }

            // No header matched, so a new group is appended at the end, made of a header named
            // after the father followed by the item.
            if (!flag) {
                mainBean = new CacheDBBean.MainBean();
                mainBean.setLevel(0);
                mainBean.setName(obj.getFather());
                this.downedList.add(mainBean);
                this.downedList.add(obj);
            }

            this.downedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both lists from the cache record for wid. downingList is copied as is. Each HasBean
     * becomes a header row followed by its videos, which are sorted by ascending sort and all set
     * to level 1.
     */
    public final void loadCacheData(String wid) {
        if ((this.cacheDb = BaseApplication.cacheHelper.getCache(wid + "")) != null) {
            this.downingList.clear();
            if (this.cacheDb.getDowningBean() != null) {
                for (int i = 0, size = this.cacheDb.getDowningBean().size(); i < size; ++i) {
                    this.downingList.add((CacheDBBean.MainBean) this.cacheDb.getDowningBean().get(i));
                    // While downloads are marked ready, any paused row switches the bulk label to
                    // start-all.
                    if (BaseApplication.isReady) {
                        if (((CacheDBBean.MainBean) this.cacheDb.getDowningBean().get(i)).getDownstate() == 2) {
                            this.binding.start.setText("全部开始");
                        }
                    }
                }
            }

            LogUtil.logInfo("list_downing个数：" + this.downingList.size());
            this.downingAdapter.notifyDataSetChanged();
            this.downedList.clear();
            if (this.cacheDb.getHasBean() != null) {
                List hasBeans = this.cacheDb.getHasBean();

                for (int group = 0, groupCount = hasBeans.size(); group < groupCount; ++group) {
                    CacheDBBean.HasBean hasBean = (CacheDBBean.HasBean) hasBeans.get(group);
                    CacheDBBean.MainBean header = new CacheDBBean.MainBean();
                    header.setLevel(0);
                    header.setName(hasBean.getName());
                    this.downedList.add(header);
                    // Children of the group, ordered by sort
                    ArrayList<CacheDBBean.MainBean> sorted = new ArrayList<>();

                    for (int i = 0, count = hasBean.getBean().size(); i < count; ++i) {
                        CacheDBBean.MainBean item = (CacheDBBean.MainBean) hasBean.getBean().get(i);
                        item.setLevel(1);
                        // An insertion sort: each item goes before the first larger sort, or at
                        // the end. Example: sorts 3, 1, 2 build [3], then [1, 3], then [1, 2, 3].
                        if (sorted.size() != 0) {
                            for (int j = 0, sortedSize = sorted.size(); j < sortedSize; ++j) {
                                if (sorted.get(j).getSort() > item.getSort()) {
                                    sorted.add(j, item);
                                    break;
                                }

                                if (j == sorted.size() - 1) {
                                    sorted.add(item);
                                    break;
                                }
                            }
                        } else {
                            sorted.add(item);
                        }
                    }

                    this.downedList.addAll(sorted);
                }
            }

            this.downedAdapter.notifyDataSetChanged();
        }

        // Runs even when no cache record exists, so the counts and the overlay still match
        // whatever the lists hold.
        this.updateEmptyState();
    }

    /**
     * Replaces the downloader's listener with one tied to this activity. onResume calls it again,
     * so the newest instance receives the callbacks.
     */
    public final void bindDownloadCallbacks() {
        this.downloader.setListener(new VideoDownloadManager.DownloadListener2() {
            @Override
            public void onDownloadingProgress2(String vid, int progress) {
                // Only records the value; the poll tick turns it into text.
                CacheDetailXActivity.this.progressMap.put(vid, progress);
            }

            @Override
            public void onPrepared2(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                // -1 means no low-definition track was found.
                int trackIndex = -1;

                for (int i = 0, size = trackInfos.size(); i < size; ++i) {
                    if (Objects.equals(trackInfos.get(i).getVodDefinition(), "LD")) {
                        trackIndex = trackInfos.get(i).getIndex();
                        break;
                    }
                }

                // Falls back to the first track when no track reports the "LD" definition.
                if (trackIndex == -1) {
                    trackIndex = trackInfos.get(0).getIndex();
                }

                // Marks the matching row as state 1, which is the only state updateDowningProgress
                // shows progress for.
                for (int i = 0, size = CacheDetailXActivity.this.downingList.size(); i < size; ++i) {
                    if (!TextUtils.isEmpty(mediaInfo.getVideoId()) && Objects.equals(CacheDetailXActivity.this.downingList.get(i).getAliVid(), mediaInfo.getVideoId())) {
                        CacheDetailXActivity.this.downingList.get(i).setDownstate(1);
                        break;
                    }
                }

                CacheDetailXActivity.this.downloader.selectTrack(trackInfos.get(trackIndex), mediaInfo.getVideoId(), trackIndex);
                if (CacheDetailXActivity.this.downingAdapter != null) {
                    CacheDetailXActivity.this.downingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted(String vid) {
                // The downloader and the cache are told first. The row's total is formatted from
                // its stored duration value, it is inserted into the grouped list, and only then
                // is it removed from downingList.
                CacheDetailXActivity.this.downloader.onDownloadComplete(vid);
                BaseApplication.cacheHelper.moveToHas(vid);

                for (int i = 0, size = CacheDetailXActivity.this.downingList.size(); i < size; ++i) {
                    // The loop stops at the first row whose aliVid matches the finished vid.
                    if (CacheDetailXActivity.this.downingList.get(i).getAliVid() != null && Objects.equals(CacheDetailXActivity.this.downingList.get(i).getAliVid(), vid + "")) {
                        LogUtil.logInfo("进行啊");
                        CacheDBBean.MainBean bean = CacheDetailXActivity.this.downingList.get(i);
                        bean.setTotal(TimeFormatter.formatSize(CacheDetailXActivity.this.downingList.get(i).getDuration()));
                        CacheDetailXActivity.this.insertSortedItem(bean);
                        CacheDetailXActivity.this.downingList.remove(i);
                        CacheDetailXActivity.this.downingAdapter.notifyDataSetChanged();
                        CacheDetailXActivity.this.updateEmptyState();
                        break;
                    }
                }
            }

            @Override
            public void onError2(String aliVid, ErrorInfo errorInfo) {
                // Errors one to four restore the downloads. The fifth marks every cached state
                // stopped, stops the downloader, pauses any FileDownloader task, and shows every
                // row as paused with the start-all label.
                if (CacheDetailXActivity.this.downloader != null) {
                    CacheDetailXActivity.this.retryCount++;
                    if (CacheDetailXActivity.this.retryCount < 5) {
                        CacheDetailXActivity.this.downloader.restoreDownloads();
                    } else {
                        BaseApplication.cacheHelper.setAllDownStates(false);
                        CacheDetailXActivity.this.downloader.stopAll();

                        for (int i = 0, size = CacheDetailXActivity.this.downingList.size(); i < size; ++i) {
                            if (CacheDetailXActivity.this.downingList.get(i).getDownId() != 0) {
                                FileDownloader.getImpl().pause(CacheDetailXActivity.this.downingList.get(i).getDownId());
                            }

                            CacheDetailXActivity.this.downingList.get(i).setDownstate(2);
                        }

                        CacheDetailXActivity.this.downingAdapter.notifyDataSetChanged();
                        CacheDetailXActivity.this.binding.start.setText("全部开始");
                        CacheDetailXActivity.this.retryCount = 0;
                    }
                }

                // Shown on every error, including the ones that are retried.
                ToastUtils.showAppToast("阿里错误：" + errorInfo.getCode() + ":error:" + errorInfo.getMsg());
            }
        });
    }

    /**
     * Builds the adapter and click handling for rows still downloading. The list is cleared first,
     * so loadCacheData fills it afterwards.
     */
    public final void initDowningAdapter() {
        this.downingList.clear();
        this.downingAdapter = new ListBaseAdapter<CacheDBBean.MainBean>(this.downingList, 2131558971) {

            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CacheDBBean.MainBean video) {
                holder.setText2(R.id.title, video.getName());
                holder.setText2(2131363525, video.getProgress());
                ((CircleProgress) holder.findView(2131363447)).setmAngel(video.getProgressInt() * 360 / 100);
                holder.setOnClick(2131362389, v -> new AlertDialog.Builder(CacheDetailXActivity.this).setTitle("提醒").setMessage("你要删除该视频吗").setPositiveButton("确定", (dialog, which) -> {
                    // The row's position is looked up when the user confirms, not when the row was
                    // bound. A row that has already left the list is left alone.
                    int position = CacheDetailXActivity.this.downingList.indexOf(video);
                    if (position < 0) {
                        return;
                    }
                    CacheDBBean.MainBean bean = CacheDetailXActivity.this.downingList.get(position);
                    // Rows with a zero downId are removed through the video downloader. Rows with
                    // a nonzero downId are paused through FileDownloader in the pause paths.
                    if (bean.getDownId() == 0) {
                        CacheDetailXActivity.this.downloader.removeVideo(bean.getAliVid() + "");
                    }

                    // The cache entry is removed by vid, and the row by the position found when
                    // the user confirmed.
                    BaseApplication.cacheHelper.removeDowning(bean.getVid());
                    if (position < CacheDetailXActivity.this.downingList.size()) {
                        CacheDetailXActivity.this.downingList.remove(position);
                        CacheDetailXActivity.this.downingAdapter.notifyDataSetChanged();
                    }

                    CacheDetailXActivity.this.updateEmptyState();
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show());
                // States 0 and 1 get one icon, and every other state gets the other.
                if (video.getDownstate() != 0 && video.getDownstate() != 1) {
                    holder.setImageRes(2131362427, 2131689631);
                } else {
                    holder.setImageRes(2131362427, 2131689632);
                }
            }

        };
        // Tapping a row toggles it. A row not in state 0 or 1 resumes, but only when the network
        // is connected: it fetches auth, returns to state 0 and saves that state. Any other row is
        // set to state 2, saved and paused in the downloader.
        this.binding.listOne.setOnItemClickListener((adapterView, view, index, id) -> {
            CacheDBBean.MainBean bean = this.downingList.get(index);
            if (bean.getDownstate() != 0 && bean.getDownstate() != 1) {
                if (NetworkChecker.isConnected(this)) {
                    BaseApplication.isReady = true;
                    this.downloader.fetchAuth(bean.getVid() + "", null);
                    bean.setDownstate(0);
                    // Passing false lets the label become pause-all unless another row is still
                    // paused.
                    this.setStartButtonState(false);
                    BaseApplication.cacheHelper.setDownStateAndSave(bean.getVid(), 0);
                } else {
                    Toast.makeText(BaseApplication.getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                bean.getDownId();
                bean.setDownstate(2);
                this.setStartButtonState(true);
                BaseApplication.cacheHelper.setDownStateAndSave(bean.getVid(), 2);
                this.downloader.pause(bean.getAliVid() + "");
            }

            if (this.downingAdapter != null) {
                this.downingAdapter.notifyDataSetChanged();
            }
        });
        this.binding.listOne.setAdapter(this.downingAdapter);
    }

    /**
     * Builds the grouped adapter for finished videos, where header rows and video rows share one
     * layout with different parts shown.
     */
    public final void initDownedAdapter() {
        this.downedAdapter = new ListBaseAdapter<CacheDBBean.MainBean>(this.downedList, 2131558972) {

            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CacheDBBean.MainBean obj) {
                // 0 and 8 are View.VISIBLE and View.GONE, so a header shows only its title block
                // and a video row shows only its detail block.
                if (obj.getLevel() == 0) {
                    holder.setVisible(2131363623, 0);
                    holder.setVisible(2131363636, 8);
                    holder.setText2(2131362544, obj.getName());
                } else {
                    holder.setVisible(2131363623, 8);
                    holder.setVisible(2131363636, 0);
                    holder.setText2(R.id.title, obj.getName());
                    holder.setText2(2131363525, obj.getTotal() + "");
                    // The father is captured so the cache can remove the video from the right
                    // group.
                    holder.setOnClick(2131362389, v -> CacheDetailXActivity.this.showDeleteVideoDialog(obj.getFather(), obj));
                }
            }

        };
        this.binding.listTwo.setOnItemClickListener((adapterView, view, index, id) -> {
            // Looks up the current cache record by vid rather than using the row's own object.
            // When no record is found, the user is asked to delete the video and download it
            // again.
            CacheDBBean.MainBean bean = BaseApplication.cacheHelper.findHasByVid(this.downedList.get(index).getVid());
            if (bean != null) {
                this.verifyAndPlay(bean.getVid(), bean);
            } else {
                ToastUtils.showCenterToast(this, "这个视频请删除重新下载");
            }
        });
        this.binding.listTwo.setAdapter(this.downedAdapter);
    }

    /**
     * Asks the server to verify access to the video, then opens VideoActivity with the cached bean
     * and the course id.
     */
    public final void verifyAndPlay(String vid, CacheDBBean.MainBean bean) {
        VerificationCourseJson param = new VerificationCourseJson();
        param.setUid(PrefsUtil.getPrefString("uid"));
        param.setVid(vid);
        param.setWid(this.courseId);
        // A vid containing "VD" is sent as type 0, and any other vid as type 1.
        if (!vid.contains("VD")) {
            param.setType(1);
        } else {
            param.setType(0);
        }

        String paramJsonString = BaseApplication.getGson().toJson(param);
        ServiceApi.getInstance().verifyCourse(paramJsonString, this, (result, status) -> {
            boolean success = false;
            // Playback starts only when the HTTP status is 200 and the body code is "200". A
            // different body code shows the server message, and any other HTTP status ends without
            // feedback.
            if (status == 200) {
                VerificationCourseGsonBean gsonBean = BaseApplication.getGson().fromJson(result, VerificationCourseGsonBean.class);
                if (Objects.equals(gsonBean.getCode(), "200")) {
                    success = true;
                } else {
                    ToastUtils.showAppToast(gsonBean.getMessage() + "");
                }
            }

            if (success) {
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("wid", this.courseId);
                this.startActivity(intent);
            }
        });
    }

    /**
     * After confirmation, removes one finished video from the downloader when its downId is zero,
     * from the cache group named father, and from the list. It then drops an emptied header and
     * refreshes the counts.
     */
    public final void showDeleteVideoDialog(String father, CacheDBBean.MainBean video) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除该视频吗？").setPositiveButton("确定", (dialog, which) -> {
            if (video.getDownId() == 0) {
                this.downloader.deleteVideo(video.getAliVid());
            }

            BaseApplication.cacheHelper.removeHas(father, video.getVid());
            this.downedList.remove(video);

            // Drop a group header that has no videos left under it
            for (int i = 0, size = this.downedList.size(); i < size; ++i) {
                // A header is empty if it is the last row or is followed directly by another
                // header. One delete can empty at most one group, so the loop stops after the
                // first removal. Example: [A, a1, B, b1] minus a1 becomes [A, B, b1], and A is
                // removed.
                if (this.downedList.get(i).getLevel() == 0) {
                    if (i == this.downedList.size() - 1) {
                        this.downedList.remove(i);
                        break;
                    }

                    if (this.downedList.get(i + 1).getLevel() == 0) {
                        this.downedList.remove(i);
                        break;
                    }
                }
            }

            // The counts and the overlay are updated before the adapter redraws.
            this.updateEmptyState();
            this.downedAdapter.notifyDataSetChanged();
        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Creates the poll thread on first call. It posts refreshWhat once a second and returns when
     * the back view is null or when it is interrupted.
     */
    public final void startPollThread() {
        if (this.pollThread == null) {
            // Requests a progress refresh once a second until interrupted
            this.pollThread = new Thread(() -> {
                while (true) {
                    if (this.binding.toolbar.back == null) {
                        return;
                    }

                    this.handler.sendEmptyMessage(this.refreshWhat);

                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            });
        }

        // The liveness check keeps a repeated call from starting the thread a second time.
        if (!this.pollThread.isAlive()) {
            this.pollThread.start();
        }
    }

    /**
     * Runs on the main thread for each poll tick. Rows whose duration is still 0 take it from the
     * cache once the cache knows it, and active rows get their "downloaded/total" text and
     * percentage.
     */
    public final void updateDowningProgress() {
        for (int i = 0, size = this.downingList.size(); i < size; ++i) {
            String id = this.downingList.get(i).getAliVid();
            if (this.downingList.get(i).getDuration() == 0L) {
                long duration = BaseApplication.cacheHelper.getDuration3(id);
                if (duration != 0L) {
                    this.downingList.get(i).setDuration(duration);
                }
            }

            if (this.progressMap != null) {
                if (this.progressMap.size() > 0) {
                    // Only rows in state 1 that have a stored percentage are updated. A percentage
                    // or duration of 0 leaves the previous text in place.
                    if (this.progressMap.get(id) != null && this.downingList.get(i).getDownstate() == 1) {
                        int progress = this.progressMap.get(id);
                        if (this.downingList.get(i).getDuration() != 0L && progress != 0) {
                            // The long multiplication comes before the division, so progress keeps
                            // its precision. The duration field holds the file size in bytes: at 25
                            // percent of 600 it formats 150 and 600 as "downloaded/total".
                            String total = TimeFormatter.formatSize(this.downingList.get(i).getDuration() * (long) progress / 100L) + '/' + TimeFormatter.formatSize(this.downingList.get(i).getDuration());
                            this.downingList.get(i).setProgress(total);
                            this.downingList.get(i).setProgressInt(progress);
                        }
                    }
                }
            }
        }

        // The adapter is notified on every tick, even when no row changed.
        this.downingAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the downloading count in the section title and hides the section when the count is 0.
     */
    public final int refreshDowningCount() {
        int num = this.downingList.size();
        this.binding.listTitleTwo.setText("正在下载(" + num + ")");
        if (num == 0) {
            this.binding.layoutTwo.setVisibility(View.GONE);
        } else {
            this.binding.layoutTwo.setVisibility(View.VISIBLE);
        }

        return num;
    }

    /**
     * Counts level-1 rows only, so group headers are excluded. The count is also set as the
     * activity result with code 1 and the "num" extra on every refresh, so the caller receives the
     * latest value.
     */
    public final int refreshDownedCount() {
        int num = 0;

        for (int i = 0, size = this.downedList.size(); i < size; ++i) {
            if (this.downedList.get(i).getLevel() != 0) {
                ++num;
            }
        }

        this.binding.listTitleThree.setText("已下载(" + num + ")");
        if (num == 0) {
            this.binding.layoutThree.setVisibility(View.GONE);
        } else {
            this.binding.layoutThree.setVisibility(View.VISIBLE);
        }

        Intent intent = new Intent();
        intent.putExtra("num", num);
        this.setResult(1, intent);
        return num;
    }

    /**
     * The overlay is shown only when both sections are empty.
     */
    public final void updateEmptyState() {
        int total = this.refreshDowningCount() + this.refreshDownedCount();
        if (total == 0) {
            this.bottomStateHelper.show();
        } else {
            this.bottomStateHelper.hide();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the whole course from the cache and empties the finished list. downingList is
            // not touched here.
            case 2131362389:
                Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("你确定要删除该课程下的所有视频?").setPositiveButton("确定", (dialogInterface, which) -> {
                    BaseApplication.cacheHelper.clearCache(this.courseId);
                    this.downedList.clear();
                    this.downedAdapter.notifyDataSetChanged();
                    this.updateEmptyState();
                }).setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss()).create();
                dialog.show();
                break;
            case R.id.back:
                this.onBackPressed();
                break;
            case 2131363264:
                // Opens the live screen only for the "live" cache type, and course playback
                // otherwise.
                if (!TextUtils.isEmpty(this.cacheType) && Objects.equals(this.cacheType, "live")) {
                    ActivityNavigator.openLiveDemo(this, this.courseId, null);
                } else {
                    LiveVideoNavigator.playCourse(this, this.courseId);
                }
                break;
            case com.mobile.auth.R.id.start:
                // The label text is what decides the action, so every path that changes download
                // states also sets the label.
                boolean isStartAll = this.binding.start.getText().toString().equals("全部开始");
                if (isStartAll) {
                    // Start all marks the cache states started, sets every row to state 0 with
                    // reStart, and then asks the downloader to start the next pending item.
                    BaseApplication.cacheHelper.setAllDownStates(true);

                    for (int i = 0; i < this.downingList.size(); ++i) {
                        this.downingList.get(i).setReStart(true);
                        this.downingList.get(i).setDownstate(0);
                    }

                    this.downloader.startNextPending();
                    this.downingAdapter.notifyDataSetChanged();
                    this.binding.start.setText("全部暂停");
                } else {
                    // Pause all stops the downloader, pauses FileDownloader tasks for rows with a
                    // nonzero downId, and shows every row in state 2.
                    BaseApplication.cacheHelper.setAllDownStates(false);
                    this.downloader.stopAll();

                    for (int i = 0; i < this.downingList.size(); ++i) {
                        if (this.downingList.get(i).getDownId() != 0) {
                            FileDownloader.getImpl().pause(this.downingList.get(i).getDownId());
                        }

                        this.downingList.get(i).setDownstate(2);
                    }

                    this.downingAdapter.notifyDataSetChanged();
                    this.binding.start.setText("全部开始");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Interrupting ends the poll thread. If it is not sleeping at that moment, the interrupt flag
     * stays set and its next sleep throws at once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.pollThread != null) {
            this.pollThread.interrupt();
            this.pollThread = null;
        }
    }

    /**
     * The downloader null check skips this until loadParams has run. After that, each return to
     * the screen re-binds the listener and reloads both lists from the cache.
     */
    @Override
    public void onResume() {
        if (this.downloader != null) {
            this.bindDownloadCallbacks();
            if (!TextUtils.isEmpty(this.courseId)) {
                this.loadCacheData(this.courseId);
            }
        }

        super.onResume();
    }

}
