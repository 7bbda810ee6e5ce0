/*
 * Shows a grid of point categories for one exam, plus a today entry and a bottom banner, and lets
 * the user switch exam through a picker. loadParams builds the binding and wires the header,
 * banner and footer clicks. initView then picks the exam, builds the grid adapter over the shared
 * pointsTypes list and requests data. loadPointsTypes runs again on pull-to-refresh or when a new
 * exam is picked. Each HTTP 200 reply replaces pointsData, which the click handlers read for ids,
 * titles and the banner link, and refills pointsTypes in place so the adapter sees the new rows.
 */
package com.belraren.main.main.youliao;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.PointsTypeGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.book.BookDetailActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.category.CategoryPicker;
import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.ui.binding.SwipeListBinding;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class YouLiaoActivity extends BaseActivity {
    public int examId;
    public String examType;
    /**
     * Backing list handed to the grid adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list.
     */
    public final ArrayList<PointsTypeGsonBean.DataBean.PointsTypesBean> pointsTypes = new ArrayList();
    public ListBaseAdapter<PointsTypeGsonBean.DataBean.PointsTypesBean> adapter;
    public CategoryPicker categoryPicker;
    /**
     * Last parsed HTTP 200 reply, whatever its body code; it stays null until the first reply,
     * which is why the click handlers check it.
     */
    public PointsTypeGsonBean pointsData;

    public SwipeListBinding binding;

    /**
     * Runs from loadParams right after the binding is inflated, since every listener here reaches
     * into binding.
     */
    public final void bindClickListeners() {
        final YouLiaoActivity that = this;
        binding.iconView.setOnClickListener(v -> that.onBackPressed());
        binding.topLayout.setOnClickListener(v -> {
            Intent intent = new Intent(that, YouLiaoDetailActivity.class);
            intent.putExtra("from", "main");
            // Before the first reply pointsData is null, so the detail screen opens with only the
            // "from" extra.
            if (that.pointsData != null) {
                intent.putExtra("title", that.pointsData.getData().getTodayTitle());
                intent.putExtra("id", that.pointsData.getData().getTodayId());
            }
            LoginHelper.startIfLoggedIn(that, intent);
        });
        binding.bottomIcon.setOnClickListener(v -> {
            Intent intent = new Intent(that, BookDetailActivity.class);
            if (that.pointsData != null)
                intent.putExtra("wid", Intrinsics.stringPlus(that.pointsData.getData().getAdUrl(), ""));
            LoginHelper.startIfLoggedIn(that, intent);
        });
        binding.footerText.setOnClickListener(v -> {
            if (that.categoryPicker != null) {
                // Passes the trimmed footer text, which holds the current exam type, so the picker
                // can preselect it.
                that.categoryPicker.showWithSelection(StringsKt.trim(binding.footerText.getText().toString()).toString());
            }
        });
    }

    /**
     * The refresh spinner stops for any HTTP code, and a non-200 HTTP code changes nothing else.
     * Body code "200" hides the empty header and shows the scroll content, "404" does the reverse,
     * and any other body code leaves the views as they were.
     */
    public final void loadPointsTypes(int examId) {
        final YouLiaoActivity that = this;
        ApiClient3.getInstance().getPointsType(examId, PrefsUtil.getPrefString("sign"), (body, code) -> {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            if (code == 200) {
                that.pointsData = BaseApplication.getGson().fromJson(body, PointsTypeGsonBean.class);
                if (Intrinsics.areEqual(that.pointsData.getCode(), "200")) {
                    binding.headerBar.getRoot().setVisibility(View.INVISIBLE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                    binding.titleText.setText(that.pointsData.getData().getTodayTitle());
                    binding.subtitleText.setText(that.pointsData.getData().getTodayType());
                    ImageLoader.loadInto(that.pointsData.getData().getAdPic(), binding.bottomIcon);
                    // Cleared before the null check, so a reply without categories leaves the list
                    // empty.
                    that.pointsTypes.clear();
                    binding.bottomTitle.setText(that.pointsData.getData().getToday());
                    if (that.pointsData.getData().getPointsTypes() != null) {
                        that.pointsTypes.addAll(that.pointsData.getData().getPointsTypes());
                        BaseAdapter adapter = that.adapter;
                        // The adapter comes from initPointsAdapter, which initView runs before the
                        // first request, so it exists when a reply arrives.
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (Intrinsics.areEqual(that.pointsData.getCode(), "404")) {
                        binding.headerBar.getRoot().setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The intent extras are used only as a pair: ExamId must be non-zero and typeStr non-empty, or
     * both values fall back; ExamId 5 with an empty typeStr takes both fallbacks.
     */
    public final void initExamParams() {
        if (getIntent().getIntExtra("ExamId", 0) != 0 && !TextUtils.isEmpty(getIntent().getStringExtra("typeStr"))) {
            this.examId = getIntent().getIntExtra("ExamId", 0);
            this.examType = getIntent().getStringExtra("typeStr");
        } else {
            this.examId = BaseApplication.screenHeight;
            this.examType = PrefsUtil.getPrefString("leibie");
        }
        binding.footerText.setText(this.examType);
        this.categoryPicker = new CategoryPicker(this);
        Intrinsics.checkNotNull(this.categoryPicker);
        this.categoryPicker.setListener(new CategoryPicker.CategoryListener() {
            // Picking a category shows its type in the footer, adopts its exam id and reloads the
            // grid for that exam.
            @Override
            public void onSelected(CategoryGsonBean.DataBean bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                SwipeListBinding binding = YouLiaoActivity.this.binding;
                binding.footerText.setText(Intrinsics.stringPlus(bean.getType(), ""));
                examId = bean.getExamId();
                loadPointsTypes(examId);
            }

            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {
                Intrinsics.checkNotNullParameter(registerCategoryGson, "registerCategoryGson");
            }
        });
    }

    /**
     * Each row shows name, picture and article count, plus a badge whose text, color and
     * background all switch on isBuy.
     */
    public final void initPointsAdapter() {
        adapter = new ListBaseAdapter<PointsTypeGsonBean.DataBean.PointsTypesBean>(pointsTypes, 2131558908) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, PointsTypeGsonBean.DataBean.PointsTypesBean obj) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(obj, "obj");
                holder.setText2(2131363282, obj.getName());
                holder.setImageUrl(2131362726, obj.getPic());
                holder.setText2(2131363320, obj.getTotal() + "篇知识点");
                if (obj.isBuy()) {
                    holder.setText2(2131363446, "已购买");
                    holder.setTextColor2(2131363446, getResources().getColor(2131099781));
                    holder.setBackgroundRes(2131363446, 2131231204);
                } else {
                    holder.setText2(2131363446, "付费");
                    holder.setTextColor2(2131363446, getResources().getColor(2131099940));
                    holder.setBackgroundRes(2131363446, 2131231218);
                }
            }
        };
        binding.gridView.setAdapter(adapter);
        // The row's name, colors, images and counts go to the menu screen as extras. pointsData is
        // non-null here, because rows only appear after a reply has set it.
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only categories that already have content can be opened
            if (pointsTypes.get(position).getTotal() > 0) {
                Intent intent = new Intent(YouLiaoActivity.this, YouLiaoMenuActivity.class);
                intent.putExtra("mainId", pointsData.getData().getId());
                intent.putExtra("title", pointsTypes.get(position).getName());
                intent.putExtra("id", pointsTypes.get(position).getId());
                intent.putExtra("topTextColor", pointsTypes.get(position).getFontColor());
                intent.putExtra("topBgColor", pointsTypes.get(position).getHeadColor());
                intent.putExtra("updateNum", pointsTypes.get(position).getTotal());
                intent.putExtra("Complete", pointsTypes.get(position).getComplete());
                intent.putExtra("topImgUrl", pointsTypes.get(position).getPic());
                intent.putExtra("topBgUrl", pointsTypes.get(position).getBigPic());
                LoginHelper.startIfLoggedIn(YouLiaoActivity.this, intent);
            } else {
                Toast.makeText(BaseApplication.getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters: exam params first, so examId and the footer are set, then the adapter, then
     * the first request, whose callback notifies that adapter.
     */
    @Override
    public void initView() {
        binding.headerBar.emptyText.setText("暂无数据");

        initExamParams();
        initPointsAdapter();
        loadPointsTypes(this.examId);
        final YouLiaoActivity that = this;
        // Pull-to-refresh reloads whichever exam is current, including one chosen later in the
        // picker.
        binding.refreshLayout.setOnRefreshListener(() -> {
            that.loadPointsTypes(that.examId);
        });
    }

    /**
     * Inflates the layout and wires the click listeners; initView later depends on the binding set
     * here.
     */
    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        binding = SwipeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClickListeners();
    }
}
