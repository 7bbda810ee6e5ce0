/*
 * Adds SVG support to Glide. Raw InputStreams are decoded into SVG objects, and these are
 * transcoded into PictureDrawable, so SVG files load like other images.
 */
package com.belraren.helper.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.caverock.androidsvg.SVG;
import app.svg.glide.SvgStreamDecoder;
import app.svg.glide.SvgDrawableTranscoder;

import java.io.InputStream;

@GlideModule
public final class SvgModule extends AppGlideModule {


    /**
     * Returning false stops Glide from reading legacy module entries from the manifest, so only
     * annotated modules like this one configure it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // Appended after the built-in InputStream decoders; its SVG output feeds the
        // PictureDrawable transcoder above.
        registry.append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }
}
