/*
 * Assigns LDetailFrag's eleven view fields from the given root view, using TextView,
 * RelativeLayout, RoundImg, LinearLayout and WebView types. Each lookup fails if its view is
 * missing or is not of the requested type, so a layout missing any one of these ids stops the
 * constructor with an exception. unbind drops the stored fragment and nulls every field the
 * constructor set.
 */
package com.belraren.live.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.RoundImg;
import com.mobile.auth.R;

public class LDetailFrag_ViewBinding implements Unbinder {
    private LDetailFrag target;

    public LDetailFrag_ViewBinding(LDetailFrag target, View source) {
        this.target = target;

        // title takes its id from the imported R class, while every other lookup passes a literal
        // id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, 2131297195, "field 'price'", TextView.class);
        target.unprice = Utils.findRequiredViewAsType(source, 2131298249, "field 'unprice'", TextView.class);
        target.rePrice = Utils.findRequiredViewAsType(source, 2131297345, "field 'rePrice'", RelativeLayout.class);
        target.head = Utils.findRequiredViewAsType(source, 2131296684, "field 'head'", RoundImg.class);
        target.teacher = Utils.findRequiredViewAsType(source, 2131297911, "field 'teacher'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, 2131297010, "field 'll'", LinearLayout.class);
        target.introduce = Utils.findRequiredViewAsType(source, 2131296835, "field 'introduce'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", WebView.class);
        target.tv = Utils.findRequiredViewAsType(source, 2131297974, "field 'tv'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, 2131297160, "field 'pay'", TextView.class);
    }

    @Override
    public void unbind() {
        LDetailFrag target = this.target;
        // A second call returns early because the stored fragment is already null.
        if (target == null) return;
        this.target = null;

        target.title = null;
        target.price = null;
        target.unprice = null;
        target.rePrice = null;
        target.head = null;
        target.teacher = null;
        target.ll = null;
        target.introduce = null;
        target.web = null;
        target.tv = null;
        target.pay = null;
    }
}
