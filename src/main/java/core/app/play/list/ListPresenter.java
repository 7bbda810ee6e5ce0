package core.app.play.list;

import android.app.Activity;

import com.belraren.bean.gsonbean.LDemoDetailsGson2;
import com.belraren.bean.gsonbean.SpecialLiveDetailsGsonBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the lesson list of one child course of a premium live: a switcher row (level 4) when there
 * are several child courses, then each lesson group's heading (level 1) with its lessons (level 2)
 * under it while the group is open, and an end row (level 5). The group holding the last watched
 * lesson, or else the first group, starts open.
 */
public class ListPresenter {
    public interface Callback {
        void onListChanged(ArrayList<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> list, int position,
                           SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean bean);

        void onListRefreshed();
    }

    public final Activity activity;
    public LDemoDetailsGson2 details;
    public int childIndex;
    public int lastWatchedId;
    public final ArrayList<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> rows = new ArrayList<>();
    public final HashMap<String, Callback> callbacks = new HashMap<>();

    public ListPresenter(Activity activity) {
        this.activity = activity;
    }

    public void bind(LDemoDetailsGson2 details, int childIndex, int lastWatchedId) {
        this.details = details;
        this.childIndex = childIndex;
        this.lastWatchedId = lastWatchedId;
    }

    public void bindCallback(String tag, Callback callback) {
        callbacks.put(tag, callback);
        build();
    }

    public void switchChild(int index) {
        childIndex = index;
        build();
    }

    /** The lesson in progress of a child course, else its first lesson; null without lessons. */
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean findLive(int index) {
        SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean first = null;
        for (SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean group : groups(index)) {
            if (group.getLive() == null) {
                continue;
            }
            for (SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean live : group.getLive()) {
                if (live.getLevel() != 2) {
                    continue;
                }
                if ("publish".equals(live.getLiveState())) {
                    return live;
                }
                if (first == null) {
                    first = live;
                }
            }
        }
        return first;
    }

    /** Opens or closes the group of the heading row at position. */
    public void toggle(int position) {
        SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean heading = rows.get(position);
        heading.setExpand(!heading.isExpand());
        List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> lessons = lessons(groups(childIndex).get(heading.getIndex()), heading.getIndex());
        if (heading.isExpand()) {
            rows.addAll(position + 1, lessons);
        } else {
            rows.removeAll(lessons);
        }
        for (Callback callback : callbacks.values()) {
            callback.onListRefreshed();
        }
    }

    public final List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean> groups(int index) {
        if (details == null || details.getData().getChildSpecialLiveDetails() == null
                || index < 0 || index >= details.getData().getChildSpecialLiveDetails().size()
                || details.getData().getChildSpecialLiveDetails().get(index).getLiveTypes() == null) {
            return new ArrayList<>();
        }
        return details.getData().getChildSpecialLiveDetails().get(index).getLiveTypes();
    }

    public final List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> lessons(SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean group, int index) {
        List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> lessons = new ArrayList<>();
        if (group.getLive() != null) {
            for (SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean live : group.getLive()) {
                if (live.getLevel() == 2) {
                    live.setIndex(index);
                    lessons.add(live);
                }
            }
        }
        return lessons;
    }

    public final void build() {
        rows.clear();
        if (details == null) {
            return;
        }
        List<LDemoDetailsGson2.DataBean.ChildSpecialLiveDetailsBean> children = details.getData().getChildSpecialLiveDetails();
        if (children != null && children.size() > 1) {
            ArrayList<String> names = new ArrayList<>();
            for (LDemoDetailsGson2.DataBean.ChildSpecialLiveDetailsBean child : children) {
                names.add(child.getTitle());
            }
            SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean switcher = new SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean();
            switcher.setLevel(4);
            switcher.setAdapter(new ListBaseAdapter<String>(names, com.belraren.R.layout.item_list_row_text) {
                @Override
                public void bindView(ViewHolder holder, String name) {
                    holder.setText2(com.belraren.R.id.row_text, name);
                }
            });
            rows.add(switcher);
        }
        List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean> groups = groups(childIndex);
        int openGroup = groups.isEmpty() ? -1 : 0;
        SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean current = null;
        for (int i = 0; i < groups.size(); i++) {
            for (SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean live : lessons(groups.get(i), i)) {
                if (live.getId() == lastWatchedId) {
                    openGroup = i;
                    current = live;
                }
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean group = groups.get(i);
            SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean heading = new SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean();
            heading.setLevel(1);
            heading.setId(group.getId());
            heading.setTitle(group.getName());
            heading.setIndex(i);
            heading.setExpand(i == openGroup);
            rows.add(heading);
            if (i == openGroup) {
                rows.addAll(lessons(group, i));
            }
        }
        SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean end = new SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean();
        end.setLevel(5);
        rows.add(end);
        if (current == null) {
            current = findLive(childIndex);
        }
        int position = current == null ? -1 : rows.indexOf(current);
        for (Callback callback : callbacks.values()) {
            callback.onListChanged(rows, position, current);
        }
    }
}
