/*
 * Expandable list of question types: each entry in groups is a first-level type, and its
 * second-level types sit at the same index in children. getGroupView and getChildView inflate a
 * row once, keep its views in a GroupViewHolder or ChildViewHolder tag, and rebind them on every
 * call. Child rows show progress, accuracy or lock state depending on VIP and completion flags,
 * and their status view opens the test score screen with the chapter and section ids given through
 * setIds. setSelected records one highlighted child and redraws the list.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belraren.bean.gsonbean.ChildTypesGson;
import com.belraren.view.PbLine;
import com.belraren.view.TagTextView;
import com.mobile.auth.R;

import app.share.ActivityNavigator;
import app.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 题型下拉分组适配器
 * 支持一级分组和二级题型展示
 */
public class QuestionTypeAdapter extends BaseExpandableListAdapter {

    /**
     * The group at index i owns the child list children.get(i); the two lists are paired by index.
     */
    public ArrayList<ChildTypesGson.OneType> groups;
    public ArrayList<ArrayList<ChildTypesGson.OneType.TwoType>> children;
    public Activity activity;
    /**
     * Set by setIds and read when a status view is clicked; 0 until setIds is called.
     */
    public int chapterId;
    public int sectionId;
    // 构造时换算为 60dp 对应的像素值
    public int nameViewIndent = 60;
    // 当前选中索引
    public int selectedGroup = -1;
    /**
     * Like selectedGroup, -1 matches no child, so nothing is highlighted until setSelected is
     * called.
     */
    public int selectedChild = -1;

    public QuestionTypeAdapter(ArrayList<ChildTypesGson.OneType> one1,
                               ArrayList<ArrayList<ChildTypesGson.OneType.TwoType>> two1,
                               Activity a){
        groups=one1;
        children=two1;
        activity=a;
        nameViewIndent= DisplayUtils.dpToPx(activity,60);
    }

    /**
     * 设置传递参数
     * @param cid 章节id
     * @param sid 节id
     */
    public void setIds(int cid,int sid){
        chapterId=cid;
        sectionId=sid;
    }

