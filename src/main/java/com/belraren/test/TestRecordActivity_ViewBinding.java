/*
 * Binds sixteen view fields of a TestRecordActivity from its inflated layout in the constructor,
 * each through a required lookup that also checks the view's class. Some numeric ids here are used
 * by other bindings too: imgBack and tvTitle also appear in TestActivity, and re0 also appears in
 * ScoreActivity. Lookups are scoped to the root view passed in, so only this layout's contents
 * matter. unbind clears nothing.
 */
package com.belraren.test;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TestRecordActivity_ViewBinding implements Unbinder {
    public TestRecordActivity_ViewBinding(TestRecordActivity testRecordActivity, View view) {
        testRecordActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        testRecordActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        testRecordActivity.edit = Utils.findRequiredViewAsType(view, 2131296522, "field 'edit'", TextView.class);
        testRecordActivity.re0 = Utils.findRequiredViewAsType(view, 2131297255, "field 're0'", RelativeLayout.class);
        testRecordActivity.cate = Utils.findRequiredViewAsType(view, 2131296423, "field 'cate'", TextView.class);
        testRecordActivity.category = Utils.findRequiredViewAsType(view, 2131296424, "field 'category'", RelativeLayout.class);
        testRecordActivity.all = Utils.findRequiredViewAsType(view, 2131296317, "field 'all'", TextView.class);
        testRecordActivity.delete = Utils.findRequiredViewAsType(view, 2131296489, "field 'delete'", TextView.class);
        testRecordActivity.bottom2 = Utils.findRequiredViewAsType(view, 2131296379, "field 'bottom2'", LinearLayout.class);
        testRecordActivity.imgZero = Utils.findRequiredViewAsType(view, 2131296814, "field 'imgZero'", ImageView.class);
        testRecordActivity.tvZero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tvZero'", TextView.class);
        // DLANActivity's binding uses this same id for lvDevice, typed MyListView. Here it only
        // has to resolve to a ListView or a subclass.
        testRecordActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        // slv is checked against the SwipeRefreshLayout class from the support package imported
        // above. A view with the same simple name from another package would fail the class check.
        testRecordActivity.slv = Utils.findRequiredViewAsType(view, 2131297501, "field 'slv'", SwipeRefreshLayout.class);
        testRecordActivity.gvCategory = Utils.findRequiredViewAsType(view, 2131296660, "field 'gvCategory'", GridView.class);
        testRecordActivity.lin = Utils.findRequiredViewAsType(view, 2131296867, "field 'lin'", LinearLayout.class);
        testRecordActivity.empty = Utils.findRequiredViewAsType(view, 2131296542, "field 'empty'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
