package app.core.forum;

import android.view.View;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.forum.MyCollectActivity;

import app.api.ServiceApi;

/**
 * Takes the chosen question out of the collection (the collect switch turned off); once the server agrees, its row goes and the confirm panel closes.
 */
public class MyCollectDeleteRequest {
    public final MyCollectActivity activity;

    public MyCollectDeleteRequest(MyCollectActivity activity) {
        this.activity = activity;
    }

    public void deleteCollect(int id, String sign) {
        ServiceApi.getInstance().collect(id, sign, activity, (body, code) -> {
            if (code != 200) {
                return;
            }
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            if ("200".equals(bean.getCode())) {
                MyCollectActivity.getItems(activity).remove(MyCollectActivity.getSelect(activity));
                MyCollectActivity.setSelect(activity, -1);
                MyCollectActivity.getAdapter(activity).notifyDataSetChanged();
                activity.re.setVisibility(View.INVISIBLE);
            }
            Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        });
    }
}
