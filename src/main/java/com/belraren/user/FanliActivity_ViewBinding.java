/*
 * Binds FanliActivity's views to the layout and routes taps on four of them to the activity. The
 * constructor looks up each view and stores it on the target. For the back view, the two share
 * rows and the introduce view it also keeps the view and attaches a listener that receives this
 * binding and the target. unbind reverses all of it: it clears the target's fields, removes those
 * four listeners and drops the kept views, and a second call throws.
 */
package com.belraren.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.common.user.ImgBackClickListener;
import app.common.user.WechatClickListener;
import app.common.user.CircleClickListener;
import app.common.user.IntroduceClickListener;

public class FanliActivity_ViewBinding implements Unbinder {
    public FanliActivity target;
    /**
     * The four views are kept here so unbind can remove their listeners even after the target's
     * own fields have been nulled.
     */
    public View imgBackView;
    public View wechatView;
    public View circleView;
    public View introduceView;

    public FanliActivity_ViewBinding(FanliActivity target, View source) {
        this.target = target;
        target.reMain = Utils.findRequiredViewAsType(source, R.id.re_main, "field 'reMain'", RelativeLayout.class);
        // Found once and used twice: cast into the typed field and given a listener. The
        // description names both the field and onViewClicked, and it appears in the error if the
        // view is missing.
        View backView = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView fails with the description if the found view is not an ImageView.
        target.imgBack = Utils.castView(backView, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = backView;
        backView.setOnClickListener(new ImgBackClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
        View wechatLayoutView = Utils.findRequiredView(source, R.id.lin_wechat, "field 'linWechat' and method 'onViewClicked'");
        target.linWechat = Utils.castView(wechatLayoutView, R.id.lin_wechat, "field 'linWechat'", LinearLayout.class);
        wechatView = wechatLayoutView;
        wechatLayoutView.setOnClickListener(new WechatClickListener(this, target));
        View circleLayoutView = Utils.findRequiredView(source, R.id.lin_circle, "field 'linCircle' and method 'onViewClicked'");
        target.linCircle = Utils.castView(circleLayoutView, R.id.lin_circle, "field 'linCircle'", LinearLayout.class);
        circleView = circleLayoutView;
        circleLayoutView.setOnClickListener(new CircleClickListener(this, target));
        View introduceTextView = Utils.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onViewClicked'");
        target.introduce = Utils.castView(introduceTextView, R.id.introduce, "field 'introduce'", TextView.class);
        introduceView = introduceTextView;
        introduceTextView.setOnClickListener(new IntroduceClickListener(this, target));
    }

    @Override
    public void unbind() {
        FanliActivity target = this.target;
        // A repeated unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.reMain = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.tip = null;
        target.vpg = null;
        target.desc = null;
        target.tvIndex = null;
        target.tip2 = null;
        target.linWechat = null;
        target.linCircle = null;
        target.introduce = null;
        // Removing the listeners stops the views from keeping this binding and the activity
        // reachable through them after unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
    }
}
