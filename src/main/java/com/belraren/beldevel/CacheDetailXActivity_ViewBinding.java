/*
 * Binds each view field of CacheDetailXActivity to the view with the matching id inside source,
 * with findRequiredViewAsType failing when a view is absent or of the wrong type, and unbind
 * clears those fields again.
 */
package com.belraren.beldevel;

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
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    public CacheDetailXActivity target;

    public CacheDetailXActivity_ViewBinding(CacheDetailXActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the lookup fails.
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296683, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131297962, "field 'tvTitle'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, 2131296958, "field 'more'", RelativeLayout.class);
        target.downing = Utils.findRequiredViewAsType(source, 2131296481, "field 'downing'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        target.reDowning = Utils.findRequiredViewAsType(source, 2131297150, "field 'reDowning'", RelativeLayout.class);
        target.rlvDowning = Utils.findRequiredViewAsType(source, 2131297263, "field 'rlvDowning'", MyListView.class);
        target.hasdown = Utils.findRequiredViewAsType(source, 2131296640, "field 'hasdown'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, 2131296460, "field 'delete'", TextView.class);
        target.reHasdown = Utils.findRequiredViewAsType(source, 2131297161, "field 'reHasdown'", RelativeLayout.class);
        target.rlvHasdown = Utils.findRequiredViewAsType(source, 2131297264, "field 'rlvHasdown'", MyListView.class);
    }

    @Override
    public void unbind() {
        CacheDetailXActivity t = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above rejects any repeated call.
        target = null;

        t.imgBack = null;
        t.tvTitle = null;
        t.more = null;
        t.downing = null;
        t.start = null;
        t.reDowning = null;
        t.rlvDowning = null;
        t.hasdown = null;
        t.delete = null;
        t.reHasdown = null;
        t.rlvHasdown = null;
    }
}
