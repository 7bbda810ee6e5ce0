/*
 * Shows one collected-information item passed as the serializable "bean" extra: a heading built
 * from its title, its content as either an image or text, and its purpose and usage scenarios.
 * Nothing is fetched here.
 */
package com.belraren.main.user;

import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.gsonbean.InfoListGson;

import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.ui.binding.AvatarItemBinding;

/**
 * 单个收集项目的详情页，展示该项的内容（文字或图片）、用途与使用场景。
 * 该页无网络请求，纯静态展示传入的数据项。
 */
public final class InfoDetailActivity extends BaseActivity {

    public AvatarItemBinding binding;
    public InfoListGson.DataDTO.ItemsDTO item;

    @Override
    public void loadParams() {
        binding = AvatarItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is null when the extra is missing, and initView then stops after wiring the close
        // button.
        item = (InfoListGson.DataDTO.ItemsDTO) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initView() {
        // The close listener is set before the null check so the page can still be closed when no
        // item arrived.
        binding.iconImage.setOnClickListener(v -> finish());
        InfoListGson.DataDTO.ItemsDTO it = item;
        if (it == null) return;
        binding.nameText.setText("「" + it.getTitle() + "」收集情况");
        if (!TextUtils.isEmpty(it.getContent())) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            // Only the exact string "img" selects image display; any other content type shows the
            // content as text.
            if (it.getContentType().equals("img")) {
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.GONE);
                ImageLoader.loadInto(it.getContent(), binding.avatarImage);
            } else {
                binding.avatarImage.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(it.getContent());
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        // An empty purpose or scenario leaves that view's layout text in place.
        if (!TextUtils.isEmpty(it.getPurpose())) {
            binding.contentText.setText(it.getPurpose());
        }
        if (!TextUtils.isEmpty(it.getScenarios())) {
            binding.extraText.setText(it.getScenarios());
        }
    }
}
