/*
 * Puts the six views of an error-list screen into fields on an ErrorListActivity and later clears
 * them. The constructor looks up every view eagerly by resource id under the root view. unbind
 * nulls the same fields and the target, so the activity no longer holds the views. The ids and
 * field names match those in CollectListActivity_ViewBinding, though delete is looked up before
 * tab here.
 */
package com.belraren.main.tiku.centertab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;

public class ErrorListActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ErrorListActivity target;

    /**
     * Any missing or wrongly typed view makes the constructor throw, so the activity's layout must
     * contain all six ids.
     */
    public ErrorListActivity_ViewBinding(ErrorListActivity errorListActivity, View view) {
        this.target = errorListActivity;
        errorListActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        errorListActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        errorListActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        errorListActivity.tab = Utils.findRequiredViewAsType(view, 2131297900, "field 'tab'", SlidingTabLayout.class);
        errorListActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        errorListActivity.re_load = Utils.findRequiredViewAsType(view, 2131297322, "field 're_load'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ErrorListActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.delete = null;
        target.tab = null;
        target.vpg = null;
        target.re_load = null;
    }
}
