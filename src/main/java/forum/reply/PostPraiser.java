package forum.reply;

import app.core.net.api.ApiClient;
import app.util.PrefsUtil;

public class PostPraiser {
    /**
     * No callback is passed, so nothing here acts on the response.
     */
    public static void praisePost(int id) {
        ApiClient.getInstance().updateViewCount(id, PrefsUtil.getPrefString("sign"), null);
    }
}
