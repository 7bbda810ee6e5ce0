/*
 * Binds the single RecyclerView of a PlayDetailFrag's layout to its rlv field. The lookup throws
 * if the id is missing or is not a RecyclerView.
 */
package com.belraren.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayDetailFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayDetailFrag_ViewBinding(PlayDetailFrag playDetailFrag, View view) {
        playDetailFrag.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
