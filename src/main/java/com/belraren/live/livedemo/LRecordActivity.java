/*
 * Shows the result of a finished test: position, correct rate, time used, a tip text and a ranking
 * list. The data comes from a SubmitTestGsonBean.DataBean passed in the launching Intent.
 * initLayout sets the layout, binds views and reads the extras, and initView relies on those bound
 * views. initView loads the user's avatar and name, builds the ranking adapter and, when a bean
 * was supplied, fills the page through showRecord. Three buttons reopen LTestActivity for the same
 * id with different flag extras, and liking a ranking row edits the shared rankList before sending
 * the request.
 */
package com.belraren.live.livedemo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

import app.common.adapter.CommonAdapter;
import app.shell.BaseActivity;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.SpanUtil;
import app.util.TextFormatUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import java.util.ArrayList;

public class LRecordActivity extends BaseActivity {
    @BindView(R.id.re_tab)
    public RelativeLayout reTab;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.re_user)
    public RelativeLayout reUser;
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_duration)
    public TextView tvDuration;
    @BindView(R.id.tv_decipt)
    public TextView tvDecipt;
    @BindView(R.id.re_wrong)
    public RelativeLayout reWrong;
    @BindView(R.id.re_answer)
    public RelativeLayout reAnswer;
    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.lv_rank)
    public MyListView lvRank;
    @BindView(R.id.card_rank)
    public CardView cardRank;
    @BindView(R.id.slv)
    public ScrollView slv;
    @BindView(R.id.img_user)
    public RoundImg imgUser;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Comes from the "id" extra and is 0 when absent. Every LTestActivity launch below forwards it
     * unchanged.
     */
    public int recordId;
    /**
     * Records whether the tab bar currently has its colored background, so the touch listener does
     * not reapply the color on every event.
     */
    public boolean titleShown;
    /**
     * Null when the Intent carries no "bean" extra. In that case showRecord is not called and the
     * wrong-answers button always opens the review.
     */
    public SubmitTestGsonBean.DataBean bean;
    public CommonAdapter<SubmitTestGsonBean.DataBean.HighMarksListBean> rankAdapter;
    /**
     * The one list the rank adapter draws from. showRecord replaces its contents and praiseItem
     * edits entries in place, and each then calls notifyDataSetChanged.
     */
    public ArrayList<SubmitTestGsonBean.DataBean.HighMarksListBean> rankList = new ArrayList<>();

    @Override
    public void initLayout() {
        // The layout must be set before ButterKnife.bind, because bind looks up every @BindView id
        // inside it.
        setContentView(2131492953);
        ButterKnife.bind(this);
        recordId = getIntent().getIntExtra("id", 0);
        bean = (SubmitTestGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Avatar URL and display name come from the preference keys "img" and "name", not from the
        // bean.
        Glide.with(BaseApplication.getContext()).load(PrefsUtil.getString("img")).into(imgUser);
        name.setText(PrefsUtil.getString("name"));
        slv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Re-evaluated only when a touch event arrives. Any non-zero scroll colors the tab
                // once, and being back at the top clears its background and resets the flag.
                if (slv.getScrollY() != 0) {
                    if (titleShown == false) {
                        //滑动时显示tab
                        titleShown = true;
                        reTab.setBackgroundColor(Color.parseColor("#00bf9f"));
                    }
                } else {
                    titleShown = false;
                    reTab.setBackground(null);
                }
                // Returning false leaves the event to the ScrollView, so scrolling itself still
                // works.
                return false;
            }
        });
        // Must run before showRecord below so the adapter exists when the list is filled.
        initRankList();
        CardUtils.setCardShadowColor(cardView, getResources().getColor(2131099766), getResources().getColor(2131100008));
        CardUtils.setCardShadowColor(cardRank, getResources().getColor(2131099766), getResources().getColor(2131100008));
        // Without a bean the labels and ranking keep their layout defaults.
        if (bean != null) {
            showRecord(bean);
        }
    }

    /**
     * ButterKnife attaches this method to the four listed ids, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({2131296726, 2131297264, 2131297354, 2131297392})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case 2131296726:
                onBackPressed();
                break;
            case 2131297354:
                intent = new Intent(this, LTestActivity.class);
                intent.putExtra("id", recordId);
                intent.putExtra("isRedo", true);
                startActivity(intent);
                break;
            case 2131297392:

                // The rate is truncated before comparing. For example, 99.6 becomes 99 and opens
                // the wrong-answer review, while anything from 100.0 up to below 101 shows the
                // toast.
                if (bean != null && (int) bean.getRightRate() == 100) {
                    Toast.makeText(this, "真棒，您没有错题!", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, LTestActivity.class);
                    intent.putExtra("id", recordId);
                    intent.putExtra("wrong", true);
                    startActivity(intent);
                }
                break;
            case 2131297264:
                intent = new Intent(this, LTestActivity.class);
                intent.putExtra("id", recordId);
                intent.putExtra("jx", true);
                startActivity(intent);
                break;
        }
    }

    public final void initRankList() {
        // Rows are bound through convert each time the list view asks for one. Changing rankList
        // and then calling notifyDataSetChanged is how rows are redrawn.
        rankAdapter = new CommonAdapter<SubmitTestGsonBean.DataBean.HighMarksListBean>(rankList, 2131493281) {
            @Override
            public void convert(final ViewHolder holder, final SubmitTestGsonBean.DataBean.HighMarksListBean item) {
                // The first three positions show a medal image with a distinct icon each and hide
                // the number. From position 3 onward the number shows index + 1, so position 3
                // reads "4".
                final int index = holder.getPosition();
                if (index < 3) {
                    holder.setVisibility(2131296777, View.VISIBLE);
                    holder.setVisibility(2131298120, View.INVISIBLE);
                    switch (index) {
                        case 0:
                            holder.setImageResource(2131296777, 2131624399);
                            break;
                        case 1:
                            holder.setImageResource(2131296777, 2131624401);
                            break;
                        default:
                            holder.setImageResource(2131296777, 2131624400);
                            break;
                    }
                } else {
                    holder.setVisibility(2131296777, View.INVISIBLE);
                    holder.setVisibility(2131298120, View.VISIBLE);
                    holder.setText(2131298120, String.valueOf(index + 1));
                }
                holder.setImageUrl(2131296803, item.getHeadPortrait());
                holder.setText(2131298214, item.getName());
                // With a rate of 85 the text is "正确率: 85%", and only "85%" gets the highlight
                // color.
                String percent = item.getRightRate() + "%";
                String text = "正确率: " + percent;
                holder.setText(2131297168, SpanUtil.colorAllMatches(text, getResources().getColor(2131099775), new String[]{percent}));
                String text1 = "用赢时: " + TimeUtil.getInstance().formatMinSecZh(item.getUseTime());
                // Colors every occurrence of the character "赢" in the time text, not the time
                // value.
                holder.setText(2131296520, SpanUtil.colorAllMatches(text1, getResources().getColor(2131100008), new String[]{"赢"}));
                // The like icon and the count color both follow isIsPraise, so after praiseItem
                // and a refresh the row switches to the liked look.
                if (item.isIsPraise()) {
                    holder.setImageResource(2131296798, 2131624511);
                    holder.setTextColor(2131297932, getResources().getColor(2131099866));
                } else {
                    holder.setImageResource(2131296798, 2131624510);
                    holder.setTextColor(2131297932, getResources().getColor(2131099704));
                }
                holder.setText(2131297932, String.valueOf(item.getPraise()));
                holder.setOnClickListener(2131297378, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check uses the item captured at bind time, while praiseItem receives
                        // the position the holder reports at click time.
                        if (!item.isIsPraise()) {
                            praiseItem(holder.getPosition());
                        } else {
                            Toast.makeText(LRecordActivity.this, "您已经点赞过了!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        lvRank.setFocusable(false);
        lvRank.setAdapter(rankAdapter);
    }

    /**
     * position must be a valid index into rankList. The count and flag are changed locally and the
     * list is redrawn without waiting for the request. Because onResponse does nothing, the local
     * values stay whatever the outcome.
     */
    public final void praiseItem(int position) {
        rankList.get(position).setIsPraise(true);
        rankList.get(position).setPraise(rankList.get(position).getPraise() + 1);
        int id = rankList.get(position).getId();
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {

            }
        }.praise(id);
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With an LTestActivity instance around, leaving asks for confirmation. The dialog has
        // only a positive button, so dismissing it keeps this screen open.
        if (LTestActivity.getCurrentInstance() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("在退出前不看下解析吗？");
            builder.setPositiveButton("直接退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checked again because the instance may be gone by the time the button is
                    // pressed.
                    if (LTestActivity.getCurrentInstance() != null) {
                        LTestActivity.getCurrentInstance().finish();
                    }
                    finish();
                }
            });
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * bean.getTip, getPercentage and getHighMarksList must not be null. The replace and addAll
     * calls below throw on null.
     */
    public final void showRecord(SubmitTestGsonBean.DataBean bean) {
        tvIndex.setText(String.valueOf(bean.getIndex()));
        // The rate is truncated to an int, and the "%" sign is drawn at 0.66 of the text size.
        String percent = (int) bean.getRightRate() + "%";
        tvPercent.setText(TextFormatUtil.resizeAll(percent, 0.66f, new String[]{"%"}));
        int time = bean.getUseTime();
        // Splits seconds into minutes and seconds, each padded to two digits. For example, 125
        // becomes "02分\n05秒". Minutes are not capped, so 6000 gives "100分\n00秒".
        int m = time / 60;
        int s = time % 60;
        String time1 = m + "分\n";
        if (m < 10) {
            time1 = "0" + time1;
        }
        if (s < 10) {
            time1 = time1 + "0" + s + "秒";
        } else {
            time1 = time1 + s + "秒";
        }
        SpannableString r = TextFormatUtil.resizeAll(time1, 0.75f, new String[]{"分", "秒"});
        String tip = bean.getTip();
        // The "{percentage}" placeholder is filled first, so the coloring call can find every
        // occurrence of the inserted value.
        tip = tip.replace("{percentage}", bean.getPercentage());
        SpannableString t = SpanUtil.colorAllMatches(tip, getResources().getColor(2131099866), new String[]{bean.getPercentage()});
        tvDecipt.setText(t);
        tvDuration.setText(r);

        // Contents are replaced rather than appended, so calling this again shows only the new
        // ranking.
        rankList.clear();
        rankList.addAll(bean.getHighMarksList());
        // Skipped when the adapter has not been built yet.
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }
}
