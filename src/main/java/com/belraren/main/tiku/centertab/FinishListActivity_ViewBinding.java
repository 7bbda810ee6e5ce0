/*
 * Puts the views of a finished-list screen into fields on a FinishListActivity and releases them
 * later. The constructor resolves six views by resource id under the supplied root and assigns
 * them to the activity. unbind clears the target reference first and then nulls each of those
 * fields. It throws if it is called again after the bindings are gone.
 */
package com.belraren.main.tiku.centertab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;

public class FinishListActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FinishListActivity target;

    /**
     * Lookups run in the order listed, and each one throws on a missing id or a class mismatch. A
     * failure partway leaves the earlier fields already set.
     */
    public FinishListActivity_ViewBinding(FinishListActivity finishListActivity, View view) {
        this.target = finishListActivity;
        finishListActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        finishListActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        finishListActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        finishListActivity.tab = Utils.findRequiredViewAsType(view, 2131297900, "field 'tab'", SlidingTabLayout.class);
        finishListActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        finishListActivity.re_load = Utils.findRequiredViewAsType(view, 2131297322, "field 're_load'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FinishListActivity finishListActivity = this.target;
        // The null target is the only record that unbind has already run. This check turns a
        // second call into an IllegalStateException.
        if (finishListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        finishListActivity.img_back = null;
        finishListActivity.tv_title = null;
        finishListActivity.delete = null;
        finishListActivity.tab = null;
        finishListActivity.vpg = null;
        finishListActivity.re_load = null;
    }
}
