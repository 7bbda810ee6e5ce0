/*
 * Shows a full-screen report overlay in the content FrameLayout. It holds a grid of eleven fixed
 * reason tags that toggle when tapped, plus a free-text box. Submit joins the selected tag names
 * with ";" and adds the typed text after "。". It then shows a success toast and hides the overlay,
 * clears every tag and the text, refreshes the grid and hides the keyboard. Cancel and close only
 * hide the overlay, so selections remain for the next showReport.
 */
package app.player;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belraren.bean.SelectBean;

import app.adapter.ListBaseAdapter;
import app.share.AppUtils;
import app.ui.binding.ContentReportBinding;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 内容反馈弹窗
 */
public final class ReportDialog {

    public final AppCompatActivity activity;
    public FrameLayout rootLayout;
    public View reportView;
    public ContentReportBinding binding;
    public ListBaseAdapter<SelectBean> adapter;

    public final ArrayList<SelectBean> selectList = new ArrayList<>();
    public int selectedColor;
    public int unselectedColor;

    public ReportDialog(AppCompatActivity activity) {
        this.activity = activity;
        this.rootLayout = activity.findViewById(android.R.id.content);
        reportView = LayoutInflater.from(activity).inflate(R.layout.content_report, null);
        binding = ContentReportBinding.bind(reportView);
        selectedColor = ContextCompat.getColor(activity, R.color.colorMain);
        unselectedColor = ContextCompat.getColor(activity, R.color.tBlack);

        // The overlay is attached before being hidden, unlike the other panels. Both happen before
        // the first frame, so it never shows.
        rootLayout.addView(reportView);
        reportView.setVisibility(View.GONE);
        loadOptions();
        bindListeners();
    }

    public final void bindListeners() {
        // 拦截背景点击（防穿透）
        reportView.setOnClickListener(v -> {});

        // 取消按钮
        binding.cancelButton.setOnClickListener(v -> hideReport());

        // 关闭按钮
        binding.closeButton.setOnClickListener(v -> hideReport());

        // 提交按钮
        binding.submitButton.setOnClickListener(v -> {
            // For example, picking the first and third tags with the text "abc" gives
            // "色情低俗;违法违规。abc". With no tag selected, the result is just "abc".
            StringBuilder selected = new StringBuilder();
            for (SelectBean b : selectList) {
                if (b.isFlag()) {
                    // The first selected name replaces the builder and later names are prefixed
                    // with ";", so there is never a leading separator.
                    if (TextUtils.isEmpty(selected)) {
                        selected = new StringBuilder(b.getName());
                    } else {
                        selected.append(";").append(b.getName());
                    }
                }
            }

            if (!TextUtils.isEmpty(selected)) {
                selected.append("。").append(binding.contentEdit.getText());
            } else {
                selected = new StringBuilder(binding.contentEdit.getText().toString());
            }

            ToastUtils.showAppToast("反馈成功");
            hideReport();

            // 重置选中状态
            for (SelectBean b : selectList) {
                // The reset runs after hiding, so the next showReport opens with nothing selected
                // and an empty text box.
                b.setFlag(false);
            }
            binding.contentEdit.setText("");
            // Without this refresh the grid would keep drawing the cleared tags as selected.
            if (adapter != null) adapter.notifyDataSetChanged();
            AppUtils.hideKeyboard(activity, binding.contentEdit);
        });
    }

    public final void showReport() {
        reportView.setVisibility(View.VISIBLE);
    }

    public final void hideReport() {
        reportView.setVisibility(View.GONE);
    }

    public final void loadOptions() {
        // The list order sets each tag's grid position, and the click handler relies on that by
        // looking up selectList at the holder's position.
        selectList.add(new SelectBean("色情低俗"));
        selectList.add(new SelectBean("赌博诈骗"));
        selectList.add(new SelectBean("违法违规"));
        selectList.add(new SelectBean("血腥暴力"));
        selectList.add(new SelectBean("危险行为"));
        selectList.add(new SelectBean("未成年人相关"));
        selectList.add(new SelectBean("侵权相关"));
        selectList.add(new SelectBean("诱导消费"));
        selectList.add(new SelectBean("不良行为"));
        selectList.add(new SelectBean("虚假宣传"));
        selectList.add(new SelectBean("其他"));

        adapter = new ListBaseAdapter<SelectBean>(selectList, (int) R.layout.item_course_tag) {
            @Override
            public void bindView(final ViewHolder holder, final SelectBean reason) {
                // Selected tags use colorMain on a white background; unselected tags use tBlack on
                // grey.
                if (reason.isFlag()) {
                    holder.setTextColor2(R.id.tag, selectedColor);
                    holder.setBackgroundRes(R.id.tag, R.drawable.btn_white_r7);
                } else {
                    holder.setTextColor2(R.id.tag, unselectedColor);
                    holder.setBackgroundRes(R.id.tag, R.drawable.btn_grey_r7);
                }
                holder.setText2(R.id.tag, reason.getName());
                holder.setOnClick(R.id.tag, v -> {
                    // Flips the flag of the item at the holder's current position, then redraws
                    // the whole grid to show the new state.
                    selectList.get(holder.getPosition()).setFlag(!selectList.get(holder.getPosition()).isFlag());
                    notifyDataSetChanged();
                });
            }
        };
        binding.tagGrid.setAdapter(adapter);
    }
}
