/*
 * Hosts five bottom tabs whose fragments share one container and are hidden or shown rather than
 * replaced, while the tab bar shows a static icon on every tab except the selected one, which
 * plays its GIF once. Setup has two steps: loadParams sets the layout, binds views and stores the
 * static instance, and initView then builds the helpers, starts the network loads and creates the
 * fragments and tabs. Replies for app config, opening ad, update info, new-user gift and SVIP
 * status drive overlay layers above the content. onBackPressed closes those layers one at a time
 * before the double-press exit. Category picks and login changes are passed on to whichever
 * fragments already exist.
 */
package com.belraren.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.ai.AIActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AppConfigGson;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.gsonbean.NewCustomerGsonBean;
import com.belraren.bean.gsonbean.OpenScreenAdGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.gsonbean.TrailLiveCouponGson;
import com.belraren.bean.gsonbean.UpdateGsonBean;
import com.belraren.bean.gsonbean.svip.VIPByUserGson;
import com.belraren.bean.json.UpdateCateJson;
import com.belraren.main.main.coinstore.CoinTaskActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.view.RoundImg;
import com.belraren.web.WebActivity;

import app.api.ApiCallback;
import app.api.AppApi;
import app.api.StudyLiveApi;
import app.api.ServiceApi;
import app.category.CategoryPicker;
import app.dialog.SvipExpireDialog;
import app.share.AdVideoDownloader;
import app.share.AppUpdater;
import app.share.CouponPopup;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.share.NotifyReminder;
import app.shell.AppInitializer;
import app.shell.AppPaths;
import app.shell.BaseActivity;
import app.studygroup.CourseUpdateDialog;
import app.studygroup.StudyGroupDialog;
import app.ui.player.VideoHost;
import app.ui.player.VideoPlayerController;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements VideoHost so the video player can report fullscreen changes through setFullscreen and
 * reach this activity through getContext; the same instance also handles clicks on the overlay
 * views wired in initExtra.
 */
public class MainActivity extends BaseActivity implements VideoHost, View.OnClickListener {
    private FragmentManager fragmentManager;
    private MainFragment mainFragment;
    private StudyFragmentY studyFragment;
    private UserFragmentX userFragment;
    private TikuFragment tikuFragment;
    private CourseFragment courseFragment;
    /**
     * The picker's listener reads categoryAction at the moment a category is chosen, so callers
     * set categoryAction before showing the picker, as onCategorySelected does.
     */
    public CategoryPicker categoryManager;

    private AppUpdater updateManager;
    /**
     * Holds 0 until the update callback in checkUpdate parses the minimum version, so until then
     * any positive versionCode lets back close the upgrade panel.
     */
    private int minVersion;
    private RelativeLayout adLayout;
    public RelativeLayout popupLayout;
    public CouponPopup newGiftManager;
    public ImageView activityPic, newGiftImage;
    /**
     * Set by the update callback to the activity link or to the literal "register"; onClick uses
     * it only when the new-user gift popup is not active.
     */
    private String activityUrl = "";
    /**
     * 0 sends a pick to the home flow, 1 to the question-bank fragment, 4 to the server-side
     * profile update; any other value, such as the -1 set on first launch, does both home and
     * question bank.
     */
    public int categoryAction = 0;
    private ImageView aiButton;
    /**
     * Index of the last tab passed to selectTab; setFullscreen shows the live guide only while
     * this is 0.
     */
    private int currentTab = 0;
    public TextView upgradeTitle, upgradeDetails;
    public RelativeLayout upgradeLayout;
    public CourseUpdateDialog menuHelper;
    private SvipExpireDialog vipManager;
    private VideoPlayerController playerController;
    private BroadcastReceiver studyReceiver;
    private AlertDialog couponDialog;
    private View topSpace;
    private RelativeLayout guideLayout;
    private ImageView guideStep1, guideStep2, guideStep3, guideStep4, guideStep5;
    /**
     * True while the player is in fullscreen; decides whether the guide's step 4 advances to step
     * 5 or closes the guide.
     */
    private boolean liveGuideShown = false;
    private LinearLayout tabContainer;
    private final int studyTabIndex = 3;
    
    // 本地drawable资源图标
    private int[] tabIconIds = {
        R.drawable.icon_shouye,
        R.drawable.icon_kecheng,
        R.drawable.icon_tiku,
        R.drawable.icon_xuexi,
        R.drawable.icon_wode
    };
    
    // 选中时播放的GIF资源
    private int[] tabGifIds = {
        R.drawable.gif_shouye,    // 首页默认显示GIF
        R.drawable.gif_kecheng,
        R.drawable.gif_tiku,
        R.drawable.gif_xuexi,
        R.drawable.gif_wode
    };
    
    // 文字标签
    private String[] tabNames = {"首页", "课程", "题库", "学习", "我的"};
    
    // Tab视图列表
    private List<ImageView> tabIconViews = new ArrayList<>();
    /**
     * Both lists are filled in tab order by initTabs and indexed in parallel with the icon, GIF
     * and name arrays, so all five collections must keep the same length and order.
     */
    private List<TextView> tabTextViews = new ArrayList<>();
    
    // GIF Drawable列表
    private GifDrawable[] tabGifDrawables = new GifDrawable[tabGifIds.length];
    
