/*
 * Runs the sharing of one piece of content through three UIs: a mask layout already present in the
 * Activity, a bottom menu inflated into the content root, and a poster overlay with save and share
 * buttons. The constructor chosen decides which UI is wired: the first two bind the Activity's
 * existing mask views, and the single-Activity one inflates the bottom menu. Content lives in
 * fields (name, source, URL, image URL, two bitmaps), and a non-null shareDto switches most share
 * paths to a mini-program share. Results from WeWorkShareHelper go to a static ResultListener that
 * all instances share. Every show and hide passes through setShowing, which notifies the optional
 * VisibilityListener.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.SmallPaperContentGson;
import com.tencent.tauth.IUiListener;

import app.api.ApiClient3;
import app.util.BitmapSaver;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.io.File;

/**
 * 分享对话框组件
 * 管理分享操作，包括微信好友、朋友圈、QQ、海报图片保存等
 */
public class ShareDialog {
    // QQ分享监听器
    public IUiListener qqListener;
    // 是否正在显示分享界面
    public boolean showing = false;
    // 显示状态监听
    public VisibilityListener visibilityListener;
    // 分享结果回调
    public static ResultListener resultListener;
    // Activity引用
    public Activity activity;
    // 分享内容名称
    public String shareName = "";
    // 分享来源
    public String shareSource = "";
    // 分享链接地址
    public String shareUrl = "";
    // 图片地址
    public String imageUrl = "";
    // 分享图片对象
    public Bitmap shareBitmap;
    
    // 海报相关视图
    public View posterView;
    public ImageView posterImage;
    /** 海报可用宽度 */
    public int clickWidth;
    /** 海报可用高度 */
    public int clickHeight;
    
    // 微信蒙层视图
    public RelativeLayout maskLayout;

    // 分享数据对象（用于小程序分享）
    public SmallPaperContentGson.DataBean.ShareDtoBean shareDto;
    // 底部弹窗视图
    public View bottomMenuView;
    // 根布局
    public FrameLayout rootLayout;
    // 企业微信分享助手
    public WeWorkShareHelper shareHelper;
    // 内容图片对象
    public Bitmap pictureBitmap;

    // 使用页面中已有蒙层的构造方法
    public ShareDialog(IUiListener qqListener, Activity activity, ResultListener resultListener) {
        // Stored in a static field, so building another ShareDialog replaces the callback for
        // every existing instance. notifyResult and the helper callbacks read it from this field.
        ShareDialog.resultListener = resultListener;
        this.qqListener = qqListener;
        this.activity = activity;
        // These ids must exist in the Activity's current layout. findViewById returns null
        // otherwise, and the setOnClickListener calls below would throw.
        maskLayout = activity.findViewById(R.id.rl_weixin);
        TextView wechatFriend = activity.findViewById(R.id.tv_weixin_friend);
        TextView wechatMoments = activity.findViewById(R.id.tv_weixin_friends);
        TextView qqShare = activity.findViewById(R.id.tv_q);
        LinearLayout tkWechatMoments = activity.findViewById(R.id.ll_share_tk_weixin_friends);
        TextView dismissBtn = activity.findViewById(R.id.dismiss);

        // 蒙层点击关闭
        maskLayout.setOnClickListener(v -> getMaskLayout(ShareDialog.this).setVisibility(View.INVISIBLE));
        wechatFriend.setOnClickListener(v -> onWechatClick(v));
        wechatMoments.setOnClickListener(v -> onMomentsClick(v));
        qqShare.setOnClickListener(v -> onQqClick(v));
        dismissBtn.setOnClickListener(v -> dismissMask(v));
        tkWechatMoments.setOnClickListener(v -> onPlatformsClick(v));
    }

