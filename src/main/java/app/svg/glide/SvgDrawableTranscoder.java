/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable by rendering it to a Picture,
 * for use after SvgStreamDecoder.
 */
package app.svg.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.caverock.androidsvg.SVG;

public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> resource, Options options) {
        SVG svg = resource.get();
        PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
        return new SimpleResource<>(pictureDrawable);
    }
}
