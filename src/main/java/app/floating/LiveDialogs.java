/*
 * Builds and shows the dialogs of a live-class screen on one Activity: a prompt, an enter-live
 * confirmation, a follow/QR-code dialog, a reward rating grid, a contact card, a homework
 * reminder, a notify box and two notice editors. Each dialog is inflated from a layout once, kept
 * in a field and reused. Show methods create their dialog on first call, rebind the handlers that
 * need per-call data, and mostly show it only when it is not already showing. Button clicks reach
 * the DialogListener given to the constructor or, for the prompt and enter dialogs, the listener
 * passed with each call. Network work goes through the LiveApi singleton, whose callbacks close
 * dialogs and toast the server message. The follow dialog's save button downloads the QR image,
 * renders it offscreen, saves it and closes the dialog through dismissHandler.
 */
package app.floating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.bean.json.SendNoticeJson;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.study.test.PlanTestActivity;

import app.adapter.ListBaseAdapter;
import app.share.AppUtils;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.PhoneDialer;
import app.api.LiveApi;
import app.util.LogUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * Every dialog field starts null and is filled by a create method or by the first show call. The
 * widget fields belong to the dialog that built them, so they can be used only after that dialog
 * exists.
 */
public class LiveDialogs {

    /**
     * Shared listener for the notify, reward and homework dialogs. It is null after the
     * one-argument constructor, and then those buttons only dismiss or do nothing.
     */
    public DialogListener listener;

    /**
     * Used to inflate layouts, build dialogs and start activities. Several dismiss paths check it
     * for null before touching a dialog.
     */
    public Activity activity;

    /**
     * Taken once from LiveApi.getInstance() in either constructor.
     */
    public LiveApi apiClient;

    // 弹窗部分
    public androidx.appcompat.app.AlertDialog promptDialog; // 提示弹窗
    public androidx.appcompat.app.AlertDialog liveEnterDialog; // 开课弹窗
    public androidx.appcompat.app.AlertDialog followDialog; // 关注弹窗
    public androidx.appcompat.app.AlertDialog rewardDialog; // 奖励弹窗
    public androidx.appcompat.app.AlertDialog contactDialog; // 联系方式弹窗
    public androidx.appcompat.app.AlertDialog homeworkDialog; // 作业弹窗
    /**
     * Created on the first showNoticeDialog call and closed by onNoticeSent after a 200 response.
     */
    public AlertDialog noticeDialog; // 聊天公告弹窗
    /**
     * Created on the first showSendNoticeDialog call and closed by its close icon or by a
     * successful send.
     */
    public AlertDialog sendNoticeDialog; // 发送公告弹窗
    /**
     * Built only by the two-argument constructor, so it stays null after the one-argument one. Its
     * confirm button forwards to listener.onSecondary without dismissing.
     */
    public AlertDialog notifyDialog; // 通知弹窗

    // 提示弹窗控件
    public TextView promptTitle; // 标题
    /**
     * Clickable: showPrompt makes it call listener.onSubmit(0, "") and hides it when the action
     * text is empty.
     */
    public TextView promptAction; // 操作说明
    public TextView promptCancel; // 取消
    public TextView promptConfirm; // 确定

    // 开课弹窗控件
    public TextView liveEnterButton;

    // 关注弹窗控件
    public TextView followText;
    /**
     * Set by both follow show methods. showQrCode reads it only when save is tapped, and toasts a
     * retry message when it is empty.
     */
    public String qrUrl; // 二维码链接

    // 联系方式弹窗控件
    public RelativeLayout callLayout; // 打电话布局
    public TextView contactName; // 姓名
    public TextView contactPhone; // 电话
    public TextView contactMessage; // 消息
    public ImageView contactAvatar; // 头像
    /**
     * Refreshed on every showContactDialog call, so the request-contact handler, bound only once,
     * targets the sender now on screen.
     */
    private String contactSender; // 当前联系方式弹窗对应的发送者

    // 聊天公告弹窗控件
    public EditText noticeInput;
    /**
     * Copied by showNoticeDialog. The confirm handler is created once and reads the latest id
     * through LiveDialogs.this rather than a captured parameter.
     */
    public int liveId;

