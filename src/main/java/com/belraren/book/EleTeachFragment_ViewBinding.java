/*
 * Binds the teach fragment's list, its refresh layout srlA, and the re_zero and tv_zero views by
 * resource id, keeping the fragment as target. unbind() sets those four fields to null.
 */
package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EleTeachFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and never cleared. It stays non-null for the life of this
     * object.
     */
    private EleTeachFragment target;

    public EleTeachFragment_ViewBinding(EleTeachFragment eleTeachFragment, View view) {
        this.target = eleTeachFragment;
        // If this list lookup throws, target is already set, but none of the four fields are.
        eleTeachFragment.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        eleTeachFragment.srlA = Utils.findRequiredViewAsType(view, 2131297855, "field 'srlA'", SwipeRefreshLayout.class);
        eleTeachFragment.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleTeachFragment.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }

    @Override
    public void unbind() {
        // There is no null check and target is never reset. Each call therefore nulls the same
        // four fields again, with no error on a second call.
        target.lv = null;
        target.srlA = null;
        target.re_zero = null;
        target.tv_zero = null;
    }
}
