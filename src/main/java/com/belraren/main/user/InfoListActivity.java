/*
 * Fetches the personal-information collection list, keeps its groups in the groups field, and
 * builds one inflated view per group with a child row per item. Tapping an item opens
 * InfoDetailActivity with that item as the "bean" extra. initView creates loadHelper before
 * calling loadData, which shows it and hides it again at the end of the callback.
 */
package com.belraren.main.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.InfoListGson;

import app.api.QuestionApi;
import app.shell.BaseActivity;
import app.share.NoticeView;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.InfoListBinding;
import app.ui.binding.TitleRowBinding;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 个人信息收集清单页：拉取收集项列表，按分组渲染，
 * 点击项目进入 InfoDetailActivity 查看详情。
 */
public final class InfoListActivity extends BaseActivity {

    public InfoListBinding binding;
    /**
     * Cleared at the start of every reply and refilled only when the body's code is "200".
     */
    public final ArrayList<InfoListGson.DataDTO> groups = new ArrayList<>();
    public NoticeView loadHelper;

    @Override
    public void loadParams() {
        binding = InfoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        binding.titleBar.title.setText("个人信息收集清单");
        // This must exist before loadData, which calls show on it straight away.
        loadHelper = new NoticeView(this);
        bindBackButton();
        loadData();
    }

    /** 后退/关闭按钮关闭页面。 */
    public final void bindBackButton() {
        binding.titleBar.back.setOnClickListener(v -> finish());
    }

    /** 渲染分组列表。 */
    public final void renderGroups() {
        // Clearing the container first stops a repeat render from stacking duplicate groups.
        binding.container.removeAllViews();
        for (InfoListGson.DataDTO group : groups) {
            View groupView = LayoutInflater.from(this).inflate(R.layout.adapter_info_list, null);
            ActionRowBinding row = ActionRowBinding.bind(groupView);
            row.titleText.setText(group.getGroupTitle());
            row.actionRow.removeAllViews();
            // A group with null items still shows its title, with an empty child row.
            if (group.getItems() != null) {
                for (InfoListGson.DataDTO.ItemsDTO item : group.getItems()) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_info_item, null);
                    TitleRowBinding itemRow = TitleRowBinding.bind(itemView);
                    itemRow.label.setText(item.getTitle());
                    // Each lambda captures the item from its own loop pass, so every row opens its
                    // own detail page.
                    itemRow.innerLayout.setOnClickListener(v -> openItemDetail(item));
                    row.actionRow.addView(itemView);
                }
            }
            binding.container.addView(groupView);
        }
    }

    /** 从 API 拉取收集清单数据。 */
    public final void loadData() {
        loadHelper.show("加载中");
        QuestionApi.getInstance().getPersonalInformationList((body, status) -> {
            // The list is emptied even when the reply fails, but the container keeps its old views
            // because renderGroups runs only on success.
            groups.clear();
            if (status == 200) {
                InfoListGson gson = BaseApplication.gson.fromJson(body, InfoListGson.class);
                if (gson.getCode().equals("200")) {
                    groups.addAll(gson.getData());
                    renderGroups();
                } else {
                    ToastUtils.showAppToast(gson.getMessage());
                }
            }
            // The loader is hidden once the callback completes, whatever the HTTP status or body
            // code.
            loadHelper.hide();
        });
    }

    /** 点击项目，打开对应详情页。 */
    private void openItemDetail(InfoListGson.DataDTO.ItemsDTO item) {
        Intent intent = new Intent(InfoListActivity.this, InfoDetailActivity.class);
        intent.putExtra("bean", item);
        startActivity(intent);
    }
}
