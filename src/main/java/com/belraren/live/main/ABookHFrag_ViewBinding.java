/*
 * Assigns ABookHFrag's list view and absolute layout from the given root view; each lookup fails
 * if its view is missing or has another type.
 */
package com.belraren.live.main;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ABookHFrag_ViewBinding implements Unbinder {
    public ABookHFrag_ViewBinding(ABookHFrag target, View source) {
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.ab = Utils.findRequiredViewAsType(source, 2131296272, "field 'ab'", AbsoluteLayout.class);
    }

    @Override
    public void unbind() {
    }
}
