package app.core.forum;

import com.belraren.R;
import com.belraren.bean.gsonbean.QuesTypeGsonBean;
import com.belraren.main.main.forum.ForumActivity;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * The question types of the ask panel; the one a new question goes under (activity.select) is
 * highlighted.
 */
public class GridCategoryAdapter extends ListBaseAdapter<QuesTypeGsonBean.DataBean> {
    public final ForumActivity activity;

    public GridCategoryAdapter(ForumActivity activity, ArrayList<QuesTypeGsonBean.DataBean> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, QuesTypeGsonBean.DataBean type) {
        holder.setText2(R.id.tname, type.getName());
        if (holder.getPosition() == activity.select) {
            holder.setTextColor2(R.id.tname, activity.getResources().getColor(R.color.colorPrimary));
            holder.setBackgroundRes(R.id.tname, R.drawable.btn_bg);
        } else {
            holder.setTextColor2(R.id.tname, activity.getResources().getColor(R.color.subFontColor));
            holder.setBackgroundRes(R.id.tname, R.drawable.tab_normal_bg);
        }
    }
}
