/*
 * Connects ForumFragment's public view fields to views looked up by ID in the inflated layout, and
 * releases them again. The constructor looks up each view with findRequiredViewAsType, which
 * throws an exception naming the field when a view is missing or has the wrong type. unbind nulls
 * every field so the fragment holds no view references once its layout is gone, and it can succeed
 * only once per binding.
 */
package com.belraren.main;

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

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
   */
  public ForumFragment target;

  /**
   * Every listed field is set here, so ForumFragment's initView and initListener can rely on all
   * of them being non-null.
   */
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    target.myask = Utils.findRequiredViewAsType(source, 2131296971, "field 'myask'", TextView.class);
    target.myanswer = Utils.findRequiredViewAsType(source, 2131296970, "field 'myanswer'", TextView.class);
    target.mycollect = Utils.findRequiredViewAsType(source, 2131296972, "field 'mycollect'", TextView.class);
    target.rlvCategory = Utils.findRequiredViewAsType(source, 2131297261, "field 'rlvCategory'", RecyclerView.class);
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
  public void unbind() {
    ForumFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Each bound field is set back to null so the fragment keeps no reference to the discarded
    // view tree.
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
