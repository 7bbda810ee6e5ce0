package com.belraren.live.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.GiftListGsonBean;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.LiveLotteryGsonBean;
import com.belraren.bean.gsonbean.LuckDrawGsonBean;
import com.belraren.bean.gsonbean.MyUserSealGson;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.live.livedemo.LRecordActivity;
import com.belraren.live.livedemo.LTestActivity;
import com.belraren.pay.CartActivity;
import com.belraren.view.RoundImg;
import com.belraren.view.ScrollViewPager;
import com.belraren.view.bubble.PeriscopeLayout;

import app.api.ApiClient3;
import app.api.LiveApi;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.floating.FloatingWindow;
import app.floating.LiveDialogs;
import app.floating.RecommendProductListener;
import app.floating.SendMsgListener;
import app.live.gift.GiftPanel;
import app.live.gift.LiveChatRoom;
import app.live.gift.LiveContentController;
import app.live.gift.LivePanelController;
import app.share.CartManager;
import app.share.ImageLoader;
import app.share.PayLauncher;
import app.share.ShareDialog;
import app.shell.BaseActivity;
import app.ui.TextEditDialog;
import app.util.TimeUtil;
import app.util.ToastUtils;
import butterknife.ButterKnife;
import core.app.cast.CastHelper;
import master.flame.danmaku.ui.widget.DanmakuView;

import java.util.ArrayList;

/**
 * The live room: plays the live stream, joins the room's chat group, and shows the chat, the gifts, the
 * recommended products and the lucky draw. The panels read their views and state from this activity.
 */
public class LiveActivity extends BaseActivity implements SendMsgListener, RecommendProductListener, LiveChatRoom.ChatListener {
    public AliyunVodPlayerView video;
    public ImageView cut, closew, playv, expandv, refreshv, backh, shareh, playh, refershh, danmu, thumbh;
    public ImageView gifth, shoph, lockh, carth, imgOnline, sharev, backv, present1, present2, close, img0;
    public ImageView img_redgift, imgCry, imgWin, imgChou, imgClosered, projectv, projecth;
    public ImageView img_close_liveshop;
    public RelativeLayout window, main, rev, defaulth, reshareh, relineh, rexh, regifth, reCarth, linabouth;
    public RelativeLayout rightSide, vclick, reHui, screen, giftbottom, remain, liveGift, reChoose, rePay;
    public RelativeLayout reShare, liveReh, reLdemo, reLiveRedpack, re_red, reCenter, reMultiple, reRedetail;
    public RelativeLayout reReding, reChou, re_liveshop_parent;
    public DanmakuView danma;
    public TextView hotv, titleh, hoth, lineh, edith, giftylbh, giftnumh, chargeh, giftsendh, cartnumh;
    public TextView tvday, tvhour, tvmin, tvsecond, tip, hastip, unpaytip, user1, user2, giftylb, giftnum;
    public TextView charge, sendv, ensure0, t0, title0, price0, favourable, needpay, pay, ldemoName;
    public TextView ldemoDetail, minRed, secRed, pricenum, imgOpening, tvState, tvDepict, tvText, tvCopys;
    public TextView tvTip, tvCopy, tvPhone, tvDetail, tvExchange, tvNum, tvLucklist, tvDowntime, luckdesc;
    public TextView answer_h, danmu_select_ensure, tv_living;
    public GridView gvShare, gvdoth, gv1, gvdotv, gv0;
    public ListView lvlineh, lvRecommendh;
    public ViewPager vpggifth, giftvpg;
    public AbsoluteLayout abh;
    public LinearLayout linUnpay, linTime, giftanim1, giftanim2, linGift, linCountdown, linWin, linIng;
    public LinearLayout linSingle, liuList, linResult, linImgs, lin_danmu_select;
    public ScrollViewPager vpg1;
    public PeriscopeLayout bubble;
    public View vi0;
    public RoundImg imgUser;

    public ShareDialog shareHelper;
    public int liveId;
    public boolean isDemo;
    public int typeId;
    public String ldemoId;
    public String parentDemoId;
    public LiveDetailGsonBean.DataBean liveDetail;
    public MyUserSealGson sealData;
    public FloatingWindow floatWindow;
    public LiveChatRoom chatRoom;
    public GiftPanel giftPanel;
    public LiveContentController contentController;
    public LivePanelController panelController;
    public LiveDialogs dialogs;
    public CastHelper castHelper;
    public TextEditDialog inputDialog;
    public LuckDrawGsonBean.DataBean luckDraw;
    public int luckCountdown;
    public boolean fullscreen;
    public boolean danmakuShown = true;
    public boolean open;
    public boolean locked;
    public final Handler tickHandler = new Handler(Looper.getMainLooper());
    public final Runnable luckTick = new Runnable() {
        @Override
        public void run() {
            onLuckTick();
        }
    };
    public long startCountdown;
    public final Runnable startTick = new Runnable() {
        @Override
        public void run() {
            onStartTick();
        }
    };

