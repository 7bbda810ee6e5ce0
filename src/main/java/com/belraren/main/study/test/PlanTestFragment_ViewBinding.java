/*
 * Binds the views of a PlanTestFragment layout into the fragment's fields and wires two of them,
 * seejx and tvAlter, to its onViewClicked handler. The constructor finds each required view by id
 * under the given root view and casts it to the field's type. It also keeps the two clickable
 * views so unbind can detach their listeners later. unbind clears every bound field and may run
 * only once; a second call throws because target is already null.
 */
package com.belraren.main.study.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlanTestFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PlanTestFragment target;
    /**
     * Kept only so unbind can remove this view's click listener; nulled there afterwards.
     */
    private View view2131297463;
    private View view2131297987;

    public PlanTestFragment_ViewBinding(final PlanTestFragment target, View view) {
        this.target = target;
        target.tx = Utils.findRequiredViewAsType(view, 2131298239, "field 'tx'", TextView.class);
        // Uses findRequiredView then castView instead of findRequiredViewAsType, because the raw
        // View is also needed below to attach the click listener.
        View view2 = Utils.findRequiredView(view, 2131297463, "field 'seejx' and method 'onViewClicked'");
        target.seejx = Utils.castView(view2, 2131297463, "field 'seejx'", TextView.class);
        this.view2131297463 = view2;
        // The debouncing listener filters rapid repeated clicks before calling doClick, which
        // passes the clicked view on so onViewClicked can tell seejx and tvAlter apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy.proxy reports the call as supported, the forwarding is skipped;
                // otherwise the click reaches target.onViewClicked.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1583, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(view, 2131298008, "field 'tvContent'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(view, 2131298119, "field 'tvQuestion'", TextView.class);
        target.lvTestitem = Utils.findRequiredViewAsType(view, 2131297062, "field 'lvTestitem'", MyListView.class);
        // Same pattern as seejx: the view is both stored in a field and given a listener, so it is
        // kept in view2131297987 for unbind.
        View view3 = Utils.findRequiredView(view, 2131297987, "field 'tvAlter' and method 'onViewClicked'");
        target.tvAlter = Utils.castView(view3, 2131297987, "field 'tvAlter'", TextView.class);
        this.view2131297987 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1584, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(view, 2131298133, "field 'tvRight'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(view, 2131298146, "field 'tvSelect'", TextView.class);
        target.tvJx = Utils.findRequiredViewAsType(view, 2131298060, "field 'tvJx'", TextView.class);
        target.gvStar = Utils.findRequiredViewAsType(view, 2131296670, "field 'gvStar'", GridView.class);
        target.linJx = Utils.findRequiredViewAsType(view, 2131296921, "field 'linJx'", LinearLayout.class);
        target.ssss = Utils.findRequiredViewAsType(view, 2131297856, "field 'ssss'", ScrollView.class);
        target.assess = Utils.findRequiredViewAsType(view, 2131296337, "field 'assess'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(view, 2131296417, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        PlanTestFragment target = this.target;
        // A cleared target means unbind already ran, so a repeated call fails loudly instead of
        // touching nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes any later unbind call hit the check above.
        this.target = null;
        target.tx = null;
        target.seejx = null;
        target.tvContent = null;
        target.tvQuestion = null;
        target.lvTestitem = null;
        target.tvAlter = null;
        target.tvRight = null;
        target.tvSelect = null;
        target.tvJx = null;
        target.gvStar = null;
        target.linJx = null;
        target.ssss = null;
        target.assess = null;
        target.cardView = null;
        // Detaching the listeners means these views no longer hold the anonymous listeners, each
        // of which references target.
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297987.setOnClickListener(null);
        view2131297987 = null;
    }
}
