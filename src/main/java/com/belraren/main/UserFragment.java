/*
 * Runs the user tab. It shows a logged-in or logged-out header based on the "login" preference, a
 * three-cell shortcut grid whose third cell carries a badge count, a server-fed list of
 * downloadable apps, and dialogs for logout, user info with a QR image, and APK download.
 * initViews binds everything once. onStart and onResume then refresh seals, wallet, ad image,
 * badge and the unread-message dot from asynchronous ResponseCallback replies. selectList and
 * selectAdapter hold the badge state. startDownload writes downloadUrl and downloadPath, which the
 * download dialog's button reads and then hands to installApk.
 */
package com.belraren.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.JGBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.gsonbean.MessageListGsonBean;
import com.belraren.bean.gsonbean.MyUserSealGson;
import com.belraren.bean.gsonbean.TikuDownGsonBean;
import com.belraren.bean.gsonbean.UserAdGsonBean;
import com.belraren.bean.gsonbean.UserInfoGsonBean;
import com.belraren.first.CategoryActivity;
import com.belraren.main.user.AgreementActivity;
import com.belraren.main.user.BenefitActivity;
import com.belraren.main.user.DywActivity;
import com.belraren.main.user.FanliActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.MsgActivity;
import com.belraren.main.user.MyPrizeActivity;
import com.belraren.main.user.PurseActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.pay.CartActivity;
import com.belraren.pay.OrderActivity;
import com.belraren.view.RoundImg;
import com.belraren.web.WebActivity;
import com.belraren.web.webpic.ImageActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.adapter.ListBaseAdapter;
import app.common.helper.BadgeManager;
import app.share.AppUtils;
import app.share.LoginHelper;
import app.common.account.session.LoginManager;
import app.common.user.UserPresenter;
import app.common.user.share.qrcode.QrCodeUtils;
import app.base.http.ResponseCallback;
import app.base.http.HttpClient;
import app.common.util.DensityUtils;
import app.common.util.FileUtils;
import app.common.util.ImageUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Every clickable header and menu view is routed to the single onClick below by view id; the grid
 * uses its own item listener instead.
 */
public class UserFragment extends BaseFragment implements View.OnClickListener{


