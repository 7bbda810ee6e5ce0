/*
 * Shows a practice-analysis page with five parts: summary figures passed in the launching intent,
 * a daily or weekly study-time ranking with a bar chart and up to five avatars, per-module
 * accuracy bars, and a radar comparison of the user's averages against national ones. loadParams
 * inflates the view binding, then initView loads colors, sizes the chart, wires the click and
 * touch handlers through bindClicks and starts two ApiService requests. Their callbacks land in
 * handleRankResponse and handleModuleResponse. Every handler is static, takes the activity as an
 * argument and reaches views only through its binding field, which throws if read before
 * loadParams sets it. Sharing renders the scroll view into a bitmap for ShareDialog; the dialog's
 * visibility callback restores the page, and onDestroy asks it to recycle its bitmaps.
 */
package com.belraren.main.tiku.tk0122;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.ModuleSituationGson;
import com.belraren.bean.tikubean.QuestionRecordGson;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.RoundImg;

import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.share.BitmapUtil;
import app.share.ActivityNavigator;
import app.share.ShareDialog;
import app.ui.binding.CommentPageBinding;
import app.api.ApiService;
import app.util.BitmapSaver;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.DisplayUtils;
import app.util.StatusBarUtil;
import app.util.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import java.util.ArrayList;

//做题情况分析页面
@Metadata
public final class TkAnalysisActivity extends BaseActivity {
  /**
   * Single Companion instance; its getters return the same three intent-extra keys as the static
   * getters below.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Theme text color, set in initView. It colors the selected tab text and the highlighted rank
   * number, and it is the background fill when the page is captured for sharing.
   */
  public int colorSelected;
  /**
   * Intent extra keys read in initView. Their string values are shown as study time, question
   * count and accuracy percentage.
   */
  public static final String timeKey = "test_time";
  public static final String numKey = "test_num";
  public static final String percentKey = "test_percent";
  /**
   * Starts as a margin in dp. initView replaces it with the screen width minus that margin in
   * pixels, which becomes the length of a 100% module progress bar. Example: a 1080 px screen at
   * density 3 gives 1080 − 399 = 681 px. Any read before initView sees 133.
   */
  public int chartWidth = 133;


  /**
   * Set in initView. loadRank and loadModuleSituation throw if they run before it is set.
   */
  public ApiService http;
  /**
   * Set in loadParams. Every view access below checks it and throws if it is still unset.
   */
  public CommentPageBinding binding;
  public int colorPass;
  public int colorUnselected;
  public int colorFail;
  /**
   * Background painted on rlFooter by onScrollTouch once the page has scrolled past 20 px.
   */
  public int colorTitleBar;
  /**
   * Shadow color pair applied to all three cards in initView through CardUtils.
   */
  public int cardShadowStart;
  public int cardShadowEnd;
  /**
   * True while rlFooter carries colorTitleBar, so onScrollTouch repaints it only on the first
   * touch past the threshold.
   */
  public boolean titleShown;
  /**
   * Created in initView. onShareClick and onDestroy both dereference it and throw if initView
   * never ran.
   */
  public ShareDialog shareHelper;
  /**
   * Most recent captured page image; each share click replaces it with a new capture.
   */
  public Bitmap shareBitmap;

  /**
   * Request codes for getQuestionRecord. handleRankResponse compares its type only against
   * dayType, so any other value is handled as the weekly case.
   */
  public int dayType = 1;
  public int weekType = 2;
  /**
   * Code passed to the rank screen by onRankTypeClick. It holds 1 until a tab click replaces it
   * with TkAnalysisRankActivity.typeDay or typeWeek.
   */
  public int rankType = 1;

