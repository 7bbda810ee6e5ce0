/*
 * Fills the view fields of a LiveActivity from a layout that is already inflated. The constructor
 * walks one fixed list of ids. For each id it asks Butterknife's Utils to find the view under the
 * given root, check it against the expected class and return it. The result is written straight
 * onto the activity's field. No reference to the activity is kept, so once construction ends the
 * binding holds no state of its own.
 */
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

import butterknife.internal.Utils;

import com.aliyun.player.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.view.RoundImg;
import com.belraren.view.ScrollViewPager;
import com.belraren.view.bubble.PeriscopeLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Lookups happen only in the constructor. The class declares no fields, so the Unbinder handed
 * back to a caller cannot reach the activity afterwards.
 */
public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup here is required. If an id is absent from the hierarchy under view, or the view
     * found is not an instance of the given class, Utils throws an IllegalStateException whose
     * message includes the quoted field description. Assignments run in order, so a failure at,
     * say, the tenth lookup leaves the first nine fields set and all later ones untouched, and the
     * activity is left half bound. The layout holding all these ids must therefore be inflated
     * under view before this constructor runs.
     */
    public LiveActivity_ViewBinding(LiveActivity liveActivity, View view) {
        // The player view is bound first and checked as AliyunVodPlayerView. A layout that puts
        // any other widget class under this id fails here, at binding time.
        liveActivity.video = Utils.findRequiredViewAsType(view, R.id.video, "field 'video'", AliyunVodPlayerView.class);
        liveActivity.cut = Utils.findRequiredViewAsType(view, R.id.cut, "field 'cut'", ImageView.class);
        liveActivity.closew = Utils.findRequiredViewAsType(view, R.id.closew, "field 'closew'", ImageView.class);
        liveActivity.window = Utils.findRequiredViewAsType(view, R.id.window, "field 'window'", RelativeLayout.class);
        liveActivity.main = Utils.findRequiredViewAsType(view, R.id.main, "field 'main'", RelativeLayout.class);
        // Checked against DanmakuView from the flame danmaku library, so any other view class
        // under danma is rejected with an exception.
        liveActivity.danma = Utils.findRequiredViewAsType(view, R.id.danma, "field 'danma'", DanmakuView.class);
        // Field order follows no grouping by type. The lookups are independent of each other, so
        // reordering these lines changes only which fields are left unset if one of them throws.
        liveActivity.playv = Utils.findRequiredViewAsType(view, R.id.playv, "field 'playv'", ImageView.class);
        liveActivity.expandv = Utils.findRequiredViewAsType(view, R.id.expandv, "field 'expandv'", ImageView.class);
        liveActivity.refreshv = Utils.findRequiredViewAsType(view, R.id.refreshv, "field 'refreshv'", ImageView.class);
        liveActivity.hotv = Utils.findRequiredViewAsType(view, R.id.hotv, "field 'hotv'", TextView.class);
        liveActivity.rev = Utils.findRequiredViewAsType(view, R.id.rev, "field 'rev'", RelativeLayout.class);
        liveActivity.backh = Utils.findRequiredViewAsType(view, R.id.backh, "field 'backh'", ImageView.class);
        liveActivity.titleh = Utils.findRequiredViewAsType(view, R.id.titleh, "field 'titleh'", TextView.class);
        liveActivity.shareh = Utils.findRequiredViewAsType(view, R.id.shareh, "field 'shareh'", ImageView.class);
        liveActivity.hoth = Utils.findRequiredViewAsType(view, R.id.hoth, "field 'hoth'", TextView.class);
        liveActivity.playh = Utils.findRequiredViewAsType(view, R.id.playh, "field 'playh'", ImageView.class);
        liveActivity.refershh = Utils.findRequiredViewAsType(view, R.id.refershh, "field 'refershh'", ImageView.class);
        liveActivity.danmu = Utils.findRequiredViewAsType(view, R.id.danmu, "field 'danmu'", ImageView.class);
        liveActivity.thumbh = Utils.findRequiredViewAsType(view, R.id.thumbh, "field 'thumbh'", ImageView.class);
        liveActivity.gifth = Utils.findRequiredViewAsType(view, R.id.gifth, "field 'gifth'", ImageView.class);
        liveActivity.lineh = Utils.findRequiredViewAsType(view, R.id.lineh, "field 'lineh'", TextView.class);
        liveActivity.edith = Utils.findRequiredViewAsType(view, R.id.edith, "field 'edith'", TextView.class);
        liveActivity.defaulth = Utils.findRequiredViewAsType(view, R.id.defaulth, "field 'defaulth'", RelativeLayout.class);
        liveActivity.shoph = Utils.findRequiredViewAsType(view, R.id.shoph, "field 'shoph'", ImageView.class);
        liveActivity.lockh = Utils.findRequiredViewAsType(view, R.id.lockh, "field 'lockh'", ImageView.class);
        // The field name is not the id: gv_share in the layout maps to gvShare on the activity.
        // The description string names the field, so an error from this line reports 'gvShare',
        // not the id.
        liveActivity.gvShare = Utils.findRequiredViewAsType(view, R.id.gv_share, "field 'gvShare'", GridView.class);
        liveActivity.reshareh = Utils.findRequiredViewAsType(view, R.id.reshareh, "field 'reshareh'", RelativeLayout.class);
        // This lookup and the one for lvRecommendh only fetch the ListView widgets. No adapter is
        // attached here, so the activity must set adapters after binding.
        liveActivity.lvlineh = Utils.findRequiredViewAsType(view, R.id.lvlineh, "field 'lvlineh'", ListView.class);
        liveActivity.relineh = Utils.findRequiredViewAsType(view, R.id.relineh, "field 'relineh'", RelativeLayout.class);
        liveActivity.giftylbh = Utils.findRequiredViewAsType(view, R.id.giftylbh, "field 'giftylbh'", TextView.class);
        liveActivity.giftnumh = Utils.findRequiredViewAsType(view, R.id.giftnumh, "field 'giftnumh'", TextView.class);
        liveActivity.chargeh = Utils.findRequiredViewAsType(view, R.id.chargeh, "field 'chargeh'", TextView.class);
        liveActivity.giftsendh = Utils.findRequiredViewAsType(view, R.id.giftsendh, "field 'giftsendh'", TextView.class);
        liveActivity.rexh = Utils.findRequiredViewAsType(view, R.id.rexh, "field 'rexh'", RelativeLayout.class);
        // The type check is an instance test, so any subclass of the androidx ViewPager declared
        // in the layout under vpggifth also passes.
        liveActivity.vpggifth = Utils.findRequiredViewAsType(view, R.id.vpggifth, "field 'vpggifth'", ViewPager.class);
        liveActivity.gvdoth = Utils.findRequiredViewAsType(view, R.id.gvdoth, "field 'gvdoth'", GridView.class);
        liveActivity.regifth = Utils.findRequiredViewAsType(view, R.id.regifth, "field 'regifth'", RelativeLayout.class);
        liveActivity.lvRecommendh = Utils.findRequiredViewAsType(view, R.id.lvRecommendh, "field 'lvRecommendh'", ListView.class);
        // findRequiredViewAsType returns the class passed as its last argument. This assignment
        // therefore compiles only if the activity field is declared as AbsoluteLayout or a
        // supertype of it, and the same holds for every other line.
        liveActivity.abh = Utils.findRequiredViewAsType(view, R.id.abh, "field 'abh'", AbsoluteLayout.class);
        liveActivity.carth = Utils.findRequiredViewAsType(view, R.id.carth, "field 'carth'", ImageView.class);
        liveActivity.cartnumh = Utils.findRequiredViewAsType(view, R.id.cartnumh, "field 'cartnumh'", TextView.class);
        liveActivity.reCarth = Utils.findRequiredViewAsType(view, R.id.reCarth, "field 'reCarth'", RelativeLayout.class);
        liveActivity.linabouth = Utils.findRequiredViewAsType(view, R.id.linabouth, "field 'linabouth'", RelativeLayout.class);
        liveActivity.rightSide = Utils.findRequiredViewAsType(view, R.id.right_side, "field 'rightSide'", RelativeLayout.class);
        liveActivity.vclick = Utils.findRequiredViewAsType(view, R.id.vclick, "field 'vclick'", RelativeLayout.class);
        liveActivity.imgOnline = Utils.findRequiredViewAsType(view, R.id.imgOnline, "field 'imgOnline'", ImageView.class);
        liveActivity.linUnpay = Utils.findRequiredViewAsType(view, R.id.linUnpay, "field 'linUnpay'", LinearLayout.class);
        liveActivity.tvday = Utils.findRequiredViewAsType(view, R.id.tvday, "field 'tvday'", TextView.class);
        liveActivity.tvhour = Utils.findRequiredViewAsType(view, R.id.tvhour, "field 'tvhour'", TextView.class);
        liveActivity.tvmin = Utils.findRequiredViewAsType(view, R.id.tvmin, "field 'tvmin'", TextView.class);
        liveActivity.tvsecond = Utils.findRequiredViewAsType(view, R.id.tvsecond, "field 'tvsecond'", TextView.class);
        liveActivity.tip = Utils.findRequiredViewAsType(view, R.id.tip, "field 'tip'", TextView.class);
        liveActivity.hastip = Utils.findRequiredViewAsType(view, R.id.hastip, "field 'hastip'", TextView.class);
        liveActivity.unpaytip = Utils.findRequiredViewAsType(view, R.id.unpaytip, "field 'unpaytip'", TextView.class);
        liveActivity.linTime = Utils.findRequiredViewAsType(view, R.id.linTime, "field 'linTime'", LinearLayout.class);
        liveActivity.reHui = Utils.findRequiredViewAsType(view, R.id.reHui, "field 'reHui'", RelativeLayout.class);
        liveActivity.sharev = Utils.findRequiredViewAsType(view, R.id.sharev, "field 'sharev'", ImageView.class);
        liveActivity.backv = Utils.findRequiredViewAsType(view, R.id.backv, "field 'backv'", ImageView.class);
        liveActivity.screen = Utils.findRequiredViewAsType(view, com.mobile.auth.R.id.screen, "field 'screen'", RelativeLayout.class);
        liveActivity.gv1 = Utils.findRequiredViewAsType(view, R.id.gv1, "field 'gv1'", GridView.class);
        // Checked against the project class ScrollViewPager rather than ViewPager, so the layout
        // must declare that class or a subclass under vpg1.
        liveActivity.vpg1 = Utils.findRequiredViewAsType(view, R.id.vpg1, "field 'vpg1'", ScrollViewPager.class);
        liveActivity.user1 = Utils.findRequiredViewAsType(view, R.id.user1, "field 'user1'", TextView.class);
        liveActivity.present1 = Utils.findRequiredViewAsType(view, R.id.present1, "field 'present1'", ImageView.class);
        // user1, present1 and giftanim1 are bound with the same three types as user2, present2 and
        // giftanim2 below: TextView, ImageView and LinearLayout. Adding a further set needs three
        // more lookups here and matching fields on the activity.
        liveActivity.giftanim1 = Utils.findRequiredViewAsType(view, R.id.giftanim1, "field 'giftanim1'", LinearLayout.class);
        liveActivity.user2 = Utils.findRequiredViewAsType(view, R.id.user2, "field 'user2'", TextView.class);
        liveActivity.present2 = Utils.findRequiredViewAsType(view, R.id.present2, "field 'present2'", ImageView.class);
        liveActivity.giftanim2 = Utils.findRequiredViewAsType(view, R.id.giftanim2, "field 'giftanim2'", LinearLayout.class);
        liveActivity.linGift = Utils.findRequiredViewAsType(view, R.id.linGift, "field 'linGift'", LinearLayout.class);
        // PeriscopeLayout comes from com.belraren.view.bubble, and the layout must hold that class
        // or a subclass under bubble.
        liveActivity.bubble = Utils.findRequiredViewAsType(view, R.id.bubble, "field 'bubble'", PeriscopeLayout.class);
        liveActivity.giftylb = Utils.findRequiredViewAsType(view, R.id.giftylb, "field 'giftylb'", TextView.class);
        liveActivity.giftnum = Utils.findRequiredViewAsType(view, R.id.giftnum, "field 'giftnum'", TextView.class);
        liveActivity.charge = Utils.findRequiredViewAsType(view, R.id.charge, "field 'charge'", TextView.class);
        liveActivity.sendv = Utils.findRequiredViewAsType(view, R.id.sendv, "field 'sendv'", TextView.class);
        // giftvpg and gvdotv repeat the ViewPager and GridView pairing already seen with vpggifth
        // and gvdoth. Each pair is bound separately, so each needs its own ids in the layout.
        liveActivity.giftbottom = Utils.findRequiredViewAsType(view, R.id.giftbottom, "field 'giftbottom'", RelativeLayout.class);
        liveActivity.giftvpg = Utils.findRequiredViewAsType(view, R.id.giftvpg, "field 'giftvpg'", ViewPager.class);
        liveActivity.gvdotv = Utils.findRequiredViewAsType(view, R.id.gvdotv, "field 'gvdotv'", GridView.class);
        // vi0 is the only lookup without a type argument. findRequiredView returns a plain View,
        // so any widget class under this id is accepted and only a missing id throws.
        liveActivity.vi0 = Utils.findRequiredView(view, R.id.vi0, "field 'vi0'");
        liveActivity.ensure0 = Utils.findRequiredViewAsType(view, R.id.ensure0, "field 'ensure0'", TextView.class);
        liveActivity.gv0 = Utils.findRequiredViewAsType(view, R.id.gv0, "field 'gv0'", GridView.class);
        liveActivity.t0 = Utils.findRequiredViewAsType(view, R.id.t0, "field 't0'", TextView.class);
        liveActivity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        liveActivity.img0 = Utils.findRequiredViewAsType(view, R.id.img0, "field 'img0'", ImageView.class);
        liveActivity.title0 = Utils.findRequiredViewAsType(view, R.id.title0, "field 'title0'", TextView.class);
        liveActivity.price0 = Utils.findRequiredViewAsType(view, R.id.price0, "field 'price0'", TextView.class);
        liveActivity.favourable = Utils.findRequiredViewAsType(view, R.id.favourable, "field 'favourable'", TextView.class);
        liveActivity.remain = Utils.findRequiredViewAsType(view, R.id.remain, "field 'remain'", RelativeLayout.class);
        liveActivity.needpay = Utils.findRequiredViewAsType(view, R.id.needpay, "field 'needpay'", TextView.class);
        liveActivity.pay = Utils.findRequiredViewAsType(view, R.id.pay, "field 'pay'", TextView.class);
        // The id carries a re prefix that the field drops, here and for liveReh below.
        // R.id.reliveGift binds to liveGift, and an error message would name 'liveGift'.
        liveActivity.liveGift = Utils.findRequiredViewAsType(view, R.id.reliveGift, "field 'liveGift'", RelativeLayout.class);
        liveActivity.reChoose = Utils.findRequiredViewAsType(view, R.id.reChoose, "field 'reChoose'", RelativeLayout.class);
        liveActivity.rePay = Utils.findRequiredViewAsType(view, R.id.rePay, "field 'rePay'", RelativeLayout.class);
        liveActivity.reShare = Utils.findRequiredViewAsType(view, R.id.reShare, "field 'reShare'", RelativeLayout.class);
        liveActivity.liveReh = Utils.findRequiredViewAsType(view, R.id.reliveReh, "field 'liveReh'", RelativeLayout.class);
        liveActivity.reLdemo = Utils.findRequiredViewAsType(view, R.id.reLdemo, "field 'reLdemo'", RelativeLayout.class);
        liveActivity.ldemoName = Utils.findRequiredViewAsType(view, R.id.ldemo_name, "field 'ldemoName'", TextView.class);
        liveActivity.ldemoDetail = Utils.findRequiredViewAsType(view, R.id.ldemo_detail, "field 'ldemoDetail'", TextView.class);
        liveActivity.reLiveRedpack = Utils.findRequiredViewAsType(view, R.id.reLiveRedpack, "field 'reLiveRedpack'", RelativeLayout.class);
        liveActivity.minRed = Utils.findRequiredViewAsType(view, R.id.minRed, "field 'minRed'", TextView.class);
        liveActivity.secRed = Utils.findRequiredViewAsType(view, R.id.secRed, "field 'secRed'", TextView.class);
        // re_red keeps the underscore of its id. Field names in this class follow no single style,
        // so each one must match the activity by its exact spelling.
        liveActivity.re_red = Utils.findRequiredViewAsType(view, R.id.re_red, "field 're_red'", RelativeLayout.class);
        liveActivity.linCountdown = Utils.findRequiredViewAsType(view, R.id.linCountdown, "field 'linCountdown'", LinearLayout.class);
        liveActivity.pricenum = Utils.findRequiredViewAsType(view, R.id.pricenum, "field 'pricenum'", TextView.class);
        liveActivity.img_redgift = Utils.findRequiredViewAsType(view, R.id.img_redgift, "field 'img_redgift'", ImageView.class);
        liveActivity.imgCry = Utils.findRequiredViewAsType(view, R.id.imgCry, "field 'imgCry'", ImageView.class);
        // imgOpening is typed TextView whatever its name suggests. The check follows the class
        // argument, so the layout must hold a TextView under this id.
        liveActivity.imgOpening = Utils.findRequiredViewAsType(view, R.id.imgOpening, "field 'imgOpening'", TextView.class);
        liveActivity.reCenter = Utils.findRequiredViewAsType(view, R.id.reCenter, "field 'reCenter'", RelativeLayout.class);
        liveActivity.tvState = Utils.findRequiredViewAsType(view, R.id.tvState, "field 'tvState'", TextView.class);
        liveActivity.linWin = Utils.findRequiredViewAsType(view, R.id.linWin, "field 'linWin'", LinearLayout.class);
        liveActivity.tvDepict = Utils.findRequiredViewAsType(view, R.id.tvDepict, "field 'tvDepict'", TextView.class);
        liveActivity.tvText = Utils.findRequiredViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
        liveActivity.tvCopys = Utils.findRequiredViewAsType(view, R.id.tvCopys, "field 'tvCopys'", TextView.class);
        liveActivity.tvTip = Utils.findRequiredViewAsType(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        liveActivity.linIng = Utils.findRequiredViewAsType(view, R.id.linIng, "field 'linIng'", LinearLayout.class);
        liveActivity.tvCopy = Utils.findRequiredViewAsType(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        liveActivity.linSingle = Utils.findRequiredViewAsType(view, R.id.linSingle, "field 'linSingle'", LinearLayout.class);
        // Checked against RoundImg from com.belraren.view, so a view of any other class under
        // imgUser fails the lookup.
        liveActivity.imgUser = Utils.findRequiredViewAsType(view, R.id.imgUser, "field 'imgUser'", RoundImg.class);
        liveActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        liveActivity.liuList = Utils.findRequiredViewAsType(view, R.id.liuList, "field 'liuList'", LinearLayout.class);
        liveActivity.imgWin = Utils.findRequiredViewAsType(view, R.id.imgWin, "field 'imgWin'", ImageView.class);
        liveActivity.linResult = Utils.findRequiredViewAsType(view, R.id.linResult, "field 'linResult'", LinearLayout.class);
        liveActivity.tvDetail = Utils.findRequiredViewAsType(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        liveActivity.tvExchange = Utils.findRequiredViewAsType(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        liveActivity.reMultiple = Utils.findRequiredViewAsType(view, R.id.reMultiple, "field 'reMultiple'", RelativeLayout.class);
        liveActivity.linImgs = Utils.findRequiredViewAsType(view, R.id.linImgs, "field 'linImgs'", LinearLayout.class);
        liveActivity.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        liveActivity.tvLucklist = Utils.findRequiredViewAsType(view, R.id.tvLucklist, "field 'tvLucklist'", TextView.class);
        liveActivity.reRedetail = Utils.findRequiredViewAsType(view, R.id.reRedetail, "field 'reRedetail'", RelativeLayout.class);
        liveActivity.reReding = Utils.findRequiredViewAsType(view, R.id.reReding, "field 'reReding'", RelativeLayout.class);
        liveActivity.reChou = Utils.findRequiredViewAsType(view, R.id.reChou, "field 'reChou'", RelativeLayout.class);
        liveActivity.imgChou = Utils.findRequiredViewAsType(view, R.id.imgChou, "field 'imgChou'", ImageView.class);
        liveActivity.imgClosered = Utils.findRequiredViewAsType(view, R.id.imgClosered, "field 'imgClosered'", ImageView.class);
        liveActivity.tvDowntime = Utils.findRequiredViewAsType(view, R.id.tvDowntime, "field 'tvDowntime'", TextView.class);
        liveActivity.luckdesc = Utils.findRequiredViewAsType(view, R.id.luckdesc, "field 'luckdesc'", TextView.class);
        liveActivity.projectv = Utils.findRequiredViewAsType(view, R.id.projectv, "field 'projectv'", ImageView.class);
        liveActivity.projecth = Utils.findRequiredViewAsType(view, R.id.projecth, "field 'projecth'", ImageView.class);
        // re_liveshop_parent and img_close_liveshop keep the underscores of their ids. Their field
        // names must match the activity exactly for these assignments to compile.
        liveActivity.re_liveshop_parent = Utils.findRequiredViewAsType(view, R.id.re_liveshop_parent, "field 're_liveshop_parent'", RelativeLayout.class);
        liveActivity.img_close_liveshop = Utils.findRequiredViewAsType(view, R.id.img_close_liveshop, "field 'img_close_liveshop'", ImageView.class);
        liveActivity.answer_h = Utils.findRequiredViewAsType(view, R.id.answer_h, "field 'answer_h'", TextView.class);
        liveActivity.danmu_select_ensure = Utils.findRequiredViewAsType(view, R.id.danmu_select_ensure, "field 'danmu_select_ensure'", TextView.class);
        liveActivity.lin_danmu_select = Utils.findRequiredViewAsType(view, R.id.lin_danmu_select, "field 'lin_danmu_select'", LinearLayout.class);
        // This is the last lookup. Once it returns, every field assigned above is non-null on the
        // activity, because a required lookup throws instead of returning null.
        liveActivity.tv_living = Utils.findRequiredViewAsType(view, R.id.tv_living, "field 'tv_living'", TextView.class);
    }

    /**
     * The fields are left as they are: the activity is finishing when its views are released.
     */
    @Override
    public void unbind() {
    }
}
