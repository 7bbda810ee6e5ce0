/*
 * Collects the app's screen-to-screen navigation into static methods. Most of them build an
 * explicit Intent for one target activity, fill it with extras under string keys that the target
 * reads back, and start it. The start goes one of several ways: a plain startActivity,
 * startActivityForResult with a fixed request code that the caller's onActivityResult must match,
 * or handing the prepared intent to a LoginHelper or AppUtils helper. Some methods check their
 * input first and show a toast instead of navigating when it is empty or null. The class holds no
 * instance state, and its only field is the extra key for the time-rank page.
 */
package app.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belraren.ai.CameraActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ChildTypesGson;
import com.belraren.bean.gsonbean.DiscussListGsonBean;
import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.bean.gsonbean.ThreeModuleGson;
import com.belraren.bean.gsonbean.TodayTaskGson;
import com.belraren.bean.gsonbean.svip.VIPByUserGson;
import com.belraren.course.CourseXActivity;
import com.belraren.course.TestStudyActivity;
import com.belraren.live.calendar.CalendarActivity;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.main.CommentDetailActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.main.forum.ForumActivity;
import com.belraren.main.main.teacher.TeacherDetailActivity;
import com.belraren.main.main.youliao.YouLiaoDetailActivity;
import com.belraren.main.study.TimeRankActivity;
import com.belraren.main.tiku.TkCommentActivity;
import com.belraren.main.tiku.TkNoteActivity;
import com.belraren.main.tiku.centertab.CollectListActivity;
import com.belraren.main.tiku.centertab.ErrorListActivity;
import com.belraren.main.tiku.centertab.FinishListActivity;
import com.belraren.main.tiku.centertab.UnFinishListActivity;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.main.tiku.content.TKScoreActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.main.tiku.mainlivelist.TikuListActivity;
import com.belraren.main.tiku.tk0122.TkAnalysisRankActivity;
import com.belraren.main.tiku.tk0122vip.VipModulesDetailActivity;
import com.belraren.main.tiku.tk0122vip.VipModulesListActivity;
import com.belraren.main.tiku.tk0122vip.VipShopActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperDailyActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperListActivity;
import com.belraren.main.user.AgreementActivity;
import com.belraren.main.user.BenefitActivity;
import com.belraren.main.user.DywActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.MyCourseActivity;
import com.belraren.main.user.MyPrizeActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.rebate.RebateActivity;
import com.belraren.svip.SVIPActivity;
import com.belraren.test.TestRecordActivity;
import com.belraren.todaytask.TodayTaskSettingActivity;
import com.belraren.video.CommentActivity;
import com.belraren.web.WebActivity;
import com.belraren.web.webpic.ImageActivity;

import app.util.PrefsUtil;
import app.util.ToastUtils;

/**
 * 通用页面跳转工具类
 * 封装各 Activity 的页面跳转逻辑
 */
public class ActivityNavigator {

    /**
     * Public and non-final key under which openTimeRank stores the time type. The receiving page
     * has to read the extra under this same string, and reassigning the field changes the key for
     * every later call.
     */
    public static String timeTypeKey = "timetype";


