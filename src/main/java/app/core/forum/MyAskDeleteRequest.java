package app.core.forum;

import android.view.View;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.forum.MyAskActivity;

import app.api.ServiceApi;

/**
 * Deletes the chosen question of the user; once the server agrees, its row goes and the confirm panel closes.
 */
public class MyAskDeleteRequest {
    public final MyAskActivity activity;

    public MyAskDeleteRequest(MyAskActivity activity) {
        this.activity = activity;
    }

    public void deleteAsk(int id, String sign) {
        ServiceApi.getInstance().deleteMyQuestion(id, sign, (body, code) -> {
            if (code != 200) {
                return;
            }
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            if ("200".equals(bean.getCode())) {
                MyAskActivity.getItems(activity).remove(MyAskActivity.getSelect(activity));
                MyAskActivity.setSelect(activity, -1);
                MyAskActivity.getAdapter(activity).notifyDataSetChanged();
                activity.re.setVisibility(View.INVISIBLE);
            }
            Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        });
    }
}
