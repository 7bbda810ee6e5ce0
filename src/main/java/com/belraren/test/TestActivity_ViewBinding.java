/*
 * Fills sixteen view fields of a TestActivity from its inflated layout, with one required lookup
 * per field in the constructor. Every lookup except vcard also checks the view's class against the
 * field type. The imgBack and tvTitle ids are the same numbers that the record, comment and
 * device-list bindings use. next reuses the id that ScoreActivity binds, here as a TextView rather
 * than a RelativeLayout. Each binding searches only its own layout, so these do not clash. unbind
 * is empty.
 */
package com.belraren.test;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
    public TestActivity_ViewBinding(TestActivity testActivity, View view) {
        testActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        testActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        testActivity.imgUp = Utils.findRequiredViewAsType(view, 2131296802, "field 'imgUp'", ImageView.class);
        testActivity.tvCard = Utils.findRequiredViewAsType(view, 2131297998, "field 'tvCard'", TextView.class);
        testActivity.tvSubmit = Utils.findRequiredViewAsType(view, 2131298173, "field 'tvSubmit'", TextView.class);
        testActivity.next = Utils.findRequiredViewAsType(view, 2131297102, "field 'next'", TextView.class);
        testActivity.imgDown = Utils.findRequiredViewAsType(view, 2131296742, "field 'imgDown'", ImageView.class);
        testActivity.lin = Utils.findRequiredViewAsType(view, 2131296867, "field 'lin'", LinearLayout.class);
        testActivity.vpgTest = Utils.findRequiredViewAsType(view, 2131298309, "field 'vpgTest'", ViewPager.class);
        // vcard is fetched with findRequiredView, which fails only when the id is absent. Because
        // no class is checked, any View subclass may carry this id, and code using vcard can rely
        // only on View methods.
        testActivity.vcard = Utils.findRequiredView(view, 2131298274, "field 'vcard'");
        testActivity.lpl0 = Utils.findRequiredViewAsType(view, 2131297022, "field 'lpl0'", LinearLayout.class);
        testActivity.gvCard = Utils.findRequiredViewAsType(view, 2131296658, "field 'gvCard'", GridView.class);
        testActivity.t0t = Utils.findRequiredViewAsType(view, 2131297892, "field 't0t'", TextView.class);
        testActivity.testnum = Utils.findRequiredViewAsType(view, 2131297917, "field 'testnum'", TextView.class);
        testActivity.lrl = Utils.findRequiredViewAsType(view, 2131297023, "field 'lrl'", RelativeLayout.class);
        testActivity.pbCenter = Utils.findRequiredViewAsType(view, 2131297164, "field 'pbCenter'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
