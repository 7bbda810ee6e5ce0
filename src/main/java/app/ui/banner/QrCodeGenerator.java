/*
 * Renders text as a square QR code bitmap with a logo pasted over its centre. createQrCode encodes
 * the content with ZXing at the highest error correction level and scales the logo to a square
 * with sides of twice logoScale. It then fills an ARGB pixel array: the centre square takes logo
 * pixels, and every other pixel is black or white from the encoded matrix.
 */
package app.ui.banner;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
    /**
     * Half the side of the logo square in pixels. It is static and overwritten by every
     * createQrCode call as size/10.
     */
    public static int logoScale = 50;

    public static Bitmap createQrCodeDefault(String content, Bitmap logo){
        return createQrCode(content, 500, logo);
    }

    public static Bitmap createQrCode(String content, int size, Bitmap logo){
        try {
            // With size 500 this gives 50, so the logo covers a 100 by 100 square, one fifth of
            // the code's side.
            logoScale = size/10;

            // 生成二维码
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Highest correction level, so the modules hidden under the logo can still be
            // recovered when scanning.
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix result = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hashtable);

            int width = result.getWidth();
            int height = result.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            //定义logo缩放矩阵
            Matrix logoMatrix = new Matrix();
            // The logo must be non-null. For a 200x200 logo and logoScale 50, sx = 100/200 = 0.5,
            // giving a 100x100 scaled copy.
            float sx = (float) 2 * logoScale / logo.getWidth();
            float sy = (float) 2 * logoScale / logo.getHeight();
            logoMatrix.setScale(sx, sy);

            //对原生logo进行缩放
            Bitmap newLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), logoMatrix, false);

            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The bounds are strict. For size 500, x and y run 201..299, so px and py run
                    // 1..99, inside the 100-pixel scaled logo.
                    if (x > halfW - logoScale && x < halfW + logoScale && y > halfH - logoScale && y < halfH + logoScale) {
                        //logo区域的像素点
                        int px = x - halfW + logoScale;
                        int py = y - halfH + logoScale;
                        pixels[y * size + x] = newLogo.getPixel(px, py);
                    } else {
                        if (result.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;
                        } else {
                            pixels[y * size + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws WriterException, in which case callers get null.
        return null;
    }

}
