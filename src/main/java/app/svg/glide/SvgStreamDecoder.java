/*
 * Glide decoder that parses any input stream as an SVG document and applies Glide's requested
 * width and height as the document size.
 */
package app.svg.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public final class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public boolean handles(InputStream inputStream, Options options) {
        // Accepts every stream, so failures surface from decode rather than being filtered out
        // here.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream inputStream, int width, int height, Options options) {
        try {
            SVG svg = SVG.getFromInputStream(inputStream);
            // Integer.MIN_VALUE is Glide's original-size marker; in that case the document keeps
            // its own dimension.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException e) {
            // Parse failures become IllegalArgumentException, while any other throwable propagates
            // unchanged through sneakyThrow.
            throw new IllegalArgumentException(e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any other throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
