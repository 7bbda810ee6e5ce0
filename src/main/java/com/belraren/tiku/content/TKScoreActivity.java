/*
 * Shows the result screen after a practice or test run in TKTestActivity. All data comes from the
 * launching Intent: counts, time, points, type, ids and score thresholds. loadIntentData turns the
 * right and total counts into an integer percentage, picks colours, image and message from one of
 * three bands, and passes the percentage to TKOView, which reports values back through
 * onPercentChanged. setContentLayout must bind the views before bindClickListeners or initView use
 * them, since every view field stays null until ButterKnife fills it. onClick sends the user back
 * to TKTestActivity to redo the set or review answers, to RankActivity, to the dialer, or to a
 * toast.
 */
package com.belraren.tiku.content;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.base.BaseActivity;
import app.common.phone.PhoneDialer;
import app.common.tiku.content.ScoreExitListener;
import app.common.util.LogUtil;
import app.common.util.TimeFormatUtil;
import app.common.util.ToastUtil;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.view.TKOView;

/**
 * Is its own click listener for the seven clickable views and its own PercentListener for the
 * TKOView.
 */
public class TKScoreActivity extends BaseActivity implements View.OnClickListener, TKOView.PercentListener {
    public TextView name, count, right, zql, bfb,tv_percent, time, tv, tv_coin, tv_rank, tv_end, tv_title;
    public ImageView img, img_back, img_end;
    public TKOView oview;
    public int percent = 0;
    public String title;
    /**
     * Set from the "type" extra: 0 makes the goback button finish back to the list, and any other
     * value makes it restart the test.
     */
    public int TYPE = 0;
    public RelativeLayout consult, coins, rank;
    public LinearLayout analyse, errortest, goback;

    /**
     * Holds -1 when the "tid" extra is absent, and onClick checks for that.
     */
    public int tid;
    public int recordId;
    public boolean practiceMode = false;
    public int userTime;
    public int coinCount;
    public String ExamTime;
    public String QualifiedScore;
    /**
     * Created in initView and used only by the consult click.
     */
    public PhoneDialer consultDialer;
    public int moduleId;


    @Override
    public void setContentLayout() {
        // ButterKnife.bind must follow setContentView because the binding looks up views in the
        // layout that has just been set.
        setContentView(R.layout.activity_tkscore);
        ButterKnife.bind(this);
    }

    @Override
    public void bindClickListeners() {
        img_back.setOnClickListener(this);
        consult.setOnClickListener(this);
        coins.setOnClickListener(this);
        rank.setOnClickListener(this);
        analyse.setOnClickListener(this);
        errortest.setOnClickListener(this);
        goback.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Sets the main colour as the default, but loadIntentData runs last and recolours these
        // views to match the score band.
        consultDialer = new PhoneDialer(this);
        oview.setCenterColor(getResources().getColor(R.color.mainColor));
        tv_percent.setTextColor(getResources().getColor(R.color.mainColor));
        bfb.setTextColor(getResources().getColor(R.color.mainColor));
        zql.setTextColor(getResources().getColor(R.color.mainColor));
        tv.setTextColor(getResources().getColor(R.color.mainColor));
        tv_coin.setTextColor(getResources().getColor(R.color.mainColor));
        tv_rank.setTextColor(getResources().getColor(R.color.mainColor));
        // Registers this activity so that onPercentChanged receives the values the ring view
        // reports.
        oview.setPercentInterface(this);
        tv_title.setText("练习报告");
        loadIntentData();
    }

