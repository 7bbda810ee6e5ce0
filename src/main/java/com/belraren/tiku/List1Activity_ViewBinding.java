/*
 * Generated ButterKnife binding for List1Activity: the constructor finds the title, back image and
 * expandable list in the source view and stores them on the activity's fields, and unbind clears
 * those fields and the stored target.
 */
package com.belraren.tiku;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class List1Activity_ViewBinding implements Unbinder {
    public List1Activity target;

    public List1Activity_ViewBinding(List1Activity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        List1Activity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.img_back = null;
        target.elv = null;
    }
}
