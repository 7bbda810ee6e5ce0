/*
 * Binds the mark fragment's list, its swipe-refresh layout srlA, and the re_zero and tv_zero views
 * by resource id, keeping the fragment as target. unbind() nulls the four fields on the first call
 * and does nothing on any later one.
 */
package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EleMarkFragment_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind(). That is what lets later calls return early.
     */
    private EleMarkFragment target;

    public EleMarkFragment_ViewBinding(EleMarkFragment eleMarkFragment, View view) {
        this.target = eleMarkFragment;
        eleMarkFragment.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        // This fragment's refresh layout uses a different id and field name, srlA, from the srl
        // used by the mark activity binding.
        eleMarkFragment.srlA = Utils.findRequiredViewAsType(view, 2131297855, "field 'srlA'", SwipeRefreshLayout.class);
        eleMarkFragment.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleMarkFragment.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }

    @Override
    public void unbind() {
        EleMarkFragment target = this.target;
        // A repeat call returns quietly here rather than throwing, so calling unbind() twice is
        // harmless.
        if (target == null) {
            return;
        }
        // target is cleared first, so a later call always takes the early return above.
        this.target = null;
        target.lv = null;
        target.srlA = null;
        target.re_zero = null;
        target.tv_zero = null;
    }
}
