/*
 * Supplies Glide requests to Markwon's Glide image plugin: load starts a request for each
 * AsyncDrawable's destination, and cancel clears a target's request. Both use the context from
 * BaseApplication.getContext().
 */
package com.belraren.ai

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.belraren.base.BaseApplication
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

class GlideImageStore : GlideImagesPlugin.GlideStore {
    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable>  =
        Glide.with(BaseApplication.getContext()).load(drawable.getDestination())

    override fun cancel(target: Target<*>) {
        Glide.with(BaseApplication.getContext()).clear(target
        )
    }
}
