package com.belraren.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binding for FindFragment. Its constructor writes straight into the fragment's fields, so those
 * fields cannot be private.
 */
public class FindFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fills the tabLayout and viewPager fields from the given view (ids tab and vpgs). Each quoted
     * string names the field it is assigned to.
     */
    public FindFragment_ViewBinding(FindFragment findFragment, View view) {
        findFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
        findFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.vpgs, "field 'viewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
