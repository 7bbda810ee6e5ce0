/*
 * Shows the study points fetched for one fid as ViewPager pages, each backed by a
 * SmallPaperFragment, with an audio bar, a numbered list panel, and three tabs that filter the
 * points by their finished flag. loadParams inflates the binding and reads the intent extras.
 * initView then builds the helpers and adapters and starts loadPoints, which depends on that
 * binding. onPointsLoaded fills the parallel point and fragment lists and calls selectTab(0); from
 * then on, page changes, tab clicks, list clicks and audio-end events all go through selectPoint.
 * The active tab (selectTab), each tab's page index (selectedIndices) and the last playable
 * position (lockedTab and lockedIndices) are shared by these handlers. They must be updated in the
 * order the methods use.
 */
package com.belraren.main.tiku.tksmallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.epub.DefaultIntGsonBean;
import com.belraren.bean.json.NotesShareJson;
import com.belraren.bean.json.NotesUnLockJson;
import com.belraren.bean.tikubean.SmallPaperContentGson;

import app.adapter.ListBaseAdapter;
import app.api.ApiService;
import app.shell.BaseActivity;
import app.share.AudioPlayerOverlay;
import app.share.GifLoader;
import app.share.NoticeView;
import app.share.PageAnimations;
import app.share.ShareDialog;
import app.tiku.smallpaper.buy.SmallPaperBuyDialog;
import app.tiku.smallpaper.buy.SmallPaperPagerAdapter;
import app.ui.binding.TabPagerBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

public final class SmallPaperActivity extends BaseActivity {
    /**
     * Gives callers access to the intent extra keys through getters.
     */
    public static final ExtraKeys extraKeys = new ExtraKeys();

    /**
     * What codes handleMessage recognises; msgNextPage is posted with a delay by
     * updateFinishedState to advance a page.
     */
    public final int msgNextPage = 1;
    public final int msgClearPageLock = 2;
    public final int msgClearBackLock = 3;
    /**
     * loopListMode has no initializer, so it holds 0; loopMode therefore starts in list mode and
     * toggleLoopMode switches between 0 and loopSingleMode (1).
     */
    public final int loopSingleMode = 1;
    public int loopListMode;

    /**
     * Set by onEnded in list mode, so that the next point selectPoint handles starts playing. It
     * is consumed (reset) on that next selectPoint call even if the audio panel is hidden.
     */
    public boolean autoPlay;
    public boolean audioPlaying;
    public int loopMode = this.loopListMode;
    /**
     * Tab of the last point that selectPoint let through (isLock() true); onExitRequested returns
     * here, using lockedIndices for the page.
     */
    public int lockedTab;
    public boolean pageTurnLocked;
    public boolean backLocked;
    public ApiService http220119Helper;
    public TabPagerBinding binding;
    public AudioPlayerOverlay audioHelper;
    public ShareDialog shareHelper;
    public NoticeView loadHelper;
    public GifLoader gifHelper;
    public SmallPaperBuyDialog smallPaperDialog;
    public PageAnimations pageHelper;
    public int colorAccent;
    public int colorText;
    public int colorTextLight;
    public int colorMuted;
    public int colorSecondary;
    public int fid;
    public String title = "";
    public ListBaseAdapter<SelectBean> tabAdapter;
    public ListBaseAdapter<SmallPaperContentGson.DataBean.PointsBean> listAdapter;
    public SmallPaperPagerAdapter pagerAdapter;
    public final ArrayList<SelectBean> tabs = new ArrayList<>();
    /**
     * Current pager position for each tab, indexed 0 all, 1 finished, 2 unfinished, in the same
     * order as pointLists. selectTab saves the pager item into the old tab's slot before
     * switching, so each tab resumes where it was left.
     */
    public int[] selectedIndices = new int[]{0, 0, 0};
    /**
     * Per-tab position of the last point selectPoint accepted; read together with lockedTab.
     */
    public int[] lockedIndices = new int[]{0, 0, 0};
    /**
     * Copy of the active tab's points, refilled by selectTab. It backs the list panel, and
     * onPlayAudioClick and onUnlockResponse index it by pager position.
     */
    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean> currentList = new ArrayList<>();
    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean> allPoints = new ArrayList<>();
    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean> finishedPoints = new ArrayList<>();
    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean> unfinishedPoints = new ArrayList<>();
    /**
     * Holds the three list instances themselves, so a tab index picks its list directly and
     * anything added to or cleared from allPoints, finishedPoints or unfinishedPoints shows here.
     */
    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean>[] pointLists =
            new ArrayList[]{allPoints, finishedPoints, unfinishedPoints};
    /**
     * Parallel to the point lists: index i of each fragment list holds the fragment built for
     * index i of the matching point list. allFragments holds every instance, and each one also
     * appears in exactly one of finishedFragments or unfinishedFragments.
     */
    public final ArrayList<SmallPaperFragment> allFragments = new ArrayList<>();
    public final ArrayList<SmallPaperFragment> finishedFragments = new ArrayList<>();
    public final ArrayList<SmallPaperFragment> unfinishedFragments = new ArrayList<>();
    /**
     * True while the user drags the seek bar; onProgress skips its updates then, so player ticks
     * do not move the thumb under the finger.
     */
    public boolean seeking;
    public int selectTab;
    public boolean showAnswer;
    /**
     * Created with a callback and no Looper, so it uses the looper of the thread that constructs
     * the activity; delayed messages run handleMessage there.
     */
    public final Handler handler = new Handler(message ->
            handleMessage(SmallPaperActivity.this,  message
            ));

