/*
 * Binds the course list screen's views and routes taps on its back icon and its title to one
 * handler. imgBack and tvTitle are found, cast and each given a listener that passes the tapped
 * view to target.onViewClicked. The remaining fields are plain typed lookups.
 */
package com.belraren.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.HorScrollView;

public class CourseListActivity_ViewBinding implements Unbinder {
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    View view;
    // findRequiredView followed by castView keeps the untyped View at hand, so the listener can be
    // attached after the field is set. The message names both the field and the method for error
    // reports.
    view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // onViewClicked receives the view itself, so it has to tell the back icon from the
          // title, for example by v.getId().
          target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298191, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, 2131298191, "field 'tvTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    // hsv must be com.belraren.view.HorScrollView or a subclass, or the cast check fails.
    target.hsv = Utils.findRequiredViewAsType(source, 2131296694, "field 'hsv'", HorScrollView.class);
    target.vpg = Utils.findRequiredViewAsType(source, 2131298303, "field 'vpg'", ViewPager.class);
    target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
