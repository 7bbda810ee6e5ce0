/*
 * Binds twenty views of a TikuFragmentY layout to the fragment's fields with ButterKnife's checked
 * lookups, and provides a one-shot unbind that nulls them. The target is stored first. Each
 * findRequiredViewAsType call then resolves an id under source and casts the view to the stated
 * widget class. unbind takes the stored target, clears it, and reverses every assignment.
 */
package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TikuFragmentY_ViewBinding implements Unbinder {
    /**
     * Static Robust ChangeQuickRedirect field; one shared value for all TikuFragmentY bindings.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment being bound. It is set at the start of construction and reset by the first unbind.
     */
    private TikuFragmentY target;

    public TikuFragmentY_ViewBinding(TikuFragmentY target, View source) {
        // Stored before any lookup, so even a failed construction has already referenced the
        // fragment. The exception still prevents the binding from being returned.
        this.target = target;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        // sv must be a ScrollView and srl a SwipeRefreshLayout in the layout (or subclasses of
        // them); a mismatch throws during the type check.
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
        target.tv_testtime = Utils.findRequiredViewAsType(source, R.id.tv_testtime, "field 'tv_testtime'", TextView.class);
        target.tv_testnum = Utils.findRequiredViewAsType(source, R.id.tv_testnum, "field 'tv_testnum'", TextView.class);
        target.tv_testpercent = Utils.findRequiredViewAsType(source, R.id.tv_testpercent, "field 'tv_testpercent'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.re_favor = Utils.findRequiredViewAsType(source, R.id.re_favor, "field 're_favor'", RelativeLayout.class);
        target.re_wrong = Utils.findRequiredViewAsType(source, R.id.re_wrong, "field 're_wrong'", RelativeLayout.class);
        target.re_finish = Utils.findRequiredViewAsType(source, R.id.re_finish, "field 're_finish'", RelativeLayout.class);
        target.re_unfinish = Utils.findRequiredViewAsType(source, R.id.re_unfinish, "field 're_unfinish'", RelativeLayout.class);
        target.re_onetest = Utils.findRequiredViewAsType(source, R.id.re_onetest, "field 're_onetest'", RelativeLayout.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RelativeLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
        target.lin_ad = Utils.findRequiredViewAsType(source, R.id.lin_ad, "field 'lin_ad'", LinearLayout.class);
        // lv_ad uses the platform ListView and gv_module the platform GridView; neither uses a
        // custom view class.
        target.lv_ad = Utils.findRequiredViewAsType(source, R.id.lv_ad, "field 'lv_ad'", ListView.class);
        target.gv_module = Utils.findRequiredViewAsType(source, R.id.gv_module, "field 'gv_module'", GridView.class);
        target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    }

    /**
     * Clears the bound fields. Calling unbind a second time throws.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TikuFragmentY target = this.target;
        // Null means a previous unbind already ran. Here that is reported as an error rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before nulling the fields, so any later call reaches the check above.
        this.target = null;
        // These clears cover the same twenty fields, in the same order, as the constructor.
        target.srl = null;
        target.sv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.tv_testtime = null;
        target.tv_testnum = null;
        target.tv_testpercent = null;
        target.tv_title = null;
        target.re_favor = null;
        target.re_wrong = null;
        target.re_finish = null;
        target.re_unfinish = null;
        target.re_onetest = null;
        target.history = null;
        target.close = null;
        target.test = null;
        target.lin_ad = null;
        target.lv_ad = null;
        target.gv_module = null;
        target.testname = null;
    }
}
