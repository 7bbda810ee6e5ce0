/*
 * Fills a daily study-task card inside parentView from server responses and produces a shareable
 * poster image. The constructor binds the card and builds an off-screen poster layout. It also
 * sets up a share dialog whose result triggers requestStatus. requestTodayTask stores the task,
 * its status and type, and shows card sections by status. The action button then opens task
 * settings, broadcasts a go-study action, or calls requestClockIn. requestClockIn fills the poster
 * with clock-in figures and then calls shareReport, which renders the poster to a cached bitmap
 * and hands it to the share dialog.
 */
package app.share.clockin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ClockInGson;
import com.belraren.bean.gsonbean.TodayTaskGson;

import app.api.StudyLiveApi;
import app.calendar.CalendarUtils;
import app.share.ActivityNavigator;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.share.ShareDialog;
import app.ui.binding.ItemGroupBinding;
import app.ui.binding.ProfileDetailBinding;
import app.util.BitmapSaver;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

/**
 * 签到分享卡片控制器，处理签到状态检查和分享功能
 */
public final class ClockInShareCard {
    public static final Companion companion = new Companion();
    /**
     * 状态常量
     */
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_FIVE = 5;
    public final View parentView;
    public final Activity activity;
    public StudyLiveApi apiRequester;
    public ShareDialog shareHelper;
    public ItemGroupBinding binding;
    public int status;
    public TodayTaskGson.DataDTO taskData;
    public int taskType;
    public View previewView;
    public ProfileDetailBinding previewBinding;
    public Bitmap shareBitmap;
    public int highlightColor;
    public int normalColor;

    /**
     * 构造函数
     */
    public ClockInShareCard(Activity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        // These defaults apply until a task response arrives, so early button taps act as status
        // 2.
        this.status = STATUS_TWO;
        this.taskType = 2;

        ItemGroupBinding itemBinding = ItemGroupBinding.bind(parentView);
        binding = itemBinding;
        // Must follow the binding assignment, because initViews registers listeners on binding
        // views and creates previewBinding, which later requests rely on.
        initViews();
        StudyLiveApi api = StudyLiveApi.getInstance();
        this.apiRequester = api;
        ShareDialog dialog = new ShareDialog(activity);
        shareHelper = dialog;

        // Any result code from the share dialog triggers requestStatus; the code value is ignored.
        dialog.setResultListener(code -> requestStatus());
    }

