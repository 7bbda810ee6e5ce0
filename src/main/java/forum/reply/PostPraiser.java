package forum.reply;

import app.core.net.api.ApiClient;
import app.util.SpUtil;

public class PostPraiser {
    /**
     * No callback is passed, so nothing here acts on the response.
     */
    public static void praisePost(int id) {
        ApiClient.getInstance().updateViewCount(id, SpUtil.getPrefString("sign"), null);
    }
}
