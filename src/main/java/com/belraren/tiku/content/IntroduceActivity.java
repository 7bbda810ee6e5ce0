/*
 * Exam introduction screen that reads the exam parameters from the launching intent and fills in
 * exam and user details. On the start button it forwards those parameters to TKTestActivity and
 * closes itself. initView calls loadExamInfo, which must run before any click so that the
 * forwarded fields are populated.
 */
package com.belraren.tiku.content;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import common.app.base.BaseActivity;
import common.app.util.ImageLoader;
import common.app.util.PrefUtil;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back;//返回键
    public TextView tv_title;//标题
    public ImageView img_user;//用户头像
    public TextView tv_name;//用户名
    public TextView category;//考试类别
    public TextView title;//考试标题
    public TextView time;//考试时间
    public TextView score;//考试总分
    public TextView pass;//考试及格分数
    public TextView test;//开始考试运行
    /**
     * Read from the intent and shown, but not forwarded when the test starts.
     */
    public int TotalScore;  //总分
    public int QualifiedScore;  //及格分数
    public int tid;  //题库ID
    public int moduleId;  //模块id
    public String name;     //试卷名称
    public String ExamTime;  //考试时间设置

    @Override
    public void initContentView() {
        setContentView(2131492990);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
        test.setOnClickListener(this);
    }

    @Override
    public void initView() {
        loadExamInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.test:
                // The test screen receives name, tid, mid, ExamTime and QualifiedScore; TotalScore
                // is not passed on.
                Intent intent = new Intent(this, TKTestActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("tid", tid);
                intent.putExtra("mid", moduleId);
                intent.putExtra("ExamTime", ExamTime);
                intent.putExtra("QualifiedScore", QualifiedScore);
                startActivity(intent);
                // Finishing here means back from the test screen does not return to this page.
                finish();
                break;
        }
    }

    public final void loadExamInfo() {
        //获取传入的参数信息
        Intent intent = getIntent();
        // Both scores default to 100 when the extra is missing. tid defaults to -1 and mid to 0.
        TotalScore = intent.getIntExtra("TotalScore", 100);
        QualifiedScore = intent.getIntExtra("QualifiedScore", 100);
        tid = intent.getIntExtra("tid", -1);
        moduleId = intent.getIntExtra("mid", 0);
        name = intent.getStringExtra("name");
        ExamTime = intent.getStringExtra("ExamTime");
        tv_title.setText("月考试卷");
        // Category and user name come from stored preferences, not from the intent.
        category.setText(PrefUtil.getString("leibie"));//考试类别
        title.setText(name);//设置标题
        //设置用户头像
        ImageLoader.loadAvatar(img_user);
        tv_name.setText(PrefUtil.getString("name"));//考试的用户姓名
        // ExamTime is kept as a string and shown with the minutes suffix, so "90" becomes "90分钟".
        time.setText(ExamTime + "分钟");
        score.setText(TotalScore + "分");
        pass.setText(QualifiedScore + "分");
    }
}
