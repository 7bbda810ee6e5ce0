package app.core.helper;

import android.graphics.Bitmap;

/**
 * Pictures shown inside the text being written.
 */
public class ImageUtil {
    public static final int MAX_SIDE = 400;

    /**
     * A copy whose longer side is at most MAX_SIDE pixels (a smaller picture is returned as it is),
     * or null for no picture.
     */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = MAX_SIDE / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
