/*
 * Binds fourteen views of DywActivity's layout into its fields and clears them on unbind. They
 * include MyGridView, a custom grid view from the app, and two parallel groups of an icon, a
 * selection image and a RelativeLayout container: imgWx, wxselect, wx and imgAli, aliselect, ali.
 * No click listeners are attached here. The binder only assigns and releases fields.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyGridView;
import com.meituan.robust.ChangeQuickRedirect;

public class DywActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DywActivity target;

    /**
     * The lookups are all required. If an id is absent or the view is of another class,
     * IllegalStateException is thrown and only the earlier fields are set.
     */
    public DywActivity_ViewBinding(DywActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, 2131296360, "field 'balance'", TextView.class);
        target.re0 = Utils.findRequiredViewAsType(source, 2131297255, "field 're0'", RelativeLayout.class);
        // gv must be declared in the layout as MyGridView, since that is the class given to the
        // cast.
        target.gv = Utils.findRequiredViewAsType(source, 2131296653, "field 'gv'", MyGridView.class);
        // The two groups bound next use the same three view types in the same order: an ImageView,
        // another ImageView, then a RelativeLayout.
        target.imgWx = Utils.findRequiredViewAsType(source, 2131296812, "field 'imgWx'", ImageView.class);
        target.wxselect = Utils.findRequiredViewAsType(source, 2131298345, "field 'wxselect'", ImageView.class);
        target.wx = Utils.findRequiredViewAsType(source, 2131298344, "field 'wx'", RelativeLayout.class);
        target.imgAli = Utils.findRequiredViewAsType(source, 2131296722, "field 'imgAli'", ImageView.class);
        target.aliselect = Utils.findRequiredViewAsType(source, 2131296316, "field 'aliselect'", ImageView.class);
        target.ali = Utils.findRequiredViewAsType(source, 2131296315, "field 'ali'", RelativeLayout.class);
        target.pay = Utils.findRequiredViewAsType(source, 2131297160, "field 'pay'", TextView.class);
        target.tv0 = Utils.findRequiredViewAsType(source, 2131297975, "field 'tv0'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, 2131297195, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        DywActivity target = this.target;
        // Throws when unbind runs a second time, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.balance = null;
        target.re0 = null;
        target.gv = null;
        target.imgWx = null;
        target.wxselect = null;
        target.wx = null;
        target.imgAli = null;
        target.aliselect = null;
        target.ali = null;
        target.pay = null;
        target.tv0 = null;
        target.price = null;
    }
}
