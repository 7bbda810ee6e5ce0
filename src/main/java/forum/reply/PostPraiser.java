package forum.reply;

import app.api.ServiceApi;
import app.util.SpUtil;

public class PostPraiser {
    /**
     * No callback is passed, so nothing here acts on the response.
     */
    public static void praisePost(int id) {
        ServiceApi.getInstance().updateViewCount(id, SpUtil.getPrefString("sign"), null);
    }
}
