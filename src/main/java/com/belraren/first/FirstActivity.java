/*
 * Launch screen that gates startup on a privacy agreement, then on a signing check, then shows an
 * optional cached ad before leaving for CarouselActivity or MainActivity. If the agreement was
 * accepted earlier, onCreate goes straight to checkSignatureAndInit; otherwise it shows the
 * privacy dialog, whose agree button makes that call. The skip text, the video's end, the
 * countdown and the return from the ad page all send msgGoMain to one Handler, and goToMain's
 * jumped flag lets only the first of these navigate. countdown is shared between showAd and the
 * Handler, which decrements it once per second.
 */
package com.belraren.first;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.OpenScreenAdGsonBean;
import com.belraren.main.MainActivity;
import com.belraren.view.CustomVideoView;
import com.google.gson.Gson;

import app.shell.AppInitializer;
import app.shell.AppPaths;
import app.share.ActivityNavigator;
import app.share.FileUtils;
import app.share.ImageLoader;
import app.common.share.SignatureChecker;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.io.File;

public class FirstActivity extends AppCompatActivity {
    //Handler的消息类型
    public final int msgGoMain = 1;//跳转到首页
    /**
     * These are the Message.what codes the handler switches on. They must stay final with constant
     * values, because a switch case label needs a compile-time constant.
     */
    public final int msgCancelCountdown = 3;//取消倒计时
    public final int msgCountdown = 4;//按秒逐次倒数
    public CustomVideoView videoView;
    public ImageView adImage;
    /**
     * Set by the first goToMain call, so any later msgGoMain from skip, countdown, video end or
     * web return does nothing.
     */
    public boolean jumped = false;
    /**
     * Read from the "Secret" preference in onCreate and set true only by the dialog's agree
     * button. onActivityResult will not navigate while it is false.
     */
    public boolean secretAccepted = false;//隐私协议是否接受
    public boolean agreed = false;//是否已勾选协议
    public TextView skipText;
    public AlertDialog privacyDialog;
    /**
     * Seconds still to show for an image ad. The handler decrements it once per tick and navigates
     * when a tick finds it at 0.
     */
    public int countdown = 0;//开屏广告倒计时秒数

    /**
     * Flips the checkbox state and swaps its image. The agree button reads agreed to decide
     * between continuing and shaking the row.
     */
    private void toggleAgreement(ImageView image, View v) {
        agreed = !agreed;
        if (agreed) {
            //显示选中的
            image.setImageResource(2131689559);
        } else {
            //显示未选中的
            image.setImageResource(2131690189);
        }
    }

