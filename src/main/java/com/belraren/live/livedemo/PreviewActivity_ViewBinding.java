/*
 * Wires PreviewActivity's view fields to the views under a given root view, and sends taps on the
 * back image and the finish text to the activity's onViewClicked. The constructor does every
 * lookup at once, and each lookup fails if its view is missing or has the wrong type. unbind later
 * drops the held activity and nulls each field it set, so the activity keeps no view references.
 */
package com.belraren.live.livedemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyWebView;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null once unbound.
     */
    private PreviewActivity target;

    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;
        View view;
        // imgBack takes the raw View first because the same view gets a click listener as well as
        // being cast into the field.
        view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
        // The debouncing listener drops taps that come in quick succession, so a double tap does
        // not run onViewClicked twice; the tapped view is passed on so the activity can tell back
        // from finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, 2131296790, "field 'imgStar'", ImageView.class);
        target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field 'pb'", ProgressBar.class);
        target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", MyWebView.class);
        view = Utils.findRequiredView(source, 2131296602, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, 2131296602, "field 'finish'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, 2131297445, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        // A second unbind finds the field already null and returns without doing anything.
        if (target == null) {
            return;
        }
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.imgStar = null;
        target.pb = null;
        target.web = null;
        target.finish = null;
        target.scrollView = null;
    }
}
