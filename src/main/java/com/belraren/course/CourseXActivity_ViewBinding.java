/*
 * Binds the views of a course screen with an app bar, a rounded ad image and a RecyclerView. Each
 * view's class is checked before it is stored on target.
 */
package com.belraren.course;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.RoundImg;

public class CourseXActivity_ViewBinding implements Unbinder {
  public CourseXActivity_ViewBinding(final CourseXActivity target, View source) {
    target.img_back = Utils.findRequiredViewAsType(source, 2131296726, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298191, "field 'tv_title'", TextView.class);
    // img_ad is found as com.belraren.view.RoundImg, so a plain ImageView at that id fails the
    // cast.
    target.img_ad = Utils.findRequiredViewAsType(source, 2131296719, "field 'img_ad'", RoundImg.class);
    target.lin = Utils.findRequiredViewAsType(source, 2131296867, "field 'lin'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, 2131297421, "field 'rlv'", RecyclerView.class);
    // appBarLayout comes from the design support library, so that library must stay on the
    // classpath for this class to compile.
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296334, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
