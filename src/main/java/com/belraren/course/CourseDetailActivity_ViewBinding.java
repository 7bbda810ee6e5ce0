/*
 * Wires a course detail screen's view fields to the views of a given layout tree. The constructor
 * looks up each id under source, checks the view's class and stores it directly into a field of
 * target, so every field is set before the constructor returns. It installs no listeners, and
 * unbind leaves the fields as they are.
 */
package com.belraren.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.flow.FlowLayout;

/**
 * Holds no state of its own. All of its work happens once, in the constructor.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * target's fields are assigned directly from another class in the same package, so none of them
   * may be private. Lookups run in source order. Utils.findRequiredViewAsType throws
   * IllegalStateException when an id is missing or the view has another class. That stops the
   * constructor with the earlier fields set and the later ones still null.
   */
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // This id, like every id here, must sit inside source's subtree. A view that exists only in a
    // separate window or dialog layout is not found.
    target.reParent = Utils.findRequiredViewAsType(source, 2131297336, "field 'reParent'", RelativeLayout.class);
    // The ids for imgBack and tvTitle are the same numbers the other binders in this package use
    // for their back and title views. A change to either id therefore affects every one of those
    // screens.
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, 2131296783, "field 'imgShare'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, 2131296710, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131297095, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, 2131297195, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, 2131297133, "field 'oldprice'", TextView.class);
    // web is checked against android.webkit.WebView, so a WebView subclass in the layout also
    // passes. The lookup itself loads no content.
    target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", WebView.class);
    target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field 'slv'", ScrollView.class);
    target.showpay = Utils.findRequiredViewAsType(source, 2131297496, "field 'showpay'", TextView.class);
    target.addcart = Utils.findRequiredViewAsType(source, 2131296307, "field 'addcart'", TextView.class);
    target.imgcart = Utils.findRequiredViewAsType(source, 2131296818, "field 'imgcart'", ImageView.class);
    target.cartNum = Utils.findRequiredViewAsType(source, 2131296418, "field 'cartNum'", TextView.class);
    target.reCart = Utils.findRequiredViewAsType(source, 2131297273, "field 'reCart'", RelativeLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, 2131296878, "field 'linBottom'", LinearLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, 2131296799, "field 'imgTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131298190, "field 'tvTip'", TextView.class);
    target.reTip = Utils.findRequiredViewAsType(source, 2131297379, "field 'reTip'", RelativeLayout.class);
    target.favourable = Utils.findRequiredViewAsType(source, 2131296596, "field 'favourable'", TextView.class);
    // remain is bound as a RelativeLayout, so the layout must declare a RelativeLayout or a
    // subclass at that id.
    target.remain = Utils.findRequiredViewAsType(source, 2131297405, "field 'remain'", RelativeLayout.class);
    target.reChoose = Utils.findRequiredViewAsType(source, 2131297280, "field 'reChoose'", RelativeLayout.class);
    target.re_coupon = Utils.findRequiredViewAsType(source, 2131297287, "field 're_coupon'", RelativeLayout.class);
    // The five flow_ fields are typed as com.belraren.view.flow.FlowLayout, so the layout must
    // declare that class or a subclass for each of these ids. A plain framework layout in that
    // spot would not cast.
    target.flow_coupon = Utils.findRequiredViewAsType(source, 2131296613, "field 'flow_coupon'", FlowLayout.class);
    target.flow_tag = Utils.findRequiredViewAsType(source, 2131296617, "field 'flow_tag'", FlowLayout.class);
    // The string argument only feeds the exception text, naming the field so a failed lookup can
    // be traced to it. It is not matched against the layout.
    target.tv_date = Utils.findRequiredViewAsType(source, 2131298020, "field 'tv_date'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, 2131298036, "field 'tv_duration'", TextView.class);
    target.lin_song = Utils.findRequiredViewAsType(source, 2131296958, "field 'lin_song'", LinearLayout.class);
    target.tv_song = Utils.findRequiredViewAsType(source, 2131298157, "field 'tv_song'", TextView.class);
    target.lin_policy = Utils.findRequiredViewAsType(source, 2131296942, "field 'lin_policy'", LinearLayout.class);
    target.flow_policy = Utils.findRequiredViewAsType(source, 2131296615, "field 'flow_policy'", FlowLayout.class);
    target.lin_serve = Utils.findRequiredViewAsType(source, 2131296954, "field 'lin_serve'", LinearLayout.class);
    target.flow_serve = Utils.findRequiredViewAsType(source, 2131296616, "field 'flow_serve'", FlowLayout.class);
    target.lin_teacher = Utils.findRequiredViewAsType(source, 2131296968, "field 'lin_teacher'", LinearLayout.class);
    target.flow_teacher = Utils.findRequiredViewAsType(source, 2131296618, "field 'flow_teacher'", FlowLayout.class);
    // The cut-price group, lin_cutpay through tv_cuttip, is bound like any other field. Its views
    // must exist in the layout even when the screen hides them.
    target.lin_cutpay = Utils.findRequiredViewAsType(source, 2131296893, "field 'lin_cutpay'", LinearLayout.class);
    target.tv_cutpay = Utils.findRequiredViewAsType(source, 2131298018, "field 'tv_cutpay'", TextView.class);
    target.re_cut = Utils.findRequiredViewAsType(source, 2131297290, "field 're_cut'", RelativeLayout.class);
    target.tv_cut_result = Utils.findRequiredViewAsType(source, 2131298017, "field 'tv_cut_result'", TextView.class);
    target.tv_cuttip = Utils.findRequiredViewAsType(source, 2131298019, "field 'tv_cuttip'", TextView.class);
    // pricecontent is the last lookup. Once it returns, every field assigned in this constructor
    // holds a non-null view.
    target.pricecontent = Utils.findRequiredViewAsType(source, 2131297203, "field 'pricecontent'", RelativeLayout.class);
  }

  /**
   * Empty body: calling unbind neither nulls the fields above nor detaches anything, so the views
   * stay reachable from target.
   */
  @Override
  public void unbind() {
  }
}