    public final void requestTodayTask(int taskType) {
        // When logged out, the whole card is hidden and no request is made.
        if (!LoginHelper.isLoggedIn()) {
            parentView.setVisibility(View.GONE);
            return;
        }

        apiRequester.getTodayTask(taskType, (response, code) -> {
            // Stays GONE unless both the HTTP status and the body's code are 200, so any failure
            // hides the card.
            int visibility = View.GONE;

            if (code == 200) {
                TodayTaskGson task = BaseApplication.gson.fromJson(response, TodayTaskGson.class);
                // The body code is compared as the string "200". A null code throws.
                if (task.getCode().equals("200")) {
                    taskData = task.getData();

                    // The poster's badge image is loaded only when a QR address is present;
                    // otherwise it keeps its previous content.
                    if (!TextUtils.isEmpty(taskData.getQR_Code())) {
                        TodayTaskGson.DataDTO data = this.taskData;
                        String qrUrl = data.getQR_Code();
                        ProfileDetailBinding profileBind = previewBinding;
                        ImageLoader.loadInto(qrUrl, profileBind.badgeImage);
                    }
                    // taskType is updated only on success, so requestStatus reports the last type
                    // that loaded.
                    this.taskType = taskType;
                    this.status = task.getData().getStatus();
                    binding.itemGroup.setText(task.getData().getContent());
                    binding.twoText3.setText(task.getData().getButtonStr() + "");
                    // Example: video times of 2 and 5 give "2h/5h", with "2h" passed as the
                    // fragment to enlarge by 1.429 and color. The question and site counts below
                    // follow the same pattern.
                    String videoDone = task.getData().getFVideoTime() + "h";
                    String videoTotal = videoDone + "/" + task.getData().getTVideoTime() + "h";
                    binding.twoText2.setText(TextFormatUtil.boldSizeAndColor(videoTotal, 1.429f, highlightColor, true, videoDone));
                    String questionDone = String.valueOf(task.getData().getFQuestionCount());
                    String questionTotal = questionDone + "/" + task.getData().getTQuestionCount();
                    binding.twoText1.setText(TextFormatUtil.boldSizeAndColor(questionTotal, 1.429f, highlightColor, true, questionDone));
                    String siteDone = String.valueOf(task.getData().getFSiteCount());
                    String siteTotal = siteDone + "/" + task.getData().getTSiteCount();
                    binding.twoText0.setText(TextFormatUtil.boldSizeAndColor(siteTotal, 1.429f, highlightColor, true, siteDone));
                    // Section visibility by status: 2 shows the top row and the description and
                    // hides the info section and banner. 1 shows itemGroup and hides the banner. 3
                    // and 5 show twoLl and the banner. 4 shows itemGroup and the banner.
                    binding.topText0.setVisibility(status == STATUS_TWO ? View.VISIBLE : View.GONE);
                    parentView.findViewById(R.id.clockInInfoSection).setVisibility(status == STATUS_TWO ? View.GONE : View.VISIBLE);
                    parentView.findViewById(R.id.clockInInfoDes).setVisibility(status == STATUS_TWO ? View.VISIBLE : View.GONE);
                    parentView.findViewById(R.id.bannerLayout).setVisibility(status != STATUS_TWO && status != STATUS_ONE ? View.VISIBLE : View.GONE);
                    binding.twoLl.setVisibility(status == STATUS_FIVE || status == STATUS_THREE ? View.VISIBLE : View.GONE);
                    binding.topLl.setVisibility(status == STATUS_TWO ? View.VISIBLE : View.GONE);
                    binding.itemGroup.setVisibility(status == STATUS_FOUR || status == STATUS_ONE ? View.VISIBLE : View.GONE);
                    visibility = View.VISIBLE;
                }
            }
            parentView.setVisibility(visibility);
        });
    }

    public final void requestClockIn() {
        apiRequester.shareStudyTask(BaseApplication.screenWidth, (response, status) -> {
            if (status == 200) {
                ClockInGson task = BaseApplication.gson.fromJson(response, ClockInGson.class);
                if (task.getCode().equals("200")) {
                    ProfileDetailBinding profileBind = previewBinding;
                    profileBind.levelText.setText(String.valueOf(task.getData().getDay()));
                    // Dropping the cached bitmap forces shareReport to re-render the poster with
                    // these new figures.
                    shareBitmap = null;
                    profileBind.infoTextThree.setText("看视频" + task.getData().getFVideoTime() + "min");
                    // A count of zero or less shows the label alone. For example, 12 shows
                    // "习题练习12题".
                    if (task.getData().getFQuestionCount() <= 0) {
                        profileBind.infoTextOne.setText("习题练习");
                    } else {
                        profileBind.infoTextOne.setText("习题练习" + task.getData().getFQuestionCount() + "题");
                    }
                    // Only an exact 0 drops the number here.
                    if (task.getData().getFSiteCount() == 0) {
                        profileBind.infoTextTwo.setText("考点总结");
                    } else {
                        profileBind.infoTextTwo.setText("考点总结" + task.getData().getFSiteCount() + "篇");
                    }
                }
            }
            // Runs whatever the outcome. On failure, a previously cached bitmap is reused, or a
            // new one is drawn from older poster contents.
            shareReport();
        });
    }

    public final void requestStatus() {
        // Reports the share with the stored taskType. Only HTTP 200 gives feedback; failures are
        // silent.
        apiRequester.shareStudyTask(taskType, (response, status) -> {
            if (status == 200) {
                ToastUtils.showAppToast("分享成功");
            }
        });
    }

