/*
 * Stores the RecyclerView found under the given id in the fragment's rlv field. A missing view or
 * one of another class throws, and unbind releases nothing.
 */
package com.belraren.live.livedemo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LDemoNoticeXFrag_ViewBinding implements Unbinder {
    public LDemoNoticeXFrag_ViewBinding(LDemoNoticeXFrag lDemoNoticeXFrag, View view) {
        lDemoNoticeXFrag.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
