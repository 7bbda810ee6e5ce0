/*
 * Moves the header along with the content view by a fraction of the content's travel, clamped
 * between translationLimit and 0, so the header can rise but never drop below its resting place.
 */
package com.belraren.live.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class NestedHeaderScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public float translationLimit = 220;
    public float scrollFactor = 0.5f;

    public NestedHeaderScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedHeaderScrollBehavior() {
        super();
    }

    public void setTranslationLimit(float limit) {
        // Takes a positive distance and stores it negated: setTranslationLimit(220) keeps the
        // header from going above -220.
        translationLimit = -limit;
    }

    public void setScrollFactor(float factor) {
        scrollFactor = factor;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Ties the header to the view with id calendar_content, whose changes call
        // onDependentViewChanged.
        return dependency.getId() == R.id.calendar_content;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Example: with limit -220 and factor 0.5, content at -300 gives -150, and content at -500
        // gives -250, clamped to -220.
        float translation = dependency.getTranslationY() * scrollFactor;
        if (translation < translationLimit) {
            translation = translationLimit;
        }
        if (translation > 0) {
            translation = 0;
        }
        child.setTranslationY(translation);
        return true;
    }
}
