package app.core.forum;

import android.app.Activity;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyAnswerActivity;

import app.api.ServiceApi;
import app.util.ToastUtils;

/**
 * One page of the questions the user answered: rows are appended and the page moves on; an empty
 * page past the first one is the end of the list.
 */
public class AnswerListLoader {
    public final MyAnswerActivity activity;

    public AnswerListLoader(MyAnswerActivity activity) {
        this.activity = activity;
    }

    public void load(int page, String sign, Activity context) {
        ServiceApi.getInstance().getMyAnswers(page, sign, context, (body, code) -> {
            activity.loading = false;
            if (code != 200) {
                return;
            }
            AnswerListGsonBean bean = BaseApplication.getGson().fromJson(body, AnswerListGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                activity.answers.addAll(bean.getData());
                activity.page++;
                activity.answerAdapter.notifyDataSetChanged();
            } else if (activity.page > 1) {
                ToastUtils.showAppToast("到底了");
            }
        });
    }
}
