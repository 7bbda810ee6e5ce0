/*
 * Binds five views of a fragment's layout into its fields: tv_tag, an EditText edit, the
 * LinearLayout linKey, tvShow and illanswer. The binder keeps the fragment so unbind can null the
 * same fields later. A second unbind is refused by an explicit check.
 */
package com.belraren.main.tiku.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class DragFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DragFragment target;

    /**
     * Each findRequiredViewAsType call both finds the view by id and casts it to the given class.
     * A missing view or a wrong type throws IllegalStateException, and the fields assigned before
     * that point stay set.
     */
    public DragFragment_ViewBinding(DragFragment target, View source) {
        this.target = target;
        target.tv_tag = Utils.findRequiredViewAsType(source, 2131298175, "field 'tv_tag'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, 2131296522, "field 'edit'", EditText.class);
        target.linKey = Utils.findRequiredViewAsType(source, 2131296922, "field 'linKey'", LinearLayout.class);
        target.tvShow = Utils.findRequiredViewAsType(source, 2131298151, "field 'tvShow'", TextView.class);
        target.illanswer = Utils.findRequiredViewAsType(source, 2131296705, "field 'illanswer'", TextView.class);
    }

    @Override
    public void unbind() {
        DragFragment target = this.target;
        // A null target means unbind has already run. Throwing here makes a repeated call fail
        // loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_tag = null;
        target.edit = null;
        target.linKey = null;
        target.tvShow = null;
        target.illanswer = null;
    }
}
