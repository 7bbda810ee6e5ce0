/*
 * Binds SpotDetailActivity's public view fields to views under a root, and attaches click
 * listeners to the five clickable ones. Each clickable view is looked up once with
 * findRequiredView and cast into its field. It is then kept in a field of this binding and given a
 * listener built from this binding and the target; the description strings name onViewClicked as
 * the method involved. unbind clears the target's fields first and then uses the kept views to
 * remove the listeners, which is why those views are stored here rather than read back from the
 * target.
 */
package com.belraren.spot;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;

import app.core.spot.BackClickListener;
import app.core.spot.ShareClickListener;
import app.core.spot.PhoneClickListener;
import app.core.spot.GuideClickListener;
import app.core.spot.PayClickListener;

public class SpotDetailActivity_ViewBinding implements Unbinder {
    public SpotDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners after the target's fields have been nulled.
     */
    public View imgBackView;
    public View imgShareView;
    public View linPhoneView;
    public View linGuideView;
    public View tvPayView;

    public SpotDetailActivity_ViewBinding(SpotDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one lookup serves both the field cast and the
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the type of the view already found, and the string names the field in
        // ButterKnife's error if it does not match.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        // Views without a click method use the single-step findRequiredViewAsType instead.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tvSpotState = Utils.findRequiredViewAsType(source, R.id.tv_spot_state, "field 'tvSpotState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.linPaySituation = Utils.findRequiredViewAsType(source, R.id.lin_pay_situation, "field 'linPaySituation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_phone, "field 'linPhone' and method 'onViewClicked'");
        target.linPhone = Utils.castView(view, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
        linPhoneView = view;
        view.setOnClickListener(new PhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lin_guide, "field 'linGuide' and method 'onViewClicked'");
        target.linGuide = Utils.castView(view, R.id.lin_guide, "field 'linGuide'", LinearLayout.class);
        linGuideView = view;
        view.setOnClickListener(new GuideClickListener(this, target));
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new PayClickListener(this, target));
    }

    @Override
    public void unbind() {
        SpotDetailActivity target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgShare = null;
        target.imgTop = null;
        target.name = null;
        target.price = null;
        target.tvSpotState = null;
        target.tvTime = null;
        target.tvTag = null;
        target.tvLocation = null;
        target.tvNum = null;
        target.tvTotal = null;
        target.linPaySituation = null;
        target.linPhone = null;
        target.linGuide = null;
        target.lv = null;
        target.web = null;
        target.slv = null;
        target.tvPay = null;

        // Removing each listener drops the view's reference to a listener built with this binding
        // and the target, and each kept view is then nulled as well.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        linPhoneView.setOnClickListener(null);
        linPhoneView = null;
        linGuideView.setOnClickListener(null);
        linGuideView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
