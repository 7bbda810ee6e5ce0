/*
 * Builds two dialogs once, at construction: an open dialog with a fixed image, and a renew dialog
 * whose four benefit slots are filled from fetched data. loadVipInfo requests the info, and
 * onVipInfoLoaded stores it, fills the slots and may show the renewal reminder. It then passes the
 * parsed reply to the callback. showRenewDialog and showVipDialog reuse the same renew view, each
 * rewriting its title, message and button before showing it. showVipDialog switches to the open
 * dialog when the VIP state is 0.
 */
package app.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.VipInfoGson;

import app.api.ApiClient3;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.util.LogUtil;
import app.util.PrefsUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * VIP弹窗管理器
 * 功能: 负责VIP弹窗的显示、状态管理和交互逻辑
 */
@Metadata
public final class VipDialogController {
    /**
     * A single dialog shared by showRenewDialog and showVipDialog, so whichever runs last decides
     * its texts.
     */
    public AlertDialog renewDialog;
    /**
     * Root of the renew layout; it holds the slot row plus the title, message and button that the
     * show methods rewrite.
     */
    public View renewView;
    public AlertDialog openDialog;
    public View openView;
    /**
     * Null until the first reply with code "200"; while it is null the show methods fall back to
     * their default texts.
     */
    public VipInfoGson.DataDTO vipInfo;
    public final Activity activity;
    /**
     * Receives every reply that arrives with status 200, whether or not its code is "200".
     */
    public final VipCallback callback;

    /**
     * Implemented by the owner to receive the parsed VIP reply from onVipInfoLoaded.
     */
    @Metadata
    public interface VipCallback {
        void onVipInfo(VipInfoGson vipInfoGson);
    }

    public VipDialogController(Activity activity, VipCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        // Logs once for each construction, and each construction builds both dialogs again.
        LogUtil.logInfo("vip初始化多次");
        // Both dialogs are built here so the show methods can assume renewView and renewDialog are
        // non-null.
        buildOpenDialog();
        buildRenewDialog();
    }

