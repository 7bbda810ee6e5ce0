/*
 * Populates the view fields of a PlaybackActivity by looking up each id under a root view and
 * checking it against the widget class the field expects. The constructor does all the work in a
 * single pass, top to bottom. It has to run once the root view's layout is inflated, because every
 * lookup is required: a missing id or a wrong class throws and leaves the fields after it
 * unassigned. Most ids come from the imported album R class and a few from other libraries' R
 * classes, so the layout must carry those exact ids. unbind clears nothing.
 */
package com.belraren.live.playback;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.yanzhenjie.album.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements ButterKnife's Unbinder so the activity can hold one object for its bindings; all
 * binding happens in the constructor, not in a separate bind call.
 */
public class PlaybackActivity_ViewBinding implements Unbinder {
  /**
   * target must be non-null, since the first assignment dereferences it. Each call passes the
   * root, an int id, a description used only in the exception message, and the expected class. For
   * example, if R.id.cut is absent, video is already set, but cut and every later field keep their
   * prior values, usually null.
   */
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    // The player widget must be an AliyunVodPlayerView or a subclass, or the type check throws
    // before any field is bound.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field \'video\'", AliyunVodPlayerView.class);
    target.cut = Utils.findRequiredViewAsType(source, R.id.cut, "field \'cut\'", ImageView.class);
    target.closew = Utils.findRequiredViewAsType(source, R.id.closew, "field \'closew\'", ImageView.class);
    target.window = Utils.findRequiredViewAsType(source, R.id.window, "field \'window\'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field \'main\'", RelativeLayout.class);
    target.brightnum = Utils.findRequiredViewAsType(source, R.id.brightnum, "field \'brightnum\'", TextView.class);
    target.brightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field \'brightness\'", LinearLayout.class);
    target.volumnnum = Utils.findRequiredViewAsType(source, R.id.volumnnum, "field \'volumnnum\'", TextView.class);
    target.volumn = Utils.findRequiredViewAsType(source, R.id.volumn, "field \'volumn\'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field \'progress\'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field \'duration\'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field \'center\'",LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field \'bg\'", RelativeLayout.class);
    target.expandv = Utils.findRequiredViewAsType(source, R.id.expandv, "field \'expandv\'", ImageView.class);
    target.playv = Utils.findRequiredViewAsType(source, R.id.playv, "field \'playv\'", ImageView.class);
    target.timev = Utils.findRequiredViewAsType(source, R.id.timev, "field \'timev\'", TextView.class);
    target.alltimev = Utils.findRequiredViewAsType(source, R.id.alltimev, "field \'alltimev\'", TextView.class);
    target.seekv = Utils.findRequiredViewAsType(source, R.id.seekv, "field \'seekv\'", SeekBar.class);
    target.rev = Utils.findRequiredViewAsType(source, R.id.rev, "field \'rev\'", RelativeLayout.class);
    target.backh = Utils.findRequiredViewAsType(source, R.id.backh, "field \'backh\'", ImageView.class);
    target.titleh = Utils.findRequiredViewAsType(source, R.id.titleh, "field \'titleh\'", TextView.class);
    target.shareh = Utils.findRequiredViewAsType(source, R.id.shareh, "field \'shareh\'", ImageView.class);
    target.playh = Utils.findRequiredViewAsType(source, R.id.playh, "field \'playh\'", ImageView.class);
    target.refershh = Utils.findRequiredViewAsType(source, R.id.refershh, "field \'refershh\'", ImageView.class);
    // This id is read from com.mobile.auth.R instead of the imported R, so the lookup follows
    // whatever value that class assigns to time.
    target.time = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.time, "field \'time\'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field \'speed\'", TextView.class);
    target.lineh = Utils.findRequiredViewAsType(source, R.id.lineh, "field \'lineh\'", TextView.class);
    target.alltime = Utils.findRequiredViewAsType(source, R.id.alltime, "field \'alltime\'", TextView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field \'seek\'", SeekBar.class);
    target.defaulth = Utils.findRequiredViewAsType(source, R.id.defaulth, "field \'defaulth\'", RelativeLayout.class);
    target.shoph = Utils.findRequiredViewAsType(source, R.id.shoph, "field \'shoph\'", ImageView.class);
    target.lockh = Utils.findRequiredViewAsType(source, R.id.lockh, "field \'lockh\'", ImageView.class);
    target.gvShare = Utils.findRequiredViewAsType(source, R.id.gv_share, "field \'gvShare\'", GridView.class);
    target.reshareh = Utils.findRequiredViewAsType(source, R.id.reshareh, "field \'reshareh\'", RelativeLayout.class);
    target.lvlineh = Utils.findRequiredViewAsType(source, R.id.lvlineh, "field \'lvlineh\'", ListView.class);
    target.relineh = Utils.findRequiredViewAsType(source, R.id.relineh, "field \'relineh\'", RelativeLayout.class);
    target.lvSpeed = Utils.findRequiredViewAsType(source, R.id.lv_speed, "field \'lvSpeed\'", ListView.class);
    target.reSpeed = Utils.findRequiredViewAsType(source, R.id.re_speed, "field \'reSpeed\'", RelativeLayout.class);
    target.lvRecommendh = Utils.findRequiredViewAsType(source, R.id.lv_recommendh, "field \'lvRecommendh\'", ListView.class);
    // abh must be an android.widget.AbsoluteLayout, the platform's deprecated absolute-position
    // layout; any other layout class under this id fails the check.
    target.abh = Utils.findRequiredViewAsType(source, R.id.abh, "field \'abh\'", AbsoluteLayout.class);
    target.carth = Utils.findRequiredViewAsType(source, R.id.carth, "field \'carth\'", ImageView.class);
    // The lookup goes by R.id.duration_text, not by the field name, so renaming cartnumh does not
    // change which view fills it, and the layout's duration_text view must be a TextView.
    target.cartnumh = Utils.findRequiredViewAsType(source, R.id.duration_text, "field \'cartnumh\'", TextView.class);
    target.reCarth = Utils.findRequiredViewAsType(source, R.id.re_carth, "field \'reCarth\'", RelativeLayout.class);
    target.linabouth = Utils.findRequiredViewAsType(source, R.id.linabouth, "field \'linabouth\'", RelativeLayout.class);
    // rightSide resolves its id through com.aliyun.player.R, the third R class used in this
    // constructor.
    target.rightSide = Utils.findRequiredViewAsType(source, com.aliyun.player.R.id.right_side, "field \'rightSide\'", RelativeLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field \'tip\'", TextView.class);
    target.linUnpay = Utils.findRequiredViewAsType(source, R.id.lin_unpay, "field \'linUnpay\'", LinearLayout.class);
    target.vclick = Utils.findRequiredViewAsType(source, R.id.vclick, "field \'vclick\'", RelativeLayout.class);
    target.sharev = Utils.findRequiredViewAsType(source, R.id.sharev, "field \'sharev\'", ImageView.class);
    target.backv = Utils.findRequiredViewAsType(source, R.id.backv, "field \'backv\'", ImageView.class);
    // Like time, screen takes its id from com.mobile.auth.R, and here the view must be a
    // RelativeLayout.
    target.screen = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.screen, "field \'screen\'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field \'gv\'", GridView.class);
    // The class checked is androidx's ViewPager, so a layout that declares a different ViewPager
    // class under vpg fails here.
    target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field \'vpg\'", ViewPager.class);
    target.cartv = Utils.findRequiredViewAsType(source, R.id.cartv, "field \'cartv\'", ImageView.class);
    // cartnum is bound to progress_text_playback_side; as with cartnumh, the id rather than the
    // field name decides which TextView is used.
    target.cartnum = Utils.findRequiredViewAsType(source, R.id.progress_text_playback_side, "field \'cartnum\'", TextView.class);
    target.reCartv = Utils.findRequiredViewAsType(source, R.id.re_cartv, "field \'reCartv\'", RelativeLayout.class);
    target.needpay = Utils.findRequiredViewAsType(source, R.id.needpay, "field \'needpay\'", TextView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field \'imgWx\'", ImageView.class);
    target.wxselect = Utils.findRequiredViewAsType(source, R.id.wxselect, "field \'wxselect\'", ImageView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field \'wx\'", RelativeLayout.class);
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field \'imgAli\'", ImageView.class);
    target.aliselect = Utils.findRequiredViewAsType(source, R.id.aliselect, "field \'aliselect\'", ImageView.class);
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field \'ali\'", RelativeLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field \'pay\'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field \'tvCancle\'", TextView.class);
    // findRequiredView skips the class check, so any View found under R.id.v is accepted, and the
    // field's declared type has to accept a plain View for this assignment to compile.
    target.v = Utils.findRequiredView(source, R.id.v, "field \'v\'");
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field \'tvWeixin\'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field \'tvQq\'", TextView.class);
    target.tvPengyouquan = Utils.findRequiredViewAsType(source, R.id.tv_pengyouquan, "field \'tvPengyouquan\'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field \'lin\'", LinearLayout.class);
    target.rePay = Utils.findRequiredViewAsType(source, R.id.re_pay, "field \'rePay\'", RelativeLayout.class);
    target.reShare = Utils.findRequiredViewAsType(source, R.id.re_share, "field \'reShare\'", RelativeLayout.class);
    target.playbackReh = Utils.findRequiredViewAsType(source, R.id.playback_reh, "field \'playbackReh\'", RelativeLayout.class);
    // danmuView must be a DanmakuView from master.flame.danmaku; a different widget class under
    // this id fails the check.
    target.danmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field \'danmuView\'", DanmakuView.class);
    target.danmubtn = Utils.findRequiredViewAsType(source, R.id.danmubtn, "field \'danmubtn\'", ImageView.class);
    target.projectv = Utils.findRequiredViewAsType(source, R.id.projectv, "field \'projectv\'", ImageView.class);
    // Last lookup: reaching this line means every earlier id was found with the right class, and
    // only then is projecth assigned.
    target.projecth = Utils.findRequiredViewAsType(source, R.id.projecth, "field \'projecth\'", ImageView.class);
  }

    /**
     * The fields are left as they are: the activity is finishing when its views are released.
     */
    @Override
    public void unbind() {
    }
}
