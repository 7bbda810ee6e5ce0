/*
 * Binds a DemoLiveFrag's list, pull-to-refresh layout and empty-state views by id from the
 * fragment's root view. unbind nulls those fields again, using the stored fragment reference to
 * tell whether the binding is still live.
 */
package com.belraren.live.livedemo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DemoLiveFrag_ViewBinding implements Unbinder {
    private DemoLiveFrag target;

    public DemoLiveFrag_ViewBinding(DemoLiveFrag demoLiveFrag, View view) {
        this.target = demoLiveFrag;
        // Throws if the id is missing from the root or names a view of another type.
        demoLiveFrag.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", ListView.class);
        demoLiveFrag.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        demoLiveFrag.reZero = Utils.findRequiredViewAsType(view, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        demoLiveFrag.imgZero = Utils.findRequiredViewAsType(view, R.id.img_zero, "field 'imgZero'", ImageView.class);
        demoLiveFrag.tvZero = Utils.findRequiredViewAsType(view, R.id.tv_zero, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
        DemoLiveFrag target = this.target;
        // A repeated unbind returns quietly because the first call already cleared target.
        if (target == null) return;
        this.target = null;
        target.lv = null;
        target.srl = null;
        target.reZero = null;
        target.imgZero = null;
        target.tvZero = null;
    }
}
