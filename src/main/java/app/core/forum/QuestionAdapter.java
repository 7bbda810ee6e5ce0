package app.core.forum;

import com.belraren.R;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.main.main.forum.ForumActivity;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * The forum's question rows: title, asker, summary, time and the reply, collect and view counts;
 * the collect count shows the filled icon when the user collected the question.
 */
public class QuestionAdapter extends ListBaseAdapter<AnswerListGsonBean.DataBean> {
    public final ForumActivity activity;

    public QuestionAdapter(ForumActivity activity, ArrayList<AnswerListGsonBean.DataBean> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, AnswerListGsonBean.DataBean row) {
        bindRow(holder, row);
        holder.setCompoundDrawable(R.id.text_five, row.isIsCollect() ? activity.iconPrimary : activity.iconSecondary);
    }

    /**
     * The text and picture of one row, shared by the "my" lists of the forum.
     */
    public static void bindRow(ViewHolder holder, AnswerListGsonBean.DataBean row) {
        holder.setText2(R.id.title_text, row.getTitle());
        holder.setText2(R.id.text_view4, row.getNickname());
        holder.setImageUrl(R.id.image_view2, row.getHeadPortrait());
        holder.setText2(R.id.text_view6, row.getDescription() + "");
        holder.setText2(R.id.ex_time_text, row.getTime());
        holder.setText2(R.id.reply_count_text, String.valueOf(row.getReplyCount()));
        holder.setText2(R.id.text_five, String.valueOf(row.getCollectCount()));
        holder.setText2(R.id.view_count_text, String.valueOf(row.getViewCount()));
    }
}
