/*
 * Full-screen course video player. loadParams inflates the binding and reads the "wid" and "bean"
 * extras, then initView wires the speed panels, the session manager, player callbacks and
 * gestures, and loads the bean's video. loadVideo plays a given path, a file found by the bean's
 * ali vid in the BaseApplication.deviceId directory, or, for downloads, a .ylt file whose header
 * FilePatcher patches first. After the first frame, seekAndStart jumps to the saved second and
 * starts a thread that posts a tick every second. The playing, seeking and longPressing flags
 * coordinate the handler, seek bar, gestures and panels.
 */
package com.belraren.course;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.media.R;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.SelectBean;

import app.adapter.ListBaseAdapter;
import app.download.VideoDownloadManager;
import app.gesture.GestureCallback;
import app.gesture.GestureController;
import app.core.format.TimeFormatter;
import app.net.HttpRequester;
import app.player.RecordManager;
import app.player.listener.ListSpeedPanel;
import app.player.listener.ProgressSpeedPanel;
import app.shell.BaseActivity;
import app.share.FilePatcher;
import app.share.LiveVideoNavigator;
import app.share.OrientationSensor;
import app.share.SessionManager;
import app.ui.binding.VideoActivityBinding;
import app.util.LogUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as click listener for the cover, play icon, position text, thumbnail and right-side
 * views, and as the GestureCallback that receives volume, brightness, long-press and dismiss
 * events.
 */
