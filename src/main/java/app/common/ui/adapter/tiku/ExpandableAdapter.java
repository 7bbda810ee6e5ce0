package app.common.ui.adapter.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belraren.bean.gsonbean.TypesGsonBean;
import com.mobile.auth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of question-bank papers (List1Activity): one group row per data group, one child row per
 * paper with its name, progress and rate, and an introduction button.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {

    /** Row clicks, handed back to the list screen. */
    public interface ItemClickListener {
        void onIntroduceClick(TypesGsonBean.DataBean.ListBean list);

        void onChildClick(int groupPos, int childPos);
    }

    private final ArrayList<TypesGsonBean.DataBean> groupList;
    private final ArrayList<List<TypesGsonBean.DataBean.ListBean>> childList;
    private final Context context;
    private final ItemClickListener listener;

    public ExpandableAdapter(ArrayList<TypesGsonBean.DataBean> groupList, ArrayList<List<TypesGsonBean.DataBean.ListBean>> childList, Context context, ItemClickListener listener) {
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<TypesGsonBean.DataBean.ListBean> children = childList.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_types_group, parent, false);
        }
        // The group bean carries no name: the row shows its number and paper count.
        ((TextView) convertView.findViewById(R.id.group_text)).setText((groupPosition + 1) + " (" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_types_child, parent, false);
        }
        final TypesGsonBean.DataBean.ListBean bean = childList.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.name_text)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.progress_text)).setText(bean.getProgress() == null ? "" : bean.getProgress());
        ((TextView) convertView.findViewById(R.id.rate_text)).setText(bean.getRate() == null ? "" : bean.getRate());
        convertView.findViewById(R.id.introduce_button).setOnClickListener(v -> listener.onIntroduceClick(bean));
        convertView.setOnClickListener(v -> listener.onChildClick(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
