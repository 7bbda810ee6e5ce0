package app.core.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电量监听：register 返回的接收器由页面自己注册和注销
 */
public class BatteryHelper {

    public interface BatteryListener {
        /**
         * @param level 电量百分比 0-100
         */
        void onLevelChanged(int level);
    }

    public static IntentFilter createFilter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public static BroadcastReceiver register(BatteryListener listener) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                listener.onLevelChanged(scale > 0 ? level * 100 / scale : level);
            }
        };
    }
}
