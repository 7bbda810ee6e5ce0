/*
 * Shows the result of a submitted plan test: the user's avatar and name from preferences, the
 * index, right rate, time used, a tip with the percentage highlighted, and a ranking list of high
 * marks. loadParams inflates the binding and reads the plan id, source type and result bean from
 * the launching Intent. initView then builds the adapter and fills the views, so it must run after
 * loadParams because it dereferences binding. The detail and banner listeners relaunch
 * PlanTestActivity with the same id and source plus a review, analyse or wrong mode. Praising a
 * ranking entry updates it locally and calls LiveApi.
 */
package com.belraren.main.study.test;

import app.util.StatusBarUtil;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.ui.binding.ProfileBinding;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.TextFormatUtil;
import app.util.TimeUtil;

import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.mobile.auth.R;

import java.util.ArrayList;

public final class PlanRecordActivity extends BaseActivity {
    public ProfileBinding binding;
    /**
     * True while the top bar is tinted, so repeated touch events during a scroll set the colour
     * only once.
     */
    public boolean isScrolled;
    /**
     * Null until initAdapter runs; showRecord checks for null before refreshing.
     */
    public ListBaseAdapter<SubmitTestGsonBean.DataBean.HighMarksListBean> adapter;
    public SubmitTestGsonBean.DataBean bean;
    /**
     * Backing list handed to the adapter; because the field is final, showRecord refills this same
     * object instead of replacing it.
     */
    public final ArrayList<SubmitTestGsonBean.DataBean.HighMarksListBean> highMarks = new ArrayList<>();
    /**
     * Falls back to 0 when the Intent has no "id" extra, and is forwarded unchanged to every
     * PlanTestActivity launch.
     */
    public int planId;
    /**
     * Falls back to the plan source constant when the Intent carries no source key.
     */
    public int sourceType;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        String headUrl = PrefsUtil.getPrefString("img");
        ImageLoader.loadInto(headUrl, binding.avatar);

        binding.title.setText(PrefsUtil.getPrefString("name"));