    /**
     * 加载意图数据
     */
    public final void loadIntentData() {
        title = getIntent().getStringExtra("title");
        TYPE = getIntent().getIntExtra("type", 0);
        tid = getIntent().getIntExtra("tid", -1);
        // Uses the field's current value (false) as the default when "mode" is absent.
        practiceMode = getIntent().getBooleanExtra("mode", practiceMode);
        recordId = getIntent().getIntExtra("rid", -1);
        userTime = getIntent().getIntExtra("userTime", 0);
        coinCount = getIntent().getIntExtra("coin", 0);
        ExamTime = getIntent().getStringExtra("ExamTime");
        QualifiedScore = getIntent().getStringExtra("QualifiedScore");
        moduleId = getIntent().getIntExtra("mid", 0);
        // If "total" is missing it falls back to 1, and an explicit 0 is also turned into 1, so
        // the division below never divides by zero.
        totalCount = getIntent().getIntExtra("total", 1);
        totalCount = totalCount == 0 ? 1 : totalCount;
        rightCount = getIntent().getIntExtra("right", 0);
        name.setText(title);
        tv_coin.setText("获得" + coinCount + "积分");
        time.setText(TimeFormatUtil.formatTime(userTime));
        if (TYPE == 0) {
            img_end.setImageResource(R.drawable.score_goback);
            tv_end.setText("返回列表");
        } else {
            img_end.setImageResource(R.drawable.score_again);
            tv_end.setText("重做");
        }
        count.setText(totalCount + "题");
        right.setText(rightCount + "题");
        // Integer division drops the fraction, so 7 right out of 9 gives 700 / 9 = 77, which falls
        // in the middle band.
        percent = rightCount * 100 / totalCount;
        tv_percent.setText(String.valueOf(percent));
        // Bands: below 60 uses red styling and the "bad" image, 60 to 84 uses the main colour and
        // the "good" image, and 85 and above uses the "best" image.
        if (percent < 60) {
            oview.setCenterColor(getResources().getColor(R.color.red));
            img.setImageResource(R.drawable.score_bad);
            tv_percent.setTextColor(getResources().getColor(R.color.red));
            bfb.setTextColor(getResources().getColor(R.color.red));
            zql.setTextColor(Color.parseColor("#ffb8b2"));
            tv.setTextColor(getResources().getColor(R.color.red));
            tv.setText("还要继续努力哦！");
        } else if (percent < 85) {
            oview.setCenterColor(getResources().getColor(R.color.mainColor));
            img.setImageResource(R.drawable.score_good);
            tv_percent.setTextColor(getResources().getColor(R.color.mainColor));
            bfb.setTextColor(getResources().getColor(R.color.mainColor));
            zql.setTextColor(Color.parseColor("#9adbd0"));
            tv.setTextColor(getResources().getColor(R.color.mainColor));
            tv.setText("加油，您还能更好！");
        } else {
            oview.setCenterColor(getResources().getColor(R.color.mainColor));
            img.setImageResource(R.drawable.score_best);
            tv_percent.setTextColor(getResources().getColor(R.color.mainColor));
            bfb.setTextColor(getResources().getColor(R.color.mainColor));
            zql.setTextColor(Color.parseColor("#9adbd0"));
            tv.setTextColor(getResources().getColor(R.color.mainColor));
            tv.setText("学霸，请继续保持！");
        }

        // Hands the same percentage to the ring view, which may call onPercentChanged and replace
        // the number set just above.
        oview.setAngel(percent);
    }

    /**
     * These are declared after their use but are plain fields. loadIntentData always overwrites
     * them, so the initial value 10 is never shown.
     */
    public int rightCount = 0;
    public int totalCount = 10;


    @Override
    public void onPercentChanged(int pp) {
        tv_percent.setText(String.valueOf(pp));
    }


    @Override
    public void onBackPressed() {
        // While a TKTestActivity instance is still alive, back opens a dialog instead of closing.
        // Its single button hands the exit to ScoreExitListener.
        if (TKTestActivity.getInstance() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TKScoreActivity.this);
            builder.setMessage("在退出前不看下解析吗？");
            builder.setPositiveButton("直接退出", new ScoreExitListener(this));
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback:
                // Type 0 closes any live TKTestActivity too, so the user lands on whatever screen
                // came before the test.
                if (TYPE == 0) {
                    if (TKTestActivity.getInstance() != null) {
                        TKTestActivity.getInstance().finish();
                    }
                    finish();
                } else {
                    Intent intent = new Intent(this, TKTestActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("tid", tid);
                    intent.putExtra("mid", moduleId);
                    // "again" is sent as the string "true", not as a boolean extra.
                    intent.putExtra("again", "true");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.img_back:
                // Goes through onBackPressed so that the toolbar arrow shows the same exit dialog
                // as the system back key.
                onBackPressed();
                break;
            case R.id.consult_connect:
                consultDialer.dial("4000000000");
                break;
            case R.id.analyse_connect:
                // Opens TKTestActivity for this record in review mode (type 1, jx true). "tid" is
                // left out when it is -1.
                Intent intentAnalyse = new Intent(this, TKTestActivity.class);
                intentAnalyse.putExtra("name", title);
                intentAnalyse.putExtra("rid", recordId);
                if (tid != -1) {
                    intentAnalyse.putExtra("tid", tid);
                }
                intentAnalyse.putExtra("mid", moduleId);
                intentAnalyse.putExtra("type", 1);
                intentAnalyse.putExtra("jx", true);
                startActivity(intentAnalyse);
                break;
            case R.id.rank:
                // A tid of -1 means no ranking exists, so only a toast is shown.
                if (tid != -1) {
                    Intent intentRank = new Intent(this, RankActivity.class);
                    intentRank.putExtra("tid", tid);
                    startActivity(intentRank);
                } else {
                    Toast.makeText(this, "每日一练无榜单排名哦。", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.errorwrong:
                LogUtil.i("点击错误");
                // A computed 100 percent means no wrong answers, so the wrong-answer review opens
                // only below 100. It uses the analysis extras plus "range" set to 0.
                if (percent == 100) {
                    Toast.makeText(this, "真棒，并没有错题！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentError = new Intent(this, TKTestActivity.class);
                    intentError.putExtra("name", title);
                    intentError.putExtra("rid", recordId);
                    if (tid != -1) {
                        intentError.putExtra("tid", tid);
                    }
                    intentError.putExtra("mid", moduleId);
                    intentError.putExtra("type", 1);
                    intentError.putExtra("range", 0);
                    intentError.putExtra("jx", true);
                    startActivity(intentError);
                }
                break;
            case R.id.coin:
                // Shows a toast through the application context and does nothing else.
                ToastUtil.show(BaseApplication.getContext(), "该功能即将上线");
                break;
        }
    }
}
