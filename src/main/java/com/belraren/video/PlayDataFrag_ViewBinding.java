/*
 * Binds a PlayDataFrag's RecyclerView, a LinearLayout and two ImageViews, zoomin and zoomout, from
 * its layout in the constructor. unbind does nothing, so the fields are never cleared here.
 */
package com.belraren.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayDataFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayDataFrag_ViewBinding(PlayDataFrag playDataFrag, View view) {
        // The detail, list and test fragment bindings use the same rlv id. Each one resolves it in
        // its own layout to a RecyclerView.
        playDataFrag.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
        playDataFrag.lin_widget = Utils.findRequiredViewAsType(view, 2131296988, "field 'lin_widget'", LinearLayout.class);
        playDataFrag.zoomin = Utils.findRequiredViewAsType(view, 2131298358, "field 'zoomin'", ImageView.class);
        playDataFrag.zoomout = Utils.findRequiredViewAsType(view, 2131298359, "field 'zoomout'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