    @Override
    public void loadParams() {
        liveId = getIntent().getIntExtra("id", 0);
        isDemo = getIntent().getBooleanExtra("ldemo", false);
        typeId = getIntent().getIntExtra("typeId", BaseApplication.screenWidth);
        ldemoId = getIntent().getStringExtra("ldemoId");
        parentDemoId = getIntent().getStringExtra("ParentldemoId");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        shareHelper = new ShareDialog(this);
        floatWindow = new FloatingWindow(this, (RelativeLayout.LayoutParams) findViewById(R.id.rl_play).getLayoutParams());
        dialogs = new LiveDialogs(this);
        chatRoom = new LiveChatRoom(this, this);
        chatRoom.setDanmakuView(danma);
        contentController = new LiveContentController(this);
        panelController = new LivePanelController(this);
        giftPanel = new GiftPanel(this);
        giftPanel.bind(giftvpg, gvdotv, sendv);
        giftPanel.setShowAnimation(true); // a gift's banner slides in only when this is set
        castHelper = new CastHelper(this);
        inputDialog = new TextEditDialog(this, R.style.dialog_content_style);
        inputDialog.setListener(message -> chatRoom.sendTextWithLocalDanmaku(message));
        bindClicks();
        loadDetails();
    }

    public final void bindClicks() {
        View.OnClickListener back = v -> onBackPressed();
        backv.setOnClickListener(back);
        backh.setOnClickListener(back);
        // 分享 opens the share list that LivePanelController fills (微信好友, QQ好友, 朋友圈), at the bottom of the room.
        View sharePanel = findViewById(R.id.share);
        View.OnClickListener share = v -> {
            rightSide.setVisibility(View.VISIBLE);
            sharePanel.setVisibility(View.VISIBLE);
        };
        sharev.setOnClickListener(share);
        shareh.setOnClickListener(share);
        View.OnClickListener play = v -> togglePlay();
        playv.setOnClickListener(play);
        playh.setOnClickListener(play);
        View.OnClickListener refresh = v -> setLiveUrl(panelController.lineList.get(panelController.selectedLine).getUrl(), true);
        refreshv.setOnClickListener(refresh);
        refershh.setOnClickListener(refresh);
        expandv.setOnClickListener(v -> setFullscreen(true));
        // The lock hides the full-screen controls until it is touched again.
        lockh.setOnClickListener(v -> {
            locked = !locked;
            lockh.setImageResource(locked ? R.mipmap.screen_locked : R.mipmap.screen_unlocked);
            defaulth.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        });
        floatWindow.iconView.setOnClickListener(v -> floatWindow.dockToParent());
        View.OnClickListener cast = v -> castHelper.search("");
        projectv.setOnClickListener(cast);
        projecth.setOnClickListener(cast);
        edith.setOnClickListener(v -> inputDialog.show());
        gifth.setOnClickListener(v -> {
            rightSide.setVisibility(View.VISIBLE);
            liveGift.setVisibility(View.VISIBLE);
        });
        shoph.setOnClickListener(v -> {
            rightSide.setVisibility(View.VISIBLE);
            linabouth.setVisibility(View.VISIBLE);
        });
        carth.setOnClickListener(v -> startActivity(new Intent(this, CartActivity.class)));
        sendv.setOnClickListener(v -> giftPanel.sendGift(1));
        charge.setOnClickListener(v -> giftPanel.openRecharge());
        danmu.setOnClickListener(v -> toggleDanmaku());
        lineh.setOnClickListener(v -> {
            rightSide.setVisibility(View.VISIBLE);
            relineh.setVisibility(View.VISIBLE);
        });
        rightSide.setOnClickListener(v -> {
            sharePanel.setVisibility(View.INVISIBLE);
            relineh.setVisibility(View.INVISIBLE);
            liveGift.setVisibility(View.INVISIBLE);
            linabouth.setVisibility(View.INVISIBLE);
            rightSide.setVisibility(View.INVISIBLE);
        });
        reChou.setOnClickListener(v -> reRedetail.setVisibility(View.VISIBLE));
        tvCopy.setOnClickListener(v -> joinLuckDraw());
        imgClosered.setOnClickListener(v -> reRedetail.setVisibility(View.GONE));
        img_close_liveshop.setOnClickListener(v -> re_liveshop_parent.setVisibility(View.GONE));
        pay.setOnClickListener(v -> onBottomBarClicked());
        answer_h.setOnClickListener(v -> openQuiz());
    }

