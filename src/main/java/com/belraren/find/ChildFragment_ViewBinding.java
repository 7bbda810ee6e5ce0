/*
 * Fills ChildFragment's seven public view fields from a source view and nulls them in unbind,
 * implementing ButterKnife's Unbinder. Each lookup goes through ViewFinder.findViewAsType with the
 * id, a label naming the field and the expected class.
 */
package com.belraren.find;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.belraren.view.MyListView;

public class ChildFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this; a null here marks bindings as already released.
     */
    public ChildFragment target;

    public ChildFragment_ViewBinding(ChildFragment target, View source) {
        this.target = target;

        // These ids match the ones MomFragment_ViewBinding uses for fields of the same names,
        // since both fragments return the same layout id from getLayout.
        target.ff = ViewFinder.findViewAsType(source, 2131296567, "field 'ff'", FrameLayout.class);
        target.vpg = ViewFinder.findViewAsType(source, 2131298051, "field 'vpg'", ViewPager.class);
        target.img_single = ViewFinder.findViewAsType(source, 2131296728, "field 'img_single'", ImageView.class);
        target.lv = ViewFinder.findViewAsType(source, 2131296914, "field 'lv'", MyListView.class);
        target.lin_zero = ViewFinder.findViewAsType(source, 2131296886, "field 'lin_zero'", LinearLayout.class);
        target.tv_zero = ViewFinder.findViewAsType(source, 2131297987, "field 'tv_zero'", TextView.class);
        target.img_zero = ViewFinder.findViewAsType(source, 2131296747, "field 'img_zero'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChildFragment target = this.target;
        // A repeated call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ff = null;
        target.vpg = null;
        target.img_single = null;
        target.lv = null;
        target.lin_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
