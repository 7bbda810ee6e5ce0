package app.core.forum;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.QuesTypeGsonBean;
import com.belraren.main.main.forum.ForumActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.api.ServiceApi;

import java.util.List;

/**
 * Loads the question types into the forum's category bar and ask grid, then the first type's
 * questions.
 */
public class SignInfoLoader {
    public final ForumActivity activity;

    public SignInfoLoader(ForumActivity activity) {
        this.activity = activity;
    }

    public void load(String sign) {
        ServiceApi.getInstance().getQuesType(sign, (body, code) -> {
            if (code != 200) {
                return;
            }
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (!"200".equals(json.get("Code").getAsString())) {
                return;
            }
            List<QuesTypeGsonBean.DataBean> types = BaseApplication.getGson().fromJson(json.get("Data"),
                    new TypeToken<List<QuesTypeGsonBean.DataBean>>() {
                    }.getType());
            activity.rlvCategories.clear();
            activity.rlvCategories.addAll(types);
            activity.gridCategories.clear();
            activity.gridCategories.addAll(types);
            activity.categoryAdapter.notifyDataSetChanged();
            activity.gridAdapter.notifyDataSetChanged();
            if (!types.isEmpty()) {
                activity.page = 1;
                activity.answers.clear();
                activity.loadAnswers(types.get(0).getId());
            }
        });
    }
}