  /**
   * Callback for loadRank. It acts only when the HTTP status is 200 and the body's code string is
   * "200"; otherwise the page keeps its previous values. On success it fills the national rank
   * title, the rank sentence, one chart and the avatar row. type is the code that made the
   * request, so the response fills the chart it was requested for, whichever tab is showing when
   * it arrives.
   */
  public static final void handleRankResponse(TkAnalysisActivity activity, int type, String responseBody, int statusCode) {
    String num;
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (statusCode == 200) {
      QuestionRecordGson questionRecordGson = BaseApplication.gson.fromJson(responseBody, QuestionRecordGson.class);
      if (questionRecordGson.getCode().equals("200")) {
        // National ranks of 999 or more collapse to "999+": 998 shows "998", while 999 and 1500
        // both show "999+".
        if (questionRecordGson.getData().getRankingCountry() >= 999) {
          CommentPageBinding commentPageBinding = activity.binding;
          if (commentPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding = null;
          }
          commentPageBinding.centerTitle.setText("999+");
        } else {
          CommentPageBinding commentPageBinding2 = activity.binding;
          if (commentPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding2 = null;
          }
          commentPageBinding2.centerTitle.setText(String.valueOf(questionRecordGson.getData().getRankingCountry()));
        }
        // ranking is the same number that is embedded in num. It is passed to resizeAndColor as
        // the part to scale by 1.3 and tint with colorSelected. Example: day 12 gives the sentence
        // "今日学习时长排名12名", with "12" highlighted.
        String ranking = String.valueOf(questionRecordGson.getData().getRankingDay());
        if (type == activity.dayType) {
          num = "今日学习时长排名" + questionRecordGson.getData().getRankingDay() + "名";
        } else {
          num = "本周学习时长排名" + questionRecordGson.getData().getRankingDay() + "名";
        }
        CommentPageBinding commentPageBinding3 = activity.binding;
        if (commentPageBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          commentPageBinding3 = null;
        }
        commentPageBinding3.itemFooter.textFive.setText(
            TextFormatUtil.resizeAndColor(num, 1.3f, activity.colorSelected, ranking));
        // Counts and day labels are collected into parallel lists in response order, so the
        // chart's i-th value pairs with the i-th label. An empty list skips this block and leaves
        // the chart's previous data in place.
        if (questionRecordGson.getData().getQuestionDays().size() > 0) {
          ArrayList<Double> counts = new ArrayList<>();
          ArrayList<String> date = new ArrayList<>();
          int size = questionRecordGson.getData().getQuestionDays().size();
          for (int i = 0; i < size; i++) {
            QuestionRecordGson.DataBean.QuestionDaysBean questionDaysBean = questionRecordGson.getData().getQuestionDays().get(i);
            counts.add(questionDaysBean.getCount());
            date.add(questionDaysBean.getDay());
          }
          // The request's type, not the visible tab, decides which chart receives the data.
          if (type == activity.dayType) {
            CommentPageBinding commentPageBinding4 = activity.binding;
            if (commentPageBinding4 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding4 = null;
            }
            commentPageBinding4.itemFooter.dayView.setValues(counts);
            CommentPageBinding commentPageBinding5 = activity.binding;
            if (commentPageBinding5 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding5 = null;
            }
            commentPageBinding5.itemFooter.dayView.setDateLabels(date);
          } else {
            CommentPageBinding commentPageBinding6 = activity.binding;
            if (commentPageBinding6 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding6 = null;
            }
            commentPageBinding6.itemFooter.weekView.setValues(counts);
            CommentPageBinding commentPageBinding7 = activity.binding;
            if (commentPageBinding7 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding7 = null;
            }
            commentPageBinding7.itemFooter.weekView.setDateLabels(date);
          }
        }
        // A null or empty avatar list leaves the previously shown avatars untouched. Otherwise the
        // container is cleared first, so repeated responses do not stack rows.
        if (questionRecordGson.getData().getHeadImgUrls() != null && questionRecordGson.getData().getHeadImgUrls().size() > 0) {
          CommentPageBinding commentPageBinding8 = activity.binding;
          if (commentPageBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding8 = null;
          }
          commentPageBinding8.itemFooter.summaryContainer.removeAllViews();
          // Avatars are 16 dp squares. Every avatar after the first gets a −6 dp left margin, so
          // neighbours overlap by 6 dp.
          int margin = DisplayUtils.dpToPx(activity, 6.0f);
          int side = DisplayUtils.dpToPx(activity, 16.0f);
          int size5 = questionRecordGson.getData().getHeadImgUrls().size();
          for (int i = 0; i < size5; i++) {
            // Only indexes 0 to 4 get a view. With 8 URLs the loop still visits all 8, but the
            // last three add nothing.
            if (i < 5) {
              RoundImg birdyImg = new RoundImg(activity);
              LinearLayout.LayoutParams birdyParams = new LinearLayout.LayoutParams(side, side);
              if (i != 0) {
                birdyParams.leftMargin = -margin;
              }
              ImageLoader.loadInto(questionRecordGson.getData().getHeadImgUrls().get(i), birdyImg);
              CommentPageBinding commentPageBinding9 = activity.binding;
              if (commentPageBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                commentPageBinding9 = null;
              }
              commentPageBinding9.itemFooter.summaryContainer.addView(birdyImg, birdyParams);
            }
          }
        }
      }
    }
  }

