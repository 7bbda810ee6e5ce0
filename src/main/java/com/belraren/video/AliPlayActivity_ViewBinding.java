/*
 * Binds eighty-three view fields of an AliPlayActivity from a single inflated layout, all inside
 * the constructor and in the order written. Each lookup throws as soon as an id is missing or has
 * an unexpected class, so one layout change can stop the whole screen from binding. The layout
 * must therefore hold both player views and every other id below at the same time. unbind does
 * nothing and leaves every field set.
 */
package com.belraren.video;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.video.ijkplayer.IjkVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.mobile.auth.R;

public class AliPlayActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every lookup searches the tree under view. That parameter must be the root the activity
     * inflated, not a sub-panel, or ids outside that panel would be reported missing.
     */
    public AliPlayActivity_ViewBinding(AliPlayActivity aliPlayActivity, View view) {
        aliPlayActivity.reParent = Utils.findRequiredViewAsType(view, 2131297336, "field 'reParent'", RelativeLayout.class);
        // Two different player view classes are bound here, video and ijkVideoView. Because both
        // lookups are required, the layout must contain both ids even though they are separate
        // players.
        aliPlayActivity.video = Utils.findRequiredViewAsType(view, 2131298280, "field 'video'", AliyunVodPlayerView.class);
        aliPlayActivity.ijkVideoView = Utils.findRequiredViewAsType(view, 2131296702, "field 'ijkVideoView'", IjkVideoView.class);
        // pbVideo and seekpb are typed ProgressBar, and the class check accepts subclasses. A
        // SeekBar, which extends ProgressBar, would still bind here, but an unrelated view would
        // throw.
        aliPlayActivity.pbVideo = Utils.findRequiredViewAsType(view, 2131297166, "field 'pbVideo'", ProgressBar.class);
        aliPlayActivity.seekpb = Utils.findRequiredViewAsType(view, 2131297467, "field 'seekpb'", ProgressBar.class);
        aliPlayActivity.backv = Utils.findRequiredViewAsType(view, 2131296359, "field 'backv'", ImageView.class);
        // title uses the id constant from com.mobile.auth.R, and time does the same further down.
        // The lookup still happens in this activity's tree, so the layout element must use the
        // resource name behind that constant.
        aliPlayActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        aliPlayActivity.sharev = Utils.findRequiredViewAsType(view, 2131297487, "field 'sharev'", ImageView.class);
        aliPlayActivity.downManager = Utils.findRequiredViewAsType(view, 2131296508, "field 'downManager'", ImageView.class);
        aliPlayActivity.downnum = Utils.findRequiredViewAsType(view, 2131296511, "field 'downnum'", TextView.class);
        aliPlayActivity.imgDefault = Utils.findRequiredViewAsType(view, 2131296728, "field 'imgDefault'", ImageView.class);
        aliPlayActivity.brightnum = Utils.findRequiredViewAsType(view, 2131296386, "field 'brightnum'", TextView.class);
        aliPlayActivity.brightness = Utils.findRequiredViewAsType(view, 2131296385, "field 'brightness'", LinearLayout.class);
        aliPlayActivity.volumnnum = Utils.findRequiredViewAsType(view, 2131298300, "field 'volumnnum'", TextView.class);
        aliPlayActivity.volumn = Utils.findRequiredViewAsType(view, 2131298299, "field 'volumn'", LinearLayout.class);
        // progress uses the same id number that TestFragment binds as tvProgress. Both bindings
        // expect a TextView, but each searches only its own layout.
        aliPlayActivity.progress = Utils.findRequiredViewAsType(view, 2131297206, "field 'progress'", TextView.class);
        aliPlayActivity.duration = Utils.findRequiredViewAsType(view, 2131296520, "field 'duration'", TextView.class);
        // center takes its id from the album library's R class through a fully qualified name,
        // because another R is already imported. A LinearLayout is required under that name.
        aliPlayActivity.center = Utils.findRequiredViewAsType(view, com.yanzhenjie.album.R.id.center, "field 'center'", LinearLayout.class);
        aliPlayActivity.bg = Utils.findRequiredViewAsType(view, 2131296365, "field 'bg'", RelativeLayout.class);
        aliPlayActivity.expandv = Utils.findRequiredViewAsType(view, 2131296588, "field 'expandv'", ImageView.class);
        aliPlayActivity.playv = Utils.findRequiredViewAsType(view, 2131297179, "field 'playv'", ImageView.class);
        aliPlayActivity.timev = Utils.findRequiredViewAsType(view, 2131297941, "field 'timev'", TextView.class);
        aliPlayActivity.projectv = Utils.findRequiredViewAsType(view, 2131297216, "field 'projectv'", ImageView.class);
        aliPlayActivity.alltimev = Utils.findRequiredViewAsType(view, 2131296319, "field 'alltimev'", TextView.class);
        // seekv, and seekh further down, are typed SeekBar, which is stricter than the ProgressBar
        // fields above. A plain ProgressBar carrying either id would fail the class check.
        aliPlayActivity.seekv = Utils.findRequiredViewAsType(view, 2131297468, "field 'seekv'", SeekBar.class);
        aliPlayActivity.rev = Utils.findRequiredViewAsType(view, 2131297413, "field 'rev'", RelativeLayout.class);
        aliPlayActivity.backh = Utils.findRequiredViewAsType(view, 2131296358, "field 'backh'", ImageView.class);
        aliPlayActivity.titleh = Utils.findRequiredViewAsType(view, 2131297954, "field 'titleh'", TextView.class);
        aliPlayActivity.shareh = Utils.findRequiredViewAsType(view, 2131297486, "field 'shareh'", ImageView.class);
        aliPlayActivity.payh = Utils.findRequiredViewAsType(view, 2131297161, "field 'payh'", TextView.class);
        aliPlayActivity.preh = Utils.findRequiredViewAsType(view, 2131297191, "field 'preh'", ImageView.class);
        aliPlayActivity.projecth = Utils.findRequiredViewAsType(view, 2131297215, "field 'projecth'", ImageView.class);
        aliPlayActivity.playh = Utils.findRequiredViewAsType(view, 2131297178, "field 'playh'", ImageView.class);
        aliPlayActivity.nexth = Utils.findRequiredViewAsType(view, 2131297105, "field 'nexth'", ImageView.class);
        aliPlayActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        aliPlayActivity.speed = Utils.findRequiredViewAsType(view, 2131297844, "field 'speed'", TextView.class);
        aliPlayActivity.lineh = Utils.findRequiredViewAsType(view, 2131297001, "field 'lineh'", TextView.class);
        aliPlayActivity.listh = Utils.findRequiredViewAsType(view, 2131297004, "field 'listh'", TextView.class);
        aliPlayActivity.testh = Utils.findRequiredViewAsType(view, 2131297915, "field 'testh'", TextView.class);
        aliPlayActivity.bottomh = Utils.findRequiredViewAsType(view, 2131296383, "field 'bottomh'", RelativeLayout.class);
        aliPlayActivity.seekh = Utils.findRequiredViewAsType(view, 2131297466, "field 'seekh'", SeekBar.class);
        aliPlayActivity.defaulth = Utils.findRequiredViewAsType(view, 2131296488, "field 'defaulth'", RelativeLayout.class);
        aliPlayActivity.lockh = Utils.findRequiredViewAsType(view, 2131297018, "field 'lockh'", ImageView.class);
        // gvShare and gv are both GridViews with different ids. Swapping the ids in the layout
        // would not throw, since the types match, but each field would then hold the other grid.
        aliPlayActivity.gvShare = Utils.findRequiredViewAsType(view, 2131296669, "field 'gvShare'", GridView.class);
        aliPlayActivity.reShareh = Utils.findRequiredViewAsType(view, 2131297360, "field 'reShareh'", RelativeLayout.class);
        // lvlineh and lvSpeed are ListViews, each paired with a RelativeLayout bound just after it
        // (reLineh, reSpeed). Both members of each pair must exist.
        aliPlayActivity.lvlineh = Utils.findRequiredViewAsType(view, 2131297063, "field 'lvlineh'", ListView.class);
        aliPlayActivity.reLineh = Utils.findRequiredViewAsType(view, 2131297317, "field 'reLineh'", RelativeLayout.class);
        aliPlayActivity.lvSpeed = Utils.findRequiredViewAsType(view, 2131297058, "field 'lvSpeed'", ListView.class);
        aliPlayActivity.reSpeed = Utils.findRequiredViewAsType(view, 2131297363, "field 'reSpeed'", RelativeLayout.class);
        // rightSide takes its id from the player library's R class rather than a literal. The
        // layout must still declare a RelativeLayout with that resource name.
        aliPlayActivity.rightSide = Utils.findRequiredViewAsType(view, com.aliyun.player.R.id.right_side, "field 'rightSide'", RelativeLayout.class);
        // vclick is fetched untyped with findRequiredView, so only its presence is checked. Code
        // using it can call View methods only, unless it casts.
        aliPlayActivity.vclick = Utils.findRequiredView(view, 2131298275, "field 'vclick'");
        aliPlayActivity.main = Utils.findRequiredViewAsType(view, 2131297064, "field 'main'", RelativeLayout.class);
        aliPlayActivity.gv = Utils.findRequiredViewAsType(view, 2131296653, "field 'gv'", GridView.class);
        // appbar, vpg and coord are checked against the design and support library classes
        // imported above. A layout that uses the same widget names from another package would fail
        // the class check.
        aliPlayActivity.appbar = Utils.findRequiredViewAsType(view, 2131296334, "field 'appbar'", AppBarLayout.class);
        aliPlayActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        aliPlayActivity.coord = Utils.findRequiredViewAsType(view, 2131296461, "field 'coord'", CoordinatorLayout.class);
        aliPlayActivity.showpay = Utils.findRequiredViewAsType(view, 2131297496, "field 'showpay'", TextView.class);
        aliPlayActivity.addcart = Utils.findRequiredViewAsType(view, 2131296307, "field 'addcart'", TextView.class);
        aliPlayActivity.imgcart = Utils.findRequiredViewAsType(view, 2131296818, "field 'imgcart'", ImageView.class);
        aliPlayActivity.cartNum = Utils.findRequiredViewAsType(view, 2131296418, "field 'cartNum'", TextView.class);
        aliPlayActivity.reCart = Utils.findRequiredViewAsType(view, 2131297273, "field 'reCart'", RelativeLayout.class);
        aliPlayActivity.linBottom = Utils.findRequiredViewAsType(view, 2131296878, "field 'linBottom'", LinearLayout.class);
        // abAnim must be an AbsoluteLayout or a subclass. Any other ViewGroup under this id throws
        // at bind time.
        aliPlayActivity.abAnim = Utils.findRequiredViewAsType(view, 2131296273, "field 'abAnim'", AbsoluteLayout.class);
        aliPlayActivity.imgTip = Utils.findRequiredViewAsType(view, 2131296799, "field 'imgTip'", ImageView.class);
        aliPlayActivity.tvTip = Utils.findRequiredViewAsType(view, 2131298190, "field 'tvTip'", TextView.class);
        aliPlayActivity.reTip = Utils.findRequiredViewAsType(view, 2131297379, "field 'reTip'", RelativeLayout.class);
        aliPlayActivity.reContent = Utils.findRequiredViewAsType(view, 2131297285, "field 'reContent'", RelativeLayout.class);
        aliPlayActivity.tvWeb = Utils.findRequiredViewAsType(view, 2131298223, "field 'tvWeb'", TextView.class);
        aliPlayActivity.tvAgreement = Utils.findRequiredViewAsType(view, 2131297985, "field 'tvAgreement'", TextView.class);
        aliPlayActivity.close = Utils.findRequiredViewAsType(view, 2131296439, "field 'close'", ImageView.class);
        aliPlayActivity.img0 = Utils.findRequiredViewAsType(view, 2131296711, "field 'img0'", ImageView.class);
        aliPlayActivity.title0 = Utils.findRequiredViewAsType(view, 2131297945, "field 'title0'", TextView.class);
        aliPlayActivity.price0 = Utils.findRequiredViewAsType(view, 2131297196, "field 'price0'", TextView.class);
        aliPlayActivity.favourable = Utils.findRequiredViewAsType(view, 2131296596, "field 'favourable'", TextView.class);
        aliPlayActivity.remain = Utils.findRequiredViewAsType(view, 2131297405, "field 'remain'", RelativeLayout.class);
        aliPlayActivity.reShare = Utils.findRequiredViewAsType(view, 2131297359, "field 'reShare'", RelativeLayout.class);
        // rlvCourse is checked against the v7 support RecyclerView, the same class the play
        // fragments' rlv fields use.
        aliPlayActivity.rlvCourse = Utils.findRequiredViewAsType(view, 2131297424, "field 'rlvCourse'", RecyclerView.class);
        aliPlayActivity.reCourse = Utils.findRequiredViewAsType(view, 2131297289, "field 'reCourse'", RelativeLayout.class);
        aliPlayActivity.first = Utils.findRequiredViewAsType(view, 2131296604, "field 'first'", RelativeLayout.class);
        aliPlayActivity.playReh = Utils.findRequiredViewAsType(view, 2131297175, "field 'playReh'", RelativeLayout.class);
        aliPlayActivity.reChoose = Utils.findRequiredViewAsType(view, 2131297280, "field 'reChoose'", RelativeLayout.class);
        aliPlayActivity.reAgreement = Utils.findRequiredViewAsType(view, 2131297263, "field 'reAgreement'", RelativeLayout.class);
        // This is the last lookup, and it runs only when all eighty-two before it have succeeded.
        // An error that names lin_consult therefore means every earlier id resolved with the right
        // class.
        aliPlayActivity.lin_consult = Utils.findRequiredViewAsType(view, 2131296886, "field 'lin_consult'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
