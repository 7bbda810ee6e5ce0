/*
 * Looks up five views of BonusPlanActivity's layout by id, checks each one's class and stores them
 * in the activity's fields; unbind nulls those same five fields.
 */
package com.belraren.main.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The constructor fills the target's fields once and keeps the target until unbind clears them.
 */
public class BonusPlanActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null after unbind, and that null state is exactly what the check in unbind tests.
     */
    private BonusPlanActivity target;

    public BonusPlanActivity_ViewBinding(BonusPlanActivity bonusPlanActivity, View view) {
        this.target = bonusPlanActivity;
        bonusPlanActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        bonusPlanActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        // lvPlan must be a MyListView. findRequiredViewAsType throws IllegalStateException if the
        // view under this id has a different class, and likewise if no view has the id.
        bonusPlanActivity.lvPlan = Utils.findRequiredViewAsType(view, 2131297044, "field 'lvPlan'", MyListView.class);
        bonusPlanActivity.tvTip = Utils.findRequiredViewAsType(view, 2131298190, "field 'tvTip'", TextView.class);
        bonusPlanActivity.tvJoin = Utils.findRequiredViewAsType(view, 2131298059, "field 'tvJoin'", TextView.class);
    }

    @Override
    public void unbind() {
        BonusPlanActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.lvPlan = null;
        target.tvTip = null;
        target.tvJoin = null;
    }
}
