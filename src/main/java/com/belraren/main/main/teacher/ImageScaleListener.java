/*
 * Once Glide has a drawable for an ImageView target, sets the view's image matrix to scale the
 * image uniformly so its intrinsic width equals the view's current width, anchored at the top left
 * corner. Both callbacks return false, so Glide still delivers the image or the error to the
 * target as usual.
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

public final class ImageScaleListener
        implements RequestListener<Drawable> {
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
            // Scale the image to fill the view width, anchored at the top left
            if (resource != null && resource.getIntrinsicWidth() > 0) {
                // Example: a view 1080 px wide showing a 540 px wide image gives scale 2.0. A view
                // that has not been laid out reports width 0, which gives scale 0. The zero-width
                // check above prevents division by zero.
                float scale = (float) imageView.getWidth() / resource.getIntrinsicWidth();
                LogUtil.logInfo("倍数" + scale);
                matrix.setScale(scale, scale, 0.0F, 0.0F);
                imageView.setImageMatrix(matrix);
            }
        }
        return false;
    }
}
