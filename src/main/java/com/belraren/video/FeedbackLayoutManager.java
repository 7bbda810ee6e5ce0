package com.belraren.video;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Flexbox rows that wrap; horizontal scrolling is off, so the reason chips wrap onto new lines.
 */
public final class FeedbackLayoutManager extends FlexboxLayoutManager {
    public FeedbackLayoutManager(AppCompatActivity activity) {
        super(activity, 0, 1);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
