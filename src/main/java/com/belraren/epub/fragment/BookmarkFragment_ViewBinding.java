/*
 * Attaches BookmarkFragment's tip, num and lv fields in the constructor, passing each view id, a
 * field description and the expected widget type. unbind nulls those fields and can run only once
 * per binding.
 */
package com.belraren.epub.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class BookmarkFragment_ViewBinding implements Unbinder {
  public BookmarkFragment target;

  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    this.target = target;

    target.tip = c_2.b(source, R.id.tip, "field 'tip'", TextView.class);
    target.num = c_2.b(source, R.id.num, "field 'num'", TextView.class);
    target.lv = c_2.b(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    BookmarkFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.num = null;
    target.lv = null;
  }
}
