/*
 * Puts six views of an unfinished-list screen into fields on an UnFinishListActivity, using the
 * same ids and field names as the other list screens in this package. The constructor finds each
 * view under the root by id and assigns it. unbind takes the stored target, clears the reference,
 * and nulls every bound field on that activity.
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

public class UnFinishListActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UnFinishListActivity target;

    /**
     * The root view passed in must contain every listed id with a matching type, or the lookup
     * throws and the binding is not completed.
     */
    public UnFinishListActivity_ViewBinding(UnFinishListActivity unFinishListActivity, View view) {
        this.target = unFinishListActivity;
        unFinishListActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        unFinishListActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        unFinishListActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        unFinishListActivity.tab = Utils.findRequiredViewAsType(view, 2131297900, "field 'tab'", SlidingTabLayout.class);
        unFinishListActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        unFinishListActivity.re_load = Utils.findRequiredViewAsType(view, 2131297322, "field 're_load'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnFinishListActivity unFinishListActivity = this.target;
        // The local copy is taken before the field is cleared, so the nulling below still reaches
        // the activity.
        this.target = null;
        unFinishListActivity.img_back = null;
        unFinishListActivity.tv_title = null;
        unFinishListActivity.delete = null;
        unFinishListActivity.tab = null;
        unFinishListActivity.vpg = null;
        unFinishListActivity.re_load = null;
    }
}
