/*
 * Shows a vertical list of courseware key frames for one video, highlights the frame that covers
 * the current playback second, and mirrors its data to a companion courseware fragment from the
 * pager host. Both setVideo and initData call loadPpt, so whichever runs last with views and
 * videoData present starts the request. loadPpt refills keyFrames, which backs the adapter, and
 * pushes frames and PDF path to the companion. onPlayProgress and bindItem share playingSecond and
 * seekSecond to decide the highlight. A thumbnail tap seeks through the bound listener and sets
 * seekSecond, so the jump target stays highlighted until playback passes it.
 */
package com.belraren.video;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment2;
import com.belraren.bean.ai.PptExtractionGson;
import com.belraren.bean.gsonbean.VideoAnalysisGson;

import app.adapter.BaseRecyclerAdapter;
import app.player.PlaybackTimeListener;
import app.player.VideoTabPanel;
import app.api.QuestionApi;
import app.share.NoticeView;
import app.util.DisplayUtils;
import app.util.TimeUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

//课件关键帧列表，随播放进度标记当前帧
public final class PlayCourseWareFrag extends BaseFragment2 {
    public VideoAnalysisGson.DataDTO videoData;
    /**
     * Second of the last thumbnail jump, or 0 when no jump is pending; both bindItem and
     * onPlayProgress clear it once playback passes it or drifts 10 or more seconds away.
     */
    public int seekSecond;
    public String courseId;
    /**
     * loadPpt clears and refills this list in place rather than replacing it, because the adapter
     * was built with this list.
     */
    public ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> keyFrames = new ArrayList<>();
    public BaseRecyclerAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> adapter;
    /**
     * Pixel width used as the line width when estimating how many lines a summary needs; set in
     * initData.
     */
    public int itemWidth;
    /**
     * Stays -1 until the first progress report, so a fresh video starts with no frame highlighted.
     */
    public int playingSecond = -1;
    public PptExtractionGson.PptExtractionDTO pptData;
    public View emptyView;
    public TextView emptyText;
    /**
     * Index of the frame last found to cover playback; onPlayProgress compares against it to skip
     * redundant redraws.
     */
    public int activeFrameIndex;
    public RecyclerView recyclerView;
    public boolean listEnabled = true;
    public VideoTabPanel pagerHost;
    public NoticeView playerBridge;
    public PlaybackTimeListener player;
    public QuestionApi requestHelper;
    /**
     * When true, onPlayProgress stops after updating the companion and skips the local highlight.
     */
    public boolean pdfEnabled;
    /**
     * Set by setUserVisibleHint; while false, local highlighting is skipped.
     */
    public boolean userVisible;

    @Override
    public int getLayoutId() {
        return R.layout.frag_play_courseware;
    }


    /**
     * Resets playingSecond so a highlight from the previous video does not carry over; loadPpt
     * returns early if views are not bound yet, and initData loads later.
     */
    public final void setVideo(String courseId, VideoAnalysisGson.DataDTO videoData) {
        playingSecond = -1;
        this.courseId = courseId;
        this.videoData = videoData;
        if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
            pagerHost.getCourseWareFragment().startLoading(courseId);
        loadPpt();
    }

    public final void setPagerHost(VideoTabPanel pager) {
        pagerHost = pager;
    }

