/*
 * Wallet screen with a sliding tab bar over two record pages and a button that opens a QR dialog.
 * initView pairs the tabs with PurseAFragment and PurseBFragment and starts the user info request;
 * its answer is kept in userInfo, which createQrDialog reads. The dialog is built lazily on the
 * first tap of tixian and then reused, so the QR image is loaded only once, from whatever userInfo
 * held at that moment. loadQrImage separately fetches an image URL into a newly inflated
 * item_spread view.
 */
package com.belraren.user;

import a.b.f.a.AlertDialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.UserInfoGsonBean;
import com.flyco.tablayout.SlidingTabLayout;

import e.a.C.ActivityWithdrawListener;
import e.a.C.PurseUserInfoRequest;
import e.a.C.QrDialogClickListener;
import e.a.C.QrImageTarget;
import e.a.c.BaseActivity;

import java.util.ArrayList;

public class PurseActivity extends BaseActivity {
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView price;
    public TextView tixian;
    public SlidingTabLayout tab;
    public ViewPager vpg;
    public TextView tvDonjie;
    public TextView tvTixian;
    public UserInfoGsonBean userInfo;
    public PurseAFragment recordsFragment;
    public PurseBFragment withdrawFragment;
    public ArrayList<Fragment> fragments=new ArrayList<>();
    public AlertDialog qrDialog;
    public ClipboardManager clipboardManager;

    @Override
    public void initView() {
        // Kept for later use by listeners that have this activity.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initTabs();
        loadUserInfo();
    }

    @Override
    public void initContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
//状态栏显示的颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        setContentView(R.layout.activity_purse);
        ButterKnife.bind(this);
    }

    public final void initTabs() {
        // Clearing first lets a repeated initTabs rebuild the pages without adding them twice.
        fragments.clear();
        recordsFragment=new PurseAFragment();
        withdrawFragment=new PurseBFragment();
        withdrawFragment.setListener(new ActivityWithdrawListener(this));
        fragments.add(recordsFragment);
        fragments.add(withdrawFragment);
        // Titles pair with fragments by index: income records first, withdrawal records second.
        String[] titles = {"收益记录", "提现记录"};
        tab.setViewPager(vpg,titles,this,fragments);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tixian:
                showQrDialogIfNeeded();
                break;
        }
    }

    public final void loadUserInfo() {//查询用户信息
        new PurseUserInfoRequest(this).request(this);
    }

    public final void createQrDialog() {//构建二维码弹窗对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.payDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qr, null);
        ImageView imgQr = (ImageView) inflate.findViewById(R.id.img_qr);
        TextView complete = (TextView) inflate.findViewById(R.id.complete_cource);
        complete.setOnClickListener(new QrDialogClickListener(this));
        builder.setView(inflate);
        qrDialog = builder.create();
        // userInfo may not have arrived yet; then the dialog is shown without a QR image.
        if (userInfo != null) {
            Glide.with(BaseApplication.getContext()).load(userInfo.getData().getFinanceQrCode()).into(imgQr);
        }
    }

    /**
     * 加载财务二维码
     */
    public final void loadQrImage(String qrImgUrl) {
        // A null or empty URL shows a "please retry" toast and loads nothing.
        if (qrImgUrl != null && !qrImgUrl.equals("")) {
            View view = LayoutInflater.from(PurseActivity.this).inflate(R.layout.item_spread, null);
            RelativeLayout re_daimaLayout = (RelativeLayout) view.findViewById(R.id.re_daima);
            ImageView imgQr = (ImageView) view.findViewById(R.id.create_qr_img_view);
            // The bitmap goes to QrImageTarget together with the image view and its enclosing
            // layout from the inflated view.
            Glide.with(BaseApplication.getContext()).asBitmap().load(qrImgUrl).into(new QrImageTarget(this,imgQr,re_daimaLayout));
        } else {
            Toast.makeText(BaseApplication.getContext(), "请重试", Toast.LENGTH_SHORT).show();
        }

    }

    //显示弹窗
    public final void showQrDialogIfNeeded() {
        // Builds the dialog only once; later taps reuse it.
        if (qrDialog == null) {
            createQrDialog();
        }
        // Skipping show while it is already visible stops a repeated tap from showing it again.
        if (!qrDialog.isShowing())
            qrDialog.show();
    }
}
