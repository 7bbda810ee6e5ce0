/*
 * Connects YouLiaoDetailActivity's view fields to its layout. The constructor finds each id in the
 * source view and stores it in the matching public field, and unbind clears them all. The binding
 * is created by ButterKnife.bind(this) in initLayout, so the layout must already be set. Any
 * @BindView field in the activity with no line here stays null.
 */
package com.belraren.youliao;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;
import com.belraren.view.MyWebView;

public class YouLiaoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    public YouLiaoDetailActivity target;

    public YouLiaoDetailActivity_ViewBinding(YouLiaoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the given field
        // description, when the id is absent, and casts the view to the given class. A layout
        // missing any of these ids therefore fails at bind time instead of leaving a null field.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
        target.re_buy = Utils.findRequiredViewAsType(source, R.id.re_buy, "field 're_buy'", RelativeLayout.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", RelativeLayout.class);
        target.whole = Utils.findRequiredViewAsType(source, R.id.whole, "field 'whole'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.price_whole = Utils.findRequiredViewAsType(source, R.id.price_whole, "field 'price_whole'", TextView.class);
        // view_tran is a plain View field, so the uncast lookup is used.
        target.view_tran = Utils.findRequiredView(source, R.id.view_tran, "field 'view_tran'");
        target.seewhole = Utils.findRequiredViewAsType(source, R.id.seewhole, "field 'seewhole'", TextView.class);
        target.re_thumb = Utils.findRequiredViewAsType(source, R.id.re_thumb, "field 're_thumb'", RelativeLayout.class);
        target.re_center = Utils.findRequiredViewAsType(source, R.id.re_center, "field 're_center'", RelativeLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.fraction = Utils.findRequiredViewAsType(source, R.id.fraction, "field 'fraction'", TextView.class);
        target.re_share = Utils.findRequiredViewAsType(source, R.id.re_share, "field 're_share'", RelativeLayout.class);
        target.reZan = Utils.findRequiredViewAsType(source, R.id.reZan, "field 'reZan'", RelativeLayout.class);
        target.reNote = Utils.findRequiredViewAsType(source, R.id.reNote, "field 'reNote'", RelativeLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
        target.linOther = Utils.findRequiredViewAsType(source, R.id.linOther, "field 'linOther'", LinearLayout.class);
        target.linNote = Utils.findRequiredViewAsType(source, R.id.linNote, "field 'linNote'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.linImg = Utils.findRequiredViewAsType(source, R.id.linImg, "field 'linImg'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.notenum = Utils.findRequiredViewAsType(source, R.id.notenum, "field 'notenum'", TextView.class);
        target.thumbs = Utils.findRequiredViewAsType(source, R.id.thumbs, "field 'thumbs'", ImageView.class);
        target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is nulled, so a
        // second unbind call finds null and throws.
        YouLiaoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to the layout's views; any use of
        // them after this throws NullPointerException.
        target.img_back = null;
        target.tv_title = null;
        target.slv = null;
        target.pb = null;
        target.web = null;
        target.finish = null;
        target.re_buy = null;
        target.card = null;
        target.describe = null;
        target.single = null;
        target.whole = null;
        target.tv2 = null;
        target.price_whole = null;
        target.view_tran = null;
        target.seewhole = null;
        target.re_thumb = null;
        target.re_center = null;
        target.close = null;
        target.thumb = null;
        target.score = null;
        target.tip = null;
        target.fraction = null;
        target.re_share = null;
        target.reZan = null;
        target.reNote = null;
        target.share = null;
        target.linOther = null;
        target.linNote = null;
        target.lv = null;
        target.linImg = null;
        target.tvNum = null;
        target.notenum = null;
        target.thumbs = null;
        target.zannum = null;
    }
}
