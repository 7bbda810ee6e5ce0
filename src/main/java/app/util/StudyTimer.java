/*
 * Measures study sessions in whole seconds and posts each session longer than eight seconds as a
 * learning record. startRecording opens a session, first flushing the previous one if the last
 * flush was more than six seconds ago. flushRecord closes the session and builds the record.
 * submitRecord adds the scholarship value, caches the JSON under "time" and sends it along with
 * the stored sign.
 */
package app.util;

import android.text.TextUtils;

import app.api.ServiceApi;
import com.belraren.base.BaseApplication;
import com.belraren.bean.json.LearnRecordJson;

public class StudyTimer {

    public int startTime = 0;
    public int lastTickTime = 0;
    public String learnType;
    public String vid;

    public static interface SubmitCallback {
        void onSuccess();
        void onFailure();
    }

    public int pendingRequests = 0;

    private void onSubmitResult(SubmitCallback callback, String result, int code) {
        if (code == 200) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
        pendingRequests = 0;
    }

    public void startRecording(String studyType, String videoId) {
        int now = (int) (System.currentTimeMillis() / 1000);
        // lastTickTime starts at 0, so the first call always flushes. Because startTime is also 0
        // then, that flush sends nothing.
        if (now - lastTickTime > 6) {
            flushRecord();
        }
        learnType = studyType;
        vid = videoId;
        startTime = now;
    }

    public void flushRecord() {
        if (TextUtils.isEmpty(learnType)) {
            learnType = "看视频";
        }

        lastTickTime = (int) (System.currentTimeMillis() / 1000);

        // 超过8秒才提交学习记录
        if (lastTickTime - startTime > 8 && startTime != 0) {
            int duration = lastTickTime - startTime;
            startTime = 0;

            LearnRecordJson json = new LearnRecordJson();
            json.setStudyTime(duration);
            json.setVid(vid);
            json.setStudyType("" + learnType);
            submitRecord(json, new SubmitCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }
            });
            return;
        }
        startTime = 0;
    }

    public final void submitRecord(LearnRecordJson json, SubmitCallback callback) {
        // Cleared here as well so that direct callers also close the open session.
        startTime = 0;
        json.setScholarship(PrefsUtil.getPrefInt("Scholarship"));
        String jsonStr = BaseApplication.getGson().toJson(json);
        LogUtil.logInfo("提交时间数据：" + jsonStr);
        PrefsUtil.putPrefString("time", jsonStr);
        ServiceApi.getInstance().addLearningRecord(
                jsonStr, PrefsUtil.getPrefString("sign"),
                (result, code) -> onSubmitResult(callback, result, code));
    }
}
