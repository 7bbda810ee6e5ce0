/*
 * Connects DywActivity's view fields to the inflated layout and later clears them. The constructor
 * looks up each view by id under source, checks its type and stores it on the target. unbind drops
 * the target and nulls the same fields, and it works only once per binding.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyGridView;

public class DywActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; unbind sets it to null, which marks the binding as
     * cleared.
     */
    public DywActivity target;

    public DywActivity_ViewBinding(DywActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted description if the id is absent under source or the
        // view has a different type, so a layout missing any of these views cannot be bound.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.re0 = Utils.findRequiredViewAsType(source, R.id.re0, "field 're0'", RelativeLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        target.wxselect = Utils.findRequiredViewAsType(source, R.id.wxselect, "field 'wxselect'", ImageView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", RelativeLayout.class);
        target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
        target.aliselect = Utils.findRequiredViewAsType(source, R.id.aliselect, "field 'aliselect'", ImageView.class);
        target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", RelativeLayout.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        DywActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields removes the activity's references to the views, so they can be
        // released along with the layout.
        target.imgBack = null;
        target.tvTitle = null;
        target.balance = null;
        target.re0 = null;
        target.gv = null;
        target.imgWx = null;
        target.wxselect = null;
        target.wx = null;
        target.imgAli = null;
        target.aliselect = null;
        target.ali = null;
        target.pay = null;
        target.tv0 = null;
        target.price = null;
    }
}
