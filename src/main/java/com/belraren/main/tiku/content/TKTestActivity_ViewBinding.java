/*
 * Puts twenty-one views of a test screen into fields on a TKTestActivity. These include the
 * header, a bottom bar with previous, card, answer and submit controls, a ViewPager, an
 * answer-card panel with a GridView, a help overlay and a guide container. The constructor looks
 * up each view by id under the root and assigns it. unbind nulls the target and then every field,
 * and it throws on a repeated call.
 */
package com.belraren.main.tiku.content;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TKTestActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TKTestActivity target;

    /**
     * The lookups stop at the first id that is missing or of the wrong class, throwing
     * IllegalStateException. Fields assigned before that point stay set.
     */
    public TKTestActivity_ViewBinding(TKTestActivity tKTestActivity, View view) {
        this.target = tKTestActivity;
        tKTestActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        tKTestActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        tKTestActivity.testtime = Utils.findRequiredViewAsType(view, 2131297918, "field 'testtime'", TextView.class);
        tKTestActivity.img_star = Utils.findRequiredViewAsType(view, 2131296790, "field 'img_star'", ImageView.class);
        tKTestActivity.lin_bottom = Utils.findRequiredViewAsType(view, 2131296878, "field 'lin_bottom'", LinearLayout.class);
        tKTestActivity.img_pre = Utils.findRequiredViewAsType(view, 2131296773, "field 'img_pre'", ImageView.class);
        tKTestActivity.lin_card = Utils.findRequiredViewAsType(view, 2131296880, "field 'lin_card'", LinearLayout.class);
        tKTestActivity.lin_answer = Utils.findRequiredViewAsType(view, 2131296873, "field 'lin_answer'", LinearLayout.class);
        tKTestActivity.lin_submit = Utils.findRequiredViewAsType(view, 2131296966, "field 'lin_submit'", LinearLayout.class);
        tKTestActivity.img_next = Utils.findRequiredViewAsType(view, 2131296763, "field 'img_next'", ImageView.class);
        tKTestActivity.tv_edit = Utils.findRequiredViewAsType(view, 2131298037, "field 'tv_edit'", TextView.class);
        // vpg uses the same id as the vpg field in the list-screen bindings of the centertab
        // package.
        tKTestActivity.vpg = Utils.findRequiredViewAsType(view, 2131298303, "field 'vpg'", ViewPager.class);
        tKTestActivity.re_card = Utils.findRequiredViewAsType(view, 2131296407, "field 're_card'", RelativeLayout.class);
        tKTestActivity.cardcontent = Utils.findRequiredViewAsType(view, 2131296415, "field 'cardcontent'", RelativeLayout.class);
        tKTestActivity.testcount = Utils.findRequiredViewAsType(view, 2131297914, "field 'testcount'", TextView.class);
        // gv_card must be a GridView, and the lookup throws if the layout holds another view class
        // under this id.
        tKTestActivity.gv_card = Utils.findRequiredViewAsType(view, 2131296658, "field 'gv_card'", GridView.class);
        tKTestActivity.help = Utils.findRequiredViewAsType(view, 2131296686, "field 'help'", RelativeLayout.class);
        tKTestActivity.img_help = Utils.findRequiredViewAsType(view, 2131296750, "field 'img_help'", ImageView.class);
        tKTestActivity.cancel = Utils.findRequiredViewAsType(view, 2131296404, "field 'cancel'", TextView.class);
        tKTestActivity.share = Utils.findRequiredViewAsType(view, 2131297482, "field 'share'", TextView.class);
        // reGuide is the last lookup, so it is reached only if every earlier lookup succeeded.
        tKTestActivity.reGuide = Utils.findRequiredViewAsType(view, 2131297306, "field 'reGuide'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TKTestActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated call throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, and the local target keeps them reachable
        // for the nulling below.
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.testtime = null;
        target.img_star = null;
        target.lin_bottom = null;
        target.img_pre = null;
        target.lin_card = null;
        target.lin_answer = null;
        target.lin_submit = null;
        target.img_next = null;
        target.tv_edit = null;
        target.vpg = null;
        target.re_card = null;
        target.cardcontent = null;
        target.testcount = null;
        target.gv_card = null;
        target.help = null;
        target.img_help = null;
        target.cancel = null;
        target.share = null;
        target.reGuide = null;
    }
}
