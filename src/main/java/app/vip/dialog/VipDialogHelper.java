package app.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.CreateVIPOrderGson;
import com.belraren.bean.tikubean.gson.TikuBuyDiaLogGson;
import com.belraren.bean.tikubean.json.CreateMoudleOrderJson;

import app.api.ApiCallback;
import app.api.ApiService;
import app.category.PayMethodPopup;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.share.PayLauncher;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

/**
 * 处理vip升级弹窗
 */
public final class VipDialogHelper {
    public static final int KIND_FREE = 0;
    public static final int KIND_VIP = 1;

    public static final Companion Companion = new Companion();
    public final Activity activity;
    public final String description;
    public final String[] priceTags;
    public final String[] vipTitles;
    public final String expiryNotice;
    public final String discountNotice;
    public final int colorMain;
    public final int colorEnabled;
    public final int colorGray;
    public final int colorDisabled;
    public int moudleType;
    public int pid;
    public PayMethodPopup payTypeDialog;
    public PayResultListener payListener;
    public AlertDialog payConfirmDialog;
    public AlertDialog goTeacherDialog;
    public View goTeacherView;
    public View timeoutView;
    public View openVipView;
    public AlertDialog timeoutDialog;
    public ApiService apiHelper;
    public AlertDialog openVipDialog;

    public VipDialogHelper(Activity activity) {
        this.activity = activity;
        this.description = "99\u5143\u53ef\u5355\u72ec\u8d2d\u4e70\u540d\u5e08\u8bb2\u9898\u4e13\u9898\uff0c\u6709\u6548\u671f\u4e3a12\u4e2a\u6708\uff0c\n\u8d2d\u4e70\u9898\u5e93VIP\u4f1a\u5458\uff0c\u53ef\u4eab\u6709\u6240\u6709\u9898\u5e93\u6743\u9650\uff0c\u6bcf\u6708\u4f4e\u81f39.9\u5143";
        this.priceTags = new String[]{"99\u5143", "\u540d\u5e08\u8bb2\u9898"};
        this.vipTitles = new String[]{"\u9898\u5e93VIP", "9.9\u5143"};
        this.expiryNotice = "\u4f60\u7684\u4f1a\u5458\u57283\u5929\u540e\u5c06\u5230\u671f";
        this.discountNotice = "*\u73b0\u5728\u7eed\u8ba2 \u9650\u65f6\u4f4e\u81f30.5\u5143/\u5929";
        this.colorMain = ContextCompat.getColor(activity, 2131099940);
        this.colorEnabled = ContextCompat.getColor(activity, 2131099976);
        this.colorGray = ContextCompat.getColor(activity, 2131099805);
        this.colorDisabled = ContextCompat.getColor(activity, 2131099713);
        this.apiHelper = new ApiService(BaseApplication.playerHelper);
        this.payTypeDialog = new PayMethodPopup(activity);
        // Reads moudleType and pid when a pay method is picked, not when the listener is set. The
        // buy buttons in showBuyDialog assign both fields before showing this popup, and that
        // order has to stay.
        this.payTypeDialog.setOnPayTypeListener((payType) -> {
            CreateMoudleOrderJson json = new CreateMoudleOrderJson();
            json.setMoudleType(this.moudleType);
            json.setPid(this.pid);
            this.startPay(this.activity, BaseApplication.gson.toJson(json), payType, new PayLauncher.PayListener() {
                @Override
                public void onPaySucceeded() {
                    VipDialogHelper.PayResultListener listener = VipDialogHelper.this.getPayListener();
                    if (listener != null) {
                        // Reports the type and pid copied into the order JSON at pick time, so a
                        // later change to the fields does not alter this report.
                        listener.onPaySuccess(true, json.getMoudleType(), json.getPid());
                    }
                }

                // A failed payment does nothing, and payListener is never told.
                @Override
                public void onPayFailed() {
                }
            });
        });
        // All three dialogs and their views are built here. Later calls such as
        // showGoTeacherDialog and dismissGoTeacherDialog use goTeacherDialog and goTeacherView
        // without null checks.
        this.initOpenVipDialog();
        this.initTimeoutDialog();
        this.initGoTeacherDialog();
    }

