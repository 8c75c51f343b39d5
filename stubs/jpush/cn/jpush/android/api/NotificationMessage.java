/* Stand-in for JPush's NotificationMessage: the custom key-value JSON of a notification. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
