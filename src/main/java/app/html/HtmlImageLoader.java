/*
 * Builds Html.ImageGetter objects that fetch each img source through ImageLoader and set the
 * drawable's bounds so it fits a width limit, then hands the getter to a caller-supplied callback.
 * Both loaders create the getter on a new background thread and call ImageGetterCallback.onReady
 * from that thread, so the callback does not run on the main thread. The getter does no work until
 * Html.fromHtml calls getDrawable for an image, and that runs on whatever thread calls fromHtml.
 * The two loaders differ only in the width limit and in whether intrinsic sizes are first
 * converted from dp to pixels.
 */
package app.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;

import com.belraren.base.BaseApplication;

import app.share.ImageLoader;
import app.util.DisplayUtils;
import app.util.LogUtil;

public class HtmlImageLoader {
    /**
     * Converts dp to pixels with the display metrics of the given context and truncates toward
     * zero, so 100 dp at density 2.0 gives 200; any exception is printed and the result is 0.
     */
    public static int dpToPx(Context context, float dp) {
        int px=0;
        try {
            int unit = TypedValue.COMPLEX_UNIT_DIP;
            px= (int) TypedValue.applyDimension(unit, dp, context.getResources().getDisplayMetrics());
        }catch (Exception e){
            e.printStackTrace();
        }
        return px;
    }
    //图片宽度超过屏幕的2/3时按比例缩小
    public static void loadImagesFitWidth(final ImageGetterCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter=null;
                try{
                    imgGetter = new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {

                            Drawable drawable = ImageLoader.loadDrawable(source);
                            if (drawable != null) {
                                // The intrinsic size is treated as dp and scaled by density, so a
                                // 300-pixel-wide image at density 2.0 is measured as 600 wide
                                // before the limit check.
                                int w=dpToPx(BaseApplication.getContext(), drawable.getIntrinsicWidth());
                                int h=dpToPx(BaseApplication.getContext(), drawable.getIntrinsicHeight());
                                // The limit is two thirds of the screen width with integer
                                // division, so a 1080-pixel screen gives 720.
                                int sw = DisplayUtils.getScreenWidth(BaseApplication.getContext())*2/3;
                                LogUtil.logInfo(w+":"+sw);
                                if (w > sw) {
                                    // The aspect ratio is kept: w 1200 and h 600 against sw 720
                                    // give a ratio of 0.6 and a truncated height of 360.
                                    float bili = (float)sw/w;
                                    int rh = (int)(h*bili);
                                    drawable.setBounds(0,0, sw,rh);
                                    LogUtil.logInfo(w+":"+sw+":"+bili+":"+rh);
                                }else {
                                    drawable.setBounds(0, 0, w, h);
                                }
                            }
                            // A null drawable from the loader is returned unchanged, with no
                            // bounds set.
                            return drawable;
                        }
                    };
                }catch (Exception e){
                    e.printStackTrace();
                }

                // imgGetter stays null only if creating the getter threw.
                callback.onReady(imgGetter);

            }
        }).start();
    }
    //将图片显示大小适应屏幕
    public static void loadImagesFitScreen(final ImageGetterCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter=null;
                try{
                    imgGetter = new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {

                            Drawable drawable = ImageLoader.loadDrawable(source);
                            if(drawable!=null) {
                                int width = drawable.getIntrinsicWidth();
                                drawable.getMinimumWidth();
                                int height = drawable.getIntrinsicHeight();
                                // The limit is the full screen width minus 30 dp, and intrinsic
                                // sizes are used unconverted; a 1080-pixel screen at density 3.0
                                // gives 990.
                                int screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext()) - DisplayUtils.dpToPx(BaseApplication.getContext(),30f);
                                if(width > screenWidth) {
                                    float au = (float) screenWidth / (float) width;
                                    // Height is scaled by the same ratio, so a 1980 by 1000 image
                                    // against 990 gives 0.5 and bounds of 990 by 500.
                                    drawable.setBounds(0, 0, screenWidth, (int) (au * (float) height));
                                }else{
                                    drawable.setBounds(0, 0, width, height);
                                }
                            }
                            return drawable;
                        }
                    };
                }catch (Exception e){
                    e.printStackTrace();
                }

                callback.onReady(imgGetter);

            }
        }).start();
    }
    /**
     * Receives the finished getter once per load, on the loader's background thread.
     */
    public interface ImageGetterCallback{
        void onReady(Html.ImageGetter getter);
    }
}