    public final void shareReport() {
        // The bitmap is built once and cached until a successful clock-in response updates
        // previewBinding.
        if (shareBitmap == null) {
            // taskData is set only by a successful requestTodayTask. Without it no bitmap is made,
            // and the user gets a toast.
            if (taskData != null) {
                ProfileDetailBinding profileBind = previewBinding;
                BitmapSaver.loadLocalHead(profileBind.badgeAvatar);
                profileBind.badgeText.setText(PrefsUtil.getPrefString("name"));
                profileBind.infoTextFour.setText(CalendarUtils.getTodayWeekday());
                profileBind.nameText.setText(CalendarUtils.getTodayDate() + "");
                profileBind.emailText.setText(TextFormatUtil.colorize(
                        "今天我已在【医学微课堂】完成了",
                        highlightColor,
                        "【医学微课堂】"
                ));
                // Sets the row width to the screen width before measuring, so the poster lays out
                // at screen width.
                profileBind.infoRowFour.getLayoutParams().width = DisplayUtils.getScreenWidth(activity);

                // 测量预览视图后再绘制成分享图片
                int[] size = BitmapUtil.measureView(previewView);
                shareBitmap = BitmapUtil.createCachedBitmap(previewView, size[0], size[1]);
            } else {
                ToastUtils.showAppToast("缺少数据，无法生成报告");
            }
        }

        if (shareBitmap != null) {
            shareHelper.onImageLoaded(shareBitmap);
            shareHelper.showPoster();
        } else {
            LogUtil.logInfo("previewBitmap为空");
        }
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent; this view exists only to be rendered into the share image.
        View previewRoot = inflater.inflate(R.layout.share_clock_in, null);
        previewView = previewRoot;

        ProfileDetailBinding binding = ProfileDetailBinding.bind(previewView);
        previewBinding = binding;
        highlightColor = ContextCompat.getColor(activity, R.color.appRed);
        normalColor = ContextCompat.getColor(activity, R.color.color_999999);
        // The banner and topText0 both open task settings, and only when task data has loaded.
        parentView.findViewById(R.id.bannerLayout).setOnClickListener(v -> {
            if (taskData != null) {
                Activity activity1 = activity;
                TodayTaskGson.DataDTO data = taskData;
                ActivityNavigator.openTodayTaskSetting(activity1, data);
            } else {
                ToastUtils.showAppToast("数据出错，无法进入");
            }
        });

        this.binding.topText0.setOnClickListener(v -> {
            if (taskData != null) {
                Activity activity2 = activity;
                TodayTaskGson.DataDTO data = taskData;
                ActivityNavigator.openTodayTaskSetting(activity2, data);
            } else {
                ToastUtils.showAppToast("数据出错，无法进入");
            }
        });
        // The action depends on status: 1 opens settings if data exists, 2 and 4 broadcast
        // "medclass_go_study", and any other value starts the clock-in and share flow.
        this.binding.twoText3.setOnClickListener(v -> {
            if (status == STATUS_ONE) {
                if (taskData != null) {
                    Activity activity3 = activity;
                    TodayTaskGson.DataDTO data = taskData;
                    ActivityNavigator.openTodayTaskSetting(activity3, data);
                }
            } else if (status == STATUS_TWO || status == STATUS_FOUR) {
                Intent goStudyIntent = new Intent("medclass_go_study");
                activity.sendBroadcast(goStudyIntent);
            } else {
                requestClockIn();
            }
        });
        // This button acts only in status 2; other statuses ignore the tap.
        parentView.findViewById(R.id.clockInGoStudy).setOnClickListener(v -> {
            if (status == STATUS_TWO) {
                Intent goStudyIntent = new Intent("medclass_go_study");
                activity.sendBroadcast(goStudyIntent);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
