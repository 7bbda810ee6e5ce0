/*
 * Binds the same four view ids as the other list fragments in this package into a
 * FinishListFragment: lv, re_zero, tv_zero and img_zero. unbind later releases those fields.
 */
package com.belraren.main.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class FinishListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FinishListFragment target;

    /**
     * The fragment reference is kept for unbind. Each required lookup throws IllegalStateException
     * if its id is absent from source or the found view is not of the named class.
     */
    public FinishListFragment_ViewBinding(FinishListFragment target, View source) {
        this.target = target;
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, 2131297394, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tv_zero'", TextView.class);
        target.img_zero = Utils.findRequiredViewAsType(source, 2131296814, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        FinishListFragment target = this.target;
        // unbind is allowed only once per binding. After the first call target is null, and this
        // check throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