    /**
     * 跳转到小试卷页面（带登录检查）
     */
    public static void openSmallPaper(Activity activity, int fid, String title) {
        // The extra key names come from SmallPaperActivity's own extraKeys object rather than
        // literals, so sender and receiver share one definition. The intent is then passed to
        // LoginHelper.startIfLoggedIn instead of being started here.
        Intent intent = new Intent(activity, SmallPaperActivity.class);
        SmallPaperActivity.ExtraKeys extraKeys = SmallPaperActivity.extraKeys;
        intent.putExtra(extraKeys.getFidKey(), fid);
        intent.putExtra(extraKeys.getTitleKey(), title);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * Same delegation as openSmallPaper. Here the key comes from the target's companion FID
     * getter, and did is stored under it.
     */
    public static void openSmallPaperDaily(Activity activity, int did) {
        Intent intent = new Intent(activity, SmallPaperDailyActivity.class);
        intent.putExtra(SmallPaperDailyActivity.Companion.getFID(), did);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * 跳转到小试卷列表页面
     */
    public static void openSmallPaperList(Activity activity) {
        // Started directly, with no extras and no login helper.
        activity.startActivity(new Intent(activity, SmallPaperListActivity.class));
    }


    /**
     * 跳转到做题页面（带参数）
     */
    public static void openTestMode(Activity activity, String title, int sourceId, int typeid, int expertype) {
        Intent intent = new Intent(activity, TKTestActivity.class);
        intent.putExtra("name", title);
        // A typeid of -1 means no type, so the "tid" extra is left out rather than stored as -1.
        // For example, openTestMode(a, "Ch1", 7, -1, 2) puts name "Ch1", mid 7, the experType
        // extra 2 and mode true, but no tid.
        if (typeid != -1) {
            intent.putExtra("tid", typeid);
        }
        intent.putExtra("mid", sourceId);
        // Only the experType key comes from the companion. "name", "tid", "mid" and "mode" are
        // literal strings that the test page must read with the same spelling.
        TKTestActivity.TestExtraKeys extraKeys = TKTestActivity.Companion;
        intent.putExtra(extraKeys.getExperTypeKey(), expertype);
        intent.putExtra("mode", true);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * Opens the score page but takes all four key names from TKTestActivity's companion, not from
     * TKScoreActivity's.
     */
    public static void openTestScore(Activity activity, int sourceId, int typeid, int TotalScore, int QualifiedScore) {
        Intent intent = new Intent(activity, TKScoreActivity.class);
        TKTestActivity.TestExtraKeys extraKeys = TKTestActivity.Companion;
        intent.putExtra(extraKeys.getMidKey(), sourceId);
        intent.putExtra(extraKeys.getTidKey(), typeid);
        intent.putExtra(extraKeys.getTotalScoreKey(), TotalScore);
        intent.putExtra(extraKeys.getExperTypeKey(), QualifiedScore);
        LoginHelper.startIfLoggedIn(activity, intent);
    }


    /**
     * The DTO goes under "bean", so it has to be a type one of Intent.putExtra's overloads accepts
     * (Serializable or Parcelable) for this to compile.
     */
    public static void openTodayTaskSetting(Activity activity, TodayTaskGson.DataDTO bean) {
        Intent intent = new Intent(activity, TodayTaskSettingActivity.class);
        intent.putExtra("bean", bean);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * 跳转到教师详情页面
     */
    public static void openTeacherDetail(Activity activity, int teacher_id, int type_id) {
        // Started directly, without the login helper most pages use. The teacher id goes under
        // "id" and the type id under "typeId".
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        intent.putExtra("id", teacher_id);
        intent.putExtra("typeId", type_id);
        activity.startActivity(intent);
    }

    public static void openTestRecord(Activity activity) {
        // Uses AppUtils.startIfLoggedIn, a different helper from the LoginHelper method most pages
        // use. The intent carries no extras.
        AppUtils.startIfLoggedIn(activity, new Intent(activity, TestRecordActivity.class));
    }

    public static void openTestStudy(Activity activity, String wid, int typeid) {
        Intent intent = new Intent(activity, TestStudyActivity.class);
        TestStudyActivity.Companion extraKeys = TestStudyActivity.Companion;
        // wid is a String, so the id extra is a string extra while typeid is an int. The target
        // must read each one with the matching getter.
        intent.putExtra(extraKeys.getIdKey(), wid);
        intent.putExtra(extraKeys.getTypeKey(), typeid);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    public static void openTikuList(Activity activity, ThreeModuleGson.DataDTO threeModuleBean) {
        Intent intent = new Intent(activity, TikuListActivity.class);
        // Same "bean" pattern as the task-setting page: the whole module DTO is handed over for
        // the list page to unpack.
        intent.putExtra("bean", threeModuleBean);
        LoginHelper.startIfLoggedIn(activity, intent);

    }

    /**
     * 跳转到时间排行页面
     */
    public static void openTimeRank(Activity activity, int timeType) {
        Intent intent = new Intent(activity, TimeRankActivity.class);
        // The extra name is the shared timeTypeKey field, not a literal.
        intent.putExtra(timeTypeKey, timeType);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    public static void openAnalysisRank(Activity activity, int mold) {
        Intent intent = new Intent(activity, TkAnalysisRankActivity.class);
        // The key comes from the target's EXTRA_DATE_TYPE constant, and mold is the value stored
        // under it.
        intent.putExtra(TkAnalysisRankActivity.EXTRA_DATE_TYPE, mold);
        LoginHelper.startIfLoggedIn(activity, intent);
    }


    public static void openVipModuleDetail(Activity activity, int wid) {
        Intent intent = new Intent(activity, VipModulesDetailActivity.class);
        intent.putExtra(VipModulesDetailActivity.Companion.getIdKey(), wid);
        LoginHelper.startIfLoggedIn(activity, intent);
    }


    /**
     * 跳转到VIP中心页面
     */
    public static void openVipShop(Activity activity) {
        Intent intent = new Intent(activity, VipShopActivity.class);
        // Request code 217 identifies this return in the caller's onActivityResult. There is no
        // login helper on this path.
        activity.startActivityForResult(intent, 217);
    }



    /**
     * 跳转到网页页面（带结果回调）
     */
    public static void openWebForResult(Activity activity, String url) {
        // An empty or null url does nothing at all, with no toast, unlike openHandout, which
        // warns.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            activity.startActivityForResult(intent, 66);
        }
    }


    /**
     * 跳转到评论详情页面
     */
    public static void openCommentDetail(Activity activity, DiscussListGsonBean.DataDTO bean, int position) {
        // The intent is built from the application context, but for an explicit component only
        // package and class matter. The start still goes through the activity, so the result comes
        // back to it under code 222, with position stored under "key".
        Intent intent = new Intent(BaseApplication.getContext(), CommentDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("key", position);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * 跳转到直播Demo页面（带直播ID）
     */
    public static void openLiveDemo(Activity activity, String wid, String liveId) {
        Intent intent = new Intent(activity, LDemoActivity.class);
        // An empty or null liveId is left out rather than stored. After that, the same wid is
        // written under both "wid" and "id".
        if (!TextUtils.isEmpty(liveId)) {
            intent.putExtra("liveId", liveId);
        }
        intent.putExtra("wid", wid);
        intent.putExtra("id", wid);
        activity.startActivity(intent);
    }

    /**
     * 跳转到VIP模块列表页面
     */
    public static void openVipModuleList(Activity activity) {
        Intent intent = new Intent(activity, VipModulesListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到书详情页面
     */
    public static void openBookDetail(Activity activity, String wid) {
        // An empty or null wid shows a centred toast and starts nothing.
        if (!TextUtils.isEmpty(wid)) {
            Intent intent = new Intent(activity, com.belraren.book.BookDetailActivity.class);
            intent.putExtra("wid", wid);
            activity.startActivity(intent);
        } else {
            ToastUtils.showCenterToast(activity, "课程id为空，无法跳转");
        }
    }

    /**
     * 跳转到缓存页面（带登录检查）
     */
    public static void openCache(Activity activity) {
        AppUtils.startIfLoggedIn(activity, new Intent(activity, com.belraren.course.CacheActivity.class));
    }

    /**
     * 跳转到直播日历页面
     */
    public static void openCalendar(Activity activity, int type_id) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("typeId", type_id);
        activity.startActivity(intent);
    }

    /**
     * 跳转到相机页面（带权限检查）
     */
    public static void openCamera(Activity activity) {
        String reason = "拍照搜题需要用到相机功能";
        // The start waits for the permission outcome. AppUtils.requestPermissionsWithRationale
        // receives the reason text, a callback and the CAMERA permission, and the callback keeps
        // the activity for later use.
        AppUtils.requestPermissionsWithRationale(activity, reason,
                new com.belraren.helper.PerHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // CameraActivity starts only after the grant, with request code 220.
                        Intent intent = new Intent(activity, CameraActivity.class);
                        activity.startActivityForResult(intent, 220);
                    }

                    @Override
                    public void onDenied() {
                        // On denial nothing starts, and the toast is the only feedback.
                        ToastUtils.showAppToast("缺少权限，无法使用拍照搜题功能");
                    }
                },
                Manifest.permission.CAMERA);
    }

    /**
     * 跳转到金币商店页面（带登录检查）
     */
    public static void openCoinStore(Activity activity) {
        LoginHelper.startIfLoggedIn(activity, new Intent(activity, com.belraren.main.main.coinstore.CoinStoreActivity.class));
    }

    /**
     * 跳转到评论页面，未登录时跳转登录页
     */
    public static void openComment(Activity context, String wid, boolean banUser) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("wid", wid);
        intent.putExtra("open", banUser);

        // Login state is the preference "login" compared with the string "true"; any other value
        // counts as logged out. In that case the prepared CommentActivity intent is dropped, and
        // the login page opens with "state" set to "login" plus a short toast.
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("state", "login");
            context.startActivity(loginIntent);
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            // When logged in, the comment page opens with request code 215, carrying wid under
            // "wid" and banUser under "open".
            context.startActivityForResult(intent, 215);
        }
    }

    /**
     * 跳转到优惠券页面（带登录检查）
     */
    public static void openCoupon(Activity activity) {
        AppUtils.startIfLoggedIn(activity, new Intent(activity, com.belraren.main.user.coupon.CouponActivity.class));
    }

    public static void openCourseX(Activity activity) {
        // Started directly with no extras.
        Intent intent = new Intent(activity, CourseXActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到 DywActivity 页面（带登录检查）
     */
    public static void openDyw(Activity activity) {
        // Same AppUtils route as openCoupon and openCache.
        AppUtils.startIfLoggedIn(activity, new Intent(activity, DywActivity.class));
    }

    /**
     * 跳转到反馈页面（带登录检查）
     */
    public static void openFeedback(Activity activity) {
        LoginHelper.startIfLoggedIn(activity, new Intent(activity, com.belraren.svip.FeedbackActivity.class));
    }

    public static void openForum(Activity context) {
        Intent intent = new Intent(context, ForumActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开讲义网页（可缩放），地址为空时提示
     */
    public static void openHandout(Activity activity, String url) {
        // An empty or null url shows a toast. Otherwise WebActivity gets the url plus "zoom" as
        // the string "true", not a boolean, so the reader must use the string getter.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("zoom", "true");
            activity.startActivity(intent);
        } else {
            ToastUtils.showCenterToast(activity, "暂无讲义");
        }
    }

    /**
     * 跳转到图片查看页面
     */
    public static void openImage(Activity activity, String url) {
        // The url is stored as given; null or empty is not checked here.
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    /**
     * 跳转到课程介绍页面（带登录检查）
     */
    public static void openIntroduce(Activity activity, int mid, ChildTypesGson.OneType.TwoType twoTypeBean) {
        // A null bean stops before any intent is built, and the toast goes through the application
        // context.
        if (twoTypeBean == null) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "数据缺失");
            return;
        }
        Intent introduceIntent = new Intent(activity, IntroduceActivity.class);
        // Five extras are copied from the bean and mid from the argument. Their keys, "name",
        // "mid", "tid", "ExamTime", "TotalScore" and "QualifiedScore", are case-sensitive strings
        // the introduce page must match.
        introduceIntent.putExtra("name", twoTypeBean.getName());
        introduceIntent.putExtra("mid", mid);
        introduceIntent.putExtra("tid", twoTypeBean.getId());
        introduceIntent.putExtra("ExamTime", twoTypeBean.getExamTime());
        introduceIntent.putExtra("TotalScore", twoTypeBean.getTotalScore());
        introduceIntent.putExtra("QualifiedScore", twoTypeBean.getQualifiedScore());
        LoginHelper.startIfLoggedIn(activity, introduceIntent);
    }


    /**
     * 跳转到登录页面（带结果回调）
     */
    public static void openLoginForResult(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Request code 110. openLoginWithTip, openTkComment and openTkNote all reach the login
        // page through this method, so they share that code.
        activity.startActivityForResult(intent, 110);
    }

    /**
     * 跳转到登录页面
     */
    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 跳转登录页并显示提示
     */
    public static void openLoginWithTip(Activity activity, String tip) {
        // The login page opens first and then the tip is shown. Because of "" + tip, a null tip
        // appears as the text "null".
        openLoginForResult(activity);
        ToastUtils.showCenterToast(BaseApplication.getContext(), "" + tip);
    }


    /**
     * 跳转到协议页面（带登录检查）
     */
    public static void openAgreement(Activity activity) {
        AppUtils.startIfLoggedIn(activity, new Intent(activity, AgreementActivity.class));
    }

    /**
     * 跳转到题库评论页面（带登录检查）
     */
    public static void openTkComment(Activity activity) {
        // Checks login directly with LoginHelper.isLoggedIn instead of delegating. When logged out
        // it goes to openLoginForResult (code 110), and the comment page is not opened.
        if (LoginHelper.isLoggedIn()) {
            activity.startActivity(new Intent(activity, TkCommentActivity.class));
        } else {
            openLoginForResult(activity);
        }
    }

    /**
     * 跳转到我的课程页面（带登录检查）
     */
    public static void openMyCourse(Activity activity) {
        LoginHelper.startIfLoggedIn(activity, new Intent(activity, MyCourseActivity.class));
    }

    /**
     * 跳转到题库笔记页面（带登录检查）
     */
    public static void openTkNote(Activity activity) {
        // Same check-then-login pattern as openTkComment, for the note page.
        if (LoginHelper.isLoggedIn()) {
            activity.startActivity(new Intent(activity, TkNoteActivity.class));
        } else {
            openLoginForResult(activity);
        }
    }

    /**
     * 跳转到我的奖品页面（带登录检查）
     */
    public static void openMyPrize(Activity activity) {
        AppUtils.startIfLoggedIn(activity, new Intent(activity, MyPrizeActivity.class));
    }

    /**
     * 跳转到直播回放页面（带登录检查）
     */
    public static void openPlayback(Activity activity, int wid, int typeId, boolean isLDemo) {
        // typeId, wid (under "id") and isLDemo (under "ldemo") are stored, and the start is
        // delegated to LoginHelper.
        Intent intent = new Intent(activity, PlaybackActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("id", wid);
        intent.putExtra("ldemo", isLDemo);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    public static void openPlaybackWithoutType(Activity activity, int wid, boolean isLDemo) {
        // typeId is fixed at 0 for callers that have none.
        openPlayback(activity, wid, 0, isLDemo);
    }

    /**
     * 跳转到 YouLiao 详情页面（带登录检查）
     */
    public static void openYouLiaoDetail(Activity activity, int rid) {
        Intent intentD = new Intent(activity, YouLiaoDetailActivity.class);
        // "from" is the fixed string "main". The start goes through
        // LoginHelper.startForResultIfLoggedIn with request code 216.
        intentD.putExtra("from", "main");
        intentD.putExtra("id", rid);
        LoginHelper.startForResultIfLoggedIn(activity, intentD, 216);
    }

    /**
     * 跳转到返利页面（带登录检查）
     */
    public static void openRebate(Activity activity) {
        LoginHelper.startIfLoggedIn(activity, new Intent(activity, RebateActivity.class));
    }

    /**
     * 题库模块的收藏、错题、已完成、未完成列表（带登录检查），模块列表放在 "bean"
     */
    public static void openFavorites(Activity activity, ModuleGsonBean module) {
        // openFavorites, openWrong, openFinished and openUnfinished differ only in the target
        // class they pass to openModuleList.
        openModuleList(activity, CollectListActivity.class, module);
    }

    public static void openWrong(Activity activity, ModuleGsonBean module) {
        openModuleList(activity, ErrorListActivity.class, module);
    }

    public static void openFinished(Activity activity, ModuleGsonBean module) {
        openModuleList(activity, FinishListActivity.class, module);
    }

    public static void openUnfinished(Activity activity, ModuleGsonBean module) {
        openModuleList(activity, UnFinishListActivity.class, module);
    }

    private static void openModuleList(Activity activity, Class<?> target, ModuleGsonBean module) {
        // target may be any activity class. The module bean goes under "bean" and the start is
        // delegated to LoginHelper.
        Intent intent = new Intent(activity, target);
        intent.putExtra("bean", module);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * 跳转到首页
     */
    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * 跳转到设置页面
     */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * 跳转到推广广告页（带登录检查）
     */
    public static void openAdPage(Activity activity) {
        // Login-helper route to BenefitActivity, with no extras.
        LoginHelper.startIfLoggedIn(activity, new Intent(activity, BenefitActivity.class));
    }

    /**
     * 跳转到注册页面
     */
    public static void openRegister(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * 跳转到VIP页面（带登录检查）
     */
    public static void openSvip(Activity activity, VIPByUserGson.DataDTO bean) {
        Intent vipIntent = new Intent(activity, SVIPActivity.class);
        // The VIP DTO goes under "bean", as on the other bean-carrying pages.
        vipIntent.putExtra("bean", bean);
        LoginHelper.startIfLoggedIn(activity, vipIntent);
    }

    /**
     * 跳转到做题页面（简单模式）
     */
    public static void openSimpleTest(Activity activity, int stId) {
        Intent testIntent = new Intent(activity, TKTestActivity.class);
        // Reuses TKTestActivity with a different set of extras: "simple" true and the question id
        // under "tQid". It has none of the name, mid or mode extras that openTestMode sets.
        testIntent.putExtra("simple", true);
        testIntent.putExtra("tQid", stId);
        LoginHelper.startIfLoggedIn(activity, testIntent);
    }


}
