/*
 * Binds four views of ShortVFragment's layout into the fragment's fields and clears them again.
 * The constructor looks up each view under the root by id, checks its class and assigns it; unbind
 * drops the fragment reference and then nulls the same four fields.
 */
package com.belraren.main.shortvideo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class ShortVFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShortVFragment target;

    public ShortVFragment_ViewBinding(ShortVFragment shortVFragment, View view) {
        this.target = shortVFragment;
        // Each lookup throws IllegalStateException quoting the field text if the id is missing or
        // the view has another class, so construction either fills every field or fails.
        shortVFragment.hsv = Utils.findRequiredViewAsType(view, 2131296694, "field 'hsv'", HorScrollShortVid.class);
        shortVFragment.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        shortVFragment.reZero = Utils.findRequiredViewAsType(view, 2131297394, "field 'reZero'", RelativeLayout.class);
        shortVFragment.tvZero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
        ShortVFragment shortVFragment = this.target;
        // A second unbind finds target null and returns quietly, where several sibling bindings
        // throw instead.
        if (shortVFragment == null) {
            return;
        }
        this.target = null;
        shortVFragment.hsv = null;
        shortVFragment.vpg = null;
        shortVFragment.reZero = null;
        shortVFragment.tvZero = null;
    }
}