    /**
     * Built with the looper of the thread that constructs the activity, so the cases below run one
     * at a time on it. Returning false lets Handler.handleMessage run as well, which is not
     * overridden here.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case msgCountdown:
                    // With a showTime of 3 the label reads 跳过3, 跳过2 and 跳过1 at 0, 1 and 2 seconds;
                    // at 3 seconds countdown is 0 and msgGoMain is sent.
                    if (countdown > 0) {
                        //显示文字
                        skipText.setText("跳过" + countdown);
                        countdown--;
                        //一秒后继续
                        handler.sendEmptyMessageDelayed(msgCountdown, 1000);
                    } else {
                        //直接进入主页
                        handler.sendEmptyMessage(msgGoMain);

                    }
                    break;
                // Removing the queued tick stops both the label and the automatic jump, since that
                // jump only comes from a tick that finds countdown at 0.
                case msgCancelCountdown:
                    //取消倒计时
                    handler.removeMessages(msgCountdown);
                    break;
                case msgGoMain:
                    goToMain();
                    break;
            }
            return false;
        }
    });

    /**
     * Shows the ad cached as JSON under "firstAd" and returns true only when it parsed and its
     * type is "video" or "image". An empty cache, another type or any exception returns false, so
     * the caller falls back to a timed jump.
     */
    public final boolean showAd() {
        Gson gson = new Gson();
        String raw = PrefsUtil.getRawString("firstAd");
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(raw)) {
            try {
                OpenScreenAdGsonBean adBean = gson.fromJson(raw, OpenScreenAdGsonBean.class);
                // A missing data object throws here and lands in the catch, which also clears the
                // cache.
                if (adBean.getData().isSkip()) {
                    //显示
                    skipText.setVisibility(View.VISIBLE);
                } else {
                    //隐藏
                    skipText.setVisibility(View.INVISIBLE);
                }
                // In the video branch the source is the fixed AppPaths.adVideoDir path; the JSON
                // supplies only the skip flag, type and click link.
                if (adBean.getData().getResourceType().equals("video")) {
                    //视频
                    Uri videoUri = Uri.parse(AppPaths.adVideoDir);
                    //开始播放
                    videoView.setVideoURI(videoUri);
                    // Video ads use no countdown: the end of playback, the skip text or a tap on
                    // the video are what move on.
                    videoView.setVisibility(View.VISIBLE);
                    //结束后直接进入
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //打开主页
                            handler.sendEmptyMessage(msgGoMain);
                            LogUtil.logInfo("播放完成");
                        }
                    });
                    //开始播放
                    videoView.start();
                    //点击跳转
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAd(adBean.getData().getAdUrl());
                        }
                    });
                    isSuccess = true;
                } else if (adBean.getData().getResourceType().equals("image")) {
                    //图片
                    ImageLoader.loadInto(adBean.getData().getResource(), adImage);
                    adImage.setVisibility(View.VISIBLE);
                    //点击跳转
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAd(adBean.getData().getAdUrl());
                        }
                    });
                    // A negative showTime becomes 3, but 0 is kept, so the first tick finds 0 and
                    // navigates at once.
                    countdown = adBean.getData().getShowTime();
                    if (countdown < 0) {
                        //显示时间有问题就默认三秒
                        countdown = 3;
                    }
                    // Sent without delay so the label shows the full count straight away; later
                    // ticks are spaced one second apart.
                    handler.sendEmptyMessage(msgCountdown);
                    isSuccess = true;
                }
            } catch (Exception e) {
                //错误的话要删除缓存
                LogUtil.logInfo("错误但不报错");
                // Clearing the cached string makes the next launch see it as empty and skip
                // parsing, instead of failing the same way each time.
                PrefsUtil.putRawString("firstAd", "");
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * 进入主页
     */
    public final void goToMain() {
        if (!jumped) {
            //防止重复跳转
            jumped = true;
            // An empty "leibie" preference sends the user to the intro carousel; any stored value
            // goes straight to MainActivity.
            if (TextUtils.isEmpty(PrefsUtil.getPrefString("leibie"))) {
                startActivity(new Intent(FirstActivity.this, CarouselActivity.class));
            } else {
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
            }
            // finish removes this launch screen so Back from the next screen does not return to
            // it.
            finish();
        }
    }

    /**
     * 打开广告页面
     */
    public final void openAd(String url) {
        // With an empty link the tap does nothing, and any running countdown continues.
        if (!TextUtils.isEmpty(url)) {
            //取消倒计时
            handler.sendEmptyMessage(msgCancelCountdown);
            // The countdown is cancelled first so that no tick navigates away while the web page
            // is open; moving on after it is left to onActivityResult.
            ActivityNavigator.openWebForResult(this, url);
            //切换页面后隐藏视频
            videoView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示开屏广告
     */
    public void showSplash() {
        // With no ad shown, the user moves on after 500 ms.
        if (!showAd()) {
            //延时跳转
            handler.sendEmptyMessageDelayed(msgGoMain, 500);
        }
    }

    public void checkSignatureAndInit() {
        // The checker gets this activity and a fixed colon-separated string. Views are bound and
        // the splash started only when isSignatureValid returns true.
        SignatureChecker signCheck = new SignatureChecker(FirstActivity.this, "11:0C:2C:A7:17:4E:EF:3F:0C:0D:64:0F:6D:B6:7B:F7:2B:44:08:A7");
        if (signCheck.isSignatureValid()) {
            // Views are looked up here rather than in onCreate, so showAd, openAd and the
            // handler's label updates rely on this method having run first.
            videoView = findViewById(2131364653);
            adImage = findViewById(2131362726);
            skipText = findViewById(2131362915);
            skipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳过直接去首页
                    handler.sendEmptyMessage(msgGoMain);
                }
            });
            showSplash();
            // The preview folder under the app's files directory is removed on each start that
            // passes the check.
            File previewTempDir = new File(this.getFilesDir().getPath() + "/preview");
            if (previewTempDir.exists()) {
                FileUtils.deleteFile(previewTempDir);
            }
        } else {
            // On failure nothing is shown and no navigation is queued; what happens next is left
            // to handleFailure.
            LogUtil.logInfoWithTag("SignCheck", "签名校验失败");
            signCheck.handleFailure();

        }
    }

    /**
     * 显示隐私协议对话框
     */
    public void showPrivacyDialog(Activity activity) {

        // The dialog is built once and kept in privacyDialog; later calls only show it again if it
        // is hidden.
        if (privacyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View view = LayoutInflater.from(activity).inflate(2131558713, null);
            TextView noAgreeButton, yesAgreeButton;
            LinearLayout agreementLayout;
            ImageView agreementImage;
            TextView privacyBody;
            TextView privacyTitle;
            String privacyBodyStr, privacyTitleStr;
            int colorId;
            privacyTitle = view.findViewById(2131364533);
            privacyBody = view.findViewById(2131364553);
            noAgreeButton = view.findViewById(2131364601);
            yesAgreeButton = view.findViewById(2131361886);
            agreementLayout = view.findViewById(2131363841);
            agreementImage = view.findViewById(2131362737);
            privacyBodyStr = activity.getResources().getString(2131886295);
            privacyTitleStr = activity.getResources().getString(2131886296);
            // Foreground color applied to every link marker in both texts.
            colorId = ContextCompat.getColor(activity, 2131099805);
            noAgreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores nothing, so the next launch reads "Secret" as not accepted
                    // and shows this dialog again.
                    privacyDialog.dismiss();
                    finish();
                }
            });
            yesAgreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // agreed comes from toggleAgreement. Without it the row shakes and a toast
                    // asks the user to agree.
                    if (agreed) {
                        //设置已经同意协议 下一次不再弹窗
                        secretAccepted = true;
                        // Persisted before init so that a later launch goes straight from onCreate
                        // to checkSignatureAndInit.
                        PrefsUtil.putPrefBoolean("Secret", true);
                        //开始app的初始化
                        checkSignatureAndInit();
                        //关闭对话框
                        privacyDialog.dismiss();
                        AppInitializer.initApp();
                    } else {
                        //让协议勾选晃动
                        ObjectAnimator animator = ObjectAnimator.ofFloat(agreementLayout, "translationX", 0f, 8f);
                        // CycleInterpolator(4) turns the 0 to 8 range into four swings between -8
                        // and 8 pixels of translationX over 300 ms, ending back at 0.
                        animator.setDuration(300);

                        animator.setInterpolator(new CycleInterpolator(4));
                        animator.start();
                        ToastUtils.showAppToast("请先阅读并同意协议");
                    }
                }
            });
            // The whole row, not only the image, toggles the agreement.
            agreementLayout.setOnClickListener(v -> toggleAgreement(agreementImage, v));
            //关于如何设置动态的部分颜色
            SpannableString spStr = new SpannableString(privacyBodyStr);
            SpannableString spStrBase = new SpannableString(privacyTitleStr);
            //可点击的
            //用户协议是一个点击事件
            int startItem1 = privacyBodyStr.indexOf("《服务协议》");
            // indexOf finds only the first occurrence, and -1 skips the link. Each marker such as
            // 《服务协议》 is six characters, so a match at index 10 gets spans over 10 to 16, brackets
            // included.
            if (startItem1 != -1) {
                spStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Only this first body link also paints the tapped widget's background
                        // before opening the page.
                        widget.setBackgroundColor(ContextCompat.getColor(activity, 2131099975));
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/appAgreement.html");
                    }

                    // Drops the default link underline and draws a background color behind the
                    // marker instead.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置去掉链接下划线
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem1, startItem1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStr.setSpan(new ForegroundColorSpan(colorId), startItem1, startItem1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //用户隐私条款是一个点击事件
            int startItem = privacyBodyStr.indexOf("《隐私政策》");
            // startItem is reused for the second and third markers; each search result is used
            // before the next one overwrites it.
            if (startItem != -1) {
                spStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/policy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spStr.setSpan(new ForegroundColorSpan(colorId), startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //权限说明是一个点击事件
            startItem = privacyBodyStr.indexOf("《权限说明》");
            if (startItem != -1) {


                spStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/permission.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spStr.setSpan(new ForegroundColorSpan(colorId), startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //设置文字并让链接可点击
            privacyBody.setText(spStr);
            // LinkMovementMethod routes taps to the ClickableSpans; without it the markers would
            // be colored but not clickable.
            privacyBody.setMovementMethod(LinkMovementMethod.getInstance());
            //a:用户协议是一个点击事件
            startItem1 = privacyTitleStr.indexOf("《服务协议》");
            // The title gets the same three links and styling as the body, searched in its own
            // string.
            if (startItem1 != -1) {
                spStrBase.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/appAgreement.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置去掉链接下划线
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem1, startItem1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStrBase.setSpan(new ForegroundColorSpan(colorId), startItem1, startItem1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //b:用户隐私条款是一个点击事件

            startItem = privacyTitleStr.indexOf("《隐私政策》");
            if (startItem != -1) {
                spStrBase.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/policy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spStrBase.setSpan(new ForegroundColorSpan(colorId), startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //c:权限说明是一个点击事件
            startItem = privacyTitleStr.indexOf("《权限说明》");
            if (startItem != -1) {
                spStrBase.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openWebForResult(activity, "https://terms.example/permission.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.bgColor = ContextCompat.getColor(activity, 2131099976);
                    }
                }, startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStrBase.setSpan(new ForegroundColorSpan(colorId), startItem, startItem + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            privacyTitle.setText(spStrBase);
            privacyTitle.setMovementMethod(LinkMovementMethod.getInstance());
            builder.setView(view);
            // Not cancelable, so Back and outside taps leave it open; only the two buttons close
            // it.
            builder.setCancelable(false);
            privacyDialog = builder.create();
        }

        // Avoids a second show when this is called while the dialog is already visible.
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Moves on only once the agreement is accepted. Before that, as while the privacy dialog
        // is open, a return with this code does nothing here.
        if (requestCode == 66) {
            //广告页回来了
            LogUtil.logInfo("从web回来");
            if (secretAccepted) {
                handler.sendEmptyMessage(msgGoMain);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被带到前台时直接关闭
        if (((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) != 0) {
            // A launch that only brings an existing task to the front finishes at once, before any
            // layout, dialog or splash is set up.
            finish();
            return;
        }
        LogUtil.logInfo("调用两次首页？");
        setContentView(2131558486);
        // The stored choice picks the path: accepted goes straight to the check and splash,
        // otherwise the dialog must be agreed to first.
        secretAccepted = PrefsUtil.getPrefBoolean("Secret");
        if (secretAccepted) {
            checkSignatureAndInit();
        } else {
            //同意隐私协议后才能进入开屏广告逻辑
            showPrivacyDialog(FirstActivity.this);
        }
    }
}
