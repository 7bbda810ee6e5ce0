package app.core.forum;

import android.app.Activity;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyCollectActivity;

import app.api.ServiceApi;
import app.util.ToastUtils;

/**
 * One page of the questions the user collected: rows are appended and the page moves on; an empty page past the
 * first one is the end of the list.
 */
public class MyCollectLoadRequest {
    public final MyCollectActivity activity;

    public MyCollectLoadRequest(MyCollectActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void loadMyCollects(int page, String sign, Activity context) {
        ServiceApi.getInstance().getMyCollects(page, sign, context, (body, code) -> {
            activity.loading = false;
            if (code != 200) {
                return;
            }
            AnswerListGsonBean bean = BaseApplication.getGson().fromJson(body, AnswerListGsonBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                MyCollectActivity.getItems(activity).addAll(bean.getData());
                MyCollectActivity.getAndIncrementPage(activity);
                MyCollectActivity.getAdapter(activity).notifyDataSetChanged();
            } else if (MyCollectActivity.getPage(activity) > 1) {
                ToastUtils.showAppToast("到底了");
            }
        });
    }
}
