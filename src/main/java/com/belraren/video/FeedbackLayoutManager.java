/*
 * Lays out its children in rows that wrap onto new lines and refuses horizontal scrolling, so
 * items can only flow downward.
 */
package com.belraren.video;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public final class FeedbackLayoutManager extends FlexboxLayoutManager {
    public FeedbackLayoutManager(AppCompatActivity activity) {
        super(activity, FlexDirection.ROW, FlexWrap.WRAP);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
