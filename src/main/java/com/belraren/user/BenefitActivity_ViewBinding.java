/*
 * Attaches the twelve views of BenefitActivity. Four of them, back, introduce, promotion and
 * withdrawal, also get click listeners and are kept in their own fields. unbind clears the target
 * fields and detaches those four listeners.
 */
package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import app.core.user.BenefitBackClickListener;
import app.core.user.BenefitIntroduceClickListener;
import app.core.user.BenefitPromoteClickListener;
import app.core.user.BenefitWithdrawClickListener;

public class BenefitActivity_ViewBinding implements Unbinder {
    public BenefitActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners even after the
     * target's fields are nulled.
     */
    public View view2131296683;
    public View view2131296764;
    public View view2131296875;
    public View view2131296873;

    public BenefitActivity_ViewBinding(BenefitActivity target, View source) {
        this.target = target;

        View view;
        // For each clickable view, the view is looked up first, then stored typed into the target
        // and in the matching field here before its listener is attached.
        view = c_2.a(source, 2131296683, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = c_2.a(view, 2131296683, "field 'imgBack'", ImageView.class);
        view2131296683 = view;
        view.setOnClickListener(new BenefitBackClickListener(this, target));
        view = c_2.a(source, 2131296764, "field 'introduce' and method 'onViewClicked'");
        target.introduce = c_2.a(view, 2131296764, "field 'introduce'", TextView.class);
        view2131296764 = view;
        view.setOnClickListener(new BenefitIntroduceClickListener(this, target));
        target.price = c_2.b(source, 2131297061, "field 'price'", TextView.class);
        target.registered = c_2.b(source, 2131297243, "field 'registered'", TextView.class);
        target.xiaofeied = c_2.b(source, 2131298096, "field 'xiaofeied'", TextView.class);
        view = c_2.a(source, 2131296875, "field 'linTuiguang' and method 'onViewClicked'");
        target.linTuiguang = c_2.a(view, 2131296875, "field 'linTuiguang'", LinearLayout.class);
        view2131296875 = view;
        view.setOnClickListener(new BenefitPromoteClickListener(this, target));
        view = c_2.a(source, 2131296873, "field 'linTixian' and method 'onViewClicked'");
        target.linTixian = c_2.a(view, 2131296873, "field 'linTixian'", LinearLayout.class);
        view2131296873 = view;
        view.setOnClickListener(new BenefitWithdrawClickListener(this, target));
        target.lv = c_2.b(source, 2131296914, "field 'lv'", ListView.class);
        target.srl = c_2.b(source, 2131297681, "field 'srl'", SwipeRefreshLayout.class);
        target.reZero = c_2.b(source, 2131297235, "field 'reZero'", RelativeLayout.class);
        target.imgZero = c_2.b(source, 2131296747, "field 'imgZero'", ImageView.class);
        target.tvZero = c_2.b(source, 2131297987, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target's fields are nulled first and the four listeners detached after. The null
        // check makes a repeated call return without touching the views.
        BenefitActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.imgBack = null;
            target.introduce = null;
            target.price = null;
            target.registered = null;
            target.xiaofeied = null;
            target.linTuiguang = null;
            target.linTixian = null;
            target.lv = null;
            target.srl = null;
            target.reZero = null;
            target.imgZero = null;
            target.tvZero = null;
            view2131296683.setOnClickListener(null);
            view2131296683 = null;
            view2131296764.setOnClickListener(null);
            view2131296764 = null;
            view2131296875.setOnClickListener(null);
            view2131296875 = null;
            view2131296873.setOnClickListener(null);
            view2131296873 = null;
        }
    }
}
