/*
 * Shows a course's handouts as a flat, three-level outline in a single-column list. loadHandouts
 * fetches the tree for the "wid" argument and flattens it into items, with level 0 for groups, 1
 * for sections and 2 for handouts, each tagged with its indices in the tree. The adapter draws
 * each row by its level. Tapping a section flips its expand flag, and setChildExpand copies that
 * flag to the handouts under it, which decides whether they show. When the fragment becomes
 * visible, scrollToSelected expands and scrolls to the handout whose id equals selectedId.
 */
package com.belraren.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.HandoutListGson;
import com.belraren.web.WebActivity;

import app.adapter.BaseRecyclerAdapter;
import app.api.ResponseCallback;
import app.api.ServiceApi;
import app.player.CourseAccessPanel;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/*
        课程资料
         */
public class PlayDataFragCopy extends BaseFragment {
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO> adapter;
    /**
     * Passed to the adapter when it is built, then cleared and refilled in place by loadHandouts,
     * which notifies the adapter afterwards.
     */
    public ArrayList<HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO> items = new ArrayList<>();
    /**
     * Course id read from the fragment arguments, or empty when absent; it is sent with the
     * handout request.
     */
    public String wid;
    public ImageView leftIcon, rightIcon;
    public LinearLayout containerLayout;
    /**
     * Id of the handout to highlight and scroll to, set from outside this fragment; while it is
     * empty, no row is highlighted and scrollToSelected does nothing.
     */
    public String selectedId;

    /**
     * Must be assigned before a handout row is tapped, since the click handler calls isLocked on
     * it.
     */
    public CourseAccessPanel purchaseHelper;

    /**
     * Last value passed to setUserVisibleHint.
     */
    public boolean visible;

    @Override
    public int getLayoutId() {
        return R.layout.frag_playdata;
    }

    @Override
    public void initViews() {
        // getArguments must be non-null here; a missing "wid" gives an empty string rather than
        // null.
        wid = getArguments().getString("wid", "");
        recyclerView = getView().findViewById(R.id.recycler_pop);
        containerLayout = getView().findViewById(R.id.frag_video);
        leftIcon = getView().findViewById(R.id.left);
        rightIcon = getView().findViewById(R.id.right);
        // The adapter is built before the request is sent, so the callback can notify it;
        // initAdapter also needs the recyclerView found above.
        initAdapter();
        loadHandouts();

    }


    public void loadHandouts() {
        ServiceApi.getInstance().getHandoutList(wid, new ResponseCallback() {
            @Override
            public void onResult(String result, int statusCode) {
                // Cleared before the status check, so a failed request leaves an empty list rather
                // than stale rows.
                items.clear();
                if (statusCode == 200) {
                    HandoutListGson gson = BaseApplication.getGson().fromJson(result, HandoutListGson.class);
                    if (gson.getCode().equals("200")) {
                        // Example: one group whose two sections hold 1 and 0 handouts gives items
                        // [group(0), section(0,0), handout(0,0,0), section(0,1)], so each section
                        // is directly followed by its handouts.
                        for (int i = 0; i < gson.getData().size(); i++) {
                            HandoutListGson.DataDTO data = gson.getData().get(i);
                            // Groups and sections have no row object of this type, so one is
                            // created just to carry their title, indices and level.
                            HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO group = new HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO();
                            group.setTitle(data.getTitle());
                            group.setOneIndex(i);
                            group.setLevel(0);
                            items.add(group);
                            for (int j = 0; j < data.getChildren().size(); j++) {
                                HandoutListGson.DataDTO.ChildrenDTO item = data.getChildren().get(j);
                                HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO three = new HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO();
                                three.setTitle(item.getTitle());
                                three.setOneIndex(i);
                                three.setTwoIndex(j);
                                three.setLevel(1);
                                items.add(three);
                                for (int k = 0; k < item.getChildren().size(); k++) {
                                    // Handout objects from the response become rows directly and
                                    // only get their indices and level stamped on; their id, title
                                    // and value come from the JSON.
                                    HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO four = item.getChildren().get(k);
                                    four.setOneIndex(i);
                                    four.setTwoIndex(j);
                                    four.setThreeIndex(k);
                                    four.setLevel(2);
                                    items.add(four);
                                }
                            }
                        }
                    }
                }
                if (adapter != null) adapter.notifyDataSetChanged();

            }
        });
    }

