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

import c.a.b_2;

import com.belraren.R;
import com.belraren.view.HorScrollView1;
import com.belraren.view.MyGridView;
import com.belraren.view.MyScrollView;
import com.belraren.view.VpSwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binding for MainFragment. Its fields are written directly from here, so they must stay at least
 * package-visible.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Static hook field of the Robust library. Nothing in this class reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call passes the view, a layout id, a string naming the target field and the expected
     * widget class. When a field is renamed or retyped, its string and class argument must change
     * with it.
     */
    public MainFragment_ViewBinding(MainFragment mainFragment, View view) {
        mainFragment.tvTitle = b_2.b(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The id is all lower case (tvposition) while the field is tvPosition, so the layout must
        // use the lower-case id.
        mainFragment.tvPosition = b_2.b(view, R.id.tvposition, "field 'tvPosition'", TextView.class);
        mainFragment.slv = b_2.b(view, R.id.slv, "field 'slv'", MyScrollView.class);
        mainFragment.vpg = b_2.b(view, R.id.vpg, "field 'vpg'", ViewPager.class);
        mainFragment.imgTop = b_2.b(view, R.id.imgTop, "field 'imgTop'", ImageView.class);
        mainFragment.gvdot = b_2.b(view, R.id.gvdot, "field 'gvdot'", GridView.class);
        mainFragment.gvCenter = b_2.b(view, R.id.gvCenter, "field 'gvCenter'", GridView.class);
        mainFragment.lv_live = b_2.b(view, R.id.lv_live, "field 'lv_live'", ListView.class);
        // A ListView and a RecyclerView are both bound for live content, each from its own id.
        mainFragment.rlv_live = b_2.b(view, R.id.rlv_live, "field 'rlv_live'", RecyclerView.class);
        mainFragment.reLive = b_2.b(view, R.id.re_live, "field 'reLive'", RelativeLayout.class);
        mainFragment.morecourse = b_2.b(view, R.id.morecourse, "field 'morecourse'", TextView.class);
        mainFragment.rlvCourse = b_2.b(view, R.id.rlvCourse, "field 'rlvCourse'", RecyclerView.class);
        mainFragment.morebook = b_2.b(view, R.id.morebook, "field 'morebook'", TextView.class);
        mainFragment.rlvBook = b_2.b(view, R.id.rlvBook, "field 'rlvBook'", RecyclerView.class);
        mainFragment.moreteacher = b_2.b(view, R.id.moreteacher, "field 'moreteacher'", TextView.class);
        mainFragment.vpLoop = b_2.b(view, R.id.vpLoop, "field 'vpLoop'", ViewPager.class);
        // Custom widget classes from com.belraren.view are named here. The field types in
        // MainFragment have to match these class arguments.
        mainFragment.srl = b_2.b(view, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
        mainFragment.linCourse = b_2.b(view, R.id.lin_course, "field 'linCourse'", LinearLayout.class);
        mainFragment.linBook = b_2.b(view, R.id.lin_book, "field 'linBook'", LinearLayout.class);
        mainFragment.linTeacher = b_2.b(view, R.id.lin_teacher, "field 'linTeacher'", LinearLayout.class);
        mainFragment.morelive = b_2.b(view, R.id.morelive, "field 'morelive'", TextView.class);
        mainFragment.lin_class = b_2.b(view, R.id.lin_class, "field 'lin_class'", LinearLayout.class);
        mainFragment.moreclass = b_2.b(view, R.id.moreclass, "field 'moreclass'", TextView.class);
        mainFragment.gv_class = b_2.b(view, R.id.gv_class, "field 'gv_class'", MyGridView.class);
        mainFragment.lin_alter = b_2.b(view, R.id.lin_alter, "field 'lin_alter'", LinearLayout.class);
        mainFragment.img_alter = b_2.b(view, R.id.img_alter, "field 'img_alter'", ImageView.class);
        mainFragment.reAd = b_2.b(view, R.id.re_ad, "field 'reAd'", RelativeLayout.class);
        mainFragment.history = b_2.b(view, R.id.history, "field 'history'", RelativeLayout.class);
        mainFragment.close = b_2.b(view, R.id.close, "field 'close'", ImageView.class);
        mainFragment.test = b_2.b(view, R.id.test, "field 'test'", TextView.class);
        mainFragment.testname = b_2.b(view, R.id.testname, "field 'testname'", TextView.class);
        mainFragment.hsv = b_2.b(view, R.id.hsv, "field 'hsv'", HorScrollView1.class);
        mainFragment.vpgNews = b_2.b(view, R.id.vpgNews, "field 'vpgNews'", ViewPager.class);
        mainFragment.newsMore = b_2.b(view, R.id.newsMore, "field 'newsMore'", TextView.class);
        mainFragment.imgOne = b_2.b(view, R.id.imgOne, "field 'imgOne'", ImageView.class);
        // The con_today group keeps the id spelling as the field name, including tv_today_decribe.
        mainFragment.con_today = b_2.b(view, R.id.con_today, "field 'con_today'", ConstraintLayout.class);
        mainFragment.tv_today_decribe = b_2.b(view, R.id.tv_today_decribe, "field 'tv_today_decribe'", TextView.class);
        mainFragment.img_today_data = b_2.b(view, R.id.img_today_data, "field 'img_today_data'", ImageView.class);
        mainFragment.tv_today_title = b_2.b(view, R.id.tv_today_title, "field 'tv_today_title'", TextView.class);
        mainFragment.tv_today_data_more = b_2.b(view, R.id.tv_today_data_more, "field 'tv_today_data_more'", TextView.class);
        mainFragment.tv_today_type = b_2.b(view, R.id.tv_today_type, "field 'tv_today_type'", TextView.class);
        mainFragment.tv_today_lookcount = b_2.b(view, R.id.tv_today_lookcount, "field 'tv_today_lookcount'", TextView.class);
        mainFragment.tv_today_likecount = b_2.b(view, R.id.tv_today_likecount, "field 'tv_today_likecount'", TextView.class);
        mainFragment.lin_see = b_2.b(view, R.id.lin_see, "field 'lin_see'", LinearLayout.class);
        mainFragment.lin_hot = b_2.b(view, R.id.lin_hot, "field 'lin_hot'", LinearLayout.class);
    }

    /**
     * Empty, so unbinding leaves every field set in the constructor in place.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
