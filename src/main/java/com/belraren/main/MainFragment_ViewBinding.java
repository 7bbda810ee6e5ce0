/*
 * Wires MainFragment to its layout. The constructor finds 45 views by id inside a given root view,
 * checks each one's type and writes it into a fragment field, and unbind later sets those same 45
 * fields back to null. The binding keeps the fragment in target so that unbind, which receives no
 * arguments, can reach the fields again. Construction must come first, and after unbind any
 * fragment code that still reads these fields gets null.
 */
package com.belraren.main;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.belraren.view.HorScrollView1;
import com.belraren.view.MyGridView;
import com.belraren.view.MyScrollView;
import com.belraren.view.VpSwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Static and never assigned in this class, so it stays null unless it is set from elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and never cleared, so a second call to unbind simply writes the
     * same nulls again.
     */
    private MainFragment target;

    /**
     * The class argument decides the cast. The ViewPager, RecyclerView and ConstraintLayout
     * classes named here come from the android.support packages, so the matching MainFragment
     * fields must be declared with those types or a supertype for the assignment to compile. A
     * missing id or a view of another class throws an exception quoting the field text, such as
     * field 'tvPosition' when R.id.tvposition is absent, and the fields earlier in the list are
     * already set when that happens.
     */
    public MainFragment_ViewBinding(MainFragment mainFragment, View view) {
        this.target = mainFragment;
        mainFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The id spelling differs from the field name here (tvposition versus tvPosition), as it
        // also does for re_live, lin_course, lin_book, lin_teacher and re_ad, so search by id when
        // tracing a field to the layout.
        mainFragment.tvPosition = Utils.findRequiredViewAsType(view, R.id.tvposition, "field 'tvPosition'", TextView.class);
        mainFragment.slv = Utils.findRequiredViewAsType(view, R.id.slv, "field 'slv'", MyScrollView.class);
        mainFragment.vpg = Utils.findRequiredViewAsType(view, R.id.vpg, "field 'vpg'", ViewPager.class);
        mainFragment.imgTop = Utils.findRequiredViewAsType(view, R.id.imgTop, "field 'imgTop'", ImageView.class);
        mainFragment.gvdot = Utils.findRequiredViewAsType(view, R.id.gvdot, "field 'gvdot'", GridView.class);
        mainFragment.gvCenter = Utils.findRequiredViewAsType(view, R.id.gvCenter, "field 'gvCenter'", GridView.class);
        // lv_live and rlv_live are separate views, a ListView and a RecyclerView, and both must
        // exist in the layout because each lookup is required.
        mainFragment.lv_live = Utils.findRequiredViewAsType(view, R.id.lv_live, "field 'lv_live'", ListView.class);
        mainFragment.rlv_live = Utils.findRequiredViewAsType(view, R.id.rlv_live, "field 'rlv_live'", RecyclerView.class);
        mainFragment.reLive = Utils.findRequiredViewAsType(view, R.id.re_live, "field 'reLive'", RelativeLayout.class);
        mainFragment.morecourse = Utils.findRequiredViewAsType(view, R.id.morecourse, "field 'morecourse'", TextView.class);
        mainFragment.rlvCourse = Utils.findRequiredViewAsType(view, R.id.rlvCourse, "field 'rlvCourse'", RecyclerView.class);
        mainFragment.morebook = Utils.findRequiredViewAsType(view, R.id.morebook, "field 'morebook'", TextView.class);
        mainFragment.rlvBook = Utils.findRequiredViewAsType(view, R.id.rlvBook, "field 'rlvBook'", RecyclerView.class);
        mainFragment.moreteacher = Utils.findRequiredViewAsType(view, R.id.moreteacher, "field 'moreteacher'", TextView.class);
        mainFragment.vpLoop = Utils.findRequiredViewAsType(view, R.id.vpLoop, "field 'vpLoop'", ViewPager.class);
        // Custom widget classes from com.belraren.view are named here. The field types in
        // MainFragment have to match these class arguments.
        mainFragment.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
        mainFragment.linCourse = Utils.findRequiredViewAsType(view, R.id.lin_course, "field 'linCourse'", LinearLayout.class);
        mainFragment.linBook = Utils.findRequiredViewAsType(view, R.id.lin_book, "field 'linBook'", LinearLayout.class);
        mainFragment.linTeacher = Utils.findRequiredViewAsType(view, R.id.lin_teacher, "field 'linTeacher'", LinearLayout.class);
        mainFragment.morelive = Utils.findRequiredViewAsType(view, R.id.morelive, "field 'morelive'", TextView.class);
        mainFragment.lin_class = Utils.findRequiredViewAsType(view, R.id.lin_class, "field 'lin_class'", LinearLayout.class);
        mainFragment.moreclass = Utils.findRequiredViewAsType(view, R.id.moreclass, "field 'moreclass'", TextView.class);
        // gv_class is typed as MyGridView rather than GridView, so the view at R.id.gv_class must
        // be a MyGridView for the lookup to succeed.
        mainFragment.gv_class = Utils.findRequiredViewAsType(view, R.id.gv_class, "field 'gv_class'", MyGridView.class);
        mainFragment.lin_alter = Utils.findRequiredViewAsType(view, R.id.lin_alter, "field 'lin_alter'", LinearLayout.class);
        mainFragment.img_alter = Utils.findRequiredViewAsType(view, R.id.img_alter, "field 'img_alter'", ImageView.class);
        mainFragment.reAd = Utils.findRequiredViewAsType(view, R.id.re_ad, "field 'reAd'", RelativeLayout.class);
        mainFragment.history = Utils.findRequiredViewAsType(view, R.id.history, "field 'history'", RelativeLayout.class);
        mainFragment.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        mainFragment.test = Utils.findRequiredViewAsType(view, R.id.test, "field 'test'", TextView.class);
        mainFragment.testname = Utils.findRequiredViewAsType(view, R.id.testname, "field 'testname'", TextView.class);
        mainFragment.hsv = Utils.findRequiredViewAsType(view, R.id.hsv, "field 'hsv'", HorScrollView1.class);
        mainFragment.vpgNews = Utils.findRequiredViewAsType(view, R.id.vpgNews, "field 'vpgNews'", ViewPager.class);
        mainFragment.newsMore = Utils.findRequiredViewAsType(view, R.id.newsMore, "field 'newsMore'", TextView.class);
        mainFragment.imgOne = Utils.findRequiredViewAsType(view, R.id.imgOne, "field 'imgOne'", ImageView.class);
        // The today block holds eight required lookups, from con_today through tv_today_likecount.
        // Dropping any of these views from the layout means removing the matching line here and in
        // unbind as well.
        mainFragment.con_today = Utils.findRequiredViewAsType(view, R.id.con_today, "field 'con_today'", ConstraintLayout.class);
        mainFragment.tv_today_decribe = Utils.findRequiredViewAsType(view, R.id.tv_today_decribe, "field 'tv_today_decribe'", TextView.class);
        mainFragment.img_today_data = Utils.findRequiredViewAsType(view, R.id.img_today_data, "field 'img_today_data'", ImageView.class);
        mainFragment.tv_today_title = Utils.findRequiredViewAsType(view, R.id.tv_today_title, "field 'tv_today_title'", TextView.class);
        mainFragment.tv_today_data_more = Utils.findRequiredViewAsType(view, R.id.tv_today_data_more, "field 'tv_today_data_more'", TextView.class);
        mainFragment.tv_today_type = Utils.findRequiredViewAsType(view, R.id.tv_today_type, "field 'tv_today_type'", TextView.class);
        mainFragment.tv_today_lookcount = Utils.findRequiredViewAsType(view, R.id.tv_today_lookcount, "field 'tv_today_lookcount'", TextView.class);
        mainFragment.tv_today_likecount = Utils.findRequiredViewAsType(view, R.id.tv_today_likecount, "field 'tv_today_likecount'", TextView.class);
        mainFragment.lin_see = Utils.findRequiredViewAsType(view, R.id.lin_see, "field 'lin_see'", LinearLayout.class);
        mainFragment.lin_hot = Utils.findRequiredViewAsType(view, R.id.lin_hot, "field 'lin_hot'", LinearLayout.class);
    }

    /**
     * Clears every field set in the constructor.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // Reads target rather than a parameter because Unbinder.unbind takes none. Every field
        // assigned in the constructor is set to null here, which drops the fragment's references
        // to the old view tree. A field added to the constructor but left out of this list would
        // keep its old view after unbinding.
        MainFragment mainFragment = this.target;
        mainFragment.tvTitle = null;
        mainFragment.tvPosition = null;
        mainFragment.slv = null;
        mainFragment.vpg = null;
        mainFragment.imgTop = null;
        mainFragment.gvdot = null;
        mainFragment.gvCenter = null;
        mainFragment.lv_live = null;
        mainFragment.rlv_live = null;
        mainFragment.reLive = null;
        mainFragment.morecourse = null;
        mainFragment.rlvCourse = null;
        mainFragment.morebook = null;
        mainFragment.rlvBook = null;
        mainFragment.moreteacher = null;
        mainFragment.vpLoop = null;
        mainFragment.srl = null;
        mainFragment.linCourse = null;
        mainFragment.linBook = null;
        mainFragment.linTeacher = null;
        mainFragment.morelive = null;
        mainFragment.lin_class = null;
        mainFragment.moreclass = null;
        mainFragment.gv_class = null;
        mainFragment.lin_alter = null;
        mainFragment.img_alter = null;
        mainFragment.reAd = null;
        mainFragment.history = null;
        mainFragment.close = null;
        mainFragment.test = null;
        mainFragment.testname = null;
        mainFragment.hsv = null;
        mainFragment.vpgNews = null;
        mainFragment.newsMore = null;
        mainFragment.imgOne = null;
        mainFragment.con_today = null;
        mainFragment.tv_today_decribe = null;
        mainFragment.img_today_data = null;
        mainFragment.tv_today_title = null;
        mainFragment.tv_today_data_more = null;
        mainFragment.tv_today_type = null;
        mainFragment.tv_today_lookcount = null;
        mainFragment.tv_today_likecount = null;
        mainFragment.lin_see = null;
        mainFragment.lin_hot = null;
    }
}
