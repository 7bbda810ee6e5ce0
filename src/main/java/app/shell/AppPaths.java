package app.shell;

import com.belraren.base.BaseApplication;

/**
 * Paths under the app's own dirs.
 */
public class AppPaths {

    /**
     * The splash ad video file; AdVideoDownloader writes it to the same place.
     */
    public static String adVideoDir = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/adVideo";

    public static String getFilesPath() {
        return BaseApplication.getContext().getFilesDir().getAbsolutePath();
    }
}
