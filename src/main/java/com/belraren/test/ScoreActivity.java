/*
 * Shows a finished test's result (a percentage drawn on a custom gauge and in the title, plus a
 * list of per-type score rows) and handles leaving it. loadParams inflates the binding and reads
 * the "percent" and "list" extras. initView uses those fields, so it must run after loadParams.
 * Leaving goes through a confirmation dialog that also finishes the running TestActivity. The
 * three click targets either reuse that back path, bring TestActivity to the front, or end it with
 * a result code.
 */
package com.belraren.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belraren.bean.TestScoreBean;
import com.belraren.video.AliPlayActivity;

import app.adapter.ListBaseAdapter;
import app.share.DialogUtils;
import app.shell.BaseActivity;
import app.ui.binding.ActivityScoreBinding;

import java.util.ArrayList;

public final class ScoreActivity extends BaseActivity implements View.OnClickListener {
    public ActivityScoreBinding binding;
    public ListBaseAdapter<TestScoreBean> adapter;
    public String percent;
    public ArrayList<TestScoreBean> scoreList;
    public ArrayList<TestScoreBean> displayList;

    @Override
    public void initView() {
        initAdapter();
        // percent must be an integer string. For example, "80" gives angle 80 and title "80",
        // since the same string feeds both.
        binding.customView.setAngel(Integer.parseInt(this.percent));
        binding.titleText.setText(this.percent);
        // displayList is the adapter's backing list, so rows are copied into it and the adapter
        // notified rather than the list being replaced.
        this.displayList.addAll(this.scoreList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void initExtra() {
        binding.iconImage.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.rightLayout.setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void loadParams() {
        this.statusBarTint = true;
        this.binding = ActivityScoreBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.percent = this.getIntent().getStringExtra("percent");
        this.scoreList = (ArrayList) this.getIntent().getSerializableExtra("list");
    }

    public final void initAdapter() {
        this.displayList = new ArrayList<>();
        this.adapter = new ScoreAdapter(this.displayList);
        binding.itemList.setAdapter(this.adapter);
    }

    @Override
    public void onBackPressed() {
        DialogUtils.showConfirmDialog(this, "主上，您还没查看解析，现在就准备直接退出吗?",
                (dialog, which) -> {
                    // Finishes the quiz screen too, so both screens close together.
                    Activity testActivity = TestActivity.Companion.getInstance();
                    if (testActivity != null) {
                        testActivity.finish();
                    }

                    this.finish();
                }
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131361963:
                onBackPressed();
                break;
            case 2131363751:
                // REORDER_TO_FRONT brings an existing TestActivity in the task forward instead of
                // stacking a new copy.
                startActivity(new Intent(ScoreActivity.this, TestActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            case 2131363296:
                if (TestActivity.Companion.getInstance() != null) {
                    Activity activity = TestActivity.Companion.getInstance();
                    if (activity != null) {
                        // Result code 114 is set before finishCus, so it is already in place when
                        // TestActivity ends.
                        activity.setResult(114);
                    }

                    TestActivity testActivity = TestActivity.Companion.getInstance();
                    if (testActivity != null) {
                        testActivity.finishCus();
                    }
                }

                // This screen closes only when an AliPlayActivity instance exists; otherwise the
                // user gets a toast and stays.
                if (AliPlayActivity.Companion.getInstance() == null) {
                    Toast.makeText(this, "您是在做题记录交卷的，无法执行此操作", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
                break;
        }
    }
}
