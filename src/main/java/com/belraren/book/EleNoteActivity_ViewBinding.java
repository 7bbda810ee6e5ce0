/*
 * Binds the note list screen's back button, title, swipe-refresh layout, list and the re_zero and
 * tv_zero views to the activity, keeping it as target. unbind() nulls these six fields on the
 * first call, and any later call returns without doing anything.
 */
package com.belraren.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EleNoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until the first unbind(). Null afterwards.
     */
    private EleNoteActivity target;

    public EleNoteActivity_ViewBinding(EleNoteActivity eleNoteActivity, View view) {
        this.target = eleNoteActivity;
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
        // or of another class.
        eleNoteActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        eleNoteActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        eleNoteActivity.srl = Utils.findRequiredViewAsType(view, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
        eleNoteActivity.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
        eleNoteActivity.re_zero = Utils.findRequiredViewAsType(view, 2131297394, "field 're_zero'", RelativeLayout.class);
        eleNoteActivity.tv_zero = Utils.findRequiredViewAsType(view, 2131298232, "field 'tv_zero'", TextView.class);
    }

    @Override
    public void unbind() {
        EleNoteActivity eleNoteActivity = this.target;
        // A second unbind() returns here without throwing, because target was already set to null.
        if (eleNoteActivity == null) {
            return;
        }
        // target is cleared before the fields, so the early return above covers every repeat call.
        this.target = null;
        eleNoteActivity.img_back = null;
        eleNoteActivity.tv_title = null;
        eleNoteActivity.srl = null;
        eleNoteActivity.lv = null;
        eleNoteActivity.re_zero = null;
        eleNoteActivity.tv_zero = null;
    }
}
