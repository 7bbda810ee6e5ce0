package app.core.forum;

import android.app.Activity;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyAskActivity;

import app.api.ServiceApi;
import app.util.ToastUtils;

/**
 * One page of the questions the user asked: rows are appended and the page moves on; an empty page past the
 * first one is the end of the list.
 */
public class MyAskLoadRequest {
    public final MyAskActivity activity;

    public MyAskLoadRequest(MyAskActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void loadMyAsks(int page, String sign, Activity context) {
        ServiceApi.getInstance().getMyQuestions(page, sign, context, (body, code) -> {
            activity.loading = false;
            if (code != 200) {
                return;
            }
            AnswerListGsonBean bean = BaseApplication.getGson().fromJson(body, AnswerListGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                MyAskActivity.getItems(activity).addAll(bean.getData());
                MyAskActivity.getAndIncrementPage(activity);
                MyAskActivity.getAdapter(activity).notifyDataSetChanged();
            } else if (MyAskActivity.getPage(activity) > 1) {
                ToastUtils.showAppToast("到底了");
            }
        });
    }
}
