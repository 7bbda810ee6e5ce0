/*
 * Binds a back image, a title, an add row and a list view from a root view into fields of the
 * given AddressActivity. unbind does nothing.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.aliyun.player.R;

public class AddressActivity_ViewBinding implements Unbinder {
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    // R is imported from com.aliyun.player, so these ids are read from that class's id table
    // rather than this package's.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