    @BindView(R.id.img_user)
    RoundImg imgUser;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.lin_unlogin)
    LinearLayout linUnlogin;
    @BindView(R.id.dyw)
    RelativeLayout dyw;

    @BindView(R.id.coupons)
    RelativeLayout coupons;
    @BindView(R.id.prize)
    RelativeLayout prize;
    @BindView(R.id.agreement)
    RelativeLayout agreement;
    @BindView(R.id.join)
    RelativeLayout join;
    @BindView(R.id.live)
    RelativeLayout live;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.lin_seal)
    LinearLayout lin_seal;
    @BindView(R.id.re_user)
    RelativeLayout reUser;
    @BindView(R.id.lin_login)
    LinearLayout linLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_down)
    ListView lv_down;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.lin_down)
    LinearLayout lin_down;
    @BindView(R.id.purse)
    RelativeLayout purse;
    @BindView(R.id.mypurse)
    TextView mypurse;
    @BindView(R.id.my_ylb_img)
    ImageView myylb;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.img_join)
    ImageView imgJoin;
    @BindView(R.id.img_yltlive)
    ImageView yltlive;
    @BindView(R.id.fanli)
    RelativeLayout fanli;
    @BindView(R.id.img_myagree)
    ImageView myagree;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.gv_user)
    GridView gvUser;
    @BindView(R.id.img_protrail)
    ImageView img_protrail;
    @BindView(R.id.img_notice)
    ImageView img_notice;
    @BindView(R.id.img_setting)
    ImageView img_setting;
    @BindView(R.id.dot)
    ImageView dot;
    @BindView(R.id.head_bg)
    View headbg;
    /**
     * Starts as the external storage root, but startDownload overwrites it before the download
     * dialog can appear, because that is the only place the dialog is shown.
     */
    private String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"";
    /**
     * Set from the tapped list item in startDownload and read when the dialog's download button is
     * pressed.
     */
    private String downloadUrl;
    /**
     * Backing list shared with tikuAdapter; the server reply in loadTikuDownloads appends to it
     * and nothing here clears it.
     */
    private ArrayList<TikuDownGsonBean.DataBean> tikuList = new ArrayList<>();
    private ListBaseAdapter<TikuDownGsonBean.DataBean> tikuAdapter;
    private UserPresenter presenter;
    private Drawable iconTop,iconMiddle,iconBottom;   //设置drawable顶部图标
    /**
     * Grid entries in display order; the entry at index 2 stores the badge count in imgF, which
     * bindView turns into the red dot text.
     */
    private ArrayList<SelectBean> selectList;
    private ListBaseAdapter<SelectBean> selectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fra_user;
    }

    @Override
    public void initViews() {
        presenter = new UserPresenter(hostActivity);
        // The width comes from two DensityUtils results: one taken on the application object, and
        // one taken on the host with 30 as its argument, which is subtracted.
        int width = DensityUtils.c(BaseApplication.c()) - DensityUtils.a(hostActivity,30);
        int Imagewidth = (int) (width*0.26F);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imgAd.getLayoutParams();
        // The ad image height becomes 26% of that width, truncated by the int cast; a width of
        // 1000 gives a height of 260. The params object is changed in place.
        params.height = Imagewidth;

        //绘制图片大小
        iconTop = getResources().getDrawable(R.mipmap.icon_kc);
        // A Drawable draws only inside its bounds, which start empty, so each icon is given its
        // own intrinsic size.
        iconTop.setBounds(0, 0, iconTop.getIntrinsicWidth(), iconTop.getIntrinsicHeight());

        iconMiddle = getResources().getDrawable(R.mipmap.icon_yhq);
        iconMiddle.setBounds(0, 0, iconMiddle.getIntrinsicWidth(), iconMiddle.getIntrinsicHeight());

        iconBottom = getResources().getDrawable(R.mipmap.icon_yzj);
        iconBottom.setBounds(0, 0, iconBottom.getIntrinsicWidth(), iconBottom.getIntrinsicHeight());
        // Only the exact string "true" counts as logged in; any other stored value takes the
        // logged-out branch.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            // Passing null makes showLoginInfo set the avatar through ImageUtils.b instead of
            // loading a photo from a login response.
            showLoginInfo(null);
        } else {
            showLoggedOut();
        }
        // setupGrid must run before setBadgeCount can change anything, because setBadgeCount
        // checks that selectList exists and holds at least three entries.
        setupGrid();
        loadTikuDownloads();
        setupDownloadDialog();
        bindClickListeners();
        // When BaseApplication.g is the empty string the whole download section is hidden,
        // although loadTikuDownloads above has already requested the list.
        if (BaseApplication.g.equals("")) {
            lin_down.setVisibility(View.GONE);
        }
        // Makes the avatar focusable even in touch mode and gives it initial focus.
        imgUser.setFocusable(true);
        imgUser.setFocusableInTouchMode(true);
        imgUser.requestFocus();
    }

    /**
     * Resets the header to the placeholder avatar, hides the logout, QR and level views, and
     * clears the grid badge. During initViews this runs before setupGrid, so its setBadgeCount(0)
     * finds selectList null and changes nothing.
     */
    public void showLoggedOut() {
        imgUser.setImageResource(R.mipmap.img_70);
        quit.setVisibility(View.INVISIBLE);
        linLogin.setVisibility(View.INVISIBLE);
        linUnlogin.setVisibility(View.VISIBLE);
        qrcode.setVisibility(View.INVISIBLE);
        img_protrail.setVisibility(View.INVISIBLE);
        headbg.setBackgroundResource(R.drawable.sp_light);
        //清空角标
        setBadgeCount(0);

    }
    /**
     * Views inside the user info dialog. prepareUserInfoDialog assigns them once, and its Glide
     * callback fills them later.
     */
    ImageView userAvatarImage;
    TextView userNameText;
    TextView userTypeText;
    ImageView qrImage;
    AlertDialog userInfoDialog;

    /**
     * Registers this fragment as the click handler for each header and menu view handled by
     * onClick. The grid and the dot are not registered here.
     */
    private void bindClickListeners() {
        imgUser.setOnClickListener(this);
        img_notice.setOnClickListener(this);
        reUser.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        dyw.setOnClickListener(this);
        coupons.setOnClickListener(this);
        prize.setOnClickListener(this);
        agreement.setOnClickListener(this);
        join.setOnClickListener(this);
        live.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        quit.setOnClickListener(this);
        purse.setOnClickListener(this);
        imgAd.setOnClickListener(this);
        fanli.setOnClickListener(this);
        qrcode.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
    }

    /**
     * Some destinations go through LoginHelper.startIfLoggedIn with the presenter's context, and
     * others start immediately. The avatar, quit and QR cases do not start a plain activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_notice:
                Intent intent = new Intent(presenter.getContext(), MsgActivity.class);
                LoginHelper.startIfLoggedIn(hostActivity, intent);
                break;
            // Tapping the avatar does nothing unless logged in. Otherwise it opens ImageActivity
            // with the stored "img" preference as the "url" extra.
            case R.id.img_user:
                if (PrefsUtil.getPrefString("login").equals("true")) {
                    Intent intent1 = new Intent(presenter.getContext(), ImageActivity.class);
                    intent1.putExtra("url",PrefsUtil.getPrefString("img"));
                    startActivity(intent1);
                }
                break;
            case R.id.dyw:
                Intent intent2 = new Intent(presenter.getContext(), DywActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent2);
                break;
            case R.id.prize:
                Intent intent3 = new Intent(hostActivity, MyPrizeActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent3);
                break;
            case R.id.coupons:
                Intent intent4 = new Intent(presenter.getContext(), CouponActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent4);
                break;
            case R.id.agreement:
                Intent intent5 = new Intent(presenter.getContext(), AgreementActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent5);
                break;
            case R.id.join:
                // The "url" extra is the empty string here, unlike the live entry below, which
                // passes a fixed address.
                Intent intent6 = new Intent(presenter.getContext(), WebActivity.class);
                intent6.putExtra("url", "");
                presenter.getContext().startActivity(intent6);
                break;
            case R.id.live:
                Intent intent8 = new Intent(presenter.getContext(), WebActivity.class);
                intent8.putExtra("url","https://m.health-portal.example/experience/");
                presenter.getContext().startActivity(intent8);
                break;
            case R.id.tv_register:
                Intent intent9 = new Intent(presenter.getContext(), RegisterActivity.class);
                presenter.getContext().startActivity(intent9);
                break;
            case R.id.img_setting:
                Intent intent10 = new Intent(presenter.getContext(), SettingActivity.class);
                presenter.getContext().startActivity(intent10);
                break;
            case R.id.tv_login:
                Intent intent11 = new Intent(presenter.getContext(), LoginActivity.class);
                presenter.getContext().startActivity(intent11);
                break;
            case R.id.quit:
                // A new confirmation dialog is built on every tap. Its builder's b, a and c calls
                // receive empty texts or the confirmation question.
                AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
                dialog.b("");
                dialog.a("您确定要退出登录吗？");
                dialog.c("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming runs AppUtils.logout, then LoginManager, then MainActivity.r.
                        // The cast requires the presenter's context to be a MainActivity,
                        // otherwise it throws ClassCastException.
                        AppUtils.logout();
                        LoginManager.a(hostActivity).a();
                        ((MainActivity) presenter.getContext()).r();
                    }
                });

                // The second button's listener is empty, so pressing it runs no logout code.
                dialog.a("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog logoutDialog = dialog.a();
                logoutDialog.show();
                break;
            case R.id.purse:
                Intent intentCon = new Intent(hostActivity, PurseActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intentCon);
                break;
            case R.id.re_user:
                Intent intentSetting = new Intent(presenter.getContext(), SettingActivity.class);
                presenter.getContext().startActivity(intentSetting);
                break;
            case R.id.img_ad:
                Intent intent12 = new Intent(hostActivity, BenefitActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent12);
                break;
            case R.id.fanli:
                Intent intent13 = new Intent(hostActivity, FanliActivity.class);
                LoginHelper.startIfLoggedIn(presenter.getContext(), intent13);
                break;
            case R.id.qrcode:
                //个人身份信息
                showUserInfoDialog();
                break;
            case R.id.tv_category:
                Intent intent14 = new Intent(hostActivity, CategoryActivity.class);
                // Passes the category label's current text, which onStart and showLoginInfo copy
                // from the "mytype" preference, as the "type" extra.
                intent14.putExtra("type", tvCategory.getText().toString());
                startActivity(intent14);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
            // All refreshing is skipped while getUserVisibleHint is false; super.onResume still
            // runs afterwards in both cases.
            if (getUserVisibleHint()) {
                // Wallet and ad requests are sent whether or not the user is logged in; each reply
                // decides its own view's visibility.
                refreshUserInfo();
                //获取积分余额
                if (PrefsUtil.getPrefString("login").equals("true")) {

                    tvName.setText(PrefsUtil.getPrefString("name"));

                    // Only the listener's b callback is used, and its count goes to the grid
                    // badge; the a callback is left empty.
                    BadgeManager.a(new BadgeManager.Listener() {
                        @Override
                        public void b(int badgeCount) {
                            setBadgeCount(badgeCount);
                        }

                        @Override
                        public void a(int dis) {
                        }
                    });
                } else {
                    setBadgeCount(0);
                }


                // Local system messages are checked first, stopping at the first unread one. The
                // server is queried only when every local message is read, so for example three
                // read local messages lead to one checkUnread call.
                ArrayList<JGBean> list = PrefsUtil.getSystemMsgs();
                boolean unread = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isRead()) {
                        unread = true;
                        break;
                    }
                }
                if (unread) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    // The dot is visible if the server list holds any unread message, and
                    // invisible otherwise, including on any failed request.
                    checkUnread(new UnreadCallback() {
                        @Override
                        public void onResult(boolean unread) {
                            if (unread) {
                                dot.setVisibility(View.VISIBLE);
                            } else {
                                dot.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
            }
        super.onResume();
    }

    /**
     * Fetches the message list with 1 and the stored "sign" value. Each non-success path reports
     * false. Only an HTTP 200 whose parsed body code is also "200" can report true.
     */
    private void checkUnread(final UnreadCallback callback) {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {
                if (isSuccess) {
                    if (response.getCode() == 200) {
                        // The body carries its own string code, separate from the HTTP status, and
                        // both must be 200 before the data is scanned.
                        MessageListGsonBean gsonBean = BaseApplication.d().fromJson(response.getBody(), MessageListGsonBean.class);
                        if (gsonBean.getCode().equals("200")) {
                            boolean unread = false;
                            for (int i = 0; i < gsonBean.getData().size(); i++) {
                                if (!gsonBean.getData().get(i).isRead()) {
                                    unread = true;
                                    break;
                                }
                            }
                            callback.onResult(unread);
                        } else {
                            callback.onResult(false);
                        }
                    } else {
                        callback.onResult(false);
                    }
                } else {
                    callback.onResult(false);
                }
            }
        }.getMessageList(1, PrefsUtil.getPrefString("sign"));
    }

    /**
     * Lets checkUnread hand back its asynchronous result to onResume.
     */
    private interface UnreadCallback {
        void onResult(boolean unread);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("" + PrefsUtil.getPrefString("mytype"));
        // The category label is refreshed from preferences on every start, logging the value
        // first.
        tvCategory.setText(PrefsUtil.getPrefString("mytype"));

        // Seals are fetched only when logged in. The reply's isSuccess flag is not read; only the
        // HTTP code and the body code decide.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {
                    if (response.getCode() == 200) {
                        MyUserSealGson myusersealGsonBean = BaseApplication.d().fromJson(response.getBody(), MyUserSealGson.class);
                        if (myusersealGsonBean.getCode().equals("200")) {
                            // lin_seal is cleared only when the reply has at least one seal, so an
                            // empty or null list leaves the previous seal views in place.
                            if (myusersealGsonBean.getData() != null && myusersealGsonBean.getData().size() > 0) {
                                lin_seal.removeAllViews();
                                for (int i = 0; i < myusersealGsonBean.getData().size(); i++) {
                                    // One user_seal view is inflated per seal, and Glide loads
                                    // that seal's pic into it before the view is appended.
                                    View v = LayoutInflater.from(hostActivity).inflate(R.layout.user_seal, null);
                                    ImageView introduceRobust = (ImageView) v.findViewById(R.id.robust_introduce);
                                    Glide.with(BaseApplication.c())
                                            .load(myusersealGsonBean.getData().get(i).getPic())
                                            .into(introduceRobust);
                                    lin_seal.addView(v);
                                }
                            }
                        }
                    }
                }
            }.getMyUserSeal();
        }
    }

    /**
     * Does nothing if linLogin is still null, that is before views are bound. Otherwise it
     * switches the header to the logged-in layout and refreshes the user info dialog.
     */
    public void showLoginInfo(LoginGsonBean loginGsonBean) {
        if (linLogin != null) {
            if (loginGsonBean != null) {
                Glide.with(BaseApplication.c())
                        .load(loginGsonBean.getData().getPhoto())
                        .into(imgUser);
            } else {
                ImageUtils.b(imgUser);
            }
            quit.setVisibility(View.VISIBLE);
            linLogin.setVisibility(View.VISIBLE);
            linUnlogin.setVisibility(View.INVISIBLE);
            tvName.setText(PrefsUtil.getPrefString("name"));

            tvCategory.setText(PrefsUtil.getPrefString("mytype"));
            qrcode.setVisibility(View.VISIBLE);
            // The level badge shows only for level above 1. An empty "UserLevelTxt" forces level
            // to 1, so UserLevel 3 with empty text stays hidden, while UserLevel 2 with text shows
            // the badge.
            int level = PrefsUtil.getPrefInt("UserLevel");
            if (TextUtils.isEmpty(PrefsUtil.getPrefString("UserLevelTxt")))
                level = 1;
            if (level>1)
            {
                img_protrail.setVisibility(View.VISIBLE);
            }else{
                img_protrail.setVisibility(View.INVISIBLE);
            }
            // Called on every login display, so the dialog's name, type, avatar and QR image are
            // rebuilt from current preferences.
            prepareUserInfoDialog();
        }
    }

    /**
     * Builds the three grid entries with empty names and fixed icons. When logged in, it registers
     * a badge listener that writes the count into the third entry.
     */
    private void setupGrid() {
        selectList = new ArrayList<>();
        SelectBean select1 = new SelectBean();
        select1.setImgT(R.mipmap.img_50);
        select1.setName("");
        SelectBean select2 = new SelectBean();
        select2.setImgT(R.mipmap.img_51);
        select2.setName("");
        SelectBean select3 = new SelectBean();
        select3.setImgT(R.mipmap.img_49);
        select3.setName("");
        selectList.add(select1);
        selectList.add(select2);
        selectList.add(select3);

        if (PrefsUtil.getPrefString("login").equals("true")) {
            BadgeManager.a(new BadgeManager.Listener() {
                @Override
                public void b(int badgeCount) {
                    // Index 2 matches the cart cell below; notifyDataSetChanged makes bindView
                    // redraw its dot.
                    selectList.get(2).setImgF(badgeCount);
                    selectAdapter.notifyDataSetChanged();
                }

                @Override
                public void a(int dis) {

                }
            });
        }


        // Each cell shows its name and icon. A zero imgF hides the dot, while a count such as 3
        // shows the dot with the text "3".
        selectAdapter = new ListBaseAdapter<SelectBean>(selectList,R.layout.item_user){
            @Override
            public void bindView(ViewHolder helper, SelectBean item) {
                helper.setText2(R.id.tv,(CharSequence) item.getName());
                helper.setImageRes(R.id.iv,item.getImgT());
                if (item.getImgF()==0)
                    helper.setVisible(R.id.dot,View.INVISIBLE);
                else {
                    helper.setVisible(R.id.dot,View.VISIBLE);
                    helper.setText2(R.id.dot,(CharSequence) String.valueOf(item.getImgF()));
                }
            }
        };
        gvUser.setAdapter(selectAdapter);
        gvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow selectList order: 0 calls presenter.g when logged in and opens
                // LoginActivity otherwise, 1 opens orders and 2 opens the cart, both through
                // LoginHelper.
                switch (position) {
                    case 0:
                        if (PrefsUtil.getPrefString("login").equals("true")) {
                            presenter.g();
                        } else {
                            Intent intent1 = new Intent(presenter.getContext(), LoginActivity.class);
                            startActivity(intent1);
                        }
                        break;
                    case 1:
                        Intent intent2 = new Intent(presenter.getContext(), OrderActivity.class);
                        LoginHelper.startIfLoggedIn(presenter.getContext(), intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(presenter.getContext(), CartActivity.class);
                        LoginHelper.startIfLoggedIn(presenter.getContext(), intent3);
                        break;
                }
            }
        });
    }



    /**
     * Sends two independent requests whose replies can arrive in either order. Each reply hides
     * its view unless it passes every check.
     */
    private void refreshUserInfo() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {
                // Stays false unless isSuccess, HTTP 200 and a body code of "200" all hold, so any
                // failure hides the wallet text.
                boolean tradeScore = false;
                if (isSuccess) {
                    if (response.getCode() == 200) {
                        UserInfoGsonBean gsonBean = BaseApplication.d().fromJson(response.getBody(), UserInfoGsonBean.class);
                        if (gsonBean.getCode().equals("200")) {
                            // 开启余额
                            tradeScore = true;
                            mypurse.setText("" + gsonBean.getData().getWallet());
                        }
                    }
                }
                if (tradeScore) {
                    mypurse.setVisibility(View.VISIBLE);
                } else {
                    mypurse.setVisibility(View.GONE);
                }
            }
        }.getUserInfo((Activity) null);
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {
                boolean ylb = false;
                if (isSuccess) {
                    if (response.getCode() == 200) {
                        UserAdGsonBean userAdGsonBean =  BaseApplication.d().fromJson(response.getBody(), UserAdGsonBean.class);
                        if (userAdGsonBean.getCode().equals("200")){
                            // The ad is shown only when the share ad picture is neither null nor
                            // the empty string; Glide loads it before the view is made visible.
                            if (userAdGsonBean.getData().getShareAdimg().getPic()!=null && !userAdGsonBean.getData().getShareAdimg().getPic().equals("")) {
                                ylb = true;
                                Glide.with(BaseApplication.c())
                                        .load(userAdGsonBean.getData().getShareAdimg().getPic())
                                        .into(imgAd);
                            }
                        }
                    }
                }
                if (ylb) {
                    imgAd.setVisibility(View.VISIBLE);
                } else {
                    imgAd.setVisibility(View.GONE);
                }
            }
        }.getAdList(BaseApplication.p);
    }

    /**
     * Views of the single download dialog. setupDownloadDialog creates them once, and
     * startDownload resets them before each use.
     */
    private AlertDialog downloadDialog;
    private TextView downloadStatus;
    private TextView downloadPercent;
    private LinearLayout downloadLayout;
    private TextView downloadTitle;
    private ProgressBar downloadProgress;



    /**
     * The dialog is built once and made non-cancelable, so back presses and outside taps do not
     * close it; only its two buttons do.
     */
    private void setupDownloadDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(hostActivity);
        View downView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_download, null);
        TextView btnCancel = (TextView) downView.findViewById(R.id.dlg_cancel);
        TextView btnDown = (TextView) downView.findViewById(R.id.dlg_down);
        downloadStatus = (TextView) downView.findViewById(R.id.dlg_title);
        downloadPercent = (TextView) downView.findViewById(R.id.dlg_percent);
        downloadLayout = (LinearLayout) downView.findViewById(R.id.linear5);
        downloadTitle = (TextView) downView.findViewById(R.id.title);
        downloadProgress = (ProgressBar) downView.findViewById(R.id.down_pb);
        ab.b(downView);
        downloadDialog = ab.a();
        downloadDialog.setCancelable(false);

        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing download swaps the confirmation title for the progress layout, then
                // starts a FileDownloader task from downloadUrl to downloadPath.
                downloadTitle.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                FileDownloader.getImpl().create(downloadUrl)
                        .setPath(downloadPath)
                        .setListener(new FileDownloadSampleListener() {
                            @Override
                            public void completed(BaseDownloadTask task) {
                                // On completion the dialog is dismissed and the file just written
                                // to downloadPath is handed to the installer.
                                downloadDialog.dismiss();
                                installApk(downloadPath);
                            }

                            @Override
                            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // For example 512 of 2048 bytes gives 0.25 times 100, so the bar
                                // shows 25 and the label "25%". If totalBytes is 0, the double
                                // division yields NaN or infinity, which the int cast turns into 0
                                // or Integer.MAX_VALUE.
                                int percent = (int) ((double) soFarBytes / (double) totalBytes * 100.0);
                                downloadProgress.setProgress(percent);
                                downloadPercent.setText(percent + "%");
                                downloadStatus.setText("下载中，请稍候");
                            }
                        }).start();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog.
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Creates the dialog and its views once, then refreshes the name and type texts each call. The
     * avatar is loaded as a bitmap because the QR image is built from it.
     */
    private void prepareUserInfoDialog() {
        if (userInfoDialog == null) {
            AlertDialog.Builder ab = new AlertDialog.Builder(hostActivity,R.style.MyDialogStyle);
            View userInfoView = LayoutInflater.from(hostActivity).inflate(R.layout.item_user_info, null);
            userAvatarImage = (ImageView) userInfoView.findViewById(R.id.iv_user_avatar);
            userNameText = (TextView) userInfoView.findViewById(R.id.qr_name);
            userTypeText = (TextView) userInfoView.findViewById(R.id.dialog_type);
            qrImage = (ImageView) userInfoView.findViewById(R.id.qr_image);
            ab.b(userInfoView);
            userInfoDialog = ab.a();
        }
        userNameText.setText(PrefsUtil.getPrefString("name"));
        userTypeText.setText(PrefsUtil.getPrefString("mytype"));
        Glide.with(BaseApplication.c())
                .asBitmap()
                .load(PrefsUtil.getPrefString("img"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        userAvatarImage.setImageBitmap(resource);
                        // The QR content is uid followed by the current millisecond count, so it
                        // changes on every load; uid "42" at 1000 ms gives "421000". QrCodeUtils.a
                        // also receives the avatar bitmap.
                        Bitmap mBitmap = QrCodeUtils.a(PrefsUtil.getPrefString("uid")+""+System.currentTimeMillis(),resource);
                        qrImage.setImageBitmap(mBitmap);
                    }
                });
    }

    private void loadTikuDownloads() {
        // The adapter is bound to tikuList before the request is sent, so the reply only needs to
        // append and call notifyDataSetChanged.
        tikuAdapter = new ListBaseAdapter<TikuDownGsonBean.DataBean>(tikuList,R.layout.item_daoxue_down) {
            @Override
            public void bindView(ViewHolder helper, final TikuDownGsonBean.DataBean item) {
                // Concatenating with "" turns a null pic or description into the text "null"
                // instead of passing null.
                helper.setImageUrl(R.id.iv,""+item.getPic());
                helper.setText2(R.id.name,(CharSequence) item.getName());
                helper.setText2(R.id.des,(CharSequence) (""+item.getDescription()));
                // Each row's button captures its own item, which is why the item parameter is
                // final.
                helper.setOnClick(R.id.download_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(item);
                    }
                });
            }
        };

        lv_down.setAdapter(tikuAdapter);
        new ResponseCallback(){
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean isSuccess) {
                if (isSuccess && response.getCode() == 200) {
                    TikuDownGsonBean downListGsonBean = BaseApplication.d().fromJson(response.getBody(), TikuDownGsonBean.class);
                    // Data is appended only when the body code is "200" and the data list is not
                    // null; other replies leave the list as it was.
                    if (downListGsonBean.getCode().equals("200") && downListGsonBean.getData()!=null) {
                        tikuList.addAll(downListGsonBean.getData());
                        if (tikuAdapter!=null)
                            tikuAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.getAppList();
    }

    public void showUserInfoDialog() {
        if (userInfoDialog == null) {
            prepareUserInfoDialog();
        }
        // Guards against calling show on a dialog that is already visible.
        if (!userInfoDialog.isShowing()) {
            userInfoDialog.show();
        }
    }

    /**
     * Rejects any name whose ".apk" file would resolve outside the Download folder, returning
     * silently. It then resets the dialog to its confirmation state and records the URL and target
     * path for the download button.
     */
    private void startDownload(TikuDownGsonBean.DataBean item) {
        String name = item.getName();
        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download");
        // A name such as "../x" makes the canonical path leave the Download folder, so nothing
        // happens and no dialog appears.
        if (!isInsideDir(downloadDir, new File(downloadDir, name + ".apk"))) {
            return;
        }
        downloadTitle.setText("您确定要下载"+name+"");
        downloadStatus.setText("");
        downloadTitle.setVisibility(View.VISIBLE);
        downloadLayout.setVisibility(View.GONE);
        downloadUrl = item.getUrl();
        downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath()+
                "/Download/"+name+".apk";
        // A file already at the target path is deleted, so the next download writes a fresh file.
        File f = new File(downloadPath);
        if (f.exists()) {
            f.delete();
        }
        if (downloadDialog == null) {
            setupDownloadDialog();
        }
        downloadDialog.show();
    }

    /**
     * Compares canonical paths, which resolve ".." segments and links. Appending the separator
     * means "/Download2/a.apk" does not pass as inside "/Download". Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private void installApk(String downloadFile) {
        // FLAG_ACTIVITY_NEW_TASK lets the installer run in its own task.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileUtils.a(hostActivity,new File(downloadFile));
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(new File(downloadFile)), "application/vnd.android.package-archive");
        }
        hostActivity.startActivity(i);
    }

    /**
     * Does nothing until setupGrid has filled at least three entries; after that it writes the
     * count into the cart cell and redraws the grid.
     */
    private void setBadgeCount(int count) {
        if (selectList != null && selectList.size() > 2) {
            selectList.get(2).setImgF(count);
            selectAdapter.notifyDataSetChanged();
        }
    }


}