    public final void initAdapter() {
        // Each branch sets the visibility of all three row parts, because a recycled holder may
        // still show the parts of a row of another level.
        adapter = new BaseRecyclerAdapter<HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO>(items, activity, R.layout.item_handout) {

            @Override
            public void bindItem(BaseViewHolder holder, HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO item, int position) {
                if (item.getLevel() == 0) {
                    holder.setVisibility(R.id.header, View.VISIBLE);
                    holder.setVisibility(R.id.second, View.GONE);
                    holder.setVisibility(R.id.unit, View.GONE);
                    holder.setText3(R.id.date, item.getTitle());

                } else if (item.getLevel() == 1) {
                    holder.setVisibility(R.id.header, View.GONE);
                    holder.setVisibility(R.id.second, View.VISIBLE);
                    holder.setVisibility(R.id.unit, View.GONE);
                    holder.setText3(R.id.second_text, item.getTitle());
                    if (item.isExpand()) {
                        holder.setImageOrBackground(R.id.expand_state, R.mipmap.icon_ct_up);
                    } else {
                        holder.setImageOrBackground(R.id.expand_state, R.mipmap.icon_ct_down);
                    }
                    // The lambda holds this item, so each tap flips the flag on the section object
                    // itself; setChildExpand then copies the new state to its handouts and redraws
                    // the list.
                    holder.setOnClickListener2(R.id.second, v -> {
                        boolean expand = !item.isExpand();
                        item.setExpand(expand);
                        setChildExpand(item.getOneIndex(), item.getTwoIndex(), expand);
                    });
                } else {
                    holder.setVisibility(R.id.header, View.GONE);
                    holder.setVisibility(R.id.second, View.GONE);
                    // Collapsed handouts stay in items and only their unit view is hidden, so
                    // positions in the list never shift on expand or collapse.
                    if (item.isExpand()) {
                        holder.setVisibility(R.id.unit, View.VISIBLE);

                    } else {
                        holder.setVisibility(R.id.unit, View.GONE);

                    }
                    // Only the handout whose id equals a non-empty selectedId gets the primary
                    // colour; every other handout is drawn gray.
                    if (!TextUtils.isEmpty(selectedId) && selectedId.equals(item.getId())) {
                        holder.setTextColor3(R.id.tv_unit, ContextCompat.getColor(activity, R.color.colorPrimary));
                    } else {
                        holder.setTextColor3(R.id.tv_unit, ContextCompat.getColor(activity, R.color.color_gray));

                    }

                    holder.setText3(R.id.tv_unit, item.getTitle());
                    holder.setOnClickListener2(R.id.unit, v -> {
                        // 已购买才可查看讲义
                        if (purchaseHelper.isLocked()) {
                            // An empty value means there is no handout to open, so a toast is
                            // shown instead of starting WebActivity.
                            if (TextUtils.isEmpty(item.getValue())) {
                                ToastUtils.showAppToast("暂无讲义");
                            } else {
                                // The handout URL and a zoom flag are passed to WebActivity as
                                // string extras.
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", item.getValue());
                                intent.putExtra("zoom", "true");
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtils.showAppToast("该内容是付费内容，请购买后查看");
                        }
                    });

                }
            }

        };
        // A one-column vertical staggered grid lays the rows out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets the flag only on level-2 rows whose first and second indices match, and leaves groups
     * and sections as they are. Example: (0, 1, true) expands every handout under the second
     * section of the first group. The whole list is redrawn afterwards.
     */
    public final void setChildExpand(int oneIndex, int twoIndex, boolean b) {
        for (HandoutListGson.DataDTO.ChildrenDTO.SubChildrenDTO item : items) {
            if (item.getLevel() == 2 && item.getOneIndex() == oneIndex && item.getTwoIndex() == twoIndex) {
                item.setExpand(b);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the first handout whose id equals selectedId, expands the handouts of its section so
     * the row shows, and scrolls to its flat position. If none matches, the list is only redrawn.
     * Returns early when there is no adapter yet or no selection.
     */
    public final void scrollToSelected() {
        LogUtil.logInfo("是否可见" + selectedId);
        if (adapter == null || TextUtils.isEmpty(selectedId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLevel() == 2) {
                if (!TextUtils.isEmpty(items.get(i).getId()) && items.get(i).getId().equals(selectedId)) {
                    setChildExpand(items.get(i).getOneIndex(), items.get(i).getTwoIndex(), true);
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each time the hint reports the fragment as visible, the selected handout is revealed again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (visible) {
            scrollToSelected();
        }
    }
}
