/*
 * Puts the views of a collect-list screen into fields on a CollectListActivity, and later clears
 * them. The constructor finds each view by its resource id under the given root view and stores it
 * on the activity. unbind then sets those same six fields to null and drops the target. The
 * constructor must run before unbind, and unbind may run only once.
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

public class CollectListActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the activity being bound. unbind sets it to null, and a later call reads that null as
     * already cleared.
     */
    private CollectListActivity target;

    public CollectListActivity_ViewBinding(CollectListActivity collectListActivity, View view) {
        this.target = collectListActivity;
        // Each lookup throws if the id is missing under the root view or if the view found is not
        // of the given class. The quoted field text is used only in that error message.
        collectListActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        collectListActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        collectListActivity.tab = Utils.findRequiredViewAsType(view, 2131297900, "field 'tab'", SlidingTabLayout.class);
        collectListActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        collectListActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        collectListActivity.re_load = Utils.findRequiredViewAsType(view, 2131297322, "field 're_load'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectListActivity collectListActivity = this.target;
        // A second unbind finds the target already null and throws instead of running again.
        if (collectListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        collectListActivity.img_back = null;
        collectListActivity.tv_title = null;
        collectListActivity.tab = null;
        collectListActivity.delete = null;
        collectListActivity.vpg = null;
        collectListActivity.re_load = null;
    }
}
