package app.tiku.smallpaper.buy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.CreateVIPOrderGson;
import com.belraren.bean.tikubean.TypeStudyGson;
import com.belraren.bean.tikubean.json.SubmitOrderJson;
import com.mobile.auth.R;

import app.api.ApiService;
import app.api.ResponseCallback;
import app.category.PayMethodPopup;
import app.share.BrowserUtil;
import app.share.PayLauncher;
import app.util.LogUtil;
import app.util.ToastUtils;

/**
 * 小纸条购买对话框管理器
 */
public final class SmallPaperBuyDialog {

    /**
     * Everything is wired in the constructor: views, the finish dialog and the notes request. The
     * activity layout must already contain R.id.dialog_smallpaper.
     */
    private final Activity activity;
    private final BuyDialogListener listener;
    private PayMethodPopup paySelectModule;
    private ApiService dataManager;
    private TypeStudyGson.DataBean.NotesDialogBean notesDialogBean; // 小纸条购买信息
    private View smallPaperView;
    private AlertDialog finishDialog;
    private int goodsId; // 商品ID
    private final String description = "医考小纸条属于付费产品，开通VIP题库，不仅可以畅学医考小纸条，还可享有题库所有板块权益哦！";
    private final int highlightColor; // 高亮颜色
    private final int normalColor;    // 普通颜色

    /**
     * 购买对话框监听接口
     */
    public interface BuyDialogListener {
        void onDismiss();
        void onPaySuccess(boolean shouldExit);
        void onCancel();
    }

    /**
     * 构造函数
     * @param activity 上下文
     * @param listener 回调监听
     */
    public SmallPaperBuyDialog(Activity activity, BuyDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.highlightColor = ContextCompat.getColor(activity, R.color.primary_orange);
        this.normalColor = ContextCompat.getColor(activity, R.color.text_normal_gray);
        paySelectModule = new PayMethodPopup(activity);
        dataManager = ApiService.getInstance(); // 初始化API服务
        paySelectModule.setOnPayTypeListener(new PayMethodPopup.OnPayTypeListener() {
            @Override
            public void onPayTypeSelected(int payType) {

                SubmitOrderJson createMoudleOrderJson = new SubmitOrderJson();

                // The order uses goodsId as it is when a pay type is picked, so setGoodsId must
                // run before that; until then it is 0.
                createMoudleOrderJson.setId(getGoodsId());
                Activity activity = SmallPaperBuyDialog.this.activity;
                String jSonStr = BaseApplication.gson.toJson(createMoudleOrderJson);
                createPayOrder(activity, jSonStr, payType, new PayLauncher.PayListener() {
                    @Override
                    public void onPaySucceeded() {
                        BuyDialogListener listener = SmallPaperBuyDialog.this.listener;
                        if (listener != null) {
                            // Success always passes true for shouldExit; a failed payment calls no
                            // listener method.
                            listener.onPaySuccess(true);
                        }

                    }

                    @Override
                    public void onPayFailed() {

                    }
                });
            }
        });

        // 初始化视图
        bindViews();
        // 创建完成对话框
        createFinishDialog();
        // 获取小纸条数据
        observeNotes();
    }

    public final void createPayOrder(final Activity activity, String jsonStr, final int payType, final PayLauncher.PayListener payInter) {
        String str2;
        LogUtil.logInfo("ReadyPayVip:" + jsonStr);
        // Any pay type other than WeChat is labelled as Alipay.
        if (payType == PayMethodPopup.OnPayTypeListener.getWechatPayType()) {
            str2 = "微信";
        } else {
            str2 = "支付宝";
        }

        dataManager.submitOrder(jsonStr, new ResponseCallback() {
            @Override
            public void onResult(@NonNull String content, int code) {
                // The HTTP code and the body's code must both be 200. Otherwise nothing happens
                // and payInter is never called.
                if (code == 200) {
                    CreateVIPOrderGson gson = BaseApplication.gson.fromJson(content, CreateVIPOrderGson.class);
                    if (gson.getCode().equals("200")) {
                        PayLauncher.startPay(activity, gson.getData().getId(), str2, payInter, gson.getData().getOrderType());

                    }
                }
            }
        });
    }

