package app.core.forum;

import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.main.main.forum.ForumActivity;

import app.api.ServiceApi;
import app.util.ToastUtils;

/**
 * Loads one page of a question type into the forum list. A page with rows appends them and moves
 * page on; an empty page past the first one is the end of the list.
 */
public class AnswerLoader {
    public final ForumActivity activity;

    public AnswerLoader(ForumActivity activity) {
        this.activity = activity;
    }

    public void load(int typeId, int page, String sign) {
        ServiceApi.getInstance().getAnswerList(typeId, page, sign, (body, code) -> {
            activity.loading = false;
            activity.swipe.setRefreshing(false);
            if (code != 200) {
                return;
            }
            AnswerListGsonBean bean = BaseApplication.getGson().fromJson(body, AnswerListGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                activity.answers.addAll(bean.getData());
                activity.page++;
            } else if (page > 1) {
                ToastUtils.showAppToast("到底了");
            }
            activity.reZero.setVisibility(activity.answers.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            activity.answerAdapter.notifyDataSetChanged();
        });
    }
}
