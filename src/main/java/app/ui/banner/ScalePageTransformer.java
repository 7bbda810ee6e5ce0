/*
 * Page transformer that shrinks pages vertically and fades them as they leave the centre. Position
 * 0 gives scaleY and alpha 1, and position ±1 gives 0.9.
 */
package app.ui.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public final float minScale = 0.9f;
    public final float minAlpha = 0.9f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        float s = Math.abs(position);
        // Values past 1 keep falling: at |position| 2 the same formula gives 0.8.
        float factor = minScale + (1 - minScale) * (1 - s);
        float alphaFactor = minAlpha + (1 - minAlpha) * (1 - s);
        //垂直方向中心对齐（在两边缩放时图标中央不变）
        view.setScaleY(factor);
        view.setAlpha(alphaFactor);
    }
}
