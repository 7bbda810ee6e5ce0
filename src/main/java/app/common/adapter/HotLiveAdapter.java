package app.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belraren.bean.gsonbean.WeekListGsonBean;

import java.util.List;

/**
 * The two groups of HotLiveFrag ("本周直播", "过往直播"): a title row per group and a row per live (title, time,
 * teacher and state). Titles and items are the fragment's own parallel lists, read at every redraw.
 */
public class HotLiveAdapter extends BaseExpandableListAdapter {
    private final List<String> titles;
    private final List<? extends List<WeekListGsonBean.DataBean>> items;
    private final Context context;

    public HotLiveAdapter(List<String> titles, List<? extends List<WeekListGsonBean.DataBean>> items, Context context) {
        this.titles = titles;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return items.get(groupPosition).get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView row = row(convertView, 16);
        row.setTypeface(Typeface.DEFAULT_BOLD);
        row.setText(titles.get(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WeekListGsonBean.DataBean live = items.get(groupPosition).get(childPosition);
        TextView row = row(convertView, 14);
        String state = live.getLiveStateTip() == null ? "" : "  " + live.getLiveStateTip();
        row.setText(live.getTitle() + "\n" + live.getLiveTime() + "  " + live.getTeacher() + state);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private TextView row(View convertView, int textSize) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTextSize(textSize);
        row.setTypeface(Typeface.DEFAULT);
        return row;
    }
}