    public static final void onVipInfoLoaded(VipDialogController this$0, String content, int status) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any status other than 200 returns early, so the callback is not called.
        if (status != 200) {
            return;
        }
        VipInfoGson vipInfoGson = BaseApplication.gson.fromJson(content, VipInfoGson.class);
        if (vipInfoGson.getCode().equals("200")) {
            this$0.vipInfo = vipInfoGson.getData();
            View view = this$0.renewView;
            Intrinsics.checkNotNull(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(2131363025);
            int childCount = linearLayout.getChildCount();
            // Walks the four slots built in buildRenewDialog; for example, with 2 modules slots 0
            // and 1 get an image and label while slots 2 and 3 become invisible, and modules
            // beyond the fourth are ignored.
            for (int i = 0; i < childCount; i += 1) {
                int i2 = i;
                View childAt = linearLayout.getChildAt(i2);
                if (vipInfoGson.getData().getModular().size() > i2) {
                    childAt.setVisibility(View.VISIBLE);
                    ImageLoader.loadInto(vipInfoGson.getData().getModular().get(i2).getPic(), (ImageView) childAt.findViewById(2131362726));
                    ((TextView) childAt.findViewById(2131364281)).setText(vipInfoGson.getData().getModular().get(i2).getLabel());
                } else {
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
            // The reminder is only considered when the reply sets renewalTip to 1.
            if (vipInfoGson.getData().getRenewalTip() == 1) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Long countdown = PrefsUtil.getPrefLong("VipCountDown");
                Intrinsics.checkNotNullExpressionValue(countdown, "countdown");
                // Show the renewal reminder at most once a day
                if (currentTimeMillis2 - countdown > 86400000) {
                    this$0.showRenewDialog();
                    // The new timestamp is saved only after the dialog has been shown, so the next
                    // 24-hour window starts from this moment.
                    PrefsUtil.putPrefLong("VipCountDown", currentTimeMillis2);
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(vipInfoGson, "vipInfoGson");
        // Runs for every status-200 reply, including ones whose code was not "200".
        this$0.callback.onVipInfo(vipInfoGson);
    }

    public static final void onRenewCloseClick(VipDialogController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // Dismisses the renew dialog if it exists; this is the only place, besides the dialog's
        // own handling, where it closes.
        LogUtil.logInfo("我想关闭对话框");
        AlertDialog renewDialog = controller.renewDialog;
        if (renewDialog != null) {
            renewDialog.dismiss();
        }
    }

    public static final void onOpenCloseClick(VipDialogController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        AlertDialog openDialog = controller.openDialog;
        if (openDialog != null) {
            openDialog.dismiss();
        }
    }

    public static final void onOpenActivateClick(VipDialogController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // Opens the VIP shop without closing the open dialog.
        ActivityNavigator.openVipShop(controller.activity);
    }

    public static final void onRenewActivateClick(VipDialogController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // Opens the VIP shop from the renew button set by showRenewDialog; the dialog stays open.
        ActivityNavigator.openVipShop(controller.activity);
    }

    public static final void onOpenActivateClickVip(VipDialogController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // Opens the VIP shop from the button that showVipDialog binds on the shared renew view.
        ActivityNavigator.openVipShop(controller.activity);
    }

    public final void loadVipInfo() {
        // Sends BaseApplication.statusBarHeight as the request's first argument; the reply is
        // handled by onVipInfoLoaded.
        ApiClient3.getInstance().getVipInfo(BaseApplication.statusBarHeight, (s, statusCode) -> onVipInfoLoaded(this, s, statusCode));
    }

    public final void buildRenewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951650);
        View inflate = LayoutInflater.from(this.activity).inflate(2131558727, (ViewGroup) null);
        this.renewView = inflate;
        Intrinsics.checkNotNull(inflate);
        inflate.findViewById(2131362239).setOnClickListener(v -> onRenewCloseClick(this, v));
        // Width 0 with weight 1 lets the four slots share the row equally.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        View view = this.renewView;
        Intrinsics.checkNotNull(view);
        ((LinearLayout) view.findViewById(2131363025)).removeAllViews();
        for (int i = 0; i < 4; i += 1) {
            View child = LayoutInflater.from(this.activity).inflate(2131558840, (ViewGroup) null);
            // Slots stay invisible until onVipInfoLoaded fills them.
            child.setVisibility(View.INVISIBLE);
            View renewRoot = this.renewView;
            Intrinsics.checkNotNull(renewRoot);
            ((LinearLayout) renewRoot.findViewById(2131363025)).addView(child, layoutParams);
        }
        builder.setView(this.renewView);
        this.renewDialog = null;
        this.renewDialog = builder.create();
    }

    public final void buildOpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951650);
        View inflate = LayoutInflater.from(this.activity).inflate(2131558728, (ViewGroup) null);
        this.openView = inflate;
        Intrinsics.checkNotNull(inflate);
        inflate.findViewById(2131362239).setOnClickListener(v -> onOpenCloseClick(this, v));
        View view = this.openView;
        Intrinsics.checkNotNull(view);
        // The image is loaded once, when the dialog is built.
        ImageLoader.loadInto("https://img.cdn.example/Upload/classes/image/20230208/1675845640476.png", (ImageView) view.findViewById(2131362758));
        View openRoot = this.openView;
        Intrinsics.checkNotNull(openRoot);
        // The activate button opens the VIP shop.
        openRoot.findViewById(2131362072).setOnClickListener(v -> onOpenActivateClick(this, v));
        builder.setView(this.openView);
        this.openDialog = builder.create();
    }

