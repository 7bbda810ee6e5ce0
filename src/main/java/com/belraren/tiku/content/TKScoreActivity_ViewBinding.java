/*
 * Fills each view field of TKScoreActivity by looking up its id under the given root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * the wrong type, and the quoted field name appears in that error. The activity's code then uses
 * these fields directly, and the ids here are the ones its onClick switch compares against.
 */
package com.belraren.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.TKOView;

public class TKScoreActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and null afterwards marks the bindings as cleared.
   */
  public TKScoreActivity target;

  /**
   * source is the root view searched for every id, normally the activity's content view.
   */
  public TKScoreActivity_ViewBinding(TKScoreActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without any one of these ids fails here rather than
    // later with a null field.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.oview = Utils.findRequiredViewAsType(source, R.id.ov, "field 'oview'", TKOView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.bfb = Utils.findRequiredViewAsType(source, R.id.bfb, "field 'bfb'", TextView.class);
    target.zql = Utils.findRequiredViewAsType(source, R.id.zql, "field 'zql'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.time, "field 'time'", TextView.class);
    // The layouts from consult to goback are the click targets that bindClickListeners registers.
    target.consult = Utils.findRequiredViewAsType(source, R.id.consult_connect, "field 'consult'", RelativeLayout.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coins'", RelativeLayout.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", RelativeLayout.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.analyse = Utils.findRequiredViewAsType(source, R.id.analyse_connect, "field 'analyse'", LinearLayout.class);
    target.errortest = Utils.findRequiredViewAsType(source, R.id.errorwrong, "field 'errortest'", LinearLayout.class);
    target.goback = Utils.findRequiredViewAsType(source, R.id.goback, "field 'goback'", LinearLayout.class);
    target.img_end = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'img_end'", ImageView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind call hits the null
    // check and throws.
    TKScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so no view can be used
    // through it after unbind.
    target.img_back = null;
    target.tv_title = null;
    target.name = null;
    target.oview = null;
    target.tv_percent = null;
    target.bfb = null;
    target.zql = null;
    target.img = null;
    target.tv = null;
    target.count = null;
    target.right = null;
    target.time = null;
    target.consult = null;
    target.coins = null;
    target.tv_coin = null;
    target.rank = null;
    target.tv_rank = null;
    target.analyse = null;
    target.errortest = null;
    target.goback = null;
    target.img_end = null;
    target.tv_end = null;
  }
}
