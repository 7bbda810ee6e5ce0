package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the player screen (layout activity_ali_play) of AliPlayActivity. The included parts are
 * held as their own bindings. videoView is the same Aliyun player view as aliyunPlayer, and popupInclude
 * the same guide overlay as controlsInclude.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final RelativeLayout main, videoGroup;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBar;
    public final AliyunVodPlayerView aliyunPlayer, videoView;
    public final SurfaceView videoSurface;
    public final RecyclerView courseList;
    public final SeekBar seekBar, progressSeekBar;
    public final ImageView backButton, backwardButton, forwardButton, playButton;
    public final TextView currentTimeText, durationText, totalTimeText, downloadCountText, hintText, subtitleText,
            rateText, statusText, titleBarText;
    public final View centerLayout, contentLayout, controlsLayout, couponBadge,
            episodeGrid, errorLayout, fullscreenButton, headerLayout, landscapeAliMenu, landscapeAliTools,
            landscapeTopBar, listToggleButton, liveBadge, loadingBar, loadingLayout, lockButton, menuLayout, moreButton,
            nextButton, noteLayout, noticeBar, placeholderView, playerContainer, portraitBar, portraitTopBar, prevButton,
            purchaseBar, reloadButton, replayButton, rightPanel, shareButton, tipLayout, topBar, unlockLayout, viewPager,
            volumeLayout;
    public final Part controlsInclude, popupInclude, shareInclude;
    public final BuyInclude buyInclude;
    public final BottomControls bottomControls;
    public final ControlLayout controlLayout;
    public final LandscapeControls landscapeControls;
    public final SeekIndicator seekIndicator;
    public final NoteInclude noteInclude;

    private VideoPlayerBinding(@NonNull View root) {
        rootView = (RelativeLayout) root;
        main = root.findViewById(R.id.main);
        videoGroup = root.findViewById(R.id.video_group);
        coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        appBar = root.findViewById(R.id.app_bar);
        aliyunPlayer = root.findViewById(R.id.aliyun_player);
        videoView = aliyunPlayer;
        videoSurface = root.findViewById(R.id.video_surface);
        courseList = root.findViewById(R.id.course_list);
        seekBar = root.findViewById(R.id.seek_bar);
        progressSeekBar = root.findViewById(R.id.progress_seek_bar);
        backButton = root.findViewById(R.id.dmu);
        backwardButton = root.findViewById(R.id.ctr_last);
        forwardButton = root.findViewById(R.id.next_button);
        playButton = root.findViewById(R.id.play_button_portrait);
        currentTimeText = root.findViewById(R.id.current_time_text);
        durationText = root.findViewById(R.id.duration_text);
        totalTimeText = root.findViewById(R.id.total_time_text);
        downloadCountText = root.findViewById(R.id.download_count_text);
        hintText = root.findViewById(R.id.hint_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        rateText = root.findViewById(R.id.rate_text);
        statusText = root.findViewById(R.id.repeat_button_player_controls);
        titleBarText = root.findViewById(R.id.ali_play_button);
        centerLayout = root.findViewById(R.id.center_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        controlsLayout = root.findViewById(R.id.right_side);
        couponBadge = root.findViewById(R.id.coupon_badge);
        episodeGrid = root.findViewById(R.id.play_view_layout);
        errorLayout = root.findViewById(R.id.error_layout);
        fullscreenButton = root.findViewById(R.id.port_pause);
        headerLayout = root.findViewById(R.id.header_layout);
        landscapeAliMenu = root.findViewById(R.id.landscape_ali_menu);
        landscapeAliTools = root.findViewById(R.id.landscape_ali_tools);
        landscapeTopBar = root.findViewById(R.id.landscape_top_bar);
        listToggleButton = root.findViewById(R.id.ali_play_button_2);
        liveBadge = root.findViewById(R.id.live_badge);
        loadingBar = root.findViewById(R.id.loading_bar);
        loadingLayout = root.findViewById(R.id.loading_layout);
        lockButton = root.findViewById(R.id.thumb_view);
        menuLayout = root.findViewById(R.id.menu_layout);
        moreButton = root.findViewById(R.id.more_button);
        nextButton = root.findViewById(R.id.next_button_portrait);
        noteLayout = root.findViewById(R.id.empty_view);
        noticeBar = root.findViewById(R.id.notice_bar);
        placeholderView = root.findViewById(R.id.placeholder_view);
        playerContainer = root.findViewById(R.id.gesture_view);
        portraitBar = root.findViewById(R.id.portrait_bar);
        portraitTopBar = root.findViewById(R.id.portrait_top_bar);
        prevButton = root.findViewById(R.id.prev_button_portrait);
        purchaseBar = root.findViewById(R.id.purchase_bar);
        reloadButton = root.findViewById(R.id.reload_button);
        replayButton = root.findViewById(R.id.icon_view);
        rightPanel = root.findViewById(R.id.right_panel);
        shareButton = root.findViewById(R.id.share_button);
        tipLayout = root.findViewById(R.id.layout_gesture);
        topBar = root.findViewById(R.id.top_bar);
        unlockLayout = root.findViewById(R.id.unlock_layout);
        viewPager = root.findViewById(R.id.view_pager);
        volumeLayout = root.findViewById(R.id.volume_layout);
        controlsInclude = new Part(root.findViewById(R.id.include_layout));
        popupInclude = controlsInclude;
        shareInclude = new Part(root.findViewById(R.id.share_include));
        buyInclude = new BuyInclude(root.findViewById(R.id.buy_show_include));
        bottomControls = new BottomControls(root.findViewById(R.id.state_icon));
        controlLayout = new ControlLayout(root.findViewById(R.id.control_layout));
        landscapeControls = new LandscapeControls(root.findViewById(R.id.landscape_controls));
        seekIndicator = new SeekIndicator(root.findViewById(R.id.seek_indicator));
        noteInclude = new NoteInclude(root.findViewById(R.id.note_include));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return new VideoPlayerBinding(inflater.inflate(R.layout.activity_ali_play, null, false));
    }

    /** An included part the screen only shows, hides or taps as a whole. */
    public static class Part {
        private final View root;

        Part(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class BuyInclude {
        public final View buyShowInclude;

        BuyInclude(View root) {
            buyShowInclude = root;
        }
    }

    public static final class BottomControls extends Part {
        public final TextView durationLabel;

        BottomControls(View root) {
            super(root);
            durationLabel = root.findViewById(R.id.duration_label);
        }
    }

    public static final class ControlLayout extends Part {
        public final View closeButton, continueButton, noteRoot;
        public final ProgressBar progressBar;
        public final TextView timeLabel;

        ControlLayout(View root) {
            super(root);
            closeButton = root.findViewById(R.id.control_close_button);
            continueButton = root.findViewById(R.id.continue_button);
            noteRoot = root.findViewById(R.id.note_root);
            progressBar = root.findViewById(R.id.control_progress);
            timeLabel = root.findViewById(R.id.time_label);
        }
    }

    public static final class LandscapeControls {
        public final View controlBar, purchaseTip;
        public final ImageView playButton;
        public final SeekBar seekBar;

        LandscapeControls(View root) {
            controlBar = root.findViewById(R.id.landscape_control_bar);
            purchaseTip = root.findViewById(R.id.purchase_tip);
            playButton = root.findViewById(R.id.landscape_play_button);
            seekBar = root.findViewById(R.id.landscape_seek_bar);
        }
    }

    public static final class SeekIndicator {
        public final TextView positionText;
        public final View progressIcon, progressLayout;

        SeekIndicator(View root) {
            progressLayout = root;
            positionText = root.findViewById(R.id.position_text);
            progressIcon = root.findViewById(R.id.progress_icon);
        }
    }

    public static final class NoteInclude extends Part {
        public final View aiIcon, backIcon, cacheButton, closeAndSettingsButton, closeButton, closeOverlayButton,
                collectIcon, controlLayout, customerServiceButton, downloadIcon, favoriteButton, feedbackButton,
                landscapeBar, moreIcon, nextIcon, nextOverlay, optionOverlay, orientationButton, playButton, prevIcon,
                settingsButton, shareButton, shareOverlay, speedIcon, speedOverlay;
        public final ImageView lockIcon, stateIcon;
        public final SeekBar seekBar;
        public final TextView qualityText, speedText, timeText, titleText;

        NoteInclude(View root) {
            super(root);
            aiIcon = root.findViewById(R.id.ali_play_button_5);
            backIcon = root.findViewById(R.id.cover_image);
            cacheButton = root.findViewById(R.id.pay);
            closeAndSettingsButton = root.findViewById(R.id.close_and_settings_button);
            closeButton = root.findViewById(R.id.step_label);
            closeOverlayButton = root.findViewById(R.id.close_overlay_button);
            collectIcon = root.findViewById(R.id.speed_text_a);
            controlLayout = root.findViewById(R.id.note_control_layout);
            customerServiceButton = root.findViewById(R.id.customer_service_button);
            downloadIcon = root.findViewById(R.id.download_icon);
            favoriteButton = root.findViewById(R.id.ctr_lists_title);
            feedbackButton = root.findViewById(R.id.item_view_new_note_layout);
            landscapeBar = root.findViewById(R.id.landscape_bar);
            moreIcon = root.findViewById(R.id.prev_button);
            nextIcon = root.findViewById(R.id.ali_play_button_3);
            nextOverlay = root.findViewById(R.id.next_overlay);
            optionOverlay = root.findViewById(R.id.option_overlay);
            orientationButton = root.findViewById(R.id.ali_play_button_4);
            playButton = root.findViewById(R.id.note_play_button);
            prevIcon = root.findViewById(R.id.download_button);
            settingsButton = root.findViewById(R.id.settings_button);
            shareButton = root.findViewById(R.id.repeat_button);
            shareOverlay = root.findViewById(R.id.share_overlay);
            speedIcon = root.findViewById(R.id.duration_text_mini_player);
            speedOverlay = root.findViewById(R.id.speed_overlay);
            lockIcon = root.findViewById(R.id.play_button);
            stateIcon = root.findViewById(R.id.note_state_icon);
            seekBar = root.findViewById(R.id.note_seek_bar);
            qualityText = root.findViewById(R.id.quality_text);
            speedText = root.findViewById(R.id.speed_text);
            timeText = root.findViewById(R.id.note_time_text);
            titleText = root.findViewById(R.id.note_title_text);
        }
    }
}
