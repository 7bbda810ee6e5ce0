/*
 * Supplies Markwon's Glide image plugin with its load and cancel calls: each markdown image is
 * loaded from its destination through the application-wide Glide instance, and cancelling clears
 * the target the same way.
 */
package com.belraren.video;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.belraren.base.BaseApplication;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

public final class GlideStoreImpl implements GlideImagesPlugin.GlideStore {
   @Override
   public void cancel(Target<?> target) {
      Glide.with(BaseApplication.getContext()).clear(target);
   }

   @Override
   public RequestBuilder<Drawable> load(AsyncDrawable drawable) {
      RequestBuilder<Drawable> builder = Glide.with(BaseApplication.getContext()).load(drawable.getDestination());
      return builder;
   }
}