    public static final void onTimeoutDismissClick(VipDialogHelper helper, View view) {
        AlertDialog dialog = helper.timeoutDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final void onPositiveClick(ChoiceCallback callBack, View view) {
        callBack.onChoice(KIND_VIP);
    }

    public static final void onNegativeClick(ChoiceCallback callBack, View view) {
        callBack.onChoice(KIND_FREE);
    }

    public static final void onGoTeacherCloseClick(VipDialogHelper helper, View view) {
        helper.goTeacherDialog.dismiss();
    }

    public static final void onOpenVipCloseClick(VipDialogHelper helper, View view) {
        AlertDialog dialog = helper.openVipDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final void onTimeoutVipClick(VipDialogHelper helper, View view) {
        ActivityNavigator.openVipShop(helper.activity);
        AlertDialog dialog = helper.timeoutDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setPayListener(VipDialogHelper.PayResultListener listener) {
        this.payListener = listener;
    }

    public final void showGoTeacherDialog(VipDialogHelper.ChoiceCallback callBack) {
        // Listeners are set again on every show, so the most recent callBack receives the choice.
        this.goTeacherView.findViewById(2131362631).setOnClickListener((view) -> {
            onPositiveClick(callBack, view);
        });
        this.goTeacherView.findViewById(2131362174).setOnClickListener((view) -> {
            onNegativeClick(callBack, view);
        });
        // Prevents calling show on a dialog that is already visible.
        if (!this.goTeacherDialog.isShowing()) {
            this.goTeacherDialog.show();
        }
    }

    public final void showPayConfirmDialog(VipDialogHelper.ChoiceCallback callBack) {
        // Built only once. The buttons keep the callBack from the first call, and later calls only
        // show the dialog again.
        if (this.payConfirmDialog == null) {
            this.payConfirmDialog = (new AlertDialog.Builder(activity)).setMessage("\u540d\u5e08\u8bb2\u9898\u662f\u4ed8\u8d39\u5185\u5bb9\uff0c\u60a8\u80fd\u514d\u8d39\u4f53\u9a8c\u4e00\u5957\u8bd5\u9898\uff0c\u786e\u5b9a\u8981\u89e3\u9501\u8fd9\u5957\u8bd5\u9898\u5417\uff1f").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming reports KIND_FREE, not KIND_VIP.
                    callBack.onChoice(VipDialogHelper.Companion.getKindFree());
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false).create();
        }

        Dialog dialog = this.payConfirmDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    public final void showBuyDialog(int id) {
        // Rebuilds the dialog if it was cleared. This also re-inflates openVipView, so the
        // handlers set below attach to the new view.
        if (this.openVipDialog == null) {
            this.initOpenVipDialog();
        }

        // A user who is not logged in is sent to login, and no request is made.
        if (!LoginHelper.isLoggedIn()) {
            ActivityNavigator.openLoginForResult(activity);
            return;
        }

        this.apiHelper.getTryStudyDialog(id, new ApiCallback() {
            @Override
            public void onResult(String json, int statusCode) {
                boolean success = false;
                // The dialog is filled and shown only when both the HTTP status and the body code
                // are "200". Any other result, including a non-200 status, shows the toast
                // instead.
                if (statusCode == 200) {
                    TikuBuyDiaLogGson gens = BaseApplication.gson.fromJson(json, TikuBuyDiaLogGson.class);
                    if (gens.getCode().equals("200")) {
                        success = true;

                        TextView title = (TextView) openVipView.findViewById(2131363287);
                        TextView price = (TextView) openVipView.findViewById(2131363514);
                        TextView buy = (TextView) openVipView.findViewById(2131362173);
                        TextView mouldeTitle = (TextView) openVipView.findViewById(2131363284);
                        TextView modulePrice = (TextView) openVipView.findViewById(2131363510);
                        TextView marketPrice = (TextView) openVipView.findViewById(2131362391);
                        TextView buyModule = (TextView) openVipView.findViewById(2131362171);

                        title.setText(gens.getData().getEt_Name());
                        price.setText(": " + gens.getData().getEt_Price() + "元/年");
                        // Replaces the no-op click handler that initOpenVipDialog put on this
                        // button, so buying only works after one successful response.
                        buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View it) {
                                // pid and moudleType must be set before payTypeDialog.show,
                                // because its pay type listener reads them to build the order.
                                pid = gens.getData().getEt_id();
                                moudleType = CreateMoudleOrderJson.type_system;
                                VipDialogHelper.this.payTypeDialog.show(gens.getData().getEt_Price());
                                if (openVipDialog != null) {
                                    openVipDialog.dismiss();
                                }
                            }
                        });

                        mouldeTitle.setText(gens.getData().getM_Name());

                        modulePrice.setText(": " + gens.getData().getM_Amount() + "元/年");

                        // The int casts drop fractions. For example, 199.9 is shown as 199.
                        marketPrice.setText("原价" + (int) gens.getData().getM_Price() + "元，套餐已优惠" + (int) gens.getData().getM_DiscountPrice() + "元");

                        buyModule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View it) {
                                pid = gens.getData().getMid();
                                moudleType = CreateMoudleOrderJson.type_moudle;
                                VipDialogHelper.this.payTypeDialog.show(gens.getData().getM_Amount());
                                if (openVipDialog != null) {
                                    openVipDialog.dismiss();
                                }
                            }
                        });

                        // The module option can only be clicked when the server sets
                        // Is_OpenMoudle. Text color and background change with that flag.
                        if (gens.getData().isIs_OpenMoudle()) {
                            buyModule.setEnabled(true);
                            buyModule.setTextColor(colorEnabled);
                            buyModule.setBackgroundResource(2131231198);
                        } else {
                            buyModule.setEnabled(false);
                            buyModule.setTextColor(colorDisabled);
                            buyModule.setBackgroundResource(2131231185);
                        }

                        ((TextView) openVipView.findViewById(2131363343)).setText(gens.getData().getContent());

                        if (!openVipDialog.isShowing()) {
                            if (openVipDialog != null) {
                                openVipDialog.show();
                            }
                        }
                    }
                }

                if (!success) {
                    ToastUtils.showAppToast("服务器开小差了，无法显示购买弹框(～￣▽￣)～");
                }

            }
        });
    }

    public final void initOpenVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951650);

        this.openVipView = LayoutInflater.from(this.activity).inflate(2131558733, null);

        this.openVipView.findViewById(2131362173).setOnClickListener((view) -> {
            onOpenVipOptionClick(view);
        });

        this.openVipView.findViewById(2131362171).setOnClickListener((view) -> onVipMonthClick(view));

        this.openVipView.findViewById(2131362239).setOnClickListener((view) -> onOpenVipCloseClick(this, view));
        builder.setView(this.openVipView);
        // Not cancelable. The close button or one of the buy buttons dismisses it.
        builder.setCancelable(false);

        this.openVipDialog = builder.create();
    }

    public final void initTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951650);
        this.timeoutView = LayoutInflater.from(this.activity).inflate(2131558734, null);
        // The image URL comes from the shared preference "img".
        String imageUrl = PrefsUtil.getPrefString("img");

        ImageLoader.loadInto(imageUrl, (ImageView) this.timeoutView.findViewById(2131362773));
        int index = 0;
        // Width 0 with weight 1 (-2 is WRAP_CONTENT height) gives each of the four items an equal
        // share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
        params.weight = 1.0F;

        LinearLayout linearLayout = (LinearLayout) this.timeoutView.findViewById(2131363025);
        // Clears the row first, so calling initTimeoutDialog again does not stack extra items.
        linearLayout.removeAllViews();

        // 添加4个不可见的占位项
        while (index < 4) {
            index++;
            View item = LayoutInflater.from(this.activity).inflate(2131558840, null);

            // INVISIBLE keeps the space the item takes up, so the row keeps its width and height.
            item.setVisibility(View.INVISIBLE);
            linearLayout.addView(item, params);
        }

        TextView expiryText = (TextView) this.timeoutView.findViewById(2131362328);
        expiryText.setText(TextFormatUtil.colorEveryOccurrence(this.expiryNotice, ContextCompat.getColor(this.activity, 2131099867), "3天"));

        TextView discountText = (TextView) this.timeoutView.findViewById(2131362320);
        discountText.setText(TextFormatUtil.colorEveryOccurrence(this.discountNotice, ContextCompat.getColor(this.activity, 2131099867), "限时低至0.5元/天"));

        this.timeoutView.findViewById(2131362974).setOnClickListener((view) -> onTimeoutOptionClick(view));

        this.timeoutView.findViewById(2131362621).setOnClickListener((view) -> onTimeoutVipClick(this, view));

        this.timeoutView.findViewById(2131362239).setOnClickListener((view) -> onTimeoutDismissClick(this, view));

        // Unlike the other two dialogs, this one does not call setCancelable(false), so back or an
        // outside touch can dismiss it.
        builder.setView(this.timeoutView);

        this.timeoutDialog = builder.create();
    }

    /**
     * true shows the view. false hides it but keeps its layout space.
     */
    public final void setGoTeacherViewVisible(boolean is) {
        View target = this.goTeacherView.findViewById(2131362634);
        if (is) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.INVISIBLE);
        }

    }

    public final void startPay(final Activity activity, String jsonStr, int payKind, final PayLauncher.PayListener payInter) {
        LogUtil.logInfo("ReadyPayVip:" + jsonStr);
        // Any payKind other than the WeChat type is sent as Alipay.
        final String payTypeName = payKind == PayMethodPopup.Companion.getWechatType() ? "微信" : "支付宝";

        this.apiHelper.createModuleOrder(jsonStr, new ApiCallback() {
            @Override
            public void onResult(String json, int statusCode) {
                if (statusCode == 200) {
                    CreateVIPOrderGson bean_gens = BaseApplication.gson.fromJson(json, CreateVIPOrderGson.class);
                    // A non-200 body code shows the server message. Concatenating with "" turns a
                    // null message into the text "null".
                    if (bean_gens.getCode().equals("200")) {
                        // The order id and order type come from the server response, not from
                        // jsonStr.
                        PayLauncher.startPay(activity, bean_gens.getData().getId(), payTypeName, payInter, bean_gens.getData().getOrderType());
                    } else {
                        ToastUtils.showAppToast(bean_gens.getMessage() + "");
                    }
                }

            }
        });
    }

    public final PayResultListener getPayListener() {
        return this.payListener;
    }


    /**
     * 关闭名师题单观看提示弹窗
     */
    public final void dismissGoTeacherDialog() {
        // Assumes initGoTeacherDialog has already run, as the constructor does.
        this.goTeacherDialog.dismiss();
    }

    /**
     * 初始化名师弹窗
     */
    public final void initGoTeacherDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951650);

        this.goTeacherView = LayoutInflater.from(this.activity).inflate(2131558726, null);

        String tip = "\u514d\u8d39\u8bd5\u5b66\u5df2\u7ed3\u675f\uff01\n\u540d\u5e08\u8bb2\u89e3\u4e60\u9898\u7684\u89c6\u9891\u90fd\u5728\u3010\u540d\u5e08\u8bb2\u9898\u3011\n\u7684\u677f\u5757\u4e2d\uff0c\u8d2d\u4e70\u540e\u53ef\u67e5\u770b\u8be5\u677f\u5757\n\u7684\u6240\u6709\u8bb2\u9898\u89c6\u9891\u54e6~";

        TextView message = (TextView) this.goTeacherView.findViewById(2131362633);
        message.setText(SpanUtil.colorAllMatches(tip, colorGray, "【名师讲题】"));

        this.goTeacherView.findViewById(2131362632).setOnClickListener((view) -> onGoTeacherCloseClick(this, view));

        builder.setView(this.goTeacherView);
        // Not cancelable. Only the close button dismisses it.
        builder.setCancelable(false);

        this.goTeacherDialog = builder.create();
    }

    /**
     * Placeholder. A successful showBuyDialog response replaces it on the same button.
     */
    public static final void onOpenVipOptionClick(View view) {
        // 无操作
    }

    public static final void onVipMonthClick(View view) {
        // 无操作
    }

    public static final void onTimeoutOptionClick(View view) {
        // 无操作
    }

    /**
     * result is KIND_VIP or KIND_FREE.
     */
    public interface ChoiceCallback {
        void onChoice(int result);
    }

    public interface PayResultListener {
        /**
         * In this class isSuccess is always true, because only the success path calls this method.
         */
        void onPaySuccess(boolean isSuccess, int moudleType, int pid);
    }

    /**
     * Gives static-style access to the KIND constants.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getKindVip() {
            return VipDialogHelper.KIND_VIP;
        }

        public final int getKindFree() {
            return VipDialogHelper.KIND_FREE;
        }
    }
}
