package app.core.forum;

import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyCollectActivity;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * Rows of the questions the user collected, drawn like the forum list.
 */
public class MyCollectAdapter extends ListBaseAdapter<AnswerListGsonBean.DataBean> {
    public final MyCollectActivity activity;

    public MyCollectAdapter(MyCollectActivity activity, ArrayList<AnswerListGsonBean.DataBean> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, AnswerListGsonBean.DataBean row) {
        QuestionAdapter.bindRow(holder, row);
        holder.setCompoundDrawable(com.belraren.R.id.text_five,
                row.isIsCollect() ? MyCollectActivity.getCheckedIcon(activity) : MyCollectActivity.getUncheckedIcon(activity));
    }
}
