/*
 * Binds the list screen's back button, title, top bar, grid and pager to fields of the activity by
 * resource id. No target is kept.
 */
package com.belraren.book;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;

public class EleListActivity_ViewBinding implements Unbinder {
    public EleListActivity_ViewBinding(EleListActivity eleListActivity, View view) {
        // If any lookup throws, the constructor stops there, and the fields bound before it stay
        // set on the activity.
        eleListActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        eleListActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        // The id here comes from R.id.top of the imported R class.
        eleListActivity.top = Utils.findRequiredViewAsType(view, R.id.top, "field 'top'", RelativeLayout.class);
        eleListActivity.gv = Utils.findRequiredViewAsType(view, 2131296653, "field 'gv'", GridView.class);
        // The pager is the last lookup, so it is assigned only if every earlier id was found with
        // the right type.
        eleListActivity.vpgss = Utils.findRequiredViewAsType(view, 2131298312, "field 'vpgss'", ViewPager.class);
    }
}
