/*
 * Binds fifteen view fields of a CommentActivity from its inflated layout, each through a required
 * id lookup in the constructor. The field names use underscores, and the quoted description passed
 * with each lookup repeats the name, so an error message points to the exact field. The img_back
 * and tv_title ids are the same numbers that other bindings use for imgBack and tvTitle. unbind is
 * empty.
 */
package com.belraren.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.CommentView;
import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class CommentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentActivity_ViewBinding(CommentActivity commentActivity, View view) {
        commentActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        commentActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        commentActivity.scrollView = Utils.findRequiredViewAsType(view, 2131297886, "field 'scrollView'", ScrollView.class);
        commentActivity.lin_mydiscuss = Utils.findRequiredViewAsType(view, 2131296930, "field 'lin_mydiscuss'", LinearLayout.class);
        // v is fetched with findRequiredView and kept as a plain View, so any kind of view may
        // carry this id. Only its absence throws.
        commentActivity.v = Utils.findRequiredView(view, 2131298260, "field 'v'");
        commentActivity.tv_key = Utils.findRequiredViewAsType(view, 2131298061, "field 'tv_key'", TextView.class);
        commentActivity.lin_star = Utils.findRequiredViewAsType(view, 2131296959, "field 'lin_star'", LinearLayout.class);
        commentActivity.tv_mydiscuss = Utils.findRequiredViewAsType(view, 2131298081, "field 'tv_mydiscuss'", TextView.class);
        commentActivity.lin_uncomment = Utils.findRequiredViewAsType(view, 2131296978, "field 'lin_uncomment'", LinearLayout.class);
        commentActivity.lin_gotocomment = Utils.findRequiredViewAsType(view, 2131296906, "field 'lin_gotocomment'", LinearLayout.class);
        commentActivity.lin_score = Utils.findRequiredViewAsType(view, 2131296951, "field 'lin_score'", LinearLayout.class);
        commentActivity.tv_score = Utils.findRequiredViewAsType(view, 2131298140, "field 'tv_score'", TextView.class);
        // commentView and lv_comment are typed with custom classes from the view package.
        // Replacing either one in the layout with a platform widget would make the typed lookup
        // throw.
        commentActivity.commentView = Utils.findRequiredViewAsType(view, 2131296449, "field 'commentView'", CommentView.class);
        commentActivity.tv_empty = Utils.findRequiredViewAsType(view, 2131298038, "field 'tv_empty'", TextView.class);
        commentActivity.lv_comment = Utils.findRequiredViewAsType(view, 2131297035, "field 'lv_comment'", MyListView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
