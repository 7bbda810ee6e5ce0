/*
 * Binds SettingActivity's view fields to their layout views by id when constructed, and clears
 * them again in unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws with the quoted field name if the view is missing or of another type, so a layout change
 * that drops or retypes a view fails at bind time rather than later. The ids used here are the
 * same values SettingActivity.onClick switches on, so an id changed in one place must be changed
 * in the other.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.RoundImg;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    public SettingActivity target;

    /**
     * source is the view tree searched for each id, the inflated layout set in initViews.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Same id as the back case in SettingActivity.onClick.
        target.imgBack = Utils.findRequiredViewAsType(source,2131296683, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,2131297962, "field 'tvTitle'", TextView.class);
        target.imgShare = Utils.findRequiredViewAsType(source,2131296726, "field 'imgShare'", ImageView.class);
        target.img0 = Utils.findRequiredViewAsType(source,2131296669, "field 'img0'", ImageView.class);
        // Typed as the custom RoundImg, so the layout view with this id must be that class.
        target.imgUser = Utils.findRequiredViewAsType(source,2131296740, "field 'imgUser'", RoundImg.class);
        target.alterUser = Utils.findRequiredViewAsType(source,2131296321, "field 'alterUser'", RelativeLayout.class);
        target.nikename = Utils.findRequiredViewAsType(source,2131296987, "field 'nikename'", TextView.class);
        target.alterName = Utils.findRequiredViewAsType(source,2131296318, "field 'alterName'", RelativeLayout.class);
        target.alterPlaytype = Utils.findRequiredViewAsType(source,2131296319, "field 'alterPlaytype'", RelativeLayout.class);
        // tvPlaytype is bound here, after alterPlaytype, an order that differs from the activity's
        // field list but changes nothing, since each line stands alone.
        target.tvPlaytype = Utils.findRequiredViewAsType(source,2131297902, "field 'tvPlaytype'", TextView.class);
        target.alterPsg = Utils.findRequiredViewAsType(source,2131296320, "field 'alterPsg'", RelativeLayout.class);
        target.bind = Utils.findRequiredViewAsType(source,2131296364, "field 'bind'", ImageView.class);
        target.bindstate = Utils.findRequiredViewAsType(source,2131296365, "field 'bindstate'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source,2131296332, "field 'arrow'", ImageView.class);
        target.bindwx = Utils.findRequiredViewAsType(source,2131296366, "field 'bindwx'", RelativeLayout.class);
        target.about = Utils.findRequiredViewAsType(source,2131296275, "field 'about'", RelativeLayout.class);
        target.t0 = Utils.findRequiredViewAsType(source,2131297716, "field 't0'", TextView.class);
        target.tap = Utils.findRequiredViewAsType(source,2131297735, "field 'tap'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source,2131298027, "field 'version'", TextView.class);
        target.update = Utils.findRequiredViewAsType(source,2131298005, "field 'update'", RelativeLayout.class);
        target.hd = Utils.findRequiredViewAsType(source,2131296642, "field 'hd'", TextView.class);
        target.sd = Utils.findRequiredViewAsType(source,2131297282, "field 'sd'", TextView.class);
        target.ld = Utils.findRequiredViewAsType(source,2131296788, "field 'ld'", TextView.class);
        // Also the id of the panel that hides itself in onClick.
        target.reQuality = Utils.findRequiredViewAsType(source,2131297195, "field 'reQuality'", RelativeLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source,2131297978, "field 'tvVersion'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source,2131297820, "field 'tvContent'", TextView.class);
        target.sb = Utils.findRequiredViewAsType(source,2131297273, "field 'sb'", ProgressBar.class);
        target.tvPb = Utils.findRequiredViewAsType(source,2131297896, "field 'tvPb'", TextView.class);
        target.install = Utils.findRequiredViewAsType(source,2131296763, "field 'install'", TextView.class);
        target.rePb = Utils.findRequiredViewAsType(source,2131297186, "field 'rePb'", RelativeLayout.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source,2131297974, "field 'tvUpdate'", TextView.class);
        target.linUpdate = Utils.findRequiredViewAsType(source,2131296879, "field 'linUpdate'", LinearLayout.class);
        // The overlay panel checked by SettingActivity.onBackPressed; a missing view here would
        // break that check.
        target.reUpdate = Utils.findRequiredViewAsType(source,2131297229, "field 'reUpdate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once bindings are
        // released.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgShare = null;
        target.img0 = null;
        target.imgUser = null;
        target.alterUser = null;
        target.nikename = null;
        target.alterName = null;
        target.alterPlaytype = null;
        target.tvPlaytype = null;
        target.alterPsg = null;
        target.bind = null;
        target.bindstate = null;
        target.arrow = null;
        target.bindwx = null;
        target.about = null;
        target.t0 = null;
        target.tap = null;
        target.version = null;
        target.update = null;
        target.hd = null;
        target.sd = null;
        target.ld = null;
        target.reQuality = null;
        target.tvVersion = null;
        target.tvContent = null;
        target.sb = null;
        target.tvPb = null;
        target.install = null;
        target.rePb = null;
        target.tvUpdate = null;
        target.linUpdate = null;
        target.reUpdate = null;
    }
}