    /**
     * Restyles the tab bar and then switches the fragment, so the fragment still switches even
     * before initTabs has filled the view lists. For example, selectTab(2) gives tabs 0, 1, 3 and
     * 4 static icons and grey text, and tab 2 green text and its GIF.
     */
    private void selectTab(int index) {
        currentTab = index;
        LogUtil.logInfo("点击" + index);
        
        // 更新图标显示
        if (tabIconViews.size() > index) {
            // 先恢复之前的tab（全部显示默认图标）
            for (int i = 0; i < tabIconViews.size(); i++) {
                if (i != index) {
                    tabIconViews.get(i).setImageResource(tabIconIds[i]);
                    // 恢复未选中文字颜色
                    tabTextViews.get(i).setTextColor(getResources().getColor(R.color.black_afaf));
                }
            }
            // 设置当前tab文字为选中颜色
            tabTextViews.get(index).setTextColor(getResources().getColor(R.color.green_2dc));
            
            // 设置当前tab为GIF（如果GIF已加载，开始播放）
            GifDrawable gifDrawable = tabGifDrawables[index];
            // The slot stays null until Glide has delivered a GifDrawable for this tab, so a quick
            // tap right after startup shows the static icon instead.
            if (gifDrawable != null) {
                tabIconViews.get(index).setImageDrawable(gifDrawable);
                // Setting the loop count and calling start again on every selection makes the
                // shared drawable replay once each time its tab is chosen.
                gifDrawable.setLoopCount(1); // 只播放一次
                gifDrawable.start(); // 启动播放
            } else {
                // GIF未加载时显示静态图标
                tabIconViews.get(index).setImageResource(tabIconIds[index]);
            }
        }
        
        // Each case also picks the status bar icon style for that page; an index outside 0 to 4
        // changes neither fragment nor status bar.
        switch (index) {
            case 0:
                switchFragment(mainFragment);
                StatusBarUtil.setLightStatusBar(this, true);
                break;
            case 1:
                switchFragment(courseFragment);
                StatusBarUtil.setLightStatusBar(this, true);
                break;
            case 2:
                switchFragment(tikuFragment);
                StatusBarUtil.setLightStatusBar(this, false);
                break;
            case 3:
                switchFragment(studyFragment);
                StatusBarUtil.setLightStatusBar(this, true);
                break;
            case 4:
                switchFragment(userFragment);
                StatusBarUtil.setLightStatusBar(this, false);
                break;
        }
    }

