/*
 * Puts the cache detail screen's views into fields of the activity, and later clears them. The
 * constructor finds each of eleven views by resource id inside the given root view, stores it on
 * the activity, and keeps the activity as target. unbind() uses that stored target to null the
 * same eleven fields, so it can run only once after the constructor.
 */
package com.belraren.ali;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.MyListView;

public class CacheDetailXActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind(). Null means the bindings were already
     * cleared.
     */
    private CacheDetailXActivity target;

    public CacheDetailXActivity_ViewBinding(CacheDetailXActivity cacheDetailXActivity, View view) {
        this.target = cacheDetailXActivity;
        // Each lookup throws IllegalStateException naming the quoted field if the id is not in the
        // view tree or the view is not of the given class. A layout change therefore fails here at
        // bind time, not later on first use.
        cacheDetailXActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        cacheDetailXActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        cacheDetailXActivity.more = Utils.findRequiredViewAsType(view, 2131297075, "field 'more'", RelativeLayout.class);
        cacheDetailXActivity.downing = Utils.findRequiredViewAsType(view, 2131296510, "field 'downing'", TextView.class);
        cacheDetailXActivity.start = Utils.findRequiredViewAsType(view, R.id.start, "field 'start'", TextView.class);
        cacheDetailXActivity.reDowning = Utils.findRequiredViewAsType(view, 2131297294, "field 'reDowning'", RelativeLayout.class);
        cacheDetailXActivity.rlvDowning = Utils.findRequiredViewAsType(view, 2131297426, "field 'rlvDowning'", MyListView.class);
        cacheDetailXActivity.hasdown = Utils.findRequiredViewAsType(view, 2131296681, "field 'hasdown'", TextView.class);
        cacheDetailXActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        cacheDetailXActivity.reHasdown = Utils.findRequiredViewAsType(view, 2131297307, "field 'reHasdown'", RelativeLayout.class);
        cacheDetailXActivity.rlvHasdown = Utils.findRequiredViewAsType(view, 2131297427, "field 'rlvHasdown'", MyListView.class);
    }

    @Override
    public void unbind() {
        CacheDetailXActivity cacheDetailXActivity = this.target;
        if (cacheDetailXActivity == null) {
            // A second call to unbind() lands here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the null check above catches every repeat call,
        // even one made after only some fields were nulled.
        this.target = null;
        cacheDetailXActivity.imgBack = null;
        cacheDetailXActivity.tvTitle = null;
        cacheDetailXActivity.more = null;
        cacheDetailXActivity.downing = null;
        cacheDetailXActivity.start = null;
        cacheDetailXActivity.reDowning = null;
        cacheDetailXActivity.rlvDowning = null;
        cacheDetailXActivity.hasdown = null;
        cacheDetailXActivity.delete = null;
        cacheDetailXActivity.reHasdown = null;
        cacheDetailXActivity.rlvHasdown = null;
    }
}
