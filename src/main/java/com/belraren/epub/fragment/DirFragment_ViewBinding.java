/*
 * Attaches DirFragment's chapternum and lvChapter fields in the constructor, passing each view id,
 * a description and the expected type. unbind clears both fields, and a second call throws.
 */
package com.belraren.epub.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class DirFragment_ViewBinding implements Unbinder {
  public DirFragment target;

  public DirFragment_ViewBinding(DirFragment target, View source) {
    this.target = target;

    target.chapternum = c_2.b(source, R.id.chapternum, "field 'chapternum'", TextView.class);
    target.lvChapter = c_2.b(source, R.id.lv_chapter, "field 'lvChapter'", ListView.class);
  }

  @Override
  public void unbind() {
    DirFragment target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapternum = null;
    target.lvChapter = null;
  }
}
