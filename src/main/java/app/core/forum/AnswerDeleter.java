package app.core.forum;

import android.view.View;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.forum.MyAnswerActivity;

import app.api.ServiceApi;

/**
 * Deletes the chosen row through the answer centre's delete; once the server agrees, the row goes
 * and the confirm panel closes.
 */
public class AnswerDeleter {
    public final MyAnswerActivity activity;

    public AnswerDeleter(MyAnswerActivity activity) {
        this.activity = activity;
    }

    public void delete(int id, String sign) {
        ServiceApi.getInstance().deleteMyQuestion(id, sign, (body, code) -> {
            if (code != 200) {
                return;
            }
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            if ("200".equals(bean.getCode())) {
                activity.answers.remove(activity.select);
                activity.select = -1;
                activity.answerAdapter.notifyDataSetChanged();
                activity.re.setVisibility(View.INVISIBLE);
            }
            Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        });
    }
}
