package app.svg.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import e.c.a.h_2;

public final class SvgDrawableTranscoder implements ResourceTranscoder<h_2, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<h_2> resource, Options options) {
        Object obj = resource.get();
        PictureDrawable pictureDrawable = new PictureDrawable(((h_2) obj).p());
        return new SimpleResource<>(pictureDrawable);
    }
}
