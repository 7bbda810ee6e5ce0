/*
 * Moves the play view out of its normal parent layout into a system overlay window, where the user
 * can drag it, and docks it back on request. The constructor finds the views, builds the window
 * parameters and attaches the touch handler, so show() can later size the window and add the view.
 * show() checks the overlay permission through AppOpsManager; on the first call without it, it
 * shows a dialog that leads to the system settings. shown is true only while the view sits in the
 * overlay, and dragging depends on it. A short tap on the floating view brings the host activity
 * back to the front.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.medclass.R;

import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.lang.reflect.Method;

public class FloatingWindow {
    public Activity activity;
    public RelativeLayout floatView;
    public RelativeLayout parentLayout;
    public ImageView iconView;
    public RelativeLayout.LayoutParams normalParams;
    /**
     * lastX and lastY hold the previous raw pointer position, so each move adds only the step
     * since the last event. downX and downY keep where the gesture started, for tap detection on
     * release.
     */
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;

    /**
     * Set true only after windowManager.addView succeeds in show(), and set false at the start of
     * dockToParent().
     */
    public boolean shown = false;


    public WindowManager windowManager = null;
    public WindowManager.LayoutParams layoutParams = null;

    public AlertDialog permissionDialog;
    /**
     * Set by the first show() call. After that, show() never reaches the dialog branch again.
     * Without permission it then only runs the callback.
     */
    public boolean permissionRequested = false;

    /**
     * 构造函数
     *
     * @param activity         传入所在activity
     * @param playLayoutParams 悬浮窗放回原布局时使用的布局参数
     */
    public FloatingWindow(Activity activity, RelativeLayout.LayoutParams playLayoutParams
    ) {
        this.activity = activity;
        // rl_play is the view that floats and rl_floating is its normal parent; fw_vi is made
        // visible only while the view floats.
        this.floatView = activity.findViewById(R.id.rl_play);
        this.parentLayout = activity.findViewById(R.id.rl_floating);
        this.iconView = activity.findViewById(R.id.fw_vi);
        this.normalParams = playLayoutParams;
        // Must run before show(), which writes width and height into layoutParams and adds the
        // view through windowManager.
        initWindowParams();
        bindDragListener();
    }


    /**
     * 移除浮窗
     */
    public void dockToParent() {
        if (parentLayout != null && floatView != null) {
            // -1 means floatView is not a child of parentLayout, so it is in the overlay or
            // detached. When it is already docked nothing happens, so a repeated call does
            // nothing.
            int count = parentLayout.indexOfChild(floatView);
            if (count == -1) {
                try {
                    setShown(false);
                    iconView.setVisibility(View.INVISIBLE);
                    // A non-null parent means the overlay still holds the view. It is removed
                    // synchronously so that addView below does not fail because the view already
                    // has a parent.
                    if (floatView.getParent() != null) {
                        windowManager.removeViewImmediate(floatView);
                    }
                    // normalParams puts the view back with the layout it had before floating.
                    parentLayout.addView(floatView, normalParams);
                } catch (Exception e) {
                    LogUtil.logInfo("退出悬浮窗错误：" + e.getMessage());
                }
            }


        }

    }


    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * 显示悬浮窗
     *
     * @param successCallback 显示悬浮窗之后的回调
     */
    public void show(FloatingCallback successCallback) {
        // The branch is entered either when permission exists or when the dialog has already been
        // offered once.
        if (permissionRequested || hasOverlayPermission()) {
            LogUtil.logInfo("权限:" + hasOverlayPermission());
            permissionRequested = true;
            try {
                // Checked again because the outer branch may have been entered through
                // permissionRequested alone.
                if (hasOverlayPermission()) {
                    // Integer math, multiplying before dividing. For a screen width of 1080, width
                    // is 1080*5/12 = 450 and height is 1080*15/64 = 253.
                    layoutParams.width = DisplayUtils.getScreenWidth(BaseApplication.getContext()) * 5 / 12;
                    layoutParams.height = DisplayUtils.getScreenWidth(BaseApplication.getContext()) * 15 / 64;
                    iconView.setVisibility(View.VISIBLE);
                    // A view can have only one parent, so it leaves parentLayout before the window
                    // manager adds it.
                    parentLayout.removeView(floatView);
                    windowManager.addView(floatView, layoutParams);
                    setShown(true);
                }

            } catch (Exception e) {
                LogUtil.logInfo("窗口请求失败原因：" + e.getMessage());
                // Puts the view back into parentLayout if adding it to the overlay failed.
                dockToParent();
                e.printStackTrace();
            }
            // Runs after the attempt whether or not the window was added, including when
            // permission is still missing.
            if (successCallback != null) {
                successCallback.onComplete();
            }
        } else {
            LogUtil.logInfo("窗口请求失败");
            permissionRequested = true;
            showPermissionDialog();
        }

    }

    /**
     * 绑定拖拽事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindDragListener() {
        if (activity != null && floatView != null) {
            floatView.setOnTouchListener(FloatingWindow.this::onTouch);
        }
    }


    /**
     * 浮窗开启
     */
    public interface FloatingCallback {
        void onComplete();
    }

    /**
     * 悬浮球触发的行为
     */
    private boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                downX = event.getRawX();
                lastY = event.getRawY();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // layoutParams belongs to the overlay window, so moves are ignored while the view
                // is docked.
                if (!isShown()) break;
                float moveX = event.getRawX();
                // The step is added to the window offset, and the cast truncates it. With x 200,
                // lastX 100 and raw X 130, x becomes 230 and lastX becomes 130.
                layoutParams.x = (int) (layoutParams.x + moveX - lastX);
                lastX = moveX;
                float moveY = event.getRawY();
                layoutParams.y = (int) (layoutParams.y + moveY - lastY);
                lastY = moveY;
                windowManager.updateViewLayout(floatView, layoutParams);          //更新位置
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                // A tap is movement under 10 pixels on both axes. Down at (100,100) and up at
                // (105,108) counts as a tap; up at (115,100) does not.
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {

                    if (activity != null) {
                        Class clas = activity.getClass();
                        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the activity's
                        // own class at the top gets the intent through onNewIntent and is not
                        // recreated.
                        Intent intent = new Intent(activity, clas).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    /**
     * 初始化悬浮窗参数
     */
    public final void initWindowParams() {
        windowManager = (WindowManager) BaseApplication.context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //除浮窗外，不接收触摸事件
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE                  //除浮窗外，不消除物理按键事件
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;             //允许超出屏幕边界
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, which the drag
        // deltas in onTouch add to directly.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Starting x for a screen width of 1080 is (1080-200)/2 = 440; y starts at the top edge.
        layoutParams.x = (DisplayUtils.getScreenWidth(BaseApplication.getContext()) - 200) / 2;
        layoutParams.y = 0;
    }


    /**
     * 判断是否拥有权限
     */
    public boolean hasOverlayPermission() {
        try {
            Object appOpsMgr = BaseApplication.getContext().getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsMgr == null)
                return false;

            // getMethod throws NoSuchMethodException rather than returning null, and the catch
            // below turns any failure into false.
            Method checkOp = appOpsMgr.getClass().getMethod("checkOp",
                    int.class, int.class, String.class);
            if (checkOp == null)
                return false;

            // 24 为悬浮窗权限对应的操作码
            int mode = (Integer) checkOp.invoke(appOpsMgr, 24, Binder.getCallingUid(),
                    BaseApplication.getContext().getPackageName());
            // Any mode other than MODE_ALLOWED counts as no permission.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }

        return false;
    }

    public final void showPermissionDialog() {
        // The dialog is built once and reused on later calls.
        if (permissionDialog == null && activity != null) {
            permissionDialog = new AlertDialog.Builder(activity)
                    .setTitle("通知")
                    .setMessage("部分功能需要开启悬浮窗权限，是否去设置？")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity != null) {
                                //硬性开启
                                Intent localIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                        Uri.parse("package:" + activity.getPackageName()));
                                try {
                                    // The activity receives the settings result in
                                    // onActivityResult with request code 1234.
                                    activity.startActivityForResult(localIntent, 1234);
                                } catch (Exception e) {
                                    // Reached when starting the settings screen throws, for
                                    // example when no activity handles the intent.
                                    ToastUtils.showAppToast("无法跳转，请自己去设置页面设置悬浮窗权限");
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }

                        }
                    }).setNegativeButton("不理他", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity != null) {
                                dialog.dismiss();
                            }

                        }
                    }).create();
            // Not cancelable, so only the two buttons close it.
            permissionDialog.setCancelable(false);
        }
        // Skips show() while the dialog is already on screen, so repeated requests do not stack
        // it.
        if (!permissionDialog.isShowing())
            permissionDialog.show();

    }


    public void dismissDialog() {
        if (activity != null && permissionDialog != null && permissionDialog.isShowing()) {
            try {
                permissionDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
