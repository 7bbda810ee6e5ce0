/*
 * Connects a SettingActivity layout to thirty-seven view fields and clears them again on unbind().
 * The constructor performs one required lookup per field against the given root. A missing id or a
 * view of the wrong class therefore stops binding at that field and leaves the later fields unset.
 * unbind() first detaches the activity from this binding and then nulls the same fields in the
 * same order. It may run only once.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch hook; static, shared by every instance, and never read in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cleared by unbind(); a null here means the binding was already released.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;
    // Each call passes the field's name in the message string, so a failed lookup reports which
    // field could not be bound.
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, 2131296783, "field 'imgShare'", ImageView.class);
    target.img0 = Utils.findRequiredViewAsType(source, 2131296711, "field 'img0'", ImageView.class);
    // RoundImg is the project's own view type, so the layout must declare that class under this id
    // for the cast to pass.
    target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", RoundImg.class);
    // The alter* fields and most other containers below are bound as RelativeLayout. Changing the
    // layout's container class requires changing the class given here.
    target.alterUser = Utils.findRequiredViewAsType(source, 2131296323, "field 'alterUser'", RelativeLayout.class);
    target.nikename = Utils.findRequiredViewAsType(source, 2131297107, "field 'nikename'", TextView.class);
    target.alterName = Utils.findRequiredViewAsType(source, 2131296320, "field 'alterName'", RelativeLayout.class);
    target.alterPlaytype = Utils.findRequiredViewAsType(source, 2131296321, "field 'alterPlaytype'", RelativeLayout.class);
    target.tvPlaytype = Utils.findRequiredViewAsType(source, 2131298110, "field 'tvPlaytype'", TextView.class);
    target.alterPsg = Utils.findRequiredViewAsType(source, 2131296322, "field 'alterPsg'", RelativeLayout.class);
    target.bind = Utils.findRequiredViewAsType(source, 2131296368, "field 'bind'", ImageView.class);
    target.bindstate = Utils.findRequiredViewAsType(source, 2131296369, "field 'bindstate'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, 2131296336, "field 'arrow'", ImageView.class);
    target.bindwx = Utils.findRequiredViewAsType(source, 2131296370, "field 'bindwx'", RelativeLayout.class);
    target.about = Utils.findRequiredViewAsType(source, 2131296275, "field 'about'", RelativeLayout.class);
    target.t0 = Utils.findRequiredViewAsType(source, 2131297890, "field 't0'", TextView.class);
    target.tap = Utils.findRequiredViewAsType(source, 2131297909, "field 'tap'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, 2131298276, "field 'version'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, 2131298251, "field 'update'", RelativeLayout.class);
    target.hd = Utils.findRequiredViewAsType(source, 2131296683, "field 'hd'", TextView.class);
    target.sd = Utils.findRequiredViewAsType(source, 2131297447, "field 'sd'", TextView.class);
    target.ld = Utils.findRequiredViewAsType(source, 2131296860, "field 'ld'", TextView.class);
    target.reQuality = Utils.findRequiredViewAsType(source, 2131297348, "field 'reQuality'", RelativeLayout.class);
    // Every lookup from here to reUpdate is required as well. All of these views must therefore be
    // in the layout when the constructor runs, whether or not the activity ever shows them.
    target.tvVersion = Utils.findRequiredViewAsType(source, 2131298219, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131298008, "field 'tvContent'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, 2131297438, "field 'sb'", ProgressBar.class);
    target.tvPb = Utils.findRequiredViewAsType(source, 2131298102, "field 'tvPb'", TextView.class);
    target.install = Utils.findRequiredViewAsType(source, 2131296830, "field 'install'", TextView.class);
    target.rePb = Utils.findRequiredViewAsType(source, 2131297339, "field 'rePb'", RelativeLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, 2131298212, "field 'tvUpdate'", TextView.class);
    // linUpdate is bound as a LinearLayout, unlike the RelativeLayout containers around it.
    target.linUpdate = Utils.findRequiredViewAsType(source, 2131296983, "field 'linUpdate'", LinearLayout.class);
    target.reUpdate = Utils.findRequiredViewAsType(source, 2131297388, "field 'reUpdate'", RelativeLayout.class);
    // These fields keep their underscore names, and the message strings repeat those names exactly
    // so that errors match the field declarations.
    target.secrets_policy = Utils.findRequiredViewAsType(source, 2131297461, "field 'secrets_policy'", RelativeLayout.class);
    target.service_agreement = Utils.findRequiredViewAsType(source, 2131297479, "field 'service_agreement'", RelativeLayout.class);
    target.permission_explain = Utils.findRequiredViewAsType(source, 2131297170, "field 'permission_explain'", RelativeLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, 2131297021, "field 'logout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to the bound views. The order mirrors the constructor and
    // does not change the result.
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
    target.secrets_policy = null;
    target.service_agreement = null;
    target.permission_explain = null;
    target.logout = null;
  }
}
