/*
 * Finds each view the ForumActivity screen needs inside the source view and stores it in the
 * target's matching public field, then nulls those same fields on unbind. findRequiredViewAsType
 * fails when a view is missing or has a different type, and its string names the field in that
 * error. The constructor runs on the UI thread after the layout exists, and unbind may be called
 * only once.
 */
package com.belraren.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.mobile.auth.R;

public class ForumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  public ForumActivity target;

  @UiThread
  public ForumActivity_ViewBinding(ForumActivity target, View source) {
    // target is kept so that unbind can later reach the same fields.
    this.target = target;

    // Each lookup pairs one field with one id, so any change to the layout's ids has to be made
    // here too.
    target.myask = Utils.findRequiredViewAsType(source, 2131296971, "field 'myask'", TextView.class);
    target.myanswer = Utils.findRequiredViewAsType(source, 2131296970, "field 'myanswer'", TextView.class);
    target.mycollect = Utils.findRequiredViewAsType(source, 2131296972, "field 'mycollect'", TextView.class);
    target.rlvCategory = Utils.findRequiredViewAsType(source, 2131297261, "field 'rlvCategory'", RecyclerView.class);
    // lvQuestion is bound as the project's MyListView subclass, so the view in the layout must be
    // of that type.
    target.lvQuestion = Utils.findRequiredViewAsType(source, 2131296933, "field 'lvQuestion'", MyListView.class);
    target.imgZero = Utils.findRequiredViewAsType(source, 2131296747, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, 2131297987, "field 'tvZero'", TextView.class);
    target.slv = Utils.findRequiredViewAsType(source, 2131297330, "field 'slv'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, 2131297713, "field 'swipe'", SwipeRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, 2131296353, "field 'back'", ImageView.class);
    target.imgNotice = Utils.findRequiredViewAsType(source, 2131296713, "field 'imgNotice'", ImageView.class);
    target.reTop = Utils.findRequiredViewAsType(source, 2131297223, "field 'reTop'", RelativeLayout.class);
    target.imgAsk = Utils.findRequiredViewAsType(source, 2131296681, "field 'imgAsk'", ImageView.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, 2131296688, "field 'imgCancel'", ImageView.class);
    // Unlike the other lookups, title uses the symbolic R.id.title from the imported R class
    // instead of a raw id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, 2131297796, "field 'tv'", TextView.class);
    target.gvCate = Utils.findRequiredViewAsType(source, 2131296624, "field 'gvCate'", GridView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, 2131296507, "field 'editTitle'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, 2131297950, "field 'tvSubmit'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, 2131296497, "field 'editContent'", EditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, 2131296678, "field 'imgAdd'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, 2131297035, "field 'pb'", ProgressBar.class);
    target.reZero = Utils.findRequiredViewAsType(source, 2131297235, "field 'reZero'", RelativeLayout.class);
    target.layoutAsk = Utils.findRequiredViewAsType(source, 2131296783, "field 'layoutAsk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields are nulled.
    ForumActivity target = this.target;
    // The first call already set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 24 fields bound in the constructor is nulled here, so the activity no longer
    // holds views after unbind.
    target.myask = null;
    target.myanswer = null;
    target.mycollect = null;
    target.rlvCategory = null;
    target.lvQuestion = null;
    target.imgZero = null;
    target.tvZero = null;
    target.slv = null;
    target.swipe = null;
    target.back = null;
    target.imgNotice = null;
    target.reTop = null;
    target.imgAsk = null;
    target.imgCancel = null;
    target.title = null;
    target.tv = null;
    target.gvCate = null;
    target.editTitle = null;
    target.tvSubmit = null;
    target.editContent = null;
    target.imgAdd = null;
    target.pb = null;
    target.reZero = null;
    target.layoutAsk = null;
  }
}
