package app.core.forum;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.main.main.forum.ForumActivity;

import app.api.ServiceApi;

/**
 * Posts a new question (AddAnswerJson as JSON). Once the server takes it, the ask panel closes
 * empty and the list of the selected type starts again from its first page.
 */
public class AnswerPoster {
    public final ForumActivity activity;

    public AnswerPoster(ForumActivity activity) {
        this.activity = activity;
    }

    public void post(String json, String sign, Activity context) {
        ServiceApi.getInstance().addAnswer(json, sign, context, (body, code) -> {
            activity.pb.setVisibility(View.INVISIBLE);
            if (code != 200) {
                return;
            }
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
            if ("200".equals(bean.getCode())) {
                activity.editTitle.setText("");
                activity.editContent.setText("");
                activity.picBeans.clear();
                activity.layoutAsk.startAnimation(activity.hide);
                activity.layoutAsk.setVisibility(View.INVISIBLE);
                activity.page = 1;
                activity.answers.clear();
                activity.loadAnswers(activity.rlvCategories.get(activity.categoryAdapter.getSelect()).getId());
            }
        });
    }
}
