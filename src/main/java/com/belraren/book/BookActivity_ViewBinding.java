/*
 * Binds the book screen's six views, including a list and the scroll view around it, to fields of
 * the activity by resource id within the given root view.
 */
package com.belraren.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

public class BookActivity_ViewBinding implements Unbinder {
    /**
     * The lookups run top to bottom. If one id is missing, the constructor throws there, and the
     * fields after it stay unassigned.
     */
    public BookActivity_ViewBinding(BookActivity bookActivity, View view) {
        bookActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        bookActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        // The id here comes from R.id.top of the imported R class, not from a literal.
        bookActivity.top = Utils.findRequiredViewAsType(view, R.id.top, "field 'top'", RelativeLayout.class);
        bookActivity.imgLbt = Utils.findRequiredViewAsType(view, 2131296754, "field 'imgLbt'", RoundImg.class);
        bookActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", MyListView.class);
        bookActivity.slv = Utils.findRequiredViewAsType(view, 2131297501, "field 'slv'", ScrollView.class);
    }

    /**
     * unbind() keeps no target and changes nothing, so the activity's view fields stay set after
     * it is called.
     */
    @Override
    public void unbind() {
    }
}
