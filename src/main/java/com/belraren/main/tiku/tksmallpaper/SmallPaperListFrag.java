/*
 * Shows a pull-to-refresh grid of items for one category id. Each cell shows a name, an image and
 * a progress bar of mastered against total, coloured with the item's own font colour or the theme
 * colour. loadData fetches the list through ApiService, replaces the shared items list in place,
 * toggles the empty view and notifies the adapter. A load starts from four places: a pull to
 * refresh, initAdapter when a category id is already set, setCategoryId once the view exists, and
 * onStart after an item has been tapped. Tapping an item opens that small paper only when it has
 * content; otherwise it shows a toast.
 */
package com.belraren.main.tiku.tksmallpaper;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment2;
import com.belraren.bean.tikubean.SmallPaperListGson;
import com.belraren.view.PbLine;
import com.belraren.view.RectView;

import app.adapter.ListBaseAdapter;
import app.api.ApiService;
import app.share.ActivityNavigator;
import app.share.ColorUtils;
import app.util.DisplayUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public final class SmallPaperListFrag extends BaseFragment2 {
    /**
     * Backing list of the adapter; loadData clears and refills this same instance, so the adapter
     * sees each change.
     */
    public final ArrayList<SmallPaperListGson.DataBean> items = new ArrayList<>();
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public GridView gridView;
    public View emptyView;
    public ListBaseAdapter<SmallPaperListGson.DataBean> adapter;
    /**
     * The default of 105 is replaced in initData by the pixel size of 105dp; it is not read
     * elsewhere in this class.
     */
    public int itemSize = 105;
    /**
     * Zero means no category has been set yet, so initAdapter skips the first load.
     */
    public int categoryId;
    public int themeColor;
    /**
     * Set by any item tap and never cleared here, so every later onStart reloads to pick up
     * changed progress counts.
     */
    public boolean needsRefresh;

    public SmallPaperListFrag() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_small_paper_list;
    }

    @Override
    public void initData() {
        View rootView = getRootView();
        emptyText = rootView == null ? null : rootView.findViewById(R.id.empty_text);
        refreshLayout = rootView == null ? null : rootView.findViewById(R.id.refresh_layout);
        gridView = rootView == null ? null : rootView.findViewById(R.id.grid_view);
        emptyView = rootView == null ? null : rootView.findViewById(R.id.empty_view);

        if (emptyText != null) {
            emptyText.setText("暂无内容");
        }
        // themeColor is the fallback colour for items without a usable font colour.
        themeColor = ContextCompat.getColor(getHostActivity(), R.color.main_theme);
        itemSize = DisplayUtils.dpToPx(getContext(), 105F);

        initAdapter();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> loadData());
        }
    }

    public final void loadData() {
        // Sends the category id with the stored "sign" preference; the callback receives the
        // response body and the HTTP status code.
        ApiService.getInstance().getPointsTypeItemList(categoryId, PrefsUtil.getPrefString("sign"), getHostActivity()
                , (rs, code) -> {
                    if (refreshLayout != null) {
                        // The spinner is stopped before the response is checked, whatever the
                        // result.
                        refreshLayout.setRefreshing(false);
                    }
                    // The list is cleared before the status is checked, so a failed request or a
                    // body code other than "200" leaves the grid empty and shows the empty view.
                    items.clear();
                    if (code == HttpURLConnection.HTTP_OK) {
                        SmallPaperListGson gson = BaseApplication.gson.fromJson(rs, SmallPaperListGson.class);
                        if (gson.getCode().equals("200")) {
                            items.addAll(gson.getData());
                        }
                    }

                    if (items.size() > 0) {
                        if (emptyView != null) emptyView.setVisibility(View.INVISIBLE);
                    } else {
                        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
                    }

                    // adapter is created in initAdapter, so a load that completes before initData
                    // has run would find it null.
                    adapter.notifyDataSetChanged();
                });
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<SmallPaperListGson.DataBean>(items, R.layout.item_small_paper_category) {
            @Override
            public void bindView(ViewHolder holder, SmallPaperListGson.DataBean dataBean) {
                PbLine sign_line = (PbLine) holder.findView(R.id.sign_line);
                RectView color_rect = (RectView) holder.findView(R.id.color_rect);
                int finished = dataBean.getFinishedSum();
                int total = dataBean.getTotal();

                if (!TextUtils.isEmpty(dataBean.getFontColor())) {
                    // An unparsable colour string falls back to themeColor; the background uses
                    // the same colour with an alpha factor of 0.05.
                    int colorForeground = ColorUtils.parseColorOr(dataBean.getFontColor(), themeColor);
                    int colorBackground = ColorUtils.withAlpha(0.05f, colorForeground);
                    holder.setTextColor2(R.id.name_view, colorForeground);
                    color_rect.setColor(colorBackground);
                    sign_line.setPbColor(colorForeground);
                } else {
                    holder.setTextColor2(R.id.name_view, themeColor);
                    color_rect.setColor(ColorUtils.withAlpha(0.05f, themeColor));
                    sign_line.setPbColor(themeColor);
                }
                holder.setText2(R.id.sign_view, "已掌握" + finished + "/" + total + "篇");

                holder.setImageUrl(R.id.view, dataBean.getPic());
                holder.setText2(R.id.name_view, dataBean.getName());

                if (total > 0) {
                    // The float cast avoids integer division: 3 of 12 gives 0.25, where int
                    // division would give 0.
                    sign_line.setPercent(finished / (float) total);
                } else {
                    // When total is 0, this overrides the count text set above, and the bar is
                    // reset to 0.
                    holder.setText2(R.id.sign_view, "即将更新...");
                    sign_line.setPercent(0f);
                }
            }
        };

        if (gridView != null) {
            gridView.setAdapter(adapter);
        }
        if (gridView != null) {
            // Any tap marks the list for reloading, so coming back to this fragment refreshes the
            // mastered counts.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                needsRefresh = true;

                // Only items with at least one paper open; a total of 0 matches the "即将更新..."
                // cells drawn above.
                if (items.get(position).getTotal() > 0) {
                    ActivityNavigator.openSmallPaper(getHostActivity(),
                            items.get(position).getId(), items.get(position).getName());
                } else {
                    ToastUtils.showAppToast("考点正在加速上传中，敬请期待~");
                }
            });
        }


        // When no category is set yet, the first load waits for setCategoryId.
        if (categoryId != 0) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner so it does not keep spinning while the fragment is paused.
        if (getRootView() != null && refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needsRefresh && getRootView() != null) {
            loadData();
        }
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        // Before the view exists, the id is only stored, and initAdapter loads it later.
        if (getRootView() != null) {
            loadData();
        }
    }
}
