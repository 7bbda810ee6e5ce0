package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.belraren.bean.SubmitPicBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import app.core.helper.ImageUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the album and writes each one into a text being edited as an image, under a
 * name of its own ("img" + time) that is also the name it is uploaded under.
 */
public class ImagePicker {
    public static long lastStamp;

    public interface Callback {
        void onPicked(ArrayList<SubmitPicBean> pictures, ArrayList<AlbumFile> files);
    }

    /**
     * checked holds the album's current choice (it is replaced by each new choice); the callback
     * gets the pictures written into the text this time.
     */
    public void pickImages(Activity activity, ArrayList<AlbumFile> checked, EditText editText, Callback callback) {
        Album.image(activity)
                .multipleChoice()
                .columnCount(3)
                .selectCount(9)
                .checkedList(checked)
                .onResult(result -> {
                    ArrayList<String> before = new ArrayList<>();
                    for (AlbumFile old : checked) {
                        before.add(old.getPath());
                    }
                    checked.clear();
                    checked.addAll(result);
                    ArrayList<SubmitPicBean> pictures = new ArrayList<>();
                    for (AlbumFile file : result) {
                        if (before.contains(file.getPath())) {
                            continue;
                        }
                        SubmitPicBean picture = insert(activity, editText, file.getPath());
                        if (picture != null) {
                            pictures.add(picture);
                        }
                    }
                    callback.onPicked(pictures, result);
                })
                .start();
    }

    /**
     * Null when the file gives no picture; nothing is written then.
     */
    public static SubmitPicBean insert(Activity activity, EditText editText, String path) {
        Bitmap bitmap = ImageUtil.compress(BitmapFactory.decodeFile(path));
        if (bitmap == null) {
            return null;
        }
        // Several pictures picked at once must not share a name.
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        String name = "img" + lastStamp;
        SubmitPicBean picture = new SubmitPicBean();
        picture.setName(name);
        picture.setFile(new File(path));
        SpannableString span = new SpannableString(name);
        span.setSpan(new ImageSpan(activity, bitmap), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.append(span);
        return picture;
    }
}
