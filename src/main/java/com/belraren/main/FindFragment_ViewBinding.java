package com.belraren.main;

import android.support.v4.view.ViewPager;
import android.view.View;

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
     * Fills the tab and vpgs fields from the given view. Each quoted string names the field it is
     * assigned to.
     */
    public FindFragment_ViewBinding(FindFragment findFragment, View view) {
        findFragment.tab = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        findFragment.vpgs = Utils.findRequiredViewAsType(view, R.id.vpgs, "field 'vpgs'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