    /**
     * 刷新选中状态
     */
    public void setSelected(int group, int child) {
        // Both indices are set together; notifyDataSetChanged makes visible child rows rebind and
        // pick up the new highlight color.
        this.selectedGroup = group;
        this.selectedChild = child;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group without a matching entry in children reports no children instead of throwing;
        // for example, 3 groups and 2 child lists give group 2 zero children.
        return groupPosition < children.size()
                ? children.get(groupPosition).size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because each is only the index inside its own group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder gh;
        // New rows are inflated once and their views stored in the holder tag; recycled rows reuse
        // them.
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_question_type_group, parent, false);
            gh = new GroupViewHolder();
            GroupViewHolder.setTagView(gh, convertView.findViewById(androidx.media.R.id.title));
            GroupViewHolder.setIconView(gh, convertView.findViewById(R.id.icon));
            GroupViewHolder.setCountView(gh, convertView.findViewById(R.id.type_count));
            convertView.setTag(gh);
        }else {
            gh = (GroupViewHolder)convertView.getTag();
        }
        ChildTypesGson.OneType bean = groups.get(groupPosition);
        String title = bean.getName()+"";
        // VIP tags are shown only when the group is VIP (isVIP 1) and has a non-empty tag string;
        // otherwise the plain title is set.
        if (bean.getIsVIP()==1 && !TextUtils.isEmpty(bean.getVipStr())){
            GroupViewHolder.getTagView(gh).setTagsFromArray(title, bean.getVipStr());
        }else{
            GroupViewHolder.getTagView(gh).setText(title);
        }
        // Shows the group's question count followed by 题.
        GroupViewHolder.getCountView(gh).setText(groups.get(groupPosition).getCount()+"题");

        // The arrow follows the expansion state and is set on every bind, so recycled rows never
        // keep a stale arrow.
        if (isExpanded){
            GroupViewHolder.getIconView(gh).setImageResource(R.mipmap.group_up);
        }else{
            GroupViewHolder.getIconView(gh).setImageResource(R.mipmap.group_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder ch;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_question_type_child, parent, false);
            ch = new ChildViewHolder();

            ChildViewHolder.setTagView(ch, convertView.findViewById(R.id.nametext));
            ChildViewHolder.setNameView(ch, convertView.findViewById(R.id.questionduo));
            ChildViewHolder.setPercentView(ch, convertView.findViewById(R.id.percent));
            ChildViewHolder.setProgressLine(ch, convertView.findViewById(R.id.progress));
            ChildViewHolder.setIconView(ch, convertView.findViewById(R.id.ic_look));
            ChildViewHolder.setStatusView(ch, convertView.findViewById(R.id.tv_status));
            ChildViewHolder.setCountView(ch, convertView.findViewById(R.id.counttv));

            convertView.setTag(ch);
        } else {
            ch = (ChildViewHolder)convertView.getTag();
        }


        // Only the child at both selected indices is colored base_bule; every other row is reset
        // to app_black, which recycled rows need.
        if (selectedGroup == groupPosition && childPosition == selectedChild) {
            ChildViewHolder.getTagView(ch).setTextColor(activity.getResources().getColor(R.color.base_bule));
        } else {
            ChildViewHolder.getTagView(ch).setTextColor(activity.getResources().getColor(R.color.app_black));
        }

        // Final so the click listener below captures the item bound in this call.
        final ChildTypesGson.OneType.TwoType bean = children.get(groupPosition).get(childPosition);

        // 设置标签
        ChildViewHolder.getTagView(ch).setText(bean.getName());

        // 区分付费和未付费状态
        if (bean.isUserVIP() || bean.getIsVIP()!=1) {
            // 用户已开通或非VIP题

            ChildViewHolder.getCountView(ch).setVisibility(View.INVISIBLE);

            // Open rows, where the user has VIP or the type is not VIP, hide the count and show
            // the forward arrow, then split on completion.
            ChildViewHolder.getIconView(ch).setImageResource(R.mipmap.btn_right_forward);
            // Not completed: only the arrow is visible. Completed: accuracy and status are visible
            // and the arrow is hidden. INVISIBLE keeps each view's space, so the row layout does
            // not shift between states.
            if (!bean.isComolate()) {
                // 未做状态

                ChildViewHolder.getPercentView(ch).setVisibility(View.INVISIBLE);
                ChildViewHolder.getIconView(ch).setVisibility(View.VISIBLE);
                ChildViewHolder.getStatusView(ch).setVisibility(View.INVISIBLE);

            } else {
                // 已完成状态

                ChildViewHolder.getPercentView(ch).setText("正确率：" + bean.getAccuracy());
                ChildViewHolder.getPercentView(ch).setVisibility(View.VISIBLE);
                ChildViewHolder.getIconView(ch).setVisibility(View.INVISIBLE);
                ChildViewHolder.getStatusView(ch).setVisibility(View.VISIBLE);

            }
        } else {
            // VIP题且用户未开通

            if (!bean.isLock()) {
                // For a VIP type the user has not opened, an unlocked row shows its count and
                // hides the icon, and a locked row shows the icon instead; neither shows accuracy
                // or status.
                ChildViewHolder.getCountView(ch).setVisibility(View.VISIBLE);

                ChildViewHolder.getIconView(ch).setVisibility(View.INVISIBLE);
            } else {
                ChildViewHolder.getCountView(ch).setVisibility(View.INVISIBLE);

                ChildViewHolder.getIconView(ch).setVisibility(View.VISIBLE);
            }

            // Set in both lock cases, replacing the forward arrow a recycled row may still hold.
            ChildViewHolder.getIconView(ch).setImageResource(R.mipmap.btn_lock);
            ChildViewHolder.getPercentView(ch).setVisibility(View.INVISIBLE);
            ChildViewHolder.getStatusView(ch).setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind, so a recycled row opens the score for its current
        // item; chapterId and sectionId are read at click time.
        ChildViewHolder.getStatusView(ch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ActivityNavigator.openTestScore(getActivity(QuestionTypeAdapter.this), getChapterId(QuestionTypeAdapter.this), bean.getId(), bean.getRid(), getSectionId(QuestionTypeAdapter.this));
            }
        });

        // 更新题目进度（安全除法）
        ChildViewHolder.getNameView(ch).setText("题量：" + bean.getComplateSum() + "/" + bean.getQuestionSum());

        // Guards the division: 0 questions shows an empty bar; otherwise, for example, 3 completed
        // of 12 gives 0.25.
        if (bean.getQuestionSum() > 0) {  // 避免除零
            float progress = (float)bean.getComplateSum() / bean.getQuestionSum();
            ChildViewHolder.getProgressLine(ch).setPercent(progress);
        } else {
            ChildViewHolder.getProgressLine(ch).setPercent(0f);
        }

        return convertView;
    }

    /**
     * Static accessors that the anonymous click listener uses to read the adapter's fields.
     */
    public static Activity getActivity(QuestionTypeAdapter qta){
        return qta.activity;
    }

    public static int getChapterId(QuestionTypeAdapter qta){
        return qta.chapterId;
    }

    public static int getSectionId(QuestionTypeAdapter qta){
        return qta.sectionId;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child click callbacks fire for all rows.
        return true;
    }

    /**
     * Views of a group row, filled once in getGroupView; each setter stores the view and returns
     * it.
     */
    public static class GroupViewHolder{
        public TagTextView tagView;
        public ImageView iconView;
        public TextView countView;

        public static TextView getCountView(GroupViewHolder gh) {
            return gh.countView;
        }

        public static TextView setCountView(GroupViewHolder gh, TextView countView) {
            gh.countView = countView;
            return countView;
        }

        public static ImageView getIconView(GroupViewHolder ch) {
            return ch.iconView;
        }

        public static ImageView setIconView(GroupViewHolder ch, ImageView iconView) {
            ch.iconView = iconView;
            return iconView;
        }

        public static TagTextView getTagView(GroupViewHolder gh) {
            return gh.tagView;
        }

        public static TagTextView setTagView(GroupViewHolder gh, TagTextView tagView) {
            gh.tagView = tagView;
            return tagView;
        }



    }
    /**
     * Views of a child row, filled once in getChildView and read through static getters on each
     * bind.
     */
    public static class ChildViewHolder{

        public TagTextView tagView;
        public TextView nameView;
        public TextView percentView;
        public PbLine progressLine;
        public ImageView iconView;
        public TextView statusView;
        public TextView countView;

        public static TextView getStatusView(ChildViewHolder ch) {
            return ch.statusView;
        }

        public static TextView setStatusView(ChildViewHolder ch, TextView statusView) {
            ch.statusView = statusView;
            return statusView;
        }

        public static TextView getCountView(ChildViewHolder ch) {
            return ch.countView;
        }

        public static TextView setCountView(ChildViewHolder ch, TextView countView) {
            ch.countView = countView;
            return countView;
        }

        public static TagTextView getTagView(ChildViewHolder ch) {
            return ch.tagView;
        }

        public static TagTextView setTagView(ChildViewHolder ch, TagTextView tagView) {
            ch.tagView = tagView;
            return tagView;
        }



        public static TextView getNameView(ChildViewHolder ch) {
            return ch.nameView;
        }

        public static TextView setNameView(ChildViewHolder ch, TextView nameView) {
            ch.nameView = nameView;
            return nameView;
        }

        public static TextView getPercentView(ChildViewHolder ch) {
            return ch.percentView;
        }

        public static TextView setPercentView(ChildViewHolder ch, TextView percentView) {
            ch.percentView = percentView;
            return percentView;
        }

        public static PbLine getProgressLine(ChildViewHolder ch) {
            return ch.progressLine;
        }

        public static PbLine setProgressLine(ChildViewHolder ch, PbLine progressLine) {
            ch.progressLine = progressLine;
            return progressLine;
        }

        public static ImageView getIconView(ChildViewHolder ch) {
            return ch.iconView;
        }

        public static ImageView setIconView(ChildViewHolder ch, ImageView iconView) {
            ch.iconView = iconView;
            return iconView;
        }
    }
}
