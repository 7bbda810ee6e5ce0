/*
 * Fills MomFragment's six public view fields from a source view and nulls them in unbind,
 * implementing ButterKnife's Unbinder. It binds the same ids as ChildFragment_ViewBinding except
 * that it has no img_single.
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

public class MomFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this; a null here marks bindings as already released.
     */
    public MomFragment target;

    public MomFragment_ViewBinding(MomFragment target, View source) {
        this.target = target;

        // These views come from the layout ChildFragment also uses, so removing one of these ids
        // there affects both fragments.
        target.ff = ViewFinder.findViewAsType(source, 2131296567, "field 'ff'", FrameLayout.class);
        target.vpg = ViewFinder.findViewAsType(source, 2131298051, "field 'vpg'", ViewPager.class);
        target.lv = ViewFinder.findViewAsType(source, 2131296914, "field 'lv'", MyListView.class);
        target.lin_zero = ViewFinder.findViewAsType(source, 2131296886, "field 'lin_zero'", LinearLayout.class);
        target.tv_zero = ViewFinder.findViewAsType(source, 2131297987, "field 'tv_zero'", TextView.class);
        target.img_zero = ViewFinder.findViewAsType(source, 2131296747, "field 'img_zero'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MomFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ff = null;
        target.vpg = null;
        target.lv = null;
        target.lin_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
