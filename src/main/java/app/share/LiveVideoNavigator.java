/*
 * Starts playback, live-room and exam-result screens, often only after an asynchronous server
 * check whose callback decides where to go. The app.api helpers deliver a raw string and an HTTP
 * code. Each callback parses the string with the application's Gson only when the code is 200,
 * then branches on the body's own code field: "200" means proceed, and other values show the
 * server message. The live methods share openLiveActivity and build LDemoActivity intents with the
 * same "id", "liveId" and "typeId" keys. verifyAndPlay reads an ID from the tail of a local file
 * with readAuthId, sends it for verification and reports back through PlayCallback.
 */
package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.IsLiveOpenGsonBean;
import com.belraren.bean.gsonbean.StudyAllPlanGson;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.bean.gsonbean.VerificationCourseGsonBean;
import com.belraren.bean.gsonbean.VideoInfoGson;
import com.belraren.bean.json.VerificationCourseJson;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.study.test.PlanRecordActivity;
import com.belraren.main.tiku.content.TKScoreActivity;
import com.belraren.video.AliPlayActivity;
import com.belraren.video.VerActivity;
import com.tencent.open.utils.Global;

import app.api.LiveApi;
import app.api.ApiClient3;
import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.widget.StudyDialogHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 视频和直播工具类
 */
public class LiveVideoNavigator {

// ==================== 视频播放相关方法 ====================

    /**
     * 已登录时跳转到学习计划对应的成绩页面
     */
    public static void openStudyPlanScore(StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean bean, Activity activity, int typeId) {
        // A logged-out user gets nothing here: no login page and no toast. The keys come from
        // TKScoreActivity's companion; typeId is the caller's, and the rest comes from the plan
        // bean.
        if (LoginHelper.isLoggedIn()) {
            Intent intent = new Intent(activity, TKScoreActivity.class);
            TKScoreActivity.ScoreExtraKeys extraKeys = TKScoreActivity.Companion;
            intent.putExtra(extraKeys.getNameKey(), bean.getName());
            intent.putExtra(extraKeys.getIdKey(), bean.getId());
            intent.putExtra(extraKeys.getRidKey(), bean.getRid());
            intent.putExtra(extraKeys.getTypeKey(), typeId);
            activity.startActivity(intent);
        }
    }

    /**
     * 取学习计划习题的作答记录，打开作答记录页面
     */
    public static void openExamResult(int id, Activity activity) {
        // The callback runs when the ranking request finishes, and any HTTP code other than 200 is
        // ignored silently.
        ApiClient3.getInstance().getRanking(id, activity, (result, code) -> {
            if (code == 200) {
                SubmitTestGsonBean bean = BaseApplication.getGson().fromJson(result, SubmitTestGsonBean.class);
                // The body code is a String compared with "200". On success, its data and the
                // requested id go to PlanRecordActivity; otherwise the server message is toasted.
                if (bean.getCode().equals("200")) {
                    Intent intent = new Intent(activity, PlanRecordActivity.class);
                    intent.putExtra("bean", bean.getData());
                    intent.putExtra("id", id);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenterToast(activity, "" + bean.getMessage());
                }
            }
        });
    }

    /**
     * 跳转到视频播放页面
     */
    public static void playCourse(Activity activity, String wid) {
        // An empty or null wid shows a toast and returns before any intent is built.
        if (TextUtils.isEmpty(wid)) {
            ToastUtils.showCenterToast(activity, "课程不存在");
            return;
        }

        Intent intent = new Intent(activity, AliPlayActivity.class);
        intent.putExtra("wid", wid);
        activity.startActivity(intent);
    }

