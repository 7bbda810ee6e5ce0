/*
 * Binds seventeen views of PlanRecordActivity and sends clicks on four of them to the activity's
 * onViewClicked. Plain views are looked up by id and class-checked. For the four clickable ones,
 * the constructor stores the raw view in view2 to view5, casts it into the activity field and
 * attaches a debounced listener that captures the activity. unbind nulls the seventeen activity
 * fields, then detaches the four listeners through the stored views and forgets those views.
 */
package com.belraren.main.study.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlanRecordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Live between construction and unbind, and null afterwards, which unbind checks to reject a
     * second call.
     */
    private PlanRecordActivity target;

    /**
     * view2 through view5 keep the four click sources so unbind can take their listeners off; they
     * are not read anywhere else in this class.
     */
    private View view2;

    private View view3;

    private View view4;

    private View view5;

    public PlanRecordActivity_ViewBinding(final PlanRecordActivity target, View source) {
        this.target = target;
        target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field 'slv'", ScrollView.class);
        target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", RoundImg.class);
        target.tvDecipt = Utils.findRequiredViewAsType(source, 2131298024, "field 'tvDecipt'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, 2131297095, "field 'name'", TextView.class);
        target.reUser = Utils.findRequiredViewAsType(source, 2131297389, "field 'reUser'", RelativeLayout.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, 2131298057, "field 'tvIndex'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, 2131298104, "field 'tvPercent'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, 2131298036, "field 'tvDuration'", TextView.class);
        // The local view2 shadows the field of the same name, so the field must be written through
        // this.view2. A bare assignment would only change the local, and unbind would then call
        // setOnClickListener on null.
        View view2 = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        this.view2 = view2;
        // castView throws IllegalStateException if the view found is not an ImageView;
        // findRequiredView above has already thrown if the id was missing.
        target.imgBack = Utils.castView(view2, 2131296726, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run on the main thread, then calls doClick for the rest.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If PatchProxy.proxy reports the call as supported, the click ends here.
                // Otherwise onViewClicked gets the clicked view, so one method serves all four
                // sources and must tell them apart by that view.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1512, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.reTab = Utils.findRequiredViewAsType(source, 2131297370, "field 'reTab'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, 2131297264, "field 'reAnswer' and method 'onViewClicked'");
        this.view3 = view3;
        target.reAnswer = Utils.castView(view3, 2131297264, "field 'reAnswer'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1513, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        View view4 = Utils.findRequiredView(source, 2131297392, "field 'reWrong' and method 'onViewClicked'");
        this.view4 = view4;
        target.reWrong = Utils.castView(view4, 2131297392, "field 'reWrong'", RelativeLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1514, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        View view5 = Utils.findRequiredView(source, 2131297354, "field 're_redo' and method 'onViewClicked'");
        this.view5 = view5;
        target.re_redo = Utils.castView(view5, 2131297354, "field 're_redo'", RelativeLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1515, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.lvRank = Utils.findRequiredViewAsType(source, 2131297049, "field 'lvRank'", MyListView.class);
        target.cardView = Utils.findRequiredViewAsType(source, 2131296417, "field 'cardView'", CardView.class);
        target.cardRank = Utils.findRequiredViewAsType(source, 2131296413, "field 'cardRank'", CardView.class);
    }

    @Override
    public void unbind() {
        PlanRecordActivity target = this.target;
        if (target == null) {
            // Throwing on a second call also guards the setOnClickListener lines below, which
            // would otherwise run on view fields already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.slv = null;
        target.imgUser = null;
        target.tvDecipt = null;
        target.name = null;
        target.reUser = null;
        target.tvIndex = null;
        target.tvPercent = null;
        target.tvDuration = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.reTab = null;
        target.reAnswer = null;
        target.reWrong = null;
        target.re_redo = null;
        target.lvRank = null;
        target.cardView = null;
        target.cardRank = null;
        // Removing the listeners breaks the view-to-listener-to-activity chain that the captured
        // target creates.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
