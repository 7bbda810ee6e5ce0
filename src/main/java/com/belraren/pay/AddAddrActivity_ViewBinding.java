/*
 * Wires the views of an address-entry screen into fields of the AddAddrActivity passed in, by
 * looking each one up by resource id inside a given root view. All the work happens in the
 * constructor, which assigns seventeen fields in order, and unbind clears none of them.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;

public class AddAddrActivity_ViewBinding implements Unbinder {
  /**
   * source must already hold the inflated layout. Each lookup throws if its id is missing or the
   * view is not of the given class, and any fields assigned before the failing line stay set.
   */
  public AddAddrActivity_ViewBinding(AddAddrActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Three inputs are cast to EditTextWithDel from com.belraren.view, so the layout must declare
    // that class for edit_person, edit_phone and edit_address.
    target.editPerson = Utils.findRequiredViewAsType(source, R.id.edit_person, "field 'editPerson'", EditTextWithDel.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDel.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rePosition = Utils.findRequiredViewAsType(source, R.id.re_position, "field 'rePosition'", RelativeLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditTextWithDel.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The quoted string in each call is used only in the exception message, to name the field
    // whose view could not be found or cast.
    target.rbSheng = Utils.findRequiredViewAsType(source, R.id.rb_sheng, "field 'rbSheng'", RadioButton.class);
    target.rbShi = Utils.findRequiredViewAsType(source, R.id.rb_shi, "field 'rbShi'", RadioButton.class);
    target.rbQu = Utils.findRequiredViewAsType(source, R.id.rb_qu, "field 'rbQu'", RadioButton.class);
    target.ragroup = Utils.findRequiredViewAsType(source, R.id.ragroup, "field 'ragroup'", RadioGroup.class);
    target.lvSheng = Utils.findRequiredViewAsType(source, R.id.lv_sheng, "field 'lvSheng'", ListView.class);
    target.lvShi = Utils.findRequiredViewAsType(source, R.id.lv_shi, "field 'lvShi'", ListView.class);
    target.lvQu = Utils.findRequiredViewAsType(source, R.id.lv_qu, "field 'lvQu'", ListView.class);
    target.reSelect = Utils.findRequiredViewAsType(source, R.id.re_select, "field 'reSelect'", RelativeLayout.class);
  }

  /**
   * Empty, so after unbind the activity still holds every view reference set above.
   */
  @Override
  public void unbind() {
  }
}
