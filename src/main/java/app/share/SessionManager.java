package app.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.main.user.LoginActivity;

import app.api.AppApi;
import app.util.ToastUtils;

/**
 * 会话管理器 / Session manager.
 * <p>负责：后台心跳查询登录是否有效,
 * 过期时弹窗让用户重新登录或者退出当前页面。
 */
public class SessionManager {

    /**
     * 登录状态切换回调 / Login-status change listener.
     */
    public static interface StatusListener {
        /**
         * 状态切换 / State dispatch.
         *
         * @param valid true 正常 / true when session is still alive
         */
        void onStatusChanged(boolean valid);
    }
    public Activity activity;
    public Thread heartbeatThread;
    public final int  startState = 1;
    public Handler handler;
    public StatusListener statusListener;
    public int retryCount = 0;
    public boolean running = false;
    public boolean autoCheckEnabled = true;
    public AlertDialog loginExpiredDialog;
    public AlertDialog pendingDialog;

    /**
     * 构造 / Constructor.
     * <p>构造时建立 Handler 并置运行标记。不立刻拉 API, 需要手动调 checkLoginStatus 或 startHeartbeat 触发。
     *
     * @param activity 当前 activity caller activity
     */
    public SessionManager(Activity activity) {
        this.activity = activity;
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                if (what == startState) {
                    checkLoginStatus();
                }
                return false;
            }
        });
        running = true;
    }

    /**
     * 心跳接口回调分流 / Heartbeat callback dispatch.
     * <p>{@code code==200} 登录有效, {@code code==401} 弹登录过期对话框,
     * 其它 retryCount++ 直到 3 次放弃; 不论结果都给 statusListener 回传一次状态。
     */
    private void onLoginStatus(String response, int code) {
        boolean status = true;
        if (code == 201) {
            // 201：保持有效状态，不做处理
        } else if (code == 200) {
            if (loginExpiredDialog != null && loginExpiredDialog.isShowing()) {
                loginExpiredDialog.dismiss();
            }
            if (pendingDialog != null && pendingDialog.isShowing()) {
                pendingDialog.dismiss();
            }
            retryCount = 0;
        } else if (code == 401) {
            status = false;
            showLoginExpiredDialog();
        } else {
            if (retryCount < 3) {
                retryCount++;
            } else {
                status = false;
                ToastUtils.showCenterToast(BaseApplication.getContext(), "数据错误：" + code);
                retryCount = 0;
            }
        }
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }

    /**
     * 设置自动检查开关 / Toggle auto-check.
     *
     * @param enabled true 允许发起登录态检查 / true to allow login checks
     */
    public void setAutoCheckEnabled(boolean enabled) {
        autoCheckEnabled = enabled;
    }

    /**
     * 停掉心跳线程 / Stop heartbeat thread.
     */
    public void stop() {
        if (heartbeatThread != null) {
            running = false;
            heartbeatThread.interrupt();
            heartbeatThread = null;
        }
    }

    /**
     * 注册登录态回调 / Register StatusListener.
     *
     * @param listener 回调 callback and status dispatch
     */
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * 显示登录过期对话框 / Show expired dialog.
     * <p>对话框只创建一次；确定跳登录页 (startActivityForResult)，退出关闭当前页面。
     */
    public void showLoginExpiredDialog() {
        if (loginExpiredDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("异地登录通知")
                    .setMessage("登录过期，请重新登录")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivityForResult(intent,110);
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
            builder.setCancelable(false);
            loginExpiredDialog = builder.create();
        }
        if (loginExpiredDialog != null && !loginExpiredDialog.isShowing()) {
            loginExpiredDialog.show();
        }
    }

    /**
     * 启动心跳线程 / Kick off heartbeat thread (idempotent).
     * <p>thread 每 1min 往Handler 发 1 消息, checkLoginStatus 处理。
     */
    public void startHeartbeat() {
        if (heartbeatThread == null) {
            running = true;
            heartbeatThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (running) {
                        handler.sendEmptyMessage(1);
                        try {
                            Thread.sleep(1000 * 60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            });
        }
        if (!heartbeatThread.isAlive()) {
            heartbeatThread.start();
        }
    }

    /**
     * 触发一次登录态检查 / Trigger a single login state check.
     * <p>开启自动检查时发请求, 回调交给 onLoginStatus。
     */
    public void checkLoginStatus() {
        if (autoCheckEnabled) {
            AppApi.getInstance().verifyLogin((response, code) -> onLoginStatus(response, code));
        }
    }
}
