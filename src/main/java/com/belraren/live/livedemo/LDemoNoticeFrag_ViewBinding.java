/*
 * Finds the RecyclerView under the given id and stores it in the fragment's rlv field. A missing
 * or wrongly typed view throws, and unbind does nothing.
 */
package com.belraren.live.livedemo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LDemoNoticeFrag_ViewBinding implements Unbinder {
    public LDemoNoticeFrag_ViewBinding(LDemoNoticeFrag lDemoNoticeFrag, View view) {
        lDemoNoticeFrag.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
