/*
 * Backs an ExpandableListView in which each group is a type bean and each child is a points bean;
 * children.get(i) holds the child list for groups.get(i), so the two lists must stay
 * index-aligned. Group rows show the name, the child count with a fixed suffix, and an icon that
 * follows the expanded state. Child rows show the name, an icon that follows the group's isOpen
 * flag, a highlight colour for the one selected child, and a divider hidden on the last child.
 * setSelected records the selection and redraws the list. Both kinds of row reuse their views
 * through holders stored as view tags.
 */
package points.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.bean.gsonbean.PointsTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {


    public ArrayList<PointsTypeListBean.DataBean> groups;
    public ArrayList<List<PointsTypeListBean.DataBean.PointsBean>> children;
    public Activity context;

    public KnowledgeExpandableAdapter(ArrayList<PointsTypeListBean.DataBean> groups, ArrayList<List<PointsTypeListBean.DataBean.PointsBean>> children, Activity context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    /**
     * -1 means nothing is selected, since list positions start at 0 and no row can match.
     */
    public int selectedGroup = -1;
    public int selectedChild = -1;

    /**
     * notifyDataSetChanged redraws every row, so the old highlight clears and the new one appears.
     */
    public void setSelected(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both indexes must be in range, or List.get throws IndexOutOfBoundsException.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLadtChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // Views are inflated and looked up only for a new row; a recycled row gets its
        // ChildViewHolder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131558855, parent, false);
            holder = new ChildViewHolder();
            // The title id comes from the androidx.media R class, not from the app's own R.
            holder.setTitle((TextView) convertView.findViewById(R.id.title));
            holder.setIcon((ImageView) convertView.findViewById(2131362726));
            holder.setDivider(convertView.findViewById(2131364673));
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The icon follows the group bean's isOpen flag, not the expanded state the list passes to
        // getGroupView.
        if (groups.get(groupPosition).isOpen()) {
            holder.getIcon().setImageResource(2131690262);
        } else {
            holder.getIcon().setImageResource(2131690264);
        }
        // Both indexes must match; for example, after setSelected(1, 2) only child 2 of group 1
        // gets the first colour.
        if (selectedGroup == groupPosition && childPosition == selectedChild) {
            holder.getTitle().setTextColor(context.getResources().getColor(2131099805));
        } else {
            holder.getTitle().setTextColor(context.getResources().getColor(2131099700));
        }
        holder.getTitle().setText(children.get(groupPosition).get(childPosition).getName());

        // INVISIBLE rather than GONE keeps the divider's space in the layout while hiding it on
        // the last child.
        if (isLadtChild) {
            holder.getDivider().setVisibility(View.INVISIBLE);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Caches a child row's three views so findViewById runs once per inflated row; each setter
     * returns its argument.
     */
    public static class ChildViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public View divider;

        public TextView getTitle() {
            return titleView;
        }

        public TextView setTitle(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public ImageView getIcon() {
            return iconView;
        }

        public ImageView setIcon(ImageView iconView) {
            this.iconView = iconView;
            return iconView;
        }

        public View getDivider() {
            return divider;
        }

        public View setDivider(View divider) {
            this.divider = divider;
            return divider;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a group without a child list; for example, with 3 groups and 2 child
        // lists, group 2 reports no children.
        if (groupPosition < children.size()) {
            return children.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131558847, parent, false);
            holder = new GroupViewHolder();
            holder.setTitle((TextView) convertView.findViewById(R.id.title));
            holder.setIcon((ImageView) convertView.findViewById(2131362726));
            holder.setCount((TextView) convertView.findViewById(2131363320));
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.getTitle().setText(groups.get(groupPosition).getName());
        // Needs a child list at this index; for example, 4 children show as 4 followed by the
        // suffix.
        holder.getCount().setText(children.get(groupPosition).size() + "个知识点");
        // The group icon follows the isExpanded value the list passes in, unlike the child icon.
        if (isExpanded) {
            holder.getIcon().setImageResource(2131690263);
        } else {
            holder.getIcon().setImageResource(2131690261);
        }

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and since hasStableIds returns false the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }

    /**
     * Caches a group row's title, icon and count views; each setter returns its argument.
     */
    public static class GroupViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView countView;

        public GroupViewHolder() {
        }

        public TextView getTitle() {
            return titleView;
        }

        public TextView setTitle(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public ImageView getIcon() {
            return iconView;
        }

        public ImageView setIcon(ImageView iconView) {
            this.iconView = iconView;
            return iconView;
        }

        public TextView getCount() {
            return countView;
        }

        public TextView setCount(TextView countView) {
            this.countView = countView;
            return countView;
        }
    }
}
