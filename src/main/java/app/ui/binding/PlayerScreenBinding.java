/*
 * Gathers typed references to the children of one RelativeLayout-rooted view tree, among them a
 * SurfaceView, a SeekBar, a ProgressBar, an AliyunVodPlayerView and a DanmakuView, so that
 * controller code can reach them without its own lookups. There is no inflate method: a caller
 * inflates or already holds the tree and calls bind. bind finds each child in a fixed order, wraps
 * two included sub-trees in DialogBinding and InputChtBinding, and only then calls the
 * constructor. Most IDs are numeric literals, but two come from library R classes. The binding
 * holds these references and no other state.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.view.DanmuLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Every field is public and final, so callers read views directly and cannot swap one once the
 * binding exists.
 */
public final class PlayerScreenBinding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot returns it, and mainLayout refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final ImageView dmu;

  @NonNull
  public final ImageView fabu;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final DanmuLayout danmuView;

  @NonNull
  public final ImageView pay;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView portPause;

  @NonNull
  public final GridView introduceReal3;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final ImageView rlPlay;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final LinearLayout danmuSettings;

  @NonNull
  public final LinearLayout definitionLl;

  @NonNull
  public final ListView landSubtitle;

  /**
   * Not looked up: bind passes the cast root here as well as to rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbView;

  /**
   * Holds a DialogBinding built over an included child, not the child view; that child's views are
   * reached through this binding.
   */
  @NonNull
  public final DialogBinding danmuControl;

  @NonNull
  public final RelativeLayout bottomReal;

  /**
   * Likewise an InputChtBinding built over a second included child.
   */
  @NonNull
  public final InputChtBinding introduceReal2;

  @NonNull
  public final RelativeLayout bottomVip;

  @NonNull
  public final RelativeLayout controlView;

  /**
   * Its ID is read from androidx.media's R class rather than written as a literal like most
   * others.
   */
  @NonNull
  public final RelativeLayout rightSide;

  /**
   * Its ID is read from com.mobile.auth.R, so the layout must hold a view with exactly that ID.
   */
  @NonNull
  public final RelativeLayout screen;

  @NonNull
  public final SeekBar landSeek;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView inputDanmukuExit;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView inputDanmukuSend;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView playNext;

  @NonNull
  public final TextView portSwitchBt;

  @NonNull
  public final TextView portSwitchTv;

  @NonNull
  public final TextView playerReplay;

  @NonNull
  public final TextView playerTopTitle;

  @NonNull
  public final RelativeLayout gestureView;

  /**
   * Looked up last, so it is only reached after every other child has been found.
   */
  @NonNull
  public final AliyunVodPlayerView aliPlayer;

  /**
   * Assigns each parameter to the field of the same name and checks nothing; bind passes the root
   * twice, as rootView and mainLayout, and a direct caller passing two different views would break
   * that equality.
   */
  public PlayerScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView brightnessTv,
      @NonNull ImageView dmu, @NonNull ImageView fabu, @NonNull DanmakuView danmakuView,
      @NonNull DanmuLayout danmuView, @NonNull ImageView pay, @NonNull TextView definitionText,
      @NonNull SurfaceView surfaceView, @NonNull ImageView portPause,
      @NonNull GridView introduceReal3, @NonNull ImageView playerBack, @NonNull ImageView rlPlay,
      @NonNull LinearLayout bottomControls, @NonNull LinearLayout danmuSettings,
      @NonNull LinearLayout definitionLl, @NonNull ListView landSubtitle,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView iconView, @NonNull ImageView thumbView,
      @NonNull DialogBinding danmuControl, @NonNull RelativeLayout bottomReal,
      @NonNull InputChtBinding introduceReal2, @NonNull RelativeLayout bottomVip,
      @NonNull RelativeLayout controlView, @NonNull RelativeLayout rightSide,
      @NonNull RelativeLayout screen, @NonNull SeekBar landSeek, @NonNull ImageView stateIcon,
      @NonNull TextView inputDanmukuExit, @NonNull ImageView toggleIcon,
      @NonNull TextView inputDanmukuSend, @NonNull TextView lastTv, @NonNull TextView nextTv,
      @NonNull TextView playNext, @NonNull TextView portSwitchBt, @NonNull TextView portSwitchTv,
      @NonNull TextView playerReplay, @NonNull TextView playerTopTitle,
      @NonNull RelativeLayout gestureView, @NonNull AliyunVodPlayerView aliPlayer) {
    this.rootView = rootView;
    this.brightnessTv = brightnessTv;
    this.dmu = dmu;
    this.fabu = fabu;
    this.danmakuView = danmakuView;
    this.danmuView = danmuView;
    this.pay = pay;
    this.definitionText = definitionText;
    this.surfaceView = surfaceView;
    this.portPause = portPause;
    this.introduceReal3 = introduceReal3;
    this.playerBack = playerBack;
    this.rlPlay = rlPlay;
    this.bottomControls = bottomControls;
    this.danmuSettings = danmuSettings;
    this.definitionLl = definitionLl;
    this.landSubtitle = landSubtitle;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.danmuControl = danmuControl;
    this.bottomReal = bottomReal;
    this.introduceReal2 = introduceReal2;
    this.bottomVip = bottomVip;
    this.controlView = controlView;
    this.rightSide = rightSide;
    this.screen = screen;
    this.landSeek = landSeek;
    this.stateIcon = stateIcon;
    this.inputDanmukuExit = inputDanmukuExit;
    this.toggleIcon = toggleIcon;
    this.inputDanmukuSend = inputDanmukuSend;
    this.lastTv = lastTv;
    this.nextTv = nextTv;
    this.playNext = playNext;
    this.portSwitchBt = portSwitchBt;
    this.portSwitchTv = portSwitchTv;
    this.playerReplay = playerReplay;
    this.playerTopTitle = playerTopTitle;
    this.gestureView = gestureView;
    this.aliPlayer = aliPlayer;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers get it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The tree must have a RelativeLayout root and contain every ID below; lookups search the whole
   * subtree, so nesting depth does not matter.
   */
  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at that step's ID; for example, if dmu and pay are
    // both absent, the block stops at dmu, the message names dmu's ID, and pay's absence only
    // shows once dmu is present.
    missingId: {
      id = 2131361905;
      TextView brightnessTv = rootView.findViewById(id);
      if (brightnessTv == null) {
        break missingId;
      }

      id = 2131361965;
      ImageView dmu = rootView.findViewById(id);
      if (dmu == null) {
        break missingId;
      }

      id = 2131362157;
      ImageView fabu = rootView.findViewById(id);
      if (fabu == null) {
        break missingId;
      }

      id = 2131362371;
      DanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = 2131362375;
      DanmuLayout danmuView = rootView.findViewById(id);
      if (danmuView == null) {
        break missingId;
      }

      id = 2131362421;
      ImageView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = 2131362424;
      TextView definitionText = rootView.findViewById(id);
      if (definitionText == null) {
        break missingId;
      }

      id = 2131362484;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView portPause = rootView.findViewById(id);
      if (portPause == null) {
        break missingId;
      }

      id = 2131362668;
      GridView introduceReal3 = rootView.findViewById(id);
      if (introduceReal3 == null) {
        break missingId;
      }

      id = 2131362746;
      ImageView playerBack = rootView.findViewById(id);
      if (playerBack == null) {
        break missingId;
      }

      id = 2131362783;
      ImageView rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = 2131363013;
      LinearLayout bottomControls = rootView.findViewById(id);
      if (bottomControls == null) {
        break missingId;
      }

      id = 2131363031;
      LinearLayout danmuSettings = rootView.findViewById(id);
      if (danmuSettings == null) {
        break missingId;
      }

      id = 2131363061;
      LinearLayout definitionLl = rootView.findViewById(id);
      if (definitionLl == null) {
        break missingId;
      }

      id = 2131363226;
      ListView landSubtitle = rootView.findViewById(id);
      if (landSubtitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the earlier lookups pass rather than the missing-view exception.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = 2131363452;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363478;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363535;
      ImageView thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      id = 2131363625;
      View danmuControl = rootView.findViewById(id);
      if (danmuControl == null) {
        break missingId;
      }
      // Whatever DialogBinding.bind throws leaves this method directly, bypassing the missing-view
      // message at the end.
      DialogBinding binding_danmuControl = DialogBinding.bind(danmuControl);

      id = 2131363688;
      RelativeLayout bottomReal = rootView.findViewById(id);
      if (bottomReal == null) {
        break missingId;
      }

      id = 2131363743;
      View introduceReal2 = rootView.findViewById(id);
      if (introduceReal2 == null) {
        break missingId;
      }
      // Same delegation for the second included sub-tree, with the same direct exit on failure.
      InputChtBinding binding_introduceReal2 = InputChtBinding.bind(introduceReal2);

      id = 2131363750;
      RelativeLayout bottomVip = rootView.findViewById(id);
      if (bottomVip == null) {
        break missingId;
      }

      id = 2131363768;
      RelativeLayout controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      // id is set to the library constant before the lookup so that, if the view is absent, the
      // message names this ID like any other.
      id = R.id.right_side;
      RelativeLayout rightSide = rootView.findViewById(R.id.right_side);
      if (rightSide == null) {
        break missingId;
      }

      // Same pattern as above, with the ID taken from a different library's R class.
      id = com.mobile.auth.R.id.screen;
      RelativeLayout screen = rootView.findViewById(com.mobile.auth.R.id.screen);
      if (screen == null) {
        break missingId;
      }

      id = 2131363851;
      SeekBar landSeek = rootView.findViewById(id);
      if (landSeek == null) {
        break missingId;
      }

      id = 2131363883;
      ImageView stateIcon = rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      id = 2131363963;
      TextView inputDanmukuExit = rootView.findViewById(id);
      if (inputDanmukuExit == null) {
        break missingId;
      }

      id = 2131364039;
      ImageView toggleIcon = rootView.findViewById(id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = 2131364177;
      TextView inputDanmukuSend = rootView.findViewById(id);
      if (inputDanmukuSend == null) {
        break missingId;
      }

      id = 2131364375;
      TextView lastTv = rootView.findViewById(id);
      if (lastTv == null) {
        break missingId;
      }

      id = 2131364396;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = 2131364397;
      TextView playNext = rootView.findViewById(id);
      if (playNext == null) {
        break missingId;
      }

      id = 2131364465;
      TextView portSwitchBt = rootView.findViewById(id);
      if (portSwitchBt == null) {
        break missingId;
      }

      id = 2131364515;
      TextView portSwitchTv = rootView.findViewById(id);
      if (portSwitchTv == null) {
        break missingId;
      }

      id = 2131364542;
      TextView playerReplay = rootView.findViewById(id);
      if (playerReplay == null) {
        break missingId;
      }

      id = 2131364571;
      TextView playerTopTitle = rootView.findViewById(id);
      if (playerTopTitle == null) {
        break missingId;
      }

      id = 2131364645;
      RelativeLayout gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      id = 2131364653;
      AliyunVodPlayerView aliPlayer = rootView.findViewById(id);
      if (aliPlayer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since many share the TextView or
      // ImageView type, a swap would still compile and bind the wrong view to a field.
      return new PlayerScreenBinding(mainLayout, brightnessTv, dmu, fabu, danmakuView,
          danmuView, pay, definitionText, surfaceView, portPause, introduceReal3, playerBack,
          rlPlay, bottomControls, danmuSettings, definitionLl, landSubtitle, mainLayout,
          progressBar, iconView, thumbView, binding_danmuControl, bottomReal,
          binding_introduceReal2, bottomVip, controlView, rightSide, screen, landSeek, stateIcon,
          inputDanmukuExit, toggleIcon, inputDanmukuSend, lastTv, nextTv, playNext, portSwitchBt,
          portSwitchTv, playerReplay, playerTopTitle, gestureView, aliPlayer);
    }
    // Reached only through a break from the block above; getResourceName turns the last ID tried
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
