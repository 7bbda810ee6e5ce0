/*
 * Glide listener that, when a drawable is ready for an ImageView target, scales that view's image
 * matrix uniformly so the drawable's width fills the view's width. Both callbacks return false, so
 * Glide still handles failures and sets the resource on the target itself.
 */
package com.belraren.main.main.teacher;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.util.LogUtil;

public final class TeacherListActivity$ScaleListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (target instanceof ImageViewTarget) {
            View view = ((ImageViewTarget<?>) target).getView();
            ImageView imageView = (ImageView) view;
            Matrix matrix = imageView.getImageMatrix();
            if (resource != null) {
                // Skips drawables with no positive intrinsic width, which would otherwise divide
                // by zero or give a negative scale; a 1080 px wide view showing a 540 px wide
                // image gets scale 2.0.
                if (resource.getIntrinsicWidth() > 0) {
                    //按控件宽度等比缩放图片
                    float scale = imageView.getWidth() / (float) resource.getIntrinsicWidth();
                    LogUtil.log("倍数" + scale);
                    matrix.setScale(scale, scale, 0, 0);
                    imageView.setImageMatrix(matrix);
                }
            }
        }
        return false;
    }
}
