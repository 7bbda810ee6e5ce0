/*
 * Lets the user choose between exam mode and practice mode for a module, then opens TKTestActivity
 * with the choice as a boolean "mode" extra. loadParams finds the views that initView fills and
 * that initExtra attaches click handlers to, so it has to run first. initView reads mid, tid and
 * name from the launching intent, and startTest forwards them with the chosen mode. The activity
 * finishes after launching, so it does not stay behind the test.
 */
package com.belraren.main.tiku.content;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;

import app.shell.BaseActivity;
import app.util.StatusBarUtil;

public class ModeSelectActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public TextView practiceText;
    public RelativeLayout practiceLayout;
    public int tid;
    public int moduleId;
    public String name;
    public TextView examText;
    public RelativeLayout examLayout;

    public ModeSelectActivity() {
    }

    @Override
    public void initView() {
        practiceText.setTextColor(getResources().getColor(R.color.txt_checked));
        examText.setTextColor(getResources().getColor(R.color.txt_checked));
        titleView.setText("模式选择");
        // mid defaults to 0 and tid to -1; startTest treats -1 as meaning no tid was given.
        moduleId = getIntent().getIntExtra("mid", 0);
        tid = getIntent().getIntExtra("tid", -1);
        name = getIntent().getStringExtra("name");
        getIntent().getStringExtra("name_main");
        titleView.setText(name);
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(this);
        practiceLayout.setOnClickListener(this);
        examLayout.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.fragment_ans_mode);
        backButton = (findViewById(R.id.back));
        titleView = (findViewById(R.id.title));
        practiceLayout = (findViewById(R.id.rl_exam_day));
        practiceText = (findViewById(R.id.tv_name_practice));
        examLayout = (findViewById(R.id.rl_exam));
        examText = (findViewById(R.id.tv_name_exam));
    }

    /**
     * mode is true for the exam layout and false for the practice layout. moduleId is always sent,
     * but tid is sent only when it is not -1, so a missing tid stays missing in TKTestActivity.
     */
    public final void startTest(boolean mode) {
        Intent intent = new Intent(this, TKTestActivity.class);
        intent.putExtra("name", name);
        if (tid != -1) {
            intent.putExtra("tid", tid);
        }
        intent.putExtra("mid", moduleId);
        intent.putExtra("mode", mode);
        startActivity(intent);
        // Finishing removes this chooser from the back stack, so going back from the test skips
        // it.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                //返回
                onBackPressed();
                break;
            case R.id.rl_exam:
                //考试
                startTest(true);
                break;
            case R.id.rl_exam_day:
                //练考
                startTest(false);
                break;
        }
    }
}
