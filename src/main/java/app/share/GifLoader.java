/*
 * Loads a GIF resource into an ImageView and replays it once on demand. loadGif keeps the decoded
 * GifDrawable. start2 makes the view visible and, after 50 ms, has the handler stop the animation
 * if it is running and play a single loop.
 */
package app.share;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;

public class GifLoader {
    public Activity activity;
    public ImageView imageView;
    public GifDrawable gifDrawable;

    public GifLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only a GifDrawable result is shown; any other drawable leaves the view unchanged and
     * gifDrawable null.
     */
    public void loadGif(int raw, ImageView iv) {
        if (iv == null)
            return;
        this.imageView = iv;
        Glide.with(BaseApplication.getContext())
                .load(raw)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            gifDrawable = (GifDrawable) resource;
                            iv.setImageDrawable(resource);
                        }
                    }
                });
    }

    /**
     * Bound to the looper of the thread that creates the GifLoader. If message 1 arrives before
     * the GIF has loaded, it does nothing and is not retried.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (gifDrawable != null) {
                    if (gifDrawable.isRunning()) {
                        gifDrawable.stop();
                    }

                    gifDrawable.setLoopCount(1); // 设置动画循环次数为一次
                    gifDrawable.start(); // 开始播放动画

                }
            }
            return false;
        }
    });

    public void start2() {
        if (imageView != null) imageView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, 50);
    }
}
