package app.shell;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiClient;
import app.epub.book.FontSizeConfig;
import app.share.DeviceInfo;
import app.share.ScreenSizes;
import app.util.CacheManager;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.StudyTimer;

import com.belraren.base.BaseApplication;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Start-up work once the privacy terms are accepted: the shared helpers on BaseApplication, the
 * download engine, the session and the request sign. Safe to call again; what exists is kept.
 */
public class AppInitializer {

    public static void initApp() {
        Context context = BaseApplication.getContext();
        if (BaseApplication.gson == null) {
            BaseApplication.gson = new Gson();
        }
        if (BaseApplication.dataHelper == null) {
            BaseApplication.dataHelper = new DeviceInfo(context);
        }
        if (BaseApplication.userInfoHelper == null) {
            BaseApplication.userInfoHelper = new ScreenSizes(context);
        }
        // The code keeps the chosen category id in screenWidth and its exam id in screenHeight;
        // requests send them as typeId / exam id.
        BaseApplication.screenWidth = PrefsUtil.getPrefInt("leibieId");
        BaseApplication.screenHeight = PrefsUtil.getPrefInt("ExamId");
        // statusBarHeight holds the question bank's category (TikuFragment.onCategorySelected saves it as TkTypeId).
        BaseApplication.statusBarHeight = PrefsUtil.getPrefInt("TkTypeId");
        if (BaseApplication.cacheHelper == null) {
            BaseApplication.cacheHelper = new CacheManager(context);
        }
        if (BaseApplication.netHelper == null) {
            BaseApplication.netHelper = new StudyTimer();
        }
        if (BaseApplication.imHelper == null) {
            BaseApplication.imHelper = new FontSizeConfig(context);
        }
        if (BaseApplication.deviceId == null) {
            BaseApplication.deviceId = AppPaths.getFilesPath() + "/download/";
        }
        FileDownloader.setup(context);
        if (BaseApplication.playerHelper == null) {
            BaseApplication.playerHelper = new ApiClient();
        }
        // The push SDK needs no setup call; the flag lets login bind the push alias.
        PrefsUtil.putPrefBoolean("initJG", true);
        // A saved login: requests carry its token again ("ylt" holds "Ylt <token>").
        if ("true".equals(PrefsUtil.getPrefString("login"))) {
            BaseApplication.setChannel(PrefsUtil.getPrefString("ylt"));
        }
        if (TextUtils.isEmpty(PrefsUtil.getPrefString("sign"))) {
            refreshSign();
        }
    }

    /**
     * The "sign" every request carries: an MD5 over this device's id and model and the time it was
     * made, so a wiped store (PrefsUtil.initDefaults) gets a new one.
     */
    public static void refreshSign() {
        String seed = PrefsUtil.getPrefString("DeviceId") + "|" + PrefsUtil.getPrefString("DeviceModel")
                + "|" + System.currentTimeMillis();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
            PrefsUtil.putPrefString("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
