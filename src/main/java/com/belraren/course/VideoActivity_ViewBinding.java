/*
 * Binds a video player screen's views: the player view, brightness and volume readouts, progress
 * and duration text, a progress bar, a speed list, and lock and playback controls. Each field
 * comes from one required lookup with a class check. Most ids are plain numbers, but three are
 * read by name from other libraries' R classes, so this class depends on those libraries at
 * compile time.
 */
package com.belraren.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.yanzhenjie.album.R;

public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    // video must be declared as com.belraren.ali.aliplayer.AliyunVodPlayerView or a subclass. Any
    // other player view under this id fails the cast.
    target.video = Utils.findRequiredViewAsType(source, 2131298280, "field 'video'", AliyunVodPlayerView.class);
    target.brightnum = Utils.findRequiredViewAsType(source, 2131296386, "field 'brightnum'", TextView.class);
    target.brightness = Utils.findRequiredViewAsType(source, 2131296385, "field 'brightness'", LinearLayout.class);
    target.volumnnum = Utils.findRequiredViewAsType(source, 2131298300, "field 'volumnnum'", TextView.class);
    target.volumn = Utils.findRequiredViewAsType(source, 2131298299, "field 'volumn'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, 2131297206, "field 'progress'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, 2131296520, "field 'duration'", TextView.class);
    // R here is the album library's R imported above, not the app's, so an id named center must
    // stay declared there.
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, 2131296365, "field 'bg'", RelativeLayout.class);
    target.backh = Utils.findRequiredViewAsType(source, 2131296358, "field 'backh'", ImageView.class);
    target.titleh = Utils.findRequiredViewAsType(source, 2131297954, "field 'titleh'", TextView.class);
    target.playh = Utils.findRequiredViewAsType(source, 2131297178, "field 'playh'", ImageView.class);
    // com.mobile.auth.R is written out in full because the simple name R already refers to the
    // album library's class, and a second import of R would clash.
    target.time = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.time, "field 'time'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, 2131297844, "field 'speed'", TextView.class);
    target.bottomh = Utils.findRequiredViewAsType(source, 2131296383, "field 'bottomh'", RelativeLayout.class);
    // seekh must be a SeekBar or a subclass. A plain ProgressBar at that id fails the check, even
    // though SeekBar extends ProgressBar.
    target.seekh = Utils.findRequiredViewAsType(source, 2131297466, "field 'seekh'", SeekBar.class);
    target.defaulth = Utils.findRequiredViewAsType(source, 2131296488, "field 'defaulth'", RelativeLayout.class);
    // pb is a ProgressBar and is separate from the progress field above, which is a TextView.
    target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field 'pb'", ProgressBar.class);
    target.lockh = Utils.findRequiredViewAsType(source, 2131297018, "field 'lockh'", ImageView.class);
    target.lvSpeed = Utils.findRequiredViewAsType(source, 2131297058, "field 'lvSpeed'", ListView.class);
    target.reSpeed = Utils.findRequiredViewAsType(source, 2131297363, "field 'reSpeed'", RelativeLayout.class);
    // rightSide is the last lookup and again uses a fully qualified R, this time
    // com.aliyun.player.R.
    target.rightSide = Utils.findRequiredViewAsType(source, com.aliyun.player.R.id.right_side, "field 'rightSide'", RelativeLayout.class);
  }

  /**
   * Empty body, so every field set above keeps its view after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
