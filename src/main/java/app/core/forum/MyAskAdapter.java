package app.core.forum;

import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyAskActivity;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * Rows of the questions the user asked, drawn like the forum list.
 */
public class MyAskAdapter extends ListBaseAdapter<AnswerListGsonBean.DataBean> {
    public final MyAskActivity activity;

    public MyAskAdapter(MyAskActivity activity, ArrayList<AnswerListGsonBean.DataBean> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, AnswerListGsonBean.DataBean row) {
        QuestionAdapter.bindRow(holder, row);
        holder.setCompoundDrawable(com.belraren.R.id.text_five,
                row.isIsCollect() ? MyAskActivity.getCheckedIcon(activity) : MyAskActivity.getUncheckedIcon(activity));
    }
}
