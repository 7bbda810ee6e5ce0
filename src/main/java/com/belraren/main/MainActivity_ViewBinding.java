/*
 * Looks up each view the activity uses inside a given root view and stores it in a field of that
 * activity, checking its type as it goes. The constructor does all the work in one pass, and
 * unbind does nothing, so the activity keeps its view references after unbinding.
 */
package com.belraren.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binding for MainActivity. The constructor assigns the activity's fields directly, so they must
 * stay visible within com.belraren.main.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Static and never assigned in this class, so it stays null unless it is set from elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A lookup throws an exception when its id is missing from view or the view found is not of
     * the given class, and the message carries the quoted field text. The steps run in order, so a
     * failure at, say, R.id.imga leaves the fields above it set and those below it untouched.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.reGuide = Utils.findRequiredViewAsType(view, R.id.re_guide, "field 'reGuide'", RelativeLayout.class);
        // vv1 is fetched without a class argument, so a view of any type satisfies it.
        mainActivity.vv1 = Utils.findRequiredView(view, R.id.vv1, "field 'vv1'");
        mainActivity.imgV1 = Utils.findRequiredViewAsType(view, R.id.imgV1, "field 'imgV1'", ImageView.class);
        mainActivity.imgV2 = Utils.findRequiredViewAsType(view, R.id.imgV2, "field 'imgV2'", ImageView.class);
        mainActivity.imgV3 = Utils.findRequiredViewAsType(view, R.id.imgV3, "field 'imgV3'", ImageView.class);
        mainActivity.imgV4 = Utils.findRequiredViewAsType(view, R.id.imgV4, "field 'imgV4'", ImageView.class);
        mainActivity.imgB2 = Utils.findRequiredViewAsType(view, R.id.imgB2, "field 'imgB2'", ImageView.class);
        mainActivity.gvCategory = Utils.findRequiredViewAsType(view, R.id.gvCategory, "field 'gvCategory'", GridView.class);
        mainActivity.imga = Utils.findRequiredViewAsType(view, R.id.imga, "field 'imga'", ImageView.class);
        mainActivity.adclose = Utils.findRequiredViewAsType(view, R.id.adclose, "field 'adclose'", ImageView.class);
        mainActivity.rea = Utils.findRequiredViewAsType(view, R.id.rea, "field 'rea'", RelativeLayout.class);
        mainActivity.tvVersion = Utils.findRequiredViewAsType(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        mainActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
        mainActivity.sb = Utils.findRequiredViewAsType(view, R.id.sb, "field 'sb'", ProgressBar.class);
        mainActivity.tvPb = Utils.findRequiredViewAsType(view, R.id.tvPb, "field 'tvPb'", TextView.class);
        mainActivity.install = Utils.findRequiredViewAsType(view, R.id.install, "field 'install'", TextView.class);
        mainActivity.rePb = Utils.findRequiredViewAsType(view, R.id.rePb, "field 'rePb'", RelativeLayout.class);
        mainActivity.tvUpdate = Utils.findRequiredViewAsType(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        mainActivity.linUpdate = Utils.findRequiredViewAsType(view, R.id.linUpdate, "field 'linUpdate'", LinearLayout.class);
        mainActivity.reUpdate = Utils.findRequiredViewAsType(view, R.id.reUpdate, "field 'reUpdate'", RelativeLayout.class);
        // Ids and field names do not always match: R.id.re_category fills reCategory and
        // R.id.lin_bottom fills linBottom, so renaming either side means editing the line here.
        mainActivity.reCategory = Utils.findRequiredViewAsType(view, R.id.re_category, "field 'reCategory'", RelativeLayout.class);
        mainActivity.linBottom = Utils.findRequiredViewAsType(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