  /**
   * Static accessors for the extra keys; the Companion getters delegate here.
   */
  public static final String getNumKey() {
    return numKey;
  }

  public static final String getPercentKey() {
    return percentKey;
  }

  public static final String getTimeKey() {
    return timeKey;
  }

  /**
   * Bound to ivBack in bindClicks; delegates to the activity's normal back handling.
   */
  public static final void onBackClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activity.onBackPressed();
  }

  /**
   * Bound to btmLayout. It always opens the rank screen with typeTotal, regardless of the selected
   * tab.
   */
  public static final void onRankEntryClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityNavigator.openAnalysisRank(activity, TkAnalysisRankActivity.typeTotal);
  }

  /**
   * Switches to the daily view. It shows dayView and hides weekView (INVISIBLE keeps its layout
   * space), swaps tab colors and backgrounds, requests daily data, retitles the board and stores
   * typeDay for onRankTypeClick. Each click sends a fresh request, even if the daily tab is
   * already selected.
   */
  public static final void onDayTabClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    CommentPageBinding commentPageBinding = activity.binding;
    CommentPageBinding commentPageBinding2 = null;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    commentPageBinding.itemFooter.dayView.setVisibility(View.VISIBLE);
    CommentPageBinding commentPageBinding3 = activity.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    commentPageBinding3.itemFooter.weekView.setVisibility(View.INVISIBLE);
    CommentPageBinding commentPageBinding4 = activity.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    commentPageBinding4.itemFooter.textOne.setTextColor(activity.colorSelected);
    CommentPageBinding commentPageBinding5 = activity.binding;
    if (commentPageBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding5 = null;
    }
    commentPageBinding5.itemFooter.textOne.setBackgroundResource(R.drawable.shape_tk_layer_checked);
    CommentPageBinding commentPageBinding6 = activity.binding;
    if (commentPageBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding6 = null;
    }
    commentPageBinding6.itemFooter.textTwo.setTextColor(activity.colorUnselected);
    CommentPageBinding commentPageBinding7 = activity.binding;
    if (commentPageBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding7 = null;
    }
    commentPageBinding7.itemFooter.textTwo.setBackgroundResource(R.drawable.shape_tk_layer_unchecked);
    // The request only starts here; the chart and rank sentence update later in handleRankResponse
    // when the response arrives.
    activity.loadRank(activity.dayType);
    CommentPageBinding commentPageBinding8 = activity.binding;
    if (commentPageBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      commentPageBinding2 = commentPageBinding8;
    }
    commentPageBinding2.itemFooter.textFour.setText("每日做题榜");
    activity.rankType = TkAnalysisRankActivity.typeDay;
  }

  /**
   * Mirror of onDayTabClick for the weekly view. The tab backgrounds come from the "rag" drawables
   * rather than the "layer" ones used by the daily handler.
   */
  public static final void onWeekTabClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    CommentPageBinding commentPageBinding = activity.binding;
    CommentPageBinding commentPageBinding2 = null;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    commentPageBinding.itemFooter.dayView.setVisibility(View.INVISIBLE);
    CommentPageBinding commentPageBinding3 = activity.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    commentPageBinding3.itemFooter.weekView.setVisibility(View.VISIBLE);
    CommentPageBinding commentPageBinding4 = activity.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    commentPageBinding4.itemFooter.textOne.setTextColor(activity.colorUnselected);
    CommentPageBinding commentPageBinding5 = activity.binding;
    if (commentPageBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding5 = null;
    }
    commentPageBinding5.itemFooter.textOne.setBackgroundResource(R.drawable.shape_tk_rag_unchecked);
    CommentPageBinding commentPageBinding6 = activity.binding;
    if (commentPageBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding6 = null;
    }
    commentPageBinding6.itemFooter.textTwo.setTextColor(activity.colorSelected);
    CommentPageBinding commentPageBinding7 = activity.binding;
    if (commentPageBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding7 = null;
    }
    commentPageBinding7.itemFooter.textTwo.setBackgroundResource(R.drawable.shape_tk_rag_checked);
    activity.loadRank(activity.weekType);
    CommentPageBinding commentPageBinding8 = activity.binding;
    if (commentPageBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      commentPageBinding2 = commentPageBinding8;
    }
    commentPageBinding2.itemFooter.textFour.setText("每周做题榜");
    activity.rankType = TkAnalysisRankActivity.typeWeek;
  }

  /**
   * Bound to textThree. It opens the rank screen with the code from the last tab click, or the
   * initial 1 if no tab has been clicked.
   */
  public static final void onRankTypeClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityNavigator.openAnalysisRank(activity, activity.rankType);
  }

  /**
   * Prepares the page and captures it. The share icon is hidden and the close icon and header are
   * shown so the image has that look; then the ScrollView is drawn into a bitmap and handed to the
   * dialog. onShareStateChanged reverses these three visibility changes when the dialog hides.
   */
  public static final void onShareClick(TkAnalysisActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    CommentPageBinding commentPageBinding = activity.binding;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    commentPageBinding.ivShare.setVisibility(View.INVISIBLE);
    CommentPageBinding commentPageBinding2 = activity.binding;
    if (commentPageBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding2 = null;
    }
    commentPageBinding2.ivCls.setVisibility(View.VISIBLE);
    CommentPageBinding commentPageBinding3 = activity.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    commentPageBinding3.header.setVisibility(View.VISIBLE);
    CommentPageBinding commentPageBinding4 = activity.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    commentPageBinding4.sloid.setDrawingCacheEnabled(true);
    CommentPageBinding commentPageBinding5 = activity.binding;
    if (commentPageBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding5 = null;
    }
    commentPageBinding5.sloid.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    CommentPageBinding commentPageBinding6 = activity.binding;
    if (commentPageBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding6 = null;
    }
    commentPageBinding6.sloid.setDrawingCacheBackgroundColor(activity.colorSelected);
    CommentPageBinding commentPageBinding7 = activity.binding;
    if (commentPageBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding7 = null;
    }
    ScrollView scrollView = commentPageBinding7.sloid;
    CommentPageBinding commentPageBinding8 = activity.binding;
    if (commentPageBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding8 = null;
    }
    // The capture width is the scroll view's measured width, but its height is infoLayout's
    // height, not the scroll view's own. colorSelected is passed as the fill color.
    int scrollWidth = commentPageBinding8.sloid.getMeasuredWidth();
    CommentPageBinding commentPageBinding9 = activity.binding;
    if (commentPageBinding9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding9 = null;
    }
    activity.shareBitmap = BitmapUtil.drawViewToBitmapWithColor(scrollView, scrollWidth,
        commentPageBinding9.infoLayout.getHeight(), activity.colorSelected);
    ShareDialog shareDialog = activity.shareHelper;
    if (shareDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shareHelper");
      shareDialog = null;
    }
    Bitmap bitmap = activity.shareBitmap;
    // Throws before the dialog is touched if BitmapUtil returned no bitmap.
    Intrinsics.checkNotNull(bitmap);
    shareDialog.onImageLoaded(bitmap);
    ShareDialog shareDialog2 = activity.shareHelper;
    if (shareDialog2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shareHelper");
      shareDialog2 = null;
    }
    shareDialog2.showPoster();
  }

  /**
   * Touch listener for the scroll view that reads scrollY on each touch event. Above 20 px it
   * paints the title bar, only once thanks to titleShown; at 20 px or less it clears the
   * background and resets the flag. Returning false lets the ScrollView handle the event and keep
   * scrolling. A fling that keeps scrolling after the finger lifts is not checked until the next
   * touch.
   */
  public static final boolean onScrollTouch(TkAnalysisActivity activity, View view, MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    CommentPageBinding commentPageBinding = activity.binding;
    CommentPageBinding commentPageBinding2 = null;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    // Example: scrollY 21 colors the bar, while scrollY 20 clears it.
    if (commentPageBinding.sloid.getScrollY() > 20) {
      if (!activity.titleShown) {
        activity.titleShown = true;
        CommentPageBinding commentPageBinding3 = activity.binding;
        if (commentPageBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
          commentPageBinding2 = commentPageBinding3;
        }
        commentPageBinding2.rlFooter.setBackgroundColor(activity.colorTitleBar);
      }
    } else {
      activity.titleShown = false;
      CommentPageBinding commentPageBinding4 = activity.binding;
      if (commentPageBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        commentPageBinding4 = null;
      }
      commentPageBinding4.rlFooter.setBackground(null);
    }
    return false;
  }

  /**
   * moduleVisibility controls the module card and radarVisibility the radar card. Both are
   * applied together at the end of the handler.
   */
  public static final void handleModuleResponse(TkAnalysisActivity activity, String responseBody, int statusCode) {
    // Callback for loadModuleSituation. On success it loads the QR image if one is present,
    // rebuilds the module rows and the radar rows and chart, and only then sets both card
    // visibilities.
    int moduleVisibility;
    int radarVisibility;
    Intrinsics.checkNotNullParameter(activity, "activity");
    // A non-200 status or a body code other than "200" falls through to the end, where both cards
    // are hidden.
    if (statusCode == 200) {
      ModuleSituationGson moduleSituationGson = BaseApplication.gson.fromJson(responseBody, ModuleSituationGson.class);
      if (moduleSituationGson.getCode().equals("200")) {
        // The QR image loads only for a non-empty string; otherwise ivMore keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(moduleSituationGson.getData().getQR_Code())) {
          String qrCode = moduleSituationGson.getData().getQR_Code();
          CommentPageBinding commentPageBinding = activity.binding;
          if (commentPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding = null;
          }
          ImageLoader.loadInto(qrCode, commentPageBinding.ivMore);
        }
        // Module Situation
        if (moduleSituationGson.getData().getStatisticsMoudle2s() != null && moduleSituationGson.getData().getStatisticsMoudle2s().size() > 1) {
          // More than one module entry is required: a single entry is treated like no data and
          // hides the module card. radarVisibility is only provisional here; the radar check below
          // may still set it to GONE.
          radarVisibility = View.VISIBLE;
          CommentPageBinding commentPageBinding2 = activity.binding;
          if (commentPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding2 = null;
          }
          commentPageBinding2.itemHeader.moduleContainer.removeAllViews();
          for (ModuleSituationGson.DataBean.StatisticsMoudle2sBean statisticsMoudle2sBean : moduleSituationGson.getData().getStatisticsMoudle2s()) {
            // Inflating with a null parent drops the row root's layout parameters; the row is
            // added to the container afterwards.
            View row = LayoutInflater.from(activity).inflate(R.layout.item_tk_module_row, null);
            ((TextView) row.findViewById(R.id.item_moduleName)).setText(statisticsMoudle2sBean.getName());
            // Example: 7 correct of 10 gives 0.7, a bar of round(681 × 0.7) = 477 px and the label
            // "70%". 12 of 10 gives 1.2, which is clamped to 1.0 and shows a full bar with "100%".
            // A count of 0 with some successes gives Infinity, which is also clamped to 1.
            double n = (((double) statisticsMoudle2sBean.getSuccess()) / ((double) statisticsMoudle2sBean.getCount()));
            // a module without questions gives 0/0
            if (Double.isNaN(n) || n < 0.0d) {
              n = 0.0d;
            }
            if (n > 1.0d) {
              n = 1.0d;
            }
            LogUtil.logInfo("statisticsMoudle2百分比:" + n);
            // The width is written into the row's layout parameters before the row is added, so
            // the first layout already uses it.
            row.findViewById(R.id.item_progress).getLayoutParams().width =
                MathKt.roundToInt(activity.chartWidth * n);
            ((TextView) row.findViewById(R.id.item_rate)).setText(MathKt.roundToInt(n * 100) + "%");
            CommentPageBinding commentPageBinding5 = activity.binding;
            if (commentPageBinding5 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding5 = null;
            }
            commentPageBinding5.itemHeader.moduleContainer.addView(row);
          }
          moduleVisibility = View.VISIBLE;
        } else {
          // Fewer than two module entries hide the module card, but the radar card is still
          // decided by the check below.
          moduleVisibility = View.GONE;
          radarVisibility = View.VISIBLE;
        }
        // Radar
        if (moduleSituationGson.getData().getStatisticsMoudle3s() != null && moduleSituationGson.getData().getStatisticsMoudle3s().size() > 2) {
          CommentPageBinding commentPageBinding6 = activity.binding;
          if (commentPageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding6 = null;
          }
          commentPageBinding6.itemActions.radaritemZuzhi.removeAllViews();
          ArrayList<String> names = new ArrayList<>();
          ArrayList<Double> myAvgs = new ArrayList<>();
          ArrayList<Double> countryAvgs = new ArrayList<>();
          // Each entry adds one text row and appends its name, myAvg and countryAvg at the same
          // index of three parallel lists for radaritemView.setData.
          for (ModuleSituationGson.DataBean.StatisticsMoudle3sBean statisticsMoudle3sBean : moduleSituationGson.getData().getStatisticsMoudle3s()) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_tk_radar_row, null);
            TextView nameView = row.findViewById(R.id.radar_name);
            nameView.setText(statisticsMoudle3sBean.getName());
            ((TextView) row.findViewById(R.id.radar_my_rate)).setText(TextFormatUtil.formatDecimal(statisticsMoudle3sBean.getMyAvg(), 1) + "%");
            ((TextView) row.findViewById(R.id.radar_country_rate)).setText(TextFormatUtil.formatDecimal(statisticsMoudle3sBean.getCountryAvg(), 1) + "%");
            // An average below 60 gets the fail color; exactly 60 counts as a pass. Example: 59.9
            // is shown in colorFail, 60.0 in colorPass. This is the rule behind the "*" tip set in
            // setTipText.
            if (statisticsMoudle3sBean.getMyAvg() < 60.0d) {
              nameView.setTextColor(activity.colorFail);
            } else {
              nameView.setTextColor(activity.colorPass);
            }
            CommentPageBinding commentPageBinding7 = activity.binding;
            if (commentPageBinding7 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              commentPageBinding7 = null;
            }
            commentPageBinding7.itemActions.radaritemZuzhi.addView(row);
            names.add(statisticsMoudle3sBean.getName());
            myAvgs.add(Double.valueOf(statisticsMoudle3sBean.getMyAvg()));
            countryAvgs.add(Double.valueOf(statisticsMoudle3sBean.getCountryAvg()));
          }
          CommentPageBinding commentPageBinding8 = activity.binding;
          if (commentPageBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commentPageBinding8 = null;
          }
          commentPageBinding8.itemActions.radaritemView.setData(names, myAvgs, countryAvgs);
        } else {
          radarVisibility = View.GONE;
        }
        CommentPageBinding commentPageBinding3 = activity.binding;
        if (commentPageBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          commentPageBinding3 = null;
        }
        // Both visibilities are applied only after both sections have run, so a failure partway
        // through leaves the cards as they were.
        commentPageBinding3.itemHeader.getRoot().setVisibility(moduleVisibility);
        CommentPageBinding commentPageBinding4 = activity.binding;
        if (commentPageBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          commentPageBinding4 = null;
        }
        commentPageBinding4.itemActions.getRoot().setVisibility(radarVisibility);
        // Returning here keeps the success path out of the hide-everything block below.
        return;
      }
    }
    // Failure path: both the module card and the radar card are hidden.
    moduleVisibility = View.GONE;
    radarVisibility = View.GONE;
    CommentPageBinding commentPageBinding3 = activity.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    commentPageBinding3.itemHeader.getRoot().setVisibility(moduleVisibility);
    CommentPageBinding commentPageBinding4 = activity.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    commentPageBinding4.itemActions.getRoot().setVisibility(radarVisibility);
  }

  /**
   * shown is the dialog's visibility. Only false (hidden) restores the normal page; showing the dialog
   * changes nothing here.
   */
  public static final void onShareStateChanged(TkAnalysisActivity activity, boolean shown) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Hides the close icon and header and shows the share icon again, returning the page to its
    // look before onShareClick.
    if (!shown) {
      CommentPageBinding commentPageBinding = activity.binding;
      CommentPageBinding commentPageBinding2 = null;
      if (commentPageBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        commentPageBinding = null;
      }
      commentPageBinding.ivCls.setVisibility(android.view.View.INVISIBLE);
      CommentPageBinding commentPageBinding3 = activity.binding;
      if (commentPageBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        commentPageBinding3 = null;
      }
      commentPageBinding3.ivShare.setVisibility(android.view.View.VISIBLE);
      CommentPageBinding commentPageBinding4 = activity.binding;
      if (commentPageBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        commentPageBinding2 = commentPageBinding4;
      }
      commentPageBinding2.header.setVisibility(android.view.View.INVISIBLE);
    }
  }

  /**
   * Reads binding straight away, so loadParams must have run first. http is set before the two
   * requests at the end need it, and the colors are loaded before any handler or formatter uses
   * them.
   */
  @Override
  public void initView() {
    ApiService apiService = ApiService.getInstance();
    Intrinsics.checkNotNullExpressionValue(apiService, "getInstance()");
    this.http = apiService;
    this.colorSelected = ContextCompat.getColor(this, R.color.theme_text);
    this.colorPass = ContextCompat.getColor(this, R.color.green_success);
    this.colorUnselected = ContextCompat.getColor(this, R.color.theme_unselect);
    this.colorFail = ContextCompat.getColor(this, R.color.red);
    this.colorTitleBar = ContextCompat.getColor(this, R.color.theme);
    this.cardShadowStart = ContextCompat.getColor(this, R.color.theme_shadow_start);
    this.cardShadowEnd = ContextCompat.getColor(this, R.color.theme_shadow_end);
    CommentPageBinding commentPageBinding = this.binding;
    CommentPageBinding commentPageBinding2 = null;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    CardUtils.setCardShadowColor(commentPageBinding.itemFooter.cardView, this.cardShadowStart, this.cardShadowEnd);
    CommentPageBinding commentPageBinding3 = this.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    CardUtils.setCardShadowColor(commentPageBinding3.itemHeader.cardView, this.cardShadowStart, this.cardShadowEnd);
    CommentPageBinding commentPageBinding4 = this.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    CardUtils.setCardShadowColor(commentPageBinding4.itemActions.carditem, this.cardShadowStart, this.cardShadowEnd);
    // Converts the dp margin into the pixel bar length; for example, 1080 − dpToPx(133) at density
    // 3 is 1080 − 399 = 681 px.
    this.chartWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, this.chartWidth);
    ShareDialog shareDialog = new ShareDialog(this);
    this.shareHelper = shareDialog;
    if (shareDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shareHelper");
      shareDialog = null;
    }
    // Forwards each dialog visibility change to onShareStateChanged, which acts only when the
    // dialog hides.
    shareDialog.setVisibilityListener((shown) -> {
      onShareStateChanged(this, shown);
    }
    );
    CommentPageBinding commentPageBinding5 = this.binding;
    if (commentPageBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding5 = null;
    }
    // Shows the stored "name" preference as the user name and loads the locally saved head image
    // into picture.
    commentPageBinding5.wcUser.setText(PrefsUtil.getPrefString("name"));
    CommentPageBinding commentPageBinding6 = this.binding;
    if (commentPageBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding6 = null;
    }
    BitmapSaver.loadLocalHead(commentPageBinding6.picture);
    // Each extra is shown with its unit characters 时 and 分, 题, or % scaled to half size by
    // resizeAll.
    String studyTime = getIntent().getStringExtra(timeKey);
    String questionCount = getIntent().getStringExtra(numKey);
    String rightPercent = getIntent().getStringExtra(percentKey);
    CommentPageBinding commentPageBinding7 = this.binding;
    if (commentPageBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding7 = null;
    }
    commentPageBinding7.wcTime.setText(TextFormatUtil.resizeAll(studyTime, 0.5f, "时", "分"));
    CommentPageBinding commentPageBinding8 = this.binding;
    if (commentPageBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding8 = null;
    }
    commentPageBinding8.wcTopText.setText(TextFormatUtil.resizeAll(questionCount, 0.5f, "题"));
    CommentPageBinding commentPageBinding9 = this.binding;
    if (commentPageBinding9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding9 = null;
    }
    commentPageBinding9.rvSummarend.setText(TextFormatUtil.resizeAll(rightPercent, 0.5f, "%"));
    // Handlers are wired before the two requests start, then the tip text is set; weekView is
    // flagged last.
    bindClicks();
    loadDailyRank();
    loadModuleSituation();
    setTipText();
    CommentPageBinding commentPageBinding10 = this.binding;
    if (commentPageBinding10 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      commentPageBinding2 = commentPageBinding10;
    }
    commentPageBinding2.itemFooter.weekView.setLogin(true);
  }

  /**
   * Sets the status bar style, inflates the binding and makes its root the content view. initView
   * and every handler depend on this binding.
   */
  @Override
  public void loadParams() {
    StatusBarUtil.setStatusBar(this);
    CommentPageBinding inflate = CommentPageBinding.inflate(LayoutInflater.from(this));
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(this))");
    this.binding = inflate;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    setContentView(inflate.getRoot());
  }

  /**
   * types is captured by the callback, so each response is matched to the code that requested it,
   * even when day and week requests overlap.
   */
  public final void loadRank(int types) {
    ApiService apiService = this.http;
    if (apiService == null) {
      Intrinsics.throwUninitializedPropertyAccessException("http220119Helper");
      apiService = null;
    }
    apiService.getQuestionRecord(types, (responseBody, statusCode) -> {
      handleRankResponse(this, types, responseBody, statusCode);
    }
    );
  }

  /**
   * Wires each view to its static handler. The annotation suppresses the lint warning for the
   * scroll view's touch listener, which never calls performClick and returns false.
   */
  @SuppressLint("ClickableViewAccessibility")
  public final void bindClicks() {
    CommentPageBinding commentPageBinding = this.binding;
    CommentPageBinding commentPageBinding2 = null;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    commentPageBinding.ivBack.setOnClickListener((view) -> {
      onBackClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding3 = this.binding;
    if (commentPageBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding3 = null;
    }
    // btmLayout always opens the total ranking; textThree, bound below, opens the ranking of the
    // current tab.
    commentPageBinding3.btmLayout.setOnClickListener((view) -> {
      onRankEntryClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding4 = this.binding;
    if (commentPageBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding4 = null;
    }
    commentPageBinding4.itemFooter.textOne.setOnClickListener((view) -> {
      onDayTabClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding5 = this.binding;
    if (commentPageBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding5 = null;
    }
    commentPageBinding5.itemFooter.textTwo.setOnClickListener((view) -> {
      onWeekTabClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding6 = this.binding;
    if (commentPageBinding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding6 = null;
    }
    commentPageBinding6.itemFooter.textThree.setOnClickListener((view) -> {
      onRankTypeClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding7 = this.binding;
    if (commentPageBinding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding7 = null;
    }
    commentPageBinding7.ivShare.setOnClickListener((view) -> {
      onShareClick(this, view);
    }
    );
    CommentPageBinding commentPageBinding8 = this.binding;
    if (commentPageBinding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      commentPageBinding2 = commentPageBinding8;
    }
    commentPageBinding2.sloid.setOnTouchListener((view, motionEvent) -> {
      return onScrollTouch(this, view, motionEvent);
    }
    );
  }

  //加载模块情况
  public final void loadModuleSituation() {
    // Passes BaseApplication.statusBarHeight as the first argument of getMyModule; the response
    // goes to handleModuleResponse.
    ApiService apiService = this.http;
    if (apiService == null) {
      Intrinsics.throwUninitializedPropertyAccessException("http220119Helper");
      apiService = null;
    }
    apiService.getMyModule(BaseApplication.statusBarHeight, (responseBody, statusCode) -> {
      handleModuleResponse(this, responseBody, statusCode);
    }
    );
  }

  /**
   * colorEveryOccurrence tints each "*" in the tip with colorFail. The tip says red-marked systems
   * are below passing level, which matches the myAvg < 60 rule in handleModuleResponse.
   */
  public final void setTipText() {
    CommentPageBinding commentPageBinding = this.binding;
    if (commentPageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      commentPageBinding = null;
    }
    commentPageBinding.itemActions.radaritemTitle.setText(
        TextFormatUtil.colorEveryOccurrence(
            "*标红的系统，说明你掌握程度低于及格水平，需要加强练习哦！", this.colorFail, "*"));
  }

  //加载每日做题榜
  public final void loadDailyRank() {
    // The page opens on daily data, matching the daily tab defaults; onWeekTabClick later requests
    // with weekType.
    loadRank(this.dayType);
  }


  //region 生命周期
  @Override
  public void onDestroy() {
    // super.onDestroy runs first, then the dialog's bitmaps are recycled. This throws if initView
    // never created shareHelper.
    super.onDestroy();
    ShareDialog shareDialog = this.shareHelper;
    if (shareDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shareHelper");
      shareDialog = null;
    }
    shareDialog.recycleBitmaps();
  }
  //endregion

  @Metadata
  public static final class Companion {
    /**
     * No-argument constructor; the marker constructor below chains to it.
     */
    public Companion() {
    }

    /**
     * Instance-style access to the same keys; each getter returns the static value from the outer
     * class.
     */
    public final String getNumKey() {
      return TkAnalysisActivity.getNumKey();
    }

    public final String getPercentKey() {
      return TkAnalysisActivity.getPercentKey();
    }

    public final String getTimeKey() {
      return TkAnalysisActivity.getTimeKey();
    }

    /**
     * Used by the static Companion field with a null marker; the marker is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
