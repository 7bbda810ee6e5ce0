/*
 * Binds seven views of LectureNotesActivity and routes clicks on two of them to the activity's
 * onViewClicked. For those two, the constructor keeps the raw view in a field of its own, casts it
 * into the activity field and attaches a debounced listener that captures the activity. unbind
 * nulls the activity fields and then removes both listeners through the kept views, so the views
 * stop referencing the activity.
 */
package com.belraren.main.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LectureNotesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LectureNotesActivity target;

    /**
     * Kept only so unbind can detach the click listener attached in the constructor.
     */
    private View view2131296726;

    private View view2131296602;

    public LectureNotesActivity_ViewBinding(final LectureNotesActivity target, View source) {
        this.target = target;
        // findRequiredView followed by castView splits the typed lookup in two, so the untyped
        // view can be stored for unbind. findRequiredView throws if the id is missing; castView
        // throws if the view is not an ImageView.
        View view2 = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        this.view2131296726 = view2;
        target.imgBack = Utils.castView(view2, 2131296726, "field 'imgBack'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // PatchProxy.proxy is consulted first. When it reports the call as supported, the
                // click stops here; otherwise it goes to onViewClicked with the clicked view.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1415, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, 2131296790, "field 'imgStar'", ImageView.class);
        target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field 'pb'", ProgressBar.class);
        target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", MyWebView.class);
        View view3 = Utils.findRequiredView(source, 2131296602, "field 'finish' and method 'onViewClicked'");
        this.view2131296602 = view3;
        target.finish = Utils.castView(view3, 2131296602, "field 'finish'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1416, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, 2131297445, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        LectureNotesActivity target = this.target;
        if (target == null) {
            // The throw on a second call also keeps the setOnClickListener lines below from
            // running on view fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.imgStar = null;
        target.pb = null;
        target.web = null;
        target.finish = null;
        target.scrollView = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
    }
}
