package com.belraren.main.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The title and back ids are the same as those bound for List1Activity, so both screens use these
 * two ids in their layouts.
 */
public class List2Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List2Activity_ViewBinding(List2Activity target, View view) {
        target.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
    }
}