    /**
     * 初始化视图绑定
     */
    public final void bindViews() {
        // The purchase view is part of the activity's own layout and is shown by changing its
        // visibility, not in a separate window.
        smallPaperView = activity.findViewById(R.id.dialog_smallpaper);

        // 设置内容点击事件
        smallPaperView.findViewById(R.id.content).setOnClickListener(v -> {
            // 阻止事件冒泡
        });

        smallPaperView.findViewById(R.id.dialog_smallpaper_buy).setOnClickListener(v -> onBuyClicked(v));
        smallPaperView.findViewById(R.id.dialog_smallpaper_temp2).setOnClickListener(v -> onGroupClicked(v));
        smallPaperView.findViewById(R.id.dialog_smallpaper_close).setOnClickListener(v -> onDismissClicked(v));
    }

    private void onBuyClicked(View view) {
        // notesDialogBean stays null until observeNotes gets a successful response, so a tap
        // before then only shows a toast.
        if (notesDialogBean != null) {
            paySelectModule.show(notesDialogBean.getNotesPrice());
        } else {
            ToastUtils.showAppToast("请稍后再试");
        }

    }

    private void onGroupClicked(View view) {
        if (notesDialogBean != null) {
            LogUtil.logInfo("小程序" + notesDialogBean.getGroupId() + ":" + notesDialogBean.getGroupUrl());
            BrowserUtil.openMiniProgram(activity, notesDialogBean.getGroupId(), notesDialogBean.getGroupUrl());
        } else {
            ToastUtils.showAppToast("无法前往小程序");
        }

    }

    private void onDismissClicked(View view) {
        if(listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 获取小纸条数据
     */
    public final void observeNotes() {
        // The callback writes into smallPaperView, so bindViews must have run first; the
        // constructor keeps that order.
        dataManager.getTryStudy(1, null, (content, code) -> {
            if (code == 200) {
                TypeStudyGson notesBean = BaseApplication.gson.fromJson(content, TypeStudyGson.class);
                if (notesBean.getCode().equals("200")) {
                    // The bean and the texts change only on a 200 response. On failure the view
                    // keeps its layout text and the buttons keep showing toasts.
                    notesDialogBean = notesBean.getData().getNotesDialog();

                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_name)).setText(notesBean.getData().getNotesDialog().getNotesName());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_price)).setText(notesBean.getData().getNotesDialog().getNotesPriceContent());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_content)).setText(notesBean.getData().getNotesDialog().getNotesContent());

                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_temp_name)).setText(notesBean.getData().getNotesDialog().getGroupName());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_temp_price)).setText(notesBean.getData().getNotesDialog().getGroupPrice());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_temp_content)).setText(notesBean.getData().getNotesDialog().getGroupContent());

                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_result_name)).setText(notesBean.getData().getNotesDialog().getShareName());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_result_price)).setText(notesBean.getData().getNotesDialog().getShareTimes());
                    ((TextView) smallPaperView.findViewById(R.id.dialog_smallpaper_result_content)).setText(notesBean.getData().getNotesDialog().getShareContent());




                }

            }
        });
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * 创建完成对话框
     */
    public final void createFinishDialog() {
        // The finish dialog is built once here and reused by every showFinishDialog call.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MValue_Dialog);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialogtikuvipfinish, null);

        dialogLayout.findViewById(R.id.finish_go).setOnClickListener(v -> onCancelClicked(v));

        builder.setView(dialogLayout);
        finishDialog = builder.create();
    }

    private void onCancelClicked(View view) {
        if(listener != null) {
            listener.onCancel();
        }
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 显示购买完成对话框
     */
    public void showFinishDialog() {
        // The isShowing check stops repeated calls from showing it again.
        if (!finishDialog.isShowing()) {
            finishDialog.show();
        }
    }

    /**
     * 显示小纸条购买视图
     */
    public void showSmallPaperView() {
        LogUtil.logInfo("显示小纸条购买对话框");
        smallPaperView.setVisibility(View.VISIBLE);
    }
}
