package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belraren.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves bitmaps (share images, gallery pictures, the user's head image) and loads the head image.
 * The head image lives in the files dir as head.png, where SettingActivity also writes it.
 */
public class BitmapSaver {

    public interface SaveCallback {
        void onSuccess(String path);

        void error(String message);
    }

    private static File headFile(Context context) {
        return new File(context.getFilesDir(), "head.png");
    }

    /**
     * The image handed to a share: written to share.png in the app's external files dir (the
     * internal cache dir without external storage); onSuccess gets its path.
     */
    public static void saveDefaultAvatar(Bitmap bitmap, SaveCallback callback) {
        Context context = BaseApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        writePng(bitmap, new File(dir, "share.png"), callback);
    }

    /**
     * A PNG in the public Pictures dir; callers then have the media scanner pick it up.
     */
    public static void saveBitmapAsPng(Bitmap bitmap, String name, SaveCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            callback.error("无法创建目录");
            return;
        }
        writePng(bitmap, new File(dir, name + ".png"), callback);
    }

    /**
     * Adds the picture to the gallery through MediaStore; onSuccess gets its content Uri.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String name, SaveCallback callback) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                callback.error("保存失败");
                return;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onSuccess(uri.toString());
        } catch (Exception e) {
            callback.error(e.getMessage());
        }
    }

    /**
     * Fetches the image at url and adds it to the gallery; the callback runs on the main thread.
     */
    public static void downloadToGallery(Context context, String url, String name, SaveCallback callback) {
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBitmapToGallery(context, resource, name, callback);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.error(url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Keeps a local copy of the user's head image (after login) for loadLocalHead.
     */
    public static void downloadHeadImage(String url) {
        Context context = BaseApplication.getContext();
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                writePng(resource, headFile(context), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shows the local head image, or the "img" URL from prefs when there is no local copy yet.
     */
    public static void loadLocalHead(ImageView view) {
        if (view == null) {
            return;
        }
        File head = headFile(view.getContext());
        if (head.exists()) {
            view.setImageBitmap(BitmapFactory.decodeFile(head.getAbsolutePath()));
        } else {
            Glide.with(view.getContext()).load(PrefsUtil.getPrefString("img")).into(view);
        }
    }

    private static void writePng(Bitmap bitmap, File file, SaveCallback callback) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (callback != null) {
                callback.onSuccess(file.getAbsolutePath());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.error(e.getMessage());
            }
        }
    }
}
