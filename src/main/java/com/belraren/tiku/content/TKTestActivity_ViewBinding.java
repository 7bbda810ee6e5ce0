/*
 * Binds the view fields of TKTestActivity to views found by id under a root view, and releases
 * them in unbind. Every lookup uses ButterKnife's Utils.findRequiredViewAsType, which fails at
 * bind time when an id is missing or the view has an unexpected class. The constructor both binds
 * and records the target. unbind can run once only, because a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package com.belraren.tiku.content;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TKTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, which is the only window in which the fields below
   * are set.
   */
  public TKTestActivity target;

  /**
   * All of the views must exist in the layout under source, so this constructor can only run after
   * the activity's content view has been inflated.
   */
  public TKTestActivity_ViewBinding(TKTestActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.testtime = Utils.findRequiredViewAsType(source, R.id.testtime, "field 'testtime'", TextView.class);
    target.img_star = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'img_star'", ImageView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.img_pre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'img_pre'", ImageView.class);
    target.lin_card = Utils.findRequiredViewAsType(source, R.id.card, "field 'lin_card'", LinearLayout.class);
    target.lin_answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'lin_answer'", LinearLayout.class);
    target.lin_submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'lin_submit'", LinearLayout.class);
    target.img_next = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'img_next'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // The pager and the answer-card grid and containers are looked up by id just like the simple
    // views, with their classes checked on lookup.
    target.vpg = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpg'", ViewPager.class);
    target.re_card = Utils.findRequiredViewAsType(source, R.id.card_content, "field 're_card'", RelativeLayout.class);
    target.cardcontent = Utils.findRequiredViewAsType(source, R.id.cardcontent, "field 'cardcontent'", RelativeLayout.class);
    target.testcount = Utils.findRequiredViewAsType(source, R.id.testcount, "field 'testcount'", TextView.class);
    target.gv_card = Utils.findRequiredViewAsType(source, R.id.gv_card, "field 'gv_card'", GridView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.img_help = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'img_help'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    // The field reGuide is filled from the id re_guide, so the field name and the id spelling do
    // not match.
    target.reGuide = Utils.findRequiredViewAsType(source, R.id.re_guide, "field 'reGuide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TKTestActivity target = this.target;
    // The null check is what turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference stops the activity from holding on to views after unbind, so later
    // use of any field will meet null.
    target.img_back = null;
    target.tv_title = null;
    target.testtime = null;
    target.img_star = null;
    target.lin_bottom = null;
    target.img_pre = null;
    target.lin_card = null;
    target.lin_answer = null;
    target.lin_submit = null;
    target.img_next = null;
    target.tv_edit = null;
    target.vpg = null;
    target.re_card = null;
    target.cardcontent = null;
    target.testcount = null;
    target.gv_card = null;
    target.help = null;
    target.img_help = null;
    target.cancel = null;
    target.share = null;
    target.reGuide = null;
  }
}
