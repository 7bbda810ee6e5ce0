/*
 * Binds LectureNotesActivity's seven views by id and attaches click listeners to the back and
 * finish views. It keeps those two views in its own fields so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.belraren.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyWebView;

import app.core.study.FinishClickListener;
import app.core.study.ImgBackClickListener;

public class LectureNotesActivity_ViewBinding implements Unbinder {
  public LectureNotesActivity target;

  /**
   * Kept separately from target.imgBack because unbind clears the activity's field before it
   * detaches this view's listener.
   */
  public View imgBackView;

  public View finishView;

  /**
   * The target is final so the listener objects built here can receive it.
   */
  public LectureNotesActivity_ViewBinding(final LectureNotesActivity target, View source) {
    this.target = target;

    // The two-step find-then-cast lets the same View reference be stored for the listener.
    // findRequiredViewAsType would only give the cast field.
    View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener gets both this binding and the target. What it calls is defined in
    // ImgBackClickListener.
    imgBackView.setOnClickListener(new ImgBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
    // The view variable is reused for the finish button after the back button's reference has been
    // saved in imgBackView.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    finishView.setOnClickListener(new FinishClickListener(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LectureNotesActivity target = this.target;
    // Calling unbind twice throws, because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgStar = null;
    target.pb = null;
    target.web = null;
    target.finish = null;
    target.scrollView = null;

    // Detaching the listeners drops their references to the binding and the activity once the
    // screen is torn down.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
