/*
 * Calls its UpdateNoticeListener when the updateNoticePer broadcast arrives, provided a listener
 * was given; other actions are ignored.
 */
package app.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateNoticeReceiver extends BroadcastReceiver {
    public UpdateNoticeListener listener;

    public interface UpdateNoticeListener {
        void onNoticeUpdate(String noticeContent);
    }

    public UpdateNoticeReceiver(UpdateNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string must match exactly; the broadcast's extras are not read.
        if ("com.belraren.medclass.updateNoticePer".equals(intent.getAction())) {
            if (listener != null) {
                String notice = null;
                listener.onNoticeUpdate(notice);
            }
        }
    }
}
