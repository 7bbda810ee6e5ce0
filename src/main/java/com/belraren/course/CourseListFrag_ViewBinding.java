/*
 * Binds a list fragment's ListView and SwipeRefreshLayout, checking each view's class. unbind
 * releases nothing.
 */
package com.belraren.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CourseListFrag_ViewBinding implements Unbinder {
  public CourseListFrag_ViewBinding(final CourseListFrag target, View source) {
    // Both lookups search only below source.
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
