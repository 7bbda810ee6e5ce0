/*
 * Wires thirteen views of ShortVidActivity's layout into the activity's fields and releases them
 * again. The constructor runs once with the root view. It looks up each view by id and checks its
 * class before assigning it. unbind clears the stored activity and then every field the
 * constructor set. No listeners are attached, so releasing only means nulling fields.
 */
package com.belraren.main.shortvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class ShortVidActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity between construction and unbind and is null afterwards, which is how
     * unbind detects a repeat call.
     */
    private ShortVidActivity target;

    public ShortVidActivity_ViewBinding(ShortVidActivity shortVidActivity, View view) {
        this.target = shortVidActivity;
        // Lookups run in order and stop at the first missing or wrongly typed view with an
        // IllegalStateException that quotes the field text. Any fields assigned before that point
        // stay assigned.
        shortVidActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        shortVidActivity.img_share = Utils.findRequiredViewAsType(view, 2131296783, "field 'img_share'", ImageView.class);
        shortVidActivity.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
        shortVidActivity.lin_interact = Utils.findRequiredViewAsType(view, 2131296918, "field 'lin_interact'", LinearLayout.class);
        shortVidActivity.interact_close = Utils.findRequiredViewAsType(view, 2131296831, "field 'interact_close'", ImageView.class);
        shortVidActivity.interact_content = Utils.findRequiredViewAsType(view, 2131296832, "field 'interact_content'", TextView.class);
        shortVidActivity.interact_send = Utils.findRequiredViewAsType(view, 2131296834, "field 'interact_send'", TextView.class);
        shortVidActivity.lv_discuss = Utils.findRequiredViewAsType(view, 2131297037, "field 'lv_discuss'", ListView.class);
        shortVidActivity.interact_num = Utils.findRequiredViewAsType(view, 2131296833, "field 'interact_num'", TextView.class);
        shortVidActivity.pb = Utils.findRequiredViewAsType(view, 2131297163, "field 'pb'", ProgressBar.class);
        shortVidActivity.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        shortVidActivity.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
        shortVidActivity.img_zero = Utils.findRequiredViewAsType(view, 2131296814, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShortVidActivity shortVidActivity = this.target;
        if (shortVidActivity == null) {
            // Calling unbind twice is an error here: the second call throws instead of returning.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means any later unbind hits the throw above rather than
        // repeating the cleanup.
        this.target = null;
        shortVidActivity.img_back = null;
        shortVidActivity.img_share = null;
        shortVidActivity.rlv = null;
        shortVidActivity.lin_interact = null;
        shortVidActivity.interact_close = null;
        shortVidActivity.interact_content = null;
        shortVidActivity.interact_send = null;
        shortVidActivity.lv_discuss = null;
        shortVidActivity.interact_num = null;
        shortVidActivity.pb = null;
        shortVidActivity.re_zero = null;
        shortVidActivity.tv_zero = null;
        shortVidActivity.img_zero = null;
    }
}
