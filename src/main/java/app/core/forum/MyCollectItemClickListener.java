package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyCollectActivity;

/**
 * Opens the question of a row (request 1; the result updates that row).
 */
public class MyCollectItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCollectActivity activity;

    public MyCollectItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyCollectActivity.setClickedPosition(activity, position);
        AnswerListGsonBean.DataBean row = (AnswerListGsonBean.DataBean) MyCollectActivity.getItems(activity).get(position);
        activity.startActivityForResult(QuestionItemClick.openIntent(activity, row), 1);
        MyCollectActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
