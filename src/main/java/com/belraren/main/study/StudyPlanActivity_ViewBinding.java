/*
 * Binds nine views of StudyPlanActivity's layout into its fields and nulls them on unbind. The
 * constructor takes each view from the root by id and checks its class before assigning it.
 * Nothing else is wired, so unbind only needs to clear the activity reference and the nine fields.
 */
package com.belraren.main.study;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class StudyPlanActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private StudyPlanActivity target;

    public StudyPlanActivity_ViewBinding(StudyPlanActivity studyPlanActivity, View view) {
        this.target = studyPlanActivity;
        // Any id not found under view, or found with the wrong class, makes the constructor throw
        // IllegalStateException with the quoted field text. Fields assigned before it stay
        // assigned.
        studyPlanActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        studyPlanActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        studyPlanActivity.reZero = Utils.findRequiredViewAsType(view, 2131297394, "field 'reZero'", RelativeLayout.class);
        studyPlanActivity.tvZero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tvZero'", TextView.class);
        studyPlanActivity.imgZero = Utils.findRequiredViewAsType(view, 2131296814, "field 'imgZero'", ImageView.class);
        studyPlanActivity.srl = Utils.findRequiredViewAsType(view, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
        studyPlanActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        studyPlanActivity.tv_sort = Utils.findRequiredViewAsType(view, 2131298158, "field 'tv_sort'", TextView.class);
        studyPlanActivity.img_sort = Utils.findRequiredViewAsType(view, 2131296788, "field 'img_sort'", ImageView.class);
    }

    @Override
    public void unbind() {
        StudyPlanActivity studyPlanActivity = this.target;
        if (studyPlanActivity == null) {
            // Repeating unbind is treated as misuse and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        studyPlanActivity.imgBack = null;
        studyPlanActivity.tvTitle = null;
        studyPlanActivity.reZero = null;
        studyPlanActivity.tvZero = null;
        studyPlanActivity.imgZero = null;
        studyPlanActivity.srl = null;
        studyPlanActivity.lv = null;
        studyPlanActivity.tv_sort = null;
        studyPlanActivity.img_sort = null;
    }
}
