/*
 * Saves the last watched position as RecordBean JSON under the "record" preference and uploads the
 * watch duration. saveRecord ignores a zero duration. Otherwise it sets BaseApplication.isOffline,
 * stores the record, starts the upload and passes vId and shichang to cacheHelper. Uploads happen
 * only when the "login" preference equals "true". The callback fires only for HTTP 200 with a body
 * code of "200".
 */
package app.player;

import com.belraren.base.BaseApplication;
import com.belraren.bean.RecordBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.UpdateWatchJson;

import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;

public class RecordManager {

    public RecordCallback callback;

    public RecordBean loadRecord() {
        String json = PrefsUtil.getPrefString("record");
        // An empty stored string means no saved record, and the method returns null.
        return !json.equals("") ? BaseApplication.getGson().fromJson(json, RecordBean.class) : null;
    }
    public void saveRecord(int fId, int fIdIndex, String wId, String vId, int shichang, int totalTime) {
        // A zero duration skips both the local save and the upload.
        if (shichang == 0) return;
        BaseApplication.isOffline = true;
        RecordBean r = new RecordBean();
        r.setFid(fId);
        r.setFidIndex(fIdIndex);
        r.setWid(wId);
        r.setVid(vId);
        String json = BaseApplication.getGson().toJson(r);

        LogUtil.logInfo("记录：" + json);
        PrefsUtil.putPrefString("record", json);
        // Uses the callback field; when it is null the upload still runs but nobody is notified.
        uploadWatchRecord(fId, vId, shichang, totalTime, callback);
        BaseApplication.cacheHelper.setCurrent2(vId, shichang);
    }
    /**
     * Must be called before saveRecord for that save's upload to be reported.
     */
    public void setCallback(RecordCallback callback) {this.callback = callback;
    }

    public interface RecordCallback {
        void onRecordUploaded();
    }
    public void uploadWatchRecord(int fId, String vId, int shichang, int totalTime, RecordCallback listener) {
        // 检查登录状态和时长
        if (!PrefsUtil.getPrefString("login").equals("true")) return;
        // Repeats the zero check for callers that upload directly.
        if (shichang == 0) return;

        // 创建提交对象
        UpdateWatchJson watchJson = new UpdateWatchJson(
                PrefsUtil.getPrefString("uid"),
                fId,
                vId,
                String.valueOf(shichang),
                PrefsUtil.getPrefString("sign")
        );

        // 设置总课时长
        watchJson.setTotalTime(totalTime);

        // 序列化JSON
        String json = BaseApplication.getGson().toJson(watchJson);
        LogUtil.logInfo("提交UpdateWatchRecord数据：" + json);

		// The result arrives asynchronously. The response body is parsed only for HTTP 200, and
		// its code is compared as the string "200".
		ServiceApi.getInstance().updateWatchRecord(json, (response, code) -> {
			if (code == 200) {
				DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
				if (bean.getCode().equals("200")) {
					if (listener != null) {
						listener.onRecordUploaded();
					}
				}
			}
		});
    }
}