    /**
     * Uses views bound and the static instance stored in loadParams, so loadParams must already
     * have run. Helpers are created before the calls that use them: apiClient before loadHomeData,
     * newGiftManager before checkUpdate and loadNewPersonGift, and the fragments before initTabs.
     */
    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, true);

        apiClient = AppApi.getInstance();
        vipManager = new SvipExpireDialog(this);

        LoginHelper.getInstance().initAuthHelper();
        // The margin is the screen width divided by 1.918, truncated to int, plus 164 dp in
        // pixels; on a 1080 px wide screen that is 1080 / 1.918 = 563.1, so 563 px plus the
        // converted 164 dp.
        int top = (int) (DisplayUtils.getScreenWidth(instance) / 1.918) + DisplayUtils.dpToPx(this, 164F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.topMargin = top;
        topSpace.setLayoutParams(layoutParams);
        loadAppConfig();
        loadHomeData();
        menuHelper = new CourseUpdateDialog(this);
        initCategory();
        newGiftManager = new CouponPopup(this);
        playerController = new VideoPlayerController(instance);

        // A tap on the title bar repeats the update check with updateManager, so checkUpdate must
        // have created it before the first tap; it also refreshes the home fragment and calls
        // showContent.
        setTitleBar(0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateManager.init(new AppUpdater.UpdateCallback() {
                    @Override
                    public void onUpdate(UpdateGsonBean bean) {
                        // Integer.parseInt throws NumberFormatException if the server sends a
                        // non-numeric version string; the panel only appears when the server
                        // version is strictly greater than the installed one.
                        if (Integer.parseInt(bean.getData().getAndroidVersion()) > BaseApplication.versionCode) {
                            upgradeTitle.setText("升级到新版本" + bean.getData().getAndroidVersionName());
                            upgradeDetails.setText("" + bean.getData().getAndroidDetails());
                            upgradeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, MainActivity.this);
                if (mainFragment != null)
                    mainFragment.refreshAll();
                showContent();
            }
        });
        // The guide and update check run before the fragments exist; their callbacks touch only
        // views and fields bound earlier, not the fragments.
        showGuideIfNeeded();
        checkUpdate();
        fragmentManager = getSupportFragmentManager();
        mainFragment = new MainFragment();
        studyFragment = new StudyFragmentY();
        userFragment = new UserFragmentX();
        tikuFragment = new TikuFragment();
        courseFragment = new CourseFragment();
        mainFragment.setLiveStateListener(this);
        userFragment.setMainHost(this);
        // With currentFragment still null, this first switch adds the home fragment to the
        // container instead of hiding anything.
        switchFragment(mainFragment);

        initTabs();

        loadNewPersonGift();
        // The receiver is unregistered in onDestroy; it must be registered only once per activity,
        // which this single call in initView keeps.
        registerStudyReceiver();
    }

    /**
     * Registers this activity as the click handler for the overlay views whose cases onClick
     * handles.
     */
    @Override
    public void initExtra() {
        popupLayout.setOnClickListener(this);
        activityPic.setOnClickListener(this);
        newGiftImage.setOnClickListener(this);
        guideLayout.setOnClickListener(this);
        aiButton.setOnClickListener(this);
        super.initExtra();
    }

    /**
     * Set in loadParams and cleared in onDestroy; initView passes it to DisplayUtils and
     * VideoPlayerController, so it must be non-null by then.
     */
    private static MainActivity instance;

    /**
     * Runs app init, applies the transparent status bar, then sets the layout before bindViews,
     * since findViewById only finds views after setContentView.
     */
    @Override
    public void loadParams() {
        if (LoginHelper.isLoggedIn())
            NotifyReminder.checkNotifyReminder(this);
        AppInitializer.initApp();
        StatusBarUtil.setTransparent(this);
        setHookContent(BaseApplication.firstLaunch);
        setContentView(R.layout.ac_main);
        instance = this;
        bindViews();

        // 获取注册时科目分类列表
        AppApi.getInstance().getRegisterCategory((String json, int code) -> {
            // The list is only replaced when both the HTTP code and the body code are 200; on any
            // failure BaseApplication.categoryList keeps its previous entries.
            if (code == 200) { // 结果正常
                CategoryGsonBean bean = BaseApplication.getGson().fromJson(json, CategoryGsonBean.class);
                if (bean.getCode().equals("200")) {
                    BaseApplication.categoryList.clear(); // 清空原有列表
                    BaseApplication.categoryList.addAll(bean.getData()); // 添加新数据
                }
            }
        });
    }

    /**
     * 加载App配置信息
     */
    public void loadAppConfig() {
        // On an HTTP 200 reply the scholarship URL from the config is stored in
        // BaseApplication.emptyText; other codes leave it unchanged.
        ServiceApi.getInstance().getAppConfig((s, code) -> {
            if (code == 200) {
                AppConfigGson appConfigGson = BaseApplication.getGson().fromJson(s, AppConfigGson.class);
                BaseApplication.emptyText = appConfigGson.getData().getScholarshipurl();
            }
        });
    }

    /**
     * 刷新Fragment
     */
    public void refreshFragments() {
        // Reloads the home live list and puts the study and profile tabs into their logged-out
        // state; fragments not yet created are skipped.
        if (mainFragment != null)
            mainFragment.loadLiveList();
        if (studyFragment != null)
            studyFragment.onLoginStateChanged(false);
        if (userFragment != null)
            userFragment.showLoggedOut();
    }

    /**
     * Counterpart of refreshFragments for a new login: refetches the new-user gift, reloads the
     * live list and passes the login data to the profile tab.
     */
    public void onLoginSuccess(LoginGsonBean loginGsonBean) {
        loadNewPersonGift();
        if (mainFragment != null)
            mainFragment.loadLiveList();
        if (tikuFragment != null)
            tikuFragment.showLoggedInState();
        if (userFragment != null)
            userFragment.refreshUserInfo(loginGsonBean);
        if (studyFragment != null)
            studyFragment.onLoginStateChanged(true);
    }

    /**
     * Returns null before initView creates the profile fragment; otherwise the avatar view comes
     * from that fragment.
     */
    public RoundImg getUserAvatar() {
        return userFragment != null ? userFragment.getAvatarImage() : null;
    }

    // 是否第一次启动
    private boolean firstLaunch = false;

    /**
     * Asks CouponPopup for the new-customer data; the home banner is always updated with the
     * reply, but the popup only appears when every condition below holds.
     */
    private void loadNewPersonGift() {
        if (newGiftManager != null) {
            LogUtil.logInfo("getNewPersonGift");
            newGiftManager.fetchNewCustomer(new CouponPopup.Callback() {
                @Override
                public void onResult(NewCustomerGsonBean newCustomerGsonBean) {
                    mainFragment.applyNewStudentBanner(newCustomerGsonBean);
                    if (newCustomerGsonBean.getCode().equals("200")) {
                        NewCustomerGsonBean.NewStutentsBean newStutentsBean = newCustomerGsonBean.getData();
                        // The popup needs a non-empty registration picture, the "hasNum"
                        // preference still false, and no logged-in user.
                        if (!TextUtils.isEmpty(newStutentsBean.getRegPic())
                                && !PrefsUtil.getPrefBoolean("hasNum")
                                && !LoginHelper.isLoggedIn()) {
                            // Marking the popup as checked makes onClick open registration and
                            // makes checkUpdate leave the activity popup alone.
                            newGiftManager.setChecked(true);
                            ImageLoader.loadInto(newStutentsBean.getRegPic(), activityPic);
                            newGiftImage.setVisibility(View.VISIBLE);
                            popupLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    private boolean exitPending = false;
    /**
     * What 1 clears the pending double-press exit two seconds after exitApp sets it; what 2 shows
     * the activity popup after the delay set in checkUpdate.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    exitPending = false;
                    break;
                case 2:
                    popupLayout.setVisibility(View.VISIBLE);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well. Message 2 shows the
            // activity popup.
            return false;
        }
    });

    /**
     * Two back presses are needed: the first shows a toast and arms exitPending, and message 1
     * disarms it after 2000 ms. A second press at 1500 ms finishes the activity; one at 2500 ms
     * only shows the toast again.
     */
    private void exitApp() {
        if (exitPending) {
            finish();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitPending = true;
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * 设置首页位置文字
     */
    public void setMainTip(String tip) {
        if (mainFragment != null)
            mainFragment.setPositionText(tip);
    }

    /**
     * 显示选择分类的 Dialog
     *
     * @param action 选择分类后的处理方式
     */
    public void onCategorySelected(int action, String type) {
        // Stores the action before showing the picker, because the picker's listener in
        // initCategory branches on categoryAction when the user picks.
        this.categoryAction = action;
        categoryManager.showWithSelection(type);
    }

    /**
     * 选择分类后
     */
    public void onViewCategory(CategoryGsonBean.DataBean data) {
        // The chosen category id is stored in BaseApplication.screenWidth. This is the value
        // loadNewPersonGift, loadVipStatus and loadHomeData send to the server, so it must be set
        // before loadNewPersonGift and loadVipStatus run.
        BaseApplication.screenWidth = data.getId();
        loadNewPersonGift();
        loadVipStatus();
        // The id, type and shorthand are saved to preferences so the choice survives restarts;
        // initCategory treats a non-empty "leibie" as a category already chosen.
        PrefsUtil.putPrefInt("leibieId", data.getId());
        PrefsUtil.putPrefString("leibie", data.getType());
        LogUtil.logInfo("保存ExamId" + data.getExamId());
        PrefsUtil.putPrefString("leibieShort", data.getShorthand());
        if (menuHelper != null)
            menuHelper.requestNotices();
        if (null != mainFragment)
            mainFragment.refreshAll();
        if (null != studyFragment)
            studyFragment.refreshAll();
    }

    private AppApi apiClient;
    private Fragment currentFragment;

    /**
     * Sends the current category id and the login flag stored as the string "true" to the
     * opening-ad endpoint and passes the reply to handleOpeningAd.
     */
    public void loadHomeData() {
        boolean logged = PrefsUtil.getPrefString("login").equals("true");
        apiClient.getOpenScreenAd(BaseApplication.screenWidth, logged, (json, code) -> handleOpeningAd(json, code));
    }
    /**
     * 处理开屏广告数据
     */
    private void handleOpeningAd(String json, int code) {
        // Nothing happens unless the HTTP code is 200. With a body code of 200 the coupon dialogs
        // may appear and the ad cache is refreshed; any other body code clears the cached ad.
        if (code == 200) {
            OpenScreenAdGsonBean openAdBean = BaseApplication.getGson().fromJson(json, OpenScreenAdGsonBean.class);
            if (openAdBean.getCode().equals("200")) { // 数据有效
                // 获取APP启动后直接弹窗的优惠券
                TrailLiveCouponGson.DataBean dataBean = openAdBean.getData().getUserCoupon();
                if (dataBean != null) {
                    StudyGroupDialog groupDialog = new StudyGroupDialog(this);
                    groupDialog.showCoupon(dataBean, false);
                    groupDialog.showPurchaseDialog();
                }
                if (!TextUtils.isEmpty(openAdBean.getData().getCouponTip()))
                    showCouponDialog(openAdBean.getData().getCouponTip());
                // The cache is rewritten when it is empty, when its stored ad id differs from the
                // new one, or when the cached JSON cannot be parsed; an unchanged id keeps the
                // existing cache and any downloaded video.
                String adJson = PrefsUtil.getRawString("firstAd");
                if (adJson.equals("")) { // 开屏广告缓存不存在
                    cacheOpeningAd(openAdBean);
                } else {
                    adJson = PrefsUtil.getRawString("firstAd");
                    try {
                        OpenScreenAdGsonBean adGsonBean = BaseApplication.getGson().fromJson(adJson,
                                OpenScreenAdGsonBean.class);
                        if (adGsonBean.getData().getId() != openAdBean.getData().getId()) { // 广告内容变更
                            cacheOpeningAd(openAdBean);
                        }
                    } catch (Exception e) {
                        cacheOpeningAd(openAdBean);
                        e.printStackTrace();
                    }
                }
            } else { // 数据接口状态码为无效码
                PrefsUtil.putRawString("firstAd", "");
            }
        }
    }

    /**
     * The dialog is built once and reused, so later calls show the same dialog with the text from
     * the first call. It cannot be cancelled by back or outside taps; only the two buttons dismiss
     * it.
     */
    public void showCouponDialog(String coupon) {
        if (couponDialog == null) {
            AlertDialog.Builder couponBuilder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dg_coupon_exchange, null);
            TextView useButton = contentView.findViewById(R.id.tv_use);
            TextView unUseButton = contentView.findViewById(R.id.tv_unuse);
            ImageView imageClose = contentView.findViewById(R.id.imgTab);
            TextView descText = contentView.findViewById(R.id.tv_text);
            descText.setText(coupon);
            unUseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponDialog != null)
                        couponDialog.dismiss();
                }
            });
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponDialog != null)
                        couponDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, CouponActivity.class);
                    // Opens the coupon screen with request code 68; its result arrives in
                    // onActivityResult and is passed on to the study fragment.
                    startActivityForResult(intent, 68);
                }
            });
            couponBuilder.setView(contentView);
            couponBuilder.setCancelable(false);
            couponDialog = couponBuilder.create();
        }
        if (!couponDialog.isShowing())
            couponDialog.show();
    }

    /**
     * 缓存首页广告和视频
     *
     * @param openAdGsonBean 广告数据
     */
    private void cacheOpeningAd(OpenScreenAdGsonBean openAdGsonBean) {
        // A missing or blank resource clears the cache. An image ad is stored at once, while a
        // video ad is stored only after AdVideoDownloader reports completion, so the cache never
        // points at a video still downloading. Any other resource type stores nothing and leaves
        // the old cache.
        if (openAdGsonBean.getData().getResource() == null || openAdGsonBean.getData().getResource().trim().equals("")) { // 资源地址无效
            PrefsUtil.putRawString("firstAd", "");
        } else { // 有视频或图片地址
            if (openAdGsonBean.getData().getResourceType().equals("image")) { // 图片地址,无需提前缓存
                PrefsUtil.putRawString("firstAd", BaseApplication.getGson().toJson(openAdGsonBean));
            } else if (openAdGsonBean.getData().getResourceType().equals("video")) { // 视频需提前缓存
                AdVideoDownloader.downloadAdVideo(
                        openAdGsonBean.getData().getResource(),
                        new AdVideoDownloader.DownloadCallback() {
                            @Override
                            public void onComplete() {
                                LogUtil.logInfo("保存成功");
                                PrefsUtil.putRawString("firstAd", BaseApplication.getGson().toJson(openAdGsonBean));
                            }
                        }
                );
            }
        }
    }

    /**
     * Runs only for a logged-in user and queries by the current category id; the profile tab
     * receives the VIP data on every successful reply, SVIP or not.
     */
    private void loadVipStatus() {
        if (LoginHelper.isLoggedIn()) {
            StudyLiveApi.getInstance().getSvipByUser(BaseApplication.screenWidth, new ApiCallback() {
                @Override
                public void onResult(String json, int code) {
                    if (code == 200) {
                        VIPByUserGson vipByUserGson = BaseApplication.getGson().fromJson(json,
                                VIPByUserGson.class);
                        if (vipByUserGson.getCode().equals("200")) {
                            if (vipByUserGson.getData().isIsSVIP()) {
                                // The first SVIP reply ever seen shows showVipDialog and sets
                                // "svip2021", so that dialog appears once per install; later
                                // replies use the daily rule below.
                                if (!PrefsUtil.getPrefBoolean("svip2021")) {
                                    vipManager.showVipDialog(vipByUserGson.getData());

                                    PrefsUtil.putPrefBoolean("svip2021", true);
                                } else {
                                    if (vipByUserGson.getData().isIsDialog()) { // 是否每天第一次弹出
                                        long currentTime = System.currentTimeMillis();
                                        // The limit is 24 × 60 × 60 × 1000 = 86,400,000 ms. If the
                                        // dialog last showed at time T, a reply at T plus 23 hours
                                        // shows nothing, and one at T plus 25 hours shows it and
                                        // stores the new time.
                                        if (currentTime - PrefsUtil.getPrefLong("SVipCountDown") > 24 * 60 * 60 * 1000) {
                                            vipManager.showSvipDialog();
                                            PrefsUtil.putPrefLong("SVipCountDown", currentTime);
                                        }
                                    }
                                }
                            }
                            if (userFragment != null) {
                                userFragment.setVipData(vipByUserGson.getData());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the tab bar from scratch, clearing old views and references first so repeated calls
     * do not duplicate tabs. The loop count comes from tabGifIds, and every tab gets width 0 and
     * weight 1, so the five tabs share the width equally. Tab 0 starts with green text.
     */
    private void initTabs() {
        tabContainer.removeAllViews();
        
        // 清空之前的引用
        tabIconViews.clear();
        tabTextViews.clear();
        
        for (int i = 0; i < tabGifIds.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
            ImageView icon = tabView.findViewById(R.id.imgTab);
            TextView text = tabView.findViewById(R.id.txtTab);
            
            // 保存引用
            tabIconViews.add(icon);
            tabTextViews.add(text);
            
            // 设置默认图标
            icon.setImageResource(tabIconIds[i]);
            
            // 设置文字
            text.setText(tabNames[i]);
            
            // 加载GIF（预加载）
            if (tabGifIds[i] != 0) {
                final int index = i;
                // Glide uses the application context, and the target is not tied to this activity;
                // the drawable is kept only if Glide decodes the resource as a GifDrawable.
                Glide.with(BaseApplication.getContext())
                    .load(tabGifIds[i])
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource instanceof GifDrawable) {
                                tabGifDrawables[index] = (GifDrawable) resource;
                                // 首页需要在GIF加载完成后立即显示和播放（只播放一次）
                                if (index == 0) {
                                    // When tab 0's GIF arrives it is shown and played once at
                                    // once, because no selectTab call plays the first tab at
                                    // startup.
                                    tabIconViews.get(0).setImageDrawable(resource);
                                    ((GifDrawable) resource).setLoopCount(1); // 只播放一次
                                    ((GifDrawable) resource).start();
                                }
                            }
                        }
                    });
            }
            
            final int index = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
            params.weight = 1;
            tabContainer.addView(tabView, params);
        }
        
        // 初始化第一个tab的文字颜色
        tabTextViews.get(0).setTextColor(getResources().getColor(R.color.green_2dc));
    }

    /**
     * The broadcast carries no extras; the action string alone switches to the fourth tab through
     * selectTab.
     */
    private void registerStudyReceiver() {
        studyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.logInfo("接收BroadcastReceiver");
                if (intent != null) {
                    if (Objects.equals(intent.getAction(), "medclass_go_study")) {
                        selectTab(3);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("medclass_go_study");
        registerReceiver(studyReceiver, filter);
    }

    /**
     * 记录状态并在首页显示直播引导
     */
    @Override
    public void setFullscreen(boolean full) {
        // Stored on every call so the guide can decide later whether step 4 moves on to the live
        // step.
        liveGuideShown = full;
        // The live guide step appears only when entering fullscreen on the home tab, before
        // "appGuideLive65" is saved and while no guide is showing; it hides steps 1 to 4 and shows
        // only step 5.
        if (full && currentTab == 0 && PrefsUtil.getPrefString("appGuideLive65").equals("") && guideLayout.getVisibility() != View.VISIBLE) {
            guideStep1.setVisibility(View.INVISIBLE);
            guideStep2.setVisibility(View.INVISIBLE);
            guideStep3.setVisibility(View.INVISIBLE);
            guideStep4.setVisibility(View.INVISIBLE);
            guideStep5.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no saved category, a default type and ExamId 2 are written, and firstLaunch makes
     * onLoaded open the picker once so the user can choose.
     */
    private void initCategory() {
        if (!PrefsUtil.getPrefString("leibie").equals("")) {
            firstLaunch = false;
        } else {
            firstLaunch = true;
            PrefsUtil.putPrefString("leibie", "临床执业医师");
            PrefsUtil.putPrefInt("ExamId", 2);
        }
        categoryManager = new CategoryPicker(this);
        categoryManager.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onSelected(CategoryGsonBean.DataBean category) {
                // Branches on the categoryAction set by whoever opened the picker; 0 reloads the
                // home data for the new category.
                if (categoryAction == 0) { // 首页
                    onViewCategory(category);
                } else if (categoryAction == 1) { // 题库
                    if (tikuFragment != null)
                        tikuFragment.onCategorySelected(category);
                } else if (categoryAction == 4) {//个人中心
                    // The profile branch saves nothing locally until the server replies with body
                    // code 200, and it shows the server message as a toast whenever the HTTP code
                    // is 200, success or not.
                    UpdateCateJson json = new UpdateCateJson();
                    json.setCategory(category.getType());
                    json.setTypeId(category.getId());
                    apiClient.updateCategory(BaseApplication.getGson().toJson(json), (s, i) -> {
                        if (i == 200) {
                            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(s, DefaultGsonBean.class);
                            if (defaultGsonBean.getCode().equals("200")) {
                                PrefsUtil.putPrefString("mytype", category.getType());
                                PrefsUtil.putPrefString("registerShortType", category.getShorthand());
                                if (userFragment != null)
                                    userFragment.setCategory(category);
                            }
                            ToastUtils.showCenterToast(BaseApplication.getContext(), "" + defaultGsonBean.getMessage());
                        }
                    });
                } else {
                    LogUtil.logInfo("第一次");
                    onViewCategory(category);
                    if (tikuFragment != null)
                        tikuFragment.onCategorySelected(category);
                }
            }

            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {
                // Keeps the loaded category tree in registerCategory and, if no registration
                // shorthand is saved yet, looks it up by matching the saved "mytype" against every
                // category.
                registerCategory = registerCategoryGson;
                if (TextUtils.isEmpty(PrefsUtil.getPrefString("registerShortType"))) {
                    String mytype = PrefsUtil.getPrefString("mytype");
                    // The break leaves only the inner loop, so the scan goes on through later
                    // groups and a later match overwrites an earlier one.
                    for (int i = 0; i < registerCategoryGson.getData().size(); i++) {
                        for (int j = 0; j < registerCategoryGson.getData().get(i).getCategoryList().size(); j++) {
                            CategoryGsonBean.DataBean dataBean = registerCategoryGson.getData().get(i).getCategoryList().get(j);
                            if (dataBean.getType().equals(mytype)) {
                                PrefsUtil.putPrefString("registerShortType", dataBean.getShorthand());
                                break;
                            }
                        }
                    }
                }
                // 如果是第一次启动, 检查当前是否已经选择了考试分类.
                if (firstLaunch) { // 没有选择之前的考试分类
                    // none of 0, 1 and 4: the first pick ("第一次") goes to the home tab and the question bank
                    categoryAction = -1;
                    // 显示选择框
                    categoryManager.showWithSelection(null);
                    // Cleared right after showing the picker so a second onLoaded call does not
                    // open it again.
                    firstLaunch = false;
                }
            }
        });
    }

    private RegisterCategoryGson registerCategory;

    /**
     * Every field used by initView, initExtra, onBackPressed and the guide logic is set here, so
     * this must run after setContentView and before those methods.
     */
    private void bindViews() {
        guideLayout = this.findViewById(R.id.rl_guide);
        topSpace = this.findViewById(R.id.view4);
        guideStep1 = this.findViewById(R.id.iv_1);
        guideStep2 = this.findViewById(R.id.iv_2);
        guideStep3 = this.findViewById(R.id.iv_3);
        guideStep4 = this.findViewById(R.id.iv_4);
        guideStep5 = this.findViewById(R.id.iv_5);
        activityPic = this.findViewById(R.id.iv_activity);
        newGiftImage = this.findViewById(R.id.ll_close2);
        popupLayout = this.findViewById(R.id.fl_popup);
        upgradeTitle = this.findViewById(R.id.tv_title);
        upgradeDetails = this.findViewById(R.id.tv_details);
        upgradeLayout = this.findViewById(R.id.fl_version_update);
        adLayout = this.findViewById(R.id.rl_opening_ad);
        tabContainer = findViewById(R.id.layoutTab);
        aiButton = this.findViewById(R.id.imgAI);
    }

    /**
     * Every result is passed to the study fragment first; only request and result code 216
     * together switch the home fragment to its tab 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.logInfo("首页返回结果" + requestCode + "_" + resultCode);
        if (studyFragment != null)
            studyFragment.onResultReturned(requestCode, resultCode, data);
        if (requestCode == 216
                && resultCode == 216) {
            LogUtil.logInfo("用户点赞了");
            if (mainFragment != null) {
                mainFragment.setTab(2);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes at most one layer per press, in this priority: gift popup, fullscreen video, upgrade
     * panel, opening ad, activity popup; only when none is open does back go to exitApp.
     */
    @Override
    public void onBackPressed() {
        if (newGiftManager != null && newGiftManager.getShown()) {
            newGiftManager.hideRegisterView();
        } else if (playerController != null && playerController.isFullScreen()) {
            playerController.exitFullScreen();
            return;
        } else if (upgradeLayout.getVisibility() == View.VISIBLE) {
            // With versionCode 50 and minVersion 40 the panel hides; with minVersion 50 or higher
            // the panel stays and back goes through the double-press exit.
            if (BaseApplication.versionCode > minVersion) {
                upgradeLayout.setVisibility(View.INVISIBLE);
            } else {
                exitApp();
            }
        } else if (adLayout.getVisibility() == View.VISIBLE) {
            adLayout.setVisibility(View.INVISIBLE);
        } else if (popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.INVISIBLE);
        } else {
            exitApp();
        }
    }

    /**
     * Handles the views registered in initExtra; each case acts on the tapped view alone.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity:
                // An active gift popup always leads to registration. Otherwise "register" opens
                // registration, any other non-empty link opens in WebActivity, and an empty link
                // opens nothing; in every case the popup then hides.
                if (newGiftManager.getChecked()) {
                    startActivity(new Intent(this, RegisterActivity.class));
                } else {
                    if (activityUrl.equals("register")) {
                        startActivity(new Intent(this, RegisterActivity.class));
                    } else if (!TextUtils.isEmpty(activityUrl)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", activityUrl);
                        startActivity(intent);
                    }
                }
                popupLayout.setVisibility(View.INVISIBLE);
                break;
            // Each tap hides the visible step and shows the next. Steps are checked from 1 to 5,
            // so if several were visible the lowest one advances first.
            case R.id.rl_guide:
                if (guideStep1.getVisibility() == View.VISIBLE) {
                    guideStep1.setVisibility(View.INVISIBLE);
                    guideStep2.setVisibility(View.VISIBLE);
                } else if (guideStep2.getVisibility() == View.VISIBLE) {
                    guideStep2.setVisibility(View.INVISIBLE);
                    guideStep3.setVisibility(View.VISIBLE);
                } else if (guideStep3.getVisibility() == View.VISIBLE) {
                    guideStep3.setVisibility(View.INVISIBLE);
                    guideStep4.setVisibility(View.VISIBLE);
                } else if (guideStep4.getVisibility() == View.VISIBLE) {
                    guideStep4.setVisibility(View.INVISIBLE);
                    // Without the live state the guide ends after step 4 and only "version65" is
                    // saved, so setFullscreen can still show step 5 later.
                    if (liveGuideShown) {
                        guideStep5.setVisibility(View.VISIBLE);
                    } else {
                        guideLayout.setVisibility(View.INVISIBLE);
                        PrefsUtil.putPrefString("version65", "1");
                    }
                } else if (guideStep5.getVisibility() == View.VISIBLE) {
                    guideLayout.setVisibility(View.INVISIBLE);
                    PrefsUtil.putPrefString("version65", "1");
                    PrefsUtil.putPrefString("appGuideLive65", "1");
                }
                break;
            case R.id.ll_close2:
                popupLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.imgAI:
                LoginHelper.startIfLoggedIn(this, new Intent(this, AIActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Supplies this activity to the video player through the VideoHost interface.
     */
    @Override
    public AppCompatActivity getContext() {
        return this;
    }

    /**
     * Pauses the player, unregisters the receiver registered in initView and clears the static
     * instance so getInstance returns null after destruction.
     */
    @Override
    public void onDestroy() {
        if (playerController != null)
            playerController.onHostPause();
        if (studyReceiver != null)
            unregisterReceiver(studyReceiver);
        instance = null;
        super.onDestroy();
    }

    /**
     * A missing extra reads as 0; switching to the third tab happens only when the value equals
     * CoinTaskActivity.tabIndex.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int tab = intent.getIntExtra(CoinTaskActivity.taskKey, 0);
            if (tab == CoinTaskActivity.tabIndex) {
                selectTab(2);
            }
        }
    }

    /**
     * Pauses playback whenever the activity leaves the foreground; nothing here resumes it in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playerController != null)
            playerController.pause();
    }

    /**
     * A logged-in user never sees the activity popup after returning to the screen, even if a
     * delayed message 2 showed it earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PrefsUtil.getPrefString("login").equals("true"))
            popupLayout.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.logInfo("onSaveInstanceState");
    }

    /**
     * Each start re-checks the AI button flag, reloads notices and the VIP status, and handles
     * BaseApplication.retryCount once before resetting it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (PrefsUtil.getPrefInt("isAiOpen") != 2)
            aiButton.setVisibility(View.VISIBLE);
        else aiButton.setVisibility(View.GONE);
        if (menuHelper != null)
            menuHelper.requestNotices();
        // 0 does nothing, 1 shows the registration view, and any other value first shows a
        // non-cancelable notice whose confirm button then shows the registration view.
        switch (BaseApplication.retryCount) {
            case 0:

                break;
            case 1: {
                if (newGiftManager != null) {
                    newGiftManager.showRegisterView();
                }
            }
            break;
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("通知")
                        .setMessage("尊敬的新用户，您账号的默认密码是您的手机号，可在设置里通过“修改密码”进行修改")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (newGiftManager != null)
                                    newGiftManager.showRegisterView();
                                dialog.dismiss();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
            }
            break;
        }
        // Resetting to 0 makes the registration view or notice appear only on the first start
        // after retryCount is set.
        BaseApplication.retryCount = 0;
        loadVipStatus();
    }

    /**
     * Returns null before loadParams has run and after onDestroy, so callers must check for null.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Creates updateManager, which the title bar listener reuses later. The callback first sets up
     * the activity popup, then stores the minimum version and shows the upgrade panel when the
     * server version is newer.
     */
    private void checkUpdate() {
        updateManager = new AppUpdater();
        updateManager.init(new AppUpdater.UpdateCallback() {
            @Override
            public void onUpdate(UpdateGsonBean bean) {
                int version = Integer.parseInt(bean.getData().getAndroidVersion());
                // 图片 新用户注册赠送
                boolean couponPopupActive = newGiftManager != null && newGiftManager.getChecked();
                if (!couponPopupActive) {
                    if (bean.getData().getActivityPic() != null) { // 活动地址
                        // 存在活动图片地址
                        ImageLoader.loadInto(bean.getData().getActivityPic(), activityPic);
                        activityUrl = bean.getData().getActivityUrl();
                        // Shown through message 2 one second later instead of at once.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        // 无活动图片
                        if (TextUtils.isEmpty(PrefsUtil.getPrefString("phone"))) { // 游客
                            if (!TextUtils.isEmpty(bean.getData().getActivityPic2())) {
                                ImageLoader.loadInto(bean.getData().getActivityPic2(), activityPic);
                                activityUrl = "register";
                                handler.sendEmptyMessageDelayed(2, 1000);
                            } else {
                                popupLayout.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            popupLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Parsed before the version comparison, so back handling gets the minimum version
                // even when no upgrade is offered; a non-numeric value throws
                // NumberFormatException.
                minVersion = Integer.parseInt(bean.getData().getAndroidMinimumVersion());
                if (version > BaseApplication.versionCode) {
                    // Any APK already at this path is deleted before the panel appears, so a
                    // download started from the panel writes a fresh file.
                    String savePath = AppPaths.getFilesPath() + "/Download/" +
                            "医学微课堂.apk";
                    File file = new File(savePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    upgradeTitle.setText("升级到新版本" + bean.getData().getAndroidVersionName());
                    upgradeDetails.setText("" + bean.getData().getAndroidDetails());
                    upgradeLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
    }

    /**
     * 首次使用时显示功能引导
     */
    private void showGuideIfNeeded() {
        // An empty "version65" means the guide was never finished; it opens at step 4, and the
        // step 4 click either moves to step 5 or saves the key.
        if (PrefsUtil.getPrefString("version65").equals("")) {
            guideLayout.setVisibility(View.VISIBLE);
            guideStep4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换页面(隐藏上一个碎片并显示目标碎片)
     */
    private void switchFragment(Fragment fg) {
        // The first call adds the fragment and returns. Later calls hide the current fragment and
        // either add the target or show it if it is already added; passing the current fragment
        // commits nothing. Fragments are never removed, so each keeps its state across switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            currentFragment = fg;
            transaction.add(R.id.position_content, fg).commit();
            return;
        }
        // Skipping the same fragment avoids hiding the page that is about to stay visible.
        if (currentFragment != fg) {
            if (!fg.isAdded()) {
                transaction.hide(currentFragment).add(R.id.position_content, fg).commit();
            } else {
                transaction.hide(currentFragment).show(fg).commit();
            }
        }
        currentFragment = fg;
    }

}
