/*
 * Binds the mark list screen's back button, title, swipe-refresh layout, list and the pair of
 * views named re_zero and tv_zero to the activity, then keeps the activity as target. unbind()
 * nulls those six fields once and throws if it is called again.
 */
package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EleMarkActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(). Its null value is what marks the
     * bindings as cleared.
     */
    private EleMarkActivity target;

    public EleMarkActivity_ViewBinding(EleMarkActivity eleMarkActivity, View view) {
        this.target = eleMarkActivity;
        eleMarkActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        eleMarkActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        // srl is a SwipeRefreshLayout, and the lv list found next is bound as a plain ListView.
        eleMarkActivity.srl = Utils.findRequiredViewAsType(view, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
        eleMarkActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        eleMarkActivity.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleMarkActivity.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind() reads the stored target into a local, so the field itself can be cleared before
        // the views are nulled.
        EleMarkActivity eleMarkActivity = this.target;
        if (eleMarkActivity == null) {
            // This throw on a repeat call differs from the fragment and note screen bindings,
            // which return quietly in the same case.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so a second call always reaches the throw above.
        this.target = null;
        eleMarkActivity.img_back = null;
        eleMarkActivity.tv_title = null;
        eleMarkActivity.srl = null;
        eleMarkActivity.lv = null;
        eleMarkActivity.re_zero = null;
        eleMarkActivity.tv_zero = null;
    }
}
