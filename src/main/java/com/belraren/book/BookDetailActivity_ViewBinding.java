/*
 * Binds the book detail screen's thirty-two views to fields of the activity by resource id inside
 * the given root view. These include the header, the bottom action row, the price texts, two
 * grids, a pager and a second group of fields ending in 0. No reference to the activity is kept,
 * and unbind() does nothing, so every field stays assigned once bound.
 */
package com.belraren.book;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.mobile.auth.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
    /**
     * The lookups run in the order written. The first missing or mistyped id throws
     * IllegalStateException naming its field. For example, if the pay view were missing, imgBack
     * through online would already be set and linBottom onward would stay unassigned.
     */
    public BookDetailActivity_ViewBinding(BookDetailActivity bookDetailActivity, View view) {
        bookDetailActivity.imgBack = Utils.findRequiredViewAsType(view, 2131296726, "field 'imgBack'", ImageView.class);
        bookDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, 2131298191, "field 'tvTitle'", TextView.class);
        bookDetailActivity.imgShare = Utils.findRequiredViewAsType(view, 2131296783, "field 'imgShare'", ImageView.class);
        bookDetailActivity.addcart = Utils.findRequiredViewAsType(view, 2131296307, "field 'addcart'", TextView.class);
        bookDetailActivity.online = Utils.findRequiredViewAsType(view, 2131297138, "field 'online'", TextView.class);
        bookDetailActivity.pay = Utils.findRequiredViewAsType(view, 2131297160, "field 'pay'", TextView.class);
        bookDetailActivity.linBottom = Utils.findRequiredViewAsType(view, 2131296878, "field 'linBottom'", LinearLayout.class);
        bookDetailActivity.img = Utils.findRequiredViewAsType(view, 2131296710, "field 'img'", ImageView.class);
        // The title id is read from R.id.title of the imported R class. Every other id in this
        // constructor is a literal number.
        bookDetailActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        bookDetailActivity.paper = Utils.findRequiredViewAsType(view, 2131297151, "field 'paper'", TextView.class);
        bookDetailActivity.electron = Utils.findRequiredViewAsType(view, 2131296540, "field 'electron'", TextView.class);
        bookDetailActivity.lin = Utils.findRequiredViewAsType(view, 2131296867, "field 'lin'", LinearLayout.class);
        bookDetailActivity.price = Utils.findRequiredViewAsType(view, 2131297195, "field 'price'", TextView.class);
        bookDetailActivity.oldprice = Utils.findRequiredViewAsType(view, 2131297133, "field 'oldprice'", TextView.class);
        bookDetailActivity.reMain = Utils.findRequiredViewAsType(view, 2131297324, "field 'reMain'", RelativeLayout.class);
        bookDetailActivity.gv = Utils.findRequiredViewAsType(view, 2131296653, "field 'gv'", GridView.class);
        bookDetailActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        // vi0 is looked up with findRequiredView, which checks only that the id is present. It is
        // stored as a plain View with no type check, unlike every other field here.
        bookDetailActivity.vi0 = Utils.findRequiredView(view, 2131298278, "field 'vi0'");
        bookDetailActivity.ensure0 = Utils.findRequiredViewAsType(view, 2131296548, "field 'ensure0'", TextView.class);
        bookDetailActivity.gv0 = Utils.findRequiredViewAsType(view, 2131296654, "field 'gv0'", GridView.class);
        bookDetailActivity.t0 = Utils.findRequiredViewAsType(view, 2131297890, "field 't0'", TextView.class);
        bookDetailActivity.close = Utils.findRequiredViewAsType(view, 2131296439, "field 'close'", ImageView.class);
        bookDetailActivity.img0 = Utils.findRequiredViewAsType(view, 2131296711, "field 'img0'", ImageView.class);
        bookDetailActivity.title0 = Utils.findRequiredViewAsType(view, 2131297945, "field 'title0'", TextView.class);
        bookDetailActivity.price0 = Utils.findRequiredViewAsType(view, 2131297196, "field 'price0'", TextView.class);
        bookDetailActivity.favourable = Utils.findRequiredViewAsType(view, 2131296596, "field 'favourable'", TextView.class);
        bookDetailActivity.remain = Utils.findRequiredViewAsType(view, 2131297405, "field 'remain'", RelativeLayout.class);
        bookDetailActivity.imgTip = Utils.findRequiredViewAsType(view, 2131296799, "field 'imgTip'", ImageView.class);
        bookDetailActivity.tvTip = Utils.findRequiredViewAsType(view, 2131298190, "field 'tvTip'", TextView.class);
        bookDetailActivity.reTip = Utils.findRequiredViewAsType(view, 2131297379, "field 'reTip'", RelativeLayout.class);
        bookDetailActivity.reFirst = Utils.findRequiredViewAsType(view, 2131297298, "field 'reFirst'", RelativeLayout.class);
        // reChoose is the last lookup. A failure at any earlier step leaves it unassigned.
        bookDetailActivity.reChoose = Utils.findRequiredViewAsType(view, 2131297280, "field 'reChoose'", RelativeLayout.class);
    }

    /**
     * With no target stored, this method has nothing to clear. Calling it any number of times has
     * no effect.
     */
    @Override
    public void unbind() {
    }
}
