/*
 * Shows the user's yearly study report and lets them save or share it as an image. loadReport
 * fetches the report for the stored uid and fills the screen. It also keeps the styled text pieces
 * and the imgCode bitmap in fields. buildShareImage reuses those fields to draw a separate layout
 * once into shareBitmap, which the share, save and share-dialog buttons all use. Sharing sets
 * pendingRefresh; the next onResume then calls submitReport, which posts acceptScholarship and, on
 * code "200", sets result 8 and shows reportHelper. initView reads binding, so loadParams must
 * already have inflated it.
 */
package com.belraren.main.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.StudyReportGson;

import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.share.BitmapUtil;
import app.share.WalletSuccessDialog;
import app.share.WechatShare;
import app.core.ui.binding.StudyReportBinding;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Objects;

public final class StudyReportActivity extends BaseActivity implements View.OnClickListener {

    // Set after a successful share; handled once the activity resumes.
    public boolean pendingRefresh = false;

    /**
     * Dialog that submitReport shows once the server accepts the scholarship.
     */
    public WalletSuccessDialog reportHelper;
    public StudyReportBinding binding;
    public ApiClient3 httpHelper;
    public StudyReportGson report;
    /**
     * Styled pieces built in loadReport and reused by buildShareImage, so the screen and the
     * shared image show identical text; until loadReport succeeds they stay null.
     */
    public SpannableString titleText, lookTimeText, studyDaysText;
    public SpannableString questionText, rightRateText;
    public SpannableString exceedRateText, scholarshipText;
    /**
     * avatarBitmap is loaded asynchronously from imgCode and placed in the share layout's qrcode
     * view; shareBitmap is built once and reused by every later button press.
     */
    public Bitmap avatarBitmap, shareBitmap;
    /**
     * Highlight colour for all spans; it must be set before loadReport runs because every span
     * builder reads it.
     */
    public int textColor;

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the request, so later resumes do not submit again until
        // another share sets it.
        if (pendingRefresh) {
            pendingRefresh = false;
            submitReport();
        }
    }

    @Override
    public void initView() {

        // The client is needed before loadReport, which is called at the end of this method.
        httpHelper = ApiClient3.getInstance();
        Glide.with(BaseApplication.getContext())
                .load(R.drawable.report_bg)
                .into(binding.backgroundImage);
        textColor = ContextCompat.getColor(this, R.color.base_text_color);
        reportHelper = new WalletSuccessDialog(this);
        setClickListeners();
        // Listeners are attached before data arrives; buildShareImage's guard covers presses made
        // before the report loads.
        loadReport();
    }

    @Override
    public void loadParams() {
        // statusBarTint comes from BaseActivity; when set, the window draws a transparent status
        // bar behind the content.
        if (statusBarTint) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }

        // The binding has to exist here because initView and every callback read it.
        binding = StudyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final void submitReport() {
        // networkError carries a status value; only 200 leads to parsing the body, and other
        // values are ignored without feedback.
        httpHelper.acceptScholarship(this, (result, networkError) -> {
            if (networkError == 200) {
                DefaultGsonBean submitResult = BaseApplication.getGson().fromJson(result, DefaultGsonBean.class);
                // The code is compared as a string, so a numeric 200 in the body would not match.
                // The message toast below is shown whether or not the code matched.
                if (Objects.equals(submitResult.getCode(), "200")) {
                    // Result code 8 tells the calling screen that the scholarship was accepted.
                    setResult(8);
                    reportHelper.showDialog();
                }
                ToastUtils.showAppToast(submitResult.getMessage());
            }
        });
    }

    public final void loadReport() {
        httpHelper.getReport(PrefsUtil.getPrefString("uid"), (result, networkError) -> {
            // Runs on every response, success or not, swapping the progress bar for the content
            // view.
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.INVISIBLE);
            if (networkError == 200) {
                StudyReportGson reportResult = BaseApplication.getGson().fromJson(result, StudyReportGson.class);
                this.report = reportResult;
                // Null-safe unwrap; when data or results are missing, the screen keeps its layout
                // defaults and the span fields stay null.
                StudyReportGson.DataBean.ResultsBean data = report.getData() == null ? null : report.getData().getResults();
                if (data != null) {
                    // Concatenating "" turns a null nickname into the text "null" instead of
                    // throwing.
                    String userName = data.getNickName() + "";
                    binding.nameText.setText(userName);
                    String title = "亲爱的青禾学堂学员" + userName;
                    // The user name is coloured wherever it occurs inside the greeting.
                    titleText = TextFormatUtil.colorEveryOccurrence(title, textColor, userName);
                    binding.titleView.setText(this.titleText);

                    String idCode = data.getImgCode();
                    // With an empty imgCode, avatarBitmap stays null and the share image keeps the
                    // layout's default qrcode image.
                    if (!TextUtils.isEmpty(idCode)) {
                        Glide.with(BaseApplication.getContext())
                                .asBitmap()
                                .load(ImageLoader.toGlideUrl(idCode))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        avatarBitmap = resource;
                                    }
                                });
                    }
                    String userImg = data.getImgUrl();
                    ImageLoader.loadInto(userImg, binding.avatarImage);
                    binding.yearText.setText(data.getYears() + "年度学习报告");
                    binding.timeText.setText("学习时间：" + data.getStartTime() + "-" + data.getEndTime());

                    String formattedTime = data.getStudyDays() + "";
                    // trimIndent drops the leading and trailing blank lines and the common indent;
                    // for 5 days the text becomes "学习了5天\n" followed by an empty line, with "5"
                    // styled at 1.4x in textColor.
                    this.studyDaysText = TextFormatUtil.boldSizeAndColor(StringsKt.trimIndent("\n                    学习了" + data.getStudyDays() + "天\n                    \n                    "), 1.4f, textColor, true, formattedTime);

                    // The formatted string, not the raw number, is passed as the span target so
                    // the highlight matches exactly what is printed.
                    String processTime = TextFormatUtil.formatDecimal(data.getLookTime(), 2);
                    this.lookTimeText = TextFormatUtil.boldSizeAndColor(StringsKt.trimIndent("\n                    观看学习视频" + processTime + "个小时\n                    \n                    "), 1.4f, textColor, true, processTime);

                    String practiceCount = data.getQuestionCount() + "";
                    this.questionText = TextFormatUtil.boldSizeAndColor(StringsKt.trimIndent("\n                    刷题" + data.getQuestionCount() + "题\n                    \n                    "), 1.4f, textColor, true, practiceCount);

                    String formattedRightRate = data.getRightRate() + "";
                    // There is no trimIndent here, so this piece has no line break of its own; the
                    // next piece's text starts with "\n" after trimIndent, which ends this line.
                    this.rightRateText = TextFormatUtil.boldSizeAndColor("正确率达到" + data.getRightRate(), 1.4f, textColor, true, formattedRightRate);

                    String superiority = data.getExceedRate() + "";
                    this.exceedRateText = TextFormatUtil.boldSizeAndColor(StringsKt.trimIndent("\n                    \n                    学习力超过" + data.getExceedRate() + "的学员\n                    "), 1.4f, textColor, true, superiority);

                    // The pieces are appended in a fixed order; buildShareImage repeats the same
                    // order so both texts read alike.
                    String introText = "您在青禾学堂一共\n";
                    binding.contentText.setText(introText);
                    binding.contentText.append(studyDaysText);
                    binding.contentText.append(lookTimeText);
                    binding.contentText.append(questionText);
                    binding.contentText.append(rightRateText);
                    binding.contentText.append(exceedRateText);
                    // The cast truncates toward zero: 12.9 becomes 12, and 0.5 becomes 0 and takes
                    // the no-scholarship branch.
                    int amount = (int) data.getScholarship();

                    if (amount == 0) {
                        binding.scholarshipView.setVisibility(View.GONE);
                        binding.contentText.append("\n感谢您一直以来的信任\n");
                        binding.contentText.append("愿您医考顺利！");
                    } else {
                        binding.scholarshipView.setVisibility(View.VISIBLE);
                         String rewardAmount = "" + amount;
                        // After trimIndent, an amount of 50 gives four lines, with the second
                        // reading "获得了50元奖学金" and "50" styled.
                        String scholarshipText = StringsKt.trimIndent("\n                        同时，您通过坚持不懈的努力\n                        获得了" + amount + "元奖学金\n                        愿您再接再厉\n                        医考顺利！\n                        ");
                        this.scholarshipText = TextFormatUtil.boldSizeAndColor(scholarshipText, 1.4f, textColor, true, rewardAmount);
                        binding.scholarshipView.setText(this.scholarshipText);
                    }

                }
            }
        });
    }

    /**
     * Buttons on the page and inside the embedded share dialog all route to onClick, which tells
     * them apart by view ID.
     */
    public final void setClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.shareDialog.cancelButton.setOnClickListener(this);
        binding.shareDialog.wechatShareButton.setOnClickListener(this);

    }

    // Renders the report into an off-screen layout and captures it as a bitmap.
    public final void buildShareImage() {
        // Builds only once and only after loadReport has filled report and the spans; otherwise
        // shareBitmap keeps its current value, possibly null.
        if (shareBitmap == null && report != null && studyDaysText != null) {
            // Inflated with no parent and never attached, so it is measured and drawn manually
            // below.
            View previewView = LayoutInflater.from(this).inflate(R.layout.report_share_layout, null);
            ImageView shareAvatar = previewView.findViewById(R.id.share_rl_header_img);
            TextView shareUsername = previewView.findViewById(R.id.share_rl_username);
            TextView shareYear = previewView.findViewById(R.id.share_rl_year_text);
            TextView shareTime = previewView.findViewById(R.id.time_text);
            TextView shareTitle = previewView.findViewById(R.id.share_rl_title_text);
            TextView shareContent = previewView.findViewById(R.id.share_rl_content_text);
            TextView shareScholarship = previewView.findViewById(R.id.share_rl_scholarship_text);
            ImageView shareQrcode = previewView.findViewById(R.id.share_rl_qrcode_img);
            StudyReportGson.DataBean.ResultsBean data = report.getData().getResults();

            shareUsername.setText(data.getNickName() + "");
            // Reuses whatever drawable the on-screen avatar currently shows, so an avatar still
            // loading is captured as it stands.
            shareAvatar.setImageDrawable(binding.avatarImage.getDrawable());

            shareYear.setText(data.getYears() + "年度学习报告");
            shareTime.setText("学习时间：" + data.getStartTime() + "-" + data.getEndTime());
            shareTitle.setText(titleText);
            shareContent.setText("您在青禾学堂一共\n");
            shareContent.append(studyDaysText);
            shareContent.append(lookTimeText);
            shareContent.append(questionText);
            shareContent.append(rightRateText);
            shareContent.append(exceedRateText);
            // Same truncation and zero check as in loadReport, so the image hides the scholarship
            // view exactly when the screen does.
            int amount = (int) data.getScholarship();

            if (amount == 0) {
                shareScholarship.setVisibility(View.GONE);
                shareContent.append("\n感谢您一直以来的信任\n");
                shareContent.append("愿您医考顺利！");
            } else {
                shareScholarship.setVisibility(View.VISIBLE);
                 String rewardAmount = amount + "";
                String scholarshipText = StringsKt.trimIndent("\n                        同时，您通过坚持不懈的努力\n                        获得了" + amount + "元奖学金\n                        愿您再接再厉\n                        医考顺利！\n                        ");
                shareScholarship.setText(TextFormatUtil.boldSizeAndColor(scholarshipText, 1.4f, textColor, true, rewardAmount));
            }

            // avatarBitmap is only present once the imgCode load finished; otherwise the layout's
            // default image stays.
            if (avatarBitmap != null) {
                shareQrcode.setImageBitmap(avatarBitmap);
            }
            // Drawing-cache settings use a white background so transparent areas of the layout
            // come out white.
            previewView.setDrawingCacheEnabled(true);
            previewView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            previewView.setDrawingCacheBackgroundColor(0xffffffff);
            int[] viewSize = BitmapUtil.measureView(previewView);
            // The first two values from measureView are used as width and height.
            shareBitmap = BitmapUtil.drawViewToBitmap(previewView, viewSize[0], viewSize[1]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.share_button:
                buildShareImage();
                // If buildShareImage could not build yet, shareBitmap is null and the preview
                // shows no image.
                binding.shareDialog.previewImage.setImageBitmap(shareBitmap);
                binding.shareDialog.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.save_button:
                buildShareImage();
                // The timestamp suffix gives each saved report a distinct file name.
                BitmapSaver.saveBitmapAsPng(shareBitmap, "study_report" + System.currentTimeMillis(), new BitmapSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // The media-scan broadcast makes the new file appear in the gallery, which
                        // the success toast tells the user to check.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(new File(path)));
                        sendBroadcast(scanIntent);
                        LogUtil.logInfo("图片路径" + path);
                        ToastUtils.showCenterToast(StudyReportActivity.this, "保存成功,请在手机相册查看");
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.showCenterToast(StudyReportActivity.this, "保存失败");
                    }
                });
                break;
            case R.id.share_dialog_cancel_button:
                binding.shareDialog.getRoot().setVisibility(View.INVISIBLE);
                break;
            case R.id.share_dialog_wechat_button:
                buildShareImage();
                // The share helper takes a file path, so the bitmap is written to a file first and
                // shared only from the success callback.
                BitmapSaver.saveDefaultAvatar(shareBitmap, new BitmapSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // Set before the share screen opens, so returning to this activity
                        // triggers submitReport in onResume.
                        pendingRefresh = true;
                        WechatShare.shareImage(1, StudyReportActivity.this, path);
                        binding.shareDialog.getRoot().setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.showCenterToast(StudyReportActivity.this, "保存失败");
                    }
                });
                break;

        }
    }

}
