/*
 * Looks up twelve views in a ScoreActivity's inflated layout and stores each in the activity's
 * matching field, all inside the constructor. Each lookup goes by resource id and casts to the
 * field's type, so the layout must contain every one of these ids with a compatible view class.
 * unbind does nothing, so the fields keep their views for as long as the activity holds them.
 */
package com.belraren.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.OView;
import com.mobile.auth.R;

public class ScoreActivity_ViewBinding implements Unbinder {
    public ScoreActivity_ViewBinding(ScoreActivity scoreActivity, View view) {
        // Lookups run top to bottom. If an id is missing or its view has another class, Butter
        // Knife throws an IllegalStateException that names the quoted field, and the fields after
        // it stay unassigned.
        scoreActivity.back = Utils.findRequiredViewAsType(view, 2131296357, "field 'back'", ImageView.class);
        // The title id comes from an R class in another package rather than a literal number, but
        // it is still searched for in this activity's view tree.
        scoreActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        scoreActivity.re0 = Utils.findRequiredViewAsType(view, 2131297255, "field 're0'", RelativeLayout.class);
        scoreActivity.oview = Utils.findRequiredViewAsType(view, 2131297146, "field 'oview'", OView.class);
        scoreActivity.tvPercent = Utils.findRequiredViewAsType(view, 2131297168, "field 'tvPercent'", TextView.class);
        scoreActivity.t9t = Utils.findRequiredViewAsType(view, 2131297898, "field 't9t'", TextView.class);
        scoreActivity.re1 = Utils.findRequiredViewAsType(view, 2131297257, "field 're1'", RelativeLayout.class);
        scoreActivity.t1 = Utils.findRequiredViewAsType(view, 2131297893, "field 't1'", TextView.class);
        scoreActivity.lvScore = Utils.findRequiredViewAsType(view, 2131297054, "field 'lvScore'", ListView.class);
        scoreActivity.cardv = Utils.findRequiredViewAsType(view, 2131296416, "field 'cardv'", CardView.class);
        scoreActivity.resolve = Utils.findRequiredViewAsType(view, 2131297409, "field 'resolve'", RelativeLayout.class);
        scoreActivity.next = Utils.findRequiredViewAsType(view, 2131297102, "field 'next'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
