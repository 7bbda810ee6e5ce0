/*
 * Runs a cast control screen laid over a host activity. It inflates a control layout into the
 * activity's content frame and gets playback URLs for three quality levels, either from a server
 * request or from a caller. It then sends play, pause, stop, seek and volume commands through a
 * DlanController. A bound UPnP service hands itself to the DlnaManager singleton, which searches
 * for devices, and a broadcast receiver copies renderer state actions into the controller's state,
 * which playRemote reads. Once a cast succeeds, a background thread posts a tick every second and
 * the handler moves the shown position forward locally. Callers construct it with an activity,
 * call show() to attach the overlay and call release() at the end.
 */
package app.cast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DLANGsonBean;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.video.DLANActivity;

import app.share.LoginHelper;
import app.api.ServiceApi;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.cast.dlan.DlanCallback;
import app.cast.dlan.DlanController;
import app.gesture.GestureCallback;
import app.gesture.GestureController;
import app.core.format.TimeFormatter;

import java.util.List;

import static app.util.LogUtil.logInfo;

public class CastPlayer {

    /**
     * Snapshot of position and duration taken by saveState(), so callers can read the values from
     * before a new URL request overwrote them.
     */
    int savedPosition = 0;
    int savedDuration = 0;
    /**
     * Height in pixels for the video area, worked out once in the constructor and applied in
     * initViews().
     */
    int videoHeight = 0;
    /**
     * True between show() and hide(); read through isShown().
     */
    boolean shown = false;
    DlanController dlanController = new DlanController(); //DLNA控制器
    View rootView;//根视图
    LinearLayout controlsBar;//底部控制栏
    /**
     * Also used as the title text and as the extra passed to the device-picker activity.
     */
    String mediaUrl = "";//顶部视频标题
    RelativeLayout backButton,//返回按钮
            qualityPanel,//清晰度
            volumeButton;
    RelativeLayout videoContainer;
    TextView qualityText;
    ImageView tipImage;//提示图片
    ImageView tipArrow;//提示箭头
    TextView qualityNormalText,//标清
            qualityHighText,//高清
            qualityUltraText;//超清
    ImageView playPauseButton;//播放/暂停按钮
    TextView currentTimeView;//当前播放时间
    SeekBar seekBar;//拖动条
    TextView totalTimeView;//总的播放时间
    TextView statusText;//顶部提示
    TextView titleText;//顶部标题
    GestureController gestureController;
    //各种原先隐藏的布局
    RelativeLayout seekPanel;
    LinearLayout hintPanel;
    TextView hintText;
    LinearLayout hintImageLayout;
    TextView seekProgressText;
    TextView allDurationText;
    LinearLayout seekLayout;

    /**
     * Estimated remote playback position in seconds. It is set before a cast so that
     * commandCallback can seek to it, moved forward by the handler's ticks, and updated after a
     * successful seek.
     */
    int position;
    /**
     * Media length in seconds; it is also the seek bar's max. Zero turns off gesture seeking.
     */
    int duration = 0;
    /**
     * Despite its name, this holds the pending gesture seek target in seconds, and -1 means no
     * pending seek.
     */
    int volume = -1;
    String playUrl = "";
    Activity activity;
    FrameLayout container;
    /**
     * Mirrors the play button state, and the handler moves the position forward only while this is
     * true.
     */
    boolean playing = false;
    final String defaultUrl = "https://vod.example/video/sample.m3u8";
    /**
     * Ticker thread that is created once by startProgress() and interrupted by release().
     */
    Thread updateThread;

