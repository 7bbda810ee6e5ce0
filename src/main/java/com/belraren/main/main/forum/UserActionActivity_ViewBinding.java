/*
 * Binds a UserActionActivity to its layout and routes clicks on five of its views to the target's
 * onViewClicked. For each clickable view, the constructor finds it once, casts it into its field,
 * then attaches a debounced listener. Each listener first offers the click to PatchProxy and calls
 * onViewClicked only when the returned result is not supported. The other views are bound as plain
 * fields, and unbind does nothing.
 */
package com.belraren.main.main.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserActionActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy by every click listener below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * target is final because the anonymous listeners capture it and call onViewClicked on it
     * after the constructor has returned.
     */
    public UserActionActivity_ViewBinding(final UserActionActivity target, View source) {


        // The view is fetched once and then cast, so the same instance both fills the field and
        // receives the listener. The description names both the field and the method so that a
        // missing id reports both.
        View view = Utils.findRequiredView(source, 2131296726, "field \'imgBack\' and method \'onViewClicked\'");
        target.imgBack = Utils.castView(view, 2131296726, "field \'imgBack\'", ImageView.class);

        // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself, so a
        // rapid double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            // Each listener passes its own integer to PatchProxy.proxy, from 921 here up to 925 in
            // the last one. If the result is supported, the empty statement runs and onViewClicked
            // is skipped.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 921, new Class[]{View.class}, Void.TYPE).isSupported)
                ;
            else {
                // All five listeners call this same method with the clicked view, so onViewClicked
                // must tell the sources apart by the view it receives.
                target.onViewClicked(v);
            }
        }
        });
        // These fields are bound without listeners; only imgBack, tvEnsure, tvCancel, lin and re
        // forward their clicks.
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field \'tvTitle\'", TextView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, 2131296790, "field \'imgStar\'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, 2131296489, "field \'delete\'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field \'lv\'", ListView.class);
        target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field \'reZero\'", RelativeLayout.class);
        target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field \'imgZero\'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field \'tvZero\'", TextView.class);


        // Same find, cast and listen pattern as imgBack, with a separate local so each listener is
        // attached to its own view.
        View view2 = Utils.findRequiredView(source, 2131298040, "field \'tvEnsure\' and method \'onViewClicked\'");
        target.tvEnsure = Utils.castView(view2, 2131298040, "field \'tvEnsure\'", TextView.class);

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 922, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
            else {
                target.onViewClicked(v);
            }
            }
        });

        View view3 = Utils.findRequiredView(source, 2131297996, "field \'tvCancel\' and method \'onViewClicked\'");
        target.tvCancel = Utils.castView(view3, 2131297996, "field \'tvCancel\'", TextView.class);

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 923, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
            else {
                target.onViewClicked(v);
            }
            }
        });

        // lin is a LinearLayout, so taps anywhere inside it that no child consumes also reach
        // onViewClicked.
        View view4 = Utils.findRequiredView(source, 2131296867, "field \'lin\' and method \'onViewClicked\'");
        target.lin = Utils.castView(view4, 2131296867, "field \'lin\'", LinearLayout.class);

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 924, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
            else {
                target.onViewClicked(v);
            }
            }
        });

        View view5 = Utils.findRequiredView(source, 2131297254, "field \'re\' and method \'onViewClicked\'");
        target.re = Utils.castView(view5, 2131297254, "field \'re\'", RelativeLayout.class);

        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 925, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
            else {
                target.onViewClicked(v);
            }
            }
        });
    }

    /**
     * Listeners attached in the constructor stay on their views after this call, and so do the
     * field references.
     */
    public void unbind() {
    }
}
