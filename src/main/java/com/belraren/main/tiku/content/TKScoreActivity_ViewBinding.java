/*
 * Puts twenty-two views of a score screen into fields on a TKScoreActivity and clears them on
 * unbind. One of these views is a custom TKOView. The constructor resolves every view by id under
 * the root view. Two ids come from library R classes: right from the imported com.bumptech.glide.R
 * and time from com.mobile.auth.R, written out in full. unbind ends the binding, but unlike the
 * other bindings in this package, it returns quietly when called again.
 */
package com.belraren.main.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.TKOView;
import com.meituan.robust.ChangeQuickRedirect;

public class TKScoreActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TKScoreActivity target;

    /**
     * Every lookup is eager and required, so the layout must contain all twenty-two ids with
     * matching classes, or construction throws at the first failure.
     */
    public TKScoreActivity_ViewBinding(TKScoreActivity tKScoreActivity, View view) {
        this.target = tKScoreActivity;
        tKScoreActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        tKScoreActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        // name shares its id with tv_name in IntroduceActivity_ViewBinding. tv_percent shares its
        // id with percent in RankActivity_ViewBinding.
        tKScoreActivity.name = Utils.findRequiredViewAsType(view, 2131297095, "field 'name'", TextView.class);
        // oview must be a TKOView, or a subclass of it, or the typed lookup throws.
        tKScoreActivity.oview = Utils.findRequiredViewAsType(view, 2131297146, "field 'oview'", TKOView.class);
        tKScoreActivity.tv_percent = Utils.findRequiredViewAsType(view, 2131297168, "field 'tv_percent'", TextView.class);
        tKScoreActivity.bfb = Utils.findRequiredViewAsType(view, 2131296364, "field 'bfb'", TextView.class);
        tKScoreActivity.zql = Utils.findRequiredViewAsType(view, 2131298360, "field 'zql'", TextView.class);
        tKScoreActivity.img = Utils.findRequiredViewAsType(view, 2131296710, "field 'img'", ImageView.class);
        tKScoreActivity.tv = Utils.findRequiredViewAsType(view, 2131297974, "field 'tv'", TextView.class);
        tKScoreActivity.count = Utils.findRequiredViewAsType(view, 2131296464, "field 'count'", TextView.class);
        // R here is the imported com.bumptech.glide.R, so this id comes from that library's
        // resources.
        tKScoreActivity.right = Utils.findRequiredViewAsType(view, R.id.right, "field 'right'", TextView.class);
        // The fully qualified name is needed because the plain R import already refers to the
        // Glide class.
        tKScoreActivity.time = Utils.findRequiredViewAsType(view, com.mobile.auth.R.id.time, "field 'time'", TextView.class);
        tKScoreActivity.consult = Utils.findRequiredViewAsType(view, 2131296451, "field 'consult'", RelativeLayout.class);
        tKScoreActivity.coins = Utils.findRequiredViewAsType(view, 2131296446, "field 'coins'", RelativeLayout.class);
        tKScoreActivity.tv_coin = Utils.findRequiredViewAsType(view, 2131298005, "field 'tv_coin'", TextView.class);
        tKScoreActivity.rank = Utils.findRequiredViewAsType(view, 2131297248, "field 'rank'", RelativeLayout.class);
        tKScoreActivity.tv_rank = Utils.findRequiredViewAsType(view, 2131298120, "field 'tv_rank'", TextView.class);
        tKScoreActivity.analyse = Utils.findRequiredViewAsType(view, 2131296326, "field 'analyse'", LinearLayout.class);
        tKScoreActivity.errortest = Utils.findRequiredViewAsType(view, 2131296557, "field 'errortest'", LinearLayout.class);
        tKScoreActivity.goback = Utils.findRequiredViewAsType(view, 2131296646, "field 'goback'", LinearLayout.class);
        tKScoreActivity.img_end = Utils.findRequiredViewAsType(view, 2131296744, "field 'img_end'", ImageView.class);
        tKScoreActivity.tv_end = Utils.findRequiredViewAsType(view, 2131298039, "field 'tv_end'", TextView.class);
    }

    @Override
    public void unbind() {
        TKScoreActivity tKScoreActivity = this.target;
        // When the target is already null, unbind returns without throwing, so calling it twice
        // has no further effect.
        if (tKScoreActivity == null) {
            return;
        }
        // The target reference is cleared before the fields, as in the other bindings here, and
        // the local copy still reaches the activity.
        this.target = null;
        tKScoreActivity.img_back = null;
        tKScoreActivity.tv_title = null;
        tKScoreActivity.name = null;
        tKScoreActivity.oview = null;
        tKScoreActivity.tv_percent = null;
        tKScoreActivity.bfb = null;
        tKScoreActivity.zql = null;
        tKScoreActivity.img = null;
        tKScoreActivity.tv = null;
        tKScoreActivity.count = null;
        tKScoreActivity.right = null;
        tKScoreActivity.time = null;
        tKScoreActivity.consult = null;
        tKScoreActivity.coins = null;
        tKScoreActivity.tv_coin = null;
        tKScoreActivity.rank = null;
        tKScoreActivity.tv_rank = null;
        tKScoreActivity.analyse = null;
        tKScoreActivity.errortest = null;
        tKScoreActivity.goback = null;
        tKScoreActivity.img_end = null;
        tKScoreActivity.tv_end = null;
    }
}
