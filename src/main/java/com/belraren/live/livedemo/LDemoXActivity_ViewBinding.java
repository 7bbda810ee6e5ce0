/*
 * Connects an already inflated layout to the activity's fields and its click handler in a single
 * pass inside the constructor. The layout holds a player view, seek bars, share and speed panels,
 * tabs, a pager and a danmaku view. Every lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException naming the field when a view is absent or not of the requested class.
 * Construction therefore either fills every field or stops at the first failing lookup. Each
 * clickable view is fetched once, cast into its field and given a DebouncingOnClickListener that
 * forwards to one shared onViewClicked method. unbind leaves both fields and listeners in place.
 */
package com.belraren.live.livedemo;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.yanzhenjie.album.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds no state of its own: all work happens in the constructor, which writes directly into the
 * activity's fields from another class, so those fields cannot be private.
 */
public class LDemoXActivity_ViewBinding implements Unbinder {
    /**
     * Both arguments must be non-null, and the view must already contain the whole layout. Lookups
     * run top to bottom, so a throw part-way leaves the earlier fields assigned and the later ones
     * untouched. The activity parameter is final because every anonymous listener below captures
     * it.
     */
    public LDemoXActivity_ViewBinding(final LDemoXActivity lDemoXActivity, View view) {
        // findRequiredViewAsType does the lookup and the type check in one call. The quoted text
        // only feeds the exception message, so a missing reShare produces an error that names
        // field 'reShare'.
        lDemoXActivity.reShare = Utils.findRequiredViewAsType(view, 2131297359, "field 'reShare'", RelativeLayout.class);
        lDemoXActivity.re_gesture = Utils.findRequiredViewAsType(view, 2131297302, "field 're_gesture'", RelativeLayout.class);
        lDemoXActivity.pb = Utils.findRequiredViewAsType(view, 2131297165, "field 'pb'", ProgressBar.class);
        // The requested class may be any View subclass. Here the cast succeeds only if the layout
        // declares the player view class or a subclass of it.
        lDemoXActivity.video = Utils.findRequiredViewAsType(view, 2131298280, "field 'video'", AliyunVodPlayerView.class);
        lDemoXActivity.brightnum = Utils.findRequiredViewAsType(view, 2131296386, "field 'brightnum'", TextView.class);
        lDemoXActivity.brightness = Utils.findRequiredViewAsType(view, 2131296385, "field 'brightness'", LinearLayout.class);
        lDemoXActivity.volumnnum = Utils.findRequiredViewAsType(view, 2131298300, "field 'volumnnum'", TextView.class);
        lDemoXActivity.volumn = Utils.findRequiredViewAsType(view, 2131298299, "field 'volumn'", LinearLayout.class);
        lDemoXActivity.progress = Utils.findRequiredViewAsType(view, 2131297206, "field 'progress'", TextView.class);
        lDemoXActivity.duration = Utils.findRequiredViewAsType(view, 2131296520, "field 'duration'", TextView.class);
        // Unlike the plain integers around it, this id comes from another package's R class, as do
        // rightSide and screen below. The lookup works only if that constant equals the id carried
        // by the view in this layout.
        lDemoXActivity.center = Utils.findRequiredViewAsType(view, R.id.center, "field 'center'", LinearLayout.class);
        lDemoXActivity.bg = Utils.findRequiredViewAsType(view, 2131296365, "field 'bg'", RelativeLayout.class);
        // A view that is both a field and a click target is first fetched as a plain View, so the
        // listener can be attached whatever the field's narrower type. The description names both
        // uses for the error message.
        View expandvView = Utils.findRequiredView(view, 2131296588, "field 'expandv' and method 'onViewClicked'");
        // castView repeats the same id and checks the class on its own. A view of the wrong type
        // throws here even though the lookup just above succeeded.
        lDemoXActivity.expandv = Utils.castView(expandvView, 2131296588, "field 'expandv'", ImageView.class);
        // DebouncingOnClickListener shares its enabled flag across all its instances. After one
        // click, further clicks on any of these views are dropped until the main thread has run
        // the re-enable step, so a quick double tap yields a single onViewClicked call.
        expandvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every click target forwards to this same method, so the view passed in is the
                // only thing that tells the sources apart.
                lDemoXActivity.onViewClicked(view);
            }
        });
        View playvView = Utils.findRequiredView(view, 2131297179, "field 'playv' and method 'onViewClicked'");
        lDemoXActivity.playv = Utils.castView(playvView, 2131297179, "field 'playv'", ImageView.class);
        playvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // Time labels and seek bars are bound as plain fields with no listener. Any seek handling
        // has to be attached by the activity itself.
        lDemoXActivity.timev = Utils.findRequiredViewAsType(view, 2131297941, "field 'timev'", TextView.class);
        lDemoXActivity.alltimev = Utils.findRequiredViewAsType(view, 2131296319, "field 'alltimev'", TextView.class);
        lDemoXActivity.seekv = Utils.findRequiredViewAsType(view, 2131297468, "field 'seekv'", SeekBar.class);
        // rev and the later container fields such as bottomh, defaulth and reshareh are only
        // looked up here. Their visibility is never changed in this class.
        lDemoXActivity.rev = Utils.findRequiredViewAsType(view, 2131297413, "field 'rev'", RelativeLayout.class);
        View backhView = Utils.findRequiredView(view, 2131296358, "field 'backh' and method 'onViewClicked'");
        lDemoXActivity.backh = Utils.castView(backhView, 2131296358, "field 'backh'", ImageView.class);
        backhView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        lDemoXActivity.titleh = Utils.findRequiredViewAsType(view, 2131297955, "field 'titleh'", TextView.class);
        View sharehView = Utils.findRequiredView(view, 2131297486, "field 'shareh' and method 'onViewClicked'");
        lDemoXActivity.shareh = Utils.castView(sharehView, 2131297486, "field 'shareh'", ImageView.class);
        sharehView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View prehView = Utils.findRequiredView(view, 2131297191, "field 'preh' and method 'onViewClicked'");
        lDemoXActivity.preh = Utils.castView(prehView, 2131297191, "field 'preh'", ImageView.class);
        prehView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View playhView = Utils.findRequiredView(view, 2131297178, "field 'playh' and method 'onViewClicked'");
        lDemoXActivity.playh = Utils.castView(playhView, 2131297178, "field 'playh'", ImageView.class);
        playhView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View nexthView = Utils.findRequiredView(view, 2131297105, "field 'nexth' and method 'onViewClicked'");
        lDemoXActivity.nexth = Utils.castView(nexthView, 2131297105, "field 'nexth'", ImageView.class);
        nexthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        lDemoXActivity.timeh = Utils.findRequiredViewAsType(view, 2131297939, "field 'timeh'", TextView.class);
        View speedhView = Utils.findRequiredView(view, 2131297845, "field 'speedh' and method 'onViewClicked'");
        // Click targets are not limited to images. speedh is a TextView and is cast as one, so the
        // activity sees it typed that way.
        lDemoXActivity.speedh = Utils.castView(speedhView, 2131297845, "field 'speedh'", TextView.class);
        speedhView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        lDemoXActivity.bottomh = Utils.findRequiredViewAsType(view, 2131296383, "field 'bottomh'", RelativeLayout.class);
        lDemoXActivity.seekh = Utils.findRequiredViewAsType(view, 2131297466, "field 'seekh'", SeekBar.class);
        lDemoXActivity.defaulth = Utils.findRequiredViewAsType(view, 2131296488, "field 'defaulth'", RelativeLayout.class);
        // lockh follows the same three steps as the other buttons: a required lookup, a cast into
        // the field, and a debounced forward to onViewClicked.
        View lockhView = Utils.findRequiredView(view, 2131297018, "field 'lockh' and method 'onViewClicked'");
        lDemoXActivity.lockh = Utils.castView(lockhView, 2131297018, "field 'lockh'", ImageView.class);
        lockhView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        lDemoXActivity.gvShare = Utils.findRequiredViewAsType(view, 2131296669, "field 'gvShare'", GridView.class);
        lDemoXActivity.reshareh = Utils.findRequiredViewAsType(view, 2131297408, "field 'reshareh'", RelativeLayout.class);
        // The speed ListView gets no item listener here. Only its container reSpeed, bound next,
        // forwards whole-panel clicks.
        lDemoXActivity.lvSpeed = Utils.findRequiredViewAsType(view, 2131297058, "field 'lvSpeed'", ListView.class);
        View reSpeedView = Utils.findRequiredView(view, 2131297363, "field 'reSpeed' and method 'onViewClicked'");
        lDemoXActivity.reSpeed = Utils.castView(reSpeedView, 2131297363, "field 'reSpeed'", RelativeLayout.class);
        reSpeedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // Both the lookup and the cast use the foreign id constant, and it has to match the id in
        // this layout for both to succeed.
        View rightSideView = Utils.findRequiredView(view, com.aliyun.player.R.id.right_side, "field 'rightSide' and method 'onViewClicked'");
        lDemoXActivity.rightSide = Utils.castView(rightSideView, com.aliyun.player.R.id.right_side, "field 'rightSide'", RelativeLayout.class);
        rightSideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // tvWant and tv_replay_unpay are display-only text fields. lin_replay, bound just after,
        // is the clickable one.
        lDemoXActivity.tvWant = Utils.findRequiredViewAsType(view, 2131298222, "field 'tvWant'", TextView.class);
        lDemoXActivity.tv_replay_unpay = Utils.findRequiredViewAsType(view, 2131298128, "field 'tv_replay_unpay'", TextView.class);
        View linReplayView = Utils.findRequiredView(view, 2131296949, "field 'lin_replay' and method 'onViewClicked'");
        lDemoXActivity.lin_replay = Utils.castView(linReplayView, 2131296949, "field 'lin_replay'", LinearLayout.class);
        linReplayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // vclick is a RelativeLayout that acts as a click target. Clicks on it reach the same
        // handler as the buttons.
        View vclickView = Utils.findRequiredView(view, 2131298275, "field 'vclick' and method 'onViewClicked'");
        lDemoXActivity.vclick = Utils.castView(vclickView, 2131298275, "field 'vclick'", RelativeLayout.class);
        vclickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View sharevView = Utils.findRequiredView(view, 2131297487, "field 'sharev' and method 'onViewClicked'");
        lDemoXActivity.sharev = Utils.castView(sharevView, 2131297487, "field 'sharev'", ImageView.class);
        sharevView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View backvView = Utils.findRequiredView(view, 2131296359, "field 'backv' and method 'onViewClicked'");
        lDemoXActivity.backv = Utils.castView(backvView, 2131296359, "field 'backv'", ImageView.class);
        backvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // screen is resolved through yet another package's R class. If that constant differs from
        // the id used in the layout, the lookup throws.
        lDemoXActivity.screen = Utils.findRequiredViewAsType(view, com.mobile.auth.R.id.screen, "field 'screen'", RelativeLayout.class);
        lDemoXActivity.main = Utils.findRequiredViewAsType(view, 2131297064, "field 'main'", RelativeLayout.class);
        lDemoXActivity.tab = Utils.findRequiredViewAsType(view, 2131297900, "field 'tab'", SlidingTabLayout.class);
        lDemoXActivity.appbar = Utils.findRequiredViewAsType(view, 2131296334, "field 'appbar'", AppBarLayout.class);
        lDemoXActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        lDemoXActivity.coord = Utils.findRequiredViewAsType(view, 2131296461, "field 'coord'", CoordinatorLayout.class);
        lDemoXActivity.imgTip = Utils.findRequiredViewAsType(view, 2131296799, "field 'imgTip'", ImageView.class);
        lDemoXActivity.tvTip = Utils.findRequiredViewAsType(view, 2131298190, "field 'tvTip'", TextView.class);
        lDemoXActivity.reTip = Utils.findRequiredViewAsType(view, 2131297379, "field 'reTip'", RelativeLayout.class);
        lDemoXActivity.tvCancle = Utils.findRequiredViewAsType(view, 2131297997, "field 'tvCancle'", TextView.class);
        // findRequiredView without a class stores the result as a plain View with no cast. If it
        // fails, the message names the field 'v' rather than shadeView, so search for 'v' when
        // tracing such an error.
        lDemoXActivity.shadeView = Utils.findRequiredView(view, 2131298260, "field 'v'");
        lDemoXActivity.tvWeixin = Utils.findRequiredViewAsType(view, 2131298225, "field 'tvWeixin'", TextView.class);
        lDemoXActivity.tvQq = Utils.findRequiredViewAsType(view, 2131298118, "field 'tvQq'", TextView.class);
        lDemoXActivity.tvPengyouquan = Utils.findRequiredViewAsType(view, 2131298103, "field 'tvPengyouquan'", TextView.class);
        lDemoXActivity.lin = Utils.findRequiredViewAsType(view, 2131296867, "field 'lin'", LinearLayout.class);
        lDemoXActivity.reh_ldemo = Utils.findRequiredViewAsType(view, 2131297403, "field 'reh_ldemo'", RelativeLayout.class);
        lDemoXActivity.re_pay_bg = Utils.findRequiredViewAsType(view, 2131297338, "field 're_pay_bg'", RelativeLayout.class);
        // lin_living is clickable, while img_living, tv_living and lin_golive, bound just after
        // it, are display-only.
        View linLivingView = Utils.findRequiredView(view, 2131296924, "field 'lin_living' and method 'onViewClicked'");
        lDemoXActivity.lin_living = Utils.castView(linLivingView, 2131296924, "field 'lin_living'", LinearLayout.class);
        linLivingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        lDemoXActivity.img_living = Utils.findRequiredViewAsType(view, 2131296759, "field 'img_living'", ImageView.class);
        lDemoXActivity.tv_living = Utils.findRequiredViewAsType(view, 2131298068, "field 'tv_living'", TextView.class);
        lDemoXActivity.lin_golive = Utils.findRequiredViewAsType(view, 2131296905, "field 'lin_golive'", LinearLayout.class);
        View projectvView = Utils.findRequiredView(view, 2131297216, "field 'projectv' and method 'onViewClicked'");
        lDemoXActivity.projectv = Utils.castView(projectvView, 2131297216, "field 'projectv'", ImageView.class);
        projectvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        View projecthView = Utils.findRequiredView(view, 2131297215, "field 'projecth' and method 'onViewClicked'");
        lDemoXActivity.projecth = Utils.castView(projecthView, 2131297215, "field 'projecth'", ImageView.class);
        projecthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // tv_hd is a TextView click target, cast before its listener is set like the other
        // combined bindings.
        View tvHdView = Utils.findRequiredView(view, 2131298054, "field 'tv_hd' and method 'onViewClicked'");
        lDemoXActivity.tv_hd = Utils.castView(tvHdView, 2131298054, "field 'tv_hd'", TextView.class);
        tvHdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // This view only forwards clicks. It is stored in no field, and its description names only
        // the method, so an error here mentions no field.
        View groupView = Utils.findRequiredView(view, 2131298041, "method 'onViewClicked'");
        groupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // The danmaku view is only assigned here. Its setup is left to the activity, while the
        // toggle button danmubtn forwards to onViewClicked like the rest.
        lDemoXActivity.danmuView = Utils.findRequiredViewAsType(view, 2131296473, "field 'danmuView'", DanmakuView.class);
        View danmubtnView = Utils.findRequiredView(view, 2131296477, "field 'danmubtn' and method 'onViewClicked'");
        lDemoXActivity.danmubtn = Utils.castView(danmubtnView, 2131296477, "field 'danmubtn'", ImageView.class);
        danmubtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lDemoXActivity.onViewClicked(view);
            }
        });
        // re_pay and needpay are the last lookups, so a failure anywhere above leaves them
        // unassigned.
        lDemoXActivity.re_pay = Utils.findRequiredViewAsType(view, 2131297337, "field 're_pay'", RelativeLayout.class);
        lDemoXActivity.needpay = Utils.findRequiredViewAsType(view, 2131297099, "field 'needpay'", TextView.class);
    }

    /**
     * The fields are left as they are: the activity is finishing when its views are released.
     */
    @Override
    public void unbind() {
    }
}
