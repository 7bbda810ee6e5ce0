package com.belraren.live.playback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.pay.CartActivity;

import app.api.LiveApi;
import app.floating.DanmakuHelper;
import app.floating.FloatingWindow;
import app.floating.RecommendProductListener;
import app.floating.SendMsgListener;
import app.live.playback.ui.PlaybackPlayerListener;
import app.live.playback.ui.PlaybackSidePanel;
import app.live.playback.ui.PlaybackTabController;
import app.share.CartManager;
import app.share.PayLauncher;
import app.share.ShareDialog;
import app.shell.BaseActivity;
import app.util.TimeUtil;
import app.util.ToastUtils;
import butterknife.ButterKnife;
import core.app.cast.CastHelper;
import master.flame.danmaku.ui.widget.DanmakuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replay of a finished live class: plays the recording and replays the class's chat along its
 * timeline, in the interaction tab and as danmaku.
 */
public class PlaybackActivity extends BaseActivity implements SendMsgListener, RecommendProductListener {
    public AliyunVodPlayerView video;
    public ImageView cut, closew, expandv, playv, backh, shareh, playh, refershh, shoph, lockh, carth;
    public ImageView sharev, backv, cartv, imgWx, wxselect, imgAli, aliselect, danmubtn, projectv, projecth;
    public RelativeLayout window, main, bg, rev, defaulth, reshareh, relineh, reSpeed, reCarth, linabouth;
    public RelativeLayout rightSide, vclick, screen, reCartv, wx, ali, rePay, reShare, playbackReh;
    public TextView brightnum, volumnnum, progress, duration, timev, alltimev, titleh, time, speed, lineh;
    public TextView alltime, cartnumh, tip, cartnum, needpay, pay, tvCancle, tvWeixin, tvQq, tvPengyouquan;
    public LinearLayout brightness, volumn, linUnpay, lin, center;
    public View v;
    public SeekBar seekv, seek;
    public GridView gvShare, gv;
    public ListView lvlineh, lvSpeed, lvRecommendh;
    public AbsoluteLayout abh;
    public ViewPager vpg;
    public DanmakuView danmuView;

    public ShareDialog shareHelper;
    public FloatingWindow overlayHelper;
    public PlaybackSidePanel sidePanel;
    public PlaybackTabController tabController;
    public DanmakuHelper danmakuHelper;
    public CastHelper castHelper;
    public LiveDetailGsonBean.DataBean liveDetail;
    public int liveId;
    public int typeId;
    public boolean isDemo;
    public boolean fullscreen;
    public boolean danmakuShown = true;
    public boolean seeking;
    public boolean open;
    public boolean locked;
    public final Handler tickHandler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            tickHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void loadParams() {
        liveId = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        isDemo = getIntent().getBooleanExtra("ldemo", false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_playback);
        ButterKnife.bind(this);
        shareHelper = new ShareDialog(this);
        overlayHelper = new FloatingWindow(this, (RelativeLayout.LayoutParams) findViewById(R.id.rl_play).getLayoutParams());
        sidePanel = new PlaybackSidePanel(this, new PlaybackSidePanel.PlaybackCallback() {
            @Override
            public void onSpeedSelected(float selected) {
                video.setSpeed(selected);
            }

            @Override
            public void onLineSelected(SelectBean line) {
                lineh.setText(line.getName());
                play(line.getUrl());
            }
        });
        tabController = new PlaybackTabController(this);
        video.setOnTimeExpiredErrorListener(new PlaybackPlayerListener(this));
        danmakuHelper = new DanmakuHelper(this);
        danmakuHelper.bindDanmakuView(danmuView);
        castHelper = new CastHelper(this);
        bindClicks();
        LiveApi.getInstance().getLiveDetails(String.valueOf(liveId), typeId, this, (json, code) -> onDetails(json, code));
    }

