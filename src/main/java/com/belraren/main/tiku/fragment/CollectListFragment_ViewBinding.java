/*
 * Looks up four views in a fragment's inflated layout and stores them in the fragment's fields.
 * When unbind is called, those fields are cleared again. Each lookup is required, so the source
 * view must contain every id used here.
 */
package com.belraren.main.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class CollectListFragment_ViewBinding implements Unbinder {
    /**
     * Static hook for the Robust patching library. The class declares it but does not read it
     * itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CollectListFragment target;

    /**
     * The target is saved first so that unbind can reach the same fragment later. If any id is
     * missing, the ButterKnife lookup throws IllegalStateException.
     */
    public CollectListFragment_ViewBinding(CollectListFragment target, View source) {
        this.target = target;
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, 2131297394, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tv_zero'", TextView.class);
        target.img_zero = Utils.findRequiredViewAsType(source, 2131296814, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Takes the saved fragment and drops the binder's own reference before nulling each view
        // field. After that, the fragment no longer points at its old views.
        CollectListFragment target = this.target;
        this.target = null;
        target.lv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
