/* Stand-in for JPush's JPushMessageReceiver as this app uses it: a manifest receiver (action
 * JPushInterface.ACTION_RECEIVE_MESSAGE) that turns the broadcasts of JPushInterface.deliverMessage and
 * openNotification into onMessage(CustomMessage) and onNotifyMessageOpened(NotificationMessage). The
 * default of onNotifyMessageOpened opens the app's launcher activity, as tapping a notification does. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the message and opened kinds get a callback; JPush also calls
        // onNotifyMessageArrived, which this stub never does.
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND), extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if ("message".equals(kind)) {
            CustomMessage m = new CustomMessage();
            m.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            m.extra = extra;
            onMessage(context, m);
        } else if ("opened".equals(kind)) {
            NotificationMessage m = new NotificationMessage();
            m.notificationExtras = extra;
            onNotifyMessageOpened(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
