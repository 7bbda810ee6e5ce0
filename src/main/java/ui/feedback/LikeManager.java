/*
 * A single shared holder for item ids queued for a count update, plus thin wrappers around three
 * ApiClient3 calls. addLike queues ids, and syncLikes sends the queue as a JSON array, dropping
 * the sent ids only after a successful reply. toggleLike and postLikeList send their request at
 * once and keep no state.
 */
package ui.feedback;

import android.widget.Toast;

import app.api.ApiClient3;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;

import java.util.ArrayList;
import java.util.HashSet;

public class LikeManager {
    public static LikeManager instance;
    public HashSet<Integer> likedIds = new HashSet<>();
    public ApiClient3 api = ApiClient3.getInstance();

    public static LikeManager getInstance() {

        if (instance == null) {

            synchronized (LikeManager.class) {

                instance = new LikeManager();
            }
        }
        return instance;
    }

    public void addLike(int id) {
        likedIds.add(id);
    }

    public void syncLikes() {

        // Snapshot of the queue; ids added while the request is running are not in it, so
        // removeAll keeps them. For example, if [3,5] is sent and 7 is added meanwhile, 7 stays.
        ArrayList<Integer> list = new ArrayList<>(likedIds);
        String ids = BaseApplication.getGson().toJson(list);

        api.updateLookCount(ids, (response, ok) -> {

            // Sent ids are cleared only when the HTTP status and the body code are both 200;
            // otherwise they stay for the next sync.
            if (ok == 200) {

                DefaultGsonBean result = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);

                if (result.getCode().equals("200")) {
                    likedIds.removeAll(list);

                }
            }

        });
    }


    public void toggleLike(int id,boolean state){

        api.updateVideoPraiseCount(id, (response, ok) -> {

            // The toast text depends only on state; the response is not read.
            Toast.makeText(BaseApplication.getContext(),state?"点赞成功":"取消点赞",Toast.LENGTH_SHORT).show();
        });


    }

    public void postLikeList(String json,boolean like){
        api.updateDiscussPraiseCount(json,null);
    }


}
