/*
 * Shows the study-time ranking for one of three ranking types chosen by an intent extra. initPage
 * shows a placeholder, fills the header from stored prefs, sets the title and creates the adapter
 * over rankList, and only then starts loadRankData. The adapter holds the same rankList instance,
 * so loadRankData clears and refills it in place and then calls notifyDataSetChanged. The
 * placeholder is hidden after every response, whether or not it succeeded.
 */
package com.belraren.main.study;

import android.os.Bundle;
import android.text.SpannableString;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.YearRankGson;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.share.ImageLoader;
import app.share.ActivityNavigator;
import app.test.answercard.PlaceholderImageHelper;
import app.ui.binding.ListItemBinding;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Objects;

public final class TimeRankActivity extends AppCompatActivity {
    public ApiClient3 httpHelper;
    public ListItemBinding binding;

    /**
     * 1 daily, 2 weekly, 3 total; any other value from the intent is reset to 1 in initPage.
     */
    public int rankType = 1;
    /**
     * Final and shared with the adapter; it is never reassigned.
     */
    public final ArrayList<YearRankGson.DataBean.RankListBean> rankList = new ArrayList<>();

    public ListBaseAdapter<YearRankGson.DataBean.RankListBean> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.test_card_background));
        binding = ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initPage();
    }

    public final void loadRankData() {
        httpHelper.getYearRank(rankType, (result, networkError) -> {
            // Only a 200 status with body code "200" replaces the list; on failure the previous
            // rows and header stay.
            if (networkError == 200) {
                YearRankGson yearData = BaseApplication.getGson().fromJson(result, YearRankGson.class);
                if (Objects.equals(yearData.getCode(), "200")) {
                    rankList.clear();
                    // The unit characters "时" and "分" are shrunk to 0.67x and coloured, so "3时20分"
                    // shows its numbers at full size.
                    SpannableString spannable = TextFormatUtil.sizeAndColor(yearData.getData().getStudyTime(), 0.67f, ContextCompat.getColor(this, R.color.test_card_selected_option), "时", "分");
                    binding.rtItem3.setText(spannable);
                    // A rank of 0 is shown as "999+" instead of a number.
                    if (yearData.getData().getRank() == 0) {
                        binding.rtItem4.setText("999+");
                    } else {
                        binding.rtItem4.setText(String.valueOf(yearData.getData().getRank()));
                    }
                    rankList.addAll(yearData.getData().getRankList());
                    adapter.notifyDataSetChanged();
                }

            }
            // Runs for failed responses too, so the placeholder never stays up after a reply.
            PlaceholderImageHelper.hide(this);
        });
    }


    public final void setupAdapter() {
        // The adapter must exist before loadRankData, because the callback notifies it.
        adapter = new TimeRankAdapter(rankList);
        binding.rootListChildren.setAdapter(adapter);
        loadRankData();
    }

    public final void initPage() {
        PlaceholderImageHelper.loadImage(this);
        PlaceholderImageHelper.show(this);
        httpHelper = ApiClient3.getInstance();
        String headerImageUrl = PrefsUtil.getPrefString("img");
        ImageLoader.loadInto(headerImageUrl, binding.itemAvatarImage);
        binding.itemNameText.setText(PrefsUtil.getPrefString("name"));
        // The type comes from the intent under ActivityNavigator.timeTypeKey, with 1 when the
        // extra is absent.
        rankType = getIntent().getIntExtra(ActivityNavigator.timeTypeKey, 1);
        // Unknown ranking types fall back to the daily ranking
        if (rankType < 1 || rankType > 3) {
            rankType = 1;
        }
        if (rankType == 1) {
            binding.rtItem2.setText("每日时长榜");
        } else if (rankType == 2) {
            binding.rtItem2.setText("每周时长榜");
        } else if (rankType == 3) {
            binding.rtItem2.setText("总时长榜");
        }
        setupAdapter();





        setBackListener();
        // The name field takes focus when the page opens.
        binding.itemNameText.setFocusable(true);
        binding.itemNameText.setFocusableInTouchMode(true);
        binding.itemNameText.requestFocus();
    }

    public final void setBackListener() {
        binding.itemArrowImage.setOnClickListener(v -> onBackClick());
    }

    private void onBackClick() {
        this.onBackPressed();
    }
}
