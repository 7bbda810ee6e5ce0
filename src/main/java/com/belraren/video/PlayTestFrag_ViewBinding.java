/*
 * Binds the one RecyclerView in a PlayTestFrag's layout to rlv. A missing id or a wrong class
 * throws, and unbind does nothing.
 */
package com.belraren.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayTestFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayTestFrag_ViewBinding(PlayTestFrag playTestFrag, View view) {
        playTestFrag.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
