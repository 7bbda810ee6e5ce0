/*
 * Builds and drives three full-screen dialogs: a coupon card, a group card whose save button
 * renders and stores a poster, and a two-option mode picker. The constructor inflates all three up
 * front and caches their views in public fields, which the show methods later refill.
 * showGroupDialog stores courseId and fetches group info; the callback loads the displayed image
 * and keeps the QR code as qrBitmap, which savePoster and showGroupQrDialog use once it has
 * arrived. Dismissing the coupon card after an enrolled showCoupon can chain into the QR dialog,
 * guarded by a stored preference flag, and the picker reports its mode through ModeListener.
 */
package app.studygroup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TrailLiveCouponGson;
import com.belraren.bean.gsonbean.WxGroupBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;

import app.api.LiveApi;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * All dialogs and views are built from the Activity passed in, so that Activity must outlive any
 * dialog shown from this object.
 */
public class StudyGroupDialog {
    public Activity activity;
    public AlertDialog couponDialog;
    public AlertDialog groupDialog;
    public ImageView qrImageView;
    public ImageView groupQrView;
    public AlertDialog selectDialog;
    public TextView groupSubtitleText;
    public TextView groupMessageText;
    public RelativeLayout tabLayout;
    public RelativeLayout tabContainer;
    public TextView tabTitle;
    public TextView tabBadge;
    public TextView tabSubtitle;
    public ImageView tabIcon;
    public TextView altTabTitle;
    public TextView altTabSubtitle;
    public ImageView altTabIcon;
    /**
     * This phrase is embedded in welcomeMessage and also passed to colorEveryOccurrence, so the
     * colored span matches only while it appears verbatim in the message.
     */
    public String wechatTip = "请务必第一时间添加学习老师的微信";
    /**
     * Default message; showGroupDialog replaces it with one that names the course title, still
     * containing wechatTip.
     */
    public String welcomeMessage = "欢迎新同学！报名后" + wechatTip + "，备注【直播班】，老师会发给你学习资料，以及邀入学习群哦，获取更多学习资料以及学习服务！";
    public String addFriendTip = "前往微信后，打开扫一扫，扫描保存的图片，即可添加好友";
    public TextView courseOpenText;
    public TextView couponHintText;
    public TextView couponTitleText;
    public TextView couponAmountText;
    public TextView couponExpiryText;
    public TextView couponTipText;
    public TextView purchaseButton;
    /**
     * Set only by the Glide callback in onGroupInfoResult and null until that load finishes; it
     * gates both the QR dialog chain and poster rendering.
     */
    public Bitmap qrBitmap;
    /**
     * Rendered at most once by savePoster and reused for every later save, since nothing here
     * clears it.
     */
    public Bitmap posterBitmap;
    /**
     * Group id taken from the coupon in showCoupon; the purchase button opens checkout only when
     * it is non-empty.
     */
    public String groupId;
    public int colorNormal;
    public int colorSelected;
    /**
     * Picker selection, 1 or 2; initSelectDialog calls switchMode(1) during construction, so the
     * initial 2 is overwritten before any click.
     */
    public int mode = 2;
    public ModeListener listener;
    public String courseId;

    /**
     * Receives the mode the picker held when its confirm button was pressed.
     */
    public interface ModeListener {
        void onModeSelected(int mode);
    }

    /**
     * The two tab colors are resolved before initSelectDialog, because the switchMode(1) call
     * inside it reads them.
     */
    public StudyGroupDialog(Activity activity) {
        this.activity = activity;
        this.colorNormal = ContextCompat.getColor(activity, R.color.gray_04);
        this.colorSelected = ContextCompat.getColor(activity, R.color.orange_ff8600);
        initCouponDialog();
        initGroupDialog();
        initSelectDialog();
    }

