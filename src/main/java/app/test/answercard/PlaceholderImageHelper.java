package app.test.answercard;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;

/**
 * 页面占位图管理器
 * 负责：占位图的显示/隐藏、图片加载
 */
public class PlaceholderImageHelper {

    /**
     * The static view is bound by the activity that last called show, hide or loadImage. A call
     * from a different activity binds it again to that activity's view.
     */
    public static ImageView placeholderView;


    /**
     * 隐藏占位图
     */
    public static void hide(Activity activity) {
        // The view is looked up and the image loaded lazily on the first call from each activity.
        if(placeholderView == null || placeholderView.getContext() != activity) {
            loadImage(activity);
        }
        placeholderView.setVisibility(View.INVISIBLE);
    }


    public static void loadImage(Activity activity) {
        placeholderView = activity.findViewById(R.id.iv_place);
        Glide.with(BaseApplication.getContext()).load(R.drawable.plan_daily_before_home).into(placeholderView);
    }


    /**
     * 显示占位图
     */
    public static void show(Activity activity) {
        if(placeholderView == null || placeholderView.getContext() != activity) {
            loadImage(activity);
        }
        placeholderView.setVisibility(View.VISIBLE);
    }

}
