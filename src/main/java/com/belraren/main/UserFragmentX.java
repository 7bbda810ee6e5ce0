/*
 * Drives the user profile tab. It binds the header views, fills five icon grids (menu, tools,
 * wallet-style entries, info links and recommended apps) and reflects login and VIP state.
 * initViews runs once after the view exists: it binds views, sizes the ad image, picks the
 * logged-in or logged-out header, builds the grids and the download dialog, and routes header
 * clicks to onClick. onStart and onResume refresh the network-backed parts (seal images, recent
 * course, ad, cart count, unread dot) through async callbacks that write straight into the bound
 * views. The host must call setMainHost before clicks that start screens through it. setVipData
 * feeds the VIP status that updateVipState, refreshUserInfo and the VIP entry use.
 */
package com.belraren.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.JGBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.LastStudyGson;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.gsonbean.MessageListGsonBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.MyUserSealGson;
import com.belraren.bean.gsonbean.TikuDownGsonBean;
import com.belraren.bean.gsonbean.UserAdGsonBean;
import com.belraren.bean.gsonbean.svip.VIPByUserGson;
import com.belraren.main.main.coinstore.CoinStoreActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.MsgActivity;
import com.belraren.main.user.PurseActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.pay.OrderActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.RoundImg;
import com.belraren.web.webpic.ImageActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.open.utils.Global;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.api.ApiClient3;
import app.api.AppApi;
import app.api.ServiceApi;
import app.floating.im.ImManager;
import app.shell.AppPaths;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.CartManager;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.ui.player.VideoHost;
import app.ui.banner.QrCodeGenerator;
import app.util.BitmapSaver;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;
import app.util.UriPathResolver;

import java.io.File;
import java.util.ArrayList;

public class UserFragmentX extends BaseFragment implements View.OnClickListener {

    /**
     * Root layout whose background only showLoggedOut sets in this class.
     */
    private View backgroundView;
    private RelativeLayout headerLayout;
    private RoundImg avatarImage;
    private TextView loginButton, registerButton;
    private LinearLayout loginPrompt;
    private TextView nameText;
    private TextView shortTypeText;
    private LinearLayout vipLayout, svipLayout;
    private TextView nicknameText, categoryText;
    private LinearLayout vipEntry;
    private RelativeLayout settingsEntry;
    private GridView menuGrid;
    private ImageView settingsIcon, settingsButton;
    private CardView studyCard;
    private TextView recentCourseTitle, vipCenterText;
    private RelativeLayout courseCard;
    private ImageView courseCover;
    private TextView courseName;
    private ProgressBar studyProgressBar;
    private TextView studyProgressText, validityText, startStudyText;
    private CardView orderCard;
    private GridView toolGrid;
    private CardView toolCard;
    private GridView infoGrid;
    private ImageView adImage;
    private CardView infoCard, tikuCard;
    private GridView moreGrid;
    private GridView tikuGrid;
    private final int optionFirst = 0;
    private final int optionSecond = 1;
    private final int optionThird = 2;
    private final int optionFourth = 3;
    private TextView logoutButton;
    private Drawable vipIconDrawable, svipIconDrawable, levelIconDrawable;
    /**
     * Default target for a downloaded package. showDownloadConfirm replaces it with a path built
     * from the chosen app's name. The download listener then reads whatever value this field holds
     * when the download completes.
     */
    private String apkPath = BaseApplication.getContext().getFilesDir().getAbsolutePath() + "/Download/医学微课堂.apk";
    /**
     * Header menu entries. Index 2 is the slot whose count badge (setImgF) the cart-count
     * callbacks write through initMenuGrid and setMessageBadge.
     */
    private ArrayList<SelectBean> menuItems;
    /**
     * Set by showDownloadConfirm and read when the dialog's confirm button starts the download.
     */
    private String downloadUrl;
    /**
     * Backing list of the recommended-apps grid. Only the callback in initTikuGrid fills it, by
     * appending to its current contents.
     */
    private final ArrayList<TikuDownGsonBean.DataBean> tikuList = new ArrayList<>();
    /**
     * Null until setVipData is called. While it is null, the VIP entry click does nothing and the
     * user is treated as non-SVIP.
     */
    private VIPByUserGson.DataDTO vipData;
    private ListBaseAdapter<TikuDownGsonBean.DataBean> tikuAdapter;
    /**
     * Recommended-app entry that initTikuGrid picks by name. The info grid's download item uses it
     * and shows a toast while it is null.
     */
    private TikuDownGsonBean.DataBean weikeTangData;
    private final ArrayList<SelectBean> toolItems = new ArrayList<>();
    private final ArrayList<SelectBean> coinItems = new ArrayList<>();
    private final ArrayList<SelectBean> infoItems = new ArrayList<>();
    private ListBaseAdapter<SelectBean> infoAdapter;
    private ListBaseAdapter<SelectBean> toolAdapter;
    private ListBaseAdapter<SelectBean> coinAdapter;
    private ListBaseAdapter<SelectBean> menuAdapter;
    private VideoHost mainHost;
    /**
     * Last course returned by loadRecentStudy. The course card click does nothing while this is
     * null.
     */
    private MyCourseGsonBean.DataBean recentCourse;
    private ApiClient3 userApi;
    private ImageView msgIcon;
    private ImageView vipIcon;
    private LinearLayout sealContainer;
    private ImageView unreadDot;
    /**
     * profileDialog is built lazily, once, by showProfileDialog. downloadDialog is built by
     * buildDownloadDialog and reused for every app download.
     */
    private AlertDialog profileDialog, downloadDialog;
    private ImageView dialogAvatar, dialogSeal;
    private TextView dialogName, dialogType, dialogTitle;
    private TextView confirmMessage, progressPercent;
    private ProgressBar downloadProgressBar;
    private LinearLayout progressLayout;
    private ImageView vipBadge;

