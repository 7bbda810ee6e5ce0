package app.core.forum;

import com.belraren.main.main.forum.ForumActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Album result for the forum question editor: keeps the choice and inserts each picked image.
 */
public class ResultCallback implements Action<ArrayList<AlbumFile>> {
    public final ForumActivity activity;

    public ResultCallback(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ArrayList<AlbumFile> result) {
        activity.checkedImages = result;
        for (AlbumFile file : result) {
            activity.insertImage(file.getPath());
        }
    }
}