    /**
     * Inflates the coupon card with placeholder texts that showCoupon overwrites; close and
     * confirm both just dismiss, so a dismiss listener set by showCoupon runs from either.
     */
    public final void initCouponDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialogTheme);
        View layout = LayoutInflater.from(activity).inflate(R.layout.t_dialog_get_coupon, null);
        ImageView closeBtn = layout.findViewById(R.id.iv_close);
        courseOpenText = layout.findViewById(R.id.tv_course_open);
        couponHintText = layout.findViewById(R.id.tv_coupon_hint);
        couponTitleText = layout.findViewById(R.id.tv_coupon_title);
        couponAmountText = layout.findViewById(R.id.tv_coupon_amount);
        couponExpiryText = layout.findViewById(R.id.tv_coupon_expiry);
        couponTipText = layout.findViewById(R.id.tv_coupon_tip);
        TextView confirmBtn = layout.findViewById(R.id.tv_confirm);
        purchaseButton = layout.findViewById(R.id.tv_purchase);
        courseOpenText.setText("课程已开通，送您一张券");
        couponHintText.setText("新人专属优惠券，用券更优惠哦！");
        couponTitleText.setText("想过直播班-优惠券");
        couponAmountText.setText(TextFormatUtil.resizeAll("200元", 0.5f, "元"));
        couponExpiryText.setText("29天后过期");

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });

        builder.setView(layout);
        couponDialog = builder.create();
    }

    /**
     * qrImageView shows the image URL from the group info response, while groupQrView receives
     * qrBitmap only in showGroupQrDialog.
     */
    public final void initGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialogTheme);
        View layout = LayoutInflater.from(activity).inflate(R.layout.t_dialog_study_wx_group, null);
        groupSubtitleText = layout.findViewById(R.id.tv_coupon_title);
        groupMessageText = layout.findViewById(R.id.tv_group_message);
        qrImageView = layout.findViewById(R.id.iv_qr);
        groupQrView = layout.findViewById(R.id.iv_group_qr);
        TextView saveBtn = layout.findViewById(R.id.tv_confirm);
        TextView addFriendText = layout.findViewById(R.id.tv_add_friend_tip);

        int color = ContextCompat.getColor(activity, R.color.blue_04aaff);
        // The tip phrase is colored wherever it occurs in the message, using the same blue as the
        // add-friend hint below.
        groupMessageText.setText(TextFormatUtil.colorEveryOccurrence(welcomeMessage, color, wechatTip));
        addFriendText.setText(TextFormatUtil.colorEveryOccurrence(addFriendTip, color, "扫一扫"));

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savePoster reports its own outcome through toasts, so the dialog is dismissed
                // whether or not a poster could be saved.
                savePoster();
                groupDialog.dismiss();
            }
        });

        builder.setView(layout);
        groupDialog = builder.create();
    }

    /**
     * The two tabs change mode through switchMode, and the confirm button hands mode to the
     * listener, if one is set, before dismissing.
     */
    public final void initSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialogTheme);
        View layout = LayoutInflater.from(activity).inflate(R.layout.t_dialog_select_study_type, null);
        tabLayout = layout.findViewById(R.id.ll_tab_a);
        tabTitle = layout.findViewById(R.id.tv_coupon_amount);
        tabBadge = layout.findViewById(R.id.tv_badge);
        tabSubtitle = layout.findViewById(R.id.tv_subtitle);
        tabIcon = layout.findViewById(R.id.iv_icon);
        tabContainer = layout.findViewById(R.id.ll_tab_b);
        altTabTitle = layout.findViewById(R.id.tv_alt_title);
        altTabSubtitle = layout.findViewById(R.id.tv_subtitle_alt);
        altTabIcon = layout.findViewById(R.id.iv_icon_alt);
        // This local confirm view is separate from the purchaseButton field, which belongs to the
        // coupon card.
        TextView purchaseButton = layout.findViewById(R.id.tv_sure);

        // Applying mode 1 before any click makes the first option appear selected and stores 1 in
        // mode.
        switchMode(1);

        tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(1);
            }
        });
        tabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(2);
            }
        });
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModeSelected(mode);
                }
                selectDialog.dismiss();
            }
        });

        builder.setView(layout);
        selectDialog = builder.create();
    }

    /**
     * Any value other than 1 is treated as 2; for example switchMode(0) selects the second tab and
     * stores 2. The branches mirror each other, so exactly one tab shows the orange frame and the
     * select icon.
     */
    public final void switchMode(int mode) {
        if (mode == 1) {
            tabLayout.setBackgroundResource(R.drawable.t_rect_solid_line_orange_corner_1);
            tabTitle.setTextColor(colorSelected);
            tabBadge.setTextColor(colorSelected);
            tabBadge.setBackgroundResource(R.drawable.t_round_corner_orang_solid);
            tabSubtitle.setTextColor(colorSelected);
            tabIcon.setImageResource(R.mipmap.ic_select);
            tabContainer.setBackgroundResource(R.drawable.t_rect_solid_line_gray_1);
            altTabTitle.setTextColor(colorNormal);
            altTabSubtitle.setTextColor(colorNormal);
            altTabIcon.setImageResource(R.drawable.ic_no_select);
            this.mode = 1;
        } else {
            tabLayout.setBackgroundResource(R.drawable.t_rect_solid_line_gray_1);
            tabTitle.setTextColor(colorNormal);
            tabBadge.setTextColor(colorNormal);
            tabBadge.setBackgroundResource(R.drawable.t_round_corner_gray_solid);
            tabSubtitle.setTextColor(colorNormal);
            tabIcon.setImageResource(R.drawable.ic_no_select);
            tabContainer.setBackgroundResource(R.drawable.t_rect_solid_line_orange_corner_1);
            altTabTitle.setTextColor(colorSelected);
            altTabSubtitle.setTextColor(colorSelected);
            altTabIcon.setImageResource(R.mipmap.ic_select);
            this.mode = 2;
        }
    }

    // Renders the poster with the group QR code once, then saves it to the gallery and opens WeChat.
    public final void savePoster() {
        // Once posterBitmap exists, rendering is skipped; if qrBitmap is still null, the poster
        // stays null and the user gets the retry toast.
        if (posterBitmap == null) {
            View root = LayoutInflater.from(activity).inflate(R.layout.t_layout_group_poster, null);
            RelativeLayout layout = root.findViewById(R.id.rl_layout);
            layout.setBackgroundResource(R.mipmap.bg_group_chat_poster);
            ImageView qrView = root.findViewById(R.id.iv_qr_code);
            if (qrBitmap != null) {
                qrView.setImageBitmap(qrBitmap);
                // The layout was inflated without a parent and has no size yet, so it is measured
                // first and the two measured values go straight to drawViewToBitmap.
                int[] size = BitmapUtil.measureView(layout);
                posterBitmap = BitmapUtil.drawViewToBitmap(layout, size[0], size[1]);
            }
        }
        if (posterBitmap != null) {
            // Appending the current time in milliseconds gives each saved file a distinct name, so
            // repeated saves do not reuse one name.
            BitmapSaver.saveBitmapAsPng(posterBitmap, "studyGroup" + System.currentTimeMillis(), new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    // A media-scan broadcast for the saved file lets gallery apps index the image
                    // before the user is sent to WeChat to scan it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path)));
                    activity.sendBroadcast(intent);
                    LogUtil.logInfo("图片路径" + path);
                    ToastUtils.showCenterToast(activity, "保存成功");
                    LiveVideoNavigator.openWeChat(activity);
                }

                @Override
                public void error(String msg) {
                }
            });
        } else {
            ToastUtils.showCenterToast(activity, "请重试");
        }
    }

    /**
     * Only fills in the coupon card and sets its dismiss listener; the card is shown by
     * showPurchaseDialog. enrolled picks the header text and whether the hint line is visible.
     */
    public void showCoupon(TrailLiveCouponGson.DataBean bean, boolean enrolled) {
        if (couponDialog == null) {
            initCouponDialog();
        }
        // Kept for the checkout in showPurchaseDialog; a null or empty id leads to the toast
        // instead.
        groupId = bean.getG_id();
        couponHintText.setText("新人专属优惠券，用券更优惠哦！");
        if (enrolled) {
            courseOpenText.setText("课程已开通，送您一张券");
            couponHintText.setVisibility(View.VISIBLE);
        } else {
            courseOpenText.setText("直播班试学即将到期\n您还有一张优惠券未使用");
            couponHintText.setVisibility(View.GONE);
        }
        // Replaces any earlier dismiss listener. The QR dialog chains only for enrolled users
        // whose qrBitmap has loaded, and JoinGroup is written before showing, so this chain fires
        // at most once while that flag stays true.
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (enrolled && qrBitmap != null) {
                    if (!PrefsUtil.getPrefBoolean("JoinGroup")) {
                        PrefsUtil.putPrefBoolean("JoinGroup", true);
                        showGroupQrDialog();
                    }
                }
            }
        });

        // Concatenating with an empty string turns a null getter result into the text null instead
        // of throwing.
        couponTitleText.setText("" + bean.getTitle());
        couponAmountText.setText(TextFormatUtil.resizeAll(bean.getAmount() + "元", 0.5f, "元"));
        couponExpiryText.setText("" + bean.getValidityPeriod());
        couponTipText.setText("" + bean.getTip());
    }

    /**
     * Rewrites and recolors the welcome text with the course title, then requests group info; the
     * dialog itself is not shown here.
     */
    public void showGroupDialog(String courseId, String title) {
        if (groupDialog == null) {
            initGroupDialog();
        }
        welcomeMessage = "欢迎新同学！报名后" + wechatTip + "，备注【" + title + "】，并且提供订单截图，老师会发给你学习资料，以及邀入学习群哦，获取更多学习资料以及学习服务！";
        groupSubtitleText.setText("" + title);
        int color = ContextCompat.getColor(activity, R.color.blue_04aaff);
        groupMessageText.setText(TextFormatUtil.colorEveryOccurrence(welcomeMessage, color, wechatTip));
        this.courseId = courseId;
        requestGroupInfo();
    }

    public void setListener(ModeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds the coupon card's purchase button on every call, then shows the card unless it is
     * already visible.
     */
    public void showPurchaseDialog() {
        if (couponDialog == null) {
            initCouponDialog();
        }
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(groupId)) {
                    Intent intent = new Intent(activity, EnsureActivity.class);
                    // Checkout receives one entry for groupId with quantity 1, both as
                    // ConfirmOrderJson items under json and as the raw id list under list.
                    ArrayList<String> idList = new ArrayList<>();
                    idList.add(groupId);
                    ArrayList<ConfirmOrderJson> orderList = new ArrayList<>();
                    for (int i = 0; i < idList.size(); i++) {
                        ConfirmOrderJson json = new ConfirmOrderJson();
                        json.setNum(1);
                        json.setId(idList.get(i));
                        orderList.add(json);
                    }
                    intent.putExtra("json", orderList);
                    intent.putExtra("list", idList);
                    LoginHelper.startForResultIfLoggedIn(activity, intent, 1);
                } else {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请在专题直播里购买");
                }
                // Dismissal happens in both branches and also runs whatever dismiss listener
                // showCoupon set.
                couponDialog.dismiss();
            }
        });
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    /**
     * If qrBitmap has not arrived yet, the dialog opens with whatever groupQrView already held.
     */
    public void showGroupQrDialog() {
        if (groupDialog == null) {
            initGroupDialog();
        }
        if (qrBitmap != null) {
            groupQrView.setImageBitmap(qrBitmap);
        }
        if (!groupDialog.isShowing()) {
            groupDialog.show();
        }
    }

    public void requestGroupInfo() {
        // Uses the courseId stored by showGroupDialog; the response is handled in
        // onGroupInfoResult.
        LiveApi.getInstance().getWxGroup(courseId, (content, status) -> onGroupInfoResult(content, status));
    }

    /**
     * A non-200 HTTP status produces no reaction; a 200 whose body code is not "200" shows code
     * and message in a toast. On success, imgUrl is loaded straight into qrImageView, while
     * wxQRCode is fetched as a Bitmap through Glide with the application context.
     */
    private void onGroupInfoResult(String content, int status) {
        if (status == 200) {
            WxGroupBean wxGroupBean = BaseApplication.getGson().fromJson(content, WxGroupBean.class);
            if (wxGroupBean.getCode().equals("200")) {
                ImageLoader.loadInto(wxGroupBean.getData().getImgUrl(), qrImageView);
                Glide.with(BaseApplication.getContext())
                        .asBitmap()
                        .load(ImageLoader.toGlideUrl(wxGroupBean.getData().getWxQRCode()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Only stores the bitmap without redrawing anything, so an open QR
                                // dialog keeps its old image until showGroupQrDialog runs again.
                                qrBitmap = resource;
                            }
                        });
            } else {
                ToastUtils.showCenterToast(BaseApplication.getContext(), wxGroupBean.getCode() + ":" + wxGroupBean.getMessage());
            }
        }
    }
}
