/*
 * Binds the list and its swipe-refresh container of ShortVidListFrag by id with class checks, and
 * clears both on unbind.
 */
package com.belraren.main.shortvideo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class ShortVidListFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShortVidListFrag target;

    public ShortVidListFrag_ViewBinding(ShortVidListFrag shortVidListFrag, View view) {
        this.target = shortVidListFrag;
        shortVidListFrag.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        shortVidListFrag.srl = Utils.findRequiredViewAsType(view, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShortVidListFrag shortVidListFrag = this.target;
        // A repeated unbind skips the whole block and returns without error. Here target is nulled
        // last, after both fields, which makes no difference since nothing runs in between.
        if (shortVidListFrag != null) {
            shortVidListFrag.lv = null;
            shortVidListFrag.srl = null;
            this.target = null;
        }
    }
}
