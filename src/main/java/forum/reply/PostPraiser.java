/*
 * Sends a view-count update for a post id with the stored sign, passing no callback.
 */
package forum.reply;

import app.api.ServiceApi;
import app.util.PrefsUtil;

public class PostPraiser {
    public static void praisePost(int id) {
        ServiceApi.getInstance().updateViewCount(id, PrefsUtil.getPrefString("sign"), null);
    }
}
