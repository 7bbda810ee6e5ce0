/*
 * Binds four views of a DLANActivity's layout: the imgBack ImageView, the tvTitle TextView, the
 * lvDevice MyListView and the tvSearching TextView. Each uses a required lookup, and unbind leaves
 * them all set.
 */
package com.belraren.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class DLANActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DLANActivity_ViewBinding(DLANActivity dLANActivity, View view) {
        dLANActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        dLANActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        // TestRecordActivity binds this same id as a ListView. Here the element must be a
        // MyListView or a subclass, or the lookup throws.
        dLANActivity.lvDevice = Utils.findRequiredViewAsType(view, 2131297025, "field 'lvDevice'", MyListView.class);
        dLANActivity.tvSearching = Utils.findRequiredViewAsType(view, 2131298141, "field 'tvSearching'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
