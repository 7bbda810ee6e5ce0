/*
 * Gives ViewPager pages a card effect by shrinking and fading them as they move off center. Only
 * the vertical scale and the alpha change.
 */
package app.share.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * viewpager卡片效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * 设置缩放比例
     */
    public final float minScale = 0.85f;
    /**
     * 设置透明度
     */
    public final float minAlpha = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // At position 0, scale is 1. At ±1 it is 0.85, and at 0.5 it is 0.925. Beyond ±1 it falls
        // below 0.85; at 2, for example, it is 0.7.
        float scale = minScale + (1 - Math.abs(position)) * (1 - minScale);
        float alpha = minAlpha + (1 - Math.abs(position)) * (1 - minAlpha);
        page.setScaleY(scale);
        page.setAlpha(alpha);
    }
}