    // 链接分享构造方法，使用页面中已有的蒙层
    public ShareDialog(String shareName, String shareSource, String shareUrl, String imageUrl,
                       Bitmap shareBitmap, IUiListener qqListener, Activity activity,
                       ResultListener resultListener) {
        ShareDialog.resultListener = resultListener;
        // Appending to the initial empty string leaves a copy of the argument.
        this.shareName += shareName;
        this.shareSource += shareSource;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.shareBitmap = shareBitmap;
        this.activity = activity;
        
        // 初始化微信蒙层和菜单
        RelativeLayout frameLayout = activity.findViewById(R.id.rl_weixin);
        maskLayout = frameLayout;
        TextView wechatFriend = activity.findViewById(R.id.tv_weixin_friend);
        TextView wechatMoments = activity.findViewById(R.id.tv_weixin_friends);
        LinearLayout tkWechatMoments = activity.findViewById(R.id.ll_share_tk_weixin_friends);
        TextView qqShare = activity.findViewById(R.id.tv_q);
        TextView dismissBtn = activity.findViewById(R.id.dismiss);
        
        // 蒙层点击关闭
        frameLayout.setOnClickListener(v -> getMaskLayout(ShareDialog.this).setVisibility(View.INVISIBLE));
        // TextView 事件监听
        wechatFriend.setOnClickListener(v -> onWechatClick(v));
        wechatMoments.setOnClickListener(v -> onMomentsClick(v));
        qqShare.setOnClickListener(v -> onQqClick(v));
        dismissBtn.setOnClickListener(v -> dismissMask(v));
        tkWechatMoments.setOnClickListener(v -> onPlatformsClick(v));
    }

    // 微信好友点击事件
    private void onWechatClick(View v) {
        // Type 1 selects the first case in shareToPlatform. The mask is hidden even when
        // checkShareable rejects the share.
        shareToPlatform(1);
        maskLayout.setVisibility(View.INVISIBLE);
    }

    // 朋友圈点击事件
    private void onMomentsClick(View v) {
        shareToPlatform(2);
        maskLayout.setVisibility(View.INVISIBLE);
    }

    // QQ点击事件
    private void onQqClick(View v) {
        shareToPlatform(3);
        maskLayout.setVisibility(View.INVISIBLE);
    }

    // 关闭蒙层
    private void dismissMask(View v) {
        maskLayout.setVisibility(View.INVISIBLE);
    }

    // 企业微信分享点击事件
    private void onPlatformsClick(View v) {
        // Unlike the other mask buttons, this one does not hide the mask itself; shareToPlatforms
        // hides it after starting the share.
        shareToPlatforms();
    }

    // 通过企业微信分享
    public void shareToPlatforms() {
        // Created on first use and then reused for later shares from this dialog.
        if (shareHelper == null) {
            shareHelper = new WeWorkShareHelper(activity);
        }
        
        // A non-null shareDto selects the mini-program share; otherwise the link fields are sent.
        // If pictureBitmap is still null, for example because the Glide load started in
        // setShareDto has not finished, the app icon is decoded and used.
        if (shareDto != null) {
            // 分享图片处理
            if (pictureBitmap == null) {
                pictureBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            shareHelper.shareMiniProgram(shareDto.getSourceId(), shareDto.getAgentId(), shareDto.getApiUrl(), shareDto.getTitle(), shareDto.getContent(), 
                    pictureBitmap, result -> {
                        // The static listener is read when the result arrives, not when the share
                        // starts, so a listener set in between receives it.
                        if (ShareDialog.getResultListener() != null) {
                            ShareDialog.getResultListener().onResult(result);
                        }
                    });
        } else {
            shareHelper.shareLink(shareName, shareSource, shareUrl, imageUrl, result -> {
                        if (ShareDialog.getResultListener() != null) {
                            ShareDialog.getResultListener().onResult(result);
                        }
                    });
        }
        
        // maskLayout is null after the bottom-menu constructor, so it is checked. hideBottomMenu
        // likewise does nothing when there is no root or no menu.
        if (maskLayout != null) {
            maskLayout.setVisibility(View.INVISIBLE);
        }
        hideBottomMenu();
    }

    // 通知分享结果
    public static void notifyResult(int result) {
        // Copied into a local so that a reassignment between the null check and the call cannot
        // turn the call into a NullPointerException.
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onResult(result);
        }
    }
    
    // 获取微信蒙层
    public static RelativeLayout getMaskLayout(ShareDialog dialog) {
        return dialog.maskLayout;
    }

    // 设置内容图片
    public static Bitmap setPictureBitmap(ShareDialog dialog, Bitmap bitmap) {
        dialog.pictureBitmap = bitmap;
        return bitmap;
    }

    public interface ResultListener {
        void onResult(int result);
    }

    public static ResultListener getResultListener() {
        return resultListener;
    }

    // 获取Activity
    public static Activity getActivity(ShareDialog dialog) {
        return dialog.activity;
    }

