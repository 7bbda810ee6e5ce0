/*
 * Wraps Glide loading for strings that are either web addresses or local models. Any string
 * containing an http or https scheme is wrapped by toGlideUrl so it carries a Referer header;
 * other strings go to Glide unchanged. loadDrawable blocks for the result, loadDrawableAsync
 * reports it through DrawableCallback, and loadInto and loadIntoWithOptions bind it to an
 * ImageView, all through the application context.
 */
package app.share;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;

public class ImageLoader {

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable drawable);
    }

    /**
     * Returns null for null or empty input; otherwise the URL is kept as given with one Referer
     * header added.
     */
    public static GlideUrl toGlideUrl(String url) {//给 glide 加上 必要的 header
        if (TextUtils.isEmpty(url))
            return null;
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", "http://app-android.example")
                .build());
    }

    /**
     * Blocks the calling thread until Glide finishes, so it must run off the main thread, where
     * Glide rejects this call. Any failure, including a null url, is printed and yields null.
     */
    public static Drawable loadDrawable(String url) {
        try {
            Drawable d;
            // The scheme may appear anywhere in the string, not only at the start, for the
            // header-bearing path to be chosen.
            if (url.contains("https://") || url.contains("http://")) {
                d = Glide
                        .with(BaseApplication.getContext())
                        .load(toGlideUrl(url))
                        .submit()
                        .get();
            } else {
                d = Glide
                        .with(BaseApplication.getContext())
                        .load(url)
                        .submit()
                        .get();
            }
            return d;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty input returns without calling back. The target is not kept, so the caller cannot
     * cancel the load. The callback runs on the main thread only when a drawable arrives; a failed
     * load never calls it.
     */
    public static void loadDrawableAsync(String url, DrawableCallback callback) {
        if (TextUtils.isEmpty(url))
            return;

        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // todo 加载清空时如何处理
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null)
                    callback.onDrawableLoaded(resource);
            }
        };
        RequestManager requestManager = Glide
                .with(BaseApplication.getContext());

        if (url.contains("https://") || url.contains("http://")) {
            requestManager
                    .load(toGlideUrl(url))
                    .into(target);
        } else {
            requestManager
                    .load(url)
                    .into(target);
        }
    }

    public static void loadInto(String url, ImageView imageView) {
        loadIntoWithOptions(url,imageView,null);
    }

    /**
     * Does nothing for an empty url or a null view; null options load with Glide's defaults.
     */
    public static void loadIntoWithOptions(String url, ImageView imageView, RequestOptions options) {
        if(TextUtils.isEmpty(url) || imageView == null)
            return;

        if (url.contains("https://") || url.contains("http://")) {
            if(options != null) {
                Glide.with(BaseApplication.getContext())
                        .load(toGlideUrl(url))
                        .apply(options)
                        .into(imageView);
            }
            else{
                Glide.with(BaseApplication.getContext())
                        .load(toGlideUrl(url))
                        .into(imageView);
            }
        } else {
            if(options != null) {
                Glide.with(BaseApplication.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
            else {
                Glide.with(BaseApplication.getContext())
                        .load(url)
                        .into(imageView);
            }
        }
    }
}