    /**
     * The title shows the expiry time when one is known, otherwise a generic "about to expire"
     * line; VIP state 2 gets the "expired" message.
     */
    public final void showRenewDialog() {
        View view = this.renewView;
        Intrinsics.checkNotNull(view);
        View findViewById = view.findViewById(R.id.title);
        final TextView titleView = (TextView) findViewById;
        View view2 = this.renewView;
        Intrinsics.checkNotNull(view2);
        View findViewById2 = view2.findViewById(2131362398);
        TextView messageView = (TextView) findViewById2;
        View view3 = this.renewView;
        Intrinsics.checkNotNull(view3);
        View findViewById3 = view3.findViewById(2131362254);
        final TextView btn = (TextView) findViewById3;
        titleView.setTextSize(1, 14.0f);
        VipInfoGson.DataDTO vipInfo = this.vipInfo;
        String expTime = vipInfo == null ? null : vipInfo.getExpTime();
        titleView.setText(expTime == null ? "您的会员即将到期" : Intrinsics.stringPlus("您的会员有效期截止至", expTime));
        if (this.vipInfo != null) {
            VipInfoGson.DataDTO vipInfo2 = this.vipInfo;
            Intrinsics.checkNotNull(vipInfo2);
            if (vipInfo2.getVipSate() == 2) {
                messageView.setText("您的VIP已到期，开通会员可享以下权益");
            } else {
                messageView.setText("您的VIP即将到期，续订可享以下权益");
            }
        } else {
            messageView.setText("您的VIP即将到期，续订可享以下权益");
        }
        btn.setText("立即续订");
        // The button text and listener are reset on every call because showVipDialog rebinds the
        // same button.
        btn.setOnClickListener(v -> onRenewActivateClick(this, v));
        Dialog dialog = this.renewDialog;
        Intrinsics.checkNotNull(dialog);
        // The dialog is only shown if it is not already showing, so repeated calls don't stack
        // dialogs.
        if (!dialog.isShowing()) {
            LogUtil.logInfo("一直显示");
            Dialog dialog2 = this.renewDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    /**
     * State 0 goes to the open dialog; any other state, or no info yet, reuses the renew view with
     * a members-only title at 16sp.
     */
    public final void showVipDialog() {
        String strK;
        if (this.vipInfo != null) {
            VipInfoGson.DataDTO vipInfo = this.vipInfo;
            Intrinsics.checkNotNull(vipInfo);
            if (vipInfo.getVipSate() == 0) {
                VipInfoGson.DataDTO vipInfo2 = this.vipInfo;
                Intrinsics.checkNotNull(vipInfo2);
                strK = Intrinsics.stringPlus("showOpenNotice", Integer.valueOf(vipInfo2.getVipSate()));
                LogUtil.logInfo(strK);
                showOpenDialog();
                return;
            }
        }
        View view = this.renewView;
        Intrinsics.checkNotNull(view);
        View findViewById = view.findViewById(R.id.title);
        final TextView titleView = (TextView) findViewById;
        View view2 = this.renewView;
        Intrinsics.checkNotNull(view2);
        View findViewById2 = view2.findViewById(2131362398);
        TextView messageView = (TextView) findViewById2;
        View view3 = this.renewView;
        Intrinsics.checkNotNull(view3);
        View findViewById3 = view3.findViewById(2131362254);
        final TextView btn = (TextView) findViewById3;
        titleView.setTextSize(1, 16.0f);
        titleView.setText("抱歉，当前功能仅对会员开放");
        if (this.vipInfo != null) {
            VipInfoGson.DataDTO vipInfo3 = this.vipInfo;
            Intrinsics.checkNotNull(vipInfo3);
            // State 2 gets the "expired" message; every other case gets the "this is VIP content"
            // message.
            if (vipInfo3.getVipSate() == 2) {
                messageView.setText("您的VIP已到期，开通会员可享以下权益");
            } else {
                messageView.setText("这是VIP内容，开通会员可享以下权益");
            }
        } else {
            messageView.setText("这是VIP内容，开通会员可享以下权益");
        }
        btn.setText("立即开通");
        btn.setOnClickListener(v -> onOpenActivateClickVip(this, v));
        Dialog dialog = this.renewDialog;
        Intrinsics.checkNotNull(dialog);
        if (!dialog.isShowing()) {
            Dialog dialog2 = this.renewDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    /**
     * Rebuilds the open dialog if it is null, and only shows it when it is not already visible.
     */
    public final void showOpenDialog() {
        if (this.openDialog == null) {
            buildOpenDialog();
        }
        Dialog dialog = this.openDialog;
        Intrinsics.checkNotNull(dialog);
        if (!dialog.isShowing()) {
            Dialog dialog2 = this.openDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }
}
