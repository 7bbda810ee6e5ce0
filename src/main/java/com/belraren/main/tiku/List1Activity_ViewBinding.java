/*
 * Looks up List1Activity's title text, back image and expandable list under the given root view
 * and stores them in its fields; unbind leaves those fields set and keeps no reference to the
 * activity.
 */
package com.belraren.main.tiku;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class List1Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List1Activity_ViewBinding(List1Activity target, View view) {
        // Each lookup fails if the id is absent or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        target.elv = Utils.findRequiredViewAsType(view, 2131296541, "field 'elv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
    }
}
