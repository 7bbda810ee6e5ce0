/*
 * Binds twenty-six views of StudyReportActivity's layout into its fields and clears them on
 * unbind. The constructor walks the root view once, taking each view by id and, for all but one,
 * checking its class. unbind forgets the activity and nulls the same twenty-six fields. No click
 * listeners are attached here, so unbind has nothing to detach.
 */
package com.belraren.main.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.meituan.robust.ChangeQuickRedirect;

public class StudyReportActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null exactly while the binding is live; unbind uses its null state to detect a repeat
     * call.
     */
    private StudyReportActivity target;

    public StudyReportActivity_ViewBinding(StudyReportActivity studyReportActivity, View view) {
        this.target = studyReportActivity;
        // Each findRequiredViewAsType call throws IllegalStateException, quoting the field text,
        // when the id is missing under view or the view found is not of the named class. A failure
        // midway leaves the earlier fields assigned and the rest untouched.
        studyReportActivity.sv = Utils.findRequiredViewAsType(view, 2131297886, "field 'sv'", ScrollView.class);
        studyReportActivity.user_name = Utils.findRequiredViewAsType(view, 2131298258, "field 'user_name'", TextView.class);
        studyReportActivity.user_icon = Utils.findRequiredViewAsType(view, 2131298257, "field 'user_icon'", ImageView.class);
        studyReportActivity.linUser = Utils.findRequiredViewAsType(view, 2131296984, "field 'linUser'", LinearLayout.class);
        studyReportActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        studyReportActivity.tvTime = Utils.findRequiredViewAsType(view, 2131298189, "field 'tvTime'", TextView.class);
        studyReportActivity.tvOne = Utils.findRequiredViewAsType(view, 2131298094, "field 'tvOne'", TextView.class);
        studyReportActivity.tvTwo = Utils.findRequiredViewAsType(view, 2131298205, "field 'tvTwo'", TextView.class);
        studyReportActivity.tvThree = Utils.findRequiredViewAsType(view, 2131298187, "field 'tvThree'", TextView.class);
        // The class check here is RelativeLayout, not LinearLayout, so the view under this id must
        // be a RelativeLayout or a subclass of it.
        studyReportActivity.linContent = Utils.findRequiredViewAsType(view, 2131296887, "field 'linContent'", RelativeLayout.class);
        studyReportActivity.tvDown = Utils.findRequiredViewAsType(view, 2131298034, "field 'tvDown'", TextView.class);
        studyReportActivity.tvShare = Utils.findRequiredViewAsType(view, 2131298149, "field 'tvShare'", TextView.class);
        studyReportActivity.linBottom = Utils.findRequiredViewAsType(view, 2131296878, "field 'linBottom'", LinearLayout.class);
        // vBottom uses the untyped lookup, so it fails only when the id is missing; whatever view
        // class is found is accepted.
        studyReportActivity.vBottom = Utils.findRequiredView(view, 2131298268, "field 'vBottom'");
        studyReportActivity.imgBottom = Utils.findRequiredViewAsType(view, 2131296730, "field 'imgBottom'", ImageView.class);
        studyReportActivity.linParent = Utils.findRequiredViewAsType(view, 2131296938, "field 'linParent'", LinearLayout.class);
        studyReportActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        studyReportActivity.reTop = Utils.findRequiredViewAsType(view, 2131297380, "field 'reTop'", RelativeLayout.class);
        studyReportActivity.reParent = Utils.findRequiredViewAsType(view, 2131297336, "field 'reParent'", RelativeLayout.class);
        studyReportActivity.help = Utils.findRequiredViewAsType(view, 2131296686, "field 'help'", RelativeLayout.class);
        studyReportActivity.cancel = Utils.findRequiredViewAsType(view, 2131296404, "field 'cancel'", TextView.class);
        studyReportActivity.share = Utils.findRequiredViewAsType(view, 2131297482, "field 'share'", TextView.class);
        // This id comes from the R class imported at the top rather than from a numeric literal.
        // It goes through the same typed lookup as the others.
        studyReportActivity.bottom = Utils.findRequiredViewAsType(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
        studyReportActivity.imgHelp = Utils.findRequiredViewAsType(view, 2131296750, "field 'imgHelp'", ImageView.class);
        studyReportActivity.part_loading = Utils.findRequiredViewAsType(view, 2131297158, "field 'part_loading'", LinearLayout.class);
        // load is the last lookup, so reaching the end of the constructor means all twenty-six
        // fields hold views.
        studyReportActivity.load = Utils.findRequiredViewAsType(view, 2131297014, "field 'load'", ImageView.class);
    }

    @Override
    public void unbind() {
        StudyReportActivity studyReportActivity = this.target;
        if (studyReportActivity == null) {
            // A repeated unbind returns silently instead of throwing, so a second call does
            // nothing.
            return;
        }
        this.target = null;
        // Fields are nulled in the same order the constructor assigned them, which makes it easy
        // to check that none is missed.
        studyReportActivity.sv = null;
        studyReportActivity.user_name = null;
        studyReportActivity.user_icon = null;
        studyReportActivity.linUser = null;
        studyReportActivity.tvTitle = null;
        studyReportActivity.tvTime = null;
        studyReportActivity.tvOne = null;
        studyReportActivity.tvTwo = null;
        studyReportActivity.tvThree = null;
        studyReportActivity.linContent = null;
        studyReportActivity.tvDown = null;
        studyReportActivity.tvShare = null;
        studyReportActivity.linBottom = null;
        studyReportActivity.vBottom = null;
        studyReportActivity.imgBottom = null;
        studyReportActivity.linParent = null;
        studyReportActivity.imgBack = null;
        studyReportActivity.reTop = null;
        studyReportActivity.reParent = null;
        studyReportActivity.help = null;
        studyReportActivity.cancel = null;
        studyReportActivity.share = null;
        studyReportActivity.bottom = null;
        studyReportActivity.imgHelp = null;
        studyReportActivity.part_loading = null;
        studyReportActivity.load = null;
    }
}
