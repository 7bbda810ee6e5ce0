/*
 * Puts twelve views of a ranking screen into fields on a RankActivity, including a ScrollView, a
 * ListView and the header images and texts. The constructor finds each view by id under the root
 * and assigns it. time uses an id from the imported com.mobile.auth.R class rather than a literal.
 * unbind clears the target and then every field, and it throws if it has already run.
 */
package com.belraren.main.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.mobile.auth.R;

public class RankActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private RankActivity target;

    /**
     * Views are looked up in declaration order, and the first missing or mistyped id throws. back
     * and img_back are separate ImageViews with different ids.
     */
    public RankActivity_ViewBinding(RankActivity rankActivity, View view) {
        this.target = rankActivity;
        rankActivity.tab_bg = Utils.findRequiredViewAsType(view, 2131297902, "field 'tab_bg'", RelativeLayout.class);
        rankActivity.re_rank = Utils.findRequiredViewAsType(view, 2131297349, "field 're_rank'", RelativeLayout.class);
        rankActivity.sv = Utils.findRequiredViewAsType(view, 2131297886, "field 'sv'", ScrollView.class);
        rankActivity.back = Utils.findRequiredViewAsType(view, 2131296357, "field 'back'", ImageView.class);
        rankActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        rankActivity.position = Utils.findRequiredViewAsType(view, 2131297190, "field 'position'", TextView.class);
        rankActivity.head = Utils.findRequiredViewAsType(view, 2131296684, "field 'head'", ImageView.class);
        // tv_name here uses a different id from the tv_name in IntroduceActivity_ViewBinding, so
        // matching field names across screens do not imply matching ids.
        rankActivity.tv_name = Utils.findRequiredViewAsType(view, 2131298082, "field 'tv_name'", TextView.class);
        rankActivity.percent = Utils.findRequiredViewAsType(view, 2131297168, "field 'percent'", TextView.class);
        // This id comes from the com.mobile.auth.R class imported above, not from a numeric
        // literal.
        rankActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        rankActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        rankActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        // A null target means the bindings are already gone, and a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_bg = null;
        target.re_rank = null;
        target.sv = null;
        target.back = null;
        target.lv = null;
        target.position = null;
        target.head = null;
        target.tv_name = null;
        target.percent = null;
        target.time = null;
        target.img_back = null;
        target.tv_title = null;
    }
}
