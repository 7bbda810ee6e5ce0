/*
 * Shows one study point of a paper, whose id comes from the intent, with its audio player.
 * loadParams inflates the binding and reads the id, and initView builds the helpers and starts an
 * asynchronous load. That load fills currentPoint with the first returned point, shows its name
 * and content, and reveals the action views. Until it succeeds, currentPoint stays null, and the
 * click handlers that use it do nothing. isQuickMode, isAudioPlaying and isSeeking are shared
 * between click handlers and player callbacks to decide what the text label and seek bar show.
 */
package com.belraren.main.tiku.tksmallpaper;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.SmallPaperContentGson;

import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.AudioPlayerOverlay;
import app.share.GifLoader;
import app.share.PageAnimations;
import app.share.ShareDialog;
import app.api.ApiService;
import app.ui.binding.CardItemBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.ui.text.RichTextHelper;

import androidx.media3.exoplayer.ExoPlayer;

public final class SmallPaperDailyActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Chooses between the helper's plain text (true) and rich text (false). It starts false, so
     * content first appears as rich text.
     */
    public boolean isQuickMode;
    public CardItemBinding binding;
    public PageAnimations activityHelper;
    public ShareDialog shareHelper;
    public RichTextHelper smallPaperHelper;
    public GifLoader gifHelper;
    public AudioPlayerOverlay audioHelper;
    public ApiService apiHelper;
    /**
     * Stays null until loadPoints gets a successful response with at least one point. The finish
     * toggle and play button check for null before using it.
     */
    public SmallPaperContentGson.DataBean.PointsBean currentPoint;
    /**
     * Falls back to 0 when the intent carries no FID extra. This id is sent both when loading
     * points and when saving finish state.
     */
    public int paperId;
    public int colorDefault;
    public int colorSelected;
    public int colorGray;
    public int colorUnfinished;
    public int colorUnselected;
    public int colorAccent;
    /**
     * Set only by the player callbacks, never by the play button itself. A press therefore acts on
     * the last state the player reported.
     */
    public boolean isAudioPlaying;
    /**
     * True while the user drags the seek bar. It stops onProgress from moving the thumb or time
     * label out from under the finger.
     */
    public boolean isSeeking;
    public static final String FID = "fid";

    public static final class Companion {
        public Companion() {
        }

        /**
         * Exposes the intent extra key that callers use to pass the paper id read in loadParams.
         */
        public final String getFID() {
            return FID;
        }
    }

    @Override
    public void initView() {
        // binding and paperId are assigned in loadParams. Everything below reads them, so loadParams
        // must have run before this.
        ApiService apiService = ApiService.getInstance();
        this.apiHelper = apiService;
        this.colorDefault = ContextCompat.getColor(this, 2131099805);
        this.colorSelected = ContextCompat.getColor(this, 2131099976);
        this.colorGray = ContextCompat.getColor(this, 2131099700);
        this.colorUnfinished = ContextCompat.getColor(this, 2131099706);
        this.colorUnselected = ContextCompat.getColor(this, 2131099713);
        this.colorAccent = ContextCompat.getColor(this, 2131099786);

        binding.secondLabel.setMovementMethod(LinkMovementMethod.getInstance());

        this.shareHelper = new ShareDialog(this);
        this.activityHelper = new PageAnimations(this);

        // Initialize small paper helper
        TextView textView = binding.secondLabel;

        // Runs whenever the helper has built text. In quick mode it sets plain text only into an
        // empty label, so rich text arriving later cannot overwrite what quick mode already shows.
        this.smallPaperHelper = new RichTextHelper(this, textView, new RichTextHelper.TextCallback() {
            @Override
            public void onTextReady(SpannableStringBuilder span) {
                if (!isQuickMode) {
                    binding.secondLabel.setText(span);
                } else {
                    // In quick mode the plain text is only filled in while nothing is shown yet
                    if (TextUtils.isEmpty(binding.secondLabel.getText())) {
                        LogUtil.log("速记模式");
                        binding.secondLabel.setText(smallPaperHelper.getPlainText());
                    }
                }
            }
        });

        GifLoader gifHelper = new GifLoader(this);
        this.gifHelper = gifHelper;
        gifHelper.loadGif(2131231463, binding.thumbImage);

        // smallPaperHelper and shareHelper are assigned above because the loadPoints response
        // dereferences both. audioHelper is created by initAudio before any listener that uses it
        // can fire.
        showGuideIfNeeded();
        initAudio();
        loadPoints();
        bindClickListeners();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);

        CardItemBinding binding = CardItemBinding.inflate(getLayoutInflater());
        this.binding = binding;

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        this.paperId = intent.getIntExtra(FID, 0);
    }

    /**
     * Swaps the label between the two forms the text helper holds. It does not reload anything, so
     * before content arrives it shows whatever the helper currently returns.
     */
    public final void toggleQuickMode(boolean enabled) {
        this.isQuickMode = enabled;
        if (enabled) {
            TextView textView = binding.secondLabel;
            textView.setText(smallPaperHelper.getPlainText());
        } else {
            TextView textView = binding.secondLabel;
            textView.setText(smallPaperHelper.getRichText());
        }
    }

    /**
     * Expects the caller to have already set bean's finished flag. note is false for the initial
     * display, which only styles the label. note is true for a user toggle, which also shows a
     * toast and reports the new flag to the server.
     */
    public final void updateFinishState(final SmallPaperContentGson.DataBean.PointsBean bean, final boolean note) {
        if (bean.isFinished()) {
            binding.infoLayout.setBackgroundResource(2131231256);
            binding.titleText.setText("已掌握");
            binding.titleText.setTextColor(this.colorSelected);
            if (note) {
                ToastUtils.show("已掌握");
                // The animation view is made visible and started only when the user marks the
                // point finished, not when a loaded point is already finished.
                binding.thumbImage.setVisibility(View.VISIBLE);
                gifHelper.start2();
            }
        } else {
            binding.infoLayout.setBackgroundResource(2131231250);
            binding.titleText.setTextColor(this.colorUnfinished);
            binding.titleText.setText("掌握了");
            if (note) {
                ToastUtils.show("已取消掌握");
            }
        }
        if (note) {
            // Sends the point id, paperId and the flag now held by bean, so the server receives
            // the state just displayed.
            apiHelper.editPointsUser(bean.getId(), this.paperId, bean.isFinished(), null);
        }
    }

    public final void loadPoints() {
        // Any status other than 200, or any body code other than "200", leaves the action views
        // hidden and currentPoint null. Nothing tells the user.
        apiHelper.getPointsTypeListItem(this.paperId, BaseApplication.screenWidth, null, (data, statusCode) -> {
            if (statusCode == 200) {
                SmallPaperContentGson gson = BaseApplication.gson.fromJson(data, SmallPaperContentGson.class);
                // The body's code is compared as the string "200", separately from the integer
                // HTTP status checked above.
                if (gson.getCode().equals("200") && gson.getData().getPoints() != null) {
                    // The share data is set even when the points list is empty. In that case
                    // currentPoint remains null and the views stay hidden.
                    shareHelper.setShareDto(gson.getData().getShareDto());
                    if (gson.getData().getPoints().size() > 0) {
                        // Only the first point is used. For a list of three points, index 0 is
                        // shown and the other two are ignored.
                        currentPoint = gson.getData().getPoints().get(0);
                        updateFinishState(currentPoint, false);

                        binding.firstLabel.setText(currentPoint.getName());

                        smallPaperHelper.setTextWithKeywordList(currentPoint.getContent(), currentPoint.getClockHeadPortrait());

                        shareHelper.loadImageUrl(currentPoint.getShareThumbnail());

                        binding.thirdLabel.setVisibility(View.VISIBLE);

                        binding.actionsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public final void initAudio() {
        AudioPlayerOverlay audioHelper = new AudioPlayerOverlay(this);
        this.audioHelper = audioHelper;
        audioHelper.setCallback(new AudioPlayerOverlay.PlayerCallback() {
            @Override
            public void onPrepared(ExoPlayer player) {
                // The player reports milliseconds, and integer division turns them into whole
                // seconds. For example, a 95,400 ms track gives a duration of 95 and a bar max of
                // 95.
                long divisor = 1000;
                int duration = (int) (player.getDuration() / divisor);
                int offset = (int) (player.getCurrentPosition() / divisor);
                LogUtil.log("AudioCreate:" + duration);

                // From here on, the seek bar works in whole seconds. onProgress positions and the
                // stop-tracking seek use the bar's values directly.
                binding.topBar.seekBar.setProgress(offset);

                binding.topBar.seekBar.setMax(duration);

                TextView textView = binding.topBar.currentTimeView;
                String formatTime = SmallPaperDailyActivity.this.audioHelper.formatTime(offset);
                textView.setText(formatTime);

                TextView textView2 = binding.topBar.totalTimeView;
                String suffix = "/" + SmallPaperDailyActivity.this.audioHelper.formatTime(duration);
                textView2.setText(suffix);
            }

            @Override
            public void onPlay() {
                binding.topBar.playButton.setImageResource(2131689511);
                SmallPaperDailyActivity.this.isAudioPlaying = true;
            }

            @Override
            public void onPause() {
                binding.topBar.playButton.setImageResource(2131689509);
                SmallPaperDailyActivity.this.isAudioPlaying = false;
            }

            @Override
            public void onProgress(int pos) {
                // While a drag is in progress, player progress is dropped rather than queued.
                // After release, the next report moves the thumb again.
                if (!SmallPaperDailyActivity.this.isSeeking) {
                    binding.topBar.seekBar.setProgress(pos);

                    TextView textView = binding.topBar.currentTimeView;
                    String formatTime = SmallPaperDailyActivity.this.audioHelper.formatTime(pos);
                    textView.setText(formatTime);
                }
            }

            @Override
            public void onEnded() {
                // Rewinds to the start when the track ends, so the next play press does not begin
                // at the end.
                SmallPaperDailyActivity.this.audioHelper.seekTo(0);
            }

            @Override
            public void onError() {
                ToastUtils.show("音源存在问题，无法播放");
                binding.topBar.playButton.setImageResource(2131689509);
                // Resets the play icon and flag so the next press tries to play again instead of
                // pausing.
                SmallPaperDailyActivity.this.isAudioPlaying = false;
            }

            @Override
            public void onSpeedChanged(String speedText) {
                if (!TextUtils.isEmpty(speedText)) {
                    binding.topBar.speedView.setText(speedText);
                }
            }
        });

        // prevButton
        binding.topBar.prevButton.setImageResource(2131690251);

        // extra
        binding.topBar.loopButton.setVisibility(View.INVISIBLE);

        // listButton
        binding.topBar.listButton.setVisibility(View.INVISIBLE);

        // nextButton
        binding.topBar.nextButton.setImageResource(2131690249);

        // progressBar event listener
        binding.topBar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView textView = binding.topBar.currentTimeView;
                String formatTime = SmallPaperDailyActivity.this.audioHelper.formatTime(progress);
                textView.setText(formatTime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SmallPaperDailyActivity.this.isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SmallPaperDailyActivity.this.isSeeking = false;
                // Seeks only once, when the finger lifts, instead of on every intermediate
                // progress change.
                SmallPaperDailyActivity.this.audioHelper.seekTo(seekBar.getProgress());
            }
        });
    }

    public final void showGuideIfNeeded() {
        // The guide overlay is shown until the "guide_xzt" preference is set. Tapping the overlay
        // sets it, so later visits skip the guide.
        boolean hasGuide = PrefsUtil.getPrefBoolean("guide_xzt");
        if (!hasGuide) {
            binding.middleBar.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void bindClickListeners() {
        // Guide overlay click
        binding.middleBar.getRoot().setOnClickListener(v -> {
            PrefsUtil.putPrefBoolean("guide_xzt", true);
            binding.middleBar.getRoot().setVisibility(View.INVISIBLE);
        });

        // Back
        binding.playIcon.setOnClickListener(v -> onBackPressed());

        // Normal mode
        binding.authorText.setOnClickListener(v -> {
            // Normal and quick mode are two tabs. Each click restyles both tabs so exactly one
            // looks selected, then switches the text form.
            binding.authorText.setTextColor(colorSelected);
            binding.authorText.setBackgroundResource(2131231421);
            binding.dateText.setTextColor(colorUnselected);
            binding.dateText.setBackgroundResource(0);
            toggleQuickMode(false);
        });

        // Quick mode
        binding.dateText.setOnClickListener(v -> {
            binding.authorText.setTextColor(colorUnselected);
            binding.authorText.setBackgroundResource(0);
            binding.dateText.setTextColor(colorSelected);
            binding.dateText.setBackgroundResource(2131231422);
            toggleQuickMode(true);
        });

        // Share
        binding.leftIcon.setOnClickListener(v -> shareHelper.showPoster());

        // Finished updating
        binding.infoLayout.setOnClickListener(v -> {
            if (currentPoint != null) {
                // Flips the flag on the point before calling updateFinishState, which reads it to
                // pick the styling and the value it reports.
                currentPoint.setFinished(!currentPoint.isFinished());
                updateFinishState(currentPoint, true);
            }
        });

        // Pause audio and navigate
        binding.thirdLabel.setOnClickListener(v -> {
            // Pauses playback first so audio does not keep playing behind the list screen.
            audioHelper.pause();
            ActivityNavigator.openSmallPaperList(this);
        });

        // Toggle audio panel
        binding.moreIcon.setOnClickListener(v -> togglePanel());

        // Close panel
        binding.topBar.hideButton.setOnClickListener(v -> closePanel());

        // Prev
        binding.topBar.prevButton.setOnClickListener(v -> ToastUtils.show("没有上一个"));

        // Playback speed
        binding.topBar.speedView.setOnClickListener(v -> audioHelper.show());

        // Toggle play
        binding.topBar.playButton.setOnClickListener(v -> {
            // Does nothing until a point has loaded. Points without audio only get a toast.
            if (currentPoint != null) {
                if (!TextUtils.isEmpty(currentPoint.getAudio())) {
                    if (!isAudioPlaying) {
                        audioHelper.playOrSeek(currentPoint.getAudio(), 0);
                    } else {
                        audioHelper.pause();
                    }
                } else {
                    ToastUtils.show("暂无音频");
                }
            }
        });

        // List
        binding.topBar.listButton.setOnClickListener(v -> ToastUtils.show("没有列表"));

        // Next
        binding.topBar.nextButton.setOnClickListener(v -> ToastUtils.show("没有下一个"));
    }

    private void togglePanel() {
        // Hiding uses INVISIBLE, which keeps the panel's layout space.
        if (binding.topBar.getRoot().getVisibility() == View.VISIBLE) {
            closePanel();
        } else {
            binding.topBar.getRoot().setVisibility(View.VISIBLE);
            binding.moreIcon.setImageResource(2131690247);
        }
    }

    /**
     * Hiding the panel also pauses the audio, so playback never continues with its controls
     * hidden.
     */
    public final void closePanel() {
        audioHelper.pause();
        binding.topBar.getRoot().setVisibility(View.INVISIBLE);
        binding.moreIcon.setImageResource(2131690248);
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the guide overlay (0 is View.VISIBLE), then an open share poster,
        // and only then leaves the screen.
        if (binding.middleBar.getRoot().getVisibility() == 0) {
            binding.middleBar.getRoot().setVisibility(View.INVISIBLE);
        } else if (shareHelper.isShowing()) {
            shareHelper.hidePoster();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player and the share bitmaps when the activity is destroyed.
        audioHelper.release();
        shareHelper.recycleBitmaps();
    }
}
