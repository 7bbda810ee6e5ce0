/*
 * Fills MomFragment's view fields from its inflated root by looking each view up by id and casting
 * it to the field's type, failing at once if any is missing.
 */
package com.belraren.main.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;

/**
 * 妈妈Frag的View注解类
 */

public class MomFragment_ViewBinding implements Unbinder {
    /**
     * Uses the same ids as ChildFragment_ViewBinding except img_single, so a layout providing
     * these six ids with matching view types is enough for this fragment.
     */
    public MomFragment_ViewBinding(MomFragment target, View source) {
        target.ff = Utils.findRequiredViewAsType(source, R.id.ff, "field 'ff'", FrameLayout.class);
        target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.lin_zero = Utils.findRequiredViewAsType(source, R.id.lin_zero, "field 'lin_zero'", LinearLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
        target.img_zero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'img_zero'", ImageView.class);
    }
}
