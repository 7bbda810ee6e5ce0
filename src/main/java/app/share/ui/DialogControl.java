package app.share.ui;

/**
 * 弹窗处理对象
 */
public interface DialogControl {

    /**
     * 取消
     */
    void cancel();

    /**
     * 设置标题
     */
    void setTitle(CharSequence title);

    /**
     * 设置内容
     */
    void setMessage(CharSequence message);

    /**
     * 设置按钮
     */
    void setButton(String buttonText, int whichButton);

    /**
     * 隐藏弹窗
     */
    void hide();

    /**
     * 弹出
     */
    void show();

    /**
     * 关闭弹窗
     */
    void dismiss();
}
