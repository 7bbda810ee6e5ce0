/*
 * Connects PlanTestFragment to its inflated layout: the constructor finds fourteen required views
 * by id and stores them in the fragment's public fields, and two of them, seejx and tvAlter, also
 * get click listeners. unbind clears those fields and detaches the two listeners, and works only
 * once per binding.
 */
package com.belraren.study.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;

import app.common.study.test.SeeJxClickListener;
import app.common.study.test.AlterClickListener;

public class PlanTestFragment_ViewBinding implements Unbinder {
  public PlanTestFragment target;

  /**
   * Kept here because unbind nulls target.seejx before it must remove this view's listener;
   * tvAlterView below serves the same purpose.
   */
  public View seeJxView;

  public View tvAlterView;

  /**
   * Every lookup is required, so source must be the fragment's layout; a missing id or a view of
   * another type throws with the quoted field name.
   */
  public PlanTestFragment_ViewBinding(PlanTestFragment target, View source) {
    this.target = target;

    target.tx = Utils.findRequiredViewAsType(source, 2131297995, "field 'tx'", TextView.class);
    View view;
    // This id is the one the fragment's onViewClicked handles as the see-analysis case, and
    // 2131297807 below matches its correction case.
    view = Utils.findRequiredView(source, 2131297297, "field 'seejx' and method 'onViewClicked'");
    target.seejx = Utils.castView(view, 2131297297, "field 'seejx'", TextView.class);
    seeJxView = view;
    view.setOnClickListener(new SeeJxClickListener(this, target));
    target.tvContent = Utils.findRequiredViewAsType(source, 2131297820, "field 'tvContent'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, 2131297909, "field 'tvQuestion'", TextView.class);
    target.lvTestitem = Utils.findRequiredViewAsType(source, 2131296945, "field 'lvTestitem'", MyListView.class);
    view = Utils.findRequiredView(source, 2131297807, "field 'tvAlter' and method 'onViewClicked'");
    target.tvAlter = Utils.castView(view, 2131297807, "field 'tvAlter'", TextView.class);
    tvAlterView = view;
    view.setOnClickListener(new AlterClickListener(this, target));
    target.tvRight = Utils.findRequiredViewAsType(source, 2131297921, "field 'tvRight'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, 2131297929, "field 'tvSelect'", TextView.class);
    target.tvJx = Utils.findRequiredViewAsType(source, 2131297867, "field 'tvJx'", TextView.class);
    target.gvStar = Utils.findRequiredViewAsType(source, 2131296631, "field 'gvStar'", GridView.class);
    target.linJx = Utils.findRequiredViewAsType(source, 2131296836, "field 'linJx'", LinearLayout.class);
    target.ssss = Utils.findRequiredViewAsType(source, 2131297685, "field 'ssss'", ScrollView.class);
    target.assess = Utils.findRequiredViewAsType(source, 2131296333, "field 'assess'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, 2131296402, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PlanTestFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx = null;
    target.seejx = null;
    target.tvContent = null;
    target.tvQuestion = null;
    target.lvTestitem = null;
    target.tvAlter = null;
    target.tvRight = null;
    target.tvSelect = null;
    target.tvJx = null;
    target.gvStar = null;
    target.linJx = null;
    target.ssss = null;
    target.assess = null;
    target.cardView = null;

    // The listeners held this binding and the fragment, so removing them lets both be released.
    seeJxView.setOnClickListener(null);
    seeJxView = null;
    tvAlterView.setOnClickListener(null);
    tvAlterView = null;
  }
}
