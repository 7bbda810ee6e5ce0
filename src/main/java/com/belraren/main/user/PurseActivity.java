/*
 * Shows the wallet balance with two record tabs, and offers the account's finance QR code in a
 * dialog that can save it as an image. initView builds the tabs and requests user info.
 * onUserInfoResult stores the reply in userInfo, fills in the amounts, and refreshes the QR image
 * of a dialog that was already built. showQrDialog creates that dialog on first use; it is opened
 * from the header button or when the withdraw tab reports completion. The dialog's save button
 * passes the QR address to saveQrCode.
 */
package com.belraren.main.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.UserInfoGsonBean;
import com.flyco.tablayout.SlidingTabLayout;

import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.ui.misc.CompletionListener;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class PurseActivity extends BaseActivity
{

    public TextView balanceView;       //账户余额
    public TextView frozenView;
    public TextView withdrawableView;
    public SlidingTabLayout tabLayout; //游标
    public ViewPager viewPager;        //ViewPager

    public ArrayList<Fragment> fragments = new ArrayList<>();      //Fragments
    public PurseAFragment incomeFragment;     //收益记录
    public PurseBFragment withdrawFragment;   //提现记录

    public ClipboardManager clipboardManager;

    public AlertDialog qrDialog;
    
    public ApiClient3 apiClient;

    public UserInfoGsonBean userInfo;
    

    @Override
    public void loadParams()
    {

        // Setting the status bar colour needs API 21 or later. Older versions keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.appColor));
        }

        setContentView(R.layout.activity_purse);

        balanceView = findViewById(R.id.mTextView25);
        tabLayout = findViewById(R.id.mSlidingTabLayout);
        viewPager = findViewById(R.id.mViewPager);
        frozenView = findViewById(R.id.mFrozenTextView);
        withdrawableView = findViewById(R.id.mTextView57);

        findViewById(R.id.mImageView6).setOnClickListener(view -> onBackClicked(view));
        findViewById(R.id.mTextView29).setOnClickListener(view -> onQrButtonClicked(view));
    }

    @Override
    public void initView()
    {

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        apiClient = ApiClient3.getInstance();

        setupTabs();
        requestUserInfo();
    }

    /**
     * 二维码保存
     */
    public final void saveQrCode(String insQR) {


        // An empty address, including the "" the save button passes when user info has not loaded,
        // only shows a retry toast.
        if (!TextUtils.isEmpty(insQR)) {

            View qrView = LayoutInflater.from(this).inflate(R.layout.layout_download_qr, null);
            RelativeLayout rootView = qrView.findViewById(R.id.mQrRootView);
            ImageView qrImage = qrView.findViewById(R.id.mImageView29);

            // The QR is drawn into a freshly inflated layout that is never attached to the window.
            // That layout is measured and rendered to a bitmap off screen.
            Glide.with(BaseApplication.getContext()).asBitmap().load(ImageLoader.toGlideUrl(insQR)).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    // The image is set before measuring so the rendered layout includes the QR.
                    // Saving and the WeChat launch happen only after a successful load, and a
                    // failed load shows nothing.
                    qrImage.setImageBitmap(resource);
                    int[] wh = BitmapUtil.measureView(rootView);
                    Bitmap bitmap = BitmapUtil.drawViewToBitmap(rootView, wh[0], wh[1]);
                    BitmapUtil.saveBitmapToGallery(PurseActivity.this, bitmap, "cwcode");
                    LiveVideoNavigator.openWeChat(PurseActivity.this);
                }

            });

        } else
            Toast.makeText(BaseApplication.getContext(), "请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 用户信息回调
     */
    private void onUserInfoResult(String responseBody, int responseCode)
    {

        if (responseCode == 200)
        {

            UserInfoGsonBean result = BaseApplication.getGson().fromJson(responseBody, UserInfoGsonBean.class);

            // Only a body code of "200" replaces userInfo. Otherwise the amounts keep their
            // previous text, and the QR dialog keeps its old image.
            if (result.getCode().equals("200"))
            {
                userInfo = result;

                if (null != qrDialog)
                {
                    ImageView qrImageView = qrDialog.findViewById(R.id.mImageView32);
                    // The lookup can return null, and in that case the image update is simply
                    // skipped.
                    if (null != qrImageView)
                        ImageLoader.loadInto(userInfo.getData().getFinanceQrCode(), qrImageView);
                }

                //账户余额 = 钱包+冻结金额
                double balance = userInfo.getData().getWallet()+userInfo.getData().getDisableWallet();
                // The balance is the spendable wallet plus the frozen amount. For example, a
                // wallet of 12.5 and a frozen amount of 3 give 15.5, which is formatted to 2
                // decimal places.
                balanceView.setText(TextFormatUtil.formatDecimal(balance, 2));

                //冻结资产
                double infro = userInfo.getData().getDisableWallet();
                frozenView.setText("冻结资产 "+TextFormatUtil.formatDecimal(infro, 2));


                //可提现
                withdrawableView.setText("可提现 "+TextFormatUtil.formatDecimal(userInfo.getData().getWallet(), 2));
            }
        }
    }

    /**
     * 获取用户信息
     */
    public final void requestUserInfo()
    {

        // Until this reply arrives, userInfo is null, so a QR dialog opened early shows no image
        // and its save button hits the retry path.
        apiClient.getUserInfo(this, (responseBody, responseCode) -> onUserInfoResult(responseBody, responseCode));
    }

    /**
     * 返回
     */
    private void onBackClicked(View views)
    {

        onBackPressed();
    }

    /**
     * 弹出二维码
     */
    private void onQrButtonClicked(View views)
    {

        showQrDialog();
    }

    /**
     * 创建二维码弹窗
     */
    public final void createQrDialog()
    {

        // The builder keeps its default cancelable setting, so back presses and outside taps close
        // this dialog, unlike the non-cancelable prize dialogs.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomNoTitleDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_account_qr, null);

        ImageView qrImageView = dialogView.findViewById(R.id.mImageView32);
        TextView saveButton = dialogView.findViewById(R.id.mSaveTextView);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog closes before saving starts, so the retry toast or the WeChat launch
                // appears over the activity rather than over the dialog.
                if (null != qrDialog)
                    qrDialog.dismiss();

                // 用户信息未加载时按空地址处理，提示重试
                saveQrCode(null != userInfo && null != userInfo.getData().getFinanceQrCode() ? "" + userInfo.getData().getFinanceQrCode() : "");
            }
        });
        dialogBuilder.setView(dialogView);
        qrDialog = dialogBuilder.create();

        // The QR image is set here while the dialog is being built. If user info arrives later,
        // the user info callback sets the image on the cached dialog.
        if (null != userInfo)
            ImageLoader.loadInto(userInfo.getData().getFinanceQrCode(), qrImageView);
    }

    /**
     * 设置Tabbar分页栏
     */
    public final void setupTabs()
    {

        //清空Fragment
        fragments.clear();

        //添加收益记录
        incomeFragment = new PurseAFragment();
        fragments.add(incomeFragment);
        //添加提现记录
        withdrawFragment = new PurseBFragment();
        // When the withdraw-record fragment signals completion through this listener, the QR
        // dialog is shown from here.
        withdrawFragment.setListener(new CompletionListener() {
            @Override
            public void onComplete() {
                showQrDialog();
            }
        });
        fragments.add(withdrawFragment);
        String[] tabs = {"收益记录", "提现记录"};
        // The titles pair with the fragments by index: 0 is income records and 1 is withdrawal
        // records, so both arrays must keep the same order.
        tabLayout.setViewPager(viewPager, tabs, this, fragments);
    }

    /**
     * 显示二维码
     */
    public final void showQrDialog()
    {

        // The dialog is created once and reused. After that, its image changes only when
        // onUserInfoResult finds the cached dialog.
        if (null == qrDialog)
            createQrDialog();

        if (!qrDialog.isShowing())
            qrDialog.show();
    }


}
