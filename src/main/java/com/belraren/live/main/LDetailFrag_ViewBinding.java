package com.belraren.live.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import bind.util.ViewFinder;

import com.belraren.view.RoundImg;
import com.mobile.auth.R;

/**
 * Fields only, no listeners. All ids are numeric except title.
 */
public class LDetailFrag_ViewBinding implements Unbinder {
    public LDetailFrag_ViewBinding(LDetailFrag target, View source) {
        // R.id.title comes from com.mobile.auth.R, so this view is resolved through that class's
        // id rather than a literal.
        target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = ViewFinder.findRequiredViewAsType(source, 2131297195, "field 'price'", TextView.class);
        target.unprice = ViewFinder.findRequiredViewAsType(source, 2131298249, "field 'unprice'", TextView.class);
        target.rePrice = ViewFinder.findRequiredViewAsType(source, 2131297345, "field 'rePrice'", RelativeLayout.class);
        target.head = ViewFinder.findRequiredViewAsType(source, 2131296684, "field 'head'", RoundImg.class);
        target.teacher = ViewFinder.findRequiredViewAsType(source, 2131297911, "field 'teacher'", TextView.class);
        target.ll = ViewFinder.findRequiredViewAsType(source, 2131297010, "field 'll'", LinearLayout.class);
        target.introduce = ViewFinder.findRequiredViewAsType(source, 2131296835, "field 'introduce'", TextView.class);
        // Bound as a plain WebView, so the field type must stay WebView or a supertype of it.
        target.web = ViewFinder.findRequiredViewAsType(source, 2131298315, "field 'web'", WebView.class);
        target.tv = ViewFinder.findRequiredViewAsType(source, 2131297974, "field 'tv'", TextView.class);
        target.pay = ViewFinder.findRequiredViewAsType(source, 2131297160, "field 'pay'", TextView.class);
    }
}