    @Override
    public void initView() {
        // initView reads binding, so it relies on loadParams having already inflated it.
        http220119Helper = ApiService.getInstance()
        ;
        colorAccent = ContextCompat.getColor(this, 2131099805);
        colorText = ContextCompat.getColor(this, 2131099976);
        colorTextLight = ContextCompat.getColor(this, 2131099700);
        colorMuted = ContextCompat.getColor(this, 2131099706);
        colorSecondary = ContextCompat.getColor(this, 2131099713);
        loadHelper = new NoticeView(this
        );
        audioHelper = new AudioPlayerOverlay(this
        );
        audioHelper.setCallback(new AudioPlayerOverlay.PlayerCallback() {
            @Override
            public void onPrepared(ExoPlayer player) {
                // The player reports milliseconds; the seek bar and labels work in whole seconds,
                // e.g. a duration of 95,700 ms gives a max of 95 and a label of formatTime(95).
                int duration = (int) (player.getDuration() / 1000);
                int position = (int) (player.getCurrentPosition() / 1000);
                binding.navBar.seekBar.setProgress(position
                );
                binding.navBar.seekBar.setMax(duration
                );
                binding.navBar.currentTimeView.setText(audioHelper.formatTime(position));
                binding.navBar.totalTimeView.setText("/" + audioHelper.formatTime(duration));
            }

            @Override
            public void onPlay() {
                binding.navBar.playButton.setImageResource(2131689511
                );
                audioPlaying = true;
            }

            @Override
            public void onSpeedChanged(String speed) {
                if (!TextUtils.isEmpty(speed)) {
                    binding.navBar.speedView.setText(speed);
                }

            }

            @Override
            public void onPause() {
                binding.navBar.playButton.setImageResource(2131689509
                );
                audioPlaying = false;
            }

            @Override
            public void onProgress(int position) {
                // Skipped while seeking is true, so the drag listener alone drives the label until
                // the finger lifts.
                if (!seeking) {
                    binding.navBar.seekBar.setProgress(position
                    );
                    binding.navBar.currentTimeView.setText(audioHelper.formatTime(position));
                }

            }

            @Override
            public void onEnded() {
                // In list mode, audio is paused and autoPlay is set before the pager advances, so
                // the onPageSelected → selectPoint path starts the next point's audio. On the last
                // page goNextPage only pauses and toasts. In single mode the same track is rewound
                // to 0.
                if (loopMode == loopListMode) {
                    audioHelper.pause();
                    autoPlay = true;
                    goNextPage();
                } else {
                    audioHelper.seekTo(0);
                }

            }

            @Override
            public void onError() {
                // Resets the play icon and audioPlaying, so the next play button press tries
                // playOrSeek again instead of pausing.
                ToastUtils.showAppToast("音源存在问题，无法播放");
                binding.navBar.playButton.setImageResource(2131689509
                );
                audioPlaying = false;
            }
        });
        shareHelper = new ShareDialog(this
        );
        // After a share returns, shareNotes posts a share record; a successful reply leads through
        // onUnlockResponse to onUnlockSuccess.
        shareHelper.setResultListener(back -> onShareCallback(SmallPaperActivity.this, back));
        pageHelper = new PageAnimations(this
        );
        // Buy dialog callbacks. On a successful unlock payment every point gets setLock(true), the
        // flag selectPoint treats as playable, and the detail panel is hidden. A cancel closes the
        // activity.
        smallPaperDialog = new SmallPaperBuyDialog(this, new SmallPaperBuyDialog.BuyDialogListener() {
            @Override
            public void onPaySuccess(boolean unlock) {
                if (unlock) {
                    for (SmallPaperContentGson.DataBean.PointsBean pointsBean : allPoints
                    ) {
                        pointsBean.setLock(true);
                    }
                    binding.detailPanel.getRoot().setVisibility(View.INVISIBLE
                    );
                }

            }

            @Override
            public void onDismiss() {
                shareHelper.showPoster();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        gifHelper = new GifLoader(this
        );
        // Loaded up front; updateFinishedState starts it with start2 when a point is marked
        // finished by the user.
        gifHelper.loadGif(2131231463, binding.tabIcon1
        );
        // Order matters: the tab and list adapters must exist before loadPoints, because
        // onPointsLoaded renames tabs, calls selectTab and notifies both adapters.
        initGuideIfNeeded();
        initTabs();
        initPointList();
        loadPoints();
        initClickListeners();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this
        );
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing fid falls back to 0, and a missing title becomes "", so fragments always
        // receive a non-null title argument.
        fid = getIntent().getIntExtra(fidKey, 0);
        String title = getIntent().getStringExtra(titleKey);
        this.title = (title != null) ? title : "";
        LogUtil.logInfo("当前fid：" + fid);
    }

    public final void initGuideIfNeeded() {
        // The guide overlay stays visible on each launch until dismissGuide stores the flag.
        if (!PrefsUtil.getPrefBoolean("guide_xzt")) {
            binding.imageBar.getRoot().setVisibility(View.VISIBLE
            );
        }

    }

    public final void initTabs() {
        tabs.add(new SelectBean("全部"));
        tabs.add(new SelectBean("已掌握"));
        tabs.add(new SelectBean("未掌握"));
        // The selected tab is drawn bold in the accent colour at 18sp, the others at 14sp in the
        // secondary colour. bindView reads selectTab, so the adapter must be notified after
        // selectTab changes, as selectTab does.
        tabAdapter = new ListBaseAdapter<SelectBean>(tabs, 2131558893) {
            @Override
            public void bindView(ViewHolder holder, SelectBean tab) {
                holder.setText2(2131364281, tab.getName());
                if (holder.getPosition() == selectTab) {
                    holder.setBold(2131364281, true
                    );
                    holder.setTextColor2(2131364281, colorAccent);
                    holder.setTextSizeSp(2131364281, 18
                    );
                } else {
                    holder.setBold(2131364281, false
                    );
                    holder.setTextColor2(2131364281, colorSecondary);
                    holder.setTextSizeSp(2131364281, 14
                    );
                }

            }
        };
        binding.gridView.setAdapter(tabAdapter
        );
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> onTabItemClick(SmallPaperActivity.this,  parent, view, position, id));
        // Labels are plain names here; onPointsLoaded appends the counts once data arrives.
        tabAdapter.notifyDataSetChanged();
    }

    public final void initPointList() {
        // Each row shows a 1-based number styled by the point's finished flag, plus the point
        // name.
        listAdapter = new ListBaseAdapter<SmallPaperContentGson.DataBean.PointsBean>(currentList, 2131559012) {
            @Override
            public void bindView(ViewHolder holder, SmallPaperContentGson.DataBean.PointsBean point) {
                holder.setText2(2131362859, String.valueOf(holder.getPosition() + 1)
                );
                if (point.isFinished()) {
                    holder.setTextColor2(2131362859, colorText);
                    holder.setBackgroundRes(2131362859, 2131230873
                    );
                } else {
                    holder.setTextColor2(2131362859, colorTextLight);
                    holder.setBackgroundRes(2131362859, 2131230869
                    );
                }

                // The name is highlighted when the row equals the active tab's pager index; e.g.
                // on the finished tab at position 2, the third row is highlighted.
                if (holder.getPosition() == selectedIndices[
                        selectTab

                        ]) {
                    holder.setTextColor2(2131363282, colorAccent);
                } else {
                    holder.setTextColor2(2131363282, colorTextLight);
                }

                holder.setText2(2131363282, point.getName());
            }
        };
        binding.footerBar.listView.setAdapter(listAdapter
        );
        binding.footerBar.listView.setOnItemClickListener((parent, view, position, id) -> onListItemClick(SmallPaperActivity.this,  parent, view, position, id));
    }

    public final void initClickListeners() {
        binding.imageBar.getRoot().setOnClickListener(view -> dismissGuide(SmallPaperActivity.this,  view));
        binding.detailPanel.getRoot().setOnClickListener(view -> onDetailPanelClick(SmallPaperActivity.this,  view));
        binding.bannerIcon.setOnClickListener(view -> onBackClick(SmallPaperActivity.this,  view));
        binding.tabLabel2.setOnClickListener(view -> onFilterOff(SmallPaperActivity.this,  view));
        binding.tabLabel3.setOnClickListener(view -> onFilterOn(SmallPaperActivity.this,  view));
        binding.logoIcon.setOnClickListener(view -> onShareButtonClick(SmallPaperActivity.this,  view));
        binding.footerLayout.setOnClickListener(view -> showListPanel(SmallPaperActivity.this,  view));
        binding.footerBar.leftPanel.setOnClickListener(view -> hideListPanel(SmallPaperActivity.this,  view));
        binding.footerBar.rightPanel.setOnClickListener(view -> dismissNoOp(view));
        binding.tabIcon3.setOnClickListener(view -> onPrevClick(SmallPaperActivity.this,  view));
        binding.tabIcon2.setOnClickListener(view -> onNextClick(SmallPaperActivity.this,  view));
        binding.tabLayout.setOnClickListener(view -> toggleFinished(SmallPaperActivity.this,  view));
        // A page change stores the new position before calling selectPoint, because selectPoint
        // copies selectedIndices into lockedIndices. The finished button is refreshed with animate
        // false, so no server call or auto-advance happens.
        binding.contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.logInfo("onPageSelected:" + position);
                super.onPageSelected(position);
                SmallPaperContentGson.DataBean.PointsBean point = getPointLists()[
                        selectTab

                        ].get(position
                );
                selectedIndices[selectTab

                ] = position;
                // Toasts on the last page; e.g. with 5 points, position 4 triggers it.
                if (position == getPointLists()[selectTab

                ].size() - 1) {
                    ToastUtils.showAppToast("这已经是最后一个");
                }

                selectPoint(point);
                updateFinishedState(point, false
                );
            }
        });
        // The label follows the drag, seeking suppresses player progress updates, and the seek (in
        // seconds) is applied when the finger lifts.
        binding.navBar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.navBar.currentTimeView.setText(audioHelper.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                audioHelper.seekTo(seekBar.getProgress()
                );
            }
        });
        binding.closeIcon.setOnClickListener(view -> toggleAudioPanel(SmallPaperActivity.this,  view));
        binding.navBar.hideButton.setOnClickListener(view -> hideAudioPanel(SmallPaperActivity.this,  view));
        binding.navBar.prevButton.setOnClickListener(view -> onAudioPrevClick(SmallPaperActivity.this,  view));
        binding.navBar.speedView.setOnClickListener(view -> onSpeedClick(SmallPaperActivity.this,  view));
        binding.navBar.loopButton.setOnClickListener(view -> toggleLoopMode(SmallPaperActivity.this,  view));
        binding.navBar.playButton.setOnClickListener(view -> onPlayAudioClick(SmallPaperActivity.this,  view));
        binding.navBar.listButton.setOnClickListener(view -> openListPanel(SmallPaperActivity.this,  view));
        binding.navBar.nextButton.setOnClickListener(view -> onNextPageClick(SmallPaperActivity.this,  view));
    }

    /**
     * Back closes layers one at a time: guide overlay, then detail panel (through
     * onExitRequested), share poster, list panel, and only then the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (binding.imageBar.getRoot().getVisibility() == View.VISIBLE) {
            binding.imageBar.getRoot().setVisibility(View.INVISIBLE
            );
        } else if (binding.detailPanel.getRoot().getVisibility() == View.VISIBLE) {
            onExitRequested();
        } else if (shareHelper.isShowing()) {
            shareHelper.hidePoster();
        } else if (binding.footerBar.getRoot().getVisibility() == View.VISIBLE) {
            binding.footerBar.getRoot().setVisibility(View.INVISIBLE
            );
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioHelper.release();
        shareHelper.recycleBitmaps();
    }

    /**
     * Pauses as well as hides, since selectPoint only auto-plays while this panel is visible.
     */
    public final void pauseAndHideAudioPanel() {
        audioHelper.pause();
        binding.navBar.getRoot().setVisibility(View.INVISIBLE
        );
        binding.closeIcon.setImageResource(2131690248
        );
    }

    /**
     * Hides the detail panel, then decides by the first point's isLock(). If it is false the
     * activity finishes. Otherwise the pager returns to the last accepted position. E.g. with
     * lockedTab 2 at index 3 while tab 0 is shown, selectedIndices[2] becomes 3 and selectTab(2)
     * rebuilds the pager there. On the same tab only setCurrentItem is used. With no points
     * nothing follows.
     */
    public final void onExitRequested() {
        binding.detailPanel.getRoot().setVisibility(View.INVISIBLE
        );
        if (allPoints.size() > 0) {
            if (!allPoints.get(0
            ).isLock()) {
                finish();
            } else {
                int targetIndex = lockedIndices[
                        lockedTab


                        ];
                // An index at or past the list's current size is ignored, leaving the panel hidden
                // and the page unchanged.
                if (targetIndex < pointLists[
                        lockedTab


                        ].size()) {
                    if (selectTab == lockedTab

                    ) {
                        binding.contentPager.setCurrentItem(targetIndex
                        );
                    } else {
                        selectedIndices[lockedTab

                                ] = targetIndex
                        ;
                        selectTab(lockedTab

                        );
                    }

                }

            }

        }

    }

    /**
     * Shows the loader and requests this fid's points sized for the screen width; the reply is
     * handled by onPointsLoaded.
     */
    public final void loadPoints() {
        loadHelper.show("加载中"
        );
        http220119Helper.getPointsTypeListItem(fid, BaseApplication.screenWidth, null, (back, code) -> onPointsLoaded(SmallPaperActivity.this,  back, code));
    }

    /**
     * Goes through allFragments, which contains every fragment, so the answer mode reaches the
     * fragments of all three tabs.
     */
    public final void setFragmentsAnswerShown(boolean show) {
        int count = allFragments.size();
        for (int index = 0; index < count; index++) {
            allFragments.get(index
            ).setQuickMode(show);
        }

    }

    /**
     * Returns false for an empty list, so no finish dialog appears without points; otherwise it
     * stops at the first unfinished point. When every point is finished, it shows the finish
     * dialog as a side effect.
     */
    public final boolean checkAllFinished() {
        boolean finished = allPoints.size() > 0;
        for (SmallPaperContentGson.DataBean.PointsBean point : allPoints
        ) {
            if (!point.isFinished()) {
                finished = false;
                break;
            }

        }

        if (finished) {
            smallPaperDialog.showFinishDialog();
        }

        return finished;
    }

    public final ArrayList<SmallPaperContentGson.DataBean.PointsBean>[] getPointLists() {
        return pointLists;
    }

    /**
     * Progress is reset and audio paused first, so the previous point's audio never keeps playing
     * over the new page. A point with isLock() false opens the small paper purchase view and
     * leaves lockedTab/lockedIndices unchanged. Otherwise a pending autoPlay is consumed, and the
     * current tab and index are recorded as the position to return to. Returns the point's
     * isLock() value.
     */
    public final boolean selectPoint(SmallPaperContentGson.DataBean.PointsBean point) {
        LogUtil.logInfo("当前flag1:" + point.getId() + "_" + point.isLock());
        resetAudioProgress();
        audioHelper.pause();
        if (!point.isLock()) {
            smallPaperDialog.showSmallPaperView();
        } else {
            if (autoPlay) {
                autoPlay = false;
                if (binding.navBar.getRoot().getVisibility() == View.VISIBLE) {
                    String audioUrl = point.getAudio();
                    playAudio(audioUrl
                    );
                }

            }

            lockedTab = selectTab;
            lockedIndices[
                    lockedTab


                    ] = selectedIndices[
                    selectTab


                    ];
        }

        return point.isLock();
    }

    /**
     * Does nothing when position is 3 or more, toasts on an empty tab, and does nothing when the
     * saved index is no longer inside the tab's list. Otherwise the current pager item is saved
     * into the old tab's slot before selectTab changes. The target point is selected, and
     * currentList and a fresh pager adapter are rebuilt from the matching point and fragment
     * lists. Finally the saved page is restored.
     */
    public final void selectTab(int position) {
        LogUtil.logInfo("ClickTab:" + position + "_" + selectedIndices[
                position
                ]);
        if (pointLists.length > position) {
            if (pointLists[
                    position

                    ].size() > 0) {
                if (pointLists[
                        position

                        ].size() > selectedIndices[
                        position


                        ]) {
                    selectedIndices[

                            selectTab

                            ] = binding.contentPager.getCurrentItem()
                    ;
                    selectTab = position;
                    selectPoint(pointLists[
                            position


                            ].get(selectedIndices[
                            position


                            ])
                    );
                    // selectPoint has already run on the new tab's point, before currentList is
                    // rebuilt; the list panel is refreshed afterwards.
                    currentList.clear();
                    tabAdapter.notifyDataSetChanged();
                    if (selectTab == 0) {
                        currentList.addAll(allPoints);
                        pagerAdapter = new SmallPaperPagerAdapter(getSupportFragmentManager(), allFragments);
                    } else if (selectTab == 1) {
                        currentList.addAll(finishedPoints);
                        pagerAdapter = new SmallPaperPagerAdapter(getSupportFragmentManager(), finishedFragments);
                    } else {
                        currentList.addAll(unfinishedPoints);
                        pagerAdapter = new SmallPaperPagerAdapter(getSupportFragmentManager(), unfinishedFragments);
                    }

                    // Every fragment, not just those in this tab, receives the active tab's count;
                    // e.g. switching to a tab of 7 points passes 7 to all of them.
                    int count = allFragments.size();
                    for (int index = 0; index < count; index++) {
                        allFragments.get(index
                        ).setTotalPages(currentList.size());
                    }

                    binding.contentPager.setAdapter(pagerAdapter
                    );
                    binding.contentPager.setCurrentItem(selectedIndices[
                            position


                            ]);
                    listAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    updateFinishedState(pointLists[
                            selectTab


                            ].get(selectedIndices[
                            selectTab


                            ])
                            , false);
                }

            } else {
                ToastUtils.showAppToast("没有内容");
            }

        }

    }

    /**
     * Sets the seek bar and time label back to 0 seconds without touching the player.
     */
    public final void resetAudioProgress() {
        binding.navBar.seekBar.setProgress(0
        );
        binding.navBar.currentTimeView.setText(audioHelper.formatTime(0));
    }

    /**
     * animate is true only for a user toggle; page display passes false and only restyles the
     * button. On a toggle to finished the gif plays. If points remain unfinished, msgNextPage is
     * posted after 1000 ms to move on; if all are finished, the finish dialog appears instead. Any
     * toggle sends the new flag for this point and fid to the server.
     */
    public final void updateFinishedState(SmallPaperContentGson.DataBean.PointsBean point, boolean animate) {
        if (point.isFinished()) {
            binding.tabLayout.setBackgroundResource(2131231235
            );
            binding.tabLabel1.setText("已掌握"
            );
            binding.tabLabel1.setTextColor(colorText
            );
            if (animate) {
                binding.tabIcon1.setVisibility(View.VISIBLE
                );
                gifHelper.start2();
                if (!checkAllFinished()) {
                    ToastUtils.showAppToast("已掌握");
                    handler.sendEmptyMessageDelayed(msgNextPage, 1000L
                    );
                }

            }

        } else {
            binding.tabLayout.setBackgroundResource(2131231230
            );
            binding.tabLabel1.setTextColor(colorMuted
            );
            binding.tabLabel1.setText("掌握了"
            );
            if (animate) {
                ToastUtils.showAppToast("已取消掌握");
            }

        }

        if (animate) {
            http220119Helper.editPointsUser(point.getId(), fid, point.isFinished(), null
            );
        }

    }

    /**
     * source is computed before playOrSeek, so it compares against the previously loaded URL. With
     * the same URL, progress is not reset here; with a different or empty URL it is. An empty URL
     * starts nothing.
     */
    public final void playAudio(String audioUrl) {
        audioHelper.pause();
        boolean source = true;
        if (!TextUtils.isEmpty(audioUrl)) {
            source = !audioUrl.equals(audioHelper.getAudioUrl());
            audioHelper.playOrSeek(audioUrl, 0
            );
        }

        if (source) {
            resetAudioProgress();
        }

    }

    /**
     * Advancing the pager fires onPageSelected, which updates selectedIndices and calls
     * selectPoint. At the last page audio is paused and a centred toast is shown instead.
     */
    public final void goNextPage() {
        if (selectedIndices[
                selectTab


                ] < pointLists[

                selectTab

                ].size() - 1) {
            int nextIndex = selectedIndices[
                    selectTab


                    ] + 1;
            binding.contentPager.setCurrentItem(nextIndex
            );
        } else {
            audioHelper.pause();
            ToastUtils.showCenterToast(BaseApplication.getContext(), "已经是最后一页"
            );
        }

    }

    /**
     * Mirror of goNextPage: index 0 shows a centred toast, and any other index moves the pager
     * back by one.
     */
    public final void goPrevPage() {
        if (selectedIndices[
                selectTab


                ] > 0) {
            int prevIndex = selectedIndices[
                    selectTab


                    ] - 1;
            binding.contentPager.setCurrentItem(prevIndex
            );
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "已经是第一页"
            );
        }

    }

    /**
     * Posts a share record of type 1 for the stored uid; onUnlockResponse continues the chain on
     * success.
     */
    public final void shareNotes() {
        NotesShareJson json = new NotesShareJson();
        json.setUserId(PrefsUtil.getPrefString("uid")
        );
        json.setType(1
        );
        http220119Helper.addNotesRecord(BaseApplication.gson.toJson(json), (back, code) -> onUnlockResponse(SmallPaperActivity.this,  back, code));
    }

    /**
     * Refreshes the adapter before showing, so the highlighted row matches the current page.
     */
    public static final void showListPanel(SmallPaperActivity activity, View it) {
        activity.listAdapter.notifyDataSetChanged();
        activity.binding.footerBar.getRoot().setVisibility(View.VISIBLE);
    }

    public static final void hideListPanel(SmallPaperActivity activity, View it) {
        activity.binding.footerBar.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Gives the right panel a click listener that does nothing, so taps on it are consumed.
     */
    public static final void dismissNoOp(View it) {
    }

    /**
     * Clears the point lists, then fills them only when both the HTTP code and the body code are
     * 200 and points exist. Otherwise the tabs show zero counts and no tab is selected. Each point
     * gets one fragment carrying the title, the total count and the bean. That fragment goes into
     * allFragments and into finishedFragments or unfinishedFragments by the point's flag at load
     * time.
     */
    public static final void onPointsLoaded(SmallPaperActivity activity, String back, int code) {
        activity.allPoints.clear();
        activity.finishedPoints.clear();
        activity.unfinishedPoints.clear();
        activity.loadHelper.hide();
        if (code == 200) {
            SmallPaperContentGson response = BaseApplication.gson.fromJson(back, SmallPaperContentGson.class
            );
            if (response.getCode().equals("200")) {
                if (response.getData() != null) {
                    activity.smallPaperDialog.setGoodsId(response.getData().getFID());
                    activity.shareHelper.setShareDto(response.getData().getShareDto());
                    if (response.getData().getPoints() != null) {
                        if (response.getData().getPoints().size() > 0) {
                            LogUtil.logInfo("进入逻辑数据");
                            int index = 0;
                            for (int count = response.getData().getPoints().size(); index < count; index++) {
                                SmallPaperContentGson.DataBean.PointsBean pointsBean = response.getData().getPoints().get(index);
                                if (index == 0) {
                                    // The first point's share thumbnail is loaded for the share
                                    // poster.
                                    activity.shareHelper.loadImageUrl(pointsBean.getShareThumbnail());
                                }

                                Fragment fragmentNewInstance = new SmallPaperFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(titleKey,activity.title);
                                bundle.putSerializable(SmallPaperFragment.keys.getTotalKey(),response.getData().getPoints().size());
                                bundle.putSerializable(SmallPaperFragment.keys.getBeanKey(),pointsBean);
                                fragmentNewInstance.setArguments(bundle);
                                activity.allPoints.add(pointsBean);
                                activity.allFragments.add((SmallPaperFragment) fragmentNewInstance);
                                // Membership of the finished and unfinished lists is decided here;
                                // toggleFinished changes a point's flag but does not move it
                                // between these lists.
                                if (pointsBean.isFinished()) {
                                    activity.finishedPoints.add(pointsBean);
                                    activity.finishedFragments.add((SmallPaperFragment) fragmentNewInstance);
                                } else {
                                    activity.unfinishedPoints.add(pointsBean);
                                    activity.unfinishedFragments.add((SmallPaperFragment) fragmentNewInstance);
                                }
                            }
                        }

                    }

                }

            }

        }

        // Labels get counts appended, e.g. 12 points become "全部(12)".
        activity.tabs.get(0
        ).setName("全部" + "(" + activity.allPoints.size() + ")");
        activity.tabs.get(1
        ).setName("已掌握" + "(" + activity.finishedPoints.size() + ")");
        activity.tabs.get(2
        ).setName("未掌握" + "(" + activity.unfinishedPoints.size() + ")");
        // The overlay and bottom bar appear, and tab 0 is selected, only when at least one point
        // loaded.
        if (activity.allPoints.size() > 0) {
            activity.binding.overlay.setVisibility(View.VISIBLE);
            activity.binding.bottomLayout.setVisibility(View.VISIBLE);
            activity.selectTab(0);
        }

        activity.listAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false, so the Handler treats the message as unhandled and calls its own
     * handleMessage next.
     */
    public static final boolean handleMessage(SmallPaperActivity activity, Message it) {
        if (it.what == activity.msgNextPage) {
            activity.goNextPage();
        } else if (it.what == activity.msgClearPageLock) {
            activity.pageTurnLocked = false;
        } else if (it.what == activity.msgClearBackLock) {
            activity.backLocked = false;
        }

        return false;
    }

    public static final void onShareCallback(SmallPaperActivity activity, int code) {
        LogUtil.logInfo("分享回调");
        activity.shareNotes();
    }

    /**
     * After the share record succeeds, sends an unlock record for the point at the active tab's
     * current index in currentList. A non-200 body code toasts the server message; appending ""
     * turns a null message into the text "null".
     */
    public static final void onUnlockResponse(SmallPaperActivity this$0, String back, int code) {
        if (code == 200) {
            DefaultIntGsonBean response = BaseApplication.gson.fromJson(back, DefaultIntGsonBean.class
            );
            if (response.getCode().equals("200")) {
                NotesUnLockJson json = new NotesUnLockJson();
                json.setType(1
                );
                json.setNotesId(this$0.currentList.get(this$0.selectedIndices[this$0.selectTab]
                ).getId());
                json.setUserId(PrefsUtil.getPrefString("uid")
                );
                this$0.http220119Helper.addRecord(BaseApplication.gson.toJson(json), (back2, code2) -> onUnlockSuccess(this$0,  back2, code2));
            } else {
                ToastUtils.showAppToast(response.getMessage() + "");
            }

        }

    }

    public static final void onTabItemClick(SmallPaperActivity activity, AdapterView parent, View view, int position, long id) {
        activity.selectTab(position);
    }

    /**
     * currentList has the same order as the active tab's pages, so the list row position is also
     * the pager index.
     */
    public static final void onListItemClick(SmallPaperActivity activity, AdapterView parent, View view, int position, long id) {
        activity.binding.footerBar.getRoot().setVisibility(View.INVISIBLE);
        activity.binding.contentPager.setCurrentItem(position);
    }

    /**
     * On success, selectTab is set to lockedTab without rebuilding the pager, and that tab's
     * locked index is synced to its current index. The point at that index in currentList is
     * marked with setLock(true), which selectPoint treats as playable, and the detail panel is
     * hidden.
     */
    public static final void onUnlockSuccess(SmallPaperActivity this$0, String back2, int code2) {
        if (code2 == 200) {
            this$0.selectTab = this$0.lockedTab;
            this$0.lockedIndices[
                    this$0.lockedTab

                    ] = this$0.selectedIndices[
                    this$0.selectTab


                    ]
            ;
            this$0.currentList.get(this$0.selectedIndices[
                            this$0.selectTab


                            ]).setLock(true
            );
            this$0.binding.detailPanel.getRoot().setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stores the flag so initGuideIfNeeded skips the guide on later launches.
     */
    public static final void dismissGuide(SmallPaperActivity activity, View it) {
        PrefsUtil.putPrefBoolean("guide_xzt", true);
        activity.binding.imageBar.getRoot().setVisibility(View.INVISIBLE);
    }

    public static final void onDetailPanelClick(SmallPaperActivity activity, View it) {
        activity.onExitRequested();
    }

    public static final void onBackClick(SmallPaperActivity activity, View it) {
        activity.onBackPressed();
    }

    /**
     * Switches the answer display off in every fragment and restyles the two labels; showAnswer
     * mirrors the choice.
     */
    public static final void onFilterOff(SmallPaperActivity activity, View it) {
        activity.binding.tabLabel2.setTextColor(activity.colorText);
        activity.binding.tabLabel2.setBackgroundResource(2131231421
        );
        activity.binding.tabLabel3.setTextColor(activity.colorSecondary);
        activity.binding.tabLabel3.setBackgroundResource(0
        );
        activity.setFragmentsAnswerShown(false
        );
        activity.showAnswer = false;
    }

    /**
     * Switches the answer display on in every fragment and restyles the two labels.
     */
    public static final void onFilterOn(SmallPaperActivity activity, View it) {
        activity.binding.tabLabel2.setTextColor(activity.colorSecondary);
        activity.binding.tabLabel2.setBackgroundResource(0
        );
        activity.binding.tabLabel3.setTextColor(activity.colorText);
        activity.binding.tabLabel3.setBackgroundResource(2131231422
        );
        activity.setFragmentsAnswerShown(true
        );
        activity.showAnswer = true;
    }

    public static final void onShareButtonClick(SmallPaperActivity activity, View it) {
        activity.shareHelper.showPoster();
    }

    public static final void onPrevClick(SmallPaperActivity activity, View it) {
        activity.goPrevPage();
    }

    public static final void onNextClick(SmallPaperActivity activity, View it) {
        activity.goNextPage();
    }

    /**
     * Flips the finished flag of the point shown on the active tab and passes animate true, so the
     * server is updated and the pager may auto-advance.
     */
    public static final void toggleFinished(SmallPaperActivity activity, View it) {
        SmallPaperContentGson.DataBean.PointsBean point =  activity.getPointLists()[activity.selectTab

                ].get(activity.selectedIndices[
                activity.selectTab


                ]
        );
        point.setFinished(!point.isFinished()
        );
        activity.updateFinishedState(point, true
        );
    }

    /**
     * Toggles the audio panel; hiding it also pauses playback through pauseAndHideAudioPanel.
     */
    public static final void toggleAudioPanel(SmallPaperActivity activity, View it) {
        if (activity.binding.navBar.getRoot().getVisibility() == View.VISIBLE) {
            activity.pauseAndHideAudioPanel();
        } else {
            activity.binding.navBar.getRoot().setVisibility(View.VISIBLE);
            activity.binding.closeIcon.setImageResource(2131690247
            );
        }

    }

    public static final void hideAudioPanel(SmallPaperActivity activity, View it) {
        activity.pauseAndHideAudioPanel();
    }

    public static final void onAudioPrevClick(SmallPaperActivity activity, View it) {
        activity.goPrevPage();
    }

    /**
     * Opens the audio helper's own view; a chosen speed returns through onSpeedChanged.
     */
    public static final void onSpeedClick(SmallPaperActivity activity, View it) {
        activity.audioHelper.show();
    }

    /**
     * Switches between list and single looping, which decides what onEnded does when a track
     * finishes.
     */
    public static final void toggleLoopMode(SmallPaperActivity activity, View it) {
        if (activity.loopMode == activity.loopListMode) {
            activity.loopMode = activity.loopSingleMode;
            activity.binding.navBar.loopButton.setImageResource(2131689512
            );
            ToastUtils.showAppToast("切换为单条循环");
        } else {
            activity.loopMode = activity.loopListMode;
            activity.binding.navBar.loopButton.setImageResource(2131689508
            );
            ToastUtils.showAppToast("切换为列表循环");
        }

    }

    /**
     * Uses the pager item as the currentList index. The bounds check also covers an empty list,
     * where 0 >= 0 shows the no-audio toast. Whether to play or pause follows audioPlaying, which
     * the player callbacks keep current.
     */
    public static final void onPlayAudioClick(SmallPaperActivity activity, View it) {
        int currentPage = activity.binding.contentPager.getCurrentItem();
        if (currentPage < 0 || currentPage >= activity.currentList.size() || TextUtils.isEmpty(activity.currentList.get(currentPage).getAudio())) {
            ToastUtils.showAppToast("暂无音频");
            return;
        }

        if (!activity.audioPlaying) {
            activity.audioHelper.playOrSeek(activity.currentList.get(currentPage).getAudio(), 0);
        } else {
            activity.audioHelper.pause();
        }

    }

    /**
     * Same behaviour as showListPanel, opened from the audio bar.
     */
    public static final void openListPanel(SmallPaperActivity activity, View it) {
        activity.listAdapter.notifyDataSetChanged();
        activity.binding.footerBar.getRoot().setVisibility(View.VISIBLE);
    }

    public static final void onNextPageClick(SmallPaperActivity activity, View it) {
        activity.goNextPage();
    }

    /**
     * Has no state; the getters return the static key constants below.
     */
    public static final class ExtraKeys {
        public ExtraKeys() {
        }

        public final String getFidKey() {
            return fidKey;
        }

        public final String getTitleKey() {
            return titleKey;
        }
    }

    /**
     * Intent extra keys read in loadParams; titleKey is also the key for the title argument given
     * to each fragment.
     */
    public static final String fidKey = "fid";
    public static final String titleKey = "title";
}
