package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbinder.util.ViewFinder;

public class EleMarkActivity_ViewBinding implements Unbinder {
    public EleMarkActivity_ViewBinding(EleMarkActivity eleMarkActivity, View view) {
        // All six ids match EleNoteActivity_ViewBinding, so one layout carrying them satisfies
        // both activities.
        eleMarkActivity.img_back = ViewFinder.findViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        eleMarkActivity.tv_title = ViewFinder.findViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        // srl uses a different id from srlA in the fragment bindings.
        eleMarkActivity.srl = ViewFinder.findViewAsType(view, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
        eleMarkActivity.lv = ViewFinder.findViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        eleMarkActivity.re_zero = ViewFinder.findViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleMarkActivity.tv_zero = ViewFinder.findViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }
}
