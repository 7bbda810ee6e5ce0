/*
 * Confirmation screen shown after a course purchase. loadParams inflates the view binding and must
 * run before initView, which reads it. The "tap" intent extra picks the wording: without it, the
 * enrolled text and tipView are shown. With it, trialView is shown and the extra itself becomes
 * the title. Four parallel arrays are zipped into SelectBean rows that SelectAdapter renders.
 * Clicks go back, open the order screen, or finish.
 */
package com.belraren.live.livedemo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.SelectBean;
import com.belraren.pay.OrderActivity;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ActivityLiveBuySucBinding;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class LiveBuySucActivity extends BaseActivity implements View.OnClickListener {

    public ActivityLiveBuySucBinding binding;

    /**
     * Null or empty means a full enrollment; any other text is shown verbatim as the headline.
     */
    public String tapType;

    public ListBaseAdapter<SelectBean> courseAdapter;
    public final ArrayList<SelectBean> selectList = new ArrayList<>();

    /**
     * titles, descriptions and icons are read by the same index. initSelectList loops over
     * titles.length, so the other two arrays must be at least that long.
     */
    public final String[] titles = {"直播前预习", "直播后习题", "老师全天答疑", "独享学习资料"};

    public final String[] descriptions = {"快人一步了解直播内容", "进一步巩固直播内容，查漏补缺", "学习老师全天答疑，提供学习服务", "题库、有料-学霸笔记、电子讲义"};

    /**
     * Each value reaches holder.setImageRes through setImgT in SelectAdapter.
     */
    public final int[] icons = {2131689928, 2131689929, 2131689930, 2131689931};

    @Override
    public void initView() {
        tapType = getIntent().getStringExtra("tap");
        if (TextUtils.isEmpty(tapType)) {
            binding.titleText.setText("您已成功开通该系列课程！");
            binding.subtitleText.setText("开通课程，即可享学员专属特权");
            binding.tipView.setVisibility(View.VISIBLE);
            binding.trialView.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(tapType);
            binding.subtitleText.setText("试学期间，即可享学员专属特权");
            binding.tipView.setVisibility(View.GONE);
            binding.trialView.setVisibility(View.VISIBLE);
        }

        binding.titleBar.titleText.setText("购课成功");
        initSelectList();

        binding.titleBar.backButton.setOnClickListener(this);
        binding.trialView.setOnClickListener(this);
        binding.orderButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        binding = ActivityLiveBuySucBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Appends one row per title to selectList, which starts empty, then attaches a new adapter
     * over that list.
     */
    public final void initSelectList() {
        for (int i = 0, l = titles.length; i < l; i++) {
            SelectBean bean = new SelectBean();
            bean.setName(titles[i]);
            // The description is stored in the url field, which SelectAdapter shows in the
            // vip_info text.
            bean.setUrl(descriptions[i]);
            bean.setImgT(icons[i]);
            selectList.add(bean);
        }

        courseAdapter = new SelectAdapter(selectList);
        binding.recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void onClick(View view) {
        // Confirm and the trial banner both just close the screen; clicks from any other view are
        // ignored.
        switch (view.getId()) {
            case R.id.back_button: {
                onBackPressed();
                break;
            }
            case R.id.order_button: {
                // The order screen opens on top without finishing this one, so pressing back
                // returns here.
                Intent intent = new Intent(this, OrderActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.confirm_button:
            case R.id.trial_view: {
                finish();
                break;
            }
        }
    }
}
