/*
 * Renders views into bitmaps and saves images to the device gallery. captureView measures a view
 * to a fixed width and a capped height, then goes through createCachedBitmap to drawViewToBitmap,
 * which lays the view out at the bitmap size before drawing. The Simple variants instead draw at
 * the bounds the view already has. saveImageFromUrl downloads through Glide using
 * ImageLoader.toGlideUrl and hands the bitmap to saveBitmapToGallery, which writes a JPEG through
 * MediaStore.
 */
package app.share;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;

import app.util.ToastUtils;

import java.io.OutputStream;

public class BitmapUtil {

    /**
     * 捕获View为Bitmap
     * @param v - 需要捕获的View
     * @param w - View的宽度参数值
     * @param h - View的高度参数值
     */
    public static Bitmap captureView(@NonNull View v, int w, int h) {
        // These bounds are temporary: the measure and layout below replace them with the measured
        // size.
        v.layout(0, 0, w, h);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        // Width is exactly w, while height follows the content but never exceeds h. For example, w
        // 720 and h 2000 with content needing 1200 gives a 720 by 1200 result.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST);

        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // Drawn at the measured size on a white background: at most w by h.
        return createCachedBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 下载网络图片并保存到图库
     */
    public static void saveImageFromUrl(Activity activity,String url,String fileName){
        // Only success is handled, so a failed load saves nothing and shows no toast. That
        // includes an empty url, for which toGlideUrl gives null.
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(ImageLoader.toGlideUrl(url))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmapToGallery(activity,resource,fileName);
                    }
                });
    }

    /**
     * 保存Bitmap到图库
     * @param context
     * @param bitmap
     */
    public static void saveBitmapToGallery(Context context, @NonNull Bitmap bitmap, @NonNull String fileName){
        // 将Bitmap保存到图库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // The entry is labelled JPEG to match the compress format below, whatever extension
        // fileName carries.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image Description");

        // 获取图库的URI
        android.net.Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // 将Bitmap写入图库
        if (imageUri != null) {
            // Runs only when MediaStore accepted the insert; a null URI skips writing and shows no
            // toast.
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(imageUri)) {
                // Quality 100 keeps the most detail at the largest file size. The toast shows only
                // when writing succeeds; on failure the inserted entry is removed and the error printed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                ToastUtils.showAppToast("下载成功");
            } catch (Exception e) {
                // Deleting the inserted entry keeps an empty or partly written image out of the
                // gallery.
                context.getContentResolver().delete(imageUri, null, null);
                e.printStackTrace();
            }
        }
    }

    /**
     * Measures with no constraints and returns {width, height} at the view's natural size; a view
     * wanting 300 by 150 gives {300, 150}. No layout is done, so the view's bounds stay as they
     * were.
     */
    public static int[] measureView(@NonNull View qrImageView){
        int[] measureWidthAndHeight = new int[2];

        // 定义测量规格
        int widthMeasureSpec  = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // 触发测量
        qrImageView.measure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量结果
        measureWidthAndHeight[0] = qrImageView.getMeasuredWidth();
        measureWidthAndHeight[1] = qrImageView.getMeasuredHeight();

        return measureWidthAndHeight;
    }

    /**
     * 将指定的View绘制到Bitmap上，默认背景颜色为白色
     * @param viewToDraw - 需要指定的View
     * @param width - 指定的View的宽度参数值
     * @param height - 指定的View的高度参数值
     */
    public static Bitmap drawViewToBitmap(@NonNull View viewToDraw, final int width, final int height){
        return drawViewToBitmapWithColor(viewToDraw, width, height, Color.WHITE);
    }

    /**
     * 将指定的View绘制到Bitmap上
     * @param viewToDraw - 需要指定的View
     * @param width - 指定的View的宽度参数值
     * @param height - 指定的View的高度参数值
     * @param backgroundColor - 背景颜色的整形表示
     */
    public static Bitmap drawViewToBitmapWithColor(@NonNull View viewToDraw, final int width, final int height, int backgroundColor){
        // Throws for a zero or negative size. ARGB_8888 uses four bytes per pixel, so 720 by 1200
        // takes 3,456,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 设置背景颜色
        canvas.drawColor(backgroundColor);

        // Forces the view to exactly the bitmap size so it fills the canvas, whatever bounds it
        // had before.
        viewToDraw.layout(0, 0, width, height);

        viewToDraw.draw(canvas);

        return bitmap;
    }

    /**
     * The drawing-cache settings stay on the view afterwards, but the returned bitmap comes from
     * drawViewToBitmap, not from the drawing cache.
     */
    public static Bitmap createCachedBitmap(@NonNull View viewToCache, final int width, final int height){
        viewToCache.setDrawingCacheEnabled(true);
        viewToCache.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        viewToCache.setDrawingCacheBackgroundColor(Color.WHITE);

        return drawViewToBitmap(viewToCache, width, height);
    }

    /**
     * 将指定的View绘制到Bitmap上
     * @param viewToDraw - 需要指定的View
     * @param width - 指定的View的宽度参数值
     * @param height - 指定的View的高度参数值
     * @param backgroundColor - 背景颜色的整形表示
     */
    public static Bitmap drawViewToBitmapSimpleWithColor(@NonNull View viewToDraw, final int width, final int height, int backgroundColor){
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 设置背景颜色
        canvas.drawColor(backgroundColor);

        // No layout happens here, so the view must already be laid out and draws at its current
        // bounds. Content past width by height is clipped, and any area it does not cover keeps
        // the background color.
        viewToDraw.draw(canvas);

        return bitmap;
    }

    /**
     * 将指定的View绘制到Bitmap上，默认背景颜色为白色
     * @param viewToDraw - 需要指定的View
     * @param width - 指定的View的宽度参数值
     * @param height - 指定的View的高度参数值
     */
    public static Bitmap drawViewToBitmapSimple(@NonNull View viewToDraw, final int width, final int height){
        return drawViewToBitmapSimpleWithColor(viewToDraw, width, height, Color.WHITE);
    }
}
