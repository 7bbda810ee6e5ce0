/*
 * Wraps two contact actions for an Activity. callPhone turns a number into a "tel:" URI, using a
 * fixed default number when the input is empty, and passes it to PhoneDialer. copyToClipboard puts
 * plain text on the system clipboard and shows a centered confirmation toast. The clipboard
 * service is looked up on the first copy and cached in a field for later copies.
 */
package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.util.ToastUtils;

/**
 * 联系操作工具类，处理拨打电话和复制文本
 */
public class ContactActions {
    public Activity activity; // 活动上下文
    public ClipboardManager clipboardManager; // 剪贴板管理器
    
    /**
     * 构造函数，初始化活动上下文
     * @param activity 活动上下文
     */
    public ContactActions(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * 拨打电话
     * @param phoneNumber 电话号码，为空时使用默认客服电话
     */
    public void callPhone(String phoneNumber) {
        // 如果电话号码为空，使用默认客服电话
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "tel:4000000000";
        } else {
            // For example, "12345" becomes "tel:12345"; the number is passed on without trimming
            // or checking its format.
            phoneNumber = "tel:" + phoneNumber;
        }
        
        // 使用拨号工具类拨打电话
        PhoneDialer.dial(activity, phoneNumber);
    }
    
    /**
     * 复制文本到剪贴板
     * @param text 要复制的文本
     */
    public void copyToClipboard(String text) {
        // Null or empty text is ignored without any feedback: nothing is written to the clipboard
        // and no toast is shown.
        if (!TextUtils.isEmpty(text)) {
            // 获取剪贴板管理器（如果尚未初始化）
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            }
            
            // 创建剪贴板数据并设置到剪贴板
            ClipData clipData = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(clipData);
            
            // 显示复制成功提示
            ToastUtils.showCenterToast(activity, "复制成功");
        }
    }
}