    /**
     * Returns the header avatar view, which stays null until initViews has bound the views.
     */
    public RoundImg getAvatarImage() {
        return avatarImage;
    }


    /**
     * Asks the server for the first page of messages, signed with the stored sign value, and tells
     * the listener whether any message is unread. An HTTP status other than 200, or a body code
     * other than "200", reports false, so failures leave the dot hidden. The listener runs inside
     * the API callback.
     */
    private void checkUnreadMessages(LoginStateListener listener) {
        //判断用户是否有未读消息
        userApi.getMessageList(1, PrefsUtil.getPrefString("sign"), (json, statusCode) -> {
            // This flag turns true at the first entry whose isRead() is false, and the loop breaks
            // there. All-read or empty data keeps it false.
            boolean messagesRead = false;
            if (statusCode == 200) {
                MessageListGsonBean messageBean = BaseApplication.getGson().fromJson(json, MessageListGsonBean.class);
                if (messageBean.getCode().equals("200")) {
                    //判断有无未读
                    for (int i = 0; i < messageBean.getData().size(); i++) {
                        if (!messageBean.getData().get(i).isRead()) {
                            messagesRead = true;
                            break;
                        }
                    }
                    listener.onResult(messagesRead);
                } else {
                    listener.onResult(false);
                }
            } else {
                listener.onResult(false);
            }
        });
    }

