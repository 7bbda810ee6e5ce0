/*
 * Binds the position screen's views into the fields of a PositionActivity and releases them again.
 * The constructor looks up each view by id inside the given root and stores it on the activity.
 * unbind nulls the same fields and drops the activity reference.
 */
package com.belraren.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PositionActivity_ViewBinding implements Unbinder {
    private PositionActivity target;

    public PositionActivity_ViewBinding(PositionActivity positionActivity, View view) {
        this.target = positionActivity;
        // Each lookup throws if the id is missing from the root or names a view of another type;
        // the quoted text names the field in that error.
        positionActivity.lv_position = Utils.findRequiredViewAsType(view, R.id.lv_position, "field 'lv_position'", ListView.class);
        positionActivity.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        positionActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        positionActivity.tv_nowposition = Utils.findRequiredViewAsType(view, R.id.tv_nowposition, "field 'tv_nowposition'", TextView.class);
        positionActivity.re_position = Utils.findRequiredViewAsType(view, R.id.re_position, "field 're_position'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PositionActivity target = this.target;
        this.target = null;
        target.lv_position = null;
        target.img_back = null;
        target.tv_title = null;
        target.tv_nowposition = null;
        target.re_position = null;
    }
}
