/*
 * Binds the note fragment's list, its refresh layout srlA, and the re_zero and tv_zero views by
 * resource id. No target is kept, and unbind() does nothing.
 */
package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EleNoteFragment_ViewBinding implements Unbinder {
    public EleNoteFragment_ViewBinding(EleNoteFragment eleNoteFragment, View view) {
        // The lookups run in order, so a missing list id throws before srlA or the other two
        // fields are set.
        eleNoteFragment.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        eleNoteFragment.srlA = Utils.findRequiredViewAsType(view, 2131297855, "field 'srlA'", SwipeRefreshLayout.class);
        eleNoteFragment.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleNoteFragment.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }

    /**
     * Nothing is stored to clear, so the four fields stay assigned after this call.
     */
    @Override
    public void unbind() {
    }
}