    // 发送公告弹窗控件
    public TextView sendNoticeButton;
    /**
     * Cleared by onNoticeSent after a successful send, which also hides the keyboard.
     */
    public EditText sendInput;

    // 通知弹窗控件
    public TextView notifyText;

    // 捕获布局，截屏
    public RelativeLayout captureLayout;

    // 二维码imageView
    public ImageView qrImage;

    // 收到消息1时关闭关注弹窗
    public Handler dismissHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is handled, and showQrCode posts it after saving the image. Returning
            // false lets the Handler go on to its own empty handleMessage. Handler(Callback) binds
            // to the Looper of the thread that constructs LiveDialogs.
            if (msg.what == 1) {
                if (activity != null) {
                    if (followDialog != null) {
                        followDialog.dismiss();
                    }
                }

            }

            return false;
        }
    });

    // 奖品弹窗
    public String[] rewardMessages = new String[]{"老师再不改进，你们是要失去我的！", "老师是不是要考虑回炉重造一下？", "期待老师更好的表现。", "优秀，棒棒哒！", "完美！老师太优秀了！"};
    /**
     * Parallel to rewardMessages: index i holds the icon shown when grid slot i is tapped. Both
     * arrays therefore need at least as many entries as rewardSlots, which is five.
     */
    public int[] rewardIcons = new int[]{R.mipmap.img_refresh, R.mipmap.img_return, R.mipmap.liveroom_adjust_bg, R.mipmap.xiala_arrow, R.mipmap.small_icon_noliveago};
    /**
     * Number of slots highlighted, from 0 (none chosen) to 5. Slot i is drawn pressed when i <
     * selectedIndex, so tapping position 2 sets it to 3 and lights slots 0, 1 and 2.
     */
    public int selectedIndex = 0;
    /**
     * Placeholder items whose values are never read. Only their count drives the grid.
     */
    public ArrayList<String> rewardSlots = new ArrayList<>();
    public ArrayList<SelectBean> selectBeans = new ArrayList<>();
    public ListBaseAdapter<String> rewardAdapter; // 奖励适配器
    public TextView rewardConfirm;

    /**
     * Creates no dialog up front and leaves listener null. The show methods build their dialogs on
     * demand, but notifyDialog stays null, so dismissNotifyDialog does nothing.
     */
    public LiveDialogs(Activity activity) {
        this.activity = activity;
        this.apiClient = LiveApi.getInstance();
    }

    /**
     * This constructor builds the notify and follow dialogs right away. The one-argument
     * constructor builds none and leaves listener null.
     */
    public LiveDialogs(Activity activity, DialogListener listener) {
        this.activity = activity;
        this.apiClient = LiveApi.getInstance();
        this.listener = listener;

        // notifyDialog is built only here. Callers set notifyText and show the dialog through the
        // public fields.
        createNotifyDialog(); // 通知框
        createFollowDialog(); // 关注弹窗
    }

    /**
     * 创建通知弹窗
     */
    public final void createNotifyDialog() {
        // Every dialog in the class uses this same translucent, no-title style.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.notify_layout, null);
        TextView confirm = customView.findViewById(R.id.btn_submit);
        TextView cancel = customView.findViewById(R.id.btn_cancel);
        notifyText = customView.findViewById(R.id.text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    if (notifyDialog != null) {
                        notifyDialog.dismiss();
                    }
                }
            }
        });
        // Confirm does not dismiss. Closing is left to the listener or to dismissNotifyDialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onSecondary();
                }
            }
        });
        builder.setView(customView);
        // Back press and outside taps cannot close it, only cancel can.
        builder.setCancelable(false);
        notifyDialog = builder.create();
    }

    /**
     * 创建关注弹窗
     */
    public final void createFollowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.follow_dialog_layout, null);
        followText = customView.findViewById(R.id.text);
        // The built-in message; TextFormatUtil receives a grey colour and the phrases to
        // emphasise. The dialog is built once, so text set later by showFollowDialogWithText stays
        // for every later showFollowDialog call.
        SpannableString spannableString = TextFormatUtil.colorWithBoldOne("您还没有关注示例课堂微信服务号哦!\n为了不错过直播时间,\n保存以下二维码，扫码关注公众号。\n我们会在开播前10分钟内给您发送直播通知", activity.getResources().getColor(R.color.textColor999), "示例课堂微信服务号", "示例课堂微信服务号", "开播前10分钟内");
        ImageView imageView = customView.findViewById(R.id.image); // 关注二维码
        TextView confirm = customView.findViewById(R.id.btn_save);
        followText.setText(spannableString);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is asynchronous. The dialog is closed from the Glide callback through
                // dismissHandler, not here.
                showQrCode();

            }
        });
        builder.setView(customView);
        // Cancelable by default, unlike the notify, prompt, notice and homework dialogs.
        followDialog = builder.create();
    }

    /**
     * 创建奖励弹窗
     */
    public final void createRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.reward_layout, null);
        GridView grid = customView.findViewById(R.id.reward_gv);
        ImageView icon = customView.findViewById(R.id.image);
        TextView message = customView.findViewById(R.id.reward_text);
        EditText input = customView.findViewById(R.id.edit_input_pub);
        rewardConfirm = customView.findViewById(R.id.reward_submit);
        // Adds five placeholder slots, matching the five entries of rewardIcons and
        // rewardMessages.
        for (int i = 0; i < 5; i++) {
            rewardSlots.add("a");
        }
        grid.setAdapter(rewardAdapter = new ListBaseAdapter<String>(rewardSlots, R.layout.item_reward) {
            @Override
            public void bindView(ViewHolder holder, String slot) {
                // Star-style fill: slots before selectedIndex are pressed and the rest are normal.
                // For example, selectedIndex 0 draws all five normal.
                if (holder.getPosition() < selectedIndex) {
                    holder.setImageRes(R.id.image, R.mipmap.press_icon_live);
                } else {
                    holder.setImageRes(R.id.image, R.mipmap.normal_icon_live);
                }
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Confirm is enabled once a slot has been chosen.
                rewardConfirm.setEnabled(true);
                // Stored 1-based so that 0 can mean no choice. Position 4 gives 5.
                selectedIndex = position + 1;
                // 选择图片
                icon.setImageResource(rewardIcons[position]);
                // 选择文本
                message.setText(rewardMessages[position]);
                // item状态更改
                rewardAdapter.notifyDataSetChanged();
            }
        });
        rewardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Sends the 1-based rating and the trimmed comment. The dialog stays open
                    // until dismissRewardDialog is called.
                    listener.onSubmit(selectedIndex, input.getText().toString().trim());
                }
            }
        });
        builder.setView(customView);
        rewardDialog = builder.create();
        // Any dismissal, including back press or an outside tap, finishes the host Activity.
        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
    }

    /**
     * 提示弹窗
     *
     * @param promptTitle 提示标题
     * @param promptAction 操作说明(可为空)
     * @param listener 监听器
     */
    public void showPrompt(String promptTitle, CharSequence promptAction, final DialogListener listener) {
        // Widgets are built once, but the handlers below are replaced on every call. Each prompt
        // therefore reports to the listener passed with it, not to the field.
        if (promptDialog == null) {
            createPromptDialog();
        }
        this.promptTitle.setText(promptTitle);
        this.promptAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubmit(0, "");
                }
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so either one hides the action line.
        if (!TextUtils.isEmpty(promptAction)) {
            this.promptAction.setVisibility(View.VISIBLE);
            this.promptAction.setText(promptAction);
        } else {
            this.promptAction.setVisibility(View.GONE);
        }
        // Confirm leaves the prompt open; dismissPrompt closes it.
        this.promptConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSecondary();
            }
        });
        this.promptCancel.setOnClickListener(v -> onPromptCancel(listener, v));
        // Unlike the other show methods, this one has no isShowing check.
        promptDialog.show();
    }

    /**
     * 进入直播间弹窗
     *
     * @param id     直播id
     * @param isDemo 传给直播间的ldemo参数
     * @param typeId 传给直播间的typeId参数
     */
    public void showEnterDialog(int id, boolean isDemo, int typeId, DialogListener listener) {
        // Built on the first call only, with cancel bound once. The enter button is rebound below
        // so that each call's id, isDemo, typeId and listener take effect.
        if (liveEnterDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
            View customView = LayoutInflater.from(activity).inflate(R.layout.live_enter_layout, null);
            liveEnterButton = customView.findViewById(R.id.btn_submit);
            TextView cancel = customView.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener((View v) -> dismissEnterDialog(v));
            builder.setView(customView);
            liveEnterDialog = builder.create();
        }
        liveEnterButton.setOnClickListener(v -> onEnterLive(listener, id, isDemo, typeId, v));
        // A second call while the dialog is open only swaps the enter handler.
        if (!liveEnterDialog.isShowing()) {
            liveEnterDialog.show();
        }
    }

    /**
     * 奖励弹窗
     */
    public void showRewardDialog() {
        if (rewardDialog == null) {
            createRewardDialog();
        }
        // The reset happens only when the dialog is not visible, so a repeated call while it is
        // open keeps the current choice.
        if (!rewardDialog.isShowing()) {
            // 选择状态恢复为0
            selectedIndex = 0;
            // item状态更改
            if (rewardAdapter != null) {
                // Redraws all slots as normal because selectedIndex is now 0. The icon and message
                // text keep the last choice.
                rewardAdapter.notifyDataSetChanged();
            }
            rewardDialog.show();
        }
    }

    /**
     * 发送公告弹窗
     *
     * @param liveId 直播ID
     */
    public void showSendNoticeDialog(int liveId) {
        if (sendNoticeDialog == null) {
            createSendNoticeDialog();
        }
        // Rebound on each call to capture the given liveId. The input text stays between openings
        // until a successful send clears it.
        sendNoticeButton.setOnClickListener(v -> sendNotice(liveId, v));
        sendNoticeDialog.show();
    }

    /**
     * 聊天公告的弹窗
     */
    public void showNoticeDialog(int liveId) {
        // Stored before the null check so that the confirm handler, built once, picks up this
        // call's id.
        this.liveId = liveId;
        if (noticeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
            View customView = LayoutInflater.from(activity).inflate(R.layout.live_notice_dialog, null);
            noticeInput = customView.findViewById(R.id.edit_input_pub);
            TextView confirm = customView.findViewById(R.id.btn_submit);
            TextView cancel = customView.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noticeDialog != null) {
                        noticeDialog.dismiss();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an exactly empty string is rejected; whitespace-only text is sent as it
                    // is.
                    if (!noticeInput.getText().toString().equals("")) {
                        sendNoticeRequest(noticeInput.getText().toString(), LiveDialogs.this.liveId);
                    } else {
                        Toast.makeText(BaseApplication.getContext(), "请输入公告内容", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setView(customView);
            builder.setCancelable(false);
            noticeDialog = builder.create();
        }
        // Showing twice is skipped, so input typed earlier stays in the box.
        if (!noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    /**
     * 提示关注的弹窗
     *
     * @param qrcodeImg 二维码图片
     */
    public void showFollowDialog(String qrcodeImg) {
        // The URL is only stored here. It is used when the user taps save.
        this.qrUrl = qrcodeImg;
        if (followDialog == null) {
            createFollowDialog();
        }
        if (!followDialog.isShowing()) {
            followDialog.show();
        }
    }

    /**
     * 提示关注的弹窗
     *
     * @param qrcodeImg 二维码图片
     */
    public void showFollowDialogWithText(String qrcodeImg, String text) {
        this.qrUrl = qrcodeImg;
        if (followDialog == null) {
            createFollowDialog();
        }
        // Replaces the default spanned message with plain text, for this showing and all later
        // ones.
        if(followText != null) {
            followText.setText(text);
        }
        if (!followDialog.isShowing()) {
            followDialog.show();
        }
    }

    /**
     * 请求联系方式
     *
     * @param sender 发送者
     */
    public void requestContact(String sender) {
        // The answer goes to onContactResult, which toasts the server message and closes the
        // contact dialog on code 200.
        apiClient.getUserPhone(sender, (response, code) -> onContactResult(response, code));
    }

    /**
     * 联系方式的弹窗
     */
    public void showContactDialog(SendMsgGsonBean.DataBean data) {
        // Set before the dialog is built so the request handler, bound once, uses this data's
        // sender.
        contactSender = data.getSender();
        if (contactDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
            View customView = LayoutInflater.from(activity).inflate(R.layout.layout_chatting_dialog, null);
            callLayout = customView.findViewById(R.id.call_phone);
            RelativeLayout getContactLayout = customView.findViewById(R.id.vip_contact);
            contactName = customView.findViewById(R.id.name);
            contactPhone = customView.findViewById(R.id.phone);
            contactMessage = customView.findViewById(R.id.btn_login);
            contactAvatar = customView.findViewById(R.id.vip_head_img);
            getContactLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 索取联系方式
                    requestContact(contactSender);
                }
            });
            builder.setView(customView);
            contactDialog = builder.create();
        }
        // Fields are refreshed on every call, even when the dialog is already showing another
        // sender.
        ImageLoader.loadInto(data.getHeadPortrait(), contactAvatar);
        contactName.setText(data.getName());
        contactPhone.setText(data.getPhone());
        // String concatenation turns a null message into the text "null" instead of throwing.
        contactMessage.setText("" + data.getMsg());
        // Rebound on each call so the dial uses this data's phone. The dialog is dismissed before
        // PhoneDialer gets the tel: URI.
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactDialog != null) {
                    contactDialog.dismiss();
                }

                PhoneDialer.dial(activity,"tel:" + data.getPhone());
            }
        });
        if (!contactDialog.isShowing()) {
            contactDialog.show();
        }
    }

    /**
     * 作业提示的弹窗
     *
     * @param msg 作业id
     */
    public void showHomeworkDialog(String msg) {
        // Built once; the icon, text and both handlers are set only here.
        if (homeworkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
            View customView = LayoutInflater.from(activity).inflate(R.layout.layout_test_pop, null);
            TextView atOnce = customView.findViewById(R.id.btn_submit);
            TextView later = customView.findViewById(R.id.btn_cancel);
            ImageView icon = customView.findViewById(R.id.image);
            TextView text = customView.findViewById(R.id.text);
            icon.setImageResource(R.mipmap.bg_no_history);
            text.setText("还有课后作业，记得去完成哦!");
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeworkDialog != null) {
                        homeworkDialog.dismiss();
                    }
                    // Later closes the dialog, then reports onPrimary to the shared listener.
                    if (listener != null) {
                        listener.onPrimary();
                    }
                }
            });
            atOnce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeworkDialog != null) {
                        homeworkDialog.dismiss();
                    }
                    Intent intent = new Intent(activity, PlanTestActivity.class);
                    try {
                        // A non-numeric msg is logged and the id extra is left out; the launch
                        // still goes ahead.
                        intent.putExtra("id", Integer.parseInt(msg));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Tags the launch with PlanTestActivity's record source. Request code 0x44
                    // (68) lets the host Activity's onActivityResult pick out this result.
                    intent.putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourceRecord());
                    activity.startActivityForResult(intent, 0x44);
                }
            });
            builder.setView(customView);
            builder.setCancelable(false);
            homeworkDialog = builder.create();
        }
        if (!homeworkDialog.isShowing()) {
            homeworkDialog.show();
        }
    }

    /**
     * With a listener, entering is handed to onSecondary. Without one, LiveActivity starts
     * directly with the extras id, ldemo and typeId. In both cases the enter dialog is dismissed
     * afterwards.
     */
    private void onEnterLive(DialogListener listener, int id, boolean isDemo, int typeId, View v) {
        if (listener != null) {
            listener.onSecondary();
        } else {
            Intent intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("ldemo", isDemo);
            intent.putExtra("typeId", typeId);
            activity.startActivity(intent);
        }
        liveEnterDialog.dismiss();
    }

    /**
     * 发送公告请求
     *
     * @param content 公告内容
     * @param liveId  直播id
     */
    public final void sendNoticeRequest(String content, int liveId) {
        // Serialises the live id and content to JSON with the app's shared Gson and posts it. Both
        // notice dialogs go through here and share onNoticeSent.
        SendNoticeJson postnotice = new SendNoticeJson();
        postnotice.setLiveId(liveId);
        postnotice.setContent(content);
        apiClient.sendChatNotice(BaseApplication.getGson().toJson(postnotice), (response, code) -> onNoticeSent(response, code));
    }

    /**
     * 测量布局的宽高
     */
    public final int[] measureView(View targetView) {
        // UNSPECIFIED with size 0 lets the view report its natural size with no parent limits.
        // Index 0 holds the width and index 1 the height. No parent is needed, which fits the
        // detached capture layout.
        int[] measureSpec = new int[2];
        targetView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        measureSpec[0] = targetView.getMeasuredWidth();
        measureSpec[1] = targetView.getMeasuredHeight();
        return measureSpec;
    }

    /**
     * 传一个view 进来，返回bitmap
     */
    public Bitmap captureView(View targetView, int width, int height) { //比如你要截取的view的长宽

        // ARGB_8888 takes 4 bytes per pixel, so a 300x400 capture uses 480000 bytes. Width and
        // height must be positive or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE); // Set the bitmap background color to white
        // Layout at the bitmap size is needed because a detached view has never been laid out and
        // would draw nothing.
        targetView.layout(0, 0, width, height); // Set the layout rectangle of the view to the of the bitmap
        targetView.draw(canvas); // Draw the view content to the bitmap
        return bitmap;
    }

    /**
     * 展示二维码
     */
    public final void showQrCode() {
        LogUtil.logInfo("qrcodeImg" + qrUrl);
        if (!TextUtils.isEmpty(qrUrl)) {
            // The capture layout is inflated fresh and never attached to a window. It exists only
            // to be measured and drawn into a bitmap.
            View customView = LayoutInflater.from(activity).inflate(R.layout.capture_layout, null);
            captureLayout = customView.findViewById(R.id.capture_layout);
            qrImage = customView.findViewById(R.id.image);
            // Loads through the application context, so the request is not tied to the Activity
            // lifecycle. Glide delivers onResourceReady on the main thread.
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(ImageLoader.toGlideUrl(qrUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            qrImage.setImageBitmap(bitmap);
                            // Order: measure after the bitmap is set, draw, save to the gallery,
                            // hand off to LiveVideoNavigator, then close the follow dialog. Only
                            // onResourceReady is overridden, so a failed load does nothing.
                            int[] size = measureView(captureLayout);
                            Bitmap saveImage = captureView(captureLayout, size[0], size[1]);
                            BitmapUtil.saveBitmapToGallery(activity, saveImage, "demoPic");
                            LiveVideoNavigator.openWeChat(activity);
                            dismissHandler.sendEmptyMessage(1);
                        }
                    });

        } else {
            // For a null or empty URL the dialog stays open and a retry toast is shown.
            Toast.makeText(activity, "请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 关闭提示弹窗
     */
    public void dismissPrompt() {
        // Does nothing if no prompt was ever created.
        if (activity != null) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
        }
    }

    /**
     * 关闭奖励弹窗
     */
    public void dismissRewardDialog() {
        // Dismissing here also finishes the Activity, through the reward dialog's dismiss
        // listener.
        if (activity != null) {
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
        }
    }

    /**
     * 关闭通知框
     */
    public void dismissNotifyDialog() {
        if (activity != null) {
            if (notifyDialog != null) {
                notifyDialog.dismiss();
            }
        }
    }

    /**
     * Callback meaning depends on the dialog. onPrimary covers prompt cancel and homework later.
     * onSecondary covers prompt confirm, notify confirm and enter-live. onSubmit covers reward
     * confirm and the prompt action line.
     */
    public interface DialogListener {

        /**
         * 取消提示弹窗
         */
        void onPrimary();


        /**
         * 确定提示弹窗
         */
        void onSecondary();

        /**
         * @param source 奖励弹窗中选择的序号(从1开始)，点击提示弹窗的操作说明时为0
         * @param selection 奖励弹窗中输入的内容，点击提示弹窗的操作说明时为空
         */
        void onSubmit(int source, String selection);
    }

    /**
     * 创建提示弹窗
     */
    public final void createPromptDialog() {
        // Only looks up the widgets. Handlers are attached by showPrompt, so the buttons do
        // nothing until that has run.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.prompt_layout, null);
        promptTitle = customView.findViewById(R.id.title);
        promptAction = customView.findViewById(R.id.action);
        promptCancel = customView.findViewById(R.id.cancel);
        promptConfirm = customView.findViewById(R.id.confirm);
        builder.setView(customView);
        builder.setCancelable(false);
        promptDialog = builder.create();
    }

    /**
     * 创建发送公告弹窗
     */
    public final void createSendNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle_Dialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.editing_notice_dialog, null);
        ImageView close = customView.findViewById(R.id.img_close);
        sendNoticeButton = customView.findViewById(R.id.send);
        sendInput = customView.findViewById(R.id.chat_pub_edit_input);
        close.setOnClickListener(v -> dismissSendDialog(v));
        // Neither close nor send is cancelable by back press or an outside tap.
        sendNoticeDialog = builder.setView(customView).setCancelable(false).create();
    }

    /**
     * 关闭发送公告弹窗
     *
     * @param v
     */
    private void dismissSendDialog(View v) {
        // Dismisses without clearing sendInput, so a draft stays until the next opening.
        sendNoticeDialog.dismiss();
    }

    /**
     * 关闭开课弹窗
     *
     * @param v
     */
    private void dismissEnterDialog(View v) {
        liveEnterDialog.dismiss();
    }

    /**
     * 发送公告
     *
     * @param liveId 直播id
     * @param v
     */
    private void sendNotice(int liveId, View v) {
        // Only a zero-length string is rejected; spaces count as content.
        String inputSting = sendInput.getText().toString();
        if (!TextUtils.isEmpty(inputSting)) {
            sendNoticeRequest(inputSting, liveId);
        } else {
            ToastUtils.showAppToast("请输入公告内容");
        }
    }

    /**
     * 发送公告响应
     *
     * @param response 响应
     * @param code     状态码
     */
    private void onNoticeSent(String response, int code) {
        // Other codes do nothing: dialogs stay open and inputs keep their text.
        if (code == 200) {
            // Resets both notice dialogs because the callback does not know which one sent. Each
            // is cleared and closed only if it was built.
            if (noticeInput != null) {
                noticeInput.setText("");
            }
            if (activity != null) {
                if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
            }

            if (sendInput != null) {
                sendInput.setText("");
                AppUtils.hideKeyboard(activity, sendInput);
            }
            if (activity != null) {
                if (sendNoticeDialog != null) {
                    sendNoticeDialog.dismiss();
                }
            }
            // Parsed only on success. The server's message field becomes the toast.
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            ToastUtils.showAppToast(defaultGsonBean.getMessage());
        }
    }

    /**
     * 联系方式响应
     *
     * @param response 响应
     * @param code     状态码
     */
    private void onContactResult(String response, int code) {
        // On 200 the server message is toasted, with null shown as "null", and the contact dialog
        // is closed. Other codes do nothing.
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            Toast.makeText(activity, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
            if (activity != null) {
                if (contactDialog != null) {
                    contactDialog.dismiss();
                }
            }
        }

    }

    /**
     * 提示对话框的取消按钮事件
     *
     * @param listener 监听器
     * @param v
     */
    private void onPromptCancel(DialogListener listener, View v) {
        // The prompt is dismissed before onPrimary runs, so the listener sees it already closed.
        promptDialog.dismiss();
        if (listener != null) {
            listener.onPrimary();
        }
    }
}