    /**
     * 根据视频 ID 播放视频
     * 从服务器获取视频详细信息后跳转播放
     *
     * @param activity 当前 Activity
     * @param videoId  视频 ID
     */
    public static void playByVideoId(Activity activity, int videoId) {
        // The result is handled in the callback, and HTTP codes other than 200 do nothing.
        ApiClient3.getInstance().getVideoInfo(videoId, (result, code) -> {
            if (code == 200) {
                VideoInfoGson videoInfoGson = BaseApplication.getGson().fromJson(result, VideoInfoGson.class);
                // There are three outcomes by body code. "200" forwards the data's wid, tpid and
                // vid to playCourseVideo, "403" opens the dialog from StudyDialogHelper, and
                // anything else toasts the server message.
                if (videoInfoGson.getCode().equals("200")) {
                    playCourseVideo(activity, videoInfoGson.getData().getWid(), videoInfoGson.getData().getTpid(), videoInfoGson.getData().getVid());
                } else if (videoInfoGson.getCode().equals("403")) {
                    new StudyDialogHelper(activity).showNannyDialog();
                } else {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "" + videoInfoGson.getMessage());
                }
            }
        });
    }

    /**
     * 读取 .ylt 文件中的授权 ID
     * 从文件末尾 86 字节区域内的偏移 50 处读取 36 字节
     *
     * @param filePath ylt 文件路径
     * @return 授权 ID；文件不存在或读取失败返回错误信息
     */
    public static String readAuthId(String filePath) {
        // Every outcome is a String: the 36-byte ID, the text of a caught exception, or a prefixed
        // path when the file is missing. Callers therefore cannot tell an ID from an error by
        // type.
        File file = new File(filePath);
        if (file.exists()) {
            try {
                // 打开文件用于读写
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                // For a file shorter than 86 bytes, length - 86 is negative; map rejects that
                // position, and the exception lands in the catch below.
                long length = randomAccessFile.length();

                // 获取文件通道
                FileChannel createChannel = randomAccessFile.getChannel();

                // 将文件末尾的 86 字节映射到内存
                MappedByteBuffer buffer = createChannel.map(
                        FileChannel.MapMode.READ_WRITE,
                        (int) (length - 86),
                        86);

                // 读取第 50-86 字节（共 36 字节），这是授权 ID
                byte[] dataBuffer = new byte[36];
                // Worked example: a 1000-byte file maps bytes 914 to 999, and offsets 50 to 85 of
                // that window are file bytes 964 to 999. The ID is therefore the last 36 bytes of
                // the file, decoded later with the default charset.
                for (int i = 0; i < dataBuffer.length; i++) {
                    dataBuffer[i] = buffer.get(50 + i);
                }

                // 清理资源
                buffer.force();
                buffer.clear();
                createChannel.close();
                randomAccessFile.close();

                // 返回授权 ID 字符串
                return new String(dataBuffer);
            } catch (Exception e) {
                e.printStackTrace();
                return "" + e.toString();
            }
        } else {
            return "文件位置改变:" + filePath;
        }
    }


    /**
     * 打开微信，未安装时提示
     */
    public static void openWeChat(Activity activity) {
        // Targets a fixed package and launcher activity as an explicit component, with the
        // launcher category and FLAG_ACTIVITY_NEW_TASK. If that component is not installed,
        // startActivity throws ActivityNotFoundException, which is caught below to show a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(BaseApplication.getContext(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从首页直播列表进入直播：直播中进入直播间，否则进入精品课页面
     */
    public static void openHomeLive(Activity activity, HomeLiveListBean.DataBean bean, int typeId) {
        // The request uses the list item's id. HTTP 200 with body code "200" moves on, another
        // body code toasts the server message, and other HTTP codes do nothing.
        LiveApi.getInstance().isLiveOpen(bean.getId(), (result, code) -> {
            if (code == 200) {
                IsLiveOpenGsonBean openGsonBean = BaseApplication.getGson().fromJson(result, IsLiveOpenGsonBean.class);
                if (openGsonBean.getCode().equals("200")) {
                    // This branch reads the list bean's own liveState, not the server's. "publish"
                    // opens the live room with the bean's liveId, the server's wid and the bean's
                    // LDemoId.
                    if (bean.getLiveState().equals("publish")) {
                        openLiveActivity(activity, bean.getLiveId(), typeId, openGsonBean.getData().getWid(), bean.getLDemoId());
                    } else if (bean.getParentWaresId() != null) {
                        Intent intentPD = new Intent(activity, LDemoActivity.class);
                        intentPD.putExtra("id", bean.getParentWaresId());
                        if (openGsonBean.getData().getLiveState().equals("publish_replay") && openGsonBean.getData().isIsBuy()) {
                            intentPD.putExtra("soonplay", true);
                        }
                        intentPD.putExtra("liveId", bean.getLDemoId());
                        intentPD.putExtra("typeId", typeId);
                        activity.startActivity(intentPD);
                    } else {
                        Toast.makeText(activity, "暂时无法进入精品直播", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BaseApplication.getContext(), "" + openGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打开直播Activity
     * 封装直播间跳转逻辑
     */
    public static void openLiveActivity(Activity activity, int wid, int typeId, String wid2, String liveId) {
        // Argument order matters here: wid goes under "id", wid2 under "ldemoId" and liveId under
        // "ParentldemoId". "ldemo" is always true, and the start is delegated to LoginHelper.
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtra("id", wid);
        intent.putExtra("ldemo", true);
        intent.putExtra("ldemoId", wid2);
        intent.putExtra("ParentldemoId", liveId);
        intent.putExtra("typeId", typeId);
        LoginHelper.startIfLoggedIn(activity, intent);
    }

    /**
     * Result hook for the play helpers. verifyAndPlay calls exactly one of the two methods per
     * call, while checkLiveAndOpen only ever calls onSuccess.
     */
    public interface PlayCallback {
        public void onSuccess();

        public void onFailure();
    }

    /**
     * 验证直播是否开启并跳转
     * 直播中且已购买时进入直播间，否则进入精品课页面或提示
     */
    public static void checkLiveAndOpen(Activity activity, int wid, PlayCallback playCallback) {
        // 根据 liveState 决定进入直播间还是精品课页面
        LiveApi.getInstance().isLiveOpen(wid, (result, code) -> {
            // Unlike openHomeLive, both the live state and the purchase flag come from the server.
            // "publish" plus bought opens the live room with the server's typeId and passes the
            // server's wid as both ldemoId and ParentldemoId.
            if (code == 200) {
                IsLiveOpenGsonBean openGsonBean = BaseApplication.getGson().fromJson(result, IsLiveOpenGsonBean.class);
                if (openGsonBean.getCode().equals("200")) {
                    if (openGsonBean.getData().getLiveState().equals("publish") && openGsonBean.getData().isIsBuy()) {
                        openLiveActivity(activity, wid, openGsonBean.getData().getTypeId(), openGsonBean.getData().getWid(), openGsonBean.getData().getWid());
                    } else {
                        // Any other state falls back to LDemoActivity when the server gives a wid.
                        // The caller's wid becomes "liveId", and "soonplay" follows the same
                        // replay-and-bought rule as openHomeLive.
                        if (openGsonBean.getData().getWid() != null) {
                            Intent intentPD = new Intent(activity, LDemoActivity.class);
                            intentPD.putExtra("id", openGsonBean.getData().getWid());
                            if (openGsonBean.getData().getLiveState().equals("publish_replay") && openGsonBean.getData().isIsBuy()) {
                                intentPD.putExtra("soonplay", true);
                            }
                            intentPD.putExtra("liveId", wid);
                            intentPD.putExtra("typeId", openGsonBean.getData().getTypeId());
                            activity.startActivity(intentPD);
                        } else {
                            ToastUtils.showAppToast("暂时无法进入精品直播");
                        }

                    }

                } else {
                    Toast.makeText(BaseApplication.getContext(), "" + openGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // Reached after every completed request, whatever the outcome, including HTTP errors
            // and toasts. onSuccess here only signals that the check finished, and a null callback
            // is allowed.
            if (playCallback != null) {
                playCallback.onSuccess();
            }
        });
    }

    /**
     * 进入直播子页面（带父ID参数）
     */
    public static void openLDemoWithParent(Activity activity, String wid, int typeId, String wid2) {
        // A null wid2 shows a toast instead of navigating. Otherwise wid2 becomes "id" and wid
        // goes under "wid".
        if (wid2 != null) {
            LogUtil.logInfo("父类id2" + wid2);
            Intent intentPD = new Intent(activity, LDemoActivity.class);
            intentPD.putExtra("wid", wid);
            intentPD.putExtra("id", wid2);  /** 父类ID */
            intentPD.putExtra("typeId", typeId);
            activity.startActivity(intentPD);
        } else {
            Toast.makeText(activity, "暂时无法进入精品直播", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openLDemo(Activity activity, String wid, int typeId, String wid2, String liveId) {
        // Same as openLDemoWithParent, but it also stores liveId, even when that is null.
        if (wid2 != null) {
            Intent intentPD = new Intent(activity, LDemoActivity.class);
            intentPD.putExtra("liveId", liveId);

            intentPD.putExtra("wid", wid);
            intentPD.putExtra("id", wid2);
            intentPD.putExtra("typeId", typeId);
            activity.startActivity(intentPD);
        } else {
            Toast.makeText(activity, "暂时无法进入精品直播", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据课程 wid、tpId 和视频 vid 跳转播放页
     */
    public static void playCourseVideo(Activity activity, String wid, int tpId, String vid) {
        // Same empty-wid check as playCourse; tpId and vid are passed on as given.
        if (TextUtils.isEmpty(wid)) {
            ToastUtils.showCenterToast(activity, "课程不存在");
            return;
        }

        Intent intent = new Intent(activity, AliPlayActivity.class);
        intent.putExtra("wid", wid);
        intent.putExtra("tpId", tpId);
        intent.putExtra("vid", vid);
        activity.startActivity(intent);
    }

    /**
     * VerActivity 未打开时打开它
     */
    public static void openVerify(Activity activity) {
        LogUtil.logInfo("跳转");

        // Starts VerActivity only when its static getInstance() returns null; otherwise the call
        // does nothing beyond the log line.
        if (VerActivity.getInstance() == null) {
            Intent testIntent = new Intent(activity, com.belraren.video.VerActivity.class);
            activity.startActivity(testIntent);
        }
    }

    /**
     * 校验本地加密文件并向服务器验证播放权限
     */
    public static void verifyAndPlay(Activity activity, String vid, String wid, PlayCallback playCallback) {
        // The path is Global.getFilesDir() plus "/.ylt/<vid>.ylt"; for example, vid "VD12" gives
        // ".../.ylt/VD12.ylt". A missing file calls onFailure at once, with no request.
        String filePath = Global.getFilesDir().getPath() + "/.ylt/" + vid + ".ylt";
        File file = new File(filePath);
        if (file.exists()) {
            //安全验证并播放
            VerificationCourseJson verificationCourseJson = new VerificationCourseJson();
            verificationCourseJson.setUid(PrefsUtil.getPrefString("uid"));
            verificationCourseJson.setVid(vid);
            // A vid containing "VD" anywhere sets type 0 and any other vid sets type 1, so "VD12"
            // gives 0 and "A7" gives 1.
            if (vid.contains("VD")) {
                verificationCourseJson.setType(0);
            } else {
                verificationCourseJson.setType(1);
            }
            verificationCourseJson.setWid(wid);

            // readAuthId does not throw here. If it fails, its error text is sent as the authId.
            verificationCourseJson.setAuthId(readAuthId(filePath));

            String jsonJM = BaseApplication.getGson().toJson(verificationCourseJson);

            // playCallback is invoked without a null check on every path, so it must not be null.
            // HTTP 200 with body "200" calls onSuccess; a body error or an HTTP error shows a
            // toast and then calls onFailure.
            ServiceApi.getInstance().verifyCourse(jsonJM, activity, (result, code) -> {
                if (code == 200) {
                    VerificationCourseGsonBean verificationCourseGsonBean = BaseApplication.getGson().fromJson(result, VerificationCourseGsonBean.class);
                    if (verificationCourseGsonBean.getCode().equals("200")) {
                        playCallback.onSuccess();
                    } else {
                        ToastUtils.showAppToast("无法播放：" + verificationCourseGsonBean.getMessage());
                        playCallback.onFailure();
                    }
                } else {
                    ToastUtils.showAppToast("网络异常：" + code);
                    playCallback.onFailure();
                }
            });

        } else {
            playCallback.onFailure();
        }
    }

}
