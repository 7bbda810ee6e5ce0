/*
 * Lets the user pick exam mode or memorize mode for a question bank module, then starts
 * TKTestActivity with the chosen mode and closes itself. initView reads mid, tid and name from the
 * intent; these are the values that startTestWithMode forwards.
 */
package com.belraren.tiku.content;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import common.app.base.BaseActivity;

public class ModeSelectActivity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back;
    public TextView tv_title;
    public RelativeLayout csms;
    public TextView tv_test;
    public RelativeLayout jtms;
    public TextView tv_remember;
    public int moduleId;
    public int tid;
    public String name;

    @Override
    public void initListener() {
        // Only back and the two mode rows are registered; tv_test and tv_remember get no click
        // listener.
        img_back.setOnClickListener(this);
        jtms.setOnClickListener(this);
        csms.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(2131492953);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tv_test.setTextColor(getResources().getColor(2131099775));
        tv_remember.setTextColor(getResources().getColor(2131099775));
        tv_title.setText("模式选择");
        moduleId = getIntent().getIntExtra("mid", 0);
        tid = getIntent().getIntExtra("tid", -1);
        name = getIntent().getStringExtra("name");
        getIntent().getStringExtra("name_main");
        // Replaces the fixed title set a few lines above with the name extra.
        tv_title.setText(name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // This id is the one bound to csms in the view binding.
            case 2131296445:
                //考试模式
                startTestWithMode(true);
                break;
            // This id is the one bound to jtms in the view binding.
            case 2131296778:
                //记忆模式
                startTestWithMode(false);
                break;
        }
    }

    public final void startTestWithMode(boolean isTest) {
        Intent intent = new Intent(ModeSelectActivity.this, TKTestActivity.class);
        intent.putExtra("name", name);
        // tid -1 means the extra was absent, so no tid extra is forwarded at all.
        if (tid != -1)
            intent.putExtra("tid", tid);
        intent.putExtra("mid", moduleId);
        // true for exam mode, false for memorize mode.
        intent.putExtra("mode", isTest);
        startActivity(intent);
        finish();
    }
}
