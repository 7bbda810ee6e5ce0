/*
 * Binds the views of LTestFragment's layout to its public fields by id, casting each to its
 * declared type. Clicks on seejx and tv_alter are forwarded to target.onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeated clicks.
 * Utils.findRequiredView and findRequiredViewAsType throw when an id is absent from source, so
 * every listed view must exist in the layout. unbind leaves the fields and listeners in place.
 */
package com.belraren.live.livedemo;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;

public class LTestFragment_ViewBinding implements Unbinder {
    public LTestFragment_ViewBinding(final LTestFragment target, View source) {
        target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
        // The view is fetched once so the same instance can be cast into the field and given the
        // click listener; the description names both uses for the error message.
        View seejxView = Utils.findRequiredView(source, R.id.seejx, "field 'seejx' and method 'onViewClicked'");
        target.seejx = Utils.castView(seejxView, R.id.seejx, "field 'seejx'", TextView.class);
        seejxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        // The option list's item clicks are set up by the fragment's initOptions, not here.
        target.lvTestitem = Utils.findRequiredViewAsType(source, R.id.lv_testitem, "field 'lvTestitem'", MyListView.class);
        View alterView = Utils.findRequiredView(source, R.id.tv_alter, "field 'tvAlter' and method 'onViewClicked'");
        target.tvAlter = Utils.castView(alterView, R.id.tv_alter, "field 'tvAlter'", TextView.class);
        alterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'tvJx'", TextView.class);
        target.gvStar = Utils.findRequiredViewAsType(source, R.id.gv_star, "field 'gvStar'", GridView.class);
        target.linJx = Utils.findRequiredViewAsType(source, R.id.lin_jx, "field 'linJx'", LinearLayout.class);
        target.ssss = Utils.findRequiredViewAsType(source, R.id.ssss, "field 'ssss'", ScrollView.class);
        target.assess = Utils.findRequiredViewAsType(source, R.id.tv_Assess, "field 'assess'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
