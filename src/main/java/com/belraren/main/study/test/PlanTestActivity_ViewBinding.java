/*
 * Binds twenty-five views of PlanTestActivity and routes clicks on eight of them to the activity's
 * single onViewClicked method. Non-clickable views are looked up by id and class-checked straight
 * into the activity's fields. Each clickable view is found untyped, stored in a field of its own,
 * cast into the activity field and given a debounced listener. That listener captures the activity
 * and consults PatchProxy before forwarding. unbind nulls all twenty-five activity fields, then
 * removes the eight listeners through the stored views.
 */
package com.belraren.main.study.test;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.SeekView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sobot.chat.R;

public class PlanTestActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null while bound; unbind's null check on it rejects a second call.
     */
    private PlanTestActivity target;

    /**
     * These eight fields hold the click sources only so unbind can clear their listeners. Each is
     * written once in the constructor and read only in unbind.
     */
    private View view2131296726;

    private View view2131297343;

    private View view2131297272;

    private View view2131297328;

    private View view2131296455;

    private View view2131296415;

    private View view2131297322;

    private View view2131297878;

    public PlanTestActivity_ViewBinding(final PlanTestActivity target, View source) {
        this.target = target;
        target.linTime = Utils.findRequiredViewAsType(source, 2131296972, "field 'linTime'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        // Clickable views take two steps. findRequiredView throws if the id is absent, then
        // castView throws if the class differs; the untyped result is what unbind later needs.
        View view8 = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        // Assigned without this. because the local is named view8, not the field's name; the later
        // clickable views follow the same pattern with view9 to view15.
        view2131296726 = view8;
        target.imgBack = Utils.castView(view8, 2131296726, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener drops a click arriving before the re-enable posted by the
        // previous click has run on the main thread.
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When PatchProxy.proxy reports the call as supported, the click goes no further.
                // Otherwise onViewClicked receives the clicked view, which is how it tells the
                // eight sources apart.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1555, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // hour and second take their ids from the imported R class, and top from the fully
        // qualified Glide R class, instead of numeric literals; the lookup itself is unchanged.
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
        target.min = Utils.findRequiredViewAsType(source, 2131297072, "field 'min'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, com.bumptech.glide.R.id.top, "field 'top'", RelativeLayout.class);
        target.location = Utils.findRequiredViewAsType(source, 2131297017, "field 'location'", TextView.class);
        // seebar must be a SeekView or a subclass, or this lookup throws IllegalStateException
        // quoting the field text.
        target.seebar = Utils.findRequiredViewAsType(source, 2131297462, "field 'seebar'", SeekView.class);
        target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", ImageView.class);
        target.reProgress = Utils.findRequiredViewAsType(source, 2131297346, "field 'reProgress'", RelativeLayout.class);
        View view9 = Utils.findRequiredView(source, 2131297343, "field 'rePre' and method 'onViewClicked'");
        view2131297343 = view9;
        target.rePre = Utils.castView(view9, 2131297343, "field 'rePre'", RelativeLayout.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1556, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // reCard, reNext and the later sources repeat the same find, store, cast and listen steps;
        // only the id, field text and class differ.
        View view10 = Utils.findRequiredView(source, 2131297272, "field 'reCard' and method 'onViewClicked'");
        view2131297272 = view10;
        target.reCard = Utils.castView(view10, 2131297272, "field 'reCard'", RelativeLayout.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1557, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        View view11 = Utils.findRequiredView(source, 2131297328, "field 'reNext' and method 'onViewClicked'");
        view2131297328 = view11;
        target.reNext = Utils.castView(view11, 2131297328, "field 'reNext'", RelativeLayout.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1558, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Plain lookups fail fast: a missing id or wrong class throws IllegalStateException.
        // Fields and listeners set so far stay in place, and since the constructor never returns,
        // unbind can never be called on this object.
        target.lin = Utils.findRequiredViewAsType(source, 2131296867, "field 'lin'", LinearLayout.class);
        target.vpgTest = Utils.findRequiredViewAsType(source, 2131298309, "field 'vpgTest'", ViewPager.class);
        View view12 = Utils.findRequiredView(source, 2131296455, "field 'content_card' and method 'onViewClicked'");
        view2131296455 = view12;
        target.content_card = Utils.castView(view12, 2131296455, "field 'content_card'", RelativeLayout.class);
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1559, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        View view13 = Utils.findRequiredView(source, 2131296415, "field 'cardcontent' and method 'onViewClicked'");
        view2131296415 = view13;
        target.cardcontent = Utils.castView(view13, 2131296415, "field 'cardcontent'", RelativeLayout.class);
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1560, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.testcount = Utils.findRequiredViewAsType(source, 2131297914, "field 'testcount'", TextView.class);
        // gv_card must be a GridView, and vpgTest above a ViewPager; either mismatch stops the
        // constructor.
        target.gv_card = Utils.findRequiredViewAsType(source, 2131296658, "field 'gv_card'", GridView.class);
        View view14 = Utils.findRequiredView(source, 2131297322, "field 'reLoad' and method 'onViewClicked'");
        view2131297322 = view14;
        target.reLoad = Utils.castView(view14, 2131297322, "field 'reLoad'", RelativeLayout.class);
        view14.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1561, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.re_thumb = Utils.findRequiredViewAsType(source, 2131297378, "field 're_thumb'", RelativeLayout.class);
        // tv_start and tv_end are plain lookups with no listener, so unbind only nulls them.
        target.tv_start = Utils.findRequiredViewAsType(source, 2131298162, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, 2131298039, "field 'tv_end'", TextView.class);
        // sub_test is the only clickable source cast to TextView; the other seven are ImageView or
        // RelativeLayout.
        View view15 = Utils.findRequiredView(source, 2131297878, "field 'sub_test' and method 'onViewClicked'");
        view2131297878 = view15;
        target.sub_test = Utils.castView(view15, 2131297878, "field 'sub_test'", TextView.class);
        view15.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @Override
    public void unbind() {
        PlanTestActivity target = this.target;
        // Throwing here on a second call also keeps the setOnClickListener calls below from
        // running on view fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first, in constructor order, before the listeners are
        // detached.
        target.linTime = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.hour = null;
        target.min = null;
        target.second = null;
        target.top = null;
        target.location = null;
        target.seebar = null;
        target.imgUser = null;
        target.reProgress = null;
        target.rePre = null;
        target.reCard = null;
        target.reNext = null;
        target.lin = null;
        target.vpgTest = null;
        target.content_card = null;
        target.cardcontent = null;
        target.testcount = null;
        target.gv_card = null;
        target.reLoad = null;
        target.re_thumb = null;
        target.tv_start = null;
        target.tv_end = null;
        target.sub_test = null;

        // Taking the listeners off matters because each one holds the activity through its
        // captured target; without this the views would keep the activity reachable.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131297343.setOnClickListener(null);
        view2131297343 = null;
        view2131297272.setOnClickListener(null);
        view2131297272 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297322.setOnClickListener(null);
        view2131297322 = null;
        view2131297878.setOnClickListener(null);
        // After the last pair the binding holds no views, so this object keeps nothing from the
        // layout.
        view2131297878 = null;
    }
}
