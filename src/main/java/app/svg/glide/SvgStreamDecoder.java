package app.svg.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import e.c.a.h_2;

import java.io.InputStream;

/**
 * Accepts every stream, so this decoder is tried for any InputStream source it is registered for.
 */
public final class SvgStreamDecoder implements ResourceDecoder<InputStream, h_2> {
    @Override
    public boolean handles(InputStream inputStream, Options options) {
        return true;
    }

    @Override
    public Resource<h_2> decode(InputStream inputStream, int width, int height, Options options) {
        try {
            h_2 svg = h_2.k(inputStream);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, meaning no target size was requested;
            // then the parsed value is left unchanged.
            if (width != Integer.MIN_VALUE) {
                svg.v(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.u(height);
            }
            return new SimpleResource<>(svg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the parser's checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
