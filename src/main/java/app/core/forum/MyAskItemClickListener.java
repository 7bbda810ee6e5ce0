package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyAskActivity;

/**
 * Opens the question of a row (request 1; the result updates that row).
 */
public class MyAskItemClickListener implements AdapterView.OnItemClickListener {
    public final MyAskActivity activity;

    public MyAskItemClickListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyAskActivity.setClickedPosition(activity, position);
        AnswerListGsonBean.DataBean row = (AnswerListGsonBean.DataBean) MyAskActivity.getItems(activity).get(position);
        activity.startActivityForResult(QuestionItemClick.openIntent(activity, row), 1);
        MyAskActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