    /**
     * Requests the promotion image for the current screen width. adImage is shown only for HTTP
     * 200, body code "200" and a non-null, non-empty picture URL. Every other outcome hides it
     * with GONE, so it takes no layout space.
     */
    private void loadAdImage() {

        //获取广告推广信息
        ApiClient2.getInstance().getAdList(BaseApplication.screenWidth, (json, statusCode) -> {
            if (statusCode == 200) {
                UserAdGsonBean adBean = BaseApplication.getGson().fromJson(json, UserAdGsonBean.class);
                if (adBean.getCode().equals("200") && (adBean.getData().getShareAdimg().getPic() != null && !adBean.getData().getShareAdimg().getPic().equals(""))) {
                    ImageLoader.loadInto(adBean.getData().getShareAdimg().getPic(), adImage);

                    adImage.setVisibility(View.VISIBLE);
                } else {
                    adImage.setVisibility(View.GONE);
                }
            } else {
                adImage.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Inflates the confirm/progress layout and keeps its title, message, progress bar and percent
     * views in fields. showDownloadConfirm and the download listener update those fields later.
     * The dialog is not cancelable, so only the cancel button or a completed download closes it.
     */
    private void buildDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_configbox, null);
        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);
        dialogTitle = view.findViewById(R.id.titlebox);
        progressPercent = view.findViewById(R.id.roundPercent);
        progressLayout = view.findViewById(R.id.updating);
        confirmMessage = view.findViewById(R.id.message);
        downloadProgressBar = view.findViewById(R.id.downloadProgress);
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.setCancelable(false);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the storage permission check fails, the click does nothing further and no
                // download starts.
                if (AppUtils.checkStoragePermission(activity,
                        "缺少内存权限,无法下载")) {
                    // Switches the dialog body from the question to the progress area before the
                    // first progress event arrives.
                    confirmMessage.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    LogUtil.logInfo("开始下载" + downloadUrl + ":" + apkPath + ":" + AppPaths.getFilesPath() + ":" + Global.getFilesDir().getPath());
                    // The task writes to apkPath as it stands at this click and sends fixed
                    // User-Agent and Referer headers.
                    FileDownloader.getImpl().create(downloadUrl)
                            .addHeader("User-Agent", "ExampleAgent(exampleapp:android)")
                            .addHeader("Referer", "http://app-android.medapp.example")
                            .setPath(apkPath)
                            .setListener(new FileDownloadSampleListener() {
                                @Override
                                public void completed(BaseDownloadTask task) {
                                    // On completion the dialog closes and the file at apkPath goes
                                    // to the system installer.
                                    downloadDialog.dismiss();
                                    installApk(apkPath);


                                }

                                @Override
                                public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // The percent is computed in double and then truncated. 512 of
                                    // 2048 bytes gives 0.25 × 100 = 25, and 1000 of 3000 gives
                                    // 33.33, which becomes 33.
                                    int present = (int) ((double) soFarBytes / (double) (totalBytes) * 100);
                                    downloadProgressBar.setProgress(present);
                                    progressPercent.setText(present + "%");
                                    dialogTitle.setText("下载中，请稍候");


                                }
                            }).start();

                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();

            }
        });
    }

    /**
     * Sets up the recommended-apps grid with an adapter over tikuList, then fetches the app list.
     * Tapping an entry opens the download confirmation for that entry.
     */
    private void initTikuGrid() {
        //初始化应用推荐
        tikuAdapter = new ListBaseAdapter<TikuDownGsonBean.DataBean>(tikuList, R.layout.adapter_textimg_grid_small) {
            @Override
            public void bindView(ViewHolder holder, TikuDownGsonBean.DataBean item) {
                holder.setImageUrl(R.id.image, item.getPic() + "");
                holder.setText2(R.id.text, item.getName());
            }
        };
        tikuGrid.setAdapter(tikuAdapter);
        tikuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDownloadConfirm(tikuList.get(position));
            }
        });
        AppApi myapi = AppApi.getInstance();
        myapi.getAppList((json, statusCode) -> {
            // Reset before parsing so a failed response leaves no earlier selection. If several
            // names match, the last matching entry in the response wins.
            weikeTangData = null;
            if (statusCode == 200) {
                TikuDownGsonBean downBean = BaseApplication.getGson().fromJson(json, TikuDownGsonBean.class);
                if (downBean.getCode().equals("200") && downBean.getData() != null) {
                    for (TikuDownGsonBean.DataBean data : downBean.getData()) {
                        if (data.getName().contains("微课堂")) {
                            weikeTangData = data;
                        }
                        // Every entry, matching or not, is appended to the existing contents of
                        // tikuList.
                        tikuList.add(data);
                    }
                    if (tikuAdapter != null) {
                        tikuAdapter.notifyDataSetChanged();
                    }
                }
            }


        });


    }

    /**
     * Prepares the shared download dialog for one app. It resets the dialog to the question view,
     * records the URL, derives the target file path and shows the dialog. It writes to the
     * dialog's views before the null check below, so initViews must already have built the dialog.
     */
    private void showDownloadConfirm(TikuDownGsonBean.DataBean downBean) {
        String appName = downBean.getName();
        confirmMessage.setText("您确定要下载" + appName + "吗?");
        dialogTitle.setText("提示");
        confirmMessage.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        downloadUrl = downBean.getUrl();
        // Slashes and backslashes in the app name become underscores so the name stays a single
        // file name. A name like "A/B" is saved as A_B.apk under the Download folder of
        // AppPaths.getFilesPath().
        String apkFileName = appName.replace('/', '_').replace('\\', '_');
        apkPath = AppPaths.getFilesPath() + "/Download/" + apkFileName + ".apk";
        File appFile = new File(apkPath);
        // Any earlier file at that path is removed so the new download writes to a fresh file.
        if (appFile.exists()) {
            appFile.delete();
        }
        if (downloadDialog == null) {
            buildDownloadDialog();
        }

        downloadDialog.show();
    }

    /**
     * Builds the three header menu entries. When the stored login flag is "true", it also asks
     * CartManager for the cart count and writes the count into the third entry's badge. Taps open
     * my courses, orders (through the host context, login required) or the points store (login
     * required).
     */
    private void initMenuGrid() {
        menuItems = new ArrayList<>();
        SelectBean selectBean = new SelectBean();
        selectBean.setImgT(R.mipmap.kebiao4_my);
        selectBean.setName("我的课程");
        SelectBean selectBean2 = new SelectBean();
        selectBean2.setImgT(R.mipmap.dingdan_my);
        selectBean2.setName("我的订单");
        SelectBean selectBean3 = new SelectBean();
        selectBean3.setImgT(R.mipmap.gouwuche_my);
        selectBean3.setName("我的积分");
        menuItems.add(selectBean);
        menuItems.add(selectBean2);
        menuItems.add(selectBean3);
        if (PrefsUtil.getPrefString("login").equals("true")) {
            CartManager.fetchCartCount(new CartManager.CartListener() {



                @Override
                public void onCountChanged(int totalCount) {
                    // Index 2 is the third entry, the same slot that setMessageBadge writes.
                    menuItems.get(2).setImgF(totalCount);
                    menuAdapter.notifyDataSetChanged();
                }

                @Override
                public void onRequestFailed(int code) {

                }
            });

        }
        menuAdapter=new ListBaseAdapter<SelectBean>(menuItems,R.layout.adapter_textimg_grid_menu) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                holder.setText2(R.id.text,item.getName());
                holder.setImageRes(R.id.image,item.getImgT());
            }
        };
        menuGrid.setAdapter(menuAdapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ActivityNavigator.openMyCourse(activity);
                        break;
                    case 1:
                        Intent orderIntent = new Intent(mainHost.getContext(), OrderActivity.class);
                        AppUtils.startIfLoggedIn(mainHost.getContext(), orderIntent);
                        break;
                    case 2:
                        Intent coinStoreIntent = new Intent(activity, CoinStoreActivity.class);
                        LoginHelper.startIfLoggedIn(activity, coinStoreIntent);
                        break;
                }

            }
        });


    }

    /**
     * Builds the info grid: agreement, two web pages opened for result, and an app download item.
     * The download item is added only when the build channel is not the one tested below.
     * Positions map in that order, so position 3 exists only when the download item was added.
     */
    private void initInfoGrid() {
        SelectBean selectBean = new SelectBean();
        selectBean.setImgT(R.mipmap.xieyi_my);
        selectBean.setName("我的协议");
        SelectBean selectBean2 = new SelectBean();
        selectBean2.setImgT(R.mipmap.shangjia_my);
        selectBean2.setName("招商加盟");
        SelectBean selectBean3 = new SelectBean();
        selectBean3.setImgT(R.mipmap.yiliaogui_my);
        selectBean3.setName("品牌历程");
        SelectBean selectBean5 = new SelectBean();
        selectBean5.setImgT(R.mipmap.app_down);
        selectBean5.setName("APP下载");
        infoItems.add(selectBean);
        infoItems.add(selectBean2);
        infoItems.add(selectBean3);

        // The fourth item is skipped for that one channel, and initViews hides the
        // recommended-apps card for the same channel.
        if (!BaseApplication.defaultChannel.equals("huawei")) {
            infoItems.add(selectBean5);
        }
        infoAdapter = new ListBaseAdapter<SelectBean>(infoItems, R.layout.adapter_textimg_grid_small_noboder) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                holder.setText2(R.id.text, item.getName());
                holder.setImageRes(R.id.image, item.getImgT());
            }
        };
        moreGrid.setAdapter(infoAdapter);
        moreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ActivityNavigator.openAgreement(activity);
                        break;
                    case 1:
                        ActivityNavigator.openWebForResult(activity, "https://m.medapp.example/Join/");
                        break;
                    case 2:
                        ActivityNavigator.openWebForResult(activity, "https://m.medapp.example/experience/");
                        break;
                    case 3:
                        // Uses the entry that initTikuGrid selected by name. Until that request
                        // has returned, or if nothing matched, the user only gets a toast.
                        if (weikeTangData != null) {
                            showDownloadConfirm(weikeTangData);
                        } else {
                            ToastUtils.showAppToast("无法下载");
                        }
                        break;
                }


            }
        });

    }

    /**
     * Runs once the fragment view exists. It binds views first because every later step uses them.
     * It then sizes the ad, styles the cards, loads the icons and sets the header from the login
     * flag. Last it builds the grids, the download dialog and the click listeners.
     */
    @Override
    public void initViews() {
        bindViews();

        userApi = ApiClient3.getInstance();
        recentCourseTitle.setText(TextFormatUtil.colorEveryOccurrence("我的课程（最近学习）", ContextCompat.getColor(activity, R.color.maintxt), "（最近学习）"));
        //广告图展示高度
        int screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext());
        int dp = DisplayUtils.dpToPx(activity, 30);
        // Ad height is 26% of the screen width minus a 30dp margin. A 1080 px screen at density 3
        // gives (1080 − 90) × 0.26 = 257.4, cast to 257 px.
        int adimgHeight = (int) ((screenWidth - dp) * 0.26f);
        // The height is written into the existing params object. The cast requires adImage's
        // parent to be a LinearLayout.
        ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = adimgHeight;


        CardUtils.setCardShadowColor(studyCard, getResources().getColor((R.color.shadowgray)), getResources().getColor(R.color.cardred));
        CardUtils.setCardShadowColor(orderCard, getResources().getColor((R.color.shadowgray)), getResources().getColor(R.color.cardred));
        CardUtils.setCardShadowColor(toolCard, getResources().getColor((R.color.shadowgray)), getResources().getColor(R.color.cardred));
        CardUtils.setCardShadowColor(infoCard, getResources().getColor((R.color.shadowgray)), getResources().getColor(R.color.cardred));
        CardUtils.setCardShadowColor(tikuCard, getResources().getColor((R.color.shadowgray)), getResources().getColor(R.color.cardred));

        //等级、vip图标
        vipIconDrawable = getResources().getDrawable(R.mipmap.vip_myb);
        vipIconDrawable.setBounds(0, 0, vipIconDrawable.getIntrinsicWidth(), vipIconDrawable.getIntrinsicHeight());
        svipIconDrawable = getResources().getDrawable(R.mipmap.svip_myc);
        svipIconDrawable.setBounds(0, 0, svipIconDrawable.getIntrinsicWidth(), svipIconDrawable.getIntrinsicHeight());
        levelIconDrawable = getResources().getDrawable(R.mipmap.vip_my);
        levelIconDrawable.setBounds(0, 0, levelIconDrawable.getIntrinsicWidth(), levelIconDrawable.getIntrinsicHeight());
        // The stored login flag is the string "true" when logged in. refreshUserInfo(null) takes
        // the avatar from the locally saved head image instead of a server URL.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            refreshUserInfo(null);
        } else {
            showLoggedOut();
        }
        initMenuGrid();
        // Built here so the dialog's views exist before any grid tap reaches showDownloadConfirm.
        buildDownloadDialog();
        setClickListeners();

        if (BaseApplication.defaultChannel.equals("huawei")) {
            tikuCard.setVisibility(View.GONE);
        }
        avatarImage.setFocusable(true);
        avatarImage.setFocusableInTouchMode(true);
        avatarImage.requestFocus();

        initToolGrid();
        initCoinGrid();
        initInfoGrid();
        initTikuGrid();


    }

    /**
     * Builds the wallet-style grid. Clicks switch on each item's id rather than its position. The
     * purse item therefore opens PurseActivity behind the login check through id 4, although it
     * sits at position 3.
     */
    private void initCoinGrid() {
        SelectBean dywBean = new SelectBean();
        dywBean.setImgT(R.mipmap.dayeqiu_my);
        dywBean.setId(0);
        dywBean.setName("大医丸");
        SelectBean couponBean = new SelectBean();
        couponBean.setImgT(R.mipmap.youhuiquan_my);
        couponBean.setId(1);
        couponBean.setName("优惠券");
        SelectBean prizeBean = new SelectBean();
        prizeBean.setImgT(R.mipmap.wodeshiping_my);
        prizeBean.setId(2);
        prizeBean.setName("我的奖品");
        SelectBean rebateBean = new SelectBean();
        rebateBean.setImgT(R.mipmap.wodefanli_my);
        rebateBean.setId(3);
        rebateBean.setName("我的返利");
        SelectBean purseBean = new SelectBean();
        purseBean.setImgT(R.mipmap.qianbao_my);
        purseBean.setName("我的钱包");
        purseBean.setId(4);
        coinItems.add(dywBean);
        coinItems.add(couponBean);
        coinItems.add(prizeBean);
        coinItems.add(purseBean);
        coinAdapter = new ListBaseAdapter<SelectBean>(coinItems, R.layout.adapter_textimg_grid_small_noboder) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                holder.setText2(R.id.text, item.getName());
                holder.setImageRes(R.id.image, item.getImgT());
            }
        };
        infoGrid.setAdapter(coinAdapter);
        infoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (coinItems.get(position).getId()) {
                    case 0:
                        ActivityNavigator.openDyw(activity);
                        break;
                    case 1:
                        //跳转至优惠券中心
                        ActivityNavigator.openCoupon(activity);
                        break;
                    case 2:
                        ActivityNavigator.openMyPrize(activity);
                        break;
                    case 4:
                        Intent purseIntent = new Intent(activity, PurseActivity.class);
                        AppUtils.startIfLoggedIn(activity, purseIntent);
                        break;
                }

            }
        });

    }

    /**
     * Creates the profile-card dialog on first use and refills it on every call with the stored
     * name, type, avatar and a QR code. It does not show the dialog; showProfile does that. With a
     * stored avatar URL the bitmap arrives asynchronously through Glide; without one the bundled
     * default image is used at once.
     */
    private void showProfileDialog() {
        if (profileDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.customTextcard);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_img, null);
            dialogAvatar = dialogView.findViewById(R.id.userimg);
            dialogName = dialogView.findViewById(R.id.getmycoure_name);
            dialogType = dialogView.findViewById(R.id.getmycoure_type);
            dialogSeal = dialogView.findViewById(R.id.seal);
            builder.setView(dialogView);
            profileDialog = builder.create();
        }

        dialogName.setText(PrefsUtil.getPrefString("name"));
        dialogType.setText(PrefsUtil.getPrefString("mytype"));

        String avatarUrl = PrefsUtil.getPrefString("img");
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(ImageLoader.toGlideUrl(avatarUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setSealBitmap(resource);
                        }
                    });

        } else {
            setSealBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.default_user_img));
        }
    }

    /**
     * Puts the avatar bitmap into the dialog and passes it, with the QR content, to the generator.
     * The content is the stored uid, an underscore and the current time in milliseconds. Because
     * the time changes, each call encodes different content: uid 42 at time 1700 gives "42_1700".
     */
    private void setSealBitmap(Bitmap mBitmap) {

        dialogAvatar.setImageBitmap(mBitmap);
        Bitmap qrCodeBitmap = QrCodeGenerator.createQrCodeDefault(PrefsUtil.getPrefString("uid") + "_" + System.currentTimeMillis(), mBitmap);
        dialogSeal.setImageBitmap(qrCodeBitmap);

    }

    /**
     * Chooses between the VIP and SVIP header states, and does nothing while svipLayout is still
     * null (before bindViews). Logged in with SVIP data: SVIP icon and layout shown, VIP layout
     * and badge hidden. Logged in otherwise: VIP layout shown, SVIP layout hidden, badge left as
     * it was. Logged out, only the button image is reset.
     */
    private void updateVipState() {
        if (svipLayout != null) {
            if (LoginHelper.isLoggedIn()) {
                if (vipData != null && vipData.isIsSVIP()) {
                    vipIcon.setImageResource(R.mipmap.svipbtn);
                    vipLayout.setVisibility(View.INVISIBLE);
                    vipBadge.setVisibility(View.INVISIBLE);
                    svipLayout.setVisibility(View.VISIBLE);
                } else {
                    vipIcon.setImageResource(R.mipmap.vipbtn);
                    vipLayout.setVisibility(View.VISIBLE);
                    svipLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                vipIcon.setImageResource(R.mipmap.vipbtn);
            }
        }
    }


    /**
     * Fetches the last studied course and fills the study card. Body code "200" with data shows
     * the card, and "200" without data or "404" hides it. Any other code, or a non-200 status,
     * leaves the card as it was.
     */
    private void loadRecentStudy() {
        //显示我最近学习了那个课程的未完成的

        ServiceApi.getInstance().getLastStudy((json, statusCode) -> {
            if (statusCode == 200) {
                LastStudyGson studyBean = BaseApplication.getGson().fromJson(json, LastStudyGson.class);
                if (studyBean.getCode().equals("200")) {
                    studyCard.setVisibility(View.VISIBLE);
                    if (studyBean.getData() != null) {
                        recentCourse = studyBean.getData();
                        ImageLoader.loadInto(studyBean.getData().getPic(), courseCover);
                        courseName.setText(studyBean.getData().getName());
                        //是否有效
                        int surplusDay = studyBean.getData().getSurplusDay();
                        // Courses with 0 to 15 days left show a red countdown. Any other value,
                        // such as 16 or a negative count, shows the stored validity time in gray.
                        if (surplusDay >= 0 && surplusDay <= 15) {
                            validityText.setText("距离课程有效期还有" + surplusDay + "天");
                            validityText.setTextColor(ContextCompat.getColor(activity, R.color.mainred));
                        } else {
                            validityText.setText("有效期: " + studyBean.getData().getValidityTime());
                            validityText.setTextColor(ContextCompat.getColor(activity, R.color.gray999));
                        }
                        //进度
                        String progress = studyBean.getData().getProgress();
                        studyProgressText.setText("已学习" + progress + "%");
                        // The progress string is parsed as a double and truncated, so "37.8"
                        // becomes 37. An empty string keeps 0 and leaves the bar untouched. A
                        // value that truncates to 0, such as "0.5", hides the percent text and the
                        // bar and shows the start-study text instead.
                        int progressInt = 0;
                        if (!TextUtils.isEmpty(progress)) {
                            progressInt = (int) Double.parseDouble(progress);
                            studyProgressBar.setProgress(progressInt);
                        }
                        studyProgressText.setVisibility(progressInt == 0 ? View.INVISIBLE : View.VISIBLE);
                        studyProgressBar.setVisibility(progressInt == 0 ? View.INVISIBLE : View.VISIBLE);
                        startStudyText.setVisibility(progressInt == 0 ? View.VISIBLE : View.INVISIBLE);
                        studyCard.setVisibility(View.VISIBLE);
                    } else {
                        studyCard.setVisibility(View.GONE);
                    }
                } else if (studyBean.getCode().equals("404")) {
                    studyCard.setVisibility(View.GONE);
                }


            }
        });

    }

    /**
     * Builds the four study-tool entries. Click positions 0 to 3 follow the order in which they
     * are added to toolItems.
     */
    private void initToolGrid() {
        SelectBean cacheBean = new SelectBean();
        cacheBean.setImgT(R.mipmap.lixiankecheng_my);
        cacheBean.setName("离线课程");
        SelectBean recordBean = new SelectBean();
        recordBean.setImgT(R.mipmap.zuoti_jilu);
        recordBean.setName("做题记录");
        SelectBean noteBean = new SelectBean();
        noteBean.setImgT(R.mipmap.wodebiji_my);
        noteBean.setName("我的笔记");
        SelectBean commentBean = new SelectBean();
        commentBean.setImgT(R.mipmap.pinglun_my);
        commentBean.setName("我的评论");
        toolItems.add(cacheBean);
        toolItems.add(recordBean);
        toolItems.add(noteBean);
        toolItems.add(commentBean);
        toolAdapter = new ListBaseAdapter<SelectBean>(toolItems, R.layout.adapter_textimg_grid_small_noboder) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                holder.setText2(R.id.text, item.getName());
                holder.setImageRes(R.id.image, item.getImgT());
            }
        };
        toolGrid.setAdapter(toolAdapter);
        toolGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ActivityNavigator.openCache(activity);
                        break;
                    case 1:
                        ActivityNavigator.openTestRecord(activity);
                        break;
                    case 2:
                        ActivityNavigator.openTkNote(activity);
                        break;
                    case 3:
                        ActivityNavigator.openTkComment(activity);
                        break;


                }
            }
        });

    }

    /**
     * Switches the header to the logged-in state, reading name, short type and category from
     * preferences. With a userBean the avatar loads from its photo URL; with null the locally
     * saved head image is used. The vipLayout null check makes the call a no-op before views are
     * bound. It ends by refreshing the profile dialog's content without showing it.
     */
    public void refreshUserInfo(LoginGsonBean userBean) {
        if (vipLayout != null) {
            if (userBean != null) {
                ImageLoader.loadInto(userBean.getData().getPhoto(), avatarImage);
            } else {
                BitmapSaver.loadLocalHead(avatarImage);
            }
            logoutButton.setVisibility(View.VISIBLE);
            updateVipState();
            loginPrompt.setVisibility(View.INVISIBLE);
            settingsEntry.setVisibility(View.VISIBLE);
            nameText.setText(PrefsUtil.getPrefString("name"));
            nicknameText.setText(PrefsUtil.getPrefString("name"));
            shortTypeText.setText(PrefsUtil.getPrefString("registerShortType"));
            categoryText.setText("类别: " + PrefsUtil.getPrefString("mytype"));
            settingsIcon.setVisibility(View.VISIBLE);
            int userLevel = PrefsUtil.getPrefInt("UserLevel");
            // 没有等级文字时按等级 1 处理
            if ((TextUtils.isEmpty(PrefsUtil.getPrefString("UserLevelTxt")) ? 1 : userLevel) > 1) {
                if (vipData != null && vipData.isIsSVIP()) {
                    vipBadge.setVisibility(View.INVISIBLE);
                } else {
                    vipBadge.setVisibility(View.VISIBLE);
                }
            } else {
                vipBadge.setVisibility(View.INVISIBLE);
            }
            showProfileDialog();
        }
    }

    /**
     * Looks up every header and card view from the fragment's root. getView() must be non-null, so
     * this only works after the view is created.
     */
    private void bindViews() {
        msgIcon = getView().findViewById(R.id.msgicon);
        vipIcon = getView().findViewById(R.id.svipbtn);
        unreadDot = getView().findViewById(R.id.new_msg);
        headerLayout = getView().findViewById(R.id.rl_head);
        avatarImage = getView().findViewById(R.id.user_img);
        loginButton = getView().findViewById(R.id.login);
        registerButton = getView().findViewById(R.id.to_register);
        loginPrompt = getView().findViewById(R.id.login_ti);
        nameText = getView().findViewById(R.id.my_name);
        shortTypeText = getView().findViewById(R.id.getmycoure_short_type);
        vipLayout = getView().findViewById(R.id.vipshow);
        svipLayout = getView().findViewById(R.id.svipshow);
        nicknameText = getView().findViewById(R.id.mynickname);
        categoryText = getView().findViewById(R.id.getmycoure_type_my);
        vipEntry = getView().findViewById(R.id.gotovip);
        settingsEntry = getView().findViewById(R.id.rl_nickname);
        menuGrid = getView().findViewById(R.id.mygridview);
        settingsIcon = getView().findViewById(R.id.mynickname1);
        settingsButton = getView().findViewById(R.id.setting);
        studyCard = getView().findViewById(R.id.recent_showMy_study);
        recentCourseTitle = getView().findViewById(R.id.tv_recent_study_title);
        vipCenterText = getView().findViewById(R.id.tv_vipcenter);
        courseCard = getView().findViewById(R.id.gk_course1);
        courseCover = getView().findViewById(R.id.recent_showMy_study_img);
        courseName = getView().findViewById(R.id.recent_showMy_study_studying);
        studyProgressBar = getView().findViewById(R.id.myprogressbar);
        studyProgressText = getView().findViewById(R.id.recent_showMy_study_progress);
        validityText = getView().findViewById(R.id.recent_showMy_study_time);
        startStudyText = getView().findViewById(R.id.kanyikan);
        orderCard = getView().findViewById(R.id.myorder);
        toolGrid = getView().findViewById(R.id.mytoolgrid);
        toolCard = getView().findViewById(R.id.mytool);
        infoGrid = getView().findViewById(R.id.myinfoView);
        adImage = getView().findViewById(R.id.user_ad);
        infoCard = getView().findViewById(R.id.myinfo);
        moreGrid = getView().findViewById(R.id.mycoinshow);
        tikuCard = getView().findViewById(R.id.mycoin);
        tikuGrid = getView().findViewById(R.id.mytuijian);
        logoutButton = getView().findViewById(R.id.logout);
        backgroundView = getView().findViewById(R.id.rl_root);
        vipBadge = getView().findViewById(R.id.mm_vip);
        sealContainer = getView().findViewById(R.id.dynamic_seal_container2);
    }

    /**
     * Resets the header to the logged-out look. It restores the default avatar and background,
     * shows the login prompt, hides the VIP/SVIP layouts, badge, settings and logout, and removes
     * the study card.
     */
    public void showLoggedOut() {
        vipIcon.setImageResource(R.mipmap.vipbtn);
        studyCard.setVisibility(View.GONE);
        avatarImage.setImageResource(R.mipmap.user_head);
        logoutButton.setVisibility(View.INVISIBLE);
        vipLayout.setVisibility(View.INVISIBLE);
        svipLayout.setVisibility(View.INVISIBLE);
        loginPrompt.setVisibility(View.VISIBLE);
        settingsEntry.setVisibility(View.INVISIBLE);
        settingsIcon.setVisibility(View.INVISIBLE);
        vipBadge.setVisibility(View.INVISIBLE);
        backgroundView.setBackgroundResource(R.drawable.myyt_new1);
    }

    private void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.logInfo("提示安装");
            Uri apkUri = UriPathResolver.getFileUri(activity, new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);

    }

    /**
     * Dispatches the header clicks registered in setClickListeners by view id. Several branches
     * build intents from mainHost.getContext(), so setMainHost must have been called first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gotovip:
                // Until setVipData has supplied data, tapping the VIP entry does nothing.
                if (vipData != null) {
                    ActivityNavigator.openSvip(activity, vipData);
                }
                break;
            case R.id.gk_course1:
                if (recentCourse != null) {
                    // Courses whose mode is "Live" open in the live player with the type id and
                    // course id. Any other or null mode plays the course by id.
                    if (recentCourse.getMode() != null && recentCourse.getMode().equals("Live")) {
                        LiveVideoNavigator.openLDemoWithParent(activity, null, recentCourse.getTypeId(), recentCourse.getId());
                    } else {
                        LiveVideoNavigator.playCourse(activity, recentCourse.getId());
                    }
                }
                break;
            case R.id.user_ad:
                ActivityNavigator.openAdPage(activity);
                break;
            case R.id.logout:
                AlertDialog alert = new AlertDialog.Builder(activity).setTitle("提醒").setMessage("您确定要退出登录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Logout order: clear the app session, log out of IM, reset the header,
                        // zero the third menu entry's badge, then let MainActivity refresh its
                        // fragments. The cast requires the host context to be a MainActivity.
                        AppUtils.logout();
                        ImManager.getInstance(activity).logout2();
                        showLoggedOut();
                        setMessageBadge(0);
                        ((MainActivity) mainHost.getContext()).refreshFragments();

                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
                alert.show();
                break;
            case R.id.msgicon:
                //站内信
                Intent msgIntent = new Intent(mainHost.getContext(), MsgActivity.class);
                AppUtils.startIfLoggedIn(activity, msgIntent);

                break;
            case R.id.setting:
            case R.id.rl_nickname:
                //跳转到设置界面
                Intent intent = new Intent(mainHost.getContext(), SettingActivity.class);
                mainHost.getContext().startActivity(intent);
                break;
            case R.id.login:
                //跳转到登录界面
                Intent loginIntent = new Intent(mainHost.getContext(), LoginActivity.class);
                mainHost.getContext().startActivity(loginIntent);
                break;
            case R.id.to_register:
                //跳转到注册界面
                Intent registerIntent = new Intent(mainHost.getContext(), RegisterActivity.class);
                mainHost.getContext().startActivity(registerIntent);
                break;

            case R.id.user_img:
                // Only logged-in users can open the full-size avatar, using the stored image URL.
                if (PrefsUtil.getPrefString("login").equals("true")) {
                    //点击头像有大图，可以查看。
                    Intent imageIntent = new Intent(mainHost.getContext(), ImageActivity.class);
                    imageIntent.putExtra("url", PrefsUtil.getPrefString("img"));
                    startActivity(imageIntent);
                }
                break;
            case R.id.tv_vipcenter:

                ActivityNavigator.openMyCourse(activity);
                break;
            case R.id.getmycoure_short_type://分期按钮
                // Passes the fixed value 4 and the stored type to MainActivity's category handler
                // through its static instance.
                MainActivity.getInstance().onCategorySelected(4,PrefsUtil.getPrefString("mytype"));
                break;
            case R.id.mynickname1:
                //个人信息卡片
                showProfile();
                break;
        }

    }

    /**
     * Stores the host whose context this fragment uses to start activities and to reach
     * MainActivity on logout.
     */
    public void setMainHost(VideoHost mainHost2) {
        mainHost = mainHost2;
    }


    /**
     * Routes every header view's clicks to onClick. The grids use their own item listeners
     * instead.
     */
    private void setClickListeners() {
        avatarImage.setOnClickListener(this);
        msgIcon.setOnClickListener(this);
        vipEntry.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        adImage.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        shortTypeText.setOnClickListener(this);
        courseCard.setOnClickListener(this);
        vipCenterText.setOnClickListener(this);
        settingsEntry.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Shows the new category's shorthand in the short-type label. Views must already be bound.
     */
    public void setCategory(CategoryGsonBean.DataBean categoryChanged) {
        //切换分期之后，需要更改
        shortTypeText.setText(categoryChanged.getShorthand());
    }

    /**
     * Stores the VIP data and re-applies the header VIP state at once.
     */
    public void setVipData(VIPByUserGson.DataDTO vipData) {
        this.vipData = vipData;
        updateVipState();
    }

    /**
     * Refreshes data only when getUserVisibleHint is true: recent course (logged in only), ad
     * image, name, cart-count badge and unread-message dot. super.onResume runs last, after these
     * requests have started.
     */
    @Override
    public void onResume() {
        LogUtil.logInfo("onResume:" + getUserVisibleHint());
        if (getUserVisibleHint()) {
            if (LoginHelper.isLoggedIn()) {
                loadRecentStudy();
            }

            loadAdImage();

            if (PrefsUtil.getPrefString("login").equals("true")) {
                nameText.setText(PrefsUtil.getPrefString("name"));
                // The cart count goes into the third menu entry's badge. A failed request leaves
                // the badge unchanged.
                CartManager.fetchCartCount(new CartManager.CartListener() {
                    @Override
                    public void onCountChanged(int totalCount) {
                        setMessageBadge(totalCount);
                    }

                    @Override
                    public void onRequestFailed(int code) {


                    }
                });
            } else {
                setMessageBadge(0);
            }
            // Locally stored system messages are checked first, and one unread entry shows the dot
            // with no network call. Only when all local entries are read is the server asked. The
            // server's answer can show or hide the dot, while the local branch only ever shows it.
            ArrayList<JGBean> tj = PrefsUtil.getSystemMsgs();
            boolean hasUnreadMsg = false;
//                未读消息
            for (int i = 0; i < tj.size(); i++) {
                if (!tj.get(i).isRead()) {
                    hasUnreadMsg = true;
                    break;
                }

            }
            //先显示小红点
            if (hasUnreadMsg) {
                unreadDot.setVisibility(View.VISIBLE);
            }
            //最新消息列表
            else {


                checkUnreadMessages(new LoginStateListener() {
                    @Override
                    public void onResult(boolean messagesRead) {
                        if (messagesRead) {
                            unreadDot.setVisibility(View.VISIBLE);
                        } else {
                            unreadDot.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

        }
        super.onResume();
    }

    /**
     * On each start, the short-type label is refreshed from preferences when a value is stored.
     * Logged-in users get their seal images reloaded; otherwise the header is reset to logged out.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(PrefsUtil.getPrefString("registerShortType")))
            shortTypeText.setText(PrefsUtil.getPrefString("registerShortType"));
        if (PrefsUtil.getPrefString("login").equals("true")) {
            userApi.getMyUserSeal((json, statusCode) -> {
                if (statusCode == 200) {
                    MyUserSealGson useralist = BaseApplication.getGson().fromJson(json, MyUserSealGson.class);
                    if (useralist.getCode().equals("200") && useralist.getData() != null && useralist.getData().size() > 0) {
                        // The container is emptied before adding so repeated starts do not stack
                        // copies. A response with no seals keeps the previous ones.
                        sealContainer.removeAllViews();
                        for (int i = 0; i < useralist.getData().size(); i++) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.floatviewphote, null);
                            ImageView imageView = view.findViewById(R.id.seal1);
                            ImageLoader.loadInto(useralist.getData().get(i).getPic(), imageView);
                            sealContainer.addView(view);
                        }

                    }
                }
            });


        } else {
            showLoggedOut();
        }


    }


    /**
     * Writes a count into the third header menu entry and redraws the grid. It does nothing before
     * initMenuGrid has filled menuItems. Callers pass the cart count, or 0 when logged out.
     */
    private void setMessageBadge(int unreadCount) {
        // 设置“我的积分”一项的角标数
        if (menuItems != null && menuItems.size() > 2) {
            menuItems.get(2).setImgF(unreadCount);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the profile dialog, building it first if needed, and leaves a dialog already on screen
     * alone. Its content is whatever the last showProfileDialog call filled in.
     */
    public void showProfile() {
        if (profileDialog == null) {
            showProfileDialog();
        }
        if (!profileDialog.isShowing()) {
            profileDialog.show();
        }

    }

    /**
     * Callback for checkUnreadMessages. The boolean is true when at least one server message is
     * unread.
     */
    public interface LoginStateListener {
        void onResult(boolean hasChanged);
    }

}
