/*
 * Binds the views of an inflated layout to fields of an LDemoActivity, and sends clicks on
 * twenty-one of those views to the activity's onViewClicked method. The constructor finds each
 * view by resource id under the given root and casts it to the field's declared type. It then
 * stores the view on the activity. For clickable views it also keeps the raw view in a field of
 * this binding and attaches a debouncing click listener. unbind reverses this: it drops the link
 * to the activity, sets every bound activity field to null, and detaches and forgets each stored
 * click view. The binding is single-use, and a second unbind throws.
 */
package com.belraren.live.livedemo;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.yanzhenjie.album.R;

/**
 * Holds the activity it fills, plus each clickable view, so that unbind can remove the listener it
 * attached. Each of these fields is non-null from the end of construction until unbind.
 */
public class LDemoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value is what marks the binding as
   * already released.
   */
  public LDemoActivity target;

  /**
   * The first of twenty-one click-view fields. Each holds the same object as the matching activity
   * field. They are kept here because unbind nulls the activity fields before it uses these views
   * to detach listeners.
   */
  public View tvSignView;

  public View tvSignPreferView;

  public View expandvView;

  public View playvView;

  public View backhView;

  public View sharehView;

  public View prehView;

  public View playhView;

  public View nexthView;

  public View speedhView;

  public View lockhView;

  public View reSpeedView;

  public View rightSideView;

  public View wantplayView;

  public View linUnpayView;

  public View vclickView;

  public View sharevView;

  public View backvView;

  public View linLivingView;

  public View projectvView;

  public View projecthView;

  /**
   * source must be a root that contains every id looked up below. Every lookup is required: a
   * missing id fails with IllegalStateException, whose message includes the description string. A
   * view of the wrong class fails at the cast. Fields are filled in order, so a failure midway
   * leaves earlier activity fields set and later ones untouched.
   */
  public LDemoActivity_ViewBinding(final LDemoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped first, so the
    // same object can be cast for the activity field, kept in this binding and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for the fields
    // that get no listener.
    target.reShare = Utils.findRequiredViewAsType(source, R.id.re_share, "field 'reShare'", RelativeLayout.class);
    target.re_gesture = Utils.findRequiredViewAsType(source, R.id.re_gesture, "field 're_gesture'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.bottom_pay = Utils.findRequiredViewAsType(source, R.id.bottom_pay, "field 'bottom_pay'", RelativeLayout.class);
    target.bottom_price = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'bottom_price'", TextView.class);
    target.bottom_oldprice = Utils.findRequiredViewAsType(source, R.id.bottom_oldprice, "field 'bottom_oldprice'", TextView.class);
    // The description names both the field and onViewClicked because one view serves both. The
    // text only matters in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    // DebouncingOnClickListener forwards to doClick but ignores further clicks that arrive before
    // the main thread runs again. The gate is shared by all such listeners, so a quick double tap
    // across any of the bound views gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view.
        // onViewClicked therefore has to tell the twenty-one sources apart from that argument
        // alone.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_prefer, "field 'tv_sign_prefer' and method 'onViewClicked'");
    target.tv_sign_prefer = Utils.castView(view, R.id.tv_sign_prefer, "field 'tv_sign_prefer'", TextView.class);
    tvSignPreferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // video is cast to the player view class, so the layout must place that class, or a subclass
    // of it, under R.id.video.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", AliyunVodPlayerView.class);
    target.brightnum = Utils.findRequiredViewAsType(source, R.id.brightnum, "field 'brightnum'", TextView.class);
    target.brightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field 'brightness'", LinearLayout.class);
    target.volumnnum = Utils.findRequiredViewAsType(source, R.id.volumnnum, "field 'volumnnum'", TextView.class);
    target.volumn = Utils.findRequiredViewAsType(source, R.id.volumn, "field 'volumn'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    // From here on, each clickable view follows the same four steps as tv_sign: find, cast into
    // the activity field, keep in this binding, attach a listener.
    view = Utils.findRequiredView(source, R.id.expandv, "field 'expandv' and method 'onViewClicked'");
    target.expandv = Utils.castView(view, R.id.expandv, "field 'expandv'", ImageView.class);
    expandvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playv, "field 'playv' and method 'onViewClicked'");
    target.playv = Utils.castView(view, R.id.playv, "field 'playv'", ImageView.class);
    playvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timev = Utils.findRequiredViewAsType(source, R.id.timev, "field 'timev'", TextView.class);
    target.alltimev = Utils.findRequiredViewAsType(source, R.id.alltimev, "field 'alltimev'", TextView.class);
    target.seekv = Utils.findRequiredViewAsType(source, R.id.seekv, "field 'seekv'", SeekBar.class);
    target.rev = Utils.findRequiredViewAsType(source, R.id.rev, "field 'rev'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backh, "field 'backh' and method 'onViewClicked'");
    target.backh = Utils.castView(view, R.id.backh, "field 'backh'", ImageView.class);
    backhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleh = Utils.findRequiredViewAsType(source, R.id.titleh, "field 'titleh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareh, "field 'shareh' and method 'onViewClicked'");
    target.shareh = Utils.castView(view, R.id.shareh, "field 'shareh'", ImageView.class);
    sharehView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preh, "field 'preh' and method 'onViewClicked'");
    target.preh = Utils.castView(view, R.id.preh, "field 'preh'", ImageView.class);
    prehView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playh, "field 'playh' and method 'onViewClicked'");
    target.playh = Utils.castView(view, R.id.playh, "field 'playh'", ImageView.class);
    playhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nexth, "field 'nexth' and method 'onViewClicked'");
    target.nexth = Utils.castView(view, R.id.nexth, "field 'nexth'", ImageView.class);
    nexthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeh = Utils.findRequiredViewAsType(source, R.id.timeh, "field 'timeh'", TextView.class);
    // speedh is clickable but cast to TextView rather than ImageView. Its layout entry must
    // therefore be a TextView, or the cast fails.
    view = Utils.findRequiredView(source, R.id.speedh, "field 'speedh' and method 'onViewClicked'");
    target.speedh = Utils.castView(view, R.id.speedh, "field 'speedh'", TextView.class);
    speedhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomh = Utils.findRequiredViewAsType(source, R.id.bottomh, "field 'bottomh'", RelativeLayout.class);
    target.seekh = Utils.findRequiredViewAsType(source, R.id.seekh, "field 'seekh'", SeekBar.class);
    target.defaulth = Utils.findRequiredViewAsType(source, R.id.defaulth, "field 'defaulth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lockh, "field 'lockh' and method 'onViewClicked'");
    target.lockh = Utils.castView(view, R.id.lockh, "field 'lockh'", ImageView.class);
    lockhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvShare = Utils.findRequiredViewAsType(source, R.id.gv_share, "field 'gvShare'", GridView.class);
    target.reshareh = Utils.findRequiredViewAsType(source, R.id.reshareh, "field 'reshareh'", RelativeLayout.class);
    target.lvSpeed = Utils.findRequiredViewAsType(source, R.id.lv_speed, "field 'lvSpeed'", ListView.class);
    // The description says 'reSpeed' while the id is re_speed. The string only shapes the error
    // text and plays no part in the lookup.
    view = Utils.findRequiredView(source, R.id.re_speed, "field 'reSpeed' and method 'onViewClicked'");
    target.reSpeed = Utils.castView(view, R.id.re_speed, "field 'reSpeed'", RelativeLayout.class);
    reSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // right_side is taken from the player library's R class rather than the R used by the other
    // lookups. The layout must carry the id as generated there.
    view = Utils.findRequiredView(source, com.aliyun.player.R.id.right_side, "field 'rightSide' and method 'onViewClicked'");
    target.rightSide = Utils.castView(view, com.aliyun.player.R.id.right_side, "field 'rightSide'", RelativeLayout.class);
    rightSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWant = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'tvWant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wantplay, "field 'wantplay' and method 'onViewClicked'");
    target.wantplay = Utils.castView(view, R.id.wantplay, "field 'wantplay'", LinearLayout.class);
    wantplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_unpay, "field 'linUnpay' and method 'onViewClicked'");
    target.linUnpay = Utils.castView(view, R.id.lin_unpay, "field 'linUnpay'", LinearLayout.class);
    linUnpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.rePreferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 'rePreferential'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vclick, "field 'vclick' and method 'onViewClicked'");
    target.vclick = Utils.castView(view, R.id.vclick, "field 'vclick'", RelativeLayout.class);
    vclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharev, "field 'sharev' and method 'onViewClicked'");
    target.sharev = Utils.castView(view, R.id.sharev, "field 'sharev'", ImageView.class);
    sharevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backv, "field 'backv' and method 'onViewClicked'");
    target.backv = Utils.castView(view, R.id.backv, "field 'backv'", ImageView.class);
    backvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // screen is another id taken from a different library's R class. It is bound with no listener,
    // like the lookups around it.
    target.screen = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.screen, "field 'screen'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
    target.coord = Utils.findRequiredViewAsType(source, R.id.coord, "field 'coord'", CoordinatorLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.reTip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 'reTip'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // v is looked up without any cast, so any View under that id satisfies the binding.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvPengyouquan = Utils.findRequiredViewAsType(source, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.reh_ldemo = Utils.findRequiredViewAsType(source, R.id.reh_ldemo, "field 'reh_ldemo'", RelativeLayout.class);
    target.re_pay_bg = Utils.findRequiredViewAsType(source, R.id.re_pay_bg, "field 're_pay_bg'", RelativeLayout.class);
    // lin_living has a listener, but the image and text views bound right after it do not. Taps on
    // those children reach onViewClicked only if the layout passes them up to lin_living.
    view = Utils.findRequiredView(source, R.id.lin_living, "field 'lin_living' and method 'onViewClicked'");
    target.lin_living = Utils.castView(view, R.id.lin_living, "field 'lin_living'", LinearLayout.class);
    linLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_living = Utils.findRequiredViewAsType(source, R.id.img_living, "field 'img_living'", ImageView.class);
    target.tv_living = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tv_living'", TextView.class);
    target.lin_golive = Utils.findRequiredViewAsType(source, R.id.lin_golive, "field 'lin_golive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.projectv, "field 'projectv' and method 'onViewClicked'");
    target.projectv = Utils.castView(view, R.id.projectv, "field 'projectv'", ImageView.class);
    projectvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.projecth, "field 'projecth' and method 'onViewClicked'");
    target.projecth = Utils.castView(view, R.id.projecth, "field 'projecth'", ImageView.class);
    projecthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. Its order of steps keeps listener removal possible after the
   * activity's fields are gone.
   */
  @Override
  public void unbind() {
    LDemoActivity target = this.target;
    // A second call finds target null and throws, so a released binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is touched. If a later step throws, the binding
    // already counts as released.
    this.target = null;

    // Each null lets the bound views be collected even while the activity object lives on. This
    // list must mirror the assignments in the constructor, so a field added there also needs a
    // line here.
    target.reShare = null;
    target.re_gesture = null;
    target.pb = null;
    target.bottom_pay = null;
    target.bottom_price = null;
    target.bottom_oldprice = null;
    target.tv_sign = null;
    target.tv_sign_prefer = null;
    target.video = null;
    target.brightnum = null;
    target.brightness = null;
    target.volumnnum = null;
    target.volumn = null;
    target.progress = null;
    target.duration = null;
    target.center = null;
    target.bg = null;
    target.expandv = null;
    target.playv = null;
    target.timev = null;
    target.alltimev = null;
    target.seekv = null;
    target.rev = null;
    target.backh = null;
    target.titleh = null;
    target.shareh = null;
    target.preh = null;
    target.playh = null;
    target.nexth = null;
    target.timeh = null;
    target.speedh = null;
    target.bottomh = null;
    target.seekh = null;
    target.defaulth = null;
    target.lockh = null;
    target.gvShare = null;
    target.reshareh = null;
    target.lvSpeed = null;
    target.reSpeed = null;
    target.rightSide = null;
    target.tvWant = null;
    target.wantplay = null;
    target.tip = null;
    target.linUnpay = null;
    target.price = null;
    target.oldprice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.rePreferential = null;
    target.vclick = null;
    target.sharev = null;
    target.backv = null;
    target.screen = null;
    target.main = null;
    target.tab = null;
    target.appbar = null;
    target.vpg = null;
    target.coord = null;
    target.imgTip = null;
    target.tvTip = null;
    target.reTip = null;
    target.tvCancle = null;
    target.v = null;
    target.tvWeixin = null;
    target.tvQq = null;
    target.tvPengyouquan = null;
    target.lin = null;
    target.reh_ldemo = null;
    target.re_pay_bg = null;
    target.lin_living = null;
    target.img_living = null;
    target.tv_living = null;
    target.lin_golive = null;
    target.projectv = null;
    target.projecth = null;

    // The listeners captured the constructor's target parameter directly, not this.target.
    // Clearing this.target does not stop them; only setting the listener to null does. The removal
    // goes through this binding's own fields because the activity's copies were just set to null.
    tvSignView.setOnClickListener(null);
    // After detaching, the reference is dropped, so the binding itself also stops holding any
    // view.
    tvSignView = null;
    tvSignPreferView.setOnClickListener(null);
    tvSignPreferView = null;
    expandvView.setOnClickListener(null);
    expandvView = null;
    playvView.setOnClickListener(null);
    playvView = null;
    backhView.setOnClickListener(null);
    backhView = null;
    sharehView.setOnClickListener(null);
    sharehView = null;
    prehView.setOnClickListener(null);
    prehView = null;
    playhView.setOnClickListener(null);
    playhView = null;
    nexthView.setOnClickListener(null);
    nexthView = null;
    speedhView.setOnClickListener(null);
    speedhView = null;
    lockhView.setOnClickListener(null);
    lockhView = null;
    reSpeedView.setOnClickListener(null);
    reSpeedView = null;
    rightSideView.setOnClickListener(null);
    rightSideView = null;
    wantplayView.setOnClickListener(null);
    wantplayView = null;
    linUnpayView.setOnClickListener(null);
    linUnpayView = null;
    vclickView.setOnClickListener(null);
    vclickView = null;
    sharevView.setOnClickListener(null);
    sharevView = null;
    backvView.setOnClickListener(null);
    backvView = null;
    // lin_living, projectv and projecth were the last views wired in the constructor and are the
    // last detached. A clickable view added there without a matching pair here would keep calling
    // onViewClicked on the released activity.
    linLivingView.setOnClickListener(null);
    linLivingView = null;
    projectvView.setOnClickListener(null);
    projectvView = null;
    // projecth completes the list of twenty-one click views. Once this runs, neither the activity
    // nor this binding holds any bound view, and the binding can only be discarded.
    projecthView.setOnClickListener(null);
    projecthView = null;
  }
}
