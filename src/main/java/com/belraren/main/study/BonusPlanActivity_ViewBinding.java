package com.belraren.main.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds no state of its own. The constructor fills the target's fields once.
 */
public class BonusPlanActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BonusPlanActivity_ViewBinding(BonusPlanActivity bonusPlanActivity, View view) {
        bonusPlanActivity.imgBack = ViewFinder.findViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        bonusPlanActivity.tvTitle = ViewFinder.findViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        // lvPlan is looked up as MyListView, so a plain ListView in the layout would not match
        // this binding.
        bonusPlanActivity.lvPlan = ViewFinder.findViewAsType(view, 2131297044, "field 'lvPlan'", MyListView.class);
        bonusPlanActivity.tvTip = ViewFinder.findViewAsType(view, 2131298190, "field 'tvTip'", TextView.class);
        bonusPlanActivity.tvJoin = ViewFinder.findViewAsType(view, 2131298059, "field 'tvJoin'", TextView.class);
    }
}
