/*
 * Stores the ListView found by numeric id under the root view into lvNews; unbind leaves it set.
 */
package com.belraren.main.main.news;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class NewsXItemFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewsXItemFrag_ViewBinding(NewsXItemFrag newsXItemFrag, View source) {
        // Throws if no ListView has that id.
        newsXItemFrag.lvNews = Utils.findRequiredViewAsType(source, 2131297025, "field 'lvNews'", ListView.class);
    }

    @Override
    public void unbind() {
    }
}