    public final void bindClicks() {
        View.OnClickListener back = view -> onBackPressed();
        backv.setOnClickListener(back);
        backh.setOnClickListener(back);
        View.OnClickListener share = view -> reShare.setVisibility(View.VISIBLE);
        sharev.setOnClickListener(share);
        shareh.setOnClickListener(share);
        // The share panel's targets send as the live room's share list does (1 微信好友, 3 QQ好友, 2 朋友圈), then close it.
        View.OnClickListener shareTo = view -> {
            shareHelper.shareToPlatform(view == tvWeixin ? 1 : view == tvQq ? 3 : 2);
            reShare.setVisibility(View.INVISIBLE);
        };
        tvWeixin.setOnClickListener(shareTo);
        tvQq.setOnClickListener(shareTo);
        tvPengyouquan.setOnClickListener(shareTo);
        tvCancle.setOnClickListener(view -> reShare.setVisibility(View.INVISIBLE));
        View.OnClickListener toggle = view -> togglePlay();
        playv.setOnClickListener(toggle);
        playh.setOnClickListener(toggle);
        expandv.setOnClickListener(view -> setFullscreen(true));
        // The full-screen bar as the live room's: 商品 opens the goods list, the lock hides the controls until touched again, 刷新 plays the chosen line again.
        shoph.setOnClickListener(view -> {
            rightSide.setVisibility(View.VISIBLE);
            linabouth.setVisibility(View.VISIBLE);
        });
        carth.setOnClickListener(view -> openCart());
        cartv.setOnClickListener(view -> openCart());
        lockh.setOnClickListener(view -> {
            locked = !locked;
            lockh.setImageResource(locked ? R.mipmap.screen_locked : R.mipmap.screen_unlocked);
            defaulth.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        });
        refershh.setOnClickListener(view -> play(sidePanel.lineList.get(sidePanel.selectedLine).getUrl()));
        overlayHelper.iconView.setOnClickListener(view -> overlayHelper.dockToParent());
        View.OnClickListener cast = view -> castHelper.search("");
        projectv.setOnClickListener(cast);
        projecth.setOnClickListener(cast);
        danmubtn.setOnClickListener(view -> {
            danmakuShown = !danmakuShown;
            danmuView.setVisibility(danmakuShown ? View.VISIBLE : View.INVISIBLE);
            danmubtn.setImageResource(danmakuShown ? R.mipmap.danmu_on : R.mipmap.danmu_off);
        });
        lineh.setOnClickListener(view -> {
            if (open) {
                rightSide.setVisibility(View.VISIBLE);
                relineh.setVisibility(View.VISIBLE);
            }
        });
        speed.setOnClickListener(view -> {
            rightSide.setVisibility(View.VISIBLE);
            reSpeed.setVisibility(View.VISIBLE);
        });
        rightSide.setOnClickListener(view -> {
            reShare.setVisibility(View.INVISIBLE);
            relineh.setVisibility(View.INVISIBLE);
            reSpeed.setVisibility(View.INVISIBLE);
            linabouth.setVisibility(View.INVISIBLE);
            rightSide.setVisibility(View.INVISIBLE);
        });
        pay.setOnClickListener(view -> onMsgRefresh());
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                video.seekTo(bar.getProgress() * 1000L);
            }
        };
        seekv.setOnSeekBarChangeListener(seekListener);
        seek.setOnSeekBarChangeListener(seekListener);
    }

    public final void onDetails(String json, int code) {
        if (code != 200) {
            ToastUtils.showAppToast("回放加载失败");
            return;
        }
        LiveDetailGsonBean bean = BaseApplication.getGson().fromJson(json, LiveDetailGsonBean.class);
        if (!"200".equals(bean.getCode()) || bean.getData() == null) {
            ToastUtils.showAppToast(bean.getMessage());
            return;
        }
        liveDetail = bean.getData();
        titleh.setText(liveDetail.getTitle());
        shareHelper.setShareName(liveDetail.getTitle());
        sidePanel.bindLiveDetail(bean);
        sidePanel.setProductList(liveDetail.getRecommendProduct());
        tabController.setupFragments(liveDetail);
        open = liveDetail.isBuy() || liveDetail.isVip() || liveDetail.isOpen() || liveDetail.getPrice() <= 0;
        linUnpay.setVisibility(open ? View.GONE : View.VISIBLE);
        rePay.setVisibility(open ? View.GONE : View.VISIBLE);
        if (open) {
            play(liveDetail.getVideo());
            danmakuHelper.switchChat(String.valueOf(liveId));
        } else {
            tip.setText("购买后观看回放");
            needpay.setText("￥" + liveDetail.getPrice());
        }
    }

    /** Plays only a replay the user may watch (bought, VIP, open or free). */
    public final void play(String url) {
        if (!open || url == null || url.isEmpty()) {
            return;
        }
        video.setUrl(url);
        video.startOrReplay();
        playv.setSelected(true);
        playh.setSelected(true);
        tickHandler.removeCallbacks(tick);
        tickHandler.post(tick);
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

    /** Each second: the time labels and seek bars, and the chat said at this second of the class. */
    public final void onTick() {
        int position = (int) (video.getCurrentPosition() / 1000L);
        int total = (int) (video.getDuration() / 1000L);
        if (!seeking) {
            seekv.setMax(total);
            seek.setMax(total);
            seekv.setProgress(position);
            seek.setProgress(position);
        }
        timev.setText(TimeUtil.formatMinSec(position));
        time.setText(TimeUtil.formatMinSec(position));
        alltimev.setText(TimeUtil.formatMinSec(total));
        alltime.setText(TimeUtil.formatMinSec(total));
        List<SendMsgGsonBean.DataBean> said = danmakuHelper.getMessagesForTimeline(position);
        if (said != null) {
            PlaybackInterfactFrag frag = tabController.getInteractFrag();
            for (SendMsgGsonBean.DataBean message : said) {
                if (frag != null) {
                    frag.onMessageReceived(message);
                }
                if (danmakuShown && "消息".equals(message.getType())) {
                    danmakuHelper.sendDanmaku(message.getMsg(), false);
                }
            }
        }
    }

    public void setFullscreen(boolean full) {
        fullscreen = full;
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rev.setVisibility(full ? View.GONE : View.VISIBLE);
        defaulth.setVisibility(full ? View.VISIBLE : View.GONE);
        lockh.setVisibility(full ? View.VISIBLE : View.GONE);
        // The player box fills the landscape screen and takes its portrait height (210 dp) back on leaving.
        main.getLayoutParams().height = full ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(210 * getResources().getDisplayMetrics().density);
        main.requestLayout();
    }

    public FloatingWindow getOverlayHelper() {
        return overlayHelper;
    }

    @Override
    public void onRecommendProduct(LiveDetailGsonBean.DataBean.RecommendProductBean product) {
        if (product == null) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(product.getId());
        CartManager.addItems(this, ids, new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                cartnum.setText(String.valueOf(count));
                cartnumh.setText(String.valueOf(count));
            }

            @Override
            public void onRequestFailed(int code) {
            }
        });
    }

    @Override
    public void onMsgReceived(SendMsgGsonBean.DataBean data) {
    }

    @Override
    public void onMsgLoaded() {
    }

    /** The buy button of the interaction tab. */
    @Override
    public void onMsgRefresh() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(String.valueOf(liveId));
        PayLauncher.startEnsureWithList(this, ids);
    }

    /** The cart buttons of the product and interaction tabs open the shopping cart. */
    public void openCart() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public void onMsgClear() {
        openCart();
    }

    @Override
    public void onMsgEmpty() {
        reShare.setVisibility(View.VISIBLE);
    }

    /** The chat entry: a replay takes no new messages. */
    @Override
    public void onMsgFailed() {
        ToastUtils.showAppToast("回放中不能发言");
    }

    @Override
    public void onMenuClicked() {
    }

    @Override
    public void onFavClicked() {
    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onBottomBarClicked() {
    }

    @Override
    public void onShareClicked() {
        reShare.setVisibility(View.VISIBLE);
    }

    /** A TV picked in the device list plays the replay's line from where the phone was; the phone stops playing it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (open && castHelper.castPicked(requestCode, resultCode, data, sidePanel.lineList.get(sidePanel.selectedLine).getUrl(),
                (int) (video.getCurrentPosition() / 1000L)) && video.isPlaying()) {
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

    /** Shown again (back from a goods row's order, or by a tap on the small window), the replay takes its player back from the small window. */
    @Override
    public void onResume() {
        super.onResume();
        overlayHelper.dockToParent();
    }

    @Override
    public void onDestroy() {
        tickHandler.removeCallbacksAndMessages(null);
        if (overlayHelper != null) {
            overlayHelper.dockToParent();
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
