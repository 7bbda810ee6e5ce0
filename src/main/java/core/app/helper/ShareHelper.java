package core.app.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import app.share.WechatShare;

import com.tencent.tauth.IUiListener;

/**
 * Shares one page (title, description, link, picture) to a platform: 1 WeChat chat, 2 WeChat Moments,
 * 3 QQ. The listener hears which platform a share went to.
 */
public class ShareHelper {
    private final Activity activity;
    private final Listener listener;
    private IUiListener qqListener;
    private String title;
    private String description;
    private String link;
    private String imageUrl;
    private Bitmap bitmap;

    public ShareHelper(String title, Activity activity, Listener listener) {
        this.title = title;
        this.activity = activity;
        this.listener = listener;
    }

    public ShareHelper(String title, String description, String link, String imageUrl, Bitmap thumbnail,
                       IUiListener qqListener, Activity activity, Listener listener) {
        this(title, activity, listener);
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.bitmap = thumbnail;
        this.qqListener = qqListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The picture's address, which QQ fetches itself. */
    public void setThumbnail(String thumbnailUrl) {
        this.imageUrl = thumbnailUrl;
    }

    /** The picture WeChat carries in the message. */
    public void setThumbnail(Bitmap thumbnail) {
        this.bitmap = thumbnail;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void share(int platform) {
        if (platform == 3) {
            WechatShare.shareToTencent(WechatShare.TYPE_QQ, description, link, imageUrl, title, activity, qqListener);
        } else {
            WechatShare.shareWebpage(platform, description, link, bitmap, title, activity);
        }
        if (listener != null) {
            listener.onShared(platform);
        }
    }

    public interface Listener {
        void onShared(int platform);
    }
}
