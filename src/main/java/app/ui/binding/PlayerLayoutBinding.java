/*
 * Binds the video-player screen layout so its many widgets are reached through typed final fields.
 * inflate builds R.layout.player_layout and hands its root to bind, which walks the tree,
 * resolving each child by id in a fixed sequence and stopping at the first one not found, which it
 * reports by resource name. Most fields are plain widgets such as seek bar, surface views, grid
 * and list views and time labels, while several are bindings of their own, made by passing a found
 * subtree to that binding class's bind. The object only holds references and returns the
 * RelativeLayout root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.view.DanmuLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AbsoluteLayout absoluteLayout;

  @NonNull
  public final TextView aliyunLiveLabel;

  @NonNull
  public final ImageView aliyunLockButton;

  @NonNull
  public final ImageView aliyunShareButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoSubText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView extraIcon;

  /**
   * appHeaderBar, appSideBar, appTopBar, appStudySpeed, appLock and appLight hold binding objects,
   * not views; their children are reached through those objects.
   */
  @NonNull
  public final HeaderBarBinding appHeaderBar;

  @NonNull
  public final ControlsBarBinding appSideBar;

  @NonNull
  public final HeaderListBinding appTopBar;

  @NonNull
  public final ImageView bottomPlayButton;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final DanmuLayout danmuLayout;

  @NonNull
  public final SurfaceView gsySurfaceView;

  @NonNull
  public final ImageView landPlayButton;

  @NonNull
  public final GridView listViewSpeed;

  @NonNull
  public final GridView listViewTabs;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final ListView lvClass;

  @NonNull
  public final ListView lvQuality;

  @NonNull
  public final ListView lvTabs;

  @NonNull
  public final RelativeLayout playerOverlayLayout;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final MiniPlayerBinding appStudySpeed;

  @NonNull
  public final RelativeLayout rlNight;

  @NonNull
  public final ImageView rootTopBack;

  @NonNull
  public final ImageView rootTopBtn;

  @NonNull
  public final RelativeLayout rtBottom;

  @NonNull
  public final RelativeLayout rtQuality;

  @NonNull
  public final DialogBinding appLock;

  @NonNull
  public final BottomPanelBinding appLight;

  @NonNull
  public final RelativeLayout touchSurface;

  @NonNull
  public final RelativeLayout tvCurrent;

  @NonNull
  public final RelativeLayout vOp1;

  @NonNull
  public final RelativeLayout vTip;

  @NonNull
  public final RelativeLayout andVideo;

  @NonNull
  public final SeekBar andVideoSeek;

  @NonNull
  public final ImageView andVideoStart;

  @NonNull
  public final TextView andVideoTime;

  @NonNull
  public final TextView andVideoTime2;

  @NonNull
  public final TextView andVideoTime3;

  @NonNull
  public final TextView andVideoTitle;

  @NonNull
  public final RelativeLayout vend;

  @NonNull
  public final AliyunVodPlayerView vodVideoArea;

  @NonNull
  public final ViewPager vpInfo;

  @NonNull
  public final RelativeLayout vvErr;

  /**
   * Positional constructor: many neighbouring parameters share a type such as RelativeLayout,
   * ImageView or TextView, so swapping two in bind's call still compiles but wires the wrong
   * views. Keep this list, the assignments and that call aligned.
   */
  public PlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AbsoluteLayout absoluteLayout, @NonNull TextView aliyunLiveLabel,
      @NonNull ImageView aliyunLockButton, @NonNull ImageView aliyunShareButton,
      @NonNull TextView infoText, @NonNull TextView infoSubText,
      @NonNull ImageView infoIcon, @NonNull ImageView extraIcon,
      @NonNull HeaderBarBinding appHeaderBar, @NonNull ControlsBarBinding appSideBar,
      @NonNull HeaderListBinding appTopBar, @NonNull ImageView bottomPlayButton,
      @NonNull DanmakuView danmakuView, @NonNull DanmuLayout danmuLayout,
      @NonNull SurfaceView gsySurfaceView, @NonNull ImageView landPlayButton,
      @NonNull GridView listViewSpeed, @NonNull GridView listViewTabs, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llTop, @NonNull ListView lvClass, @NonNull ListView lvQuality,
      @NonNull ListView lvTabs, @NonNull RelativeLayout playerOverlayLayout,
      @NonNull ProgressBar playerProgressBar, @NonNull MiniPlayerBinding appStudySpeed,
      @NonNull RelativeLayout rlNight, @NonNull ImageView rootTopBack,
      @NonNull ImageView rootTopBtn, @NonNull RelativeLayout rtBottom,
      @NonNull RelativeLayout rtQuality, @NonNull DialogBinding appLock,
      @NonNull BottomPanelBinding appLight, @NonNull RelativeLayout touchSurface,
      @NonNull RelativeLayout tvCurrent, @NonNull RelativeLayout vOp1, @NonNull RelativeLayout vTip,
      @NonNull RelativeLayout andVideo, @NonNull SeekBar andVideoSeek,
      @NonNull ImageView andVideoStart, @NonNull TextView andVideoTime,
      @NonNull TextView andVideoTime2, @NonNull TextView andVideoTime3,
      @NonNull TextView andVideoTitle, @NonNull RelativeLayout vend,
      @NonNull AliyunVodPlayerView vodVideoArea, @NonNull ViewPager vpInfo,
      @NonNull RelativeLayout vvErr) {
    this.rootView = rootView;
    this.absoluteLayout = absoluteLayout;
    this.aliyunLiveLabel = aliyunLiveLabel;
    this.aliyunLockButton = aliyunLockButton;
    this.aliyunShareButton = aliyunShareButton;
    this.infoText = infoText;
    this.infoSubText = infoSubText;
    this.infoIcon = infoIcon;
    this.extraIcon = extraIcon;
    this.appHeaderBar = appHeaderBar;
    this.appSideBar = appSideBar;
    this.appTopBar = appTopBar;
    this.bottomPlayButton = bottomPlayButton;
    this.danmakuView = danmakuView;
    this.danmuLayout = danmuLayout;
    this.gsySurfaceView = gsySurfaceView;
    this.landPlayButton = landPlayButton;
    this.listViewSpeed = listViewSpeed;
    this.listViewTabs = listViewTabs;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.lvClass = lvClass;
    this.lvQuality = lvQuality;
    this.lvTabs = lvTabs;
    this.playerOverlayLayout = playerOverlayLayout;
    this.playerProgressBar = playerProgressBar;
    this.appStudySpeed = appStudySpeed;
    this.rlNight = rlNight;
    this.rootTopBack = rootTopBack;
    this.rootTopBtn = rootTopBtn;
    this.rtBottom = rtBottom;
    this.rtQuality = rtQuality;
    this.appLock = appLock;
    this.appLight = appLight;
    this.touchSurface = touchSurface;
    this.tvCurrent = tvCurrent;
    this.vOp1 = vOp1;
    this.vTip = vTip;
    this.andVideo = andVideo;
    this.andVideoSeek = andVideoSeek;
    this.andVideoStart = andVideoStart;
    this.andVideoTime = andVideoTime;
    this.andVideoTime2 = andVideoTime2;
    this.andVideoTime3 = andVideoTime3;
    this.andVideoTitle = andVideoTitle;
    this.vend = vend;
    this.vodVideoArea = vodVideoArea;
    this.vpInfo = vpInfo;
    this.vvErr = vvErr;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so root-level layout_
    // attributes of player_layout are not backed by parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the layout root rather than
    // the parent, which bind must search under and cast; attaching is done afterwards only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup first stores its id in id, so on a break the throw below reports exactly the
    // view that failed; the sequence decides which is named when several are absent, e.g. with
    // both danmaku_view and vp_info gone, danmaku_view is reported.
    missingId: {
      id = R.id.absolute_layout;
      // findViewById searches rootView and its descendants and infers its type from the variable,
      // so a view with this id but of another class throws ClassCastException rather than taking
      // the break.
      AbsoluteLayout absoluteLayout = rootView.findViewById(id);
      if (absoluteLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_live_label;
      TextView aliyunLiveLabel = rootView.findViewById(id);
      if (aliyunLiveLabel == null) {
        break missingId;
      }

      id = R.id.aliyun_lock_button;
      ImageView aliyunLockButton = rootView.findViewById(id);
      if (aliyunLockButton == null) {
        break missingId;
      }

      id = R.id.aliyun_share_button;
      ImageView aliyunShareButton = rootView.findViewById(id);
      if (aliyunShareButton == null) {
        break missingId;
      }

      // The next four lookups use integer literals as ids; on failure the message still shows the
      // resource name that getResourceName finds for them.
      id = 2131362205;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131362206;
      TextView infoSubText = rootView.findViewById(id);
      if (infoSubText == null) {
        break missingId;
      }

      id = 2131362207;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = 2131362244;
      ImageView extraIcon = rootView.findViewById(id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.app_header_bar;
      // Included layouts are first found as plain Views; only after the null check is the subtree
      // passed to HeaderBarBinding.bind, so that call never receives null from here.
      View appHeaderBar = rootView.findViewById(id);
      if (appHeaderBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it raises
      // surfaces ahead of views checked later in this method.
      HeaderBarBinding binding_appHeaderBar = HeaderBarBinding.bind(appHeaderBar);

      id = R.id.app_side_bar;
      View appSideBar = rootView.findViewById(id);
      if (appSideBar == null) {
        break missingId;
      }
      // Same pattern as the header bar: the side-bar subtree is checked here, then bound by
      // ControlsBarBinding and stored as appSideBar.
      ControlsBarBinding binding_appSideBar = ControlsBarBinding.bind(appSideBar);

      id = R.id.app_top_bar;
      View appTopBar = rootView.findViewById(id);
      if (appTopBar == null) {
        break missingId;
      }
      HeaderListBinding binding_appTopBar = HeaderListBinding.bind(appTopBar);

      id = R.id.bottom_play_button;
      ImageView bottomPlayButton = rootView.findViewById(id);
      if (bottomPlayButton == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      // DanmakuView comes from the master.flame.danmaku library, so the layout has to declare that
      // widget class (or a subclass) under this id for the assignment to hold.
      DanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.danmu_layout;
      DanmuLayout danmuLayout = rootView.findViewById(id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.gsy_surface_view;
      // Typed as SurfaceView, so any SurfaceView subclass declared under this id also passes.
      SurfaceView gsySurfaceView = rootView.findViewById(id);
      if (gsySurfaceView == null) {
        break missingId;
      }

      id = R.id.land_play_button;
      ImageView landPlayButton = rootView.findViewById(id);
      if (landPlayButton == null) {
        break missingId;
      }

      id = R.id.list_view_speed;
      // list_view_speed and list_view_tabs are bound as GridView, while lv_class, lv_quality and
      // lv_tabs below are ListView; each declared type must match the widget class in the layout.
      GridView listViewSpeed = rootView.findViewById(id);
      if (listViewSpeed == null) {
        break missingId;
      }

      id = R.id.list_view_tabs;
      GridView listViewTabs = rootView.findViewById(id);
      if (listViewTabs == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // ll_top is bound as a RelativeLayout although ll_bottom above is a LinearLayout; the field
      // type follows the layout, not the id prefix.
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lv_class;
      ListView lvClass = rootView.findViewById(id);
      if (lvClass == null) {
        break missingId;
      }

      id = R.id.lv_quality;
      ListView lvQuality = rootView.findViewById(id);
      if (lvQuality == null) {
        break missingId;
      }

      id = R.id.lv_tabs;
      ListView lvTabs = rootView.findViewById(id);
      if (lvTabs == null) {
        break missingId;
      }

      id = R.id.player_overlay_layout;
      RelativeLayout playerOverlayLayout = rootView.findViewById(id);
      if (playerOverlayLayout == null) {
        break missingId;
      }

      id = R.id.player_progress_bar;
      ProgressBar playerProgressBar = rootView.findViewById(id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.app_study_speed;
      View appStudySpeed = rootView.findViewById(id);
      if (appStudySpeed == null) {
        break missingId;
      }
      // MiniPlayerBinding.bind receives the app_study_speed subtree and its result is what the
      // appStudySpeed field stores.
      MiniPlayerBinding binding_appStudySpeed = MiniPlayerBinding.bind(appStudySpeed);

      id = R.id.rl_night;
      RelativeLayout rlNight = rootView.findViewById(id);
      if (rlNight == null) {
        break missingId;
      }

      id = R.id.root_top_back;
      ImageView rootTopBack = rootView.findViewById(id);
      if (rootTopBack == null) {
        break missingId;
      }

      id = R.id.root_top_btn;
      ImageView rootTopBtn = rootView.findViewById(id);
      if (rootTopBtn == null) {
        break missingId;
      }

      id = R.id.rt_bottom;
      RelativeLayout rtBottom = rootView.findViewById(id);
      if (rtBottom == null) {
        break missingId;
      }

      id = R.id.rt_quality;
      RelativeLayout rtQuality = rootView.findViewById(id);
      if (rtQuality == null) {
        break missingId;
      }

      id = R.id.app_lock;
      View appLock = rootView.findViewById(id);
      if (appLock == null) {
        break missingId;
      }
      // app_lock and app_light are included subtrees too, bound by DialogBinding and
      // BottomPanelBinding respectively before the search continues.
      DialogBinding binding_appLock = DialogBinding.bind(appLock);

      id = R.id.app_light;
      View appLight = rootView.findViewById(id);
      if (appLight == null) {
        break missingId;
      }
      BottomPanelBinding binding_appLight = BottomPanelBinding.bind(appLight);

      id = R.id.touch_surface;
      RelativeLayout touchSurface = rootView.findViewById(id);
      if (touchSurface == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RelativeLayout tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.v_op_1;
      RelativeLayout vOp1 = rootView.findViewById(id);
      if (vOp1 == null) {
        break missingId;
      }

      id = R.id.v_tip;
      RelativeLayout vTip = rootView.findViewById(id);
      if (vTip == null) {
        break missingId;
      }

      // This lookup uses androidx.media.R.id.right_side, an id from a library's R class rather
      // than the app's, and stores the result as andVideo; the layout must carry that exact id.
      id = androidx.media.R.id.right_side;
      RelativeLayout andVideo = rootView.findViewById(id);
      if (andVideo == null) {
        break missingId;
      }

      id = R.id.and_video_seek;
      SeekBar andVideoSeek = rootView.findViewById(id);
      if (andVideoSeek == null) {
        break missingId;
      }

      id = R.id.and_video_start;
      ImageView andVideoStart = rootView.findViewById(id);
      if (andVideoStart == null) {
        break missingId;
      }

      id = R.id.and_video_time;
      TextView andVideoTime = rootView.findViewById(id);
      if (andVideoTime == null) {
        break missingId;
      }

      id = R.id.and_video_time2;
      TextView andVideoTime2 = rootView.findViewById(id);
      if (andVideoTime2 == null) {
        break missingId;
      }

      id = R.id.and_video_time3;
      TextView andVideoTime3 = rootView.findViewById(id);
      if (andVideoTime3 == null) {
        break missingId;
      }

      id = R.id.and_video_title;
      TextView andVideoTitle = rootView.findViewById(id);
      if (andVideoTitle == null) {
        break missingId;
      }

      id = R.id.vend;
      RelativeLayout vend = rootView.findViewById(id);
      if (vend == null) {
        break missingId;
      }

      id = R.id.vod_video_area;
      // AliyunVodPlayerView comes from com.belraren.ali.aliplayer; bind only finds it and performs
      // no player setup.
      AliyunVodPlayerView vodVideoArea = rootView.findViewById(id);
      if (vodVideoArea == null) {
        break missingId;
      }

      id = R.id.vp_info;
      ViewPager vpInfo = rootView.findViewById(id);
      if (vpInfo == null) {
        break missingId;
      }

      id = R.id.v_vErr;
      RelativeLayout vvErr = rootView.findViewById(id);
      if (vvErr == null) {
        break missingId;
      }

      // The root cast needs player_layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here after all child lookups and nested binds have already
      // run.
      return new PlayerLayoutBinding((RelativeLayout) rootView, absoluteLayout, aliyunLiveLabel,
          aliyunLockButton, aliyunShareButton, infoText, infoSubText, infoIcon, extraIcon,
          binding_appHeaderBar, binding_appSideBar,
          binding_appTopBar, bottomPlayButton, danmakuView, danmuLayout, gsySurfaceView,
          landPlayButton, listViewSpeed, listViewTabs, llBottom, llTop, lvClass, lvQuality, lvTabs,
          playerOverlayLayout, playerProgressBar, binding_appStudySpeed, rlNight, rootTopBack,
          rootTopBtn, rtBottom, rtQuality, binding_appLock, binding_appLight, touchSurface,
          tvCurrent, vOp1, vTip, andVideo, andVideoSeek, andVideoStart, andVideoTime, andVideoTime2,
          andVideoTime3, andVideoTitle, vend, vodVideoArea, vpInfo, vvErr);
    }
    // Reached only through a break; getResourceName converts the saved integer id into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
