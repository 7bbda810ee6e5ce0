package app.core.forum;

import com.belraren.main.main.forum.ForumActivity;
import com.yanzhenjie.album.Action;

/**
 * Album cancel for the forum question editor: nothing was picked, so the text stays as it is.
 */
public class CancelCallback implements Action<String> {
    public final ForumActivity activity;

    public CancelCallback(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String result) {
    }
}