    // 获取企业微信分享助手
    public static WeWorkShareHelper getShareHelper(ShareDialog dialog) {
        return dialog.shareHelper;
    }

    // 底部菜单构造方法
    public ShareDialog(Activity activity) {
        // Clears any listener left by an earlier instance; callers set a new one with
        // setResultListener.
        ShareDialog.resultListener = null;
        this.activity = activity;
        // 初始化根布局
        this.rootLayout = activity.findViewById(android.R.id.content);
        // The menu is only inflated here, not attached; showBottomMenu adds it to the root.
        createBottomMenu();
    }

    public void setResultListener(ResultListener listener) {
        // Writes the static field, so the change applies to every ShareDialog instance.
        resultListener = listener;
    }

    // 设置分享来源
    public void setShareSource(String source) {
        if (source != null) {
            shareSource = source;
        }
    }

    // 设置分享链接，已登录时附加uid参数
    public void setShareUrl(String url) {
        shareUrl = url;
        String uid = PrefsUtil.getPrefString("uid");
        // The stored uid is appended only when it is non-empty and the URL has no "uid=" yet. For
        // example, with uid 42, "p" becomes "p?uid=42" and "p?a=1" becomes "p?a=1&uid=42"; a URL
        // already containing "uid=" is left unchanged.
        if (!TextUtils.isEmpty(uid) && !shareUrl.contains("uid=")) {
            if (shareUrl.contains("?")) {
                shareUrl += "&uid=" + uid;
            } else {
                shareUrl += "?uid=" + uid;
            }
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    // 设置是否正在显示
    public void setShowing(boolean showing) {
        // Called with true just before a view is added and with false before a removal. The hide
        // methods report false whenever their view exists, even if it was not attached.
        this.showing = showing;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(showing);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    // 设置分享内容名称
    public void setShareName(String shareName) {
        if (shareName != null) {
            this.shareName = shareName;
        }
    }

    /**
     * 分享到平台
     * @param type 1: 微信好友, 2: 朋友圈, 3: QQ
     */
    public void shareToPlatform(int type) {
        // Returns before the server call and the share when neither shareDto's api URL nor
        // shareUrl is available.
        if (!checkShareable()) {
            return;
        }
        
        // 分享回调
        if (LoginHelper.isLoggedIn()) {
            // The server call is made before the switch, so it also happens for a type that
            // matches no case.
            ApiClient3.getInstance().shareCallback(null);
        }
        
        // Any type other than 1, 2 or 3 matches no case and shares nothing.
        switch (type) {
            case 1: // 微信好友
                if (shareDto != null) {
                    // With shareDto, type 1 sends a mini-program share using pictureBitmap.
                    // Without it, type 1 sends a webpage share using shareBitmap. Each bitmap is
                    // replaced by the decoded app icon when it is missing.
                    if (pictureBitmap == null) {
                        pictureBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
                    }
                    WechatShare.shareMiniProgram(activity, shareDto.getSourceId(), shareDto.getApiUrl(), 
                            shareDto.getTitle(), shareDto.getContent(), pictureBitmap);
                } else {
                    if (shareBitmap == null) {
                        shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
                    }
                    WechatShare.shareWebpage(1, shareSource, shareUrl, shareBitmap, shareName, activity);
                }
                break;
            
            case 2: // 朋友圈
                WechatShare.shareWebpage(2, shareSource, shareUrl, shareBitmap, shareName, activity);
                break;
            
            case 3: // QQ
                // Type 3 passes imageUrl instead of a bitmap and sends its callbacks to
                // qqListener.
                WechatShare.shareToTencent(1, shareSource, shareUrl, imageUrl, shareName, activity, qqListener);
                break;
        }
    }

    // 检查分享内容是否可用
    public boolean checkShareable() {
        String pathInfo = "";
        if (shareDto != null) {
            pathInfo = shareDto.getApiUrl();
        }
        // Either source is enough. For example, a shareDto with an empty api URL still passes when
        // shareUrl is non-empty, and the reverse also passes.
        if (TextUtils.isEmpty(pathInfo) && TextUtils.isEmpty(shareUrl)) {
            LogUtil.logInfo("分享路径：" + pathInfo + "\n" + shareUrl);
            ToastUtils.showToast("暂不支持分享");
            return false;
        }
        return true;
    }
    
    /**
     * 加载图片URL
     */
    public void loadImageUrl(String imageUrl) {
        // An empty URL leaves imageUrl and shareBitmap unchanged. Glide is asked for an 80 by 80
        // bitmap through the application context, so the request follows the application's
        // lifecycle, not the Activity's. Only a successful load replaces shareBitmap; a failure
        // keeps the previous bitmap.
        if (!TextUtils.isEmpty(imageUrl)) {
            // 保存图片地址
            this.imageUrl = imageUrl;
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(ImageLoader.toGlideUrl(imageUrl))
                    .into(new SimpleTarget<Bitmap>(80, 80) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // 加载成功
                            onImageLoaded(bitmap);
                        }
                    });
        }
    }
    
    /**
     * 图片加载回调
     */
    public void onImageLoaded(Bitmap bitmap) {
        LogUtil.logInfo("分享图片加载成功");
        shareBitmap = bitmap;
    }

    /**
     * 回收Bitmap
     */
    public void recycleBitmaps() {
        // Each bitmap is recycled only when present. The fields still reference the recycled
        // bitmaps afterwards.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
        if (pictureBitmap != null) {
            pictureBitmap.recycle();
        }
    }

    // 获取分享URL
    public String getShareUrl() {
        return shareUrl;
    }

    // 获取分享数据
    public SmallPaperContentGson.DataBean.ShareDtoBean getShareDto() {
        return shareDto;
    }

    // 设置分享数据
    public void setShareDto(SmallPaperContentGson.DataBean.ShareDtoBean dataBean) {
        // Stored before the null check, so passing null clears mini-program mode and later shares
        // use the link or image paths.
        this.shareDto = dataBean;
        if (dataBean == null) {
            return;
        }
        
        // pictureBitmap is filled asynchronously when Glide delivers the image. Share paths that
        // run before then decode the app icon instead.
        if (!TextUtils.isEmpty(shareDto.getPicture())) {
            // 使用Glide加载图片
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(shareDto.getPicture())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // 加载成功
                            setPictureBitmap(ShareDialog.this, bitmap);
                        }
                    });
        }
    }

    /**
     * 显示海报
     */
    public void showPoster() {
        // The poster is built once and reused. createPoster also sets clickWidth and clickHeight,
        // which the sizing branch below needs.
        if (posterView == null) {
            createPoster();
        }
        // With shareDto, the poster image stays hidden and only the share buttons are visible;
        // shareBitmap is still set on the hidden image.
        if (shareDto != null) {
            // 小程序分享时隐藏海报图片
            posterImage.setVisibility(View.INVISIBLE);
            // 设置图片
            if (shareBitmap != null) {
                posterImage.setImageBitmap(shareBitmap);
            }
            if (posterView.getParent() == null) {
                setShowing(true);
                rootLayout.addView(posterView);
            }
        } else {
            // 非小程序分享，优先判断内容
            if (!TextUtils.isEmpty(imageUrl) || shareBitmap != null) {
                // 设置图片视图宽高
                if (shareBitmap != null && clickWidth > 0 && clickHeight > 0) {
                    // The smaller scale factor decides which side fills the area. For a 1080x1800
                    // area and a 500x1000 bitmap, scaleW is 2.16 and scaleH is 1.8, so the height
                    // fills. A 1000x500 bitmap gives 1.08 and 3.6, so the width fills.
                    float scaleW = (float) clickWidth / shareBitmap.getWidth();
                    float scaleH = (float) clickHeight / shareBitmap.getHeight();
                    LogUtil.logInfo("clickWidth:" + clickWidth + "_" + shareBitmap.getWidth());
                    if (scaleH > scaleW) {
                        // 宽度铺满
                        posterImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        posterImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        // 高度铺满
                        posterImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        posterImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                
                // 设置图片
                if (shareBitmap != null) {
                    posterImage.setImageBitmap(shareBitmap);
                }
                // The image is shown when imageUrl is set even without a bitmap, because
                // createPoster loads imageUrl into it when the poster is first built.
                posterImage.setVisibility(View.VISIBLE);
                // A null parent means the poster is not attached yet, so repeated calls do not add
                // it twice or report a second show.
                if (posterView.getParent() == null) {
                    setShowing(true);
                    rootLayout.addView(posterView);
                }
            } else {
                ToastUtils.showToast("缺少内容，无法分享");
            }
        }
    }

    /**
     * 隐藏海报
     */
    public void hidePoster() {
        // Does nothing before createPoster runs or when there is no root.
        if (rootLayout != null && posterView != null) {
            setShowing(false);
            rootLayout.removeView(posterView);
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(View view) {
        // Saved files are named "tk" plus the current time in milliseconds, so saves made in
        // different milliseconds get different names. The poster closes whichever branch runs.
        if (shareDto != null) {
            // 小程序分享不支持下载
            ToastUtils.showToast("不支持下载");
        } else {
            if (shareBitmap != null) {
                BitmapUtil.saveBitmapToGallery(activity, shareBitmap, "tk" + System.currentTimeMillis());
            } else if (!TextUtils.isEmpty(imageUrl)) {
                BitmapUtil.saveImageFromUrl(activity, imageUrl, "tk" + System.currentTimeMillis());
            } else {
                ToastUtils.showToast("不支持下载");
            }
        }
        hidePoster();
    }

    /**
     * 分享海报给好友
     */
    private void sharePosterToFriend(View view) {
        if (shareDto != null) {
            // 小程序分享
            if (pictureBitmap == null) {
                pictureBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            WechatShare.shareMiniProgram(activity, shareDto.getSourceId(), shareDto.getApiUrl(), 
                    shareDto.getTitle(), shareDto.getContent(), pictureBitmap);
        } else {
            // 非小程序分享，分享图片
            if (shareBitmap == null) {
                shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            
            // The image share takes a file path, so the bitmap is written to a file first. The
            // error callback is empty, so a failed write shares nothing and gives no message.
            BitmapSaver.saveDefaultAvatar(shareBitmap, new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    WechatShare.shareImage(WechatShare.TYPE_QQ, getActivity(ShareDialog.this), path);
                }
                
                @Override
                public void error(String message) {
                }
            });
        }
        
        hidePoster();
    }

    /**
     * 分享海报到朋友圈
     */
    private void sharePosterToMoments(View view) {
        if (shareDto != null) {
            // 小程序不支持朋友圈分享
            ToastUtils.showToast("小程序不支持朋友圈分享");
        } else {
            // 非小程序分享，分享图片
            if (shareBitmap == null) {
                shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            // Same write-then-share flow as the friend button, but passing WechatShare.TYPE_QZONE.
            BitmapSaver.saveDefaultAvatar(shareBitmap, new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    WechatShare.shareImage(WechatShare.TYPE_QZONE, getActivity(ShareDialog.this), path);
                }
                
                @Override
                public void error(String message) {
                }
            });
        }
        hidePoster();
    }

    /**
     * 分享海报给企业微信
     */
    private void sharePosterExternal(View view) {
        // Shares the same lazily created helper as shareToPlatforms.
        if (shareHelper == null) {
            shareHelper = new WeWorkShareHelper(activity);
        }
        
        if (shareDto != null) {
            // 小程序分享
            if (pictureBitmap == null) {
                pictureBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            shareHelper.shareMiniProgram(
                    shareDto.getSourceId(), shareDto.getAgentId(), shareDto.getApiUrl(), 
                    shareDto.getTitle(), shareDto.getContent(), pictureBitmap, result -> {
                        if (getResultListener() != null) {
                            getResultListener().onResult(result);
                        }
                    }
            );
        } else {
            // 非小程序分享，分享图片
            if (shareBitmap == null) {
                shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
            }
            
            BitmapSaver.saveDefaultAvatar(shareBitmap, new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    String uriPath;
                    // From Android N (API 24), raw file paths cannot be passed to other apps. A
                    // FileProvider content URI is built under the package name plus ".provider",
                    // and a provider with that authority must be declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uriPath = FileProvider.getUriForFile(getActivity(ShareDialog.this), 
                                getActivity(ShareDialog.this).getPackageName() + ".provider", 
                                new File(path)).toString();
                    } else {
                        uriPath = path;
                    }
                    getShareHelper(ShareDialog.this).shareImage(uriPath);
                }
                
                @Override
                public void error(String message) {
                }
            });
        }
        
        hidePoster();
    }

    /**
     * 创建海报视图
     */
    public final void createPoster() {
        // 海报图片可用区域大小
        clickHeight = DisplayUtils.getScreenHeight(activity) - DisplayUtils.dpToPx(activity, 180);
        // The height above subtracts 180dp from the screen height. For example, a 2340px screen at
        // density 3 leaves 2340 - 540 = 1800px. The width is the full screen width.
        clickWidth = DisplayUtils.getScreenWidth(activity);
        
        // 加载视图
        posterView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_poster, rootLayout, false);
        // The poster is inflated without attaching it; showPoster adds it to rootLayout.
        posterImage = posterView.findViewById(R.id.thumb_image);
        
        LinearLayout friendLayout = posterView.findViewById(R.id.ll_friend);
        LinearLayout momentsLayout = posterView.findViewById(R.id.ll_friends);
        LinearLayout externalLayout = posterView.findViewById(R.id.ll_wechat_friends);
        LinearLayout saveLayout = posterView.findViewById(R.id.ll_save_img);
        
        // 设置图片
        if (!TextUtils.isEmpty(imageUrl)) {
            // imageUrl takes priority over shareBitmap for the first image; showPoster may later
            // set shareBitmap on the view.
            ImageLoader.loadInto(imageUrl, posterImage);
        } else if (shareBitmap != null) {
            // 设置图片
            posterImage.setImageBitmap(shareBitmap);
        }
        
        // 拦截图片点击，避免关闭海报
        posterImage.setOnClickListener(v -> {
        });
        
        // Each action handler calls hidePoster after acting, so any button closes the poster.
        friendLayout.setOnClickListener(v -> sharePosterToFriend(v));
        momentsLayout.setOnClickListener(v -> sharePosterToMoments(v));
        externalLayout.setOnClickListener(v -> sharePosterExternal(v));
        saveLayout.setOnClickListener(v -> saveImage(v));
        
        // 点击海报外区域关闭
        posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background taps close the poster. The empty listener on posterImage consumes
                // taps on the image, so they do not reach this one.
                hidePoster();
            }
        });
    }

    /**
     * 显示底部弹出菜单
     */
    public void showBottomMenu() {
        // Requires rootLayout, which is set only by the single-Activity constructor and by attach;
        // the mask-based constructors leave it null.
        if (bottomMenuView == null) {
            createBottomMenu();
        }
        // A null parent means the menu is not attached, which keeps repeated calls from adding it
        // twice.
        if (bottomMenuView.getParent() == null) {
            setShowing(true);
            rootLayout.addView(bottomMenuView);
        }
    }

    /**
     * 隐藏底部弹出菜单
     */
    public void hideBottomMenu() {
        // Reports hidden whenever both views exist, even if the menu was not attached.
        if (rootLayout != null && bottomMenuView != null) {
            setShowing(false);
            rootLayout.removeView(bottomMenuView);
        }
    }

    /**
     * 创建底部弹出菜单
     */
    public final void createBottomMenu() {
        // 加载布局
        bottomMenuView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_menu, rootLayout, false);
        // contentLayout gets an empty click listener, so taps inside it are consumed. Only taps
        // outside it reach the whole-view listener that closes the menu.
        LinearLayout contentLayout = bottomMenuView.findViewById(R.id.ll_share);
        
        TextView tvWechatFriend = bottomMenuView.findViewById(R.id.tv_weixin_friend);
        TextView tvWechatMoments = bottomMenuView.findViewById(R.id.tv_weixin_friends);
        LinearLayout tvTkWechatMoments = bottomMenuView.findViewById(R.id.ll_share_tk_weixin_friends);
        TextView tvQq = bottomMenuView.findViewById(R.id.tv_q);
        TextView tvDismiss = bottomMenuView.findViewById(R.id.dismiss);
        
        // 拦截内容区点击，避免关闭菜单
        contentLayout.setOnClickListener(v -> {
        });
        
        tvWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(1);
                hideBottomMenu();
            }
        });
        
        tvWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(2);
                hideBottomMenu();
            }
        });
        
        tvTkWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No hideBottomMenu call is needed here, because shareToPlatforms hides the menu
                // itself.
                shareToPlatforms();
            }
        });
        
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(3);
                hideBottomMenu();
            }
        });
        
        // 取消
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomMenu();
            }
        });
        
        // 整体点击
        bottomMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomMenu();
            }
        });
    }

    /**
     * 附加到Activity
     */
    public void attach(Activity activity) {
        // Rebinds the activity and root, then inflates a new menu view into the field. Call
        // showBottomMenu to display it.
        this.activity = activity;
        this.rootLayout = activity.findViewById(android.R.id.content);
        createBottomMenu();
    }
}
