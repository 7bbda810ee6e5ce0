/*
 * Binds the views HotLiveFrag relies on: the expandable list, the refresh layout, the list block
 * with its floating title, and the empty-state group. Each is looked up by id in the fragment's
 * root and stored on the fragment, where initViews and the loaders use them. unbind nulls them and
 * drops the fragment reference.
 */
package com.belraren.live.livedemo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotLiveFrag_ViewBinding implements Unbinder {
    private HotLiveFrag target;

    public HotLiveFrag_ViewBinding(HotLiveFrag hotLiveFrag, View view) {
        this.target = hotLiveFrag;
        hotLiveFrag.elv = Utils.findRequiredViewAsType(view, R.id.elv, "field 'elv'", ExpandableListView.class);
        hotLiveFrag.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        hotLiveFrag.re_block = Utils.findRequiredViewAsType(view, R.id.re_block, "field 're_block'", RelativeLayout.class);
        // father is the floating title text that HotLiveFrag switches between group titles while
        // the list scrolls.
        hotLiveFrag.father = Utils.findRequiredViewAsType(view, R.id.father, "field 'father'", TextView.class);
        hotLiveFrag.reZero = Utils.findRequiredViewAsType(view, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        hotLiveFrag.imgZero = Utils.findRequiredViewAsType(view, R.id.img_zero, "field 'imgZero'", ImageView.class);
        hotLiveFrag.tvZero = Utils.findRequiredViewAsType(view, R.id.tv_zero, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
        HotLiveFrag target = this.target;
        // Returns quietly on a repeated call, since the first one cleared target.
        if (target == null) return;
        this.target = null;

        target.elv = null;
        target.srl = null;
        target.re_block = null;
        target.father = null;
        target.reZero = null;
        target.imgZero = null;
        target.tvZero = null;
    }
}
