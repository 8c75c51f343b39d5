/* Stand-in for JPush's CustomMessage: a pass-through message as JPushMessageReceiver.onMessage gets it. */
package cn.jpush.android.api;

public class CustomMessage {
    public String title, message, extra;
}
