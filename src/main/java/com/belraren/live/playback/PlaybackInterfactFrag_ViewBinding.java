/*
 * Populates the view fields of a PlaybackInterfactFrag from its root view, with one required
 * lookup per field in the order written, each checked against the widget class the field declares.
 * All binding happens in the constructor, so the fragment's fields are usable as soon as it
 * returns, and unbind leaves them in place.
 */
package com.belraren.live.playback;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder; a caller creates it with the fragment and its inflated root,
 * and keeping this object gives the caller something to call unbind on.
 */
public class PlaybackInterfactFrag_ViewBinding implements Unbinder {
  /**
   * R is not imported here, so by Java's name rules it resolves to an R class in
   * com.belraren.live.playback. Every id must be found under source, and each field must accept the
   * class passed with it. If a lookup throws, the later fields stay unassigned.
   */
  public PlaybackInterfactFrag_ViewBinding(PlaybackInterfactFrag target, View source) {
    // This is the first lookup: if lv_chatroom is missing or is not a ListView, the constructor
    // throws before any field of the fragment is touched.
    target.lvChatroom = Utils.findRequiredViewAsType(source, R.id.lv_chatroom, "field \'lvChatroom\'", ListView.class);
    target.comelive = Utils.findRequiredViewAsType(source, R.id.comelive, "field \'comelive\'", TextView.class);
    target.imgSofa = Utils.findRequiredViewAsType(source, R.id.img_sofa, "field \'imgSofa\'", ImageView.class);
    target.tvSofa = Utils.findRequiredViewAsType(source, R.id.tv_sofa, "field \'tvSofa\'", TextView.class);
    target.linSofa = Utils.findRequiredViewAsType(source, R.id.lin_sofa, "field \'linSofa\'", LinearLayout.class);
    target.shopv = Utils.findRequiredViewAsType(source, R.id.shopv, "field \'shopv\'", ImageView.class);
    target.thumbv = Utils.findRequiredViewAsType(source, R.id.thumbv, "field \'thumbv\'", ImageView.class);
    target.giftsv = Utils.findRequiredViewAsType(source, R.id.giftsv, "field \'giftsv\'", ImageView.class);
    // editv is checked as a TextView, so the view under editv may be a TextView or any subclass
    // such as EditText.
    target.editv = Utils.findRequiredViewAsType(source, R.id.editv, "field \'editv\'", TextView.class);
    target.bottomv = Utils.findRequiredViewAsType(source, R.id.bottomv, "field \'bottomv\'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field \'tvNotice\'", TextView.class);
    target.noticeClose = Utils.findRequiredViewAsType(source, R.id.notice_close, "field \'noticeClose\'", ImageView.class);
    target.reNotice = Utils.findRequiredViewAsType(source, R.id.re_notice, "field \'reNotice\'", RelativeLayout.class);
    // vpgShop is checked against android.support.v4.view.ViewPager, not the androidx class used by
    // PlaybackActivity_ViewBinding, so the shop pager in this layout must be the support-library
    // class.
    target.vpgShop = Utils.findRequiredViewAsType(source, R.id.vpg_shop, "field \'vpgShop\'", ViewPager.class);
    target.gvDot = Utils.findRequiredViewAsType(source, R.id.gv_dot, "field \'gvDot\'", GridView.class);
    target.closeshop = Utils.findRequiredViewAsType(source, R.id.closeshop, "field \'closeshop\'", ImageView.class);
    target.reShop = Utils.findRequiredViewAsType(source, R.id.re_shop, "field \'reShop\'", RelativeLayout.class);
    target.reReding = Utils.findRequiredViewAsType(source, R.id.re_reding, "field \'reReding\'", RelativeLayout.class);
    target.tvDowntime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field \'tvDowntime\'", TextView.class);
    target.reChou = Utils.findRequiredViewAsType(source, R.id.re_chou, "field \'reChou\'", RelativeLayout.class);
    target.imgChou = Utils.findRequiredViewAsType(source, R.id.img_chou, "field \'imgChou\'", ImageView.class);
    target.imgClosered = Utils.findRequiredViewAsType(source, R.id.img_closered, "field \'imgClosered\'", ImageView.class);
    target.linNotice = Utils.findRequiredViewAsType(source, R.id.lin_notice, "field \'linNotice\'", LinearLayout.class);
    target.bottomPrice = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field \'bottomPrice\'", TextView.class);
    target.bottomOldprice = Utils.findRequiredViewAsType(source, R.id.bottom_oldprice, "field \'bottomOldprice\'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field \'tvSign\'", TextView.class);
    target.bottomPay = Utils.findRequiredViewAsType(source, R.id.bottom_pay, "field \'bottomPay\'", RelativeLayout.class);
    // tvDay, tvHour, tvMin and tvSecond are four separate required TextViews; if the layout drops
    // any one of them, binding stops at that line.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field \'tvDay\'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field \'tvHour\'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field \'tvMin\'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field \'tvSecond\'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field \'price\'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field \'oldprice\'", TextView.class);
    target.tvSignPrefer = Utils.findRequiredViewAsType(source, R.id.tv_sign_prefer, "field \'tvSignPrefer\'", TextView.class);
    target.rePreferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field \'rePreferential\'", RelativeLayout.class);
    // rePayBg is the last field bound; it is assigned only if all 35 lookups above succeeded.
    target.rePayBg = Utils.findRequiredViewAsType(source, R.id.re_pay_bg, "field \'rePayBg\'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared, so after unbind the fragment still refers to every view bound above, and
   * calling unbind twice has no further effect.
   */
  @Override
  public void unbind() {
  }
}