    //拖动监听
    boolean seeking = false;
    boolean seekEnabled = true;//是否允许拖动
    CastStateListener listener;
    CastReceiver receiver;
    /**
     * Listener for the user dragging the seek bar; its progress values are in seconds.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            currentTimeView.setText(TimeFormatter.formatTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Remember the drag start and pause the local ticking until the seek finishes.
            seeking = true;
            position = seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress equal to duration, the bar's max, is not sent; only the seeking flag is
            // cleared. For a smaller value, the flag is cleared later by seekRemote's callback.
            if (duration > seekBar.getProgress()) {
                seekRemote(seekBar.getProgress());
            } else {
                seeking = false;
            }
        }
    };

    /**
     * Routes clicks on the overlay's buttons by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_return) {
                hide();
            } else if (view.getId() == R.id.tv_qinxi) {
                // Tapping the quality label hides the first-run guide and opens the quality panel
                // with the controls visible.
                tipArrow.setVisibility(View.INVISIBLE);
                tipImage.setVisibility(View.INVISIBLE);
                controlsBar.setVisibility(View.VISIBLE);
                qualityPanel.setVisibility(View.VISIBLE);
            } else if (view.getId() == R.id.btn_zt) {
                openDlanActivity(mediaUrl);
            } else if (view.getId() == R.id.light_seek) {
                // Clicking the panel steps through the first-run guide: the arrow gives way to the
                // tip image, the tip image gives way to hiding everything, and outside the guide a
                // click only closes the panel.
                if (tipArrow.getVisibility() == View.VISIBLE) {
                    tipArrow.setVisibility(View.INVISIBLE);
                    tipImage.setVisibility(View.VISIBLE);
                } else if (tipImage.getVisibility() == View.VISIBLE) {
                    tipArrow.setVisibility(View.INVISIBLE);
                    tipImage.setVisibility(View.INVISIBLE);
                    qualityPanel.setVisibility(View.INVISIBLE);
                } else {
                    qualityPanel.setVisibility(View.INVISIBLE);
                }
            } else if (view.getId() == R.id.tv_biaoqing) {
                switchQuality(0);
            } else if (view.getId() == R.id.tv_gaoqing) {
                switchQuality(1);
            } else if (view.getId() == R.id.tv_chaoqing) {
                switchQuality(2);
            } else if (view.getId() == R.id.btn_replay) {
                // Play or pause only makes sense once a URL has been loaded or cast.
                if (!TextUtils.isEmpty(playUrl))
                    togglePlayback();
                else
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "没有链接");
            }
        }
    };


    /**
     * When the UPnP service binds, it is handed to the DlnaManager singleton and a device search
     * starts; when it disconnects, the service reference is cleared.
     */
    ServiceConnection upnpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            logInfo("mUpnpServiceConnection onServiceConnected");
            ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) iBinder).getService();
            DlnaManager dlnaManager = DlnaManager.getInstance();
            dlnaManager.setUpnpService(upnpService);
            dlnaManager.setDeviceListener(new DlanDeviceListener());
            dlnaManager.searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            logInfo("mUpnpServiceConnection onServiceDisconnected");
            DlnaManager.getInstance().setUpnpService(null);
        }
    };

    /**
     * The order of the calls matters: videoHeight must be set before initViews() sizes the video
     * area, and initGesture() needs the videoContainer that initViews() finds.
     */
    public CastPlayer(Activity activity) {
        this.activity = activity;
        container = activity.findViewById(android.R.id.content);
        // Worked example: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px after integer
        // division.
        videoHeight = DisplayUtils.getScreenWidth(activity) * 9 / 16;//按屏幕宽度以16:9计算视频高度
        registerServices();
        initViews();
        initGesture();
    }

    public boolean isShown() {
        return this.shown;
    }

    /**
     * The button switches to the paused state right away and goes back to playing only if the
     * renderer reports failure.
     */
    public final void pauseRemote() {
        updatePlayButton(false);
        dlanController.pause(new DlanCallback() {
            @Override
            public void onSuccess() {
                logInfo("pause success");
            }

            @Override
            public void onFailure() {
                logInfo("pause fail");
                updatePlayButton(true);
            }
        });
    }

    public void playRemote() {
        updatePlayButton(true);
        // State 3 is set by CastReceiver when the renderer reports stopped, so a plain play would
        // have nothing to resume. The URL is cast again from the start instead.
        if (dlanController.getState() == 3) {
            position = 0;
            castUrl(playUrl);
        } else {
            // On failure only a toast is shown, and the button stays in the playing state set
            // above.
            dlanController.play(new DlanCallback() {
                @Override
                public void onSuccess() {
                    logInfo("play success");
                }

                @Override
                public void onFailure() {
                    logInfo("play fail");
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "投放失败");
                }
            });
        }
    }

    /**
     * Play URLs by quality index: 0 is filled from the LD entry, 1 from HD and 2 from SD. They
     * appear under the labels shown by updateQualityColors.
     */
    String[] qualityUrls = new String[3];

    int qualityIndex = 0;

    /**
     * URL of the last cast that succeeded. switchQuality uses it to avoid casting the same URL
     * again, and hide() clears it.
     */
    String lastCastUrl = "";

    /**
     * Saves the current position and duration first, then stores the requested start position,
     * which commandCallback seeks to once the new cast succeeds.
     */
    public void playAt(String url, int position, boolean play) {
        saveState();
        this.position = position;//记录时间
        requestDlanUrl(url, play);//获取播放链接
    }

    public void togglePlayback() {
        if (playing) {
            pauseRemote();
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "去播放");
            playRemote();
        }
    }

    /**
     * Undoes the constructor's binding and receiver registration, and interrupts the ticker so its
     * sleep throws and the loop breaks.
     */
    public void release() {
        if (activity != null) {
            if (upnpConnection != null)
                activity.unbindService(upnpConnection);
            if (receiver != null)
                activity.unregisterReceiver(receiver);
            DlnaManager.getInstance().destroy();
        }
        if (updateThread != null) {
            updateThread.interrupt();
            updateThread = null;
        }
    }

    /**
     * Asynchronous request; the response code and body are passed on to parseDlanResponse.
     */
    public void requestDlanUrl(String url, boolean play) {
        ServiceApi.getInstance().getVodVideoUrl(url, activity, (data, code) -> parseDlanResponse(play, data, code));
    }

    /**
     * Hides the seek controls when seeking is turned off; turning it back on leaves them hidden
     * until a single tap shows them.
     */
    public void setSeekEnabled(boolean enabled) {
        seekEnabled = enabled;
        if (!seekEnabled) {
            seekLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Responses whose HTTP code is not 200 are ignored without any message.
     */
    private void parseDlanResponse(boolean play, String data, int code) {
        if (code == 200) {
            DLANGsonBean dlanGsonBean = BaseApplication.getGson().fromJson(data, DLANGsonBean.class);
            if (dlanGsonBean.getCode().equals("200")) {
                // Each definition fills its own slot. Every matched entry also sets the duration,
                // so the last match wins. A value such as "125.7" is truncated to 125 seconds.
                for (int i = 0; i < dlanGsonBean.getData().size(); i++) {
                    if (dlanGsonBean.getData().get(i).getDefinition().equals("LD")) {
                        qualityUrls[0] = dlanGsonBean.getData().get(i).getPlayURL();
                        setDuration((int) Double.parseDouble(dlanGsonBean.getData().get(i).getDuration()));
                    } else if (dlanGsonBean.getData().get(i).getDefinition().equals("HD")) {
                        qualityUrls[1] = dlanGsonBean.getData().get(i).getPlayURL();
                        setDuration((int) Double.parseDouble(dlanGsonBean.getData().get(i).getDuration()));
                    } else if (dlanGsonBean.getData().get(i).getDefinition().equals("SD")) {
                        qualityUrls[2] = dlanGsonBean.getData().get(i).getPlayURL();
                        setDuration((int) Double.parseDouble(dlanGsonBean.getData().get(i).getDuration()));
                    }
                }
                // Can be null when the server returned no entry for the current quality index;
                // switchQuality then shows the cannot-switch toast.
                playUrl = qualityUrls[qualityIndex];
                if (play) {
                    updatePlayButton(true);
                    switchQuality(qualityIndex);
                }
            } else if (dlanGsonBean.getCode().equals("400")) {
                if (activity != null)
                    LoginHelper.relogin(activity);
            } else
                ToastUtils.showCenterToast(BaseApplication.getContext(), dlanGsonBean.getMessage() + "");
        }
    }

    /**
     * Marks the UI as connecting and playing, then asks the renderer to load the URL. Success or
     * failure is handled in commandCallback.
     */
    public void castUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (statusText != null) {
                statusText.setText("连接中");
            }
            updatePlayButton(true);
            playUrl = url;
            dlanController.playNew(url, commandCallback);//投屏播放该链接
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "没有链接，无法投屏");
        }
    }


    /**
     * Picks the URL for a quality slot and casts it unless it equals the URL already playing. The
     * index and the label colors change only when the slot has a URL, and the panel closes in
     * every case.
     */
    private void switchQuality(int index) {
        //设置播放源
        playUrl = qualityUrls[index];
        logInfo("播放:" + playUrl);
        if (!TextUtils.isEmpty(playUrl)) {
            if (!lastCastUrl.equals(playUrl)) {
                castUrl(playUrl);
            }
            qualityIndex = index;//清晰度索引
            updateQualityColors(index);//更新字体颜色状态
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "该视频暂时无法切换清晰度");
        }
        qualityPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Indices other than 0 to 2 leave the colors and label unchanged.
     */
    public final void updateQualityColors(int index) {
        switch (index) {
            case 0:
                qualityNormalText.setTextColor(activity.getResources().getColor(R.color.green));
                qualityHighText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityUltraText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityText.setText("标清");
                break;
            case 1:
                qualityNormalText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityHighText.setTextColor(activity.getResources().getColor(R.color.green));
                qualityUltraText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityText.setText("高清");
                break;
            case 2:
                qualityNormalText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityHighText.setTextColor(activity.getResources().getColor(R.color.white));
                qualityUltraText.setTextColor(activity.getResources().getColor(R.color.green));
                qualityText.setText("超清");
                break;
        }
    }

    public void setCurrentPosition(int position) {
        this.position = position;
    }

    public void setMediaUrl(String name) {
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        this.mediaUrl = "" + name;
        titleText.setText(mediaUrl);
    }

    public int getSavedPosition() {
        return savedPosition;
    }

    public int getSavedDuration() {
        return savedDuration;
    }

    public void setListener(CastStateListener castStateListener) {
        listener = castStateListener;
    }

    /**
     * The duration is in seconds. The seek bar uses it as its max, so progress runs from 0 to
     * duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        seekBar.setMax(duration);
        totalTimeView.setText(TimeFormatter.formatTime(duration));
        allDurationText.setText(TimeFormatter.formatTime(duration));
    }

    /**
     * Also sets the playing flag that decides whether the handler's ticks move the position
     * forward.
     */
    public final void updatePlayButton(boolean playing) {
        if (playing) {
            this.playing = true;
            playPauseButton.setImageResource(R.mipmap.zanti_bo);
        } else {
            this.playing = false;
            playPauseButton.setImageResource(R.mipmap.zanti_zan);
        }
    }

    /**
     * States reported: 0 when the overlay is shown, 1 after a cast succeeds, and 2 when it is
     * hidden.
     */
    public interface CastStateListener {
        void onStateChanged(int state);
    }

    /**
     * BIND_AUTO_CREATE starts the UPnP service if it is not running. The four actions registered
     * here are the ones CastReceiver handles.
     */
    public void registerServices() {
        Intent upnpServiceIntent = new Intent(activity, ClingUpnpService.class);
        activity.bindService(upnpServiceIntent, upnpConnection, Context.BIND_AUTO_CREATE);

        receiver = new CastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zane.androidupnpdemo.action.playing");
        filter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        filter.addAction("com.zane.androidupnpdemo.action.stopped");
        filter.addAction("com.zane.androidupnpdemo.action.transitioning");
        activity.registerReceiver(receiver, filter);
    }

    public void show() {
        // Attaches the overlay only when it is not already in a parent, so repeated calls do
        // nothing.
        if (rootView == null) {
            initViews();
        }
        if (rootView.getParent() == null) {
            if (listener != null) {
                listener.onStateChanged(0);
            }
            shown = true;

            updateQualityColors(qualityIndex);
            container.addView(rootView);
            logInfo("DLAN:" + PrefsUtil.getPrefString("dlan_first"));
            // The preference is empty only on the first display. It is set at once, so the
            // step-by-step guide with the arrow and the panel appears a single time.
            if (TextUtils.isEmpty(PrefsUtil.getPrefString("dlan_first"))) {
                PrefsUtil.putPrefString("dlan_first", "true");
                controlsBar.setVisibility(View.INVISIBLE);
                tipImage.setVisibility(View.INVISIBLE);
                tipArrow.setVisibility(View.VISIBLE);
                qualityPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates without attaching, since show() adds the view itself, and wires every control to
     * the shared listeners.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_video, container, false);
        videoContainer = rootView.findViewById(R.id.ry_dlan_video);

        // The video area's parent in this layout must be a RelativeLayout for this cast to
        // succeed.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        params.height = videoHeight;
        videoContainer.setLayoutParams(params);
        statusText = rootView.findViewById(R.id.tv_jindu);
        titleText = rootView.findViewById(R.id.tv_title);
        backButton = rootView.findViewById(R.id.btn_return);
        qualityText = rootView.findViewById(R.id.tv_qinxi);

        volumeButton = rootView.findViewById(R.id.btn_zt);
        qualityPanel = rootView.findViewById(R.id.light_seek);
        tipImage = rootView.findViewById(R.id.tv_tipMsg);
        tipArrow = rootView.findViewById(R.id.tv_tipArrow);
        controlsBar = rootView.findViewById(R.id.ll_controler);
        qualityNormalText = rootView.findViewById(R.id.tv_biaoqing);
        qualityHighText = rootView.findViewById(R.id.tv_gaoqing);
        qualityUltraText = rootView.findViewById(R.id.tv_chaoqing);
        seekPanel = rootView.findViewById(R.id.oper_layout);
        hintPanel = rootView.findViewById(R.id.hintPanel);
        hintText = rootView.findViewById(R.id.hintText);
        hintImageLayout = rootView.findViewById(R.id.center);
        seekProgressText = rootView.findViewById(R.id.tv_fullscreen_seek_progress);
        allDurationText = rootView.findViewById(R.id.tv_fullscreen_seek_alldurations);
        seekLayout = rootView.findViewById(R.id.ll_seek);
        playPauseButton = rootView.findViewById(R.id.btn_replay);
        currentTimeView = rootView.findViewById(R.id.surface_current);
        seekBar = rootView.findViewById(R.id.mediacontroller_seekbar);
        totalTimeView = rootView.findViewById(R.id.surface_total);

        backButton.setOnClickListener(clickListener);
        qualityText.setOnClickListener(clickListener);
        volumeButton.setOnClickListener(clickListener);
        qualityPanel.setOnClickListener(clickListener);
        qualityNormalText.setOnClickListener(clickListener);
        qualityHighText.setOnClickListener(clickListener);
        qualityUltraText.setOnClickListener(clickListener);
        playPauseButton.setOnClickListener(clickListener);
        seekBar.setOnSeekBarChangeListener(seekListener);

        // Applies a seek setting that was already in place, in case the views are inflated again.
        if (!seekEnabled) {
            seekLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The host activity receives the result under request code 208, following the platform's
     * startActivityForResult contract.
     */
    public void openDlanActivity(String mediaUrl) {
        Intent changeDevice = new Intent(activity, DLANActivity.class);
        LogUtil.logInfo("提交的DLAN"+mediaUrl);
        changeDevice.putExtra("DLAN", mediaUrl);
        activity.startActivityForResult(changeDevice, 208);
    }


    /**
     * Turns touch gestures on the video area into remote volume changes, play toggling and
     * seeking.
     */
    public final void initGesture() {
        gestureController = new GestureController(activity, videoContainer);
        gestureController.setGestureCallback(new GestureCallback() {
            @Override
            public void onVolumeChanged(int sound) {
                hintText.setText(sound + "%");
                hintPanel.setVisibility(View.VISIBLE);
                seekPanel.setVisibility(View.VISIBLE);
                setRemoteVolume(sound);
            }

            @Override
            public void onBrightnessChanged(int brightness) {

            }

            @Override
            public void dismiss() {
                logInfo("dismiss");
                hintPanel.setVisibility(View.INVISIBLE);
                hintImageLayout.setVisibility(View.INVISIBLE);
                seekPanel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }
        });
        gestureController.setTouchListener(new GestureController.GestureAdapter() {
            @Override
            public void onSingleTap() {
                super.onSingleTap();
                // Toggles the seek controls. Hiding uses GONE, and showing is allowed only while
                // seeking is enabled.
                if (seekLayout.getVisibility() == View.VISIBLE) {
                    seekLayout.setVisibility(View.GONE);
                } else {
                    if (seekEnabled) {
                        seekLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                super.onDoubleTap();
                togglePlayback();
            }

            @Override
            public void onSeek(int seek) {
                // A duration of zero means nothing has loaded yet, so there is no valid range to
                // seek in.
                if (duration == 0 || !seekEnabled) {
                    return;
                }
                // Worked example: at position 100 with a drag offset of -30, the target is 70,
                // which is shown if it lies from 0 up to duration minus one.
                volume = position + seek;
                logInfo("DLAN_SEEK：" + seek + ":" + volume);
                if (volume >= 0 && volume < duration) {
                    seekProgressText.setText(TimeFormatter.formatTime(volume));
                }
                hintImageLayout.setVisibility(View.VISIBLE);
                seekPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTouchUp(int seek) {
                logInfo("onTouchUp");
                // Sends the target worked out during the drag. Resetting it to -1 afterwards makes
                // sure a later touch-up with no drag does not seek.
                if (seekEnabled && volume >= 0 && volume < duration) {
                    seekRemote(volume);
                }
                volume = -1;
            }
        });
    }

    /**
     * Positions are in seconds, while the controller's seek takes milliseconds: for example, 70
     * becomes 70000. The local position changes only on success, and the seeking flag is cleared
     * on either outcome.
     */
    private void seekRemote(final int position) {
        dlanController.seek(position * 1000, new DlanCallback() {
            @Override
            public void onSuccess() {
                CastPlayer.this.position = position;
                seeking = false;
                logInfo("seek success");
            }

            @Override
            public void onFailure() {
                logInfo("seek fail");
                seeking = false;
            }
        });
    }

    /**
     * The listener is told even when the views are missing. Clearing lastCastUrl makes the next
     * switchQuality cast the same URL again.
     */
    public void hide() {
        if (listener != null) {
            listener.onStateChanged(2);
        }
        if (container == null || rootView == null) {
            return;
        }
        shown = false;
        lastCastUrl = "";
        playUrl = "";
        stopRemote();
        container.removeView(rootView);
    }

    /**
     * Shared callback for every playNew call made by castUrl.
     */
    DlanCallback commandCallback = new DlanCallback() {
        @Override
        public void onSuccess() {
            if (statusText != null) {
                statusText.setText("投屏中");
            }
            // Recording the URL here, only on success, lets switchQuality skip casting the same
            // URL again without blocking a retry after a failure.
            lastCastUrl = playUrl;
            startProgress();
            logInfo("play new success");
            DlnaManager.getInstance().subscribePlayback(activity);
            DlnaManager.getInstance().subscribeControl(activity);
            // A start position stored by playAt, setQualityOptions or setCurrentPosition is
            // applied once the renderer has loaded the media. Zero skips the seek.
            if (position != 0) {
                seekRemote(position);
            }
            if (listener != null)
                listener.onStateChanged(1);
        }

        @Override
        public void onFailure() {
            logInfo("play fail");
            if (statusText != null) {
                statusText.setText("投屏失败");
            }
            ToastUtils.showCenterToast(BaseApplication.getContext(), "投屏失败");
        }
    };

    /**
     * Creates the ticker once. The isAlive check keeps a second successful cast from calling
     * start() on a thread that is already running.
     */
    private void startProgress() {
        if (updateThread == null) {
            updateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // One tick per second until release() interrupts the sleep or the activity
                    // reference becomes null.
                    while (activity != null) {
                        handler.sendEmptyMessage(1);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // interrupted by release(): stop ticking
                            break;
                        }
                    }
                }
            });
        }
        if (!updateThread.isAlive()) {
            updateThread.start();
        }
    }

    /**
     * Built when the object is constructed, so it runs on that thread's looper, and the ticker
     * thread's messages come back there to update views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (playing) {
                        logInfo(position + "：投屏时间：" + duration + ":" + seeking);
                        if (!seeking) {
                            // Worked example: with a duration of 60, a tick at position 59 moves
                            // it to 60, which fails the check, so the bar and the label stay at
                            // 59.
                            position++;
                            if (position < duration) {
                                currentTimeView.setText(TimeFormatter.formatTime(position));
                                seekBar.setProgress(position);
                            }
                        }
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * The volume comes from the gesture's percent value; a failure is only logged.
     */
    private void setRemoteVolume(int volume) {
        dlanController.setVolume(volume, new DlanCallback() {
            @Override
            public void onSuccess() {
                logInfo("volume success");
            }

            @Override
            public void onFailure() {
                logInfo("volume fail");
            }
        });
    }

    public void saveState() {
        savedDuration = duration;
        savedPosition = position;
    }

    /**
     * The UI switches to the paused state straight away, whatever the outcome of the stop command.
     */
    public final void stopRemote() {
        updatePlayButton(false);
        dlanController.stop(new DlanCallback() {
            @Override
            public void onSuccess() {
                logInfo("stop success");
            }

            @Override
            public void onFailure() {
                logInfo("stop fail");
            }
        });
    }

    /**
     * Fills all three quality slots from the caller's list and casts the current slot from the
     * given position. A null or empty list is ignored.
     */
    public void setQualityOptions(List<SelectBean> selectBeans, int currentPosition, int duration) {
        if (selectBeans == null || selectBeans.size() <= 0) return;
        for (int i = 0; i < qualityUrls.length; i++) {
            if (i < selectBeans.size()) {
                qualityUrls[i] = selectBeans.get(i).getUrl();
            } else {
                // Slots beyond the list reuse the first entry: two options a and b give the slots
                // [a, b, a].
                qualityUrls[i] = selectBeans.get(0).getUrl();
            }
        }
        this.position = currentPosition;
        setDuration(duration);
        updatePlayButton(true);
        switchQuality(qualityIndex);
    }

    /**
     * Maps renderer broadcasts onto the controller's state, where 1 is playing, 2 is paused and 3
     * is stopped; playRemote checks for state 3.
     */
    private class CastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            logInfo("Receive playback intent:" + action);
            if ("com.zane.androidupnpdemo.action.playing".equals(action)) {
                dlanController.setState(1);
            } else if ("com.zane.androidupnpdemo.action.paused_playback".equals(action)) {
                dlanController.setState(2);
            } else if ("com.zane.androidupnpdemo.action.stopped".equals(action)) {
                dlanController.setState(3);
            } else if ("com.zane.androidupnpdemo.action.transitioning".equals(action)) {
                // Transitioning does not change the state; it only tells the user that a
                // connection is in progress.
                ToastUtils.showCenterToast(BaseApplication.getContext(), "正在连接");
            }
        }
    }


}
