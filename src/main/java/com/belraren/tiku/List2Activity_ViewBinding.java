/*
 * Generated ButterKnife binding for List2Activity: the constructor finds the title, back image and
 * list view in the source view, throwing if any is absent or of another type, and unbind nulls
 * them.
 */
package com.belraren.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class List2Activity_ViewBinding implements Unbinder {
    public List2Activity target;

    public List2Activity_ViewBinding(List2Activity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        List2Activity target = this.target;
        // Unbinding twice throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.img_back = null;
        target.lv = null;
    }
}
