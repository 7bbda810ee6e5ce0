/*
 * Connects thirty-seven views of a UserFragmentX layout to the fragment's fields through
 * ButterKnife, and clears them on unbind. The constructor resolves each id under source,
 * type-checking all but headbg, and only then stores the fragment. unbind takes that stored
 * fragment, releases it and nulls every field it set, returning quietly if called again. Cards,
 * grids and recent-course widgets are all plain fields, so the fragment reads them directly once
 * the constructor returns.
 */
package com.belraren.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;

public class UserFragmentX_ViewBinding implements Unbinder {
    /**
     * Static Robust ChangeQuickRedirect field, shared by every UserFragmentX binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment receiving the views. It is null until the constructor finishes and again after
     * unbind.
     */
    private UserFragmentX target;

    /**
     * Every id must exist under source. The first missing one throws, and the error message names
     * the quoted field, such as 'img_notice' for R.id.img_notice.
     */
    public UserFragmentX_ViewBinding(UserFragmentX target, View source) {
        target.img_notice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'img_notice'", ImageView.class);
        target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        // imgUser is the app's RoundImg, so the layout element at R.id.img_user must be that class
        // or a subclass.
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImg.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.linUnlogin = Utils.findRequiredViewAsType(source, R.id.lin_unlogin, "field 'linUnlogin'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
        target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RelativeLayout.class);
        target.gvUser = Utils.findRequiredViewAsType(source, R.id.gv_user, "field 'gvUser'", GridView.class);
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
        // The card_* containers are support-library CardViews, each followed by a GridView bound
        // right after it (card_study with gv_study, card_property with gv_property, card_other
        // with gv_other, card_down with gv_down).
        target.card_course = Utils.findRequiredViewAsType(source, R.id.card_course, "field 'card_course'", CardView.class);
        target.tv_recently = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'tv_recently'", TextView.class);
        target.tv_more_course = Utils.findRequiredViewAsType(source, R.id.tv_more_course, "field 'tv_more_course'", TextView.class);
        target.i = Utils.findRequiredViewAsType(source, R.id.i, "field 'i'", RelativeLayout.class);
        target.img_recently_course = Utils.findRequiredViewAsType(source, R.id.img_recently_course, "field 'img_recently_course'", ImageView.class);
        target.title_recently_course = Utils.findRequiredViewAsType(source, R.id.title_recently_course, "field 'title_recently_course'", TextView.class);
        // Despite the names, percent_recently_course is bound as a ProgressBar and
        // progress_recently_course as a TextView.
        target.percent_recently_course = Utils.findRequiredViewAsType(source, R.id.percent_recently_course, "field 'percent_recently_course'", ProgressBar.class);
        target.progress_recently_course = Utils.findRequiredViewAsType(source, R.id.progress_recently_course, "field 'progress_recently_course'", TextView.class);
        target.date_recently_course = Utils.findRequiredViewAsType(source, R.id.date_recently_course, "field 'date_recently_course'", TextView.class);
        target.tv_null_recently_course = Utils.findRequiredViewAsType(source, R.id.tv_null_recently_course, "field 'tv_null_recently_course'", TextView.class);
        target.card_study = Utils.findRequiredViewAsType(source, R.id.card_study, "field 'card_study'", CardView.class);
        target.gv_study = Utils.findRequiredViewAsType(source, R.id.gv_study, "field 'gv_study'", GridView.class);
        target.card_property = Utils.findRequiredViewAsType(source, R.id.card_property, "field 'card_property'", CardView.class);
        target.gv_property = Utils.findRequiredViewAsType(source, R.id.gv_property, "field 'gv_property'", GridView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.card_other = Utils.findRequiredViewAsType(source, R.id.card_other, "field 'card_other'", CardView.class);
        target.gv_other = Utils.findRequiredViewAsType(source, R.id.gv_other, "field 'gv_other'", GridView.class);
        target.card_down = Utils.findRequiredViewAsType(source, R.id.card_down, "field 'card_down'", CardView.class);
        target.gv_down = Utils.findRequiredViewAsType(source, R.id.gv_down, "field 'gv_down'", GridView.class);
        target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
        // headbg uses findRequiredView, which returns a plain View with no class check, so any
        // widget type at R.id.headbg is accepted.
        target.headbg = Utils.findRequiredView(source, R.id.headbg, "field 'headbg'");
        target.img_protrail = Utils.findRequiredViewAsType(source, R.id.img_protrail, "field 'img_protrail'", ImageView.class);
        target.lin_seal = Utils.findRequiredViewAsType(source, R.id.lin_seal, "field 'lin_seal'", LinearLayout.class);
        // Stored only after all thirty-seven lookups return. A throwing lookup leaves earlier
        // fields assigned and this binding without a target.
        this.target = target;
    }

    /**
     * Clears the target's view fields so it no longer holds the bound views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        UserFragmentX target = this.target;
        // Null only after an earlier unbind; the repeat call then leaves the fragment untouched.
        if (target == null) {
            return;
        }
        // Released before the clears, so the binding no longer holds the fragment and later calls
        // return at the check above.
        this.target = null;
        target.img_notice = null;
        target.dot = null;
        target.re = null;
        target.imgUser = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.linUnlogin = null;
        target.tvName = null;
        target.tvCategory = null;
        target.linLogin = null;
        target.reUser = null;
        target.gvUser = null;
        target.qrcode = null;
        target.img_setting = null;
        target.card_course = null;
        target.tv_recently = null;
        target.tv_more_course = null;
        target.i = null;
        target.img_recently_course = null;
        target.title_recently_course = null;
        target.percent_recently_course = null;
        target.progress_recently_course = null;
        target.date_recently_course = null;
        target.tv_null_recently_course = null;
        target.card_study = null;
        target.gv_study = null;
        target.card_property = null;
        target.gv_property = null;
        target.imgAd = null;
        target.card_other = null;
        target.gv_other = null;
        target.card_down = null;
        target.gv_down = null;
        target.quit = null;
        // headbg is nulled like the typed fields. Every field bound above has a clear here, in
        // matching order.
        target.headbg = null;
        target.img_protrail = null;
        target.lin_seal = null;
    }
}
