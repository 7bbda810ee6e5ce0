package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives connectivity changes and tells the listener whether a network is connected now.
 */
public class HttpRequester extends BroadcastReceiver {
    public final ConnectionListener listener;

    public HttpRequester(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        listener.onConnectionChanged(info != null && info.isConnected());
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean isConnected);
    }
}
