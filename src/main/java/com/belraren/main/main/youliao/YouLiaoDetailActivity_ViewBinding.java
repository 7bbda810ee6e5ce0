/*
 * Binds thirty-four views of a YouLiaoDetailActivity layout to the activity's fields, with no
 * click handling. The constructor finds each view under source and casts it to the field's type,
 * including the project's MyWebView and MyListView. unbind nulls target and then each of those
 * fields, and throws if the binding was already cleared.
 */
package com.belraren.main.main.youliao;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.MyWebView;
import com.meituan.robust.ChangeQuickRedirect;

public class YouLiaoDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept only for unbind; a null value is how a repeated unbind is detected.
   */
  private YouLiaoDetailActivity target;
  
  /**
   * A missing id or a type mismatch throws IllegalStateException at the first failing lookup,
   * leaving all later fields of target unassigned.
   */
  public YouLiaoDetailActivity_ViewBinding(YouLiaoDetailActivity target, View source) {
    this.target = target;

    // img_back and tv_title use the same ids as the imgBack and tvTitle views bound in the other
    // activities, but no listener is set on them here.
    target.img_back = Utils.findRequiredViewAsType(source, 2131296726, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298191, "field 'tv_title'", TextView.class);
    target.slv = Utils.findRequiredViewAsType(source, 2131297445, "field 'slv'", ScrollView.class);
    target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field 'pb'", ProgressBar.class);
    // findRequiredViewAsType checks this view against MyWebView itself, not just against WebView.
    target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", MyWebView.class);
    target.finish = Utils.findRequiredViewAsType(source, 2131296602, "field 'finish'", TextView.class);
    target.re_buy = Utils.findRequiredViewAsType(source, 2131297270, "field 're_buy'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, 2131296407, "field 'card'", CardView.class);
    target.describe = Utils.findRequiredViewAsType(source, 2131296491, "field 'describe'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, 2131297500, "field 'single'", RelativeLayout.class);
    target.whole = Utils.findRequiredViewAsType(source, 2131298318, "field 'whole'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, 2131297977, "field 'tv2'", TextView.class);
    target.price_whole = Utils.findRequiredViewAsType(source, 2131297202, "field 'price_whole'", TextView.class);
    // view_tran is looked up with findRequiredView and no cast, so the field accepts any View type
    // at this id.
    target.view_tran = Utils.findRequiredView(source, 2131298293, "field 'view_tran'");
    target.seewhole = Utils.findRequiredViewAsType(source, 2131297471, "field 'seewhole'", TextView.class);
    target.re_thumb = Utils.findRequiredViewAsType(source, 2131297378, "field 're_thumb'", RelativeLayout.class);
    target.re_center = Utils.findRequiredViewAsType(source, 2131297278, "field 're_center'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, 2131296439, "field 'close'", ImageView.class);
    target.thumb = Utils.findRequiredViewAsType(source, 2131297931, "field 'thumb'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, 2131297439, "field 'score'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, 2131297942, "field 'tip'", TextView.class);
    target.fraction = Utils.findRequiredViewAsType(source, 2131296625, "field 'fraction'", TextView.class);
    target.re_share = Utils.findRequiredViewAsType(source, 2131297359, "field 're_share'", RelativeLayout.class);
    target.reZan = Utils.findRequiredViewAsType(source, 2131297393, "field 'reZan'", RelativeLayout.class);
    target.reNote = Utils.findRequiredViewAsType(source, 2131297330, "field 'reNote'", RelativeLayout.class);
    target.share = Utils.findRequiredViewAsType(source, 2131297482, "field 'share'", RelativeLayout.class);
    target.linOther = Utils.findRequiredViewAsType(source, 2131296937, "field 'linOther'", LinearLayout.class);
    target.linNote = Utils.findRequiredViewAsType(source, 2131296931, "field 'linNote'", LinearLayout.class);
    // lv must be a MyListView, not just any ListView, for the cast to succeed.
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", MyListView.class);
    target.linImg = Utils.findRequiredViewAsType(source, 2131296914, "field 'linImg'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, 2131298090, "field 'tvNum'", TextView.class);
    target.notenum = Utils.findRequiredViewAsType(source, 2131297113, "field 'notenum'", TextView.class);
    target.thumbs = Utils.findRequiredViewAsType(source, 2131297934, "field 'thumbs'", ImageView.class);
    target.zannum = Utils.findRequiredViewAsType(source, 2131298355, "field 'zannum'", TextView.class);
  }

  /**
   * Releases the bindings; the constructor set no listeners, so there are none to detach.
   */
  @Override
  public void unbind() {
    YouLiaoDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views; the order of these
    // assignments does not matter.
    target.img_back = null;
    target.tv_title = null;
    target.slv = null;
    target.pb = null;
    target.web = null;
    target.finish = null;
    target.re_buy = null;
    target.card = null;
    target.describe = null;
    target.single = null;
    target.whole = null;
    target.tv2 = null;
    target.price_whole = null;
    target.view_tran = null;
    target.seewhole = null;
    target.re_thumb = null;
    target.re_center = null;
    target.close = null;
    target.thumb = null;
    target.score = null;
    target.tip = null;
    target.fraction = null;
    target.re_share = null;
    target.reZan = null;
    target.reNote = null;
    target.share = null;
    target.linOther = null;
    target.linNote = null;
    target.lv = null;
    target.linImg = null;
    target.tvNum = null;
    target.notenum = null;
    target.thumbs = null;
    target.zannum = null;
  }
}
