/*
 * Static display helpers that convert dp and sp to pixels, read screen sizes, and find a
 * character's x-position in a TextView layout. getScreenSize refreshes the static screenSize,
 * screenWidth and screenHeight fields on every call. getScreenWidth and getScreenHeight read
 * through it, so these fields hold the most recent measurement.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class DisplayUtils {

    public static int[] screenSize;

    public static int screenHeight;
    public static int screenWidth;

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values. For
        // example, 18dp at a density of 2.75 gives 49.5 + 0.5 = 50 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, so the result follows the user's font-size setting.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int getScreenHeight(Context mContext) {
        return getScreenSize(mContext)[1];
    }

    /**
     * 获取带导航栏的屏幕信息
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dp = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics reports the full display, including system decoration areas. The point
        // size read below is only logged.
        dp.getRealMetrics(real);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        LogUtil.logInfo("点的尺寸" + size.x + "-" + size.y);
        return real;
    }

    /**
     * 获取屏幕宽高
     * @param context
     * @return
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the display area available to the app, which can be smaller than what
        // getRealDisplayMetrics returns.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        screenWidth = width;
        screenHeight = height;

        screenSize = new int[]{width, height};
        return screenSize;
    }

    /**
     * 计算指定位置的文字在所在行的水平位置
     * @param textView
     * @param index
     */
    public static float getHorizontalOffset(TextView textView, int index) {
        // Requires the view to be laid out already. Otherwise getLayout returns null.
        Layout layout = textView.getLayout();

        Rect bounds = new Rect();
        int line = layout.getLineForOffset(index);
        layout.getLineBounds(line, bounds);

        // The x-coordinate of the character's leading edge, relative to the layout's left side.
        return layout.getPrimaryHorizontal(index);
    }

    public static int getScreenWidth(Context mContext) {
        return getScreenSize(mContext)[0];
    }
}
