package com.belraren.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ClickListener;
import viewbind.util.ViewFinder;

import com.belraren.view.HorScrollView;

public class CourseListActivity_ViewBinding implements Unbinder {
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    View view;
    // The view is looked up once and reused, so the cast field and the click listener always refer
    // to the same object.
    view = ViewFinder.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = ViewFinder.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    // Both this listener and the one on tvTitle call the same onViewClicked, so the handler has to
    // tell them apart by the view it receives. The listener captures target rather than the local
    // view, so reassigning view below leaves it unchanged.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131298191, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = ViewFinder.castView(view, 2131298191, "field 'tvTitle'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.hsv = ViewFinder.findRequiredViewAsType(source, 2131296694, "field 'hsv'", HorScrollView.class);
    target.vpg = ViewFinder.findRequiredViewAsType(source, 2131298303, "field 'vpg'", ViewPager.class);
    target.reZero = ViewFinder.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
    target.imgZero = ViewFinder.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
    target.tvZero = ViewFinder.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
