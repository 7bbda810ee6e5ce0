/*
 * Binds the fragment's views by looking each id up in the source view and assigning the result to
 * the fragment's matching field, then releases them in unbind. The constructor keeps the fragment
 * in target. unbind clears target before nulling every bound field, so a second call fails.
 * Bindings run once per created view, and unbind is expected at most once afterward.
 */
package com.belraren.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;

public class UserFragment_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Held only so unbind can reach the fragment. It becomes null after the first unbind, which
	 * marks the bindings as released.
	 */
	private UserFragment target;

	/**
	 * Each lookup is required: if an id is absent, or its view is not of the given class,
	 * ButterKnife throws, and the quoted field name appears in the error message.
	 */
	public UserFragment_ViewBinding(UserFragment target, View source) {
		this.target = target;

		target.img_notice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'img_notice'", ImageView.class);
		target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
		target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
		target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImg.class);
		target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
		target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
		target.linUnlogin = Utils.findRequiredViewAsType(source, R.id.lin_unlogin, "field 'linUnlogin'", LinearLayout.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
		target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
		target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RelativeLayout.class);
		target.gvUser = Utils.findRequiredViewAsType(source, R.id.gv_user, "field 'gvUser'", GridView.class);
		target.myylb = Utils.findRequiredViewAsType(source, R.id.myylb, "field 'myylb'", ImageView.class);
		target.dyw = Utils.findRequiredViewAsType(source, R.id.dyw, "field 'dyw'", RelativeLayout.class);
		target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
		target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", RelativeLayout.class);
		target.coupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'coupons'", RelativeLayout.class);
		target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", RelativeLayout.class);
		target.purse = Utils.findRequiredViewAsType(source, R.id.purse, "field 'purse'", RelativeLayout.class);
		target.mypurse = Utils.findRequiredViewAsType(source, R.id.mypurse, "field 'mypurse'", TextView.class);
		target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
		target.myagree = Utils.findRequiredViewAsType(source, R.id.myagree, "field 'myagree'", ImageView.class);
		target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", RelativeLayout.class);
		target.imgJoin = Utils.findRequiredViewAsType(source, R.id.img_join, "field 'imgJoin'", ImageView.class);
		target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", RelativeLayout.class);
		target.yltlive = Utils.findRequiredViewAsType(source, R.id.yltlive, "field 'yltlive'", ImageView.class);
		target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", RelativeLayout.class);
		target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
		target.lin_down = Utils.findRequiredViewAsType(source, R.id.lin_down, "field 'lin_down'", LinearLayout.class);
		target.lv_down = Utils.findRequiredViewAsType(source, R.id.lv_down, "field 'lv_down'", ListView.class);
		target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
		// Looked up as a plain View with no class check, so the field receives the view whatever
		// its concrete type.
		target.headbg = Utils.findRequiredView(source, R.id.headbg, "field 'headbg'");
		target.img_protrail = Utils.findRequiredViewAsType(source, R.id.img_protrail, "field 'img_protrail'", ImageView.class);
		target.lin_seal = Utils.findRequiredViewAsType(source, R.id.lin_seal, "field 'lin_seal'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		UserFragment target = this.target;
		// A repeated call reaches this line with target already null and throws instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are nulled, so the released state holds even though the fields
		// are nulled afterward.
		this.target = null;

		// Each field bound in the constructor is reset here, so the fragment no longer references
		// the views after unbinding. A field added to the constructor needs a matching line here.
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
		target.myylb = null;
		target.dyw = null;
		target.qrcode = null;
		target.fanli = null;
		target.coupons = null;
		target.prize = null;
		target.purse = null;
		target.mypurse = null;
		target.imgAd = null;
		target.myagree = null;
		target.agreement = null;
		target.imgJoin = null;
		target.join = null;
		target.yltlive = null;
		target.live = null;
		target.img_setting = null;
		target.lin_down = null;
		target.lv_down = null;
		target.quit = null;
		target.headbg = null;
		target.img_protrail = null;
		target.lin_seal = null;
	}
}