public final class VideoActivity
    extends BaseActivity
    implements View.OnClickListener, GestureCallback {

  /**
   * Companion has no members besides its constructors.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Built in the constructor without an explicit looper, so it binds to the constructing thread's
   * looper, and the progress thread's ticks run there rather than on the worker.
   */
  public final Handler handler;
  public VideoActivityBinding binding;
  /**
   * Created lazily by startProgressThread, interrupted and cleared in onDestroy.
   */
  public Thread progressThread;
  /**
   * Deserialized from the intent in loadParams; initView passes it to loadVideo, which
   * dereferences it, so it must be present before initView.
   */
  public CacheDBBean.MainBean bean;

  /**
   * Last orientation code picked by the sensor listener, 0 or 1; starting at 0 means a first
   * reading in the 225 to 315 range requests nothing.
   */
  public int orientation;

  public OrientationSensor orientationListener;
  /**
   * User-chosen speed, kept separately so dismiss can restore it after the long-press boost.
   */
  public float speed = 1.0f;
  /**
   * True only while a long press holds the 2x boost.
   */
  public boolean longPressing;
  public FilePatcher yltLoader;
  public RecordManager studyRecorder;
  public GestureController controller;
  /**
   * Incremented once per one-second tick while playing and not seeking, so it approximates seconds
   * watched; reset on prepare and after a successful upload.
   */
  public int watchedTicks;
  /**
   * Resume point in seconds taken from bean.getCurrent, applied by the first-frame listener.
   */
  public int startPosition;
  /**
   * Both duration fields are filled by seekAndStart and are read by ticks, the seek bar label and
   * seek clamping.
   */
  public int durationSeconds;
  public String durationText;

  /**
   * File that the player plays; set by loadVideo and read by the message-3 handler and
   * PlaybackReadyCallback.
   */
  public String path;
  public String wid;
  /**
   * True from the first seek bar touch until the player reports seek completion, so ticks do not
   * overwrite the dragged thumb.
   */
  public boolean seeking;
  /**
   * Target second computed by onSeekPreview and clamped and applied by onSeekConfirmed.
   */
  public int seekPosition;
  public boolean playing = true;
  public boolean resumed = true;
  /**
   * Toggled by the thumbnail; while set, a surface tap can hide the bottom bar but not reveal it.
   */
  public boolean screenLocked;
  public ProgressSpeedPanel gestureOverlay;
  public ListSpeedPanel speedOverlay;
  public ArrayList<SelectBean> speedList;
  public ListBaseAdapter<SelectBean> speedAdapter;
  /**
   * Highlighted row in speedList; 3 is the "1.0x" entry, matching the initial speed of 1.0.
   */
  public int speedIndex = 3;
  public SessionManager screenHelper;
  public HttpRequester connectivityReceiver;
  public final SeekBar.OnSeekBarChangeListener seekBarListener;

  public VideoActivity() {
    // 1: once-a-second progress tick; 3: delayed call into the .ylt loader
    handler =
        new Handler(
            new Handler.Callback() {
              @Override
              public boolean handleMessage(Message msg) {
                switch (msg.what) {
                  case 1:
                    // While the user drags, the tick is dropped entirely, so it neither moves the
                    // thumb nor counts as watched time.
                    if (seeking) {
                      break;
                    }
                    if (playing) {
                      watchedTicks++;
                      // Milliseconds to whole seconds, the seek bar's unit: 65400 ms gives
                      // progress 65.
                      int pos = (int) (binding.player.getCurrentPosition() / 1000);
                      binding.seekBar.setProgress(pos);
                      String posText = TimeFormatter.format(pos);
                      binding.timeText.setText(posText + "/" + durationText);
                    }
                    break;
                  default:
                    break;
                  case 3:
                    yltLoader.fillHeader(path);
                    break;
                }
                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // here.
                return false;
              }
            });
    seekBarListener =
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for user drags and for the tick's setProgress alike, so the label follows
            // either source.
            binding.timeText.setText(TimeFormatter.format(progress) + "/" + durationText);
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // With a player, seeking stays true until the seek-complete listener clears it and
            // restarts playback.
            if (binding.player != null) {
              // Progress is in seconds and seekTo takes milliseconds.
              binding.player.seekTo(seekBar.getProgress() * 1000);
            } else {
              seeking = false;
            }
          }
        };
  }

  @Override
  public void initView() {
    orientationListener = new OrientationSensor(this);
    if (orientationListener != null) {
      // Switch between landscape (0) and reverse landscape (8) by sensor angle
      orientationListener.setListener(
          degrees -> {
            int newOrientation;
            // At 90 degrees the code becomes 1 and reverse landscape (8) is requested; at 270 it
            // becomes 0. Angles outside both ranges, such as 10, give -1 and keep the current
            // orientation.
            if (45 <= degrees && degrees < 135) {
              newOrientation = 1;
            } else if (225 <= degrees && degrees < 315) {
              newOrientation = 0;
            } else {
              newOrientation = -1;
            }
            if (newOrientation >= 0) {
              // Requests only on a change, so steady sensor readings do not re-request the same
              // orientation.
              if (newOrientation != orientation) {
                orientation = newOrientation;
                setRequestedOrientation(newOrientation != 0 ? 8 : 0);
              }
            }
            return;
          });
    }

    // Custom-speed panel: speeds from it carry the flag, so applySpeed records them in the list
    // panel as the custom value.
    this.gestureOverlay =
        new ProgressSpeedPanel(
            this,
            new ProgressSpeedPanel.ProgressSpeedListener() {
              @Override
              public void onSpeedChanged(float speed) {
                SelectBean bean = new SelectBean(String.valueOf(speed), speed);
                bean.setFlag(true);
                applySpeed(bean);
              }

              @Override
              public void onClose() {
                if (gestureOverlay != null) {
                  gestureOverlay.hide();
                }
                if (speedOverlay != null) {
                  speedOverlay.show();
                }
              }
            });
    // Preset list panel: a selection is applied without the flag, clearing any custom speed, and
    // confirming swaps to the custom panel with that speed.
    speedOverlay =
        new ListSpeedPanel(
            this,
            new ListSpeedPanel.SpeedChangeListener() {
              @Override
              public void onSpeedSelected(float speed) {
                SelectBean bean = new SelectBean(String.valueOf(speed), speed);
                applySpeed(bean);
              }

              @Override
              public void onSpeedConfirmed(float speed) {
                if (speedOverlay != null) {
                  speedOverlay.hide();
                }
                if (gestureOverlay != null) {
                  gestureOverlay.showWithSpeed(speed);
                }
              }
            });

    this.studyRecorder = new RecordManager();
    this.yltLoader = new FilePatcher();

    initScreenHelper();
    initPlayerCallbacks();
    initPlayerController();
    // Called only for its side effect; the returned instance is not kept.
    VideoDownloadManager.getInstance(this);
    // Uses the bean read in loadParams.
    loadVideo(bean);
    initSpeedList();

    binding.seekBar.setOnSeekBarChangeListener(seekBarListener);

    // When connectivity returns, the session's login status is checked again.
    connectivityReceiver =
        new HttpRequester(
            isConnected -> {
              if (isConnected && screenHelper != null) {
                screenHelper.checkLoginStatus();
              }
            });
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    // Paired with unregisterReceiver in onDestroy.
    registerReceiver(connectivityReceiver, filter);
  }

  @Override
  public void initExtra() {
    binding.cover.setOnClickListener(this);
    binding.playIcon.setOnClickListener(this);
    binding.positionText.setOnClickListener(this);
    binding.thumbnail.setOnClickListener(this);
    binding.rightSide.setOnClickListener(this);
    super.initExtra();
  }

  /**
   * Clearing playing stops tick counting; flushRecord closes the record opened by startPlayback.
   */
  public final void pausePlayback() {
    playing = false;
    binding.player.pausePlayback();
    BaseApplication.netHelper.flushRecord();
    binding.playIcon.setImageResource(2131689769);
  }

  /**
   * Creates binding, so every other method that touches views depends on this running first.
   */
  @Override
  public void loadParams() {
    VideoActivityBinding inflated = VideoActivityBinding.inflate(getLayoutInflater());
    this.binding = inflated;
    setContentView(inflated.getRoot());
    wid = getIntent().getStringExtra("wid");
    bean = (CacheDBBean.MainBean) getIntent().getSerializableExtra("bean");
    // keep the screen on
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public final void loadVideo(CacheDBBean.MainBean bean) {
    binding.speedText.setText(bean.getName());
    String vid = bean.getVid();
    startPosition = bean.getCurrent();
    // A zero download id means a plain file; any other id goes through verification and the .ylt
    // header patch.
    if (bean.getDownId() == 0) {
      String path = bean.getPath();
      this.path = path;
      LogUtil.logInfo("链接:" + path);
      String localPath = this.path;
      // With no stored path, the first non-directory file whose name contains the ali vid and not
      // ".info" ends the scan: it plays if it exists, else a toast shows. With aliVid "abc",
      // "abc.info" is skipped and "abc.mp4" is chosen.
      if (localPath == null || localPath.equals("")) {
        // The match is rebuilt as deviceId + filename, so the joined path points inside the listed
        // directory only when deviceId ends with a separator.
        File dir = new File(BaseApplication.deviceId);
        File[] files = dir.listFiles();
        boolean found = false;
        // listFiles returns null for a missing or unreadable directory; the length then is 0, the
        // loop is skipped and the not-found toast shows.
        int length = files != null ? files.length : 0;
        int index = 0;
        while (index < length) {
          int i = index + 1;
          LogUtil.logInfo("文件名A：" + files[index].getName());
          LogUtil.logInfo("路径A：" + files[index].getAbsolutePath());
          if (!files[index].isDirectory()) {
            String filename = files[index].getName();
            String aliVid = bean.getAliVid();
            if (filename.contains(aliVid)) {
              if (!filename.contains(".info")) {
                this.path = BaseApplication.deviceId + filename;
                File playFile = new File(this.path);
                if (playFile.exists()) {
                  found = true;
                  LogUtil.logInfo("路径B： " + this.path);
                  binding.player.setUrl(this.path);
                  break;
                } else {
                  ToastUtils.showCenterToast(this, "链接为空");
                  break;
                }
              }
            }
          }
          index = i;
        }
        if (!found) {
          ToastUtils.showCenterToast(this, "视频没找到");
        }
      } else if (new File(path).exists()) {
        binding.player.setUrl(this.path);
      }
    } else {
      LiveVideoNavigator.verifyAndPlay(
          this,
          this.bean.getVid(),
          wid,
          new LiveVideoNavigator.PlayCallback() {
            @Override
            public void onSuccess() {
              // Built from the vid captured at the start of loadVideo, so the patched file matches
              // the bean passed in.
              path = getFilesDir().getPath() + "/.ylt/" + String.valueOf(vid) + ".ylt";
              yltLoader.patchFileHeader(
                  path,
                  new PlaybackReadyCallback(VideoActivity.this));
            }

            @Override
            public void onFailure() {}
          });
    }
  }

  public final void hideSystemUi() {
    // immersive sticky full screen, status and navigation bars hidden
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  /**
   * The controller turns touches on the player view into these callbacks and into the
   * GestureCallback methods of this activity.
   */
  public final void initPlayerController() {
    AliyunVodPlayerView player = binding.player;
    controller = new GestureController(this, player);
    controller.setGestureCallback(this);
    controller.setPlayerControllerListener(
        new GestureController.PlayerControllerListener() {
          @Override
          public void onSurfaceTap() {
            // 0 is VISIBLE and 8 is GONE, so a tap toggles the bottom bar unless the screen is locked.
            if (binding.bottomBar.getVisibility() == 0) {
              binding.bottomBar.setVisibility(View.GONE);
            } else if (!screenLocked) {
              binding.bottomBar.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onDoubleTap() {
            if (playing) {
              pausePlayback();
            } else {
              startPlayback();
            }
          }

          @Override
          public void onSeekConfirmed(int offset) {
            // Clamps the preview target: -5 becomes 0, and with a 600-second video 605 becomes
            // 599.
            if (seekPosition < 0) {
              seekPosition = 0;
            }
            if (seekPosition > durationSeconds) {
              seekPosition = durationSeconds - 1;
            }
            // The seek-complete listener then restarts playback.
            binding.player.seekTo(seekPosition * 1000);
          }

          @Override
          public void onSeekPreview(int seekDelta) {
            // Current second plus the gesture delta: at 120 s a delta of -30 targets 90. The label
            // updates only inside the video's range, but the panel is shown either way.
            int currentSeconds = (int) (binding.player.getCurrentPosition() / 1000);
            seekPosition = currentSeconds + seekDelta;
            if (seekPosition >= 0 && seekPosition < durationSeconds) {
              binding.sideBar.positionTime.setText(TimeFormatter.format(seekPosition));
            }
            binding.sideBar.seekLayout.setVisibility(View.VISIBLE);
            binding.sideBar.centerLayout.setVisibility(View.VISIBLE);
          }
        });
  }

  /**
   * Entries run fastest first, so index 3 is 1.0x.
   */
  public final void initSpeedList() {
    speedList = new ArrayList<>();
    speedList.add(new SelectBean("1.75x", 1.75f));
    speedList.add(new SelectBean("1.5x", 1.5f));
    speedList.add(new SelectBean("1.25x", 1.25f));
    speedList.add(new SelectBean("1.0x", 1.0f));
    speedList.add(new SelectBean("0.75x", 0.75f));
    speedAdapter =
        new ListBaseAdapter<SelectBean>(speedList, 2131559013) {
          @Override
          public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean option) {
            holder.setText2(2131364281, option.getName());
            if (holder.getPosition() == speedIndex) {
              holder.setTextColor2(2131364281, getResources().getColor(2131099940));
            } else {
              // -1 is opaque white as an ARGB color int.
              holder.setTextColor2(2131364281, -1);
            }
          }
        };
    binding.list.setAdapter(speedAdapter);
    binding.list.setOnItemClickListener((parent, view, position, id) -> {
          // Stored before applySpeed, whose notifyDataSetChanged redraws the highlight for this
          // row.
          speedIndex = position;
          // Routes through onClick as a tap on rightSide would.
          binding.rightSide.callOnClick();
          SelectBean selectedSpeed = speedList.get(position);
          applySpeed(selectedSpeed);
        });
  }

  public final void initScreenHelper() {
    screenHelper = new SessionManager(this);
    screenHelper.setStatusListener(
        new SessionManager.StatusListener() {
          @Override
          public void onStatusChanged(boolean working) {
            // A false status pauses playback, which also flushes the study record.
            if (!working) {
              pausePlayback();
            }
          }
        });
  }

  @Override
  public void onVolumeChanged(int i) {
    // The volume percentage reuses the sideBar's download views.
    binding.sideBar.downloadPercentText.setText(i + "%");
    binding.sideBar.downloadLayout.setVisibility(View.VISIBLE);
    binding.sideBar.centerLayout.setVisibility(View.VISIBLE);
  }

  public final void initPlayerCallbacks() {
    binding.player.setOnPreparedListener(
        () -> {
          // Each prepare starts a fresh count of watched ticks.
          watchedTicks = 0;
          binding.player.startOrReplay();
        });

    binding.player.setOnSeekCompleteListener(
        () -> {
          seeking = false;
          startPlayback();
        });

    // Resumes from the saved second only once a frame is shown, and seekAndStart reads the
    // duration at that point.
    binding.player.setOnFirstFrameStartListener(
        () ->
            seekAndStart(startPosition));

    binding.player.setOnErrorListener(
        error -> LogUtil.logInfo(error.getMsg() + ":" + error.getCode()));
  }

  @Override
  public void dismiss() {
    binding.sideBar.downloadLayout.setVisibility(View.INVISIBLE);
    binding.sideBar.loadingLayout.setVisibility(View.INVISIBLE);
    binding.sideBar.seekLayout.setVisibility(View.INVISIBLE);
    binding.sideBar.centerLayout.setVisibility(View.INVISIBLE);
    binding.sideBar.speedUpHint.setVisibility(View.INVISIBLE);
    if (longPressing) {
      binding.player.setSpeed(speed);
    }
    longPressing = false;
  }

  @Override
  public void onBrightnessChanged(int i) {
    // The brightness percentage reuses the sideBar's loading views.
    binding.sideBar.loadingPercentText.setText(i + "%");
    binding.sideBar.loadingLayout.setVisibility(View.VISIBLE);
    binding.sideBar.centerLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // Back closes the custom panel first, then the list panel, and leaves the screen only when
    // neither is showing.
    if (gestureOverlay != null && gestureOverlay.isShowing()) {
      if (gestureOverlay != null) {
        gestureOverlay.hide();
      }
    } else if (speedOverlay != null && speedOverlay.isShowing()) {
      if (speedOverlay != null) {
        speedOverlay.hide();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    int i = view.getId();
    switch (i) {
      case 2131363477:
        if (!playing) {
          startPlayback();
          break;
        } else {
          pausePlayback();
          break;
        }
      case 2131361964:
        onBackPressed();
        break;
      case 2131363953:
        if (speedOverlay != null) {
          speedOverlay.selectSpeed(speed);
        }
        break;
      case R.id.right_side:
        binding.rightSide.setVisibility(View.INVISIBLE);
        break;
      case 2131363172:
        // XOR with true flips the lock; locking also disables the bottom bar.
        screenLocked ^= true;
        if (screenLocked) {
          binding.thumbnail.setImageResource(2131689766);
          binding.bottomBar.setVisibility(View.GONE);
          binding.bottomBar.setEnabled(false);
        } else {
          binding.thumbnail.setImageResource(2131689767);
          binding.bottomBar.setVisibility(View.VISIBLE);
          binding.bottomBar.setEnabled(true);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    OrientationSensor orientationSensorVar = orientationListener;
    if (orientationSensorVar != null) {
      orientationSensorVar.unregister();
    }

    // Read before release, which comes later in this method.
    int position = (int) (binding.player.getCurrentPosition() / 1000);
    // A record is uploaded and the position cached only when ticks were counted.
    if (bean != null && watchedTicks != 0) {
      studyRecorder.uploadWatchRecord(
          bean.getFid(),
          bean.getVid(),
          position,
          watchedTicks,
          () -> watchedTicks = 0);

      BaseApplication.cacheHelper.setCurrent2(bean.getVid(), position);
    }

    binding.player.release();
    if (screenHelper != null) {
      screenHelper.stop();
    }

    if (progressThread != null) {
      // Interrupting wakes the thread from its sleep, and it then returns.
      progressThread.interrupt();
      progressThread = null;
    }

    unregisterReceiver(connectivityReceiver);
    super.onDestroy();
  }

  @Override
  public void onLongPress(MotionEvent event) {
    longPressing = true;
    binding.sideBar.speedUpHint.setVisibility(View.VISIBLE);
    // Speed is forced to 2x without changing speed, so dismiss can restore it.
    binding.player.setSpeed(2.0f);
  }

  @Override
  public void onPause() {
    resumed = false;
    if (screenHelper != null) {
      screenHelper.setAutoCheckEnabled(false);
    }
    // pausePlayback also flushes the study record when the screen leaves the foreground.
    pausePlayback();
    super.onPause();
  }

  @Override
  public void onResume() {
    resumed = true;
    hideSystemUi();
    if (screenHelper != null) {
      // On return, automatic session checks resume and one check runs at once.
      screenHelper.setAutoCheckEnabled(true);
      screenHelper.checkLoginStatus();
    }
    binding.bottomBar.setVisibility(View.VISIBLE);
    super.onResume();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    hideSystemUi();
  }

  public final void startPlayback() {
    playing = true;
    binding.player.startOrReplay();
    // Opens a study record for this vid; pausePlayback flushes it.
    BaseApplication.netHelper.startRecording(
        "看视频", bean.getVid());
    binding.playIcon.setImageResource(2131689768);
  }

  public final void applySpeed(SelectBean bean) {
    speed = bean.getSpeed();
    // The flag marks a custom speed, which is stored in the list panel; presets store 0 to clear
    // it.
    if (bean.isFlag()) {
      if (speedOverlay != null) {
        speedOverlay.setCustomSpeed(bean.getSpeed());
      }
    } else {
      if (speedOverlay != null) {
        speedOverlay.setCustomSpeed(0.0f);
      }
    }
    binding.player.setSpeed(bean.getSpeed());
    // Shows the option's name: "1.5x" for a preset, or String.valueOf(speed), such as "1.3", for a
    // custom value.
    binding.positionText.setText(bean.getName());
    if (speedAdapter != null) {
      speedAdapter.notifyDataSetChanged();
    }
  }

  public final void seekAndStart(int seconds) {
    binding.player.seekTo(seconds * 1000);
    startPlayback();

    String startText = TimeFormatter.format(seconds);
    // A 600000 ms duration gives 600 as the seek bar maximum, with the thumb at the resume second,
    // such as 95.
    durationSeconds = (int) (binding.player.getDuration() / 1000);
    durationText = TimeFormatter.format(durationSeconds);

    binding.seekBar.setProgress(seconds);
    binding.seekBar.setMax(durationSeconds);
    binding.timeText.setText(startText + "/" + durationText);
    binding.sideBar.durationTime.setText(durationText);
    binding.sideBar.positionTime.setText(startText);
    startProgressThread();

    // For downloaded videos, message 3 asks yltLoader to fill the header one second later.
    if (bean.getDownId() != 0) {
      handler.sendEmptyMessageDelayed(3, 1000L);
    }
  }

  public final void startProgressThread() {
    // The thread is created once and reused, and start is called only when it is not alive.
    if (progressThread == null) {
      VideoActivity activity = this;
      progressThread = new Thread(() -> {
        while (true) {
          // Stops once the binding's player view is null.
          if (activity.binding.player == null) {
            return;
          }
          // Only posts the tick; all view updates happen in the handler.
          activity.handler.sendEmptyMessage(1);
          try {
            Thread.sleep(1000L);
          } catch (InterruptedException e) {
            e.printStackTrace();
            // stop polling once interrupted
            return;
          }
        }
      });
    }
    if (!progressThread.isAlive()) {
      progressThread.start();
    }
    if (screenHelper != null) {
      screenHelper.startHeartbeat();
    }
  }

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
