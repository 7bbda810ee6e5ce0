/*
 * Fills the fragment's ListView and SwipeRefreshLayout fields from source; each lookup throws
 * IllegalStateException if its view is missing or of the wrong type, and no reference to the
 * fragment is kept.
 */
package com.belraren.main.main.teacher;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TeacherTestStudyListFrag_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public TeacherTestStudyListFrag_ViewBinding(TeacherTestStudyListFrag target, View source) {
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
  }
}
