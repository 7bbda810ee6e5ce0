/*
 * Finds the fragment's WebView under source and assigns it to the fragment's web field; it fails
 * with IllegalStateException if the view is missing or is of another type.
 */
package com.belraren.main.main.teacher;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TeacherIncludeFrag_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public TeacherIncludeFrag_ViewBinding(TeacherIncludeFrag target, View source) {
    target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", WebView.class);
  }
}