    @Override
    public void initData() {
        emptyView = getRootView() == null ? null : getRootView().findViewById(R.id.ll_ppt_zero);
        emptyText = getRootView() == null ? null : getRootView().findViewById(R.id.tv_ppt_zero);
        recyclerView = getRootView() == null ? null : getRootView().findViewById(R.id.recyclerview_ppt);
        requestHelper = QuestionApi.getInstance();
        // For example, a 1080px-wide screen where 54dp is 162px gives 918px.
        itemWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext()) - DisplayUtils.dpToPx(BaseApplication.getContext(), 54.0F);
        if (emptyText != null)
            emptyText.setText("暂无课件，教研小姐姐正在加急处理中～");
        if (recyclerView != null)
            recyclerView.setPadding(0, 0, 0, DisplayUtils.dpToPx(BaseApplication.getContext(), 32.0F));
        // keyFrames is still empty at this point, so the empty view is shown until loading
        // finishes.
        updateListVisibility();
        initRecycler();
        // Covers the case where setVideo ran before the views existed.
        loadPpt();
    }

    public final void updateListVisibility() {
        if (getRootView() == null || recyclerView == null) {
            return;
        }
        // The recycler is shown only when listEnabled is true and frames exist.
        if (!listEnabled || keyFrames.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (emptyView != null)
                emptyView.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadPpt() {
        // Returns silently until both the views and videoData exist; setVideo and initData each
        // retry.
        if (getRootView() == null || recyclerView == null || videoData == null) {
            return;
        }
        if (TextUtils.isEmpty(videoData == null ? null : videoData.getPptextraction())) {
            // With no extraction URL, the companion gets an empty PDF path and a new empty frame
            // list, and no request is made.
            recyclerView.setVisibility(View.GONE);
            if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
                pagerHost.getCourseWareFragment().setPdfUrl("");
            if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
                pagerHost.getCourseWareFragment().setKeyFrames(new ArrayList<>());
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The loading indicator is shown for the request and hidden inside its callback.
        View loading = getRootView().findViewById(R.id.include_loading_ppt);
        loading.setVisibility(View.VISIBLE);
        requestHelper.getUrl(videoData.getPptextraction(), (data, code) -> {
            // Cleared before parsing, so a non-200 response ends with no frames and a null PDF
            // path.
            keyFrames.clear();
            pptData = null;
            if (code == 200) {
                PptExtractionGson gson = BaseApplication.getGson().fromJson(data, PptExtractionGson.class);
                if (gson.getPptExtraction() != null) {
                    pptData = gson.getPptExtraction();
                    if (pptData.getKeyFrameList() != null) {
                        keyFrames.addAll(pptData.getKeyFrameList());
                    }
                }
            }
            // Visibility below depends only on whether frames were parsed.
            refreshAdapter(5);
            if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
                pagerHost.getCourseWareFragment().setPdfUrl(pptData == null ? null : pptData.getPdfPath());
            if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
                pagerHost.getCourseWareFragment().setKeyFrames(keyFrames);
            loading.setVisibility(View.GONE);
            if (keyFrames.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                if (emptyView != null) emptyView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When the page becomes visible, the rows are redrawn so the highlight catches up on progress
     * skipped while hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            refreshAdapter(1);
        }
    }

    public final void initRecycler() {
        adapter = new BaseRecyclerAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO>(keyFrames, getHostActivity(), R.layout.item_courseware) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, PptExtractionGson.PptExtractionDTO.KeyFrameListDTO keyFrame, int position) {
                // The marker view appears only on the first row.
                if (position == 0) {
                    holder.setVisibility(R.id.iv_ppt_let, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_ppt_let, View.GONE);
                }
                ImageView close = holder.findView(R.id.imv_iavigation_playing_false);
                ImageView open = holder.findView(R.id.imv_iavigation_playing);
                Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.music_playing).into(open);
                // For example, after a tap to 120s: progress 118 is within 10, so 120 is used;
                // progress 121 is past the target, so seekSecond clears; progress 100 is 20 away,
                // so it also clears. Binding a row can therefore clear seekSecond.
                int watchNow = playingSecond;
                // 跳转后10秒内以跳转位置为准
                if (seekSecond > 0) {
                    if (playingSecond > seekSecond) {
                        seekSecond = 0;
                    } else if (Math.abs(playingSecond - seekSecond) < 10) {
                        watchNow = seekSecond;
                    } else {
                        seekSecond = 0;
                    }
                }
                // Start and end are in milliseconds and divided down to whole seconds; the range
                // is half-open, so 65000–130000 covers seconds 65 through 129.
                if (watchNow >= keyFrame.getStart() / 1000 && watchNow < keyFrame.getEnd() / 1000) {
                    close.setVisibility(View.GONE);
                    open.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.VISIBLE);
                    open.setVisibility(View.GONE);
                }
                holder.setText3(R.id.tv_ppt_start_time, TimeUtil.formatClock((int) (keyFrame.getStart() / 1000)));
                // Shows a one-based position such as 3/12.
                holder.setText3(R.id.tv_ppt_progress, position + 1 + "/" + keyFrames.size());
                holder.loadImage(R.id.iv_ppt, keyFrame.getFileUrl());
                TextView summaryView = holder.findView(R.id.tv_ppt_pres);
                String text = keyFrame.getSummary();
                if (!TextUtils.isEmpty(text)) {
                    holder.setVisibility(R.id.tv_ppt_pre, View.VISIBLE);
                    // Estimates lines as measured text width over itemWidth, rounded up, ignoring
                    // word wrap; 2000px over 918px gives 3, which shows no expand controls.
                    int lines = (int) Math.ceil((double) summaryView.getPaint().measureText(text) / itemWidth);
                    if (lines > 3) {
                        holder.setVisibility(R.id.tv_ppt_expand, View.VISIBLE);
                        // The expand state lives on the frame object, so it survives row recycling
                        // and list refreshes.
                        if (!keyFrame.isExpand()) {
                            summaryView.setMaxLines(3);
                            holder.setVisibility(R.id.tv_ppt_expand, View.VISIBLE);
                            holder.setVisibility(R.id.tv_ppt_expand_icon, View.VISIBLE);
                            holder.setVisibility(R.id.tv_ppt_pre_collapse, View.GONE);
                            holder.setText3(R.id.tv_ppt_expand_label, "展开");
                        } else {
                            holder.setVisibility(R.id.tv_ppt_expand_icon, View.INVISIBLE);
                            // 99 works as an effectively unlimited line count for the expanded
                            // summary.
                            summaryView.setMaxLines(99);
                            holder.setText3(R.id.tv_ppt_expand_label, "收起");
                            holder.setVisibility(R.id.tv_ppt_expand, View.GONE);
                            holder.setVisibility(R.id.tv_ppt_pre_collapse, View.VISIBLE);
                        }
                    } else {
                        holder.setVisibility(R.id.tv_ppt_expand, View.GONE);
                        holder.setVisibility(R.id.tv_ppt_pre_collapse, View.GONE);
                    }
                    summaryView.setText(text);
                } else {
                    holder.setVisibility(R.id.tv_ppt_pre, View.GONE);
                }
                // Seeks via the bound listener using milliseconds. Setting both seconds makes the
                // next highlight treat the target as current even if a progress report lags
                // behind.
                holder.setOnClickListener2(R.id.iv_ppt, v -> {
                    int second = (int) (keyFrame.getStart() / 1000);
                    if (player != null) {
                        player.onProgress(keyFrame.getStart());
                    }
                    seekSecond = second;
                    playingSecond = second;
                    ToastUtils.showAppToast("跳转到" + TimeUtil.formatClock(second));
                });
                holder.setOnClickListener2(R.id.ll_pdf_opentext, v -> {
                    if (!TextUtils.isEmpty(pptData == null ? null : pptData.getPdfPath())) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(Uri.parse(pptData == null ? null : pptData.getPdfPath()), "application/pdf");
                        // Checks for a PDF handler before starting the intent, because
                        // startActivity throws when no activity can handle it.
                        if (it.resolveActivity(getHostActivity().getPackageManager()) != null) {
                            getHostActivity().startActivity(it);
                            ToastUtils.showAppToast("开始下载，可在手机自带的下载查看下载进度");
                        } else {
                            ToastUtils.showAppToast("没有安装可以打开PDF的App");
                        }
                    } else {
                        ToastUtils.showAppToast("没找到文件");
                    }
                });
                holder.setOnClickListener2(R.id.tv_ppt_expand, v -> {
                    keyFrame.setExpand(!keyFrame.isExpand());
                    // Every row is redrawn so the clicked row picks up its new expand state.
                    refreshAdapter(2);
                });
                holder.setOnClickListener2(R.id.tv_ppt_pre_collapse, v -> {
                    keyFrame.setExpand(false);
                    refreshAdapter(4);
                });
            }
        };
        // Each setup step is guarded separately because recyclerView stays null when the root view
        // was absent in initData.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Redraws all rows with notifyDataSetChanged, whatever flag is passed; does nothing before
     * initRecycler has built the adapter.
     */
    public final void refreshAdapter(int flag) {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener is what thumbnail taps call to seek; it is also given to the companion so it
     * can seek as well.
     */
    public final void bindPlayer(NoticeView player, PlaybackTimeListener listener) {
        playerBridge = player;
        this.player = listener;
        if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
            pagerHost.getCourseWareFragment().setSeekListener(listener);
    }

    public final void setListEnabled(boolean enabled) {
        listEnabled = enabled;
        // The companion is told before the local list so both switch together.
        if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
            pagerHost.getCourseWareFragment().setListVisible(enabled);
        updateListVisibility();
    }

    public final void setPdfEnabled(boolean enabled) {
        pdfEnabled = enabled;
        if (pagerHost != null && pagerHost.getCourseWareFragment() != null)
            pagerHost.getCourseWareFragment().setPlaybackActive(enabled);
    }

    public final void onPlayProgress(String cid, int second) {
        // Ignores reports for other courses, or when either id is empty, so a stale player cannot
        // move the highlight.
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(courseId) || !Objects.equals(cid, courseId)) {
            return;
        }
        playingSecond = second;
        // The companion is updated even while this page is hidden or PDF mode is on.
        if (pagerHost != null && pagerHost.getCourseWareFragment() != null) {
            pagerHost.getCourseWareFragment().updateCurrentFrame(cid, second);
        }
        if (pdfEnabled || !userVisible) return;
        int watchNow = playingSecond;
        // 跳转后10秒内以跳转位置为准
        if (seekSecond > 0) {
            if (playingSecond > seekSecond) {
                seekSecond = 0;
            } else if (Math.abs(playingSecond - seekSecond) < 10) {
                watchNow = seekSecond;
            } else {
                seekSecond = 0;
            }
        }
        // Picks the first frame covering watchNow; if none covers it, the index falls back to 0,
        // but bindItem still highlights no row.
        int len = keyFrames.size();
        int index = 0;
        for (int i = 0; i < len; i++) {
            if (keyFrames.get(i).getStart() / 1000 <= watchNow && keyFrames.get(i).getEnd() / 1000 > watchNow) {
                index = i;
                break;
            }
        }
        // Redraws only when the frame changes. With frames 0–60s and 60–120s, seconds 30 to 59
        // keep index 0, and second 60 switches to 1 and refreshes.
        if (activeFrameIndex != index) {
            activeFrameIndex = index;
            refreshAdapter(3);
        }
    }
}
