/*
 * Stand-in for the JPush SDK: a notification, as a JPushMessageReceiver is told of it.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
