/*
 * Assigns the ListView found by numeric id under the root view to the fragment's lvNews field;
 * unbind is empty.
 */
package com.belraren.main.main.news;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class MainNewsItemFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainNewsItemFrag_ViewBinding(MainNewsItemFrag mainNewsItemFrag, View source) {
        // Throws if that id is absent or is not a ListView.
        mainNewsItemFrag.lvNews = Utils.findRequiredViewAsType(source, 2131297025, "field 'lvNews'", ListView.class);
    }

    @Override
    public void unbind() {
    }
}
