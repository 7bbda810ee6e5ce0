package com.belraren.live.main;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.b_2;

import com.aliyun.player.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.view.RoundImg;
import com.belraren.view.ScrollViewPager;
import com.belraren.view.bubble.PeriscopeLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binds LiveActivity's fields to views. All assignments happen once, in the constructor, in the
 * order listed.
 */
public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Each statement looks up one id under the given root view and stores the result in the
     * LiveActivity field named in the quoted string. Keep that string in step with the field name.
     * The class argument is the widget type expected for that id.
     */
    public LiveActivity_ViewBinding(LiveActivity liveActivity, View view) {
        // Every id in this constructor except 'screen' comes from com.aliyun.player.R, imported
        // above, not from an R class in this package.
        liveActivity.video = b_2.b(view, R.id.video, "field 'video'", AliyunVodPlayerView.class);
        liveActivity.cut = b_2.b(view, R.id.cut, "field 'cut'", ImageView.class);
        liveActivity.closew = b_2.b(view, R.id.closew, "field 'closew'", ImageView.class);
        liveActivity.window = b_2.b(view, R.id.window, "field 'window'", RelativeLayout.class);
        liveActivity.main = b_2.b(view, R.id.main, "field 'main'", RelativeLayout.class);
        liveActivity.danma = b_2.b(view, R.id.danma, "field 'danma'", DanmakuView.class);
        // Many controls exist twice under names ending in v and h: playv/playh, hotv/hoth,
        // refreshv/refershh, sharev/shareh, backv/backh and projectv/projecth. Each has its own
        // id, so both must stay in the layout.
        liveActivity.playv = b_2.b(view, R.id.playv, "field 'playv'", ImageView.class);
        liveActivity.expandv = b_2.b(view, R.id.expandv, "field 'expandv'", ImageView.class);
        liveActivity.refreshv = b_2.b(view, R.id.refreshv, "field 'refreshv'", ImageView.class);
        liveActivity.hotv = b_2.b(view, R.id.hotv, "field 'hotv'", TextView.class);
        liveActivity.rev = b_2.b(view, R.id.rev, "field 'rev'", RelativeLayout.class);
        liveActivity.backh = b_2.b(view, R.id.backh, "field 'backh'", ImageView.class);
        liveActivity.titleh = b_2.b(view, R.id.titleh, "field 'titleh'", TextView.class);
        liveActivity.shareh = b_2.b(view, R.id.shareh, "field 'shareh'", ImageView.class);
        liveActivity.hoth = b_2.b(view, R.id.hoth, "field 'hoth'", TextView.class);
        liveActivity.playh = b_2.b(view, R.id.playh, "field 'playh'", ImageView.class);
        liveActivity.refershh = b_2.b(view, R.id.refershh, "field 'refershh'", ImageView.class);
        liveActivity.danmu = b_2.b(view, R.id.danmu, "field 'danmu'", ImageView.class);
        liveActivity.thumbh = b_2.b(view, R.id.thumbh, "field 'thumbh'", ImageView.class);
        liveActivity.gifth = b_2.b(view, R.id.gifth, "field 'gifth'", ImageView.class);
        liveActivity.lineh = b_2.b(view, R.id.lineh, "field 'lineh'", TextView.class);
        liveActivity.edith = b_2.b(view, R.id.edith, "field 'edith'", TextView.class);
        liveActivity.defaulth = b_2.b(view, R.id.defaulth, "field 'defaulth'", RelativeLayout.class);
        liveActivity.shoph = b_2.b(view, R.id.shoph, "field 'shoph'", ImageView.class);
        liveActivity.lockh = b_2.b(view, R.id.lockh, "field 'lockh'", ImageView.class);
        // Several camel-case fields are bound to snake-case ids: gvShare to gv_share, rightSide to
        // right_side, ldemoName to ldemo_name and ldemoDetail to ldemo_detail. The field and the
        // id have to be renamed separately.
        liveActivity.gvShare = b_2.b(view, R.id.gv_share, "field 'gvShare'", GridView.class);
        liveActivity.reshareh = b_2.b(view, R.id.reshareh, "field 'reshareh'", RelativeLayout.class);
        liveActivity.lvlineh = b_2.b(view, R.id.lvlineh, "field 'lvlineh'", ListView.class);
        liveActivity.relineh = b_2.b(view, R.id.relineh, "field 'relineh'", RelativeLayout.class);
        // These gift fields ending in h pair with giftylb, giftnum and charge further down. Each
        // of the six has its own id.
        liveActivity.giftylbh = b_2.b(view, R.id.giftylbh, "field 'giftylbh'", TextView.class);
        liveActivity.giftnumh = b_2.b(view, R.id.giftnumh, "field 'giftnumh'", TextView.class);
        liveActivity.chargeh = b_2.b(view, R.id.chargeh, "field 'chargeh'", TextView.class);
        liveActivity.giftsendh = b_2.b(view, R.id.giftsendh, "field 'giftsendh'", TextView.class);
        liveActivity.rexh = b_2.b(view, R.id.rexh, "field 'rexh'", RelativeLayout.class);
        liveActivity.vpggifth = b_2.b(view, R.id.vpggifth, "field 'vpggifth'", ViewPager.class);
        liveActivity.gvdoth = b_2.b(view, R.id.gvdoth, "field 'gvdoth'", GridView.class);
        liveActivity.regifth = b_2.b(view, R.id.regifth, "field 'regifth'", RelativeLayout.class);
        liveActivity.lvRecommendh = b_2.b(view, R.id.lvRecommendh, "field 'lvRecommendh'", ListView.class);
        liveActivity.abh = b_2.b(view, R.id.abh, "field 'abh'", AbsoluteLayout.class);
        liveActivity.carth = b_2.b(view, R.id.carth, "field 'carth'", ImageView.class);
        liveActivity.cartnumh = b_2.b(view, R.id.cartnumh, "field 'cartnumh'", TextView.class);
        liveActivity.reCarth = b_2.b(view, R.id.reCarth, "field 'reCarth'", RelativeLayout.class);
        liveActivity.linabouth = b_2.b(view, R.id.linabouth, "field 'linabouth'", RelativeLayout.class);
        liveActivity.rightSide = b_2.b(view, R.id.right_side, "field 'rightSide'", RelativeLayout.class);
        liveActivity.vclick = b_2.b(view, R.id.vclick, "field 'vclick'", RelativeLayout.class);
        liveActivity.imgOnline = b_2.b(view, R.id.imgOnline, "field 'imgOnline'", ImageView.class);
        liveActivity.linUnpay = b_2.b(view, R.id.linUnpay, "field 'linUnpay'", LinearLayout.class);
        liveActivity.tvday = b_2.b(view, R.id.tvday, "field 'tvday'", TextView.class);
        liveActivity.tvhour = b_2.b(view, R.id.tvhour, "field 'tvhour'", TextView.class);
        liveActivity.tvmin = b_2.b(view, R.id.tvmin, "field 'tvmin'", TextView.class);
        liveActivity.tvsecond = b_2.b(view, R.id.tvsecond, "field 'tvsecond'", TextView.class);
        liveActivity.tip = b_2.b(view, R.id.tip, "field 'tip'", TextView.class);
        liveActivity.hastip = b_2.b(view, R.id.hastip, "field 'hastip'", TextView.class);
        liveActivity.unpaytip = b_2.b(view, R.id.unpaytip, "field 'unpaytip'", TextView.class);
        liveActivity.linTime = b_2.b(view, R.id.linTime, "field 'linTime'", LinearLayout.class);
        liveActivity.reHui = b_2.b(view, R.id.reHui, "field 'reHui'", RelativeLayout.class);
        liveActivity.sharev = b_2.b(view, R.id.sharev, "field 'sharev'", ImageView.class);
        liveActivity.backv = b_2.b(view, R.id.backv, "field 'backv'", ImageView.class);
        // The id for 'screen' is the only one read from com.mobile.auth.R. Changing that class or
        // its id affects only this lookup.
        liveActivity.screen = b_2.b(view, com.mobile.auth.R.id.screen, "field 'screen'", RelativeLayout.class);
        liveActivity.gv1 = b_2.b(view, R.id.gv1, "field 'gv1'", GridView.class);
        liveActivity.vpg1 = b_2.b(view, R.id.vpg1, "field 'vpg1'", ScrollViewPager.class);
        liveActivity.user1 = b_2.b(view, R.id.user1, "field 'user1'", TextView.class);
        liveActivity.present1 = b_2.b(view, R.id.present1, "field 'present1'", ImageView.class);
        liveActivity.giftanim1 = b_2.b(view, R.id.giftanim1, "field 'giftanim1'", LinearLayout.class);
        liveActivity.user2 = b_2.b(view, R.id.user2, "field 'user2'", TextView.class);
        liveActivity.present2 = b_2.b(view, R.id.present2, "field 'present2'", ImageView.class);
        liveActivity.giftanim2 = b_2.b(view, R.id.giftanim2, "field 'giftanim2'", LinearLayout.class);
        liveActivity.linGift = b_2.b(view, R.id.linGift, "field 'linGift'", LinearLayout.class);
        liveActivity.bubble = b_2.b(view, R.id.bubble, "field 'bubble'", PeriscopeLayout.class);
        liveActivity.giftylb = b_2.b(view, R.id.giftylb, "field 'giftylb'", TextView.class);
        liveActivity.giftnum = b_2.b(view, R.id.giftnum, "field 'giftnum'", TextView.class);
        liveActivity.charge = b_2.b(view, R.id.charge, "field 'charge'", TextView.class);
        liveActivity.sendv = b_2.b(view, R.id.sendv, "field 'sendv'", TextView.class);
        liveActivity.giftbottom = b_2.b(view, R.id.giftbottom, "field 'giftbottom'", RelativeLayout.class);
        liveActivity.giftvpg = b_2.b(view, R.id.giftvpg, "field 'giftvpg'", ViewPager.class);
        liveActivity.gvdotv = b_2.b(view, R.id.gvdotv, "field 'gvdotv'", GridView.class);
        // vi0 is the only field bound through b_2.a, and no class argument is passed for it.
        liveActivity.vi0 = b_2.a(view, R.id.vi0, "field 'vi0'");
        liveActivity.ensure0 = b_2.b(view, R.id.ensure0, "field 'ensure0'", TextView.class);
        liveActivity.gv0 = b_2.b(view, R.id.gv0, "field 'gv0'", GridView.class);
        liveActivity.t0 = b_2.b(view, R.id.t0, "field 't0'", TextView.class);
        liveActivity.close = b_2.b(view, R.id.close, "field 'close'", ImageView.class);
        liveActivity.img0 = b_2.b(view, R.id.img0, "field 'img0'", ImageView.class);
        liveActivity.title0 = b_2.b(view, R.id.title0, "field 'title0'", TextView.class);
        liveActivity.price0 = b_2.b(view, R.id.price0, "field 'price0'", TextView.class);
        liveActivity.favourable = b_2.b(view, R.id.favourable, "field 'favourable'", TextView.class);
        liveActivity.remain = b_2.b(view, R.id.remain, "field 'remain'", RelativeLayout.class);
        liveActivity.needpay = b_2.b(view, R.id.needpay, "field 'needpay'", TextView.class);
        liveActivity.pay = b_2.b(view, R.id.pay, "field 'pay'", TextView.class);
        // Field and id names differ here: the field is liveGift and the id is reliveGift. The
        // quoted string follows the field name, not the id.
        liveActivity.liveGift = b_2.b(view, R.id.reliveGift, "field 'liveGift'", RelativeLayout.class);
        liveActivity.reChoose = b_2.b(view, R.id.reChoose, "field 'reChoose'", RelativeLayout.class);
        liveActivity.rePay = b_2.b(view, R.id.rePay, "field 'rePay'", RelativeLayout.class);
        liveActivity.reShare = b_2.b(view, R.id.reShare, "field 'reShare'", RelativeLayout.class);
        // The same split as liveGift: the field is liveReh and the id is reliveReh, so renaming
        // one does not rename the other.
        liveActivity.liveReh = b_2.b(view, R.id.reliveReh, "field 'liveReh'", RelativeLayout.class);
        liveActivity.reLdemo = b_2.b(view, R.id.reLdemo, "field 'reLdemo'", RelativeLayout.class);
        liveActivity.ldemoName = b_2.b(view, R.id.ldemo_name, "field 'ldemoName'", TextView.class);
        liveActivity.ldemoDetail = b_2.b(view, R.id.ldemo_detail, "field 'ldemoDetail'", TextView.class);
        liveActivity.reLiveRedpack = b_2.b(view, R.id.reLiveRedpack, "field 'reLiveRedpack'", RelativeLayout.class);
        liveActivity.minRed = b_2.b(view, R.id.minRed, "field 'minRed'", TextView.class);
        liveActivity.secRed = b_2.b(view, R.id.secRed, "field 'secRed'", TextView.class);
        liveActivity.re_red = b_2.b(view, R.id.re_red, "field 're_red'", RelativeLayout.class);
        liveActivity.linCountdown = b_2.b(view, R.id.linCountdown, "field 'linCountdown'", LinearLayout.class);
        liveActivity.pricenum = b_2.b(view, R.id.pricenum, "field 'pricenum'", TextView.class);
        liveActivity.img_redgift = b_2.b(view, R.id.img_redgift, "field 'img_redgift'", ImageView.class);
        liveActivity.imgCry = b_2.b(view, R.id.imgCry, "field 'imgCry'", ImageView.class);
        liveActivity.imgOpening = b_2.b(view, R.id.imgOpening, "field 'imgOpening'", TextView.class);
        liveActivity.reCenter = b_2.b(view, R.id.reCenter, "field 'reCenter'", RelativeLayout.class);
        liveActivity.tvState = b_2.b(view, R.id.tvState, "field 'tvState'", TextView.class);
        liveActivity.linWin = b_2.b(view, R.id.linWin, "field 'linWin'", LinearLayout.class);
        liveActivity.tvDepict = b_2.b(view, R.id.tvDepict, "field 'tvDepict'", TextView.class);
        liveActivity.tvText = b_2.b(view, R.id.tvText, "field 'tvText'", TextView.class);
        liveActivity.tvCopys = b_2.b(view, R.id.tvCopys, "field 'tvCopys'", TextView.class);
        liveActivity.tvTip = b_2.b(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        liveActivity.linIng = b_2.b(view, R.id.linIng, "field 'linIng'", LinearLayout.class);
        liveActivity.tvCopy = b_2.b(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        liveActivity.linSingle = b_2.b(view, R.id.linSingle, "field 'linSingle'", LinearLayout.class);
        liveActivity.imgUser = b_2.b(view, R.id.imgUser, "field 'imgUser'", RoundImg.class);
        liveActivity.tvPhone = b_2.b(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        liveActivity.liuList = b_2.b(view, R.id.liuList, "field 'liuList'", LinearLayout.class);
        liveActivity.imgWin = b_2.b(view, R.id.imgWin, "field 'imgWin'", ImageView.class);
        liveActivity.linResult = b_2.b(view, R.id.linResult, "field 'linResult'", LinearLayout.class);
        liveActivity.tvDetail = b_2.b(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        liveActivity.tvExchange = b_2.b(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        liveActivity.reMultiple = b_2.b(view, R.id.reMultiple, "field 'reMultiple'", RelativeLayout.class);
        liveActivity.linImgs = b_2.b(view, R.id.linImgs, "field 'linImgs'", LinearLayout.class);
        liveActivity.tvNum = b_2.b(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        liveActivity.tvLucklist = b_2.b(view, R.id.tvLucklist, "field 'tvLucklist'", TextView.class);
        liveActivity.reRedetail = b_2.b(view, R.id.reRedetail, "field 'reRedetail'", RelativeLayout.class);
        liveActivity.reReding = b_2.b(view, R.id.reReding, "field 'reReding'", RelativeLayout.class);
        liveActivity.reChou = b_2.b(view, R.id.reChou, "field 'reChou'", RelativeLayout.class);
        liveActivity.imgChou = b_2.b(view, R.id.imgChou, "field 'imgChou'", ImageView.class);
        liveActivity.imgClosered = b_2.b(view, R.id.imgClosered, "field 'imgClosered'", ImageView.class);
        liveActivity.tvDowntime = b_2.b(view, R.id.tvDowntime, "field 'tvDowntime'", TextView.class);
        liveActivity.luckdesc = b_2.b(view, R.id.luckdesc, "field 'luckdesc'", TextView.class);
        liveActivity.projectv = b_2.b(view, R.id.projectv, "field 'projectv'", ImageView.class);
        liveActivity.projecth = b_2.b(view, R.id.projecth, "field 'projecth'", ImageView.class);
        liveActivity.re_liveshop_parent = b_2.b(view, R.id.re_liveshop_parent, "field 're_liveshop_parent'", RelativeLayout.class);
        liveActivity.img_close_liveshop = b_2.b(view, R.id.img_close_liveshop, "field 'img_close_liveshop'", ImageView.class);
        liveActivity.answer_h = b_2.b(view, R.id.answer_h, "field 'answer_h'", TextView.class);
        liveActivity.danmu_select_ensure = b_2.b(view, R.id.danmu_select_ensure, "field 'danmu_select_ensure'", TextView.class);
        liveActivity.lin_danmu_select = b_2.b(view, R.id.lin_danmu_select, "field 'lin_danmu_select'", LinearLayout.class);
        liveActivity.tv_living = b_2.b(view, R.id.tv_living, "field 'tv_living'", TextView.class);
    }
}
