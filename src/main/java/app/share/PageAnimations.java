/*
 * Holds a context and two view animations, each loaded once by the constructor from a fixed
 * integer resource id, for callers to read from the public fields.
 */
package app.share;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 页面加载时的空屏动画
 */
public class PageAnimations {

    public Context context;
    public Animation inAnimation;
    public Animation outAnimation;

    public PageAnimations(Context context) {
        this.context = context;
        inAnimation = AnimationUtils.loadAnimation(context, 2130771981);
        outAnimation = AnimationUtils.loadAnimation(context, 2130771982);
    }
}
