/*
 * Looks up every view the activity needs inside the given root view, assigns each to the
 * activity's public fields, and attaches click listeners to eight of them; unbind later reverses
 * all of this. The constructor does all the work in one pass, and each lookup fails fast through
 * ButterKnife's Utils if the id is absent or the view has the wrong type, using the quoted
 * description in the error. References to the clickable views are kept in this object's own fields
 * because unbind nulls the activity's fields before it still needs those views to detach the
 * listeners.
 */
package com.belraren.study.test;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.SeekView;
import com.sobot.chat.R;

import app.common.study.test.CardContentClickListener;
import app.common.study.test.ContentCardClickListener;
import app.common.study.test.PreviewClickListener;
import app.common.study.test.RePreClickListener;
import app.common.study.test.ReCardClickListener;
import app.common.study.test.ReLoadClickListener;
import app.common.study.test.ReNextClickListener;
import app.common.study.test.SubTestClickListener;

public class PlanTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public PlanTestActivity target;

  /**
   * Kept apart from target.imgBack so the listener can still be removed after the activity's
   * fields are cleared; the seven view fields below follow the same rule.
   */
  public View imgBackView;

  public View rePreView;

  public View reCardView;

  public View reNextView;

  public View contentCardView;

  public View cardContentView;

  public View reLoadView;

  public View subTestView;

  /**
   * Requires source to contain every listed id; the first missing one throws and leaves the
   * activity partly bound, with earlier fields already set and earlier listeners already attached.
   */
  public PlanTestActivity_ViewBinding(PlanTestActivity target, View source) {
    this.target = target;

    target.linTime = Utils.findRequiredViewAsType(source, 2131296871, "field 'linTime'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297962, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views take two steps: findRequiredView returns a plain View, castView then narrows
    // it to the field's type, and the plain reference is stored for unbind.
    view = Utils.findRequiredView(source, 2131296683, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, 2131296683, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener receives both this binding and the activity, so it keeps both reachable until
    // unbind detaches it.
    view.setOnClickListener(new PreviewClickListener(this, target));
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, 2131296955, "field 'min'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.bumptech.glide.R.id.top, "field 'top'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, 2131296907, "field 'location'", TextView.class);
    target.seebar = Utils.findRequiredViewAsType(source, 2131297296, "field 'seebar'", SeekView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, 2131296740, "field 'imgUser'", ImageView.class);
    target.reProgress = Utils.findRequiredViewAsType(source, 2131297193, "field 'reProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131297190, "field 'rePre' and method 'onViewClicked'");
    target.rePre = Utils.castView(view, 2131297190, "field 'rePre'", RelativeLayout.class);
    rePreView = view;
    view.setOnClickListener(new RePreClickListener(this, target));
    view = Utils.findRequiredView(source, 2131297130, "field 'reCard' and method 'onViewClicked'");
    target.reCard = Utils.castView(view, 2131297130, "field 'reCard'", RelativeLayout.class);
    reCardView = view;
    view.setOnClickListener(new ReCardClickListener(this, target));
    view = Utils.findRequiredView(source, 2131297179, "field 'reNext' and method 'onViewClicked'");
    target.reNext = Utils.castView(view, 2131297179, "field 'reNext'", RelativeLayout.class);
    reNextView = view;
    view.setOnClickListener(new ReNextClickListener(this, target));
    target.lin = Utils.findRequiredViewAsType(source, 2131296794, "field 'lin'", LinearLayout.class);
    target.vpgTest = Utils.findRequiredViewAsType(source, 2131298058, "field 'vpgTest'", ViewPager.class);
    view = Utils.findRequiredView(source, 2131296435, "field 'content_card' and method 'onViewClicked'");
    target.content_card = Utils.castView(view, 2131296435, "field 'content_card'", RelativeLayout.class);
    contentCardView = view;
    view.setOnClickListener(new ContentCardClickListener(this, target));
    view = Utils.findRequiredView(source, 2131296400, "field 'cardcontent' and method 'onViewClicked'");
    target.cardcontent = Utils.castView(view, 2131296400, "field 'cardcontent'", RelativeLayout.class);
    cardContentView = view;
    view.setOnClickListener(new CardContentClickListener(this, target));
    target.testcount = Utils.findRequiredViewAsType(source, 2131297740, "field 'testcount'", TextView.class);
    target.gv_card = Utils.findRequiredViewAsType(source, 2131296623, "field 'gv_card'", GridView.class);
    view = Utils.findRequiredView(source, 2131297174, "field 'reLoad' and method 'onViewClicked'");
    target.reLoad = Utils.castView(view, 2131297174, "field 'reLoad'", RelativeLayout.class);
    reLoadView = view;
    view.setOnClickListener(new ReLoadClickListener(this, target));
    target.re_thumb = Utils.findRequiredViewAsType(source, 2131297221, "field 're_thumb'", RelativeLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, 2131297942, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, 2131297847, "field 'tv_end'", TextView.class);
    // The last clickable view is a TextView rather than a layout, so castView narrows it to
    // TextView.
    view = Utils.findRequiredView(source, 2131297704, "field 'sub_test' and method 'onViewClicked'");
    target.sub_test = Utils.castView(view, 2131297704, "field 'sub_test'", TextView.class);
    subTestView = view;
    view.setOnClickListener(new SubTestClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the activity's fields are cleared.
    PlanTestActivity target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.linTime = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.hour = null;
    target.min = null;
    target.second = null;
    target.top = null;
    target.location = null;
    target.seebar = null;
    target.imgUser = null;
    target.reProgress = null;
    target.rePre = null;
    target.reCard = null;
    target.reNext = null;
    target.lin = null;
    target.vpgTest = null;
    target.content_card = null;
    target.cardcontent = null;
    target.testcount = null;
    target.gv_card = null;
    target.reLoad = null;
    target.re_thumb = null;
    target.tv_start = null;
    target.tv_end = null;
    target.sub_test = null;

    // Detaching each listener drops the view's reference to it, and through it to this binding and
    // the activity; the stored view reference is then released too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rePreView.setOnClickListener(null);
    rePreView = null;
    reCardView.setOnClickListener(null);
    reCardView = null;
    reNextView.setOnClickListener(null);
    reNextView = null;
    contentCardView.setOnClickListener(null);
    contentCardView = null;
    cardContentView.setOnClickListener(null);
    cardContentView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
    subTestView.setOnClickListener(null);
    subTestView = null;
  }
}
