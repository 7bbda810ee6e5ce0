/*
 * Shows a test report: the user's avatar and name from preferences, then the score, the
 * right-answer rate, the time used, a tip and a ranking list whose entries can be praised.
 * initContentView binds the views and reads the test id and the report bean from the Intent.
 * initView, which fills the screen from them, relies on initContentView having run first. The
 * static helpers at the end let other classes praise an entry, or read and set flag, through an
 * activity instance.
 */
package com.belraren.study.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.cardutil.CardUtils;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.study.plan.ExitListener;
import app.core.study.plan.PraiseRequest;
import app.core.study.plan.RankAdapter;
import app.core.study.plan.ScrollTouchListener;
import app.core.util.PrefUtil;
import app.core.util.StringUtils;

import java.util.ArrayList;

public class PlanRecordActivity extends BaseActivity {

    public ScrollView slv;
    public RoundImg imgUser;
    public TextView tvDecipt;
    public TextView name;
    public RelativeLayout reUser;
    public TextView tvIndex;
    public TextView tvPercent;
    public TextView tvDuration;
    public ImageView imgBack;
    public TextView tvTitle;
    public RelativeLayout reTab;
    public RelativeLayout reAnswer;
    public RelativeLayout reWrong;
    public MyListView lvRank;
    public CardView cardView;
    public CardView cardRank;

    /**
     * Test id from the Intent extra "id", 0 when absent; it is passed on to PlanTestActivity.
     */
    public int id;

    /**
     * Null when the Intent carries no "bean" extra; initView then skips bindReport.
     */
    public SubmitTestGsonBean.DataBean reportBean;
    public ArrayList<SubmitTestGsonBean.DataBean.HighMarksListBean> rankList = new ArrayList<>();
    public BaseListAdapter<SubmitTestGsonBean.DataBean.HighMarksListBean> rankAdapter;
    public boolean flag = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        Glide.with(BaseApplication.getContext()).load(PrefUtil.getString("img")).into(imgUser);
        name.setText(PrefUtil.getString("name"));
        slv.setOnTouchListener(new ScrollTouchListener(this));
        // The adapter is created before bindReport so that bindReport's refresh reaches the list.
        setupRankList();
        CardUtils.setCardShadowColor(cardView, getResources().getColor(R.color.indicatlie), getResources().getColor(R.color.red_ff2d37));
        CardUtils.setCardShadowColor(cardRank, getResources().getColor(R.color.indicatlie), getResources().getColor(R.color.red_ff2d37));
        if (null != reportBean) {
            bindReport(reportBean);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_plan_report);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        reportBean = (SubmitTestGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }


    public final void setupRankList() {
        rankAdapter = new RankAdapter(this, rankList, R.layout.item_ranklist);
        lvRank.setFocusable(false);
        lvRank.setAdapter(rankAdapter);
    }


    /**
     * position must be a valid index into rankList. The praise count is raised locally and the
     * list redrawn without waiting for PraiseRequest, so the new count shows at once.
     */
    public final void praiseAt(int position) {
        rankList.get(position).setIsPraise(true);
        rankList.get(position).setPraise(rankList.get(position).getPraise() + 1);
        new PraiseRequest(this).submitPraise(rankList.get(position).getId());
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // While a PlanTestActivity instance exists, back asks first. The dialog has only the exit
        // button, so dismissing it keeps the user on this screen.
        if (null != PlanTestActivity.getInstance()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("在退出前不看下解析吗？");
            builder.setPositiveButton("直接退出", new ExitListener(this));
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.re_answer:
                Intent intent1 = new Intent(this, PlanTestActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.re_wrong:
                // The cast drops any fraction, so a rate of 99.5 still opens the wrong-answer
                // view; with no report bean, that view is always opened.
                if (null != reportBean && (int) reportBean.getRightRate() == 100) {
                    Toast.makeText(this, "真棒，您没有错题!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, PlanTestActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("wrong", true);
                    startActivity(intent);
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    public final void bindReport(SubmitTestGsonBean.DataBean bean) {
        tvIndex.setText(String.valueOf(bean.getIndex()));
        // Example: a rate of 85 gives "85%", with "%" passed to resizeText at scale 0.66.
        SpannableString spannableString0 = StringUtils.resizeText((int) bean.getRightRate() + "%", 0.66f, "%");
        tvPercent.setText(spannableString0);
        // Format the time used as "mm分\nss秒"
        int seconds = bean.getUseTime();
        String s = "";
        // Example: 125 seconds gives minute 2 and seconds 5, padded to "02分\n05秒"; minutes are not
        // capped, so 6000 seconds gives "100分\n00秒".
        int minute = seconds / 60;
        seconds = seconds % 60;
        if (minute < 10) {
            s = "0";
        }
        s = s + minute + "分\n";
        if (seconds < 10) {
            s += "0";
        }
        s += seconds + "秒";
        SpannableString spannableString = StringUtils.resizeText(s, 0.75f, new String[]{"分", "秒"});
        // The {percentage} placeholder in the tip is replaced by the percentage string, which
        // colorText then marks in the golden color.
        String str = bean.getTip().replace("{percentage}", bean.getPercentage());
        tvDecipt.setText(StringUtils.colorText(str, getResources().getColor(R.color.golden), new String[]{bean.getPercentage()}));
        tvDuration.setText(spannableString);
        // The list is refilled rather than replaced, because this object is the one given to
        // RankAdapter; getHighMarksList must not return null.
        rankList.clear();
        rankList.addAll(bean.getHighMarksList());
        if (null != rankAdapter) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    public static void praiseRank(PlanRecordActivity activity, int i) {
        activity.praiseAt(i);
    }

    public static boolean getFlag(PlanRecordActivity activity) {
        return activity.flag;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setFlag(PlanRecordActivity activity, boolean flag) {
        activity.flag = flag;
        return flag;
    }
}
