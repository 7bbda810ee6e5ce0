/*
 * Shows the introduction for an exam paper: category, paper name, the user's avatar and name,
 * duration, total score and passing score. Most values come from intent extras, while the category
 * fallback and the user name come from stored preferences. loadParams inflates the view binding
 * that bindData and initExtra then write into. Starting the test forwards name, tid, mid, ExamTime
 * and QualifiedScore to TKTestActivity; it does not forward the total score or the type.
 */
package com.belraren.main.tiku.content;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belraren.R;

import app.shell.BaseActivity;
import app.ui.binding.IntroduceBinding;
import app.util.BitmapSaver;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

public final class IntroduceActivity extends BaseActivity implements View.OnClickListener {
    public int tid;
    public int mid;
    public IntroduceBinding binding;
    public String type;
    public int totalScore;
    public int qualifiedScore;
    public String name;
    public String examTime;

    public IntroduceActivity() {
        super();
    }

    @SuppressLint("SetTextI18n")
    public final void bindData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Both scores default to 100 when absent, tid defaults to -1 and mid to 0.
        totalScore = intent.getIntExtra("TotalScore", 100);
        qualifiedScore = intent.getIntExtra("QualifiedScore", 100);
        tid = intent.getIntExtra("tid", -1);
        mid = intent.getIntExtra("mid", 0);
        name = intent.getStringExtra("name");
        examTime = intent.getStringExtra("ExamTime");
        binding.titleBar.tvTitle.setText("试卷");
        // Fall back to the stored category when none was passed
        if (TextUtils.isEmpty(type)) {
            binding.tvType.setText(PrefsUtil.getString("leibie"));
        } else {
            binding.tvType.setText(type);
        }
        binding.tvName.setText(name);
        // The avatar and the user name come from local storage, not from the intent.
        BitmapSaver.loadLocalHead(binding.icon);
        binding.tvUserName.setText(PrefsUtil.getString("name"));
        binding.tvExamTime.setText(examTime + "分钟");
        binding.tvTotalScore.setText(totalScore + "分");
        binding.tvQualifiedScore.setText(qualifiedScore + "分");
    }

    @Override
    public void initView() {
        bindData();
    }

    @Override
    public void initExtra() {
        super.initExtra();
        binding.titleBar.imgBack.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        // The binding must exist before initView and initExtra run, since both dereference it.
        binding = IntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // This case starts TKTestActivity with the values read in bindData and then finishes,
            // so leaving the test does not come back to this introduction.
            case 2131364120:
                Intent intent = new Intent(this, TKTestActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("tid", tid);
                intent.putExtra("mid", mid);
                intent.putExtra("ExamTime", examTime);
                intent.putExtra("QualifiedScore", qualifiedScore);
                startActivity(intent);
                finish();
                break;
        }
    }
}
