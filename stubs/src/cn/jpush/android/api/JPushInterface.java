/*
 * Stand-in for the JPush SDK (cn.jpush.android), which no registry serves. No push service is reached:
 * the alias is kept here, and deliver() is how a push arrives, for a test or a tool to call. It sends
 * the broadcast the SDK would send (an action below with its extras) once, to the app's package, whose
 * receivers with that action in their manifest intent-filter each get it: a plain receiver (JGReceiver)
 * reads the intent, a JPushMessageReceiver turns it into its callbacks.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Sent by setAlias/deleteAlias; a JPushMessageReceiver reports it through onAliasOperatorResult. */
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        aliasResult(context, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        aliasResult(context, null);
    }

    /** The alias this device is known by, null when none is set. */
    public static String getAlias() {
        return alias;
    }

    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    private static void aliasResult(Context context, String alias) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_ALIAS, alias);
        deliver(context, ACTION_ALIAS_RESULT, extras);
    }
}