    /** The room's live quiz, as the premium page's 作业 opens a lesson's: a live not bought offers its order (as 立即支付), a finished quiz shows its record, none a toast. */
    public final void openQuiz() {
        if (!open) {
            onBottomBarClicked();
        } else if (!liveDetail.isTask()) {
            ToastUtils.showAppToast("老师在加急整理中，发布后会发送通知哦!");
        } else if (liveDetail.isTaskComplete()) {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    if (success && response.getCode() == 200) {
                        SubmitTestGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), SubmitTestGsonBean.class);
                        if ("200".equals(bean.getCode())) {
                            startActivity(new Intent(LiveActivity.this, LRecordActivity.class).putExtra("bean", bean.getData()).putExtra("id", liveId));
                        } else {
                            ToastUtils.showAppToast(bean.getMessage());
                        }
                    }
                }
            }.requestTestResult(liveId);
        } else {
            startActivityForResult(new Intent(this, LTestActivity.class).putExtra("id", liveId), 68);
        }
    }

    public final void loadDetails() {
        LiveApi.getInstance().getLiveDetails(String.valueOf(liveId), typeId, this, (json, code) -> onDetails(json, code));
        ApiClient3.getInstance().getMyUserSeal((json, code) -> {
            if (code == 200) {
                MyUserSealGson seals = BaseApplication.getGson().fromJson(json, MyUserSealGson.class);
                if ("200".equals(seals.getCode())) {
                    sealData = seals;
                    chatRoom.setSealData(seals);
                }
            }
        });
    }

    public final void onDetails(String json, int code) {
        if (code != 200) {
            ToastUtils.showAppToast("直播间加载失败");
            return;
        }
        LiveDetailGsonBean bean = BaseApplication.getGson().fromJson(json, LiveDetailGsonBean.class);
        if (!"200".equals(bean.getCode()) || bean.getData() == null) {
            ToastUtils.showAppToast(bean.getMessage());
            return;
        }
        liveDetail = bean.getData();
        titleh.setText(liveDetail.getTitle());
        hotv.setText(String.valueOf(liveDetail.getLookCount()));
        hoth.setText(String.valueOf(liveDetail.getLookCount()));
        contentController.bindData(liveDetail);
        panelController.bindData(liveDetail);
        shareHelper.setShareName(liveDetail.getTitle());
        shareHelper.setShareUrl(liveDetail.getLink());
        String state = liveDetail.getLiveState();
        open = liveDetail.isBuy() || liveDetail.isVip() || liveDetail.isOpen() || liveDetail.getPrice() <= 0;
        linUnpay.setVisibility(open ? View.GONE : View.VISIBLE);
        rePay.setVisibility(open ? View.GONE : View.VISIBLE);
        if (!open) {
            tip.setText("购买后观看直播");
            needpay.setText("￥" + liveDetail.getPrice());
        }
        if ("publish".equals(state)) {
            tv_living.setText("直播中");
            if (open) {
                setLiveUrl(liveDetail.getVideo(), true);
            }
        } else if ("publish_unstart".equals(state)) {
            tv_living.setText("未开始");
            linUnpay.setVisibility(View.VISIBLE); // it holds tip (直播尚未开始) and linTime, for a holder too
            linTime.setVisibility(View.VISIBLE);
            startCountdown = Math.max(0, (TimeUtil.parseDateMillis(liveDetail.getStartTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000);
            tickHandler.removeCallbacks(startTick);
            onStartTick();
        } else {
            tv_living.setText("已结束");
        }
        if (!TextUtils.isEmpty(liveDetail.getChatRooms())) {
            chatRoom.joinRoom(liveDetail.getChatRooms(), String.valueOf(liveId));
        }
        LiveApi.getInstance().getLiveGiftList((giftJson, giftCode) -> {
            if (giftCode == 200) {
                GiftListGsonBean gifts = BaseApplication.getGson().fromJson(giftJson, GiftListGsonBean.class);
                if ("200".equals(gifts.getCode()) && gifts.getData() != null) {
                    giftPanel.setupGiftPages(gifts, 8, 4);
                }
            }
        });
        loadLuckDraw();
    }

    /** Plays only a live the user may watch (bought, VIP, open or free). */
    public void setLiveUrl(String url, boolean play) {
        if (!open || TextUtils.isEmpty(url)) {
            return;
        }
        video.setUrl(url);
        if (play) {
            video.startOrReplay();
            playv.setSelected(true);
            playh.setSelected(true);
        }
    }

    public final void togglePlay() {
        boolean playing = !video.isPlaying();
        if (playing) {
            video.startOrReplay();
        } else {
            video.pausePlayback();
        }
        playv.setSelected(playing);
        playh.setSelected(playing);
    }

    public void setFullscreen(boolean full) {
        fullscreen = full;
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rev.setVisibility(full ? View.GONE : View.VISIBLE);
        defaulth.setVisibility(full ? View.VISIBLE : View.GONE);
        lockh.setVisibility(full ? View.VISIBLE : View.GONE);
        // The player box fills the landscape screen and takes its portrait height (210 dp) back on leaving.
        main.getLayoutParams().height = full ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(210 * getResources().getDisplayMetrics().density);
        ((RelativeLayout.LayoutParams) linGift.getLayoutParams()).addRule(RelativeLayout.BELOW, full ? 0 : R.id.main);
        main.requestLayout();
    }

    public final void toggleDanmaku() {
        danmakuShown = !danmakuShown;
        danma.setVisibility(danmakuShown ? View.VISIBLE : View.INVISIBLE);
        danmu.setImageResource(danmakuShown ? R.mipmap.danmu_on : R.mipmap.danmu_off);
    }

    public int getTypeId2() {
        return typeId;
    }

    public MyUserSealGson getSealData() {
        return sealData;
    }

    public FloatingWindow getFloatWindowManager() {
        return floatWindow;
    }

    public LiveChatRoom getChatController() {
        return chatRoom;
    }

    /** Shows a chat line in the interaction tab. */
    public void dispatchChatMessage(SendMsgGsonBean.DataBean bean) {
        LInterfactFrag frag = contentController.getInteractFrag();
        if (frag != null) {
            frag.onNewMessage(bean);
        }
    }

    @Override
    public void onMessageReceived(SendMsgGsonBean.DataBean bean) {
        String type = bean.getType();
        if ("礼物".equals(type)) {
            giftPanel.loadGiftInfo(bean);
        } else if ("点赞".equals(type)) {
            bubble.addBubble();
        } else if ("redPack".equals(type)) {
            loadLuckDraw();
        } else if ("SysNotice".equals(type)) {
            loadDetails();
        } else {
            if ("消息".equals(type) && danmakuShown) {
                chatRoom.showDanmakuBean(bean, false);
            }
            dispatchChatMessage(bean);
        }
    }

    @Override
    public void onMessageSent(SendMsgGsonBean.DataBean bean) {
        dispatchChatMessage(bean);
    }

    @Override
    public void onMsgReceived(SendMsgGsonBean.DataBean data) {
        dialogs.showContactDialog(data);
    }

    @Override
    public void onMsgLoaded() {
    }

    @Override
    public void onMsgRefresh() {
    }

    @Override
    public void onMsgClear() {
    }

    @Override
    public void onMsgEmpty() {
    }

    @Override
    public void onMsgFailed() {
    }

    @Override
    public void onMenuClicked() {
        inputDialog.show();
    }

    @Override
    public void onFavClicked() {
        chatRoom.sendLike();
        bubble.addBubble();
    }

    @Override
    public void onActionClicked() {
        reRedetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBottomBarClicked() {
        if (liveDetail != null) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(String.valueOf(liveDetail.getId()));
            PayLauncher.startEnsureWithList(this, ids);
        }
    }

    @Override
    public void onShareClicked() {
        sharev.callOnClick();
    }

    /** A null product closes the product bar; any other goes into the cart. */
    @Override
    public void onRecommendProduct(LiveDetailGsonBean.DataBean.RecommendProductBean product) {
        if (product == null) {
            re_liveshop_parent.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(product.getId());
        CartManager.addItems(this, ids, new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                cartnumh.setText(String.valueOf(count));
                contentController.initCounter();
                ToastUtils.showAppToast("已加入购物车");
            }

            @Override
            public void onRequestFailed(int code) {
            }
        });
    }

    public final void loadLuckDraw() {
        LiveApi.getInstance().getLiveLuckDraw(String.valueOf(liveId), (json, code) -> {
            if (code != 200) {
                return;
            }
            LuckDrawGsonBean bean = BaseApplication.getGson().fromJson(json, LuckDrawGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                showLuckDraw(bean.getData());
            }
        });
    }

    /** The draw stays open for its countdown; sending its word in the chat enters it. */
    public final void showLuckDraw(LuckDrawGsonBean.DataBean draw) {
        luckDraw = draw;
        luckCountdown = draw.getCountDown();
        reChou.setVisibility(View.VISIBLE);
        ImageLoader.loadInto(draw.getPic(), imgChou);
        luckdesc.setText(draw.getTitle());
        tvText.setText(draw.getWord());
        tvCopy.setText("发送口令参与");
        linIng.setVisibility(View.VISIBLE);
        linResult.setVisibility(View.GONE);
        tickHandler.removeCallbacks(luckTick);
        onLuckTick();
    }

    public final void onLuckTick() {
        tvDowntime.setText(String.format("%02d:%02d", luckCountdown / 60, luckCountdown % 60));
        if (luckCountdown > 0) {
            luckCountdown--;
            tickHandler.postDelayed(luckTick, 1000);
        } else {
            loadLottery();
        }
    }

    /** The time left to the live's start, each second until it starts. */
    public final void onStartTick() {
        tvday.setText(String.format("%02d天", startCountdown / 86400));
        tvhour.setText(String.format("%02d时", startCountdown / 3600 % 24));
        tvmin.setText(String.format("%02d分", startCountdown / 60 % 60));
        tvsecond.setText(String.format("%02d秒", startCountdown % 60));
        if (startCountdown > 0) {
            startCountdown--;
            tickHandler.postDelayed(startTick, 1000);
        }
    }

    public final void joinLuckDraw() {
        if (luckDraw != null && luckCountdown > 0) {
            chatRoom.sendTextWithLocalDanmaku(luckDraw.getWord());
            tvCopy.setText("已参与");
        }
    }

    public final void loadLottery() {
        LiveApi.getInstance().getLiveLottery(luckDraw.getId(), (json, code) -> {
            if (code != 200) {
                return;
            }
            LiveLotteryGsonBean bean = BaseApplication.getGson().fromJson(json, LiveLotteryGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                showLottery(bean.getData());
            }
        });
    }

    public final void showLottery(LiveLotteryGsonBean.DataBean result) {
        reRedetail.setVisibility(View.VISIBLE);
        linIng.setVisibility(View.GONE);
        linResult.setVisibility(View.VISIBLE);
        if (result.isLucky()) {
            linWin.setVisibility(View.VISIBLE);
            imgCry.setVisibility(View.GONE);
            tvDepict.setText("恭喜中奖：" + result.getPrize());
            ImageLoader.loadInto(result.getPrizePic(), imgWin);
        } else {
            linWin.setVisibility(View.GONE);
            imgCry.setVisibility(View.VISIBLE);
            tvDepict.setText("很遗憾，没有中奖");
        }
        liuList.removeAllViews();
        if (result.getLuckyUsers() != null) {
            tvNum.setText("中奖名单（" + result.getLuckyUsers().size() + "人）");
            for (LiveLotteryGsonBean.DataBean.LuckyUsersBean user : result.getLuckyUsers()) {
                TextView row = new TextView(this);
                row.setText(user.getUser() + "  " + user.getPrize());
                liuList.addView(row);
            }
        }
        reChou.setVisibility(View.GONE);
    }

    /** A quiz handed in (request 68) is finished for the next 答题; a TV picked in the device list plays the room's line, and the phone stops playing it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 68 && resultCode == 1) {
            liveDetail.setTaskComplete(true);
        }
        if (open && castHelper.castPicked(requestCode, resultCode, data, panelController.lineList.get(panelController.selectedLine).getUrl(), 0)
                && video.isPlaying()) {
            togglePlay();
        }
    }

    @Override
    public void onBackPressed() {
        if (fullscreen) {
            setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /** Shown again (back from a goods row's order, or by a tap on the small window), the room takes its player back from the small window. */
    @Override
    public void onResume() {
        super.onResume();
        floatWindow.dockToParent();
    }

    @Override
    public void onDestroy() {
        tickHandler.removeCallbacksAndMessages(null);
        if (floatWindow != null) {
            floatWindow.dockToParent();
        }
        if (chatRoom != null) {
            chatRoom.leaveRoom();
            chatRoom.releaseDanmaku();
        }
        if (video != null) {
            video.release();
        }
        if (castHelper != null) {
            castHelper.release();
        }
        super.onDestroy();
    }
}
