/*
 * Shows one category's points as expandable groups under a header styled with the category's
 * colors and images. initHeader reads the extras sent by the category grid, and initExpandableList
 * builds the adapter over groups and childItems. loadPoints refills those two parallel lists from
 * the server, both on start and on pull-to-refresh. Tapping a point opens its detail screen, and a
 * 401 reply closes this screen.
 */
package com.belraren.main.main.youliao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PointsTypeListBean;

import app.api.ApiClient3;
import app.util.DisplayUtils;
import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.ui.binding.ExpandableListBinding;
import app.util.PrefsUtil;
import points.adapter.KnowledgeExpandableAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class YouLiaoMenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True while the header shows the category color, so the touch listener sets that color only
     * once per scroll away from the top.
     */
    public boolean isHeaderCollapsed;
    public String title;
    public int topBgColor;
    public String topImgUrl;
    public String topBgUrl;
    public int updateNum;
    public int completeCount;
    public int topTextColor;
    public KnowledgeExpandableAdapter expandableAdapter;
    public final ArrayList<PointsTypeListBean.DataBean> groups = new ArrayList();
    /**
     * Parallel to groups: entry i holds the points of group i, and both the adapter and the child
     * click handler index it by groupPosition.
     */
    public final ArrayList<List<PointsTypeListBean.DataBean.PointsBean>> childItems = new ArrayList();
    public int menuId;

    public ExpandableListBinding binding;

    public final void initExpandableList() {
        binding.expandableList.setGroupIndicator(null);
        expandableAdapter = new KnowledgeExpandableAdapter(groups, childItems, YouLiaoMenuActivity.this);
        binding.expandableList.setAdapter(expandableAdapter);
        // Marks the tapped child in the adapter, then opens the detail screen with that point's id
        // and name; returning false leaves the click unconsumed.
        binding.expandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            expandableAdapter.setSelected(groupPosition, childPosition);
            Intent intent = new Intent(YouLiaoMenuActivity.this, YouLiaoDetailActivity.class);
            intent.putExtra("id", childItems.get(groupPosition).get(childPosition).getId());
            intent.putExtra("title", childItems.get(groupPosition).get(childPosition).getName());
            startActivity(intent);
            return false;
        });
    }

    /**
     * menuId must be read here before loadPoints sends its request, which is why initView calls
     * this first.
     */
    public final void initHeader() {
        menuId = getIntent().getIntExtra("id", 0);
        // The color extras are parsed as color strings such as "#FF8800".
        topBgColor = Color.parseColor(getIntent().getStringExtra("topBgColor"));
        topImgUrl = getIntent().getStringExtra("topImgUrl");
        topBgUrl = getIntent().getStringExtra("topBgUrl");
        updateNum = getIntent().getIntExtra("updateNum", 0);
        completeCount = getIntent().getIntExtra("Complete", 0);
        topTextColor = Color.parseColor(getIntent().getStringExtra("topTextColor"));
        // Sets the loaded image as emptyLayout's background once Glide delivers it.
        Glide.with(BaseApplication.getContext())
                .load(ImageLoader.toGlideUrl(topBgUrl))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        binding.emptyLayout.setBackground(resource);
                    }
                });
        ImageLoader.loadInto(topImgUrl, binding.topImage);

        // Complete 0 means the category is still growing, so a count is shown; it starts from the
        // updateNum extra until loadPoints replaces it with the counted total.
        if (completeCount == 0) {
            // trimIndent drops the blank first and last lines and the shared indent, so updateNum
            // 12 gives two lines: the count line, then the still-updating line.
            binding.messageText.setText(StringsKt.trimIndent("\n    已更新" + updateNum + "个知识点\n    正在不断更新中...\n    "));
        } else {
            binding.messageText.setText("已更新完所有知识点。");
        }
        binding.messageText.setTextColor(topTextColor);
        title = getIntent().getStringExtra("title");
        binding.footerText.setText(title);
    }

    @Override
    public void initView() {
        // The progress bar stays visible until the first reply. The adapter must be built before
        // loadPoints, so the callback has something to notify.
        binding.progressBar.setVisibility(View.VISIBLE);
        initHeader();
        initExpandableList();
        loadPoints();
        int targetEndPx = DisplayUtils.dpToPx(this, 120.0f);
        // A pull gesture ends 120dp below the top, converted to pixels for this screen's density.
        binding.refreshLayout.setProgressViewEndTarget(false, targetEndPx);
        binding.refreshLayout.setOnRefreshListener(YouLiaoMenuActivity.this::loadPoints);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initExtra() {
        super.initExtra();
        binding.bottomImage.setOnClickListener(YouLiaoMenuActivity.this);
        // The header takes the category color once the content is scrolled away from the top
        binding.scrollView.setOnTouchListener((v, event) -> {
            if (binding.scrollView.getScrollY() != 0) {
                if (!isHeaderCollapsed) {
                    isHeaderCollapsed = true;
                    binding.headerLayout.setBackgroundColor(topBgColor);
                }
            } else {
                isHeaderCollapsed = false;
                // Back at the top, the header returns to its resource background.
                binding.headerLayout.setBackgroundResource(2131099975);
            }
            // Returning false lets the scroll view still handle the touch itself.
            return false;
        });
    }

    @Override
    public void loadParams() {
        binding = ExpandableListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Only the one view id below is handled; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case 2131362745:
                onBackPressed();
                return;
        }
    }

    /**
     * Requests the point groups for menuId. With HTTP 200 and body code "200", both lists are
     * cleared and rebuilt: each group goes to groups, and a copy of its points goes to childItems
     * at the same index. Any other body code leaves the lists untouched, and HTTP 401 finishes the
     * activity.
     */
    public final Unit loadPoints() {
        ApiClient3.getInstance().getPointsTypeList(menuId, PrefsUtil.getPrefString("sign"), this, (body, code) -> {
            // The progress bar and the refresh spinner are hidden for every response code.
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.refreshLayout.setRefreshing(false);
            switch (code) {
                case 200:
                    PointsTypeListBean bean = BaseApplication.getGson().fromJson(body, PointsTypeListBean.class);
                    if (Intrinsics.areEqual(bean.getCode(), "200")) {
                        groups.clear();
                        childItems.clear();
                        groups.addAll(bean.getData());
                        int eachSize = bean.getData().size();
                        // Sum of all groups' point counts; groups of 3 and 4 points give 7, which
                        // is shown when Complete is 0.
                        int totalSize = 0;
                        for (int i = 0; i < eachSize; ++i) {
                            List<PointsTypeListBean.DataBean.PointsBean> child = new ArrayList();
                            totalSize += bean.getData().get(i).getPoints().size();
                            List<PointsTypeListBean.DataBean.PointsBean> points = bean.getData().get(i).getPoints();

                            Intrinsics.checkNotNullExpressionValue(points, "bean.data[i].points");
                            child.addAll(points);
                            childItems.add(child);
                        }
                        KnowledgeExpandableAdapter adapter = YouLiaoMenuActivity.this.expandableAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                        if (completeCount == 0) {
                            binding.messageText.setText(StringsKt.trimIndent("\n    已更新" + totalSize + "个知识点\n    正在不断更新中...\n    "));
                        }
                    }
                    break;
                case 401:
                    finish();
                    break;
            }
        });
        return Unit.INSTANCE;
    }
}
