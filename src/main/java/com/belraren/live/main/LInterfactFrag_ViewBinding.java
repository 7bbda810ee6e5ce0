/*
 * Assigns LInterfactFrag's twenty-three view fields from the given root view: a ListView, a
 * ViewPager, a GridView, and a number of text, image, linear and relative layout views. Each
 * lookup fails if its view is missing or has another type. unbind drops the stored fragment and
 * nulls every one of those fields, and throws if called after the bindings are already cleared.
 */
package com.belraren.live.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LInterfactFrag_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; when it is null, the bindings count as cleared.
     */
    private LInterfactFrag target;

    public LInterfactFrag_ViewBinding(LInterfactFrag target, View source) {
        this.target = target;

        // The order of the lookups does not change the result, but the first missing view stops
        // the constructor with an exception and leaves all later fields unset.
        target.lvChatroom = Utils.findRequiredViewAsType(source, 2131297033, "field 'lvChatroom'", ListView.class);
        target.comelive = Utils.findRequiredViewAsType(source, 2131296448, "field 'comelive'", TextView.class);
        target.imgSofa = Utils.findRequiredViewAsType(source, 2131296786, "field 'imgSofa'", ImageView.class);
        target.tvSofa = Utils.findRequiredViewAsType(source, 2131298156, "field 'tvSofa'", TextView.class);
        target.linSofa = Utils.findRequiredViewAsType(source, 2131296957, "field 'linSofa'", LinearLayout.class);
        target.shopv = Utils.findRequiredViewAsType(source, 2131297491, "field 'shopv'", ImageView.class);
        target.thumbv = Utils.findRequiredViewAsType(source, 2131297935, "field 'thumbv'", ImageView.class);
        target.giftsv = Utils.findRequiredViewAsType(source, 2131296640, "field 'giftsv'", ImageView.class);
        target.editv = Utils.findRequiredViewAsType(source, 2131296538, "field 'editv'", TextView.class);
        target.bottomv = Utils.findRequiredViewAsType(source, 2131296384, "field 'bottomv'", RelativeLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, 2131298084, "field 'tvNotice'", TextView.class);
        target.noticeClose = Utils.findRequiredViewAsType(source, 2131297116, "field 'noticeClose'", ImageView.class);
        target.reNotice = Utils.findRequiredViewAsType(source, 2131297331, "field 'reNotice'", RelativeLayout.class);
        // This is the support-library ViewPager, so the view at this id must be that class or a
        // subclass for the cast to succeed.
        target.vpgShop = Utils.findRequiredViewAsType(source, 2131298307, "field 'vpgShop'", ViewPager.class);
        target.gvDot = Utils.findRequiredViewAsType(source, 2131296663, "field 'gvDot'", GridView.class);
        target.closeshop = Utils.findRequiredViewAsType(source, 2131296443, "field 'closeshop'", ImageView.class);
        target.reShop = Utils.findRequiredViewAsType(source, 2131297361, "field 'reShop'", RelativeLayout.class);
        target.reReding = Utils.findRequiredViewAsType(source, 2131297353, "field 'reReding'", RelativeLayout.class);
        target.tvDowntime = Utils.findRequiredViewAsType(source, 2131298035, "field 'tvDowntime'", TextView.class);
        target.reChou = Utils.findRequiredViewAsType(source, 2131297281, "field 'reChou'", RelativeLayout.class);
        target.imgChou = Utils.findRequiredViewAsType(source, 2131296733, "field 'imgChou'", ImageView.class);
        target.imgClosered = Utils.findRequiredViewAsType(source, 2131296736, "field 'imgClosered'", ImageView.class);
        target.linNotice = Utils.findRequiredViewAsType(source, 2131296932, "field 'linNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LInterfactFrag target = this.target;
        // Calling unbind twice throws IllegalStateException instead of returning, so callers must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields, so any later call sees null and throws.
        this.target = null;

        // Each field set in the constructor is nulled here, so the fragment holds no view
        // references after unbinding.
        target.lvChatroom = null;
        target.comelive = null;
        target.imgSofa = null;
        target.tvSofa = null;
        target.linSofa = null;
        target.shopv = null;
        target.thumbv = null;
        target.giftsv = null;
        target.editv = null;
        target.bottomv = null;
        target.tvNotice = null;
        target.noticeClose = null;
        target.reNotice = null;
        target.vpgShop = null;
        target.gvDot = null;
        target.closeshop = null;
        target.reShop = null;
        target.reReding = null;
        target.tvDowntime = null;
        target.reChou = null;
        target.imgChou = null;
        target.imgClosered = null;
        target.linNotice = null;
    }
}
