/*
 * Fills List2Activity's title text, back image and list view fields from the given root view,
 * keeping the activity so unbind can null those fields again.
 */
package com.belraren.main.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class List2Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List2Activity target;

    public List2Activity_ViewBinding(List2Activity target, View view) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        List2Activity target = this.target;
        // A second call returns quietly instead of throwing, because the first call cleared
        // target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.tv_title = null;
        target.img_back = null;
        // Only the fields are cleared; no listeners were attached, so there is nothing else to
        // detach.
        target.lv = null;
    }
}
