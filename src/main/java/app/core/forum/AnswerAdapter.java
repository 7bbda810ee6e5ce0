package app.core.forum;

import com.belraren.R;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.forum.MyAnswerActivity;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * Rows of the questions the user answered, drawn like the forum list.
 */
public class AnswerAdapter extends ListBaseAdapter<AnswerListGsonBean.DataBean> {
    public final MyAnswerActivity activity;

    public AnswerAdapter(MyAnswerActivity activity, ArrayList<AnswerListGsonBean.DataBean> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, AnswerListGsonBean.DataBean row) {
        QuestionAdapter.bindRow(holder, row);
        holder.setCompoundDrawable(R.id.text_five, row.isIsCollect() ? activity.iconPrimary : activity.iconSecondary);
    }
}
