/*
 * Puts six views of a mode-selection screen into fields on a ModeSelectActivity: the back image,
 * the title, two RelativeLayout containers and two TextViews. The constructor looks each one up by
 * id and assigns it. unbind clears the target and then every field, in the same order.
 */
package com.belraren.main.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class ModeSelectActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ModeSelectActivity target;

    /**
     * jtms and csms must be RelativeLayouts in the layout. Any other class, or a missing id, makes
     * the lookup throw.
     */
    public ModeSelectActivity_ViewBinding(ModeSelectActivity modeSelectActivity, View view) {
        this.target = modeSelectActivity;
        modeSelectActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        modeSelectActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        modeSelectActivity.jtms = Utils.findRequiredViewAsType(view, 2131296848, "field 'jtms'", RelativeLayout.class);
        modeSelectActivity.tv_test = Utils.findRequiredViewAsType(view, 2131298178, "field 'tv_test'", TextView.class);
        modeSelectActivity.csms = Utils.findRequiredViewAsType(view, 2131296468, "field 'csms'", RelativeLayout.class);
        modeSelectActivity.tv_remember = Utils.findRequiredViewAsType(view, 2131298127, "field 'tv_remember'", TextView.class);
    }

    @Override
    public void unbind() {
        ModeSelectActivity target = this.target;
        // A second call finds the target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.jtms = null;
        target.tv_test = null;
        target.csms = null;
        target.tv_remember = null;
    }
}
