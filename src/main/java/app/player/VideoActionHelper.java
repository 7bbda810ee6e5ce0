/*
 * Drives two user actions on a LiveVideoDTO: starting or retrying a download, and opening the
 * video's practice screen. download branches on the DTO state, checks storage permission, writes
 * entries through the shared cacheHelper and hands VodRequester callbacks to the download
 * manager's fetchAuth. openVideo picks by videoType between the task path, which starts a plan
 * test or fetches the ranking and opens the record screen, and the general test activity; each
 * path opens the login screen when the user is not logged in.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.main.study.test.PlanRecordActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.test.TestActivity;

import app.api.LiveApi;
import app.download.VideoDownloadManager;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.LoginHelper;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.Objects;

/**
 * 视频下载与练习界面跳转。
 */
public final class VideoActionHelper {
    /**
     * Single shared instance; the private constructor stops other instances, and the class keeps
     * no state of its own.
     */
    public static final VideoActionHelper INSTANCE = new VideoActionHelper();

    private VideoActionHelper() {
    }

    /**
     * Only states 0 to 4 are handled; any other state does nothing. fid is stored only on entries
     * created in the state 0 branch.
     */
    public void download(Activity context, int fid, VideoDownloadManager aliDownHelper, LiveVideoDTO liveVideoDTO) {
        if (liveVideoDTO.getState() == 0) {
            if (!AppUtils.checkStoragePermission(context, "缺少内存权限,无法下载")) {
                return;
            }
            // An isLoad of 1 allows a fresh download: the cache entry is added right after
            // fetchAuth is called, and VideoMetaCallback marks the DTO when the reply comes.
            if (liveVideoDTO.isLoad() == 1) {
                BaseApplication.isReady = true;
                CacheDBBean.MainBean mainBean = new CacheDBBean.MainBean();
                mainBean.setName(liveVideoDTO.getTitle());
                mainBean.setSort(liveVideoDTO.getSort());
                mainBean.setVid(liveVideoDTO.getId());
                mainBean.setFid(fid);
                mainBean.setFather(liveVideoDTO.getFuName());
                if (!TextUtils.isEmpty(liveVideoDTO.getTime()))
                    mainBean.setCurrent(Integer.parseInt(liveVideoDTO.getTime()));
                aliDownHelper.fetchAuth(liveVideoDTO.getId(), new VideoMetaCallback(liveVideoDTO));
                BaseApplication.cacheHelper.addDowning(mainBean);
            } else {
                ToastUtils.showAppToast("该视频无法下载");
            }
        } else if (liveVideoDTO.getState() == 2) {
            ToastUtils.showAppToast("视频已下载");
        } else if (liveVideoDTO.getState() == 3) {
            // With a stored video ID the auth is fetched again and only the DTO state is updated;
            // without one, the pending cache entry, possibly null, goes to CacheDownloadCallback,
            // which fills in the ID or creates the entry.
            if (!TextUtils.isEmpty(liveVideoDTO.getAliVid())) {
                aliDownHelper.fetchAuth(liveVideoDTO.getId(), new RetryStateCallback(liveVideoDTO));
            } else {
                CacheDBBean.MainBean bean = BaseApplication.cacheHelper.findPendingByVid(liveVideoDTO.getId());
                aliDownHelper.fetchAuth(liveVideoDTO.getId(), new CacheDownloadCallback(bean, liveVideoDTO));
            }
            // Runs right after the fetchAuth call, regardless of which callback method is later
            // invoked.
            BaseApplication.cacheHelper.setDownStateAndSave(liveVideoDTO.getId(), 0);
        } else if (liveVideoDTO.getState() == 1) {
            ToastUtils.showAppToast("该视频正在下载中");
        } else if (liveVideoDTO.getState() == 4) {
            ToastUtils.showAppToast("该视频不能下载");
        }
    }

    public void openVideo(Activity context, LiveVideoDTO liveVideoDTO) {
        if (liveVideoDTO.getVideoType() == 1)
            openTaskTest(context, liveVideoDTO);
        else
            openTestActivity(context, liveVideoDTO);
    }

    /**
     * Returns the DTO only when it launched the plan test or the login screen for an unfinished
     * task; a finished task, whose result is requested instead, and a non-task video both return
     * null.
     */
    public LiveVideoDTO openTaskTest(Activity context, LiveVideoDTO liveVideoDTO) {
        if (liveVideoDTO.isTask()) {
            if (!liveVideoDTO.isTaskComplete()) {
                if (LoginHelper.isLoggedIn()) {
                    Intent intent = new Intent(context, PlanTestActivity.class);
                    intent.putExtra(PlanTestActivity.Companion.getKeySource(), PlanTestActivity.Companion.getSourceRecord());
                    try {
                        // A non-numeric id is logged and the intent is sent without an id extra.
                        intent.putExtra("id", Integer.parseInt(liveVideoDTO.getId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.startActivityForResult(intent, 219);
                } else {
                    ActivityNavigator.openLoginForResult(context);
                }
                return liveVideoDTO;
            } else {
                requestPlanResult(context, liveVideoDTO);
            }
        } else
            ToastUtils.showAppToast("老师在加急整理中，发布后会发送通知哦!");
        return null;
    }

    public void requestPlanResult(Activity context, LiveVideoDTO liveVideoDTO) {
        if (LoginHelper.isLoggedIn()) {
            LiveApi.getInstance().getRanking(liveVideoDTO.getId(), (body, code) -> onPlanResult(context, liveVideoDTO, body, code));
        } else {
            ActivityNavigator.openLoginForResult(context);
        }
    }

    private static void onPlanResult(Activity context, LiveVideoDTO liveVideoDTO, String body, int code) {
        // Only an HTTP 200 reply is parsed; other codes are ignored. The body's own code field
        // must also be "200" to open the record screen, otherwise its message is shown, with a
        // null message printed as "null".
        if (code == 200) {
            SubmitTestGsonBean gsonBean = BaseApplication.getGson().fromJson(body, SubmitTestGsonBean.class);
            if (Objects.equals(gsonBean.getCode(), "200")) {
                context.setResult(1);
                Intent intent = new Intent(context, PlanRecordActivity.class);
                intent.putExtra("bean", gsonBean.getData());
                intent.putExtra(PlanTestActivity.Companion.getKeySource(), PlanTestActivity.Companion.getSourceRecord());
                try {
                    intent.putExtra("id", Integer.parseInt(liveVideoDTO.getId()));
                } catch (Exception ignored) {
                }
                context.startActivity(intent);
            } else {
                ToastUtils.showAppToast((gsonBean.getMessage() + ""));
            }
        }
    }

    public void openTestActivity(Activity context, LiveVideoDTO liveVideoDTO) {
        Intent intent = new Intent(context, TestActivity.class);
        if (!TextUtils.isEmpty(liveVideoDTO.getId())) {
            intent.putExtra("vid", liveVideoDTO.getId());
            intent.putExtra("title", liveVideoDTO.getTitle());
            // Login here is read from a stored preference string that must equal "true", not from
            // the LoginHelper check the task path uses.
            if (Objects.equals(PrefsUtil.getPrefString("login"), "true")) {
                context.startActivityForResult(intent, 214);
            } else {
                ActivityNavigator.openLoginForResult(context);
            }
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "没题");
        }
    }
}