        // Tint the top bar once the content has been scrolled away from the top.
        binding.scrollPrimary.setOnTouchListener((v, event) -> {
            // The offset is checked on each touch: a nonzero offset tints the bar once, and
            // returning to zero clears it and resets the flag.
            if (binding.scrollPrimary.getScrollY() != 0) {
                if (!isScrolled) {
                    isScrolled = true;
                    binding.topLayout.setBackgroundColor(Color.parseColor("#00bf9f"));
                }
            } else {
                isScrolled = false;
                binding.topLayout.setBackground(null);
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            return false;
        });

        // The adapter must exist before showRecord runs, otherwise its null check skips the
        // refresh and the list stays empty.
        initAdapter();
        CardUtils.setCardShadowColor(binding.infoCard, getResources().getColor(R.color.text_dark_description),
                getResources().getColor(R.color.colorWhite));
        CardUtils.setCardShadowColor(binding.headerCard, getResources().getColor(R.color.text_dark_description),
                getResources().getColor(R.color.colorWhite));

        // bean is null when the launching Intent has no "bean" extra; the views then keep their
        // layout defaults.
        if (bean != null) {
            showRecord(bean);
        }
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setColor(this, Color.parseColor("#00bf9f"));
        // Inflation has to happen before initListeners, which attaches handlers to binding's
        // views.
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListeners();
        planId = getIntent().getIntExtra("id", 0);
        sourceType = getIntent().getIntExtra(
                PlanTestActivity.companion.getKeySource(),
                PlanTestActivity.companion.getSourcePlan()
        );

        // A missing extra yields null here, which initView and the detail listener both handle.
        bean = (SubmitTestGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    public final void initListeners() {
        binding.bar.setOnClickListener(v -> onBackPressed());

        binding.bannerlay2.setOnClickListener(v -> {
            Intent intent = new Intent(this, PlanTestActivity.class);
            intent.putExtra("id", planId);
            intent.putExtra(
                    PlanTestActivity.companion.getKeyMode(),
                    PlanTestActivity.companion.getModeReview()
            );
            intent.putExtra(PlanTestActivity.companion.getKeySource(), sourceType);
            startActivity(intent);
        });

        binding.detaillay.setOnClickListener(v -> {
            // The cast truncates, so 99.9 becomes 99 and still opens the analysis; only a rate
            // from 100 up to just under 101 shows the toast. A null bean also opens the analysis.
            if (bean != null && (int) bean.getRightRate() == 100) {
                Toast.makeText(this, "真棒，您没有错题!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, PlanTestActivity.class);
                intent.putExtra("id", planId);
                intent.putExtra(
                        PlanTestActivity.companion.getKeyMode(),
                        PlanTestActivity.companion.getModeAnalyse()
                );
                intent.putExtra(PlanTestActivity.companion.getKeySource(), sourceType);
                startActivity(intent);
            }
        });

        // Same launch as the other two listeners, differing only in the wrong-answer mode.
        binding.bannerlay3.setOnClickListener(v -> {
            Intent intent = new Intent(this, PlanTestActivity.class);
            intent.putExtra("id", planId);
            intent.putExtra(
                    PlanTestActivity.companion.getKeyMode(),
                    PlanTestActivity.companion.getModeWrong()
            );
            intent.putExtra(PlanTestActivity.companion.getKeySource(), sourceType);
            startActivity(intent);
        });
    }

    public final void showRecord(SubmitTestGsonBean.DataBean bean) {
        binding.cashAnchor.setText(String.valueOf(bean.getIndex()));

        // The rate is formatted with one decimal place, and the trailing "%" is passed to
        // resizeAll with a factor of 0.66.
        String rightRate = SpanUtil.formatDecimal(bean.getRightRate(), 1) + "%";
        SpannableString rateSpannable = TextFormatUtil.resizeAll(rightRate, 0.66f, "%");
        binding.date.setText(rateSpannable);

        int totalSeconds = bean.getUseTime();
        // Worked example: 125 seconds gives minutes 2 and seconds 5, producing "02分\n05秒"; minutes
        // of 10 or more are not padded.
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        // Minutes on the first line, seconds on the second.
        String timeText = minutes + "分\n";
        if (minutes < 10) {
            timeText = "0" + timeText;
        }
        timeText += seconds < 10 ? "0" + seconds + "秒" : seconds + "秒";

        SpannableString timeSpannable = TextFormatUtil.resizeAll(timeText, 0.75f, "分", "秒");

        // The percentage replaces the "{percentage}" placeholder in the tip, then every occurrence
        // of it in the result is coloured.
        String percentage = bean.getPercentage();
        String description = bean.getTip().replace("{percentage}", percentage);
        binding.titleDesc.setText(
                TextFormatUtil.colorEveryOccurrence(description, getResources().getColor(R.color.gray_bg), bean.getPercentage())
        );

        binding.camera.setText(timeSpannable);

        // Clearing before adding prevents rows from an earlier call from staying in the list.
        highMarks.clear();
        highMarks.addAll(bean.getHighMarksList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<SubmitTestGsonBean.DataBean.HighMarksListBean>(highMarks, R.layout.item_record_holder) {
            @Override
            public void bindView(ViewHolder holder, SubmitTestGsonBean.DataBean.HighMarksListBean rankEntry) {
                // The holder position decides the rank shown: positions 0 to 2 get medal icons,
                // later ones show position plus one.
                int position = holder.getPosition();

                if (position < 3) {
                    holder.setVisible(R.id.icon, View.VISIBLE);
                    holder.setVisible(R.id.rank_number, View.INVISIBLE);
                    switch (position) {
                        case 0:
                            holder.setImageRes(R.id.icon, R.drawable.icon_honour_first);
                            break;
                        case 1:
                            holder.setImageRes(R.id.icon, R.drawable.icon_honour_second);
                            break;
                        // Only position 2 reaches this branch, since the enclosing check limits
                        // positions to below 3.
                        default:
                            holder.setImageRes(R.id.icon, R.drawable.icon_honour_third);
                            break;
                    }
                } else {
                    holder.setVisible(R.id.icon, View.INVISIBLE);
                    holder.setVisible(R.id.rank_number, View.VISIBLE);
                    // For example, position 4 shows "5".
                    holder.setText2(R.id.rank_number, String.valueOf(position + 1));
                }

                holder.setImageUrl(R.id.head_image, rankEntry.getHeadPortrait());
                holder.setText2(R.id.nick, rankEntry.getName());

                String percentText = SpanUtil.formatDecimal(rankEntry.getRightRate(), 1) + "%";
                holder.setText2(R.id.percent, TextFormatUtil.colorEveryOccurrence(
                        "正确率: " + percentText,
                        PlanRecordActivity.this.getResources().getColor(R.color.text_light_blue),
                        percentText
                ));

                holder.setText2(R.id.time, TextFormatUtil.colorEveryOccurrence(
                        "用赢时: " + TimeUtil.getInstance().formatMinSecZh(rankEntry.getUseTime()),
                        PlanRecordActivity.this.getResources().getColor(R.color.colorWhite),
                        "赢"
                ));

                // The praised flag chooses both the filled or empty icon and the colour of the
                // count.
                if (rankEntry.isIsPraise()) {
                    holder.setImageRes(R.id.spile, R.drawable.ic_spile_fill);
                    holder.setTextColor2(R.id.praise, PlanRecordActivity.this.getResources().getColor(R.color.gray_bg));
                } else {
                    holder.setImageRes(R.id.spile, R.drawable.ic_spile_empty);
                    holder.setTextColor2(R.id.praise, PlanRecordActivity.this.getResources().getColor(R.color.text_dark_title));
                }

                holder.setText2(R.id.praise, String.valueOf(rankEntry.getPraise()));

                // Position is read again at click time rather than captured at bind time, so the
                // index matches the row's current position in the list.
                holder.setOnClick(R.id.praise_layout, v -> {
                    // Once an entry is praised, further taps only show a toast, so one tap can add
                    // at most one to the count.
                    if (!rankEntry.isIsPraise()) {
                        praise(holder.getPosition());
                    } else {
                        Toast.makeText(PlanRecordActivity.this, "您已经点赞过了!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        binding.schoolList.setFocusable(false);
        binding.schoolList.setAdapter(adapter);
    }

    public final void praise(int position) {
        // The flag and count change locally before the request is sent, and notifyDataSetChanged
        // re-binds the row, so the UI does not wait for the API result.
        highMarks.get(position).setIsPraise(true);
        highMarks.get(position).setPraise(highMarks.get(position).getPraise() + 1);
        LiveApi.getInstance().praiseLiveExamResults(highMarks.get(position).getId(), null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Only when a PlanTestActivity instance is held does back ask for confirmation. The single
        // button finishes that activity and this one; dismissing the dialog leaves both open.
        if (PlanTestActivity.companion.getInstance() != null) {
            new AlertDialog.Builder(this)
                    .setMessage("在退出前不看下解析吗？")
                    .setPositiveButton("直接退出", (dialog, which) -> {
                        Activity activity = PlanTestActivity.companion.getInstance();
                        if (activity != null) {
                            activity.finish();
                        }
                        finish();
                    })
                    .create()
                    .show();
        } else {
            // With no PlanTestActivity instance, back behaves as usual.
            super.onBackPressed();
        }
    }
}
