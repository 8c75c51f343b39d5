/* Stand-in for JPush's JPushInterface as this app uses it; there is no push service here.
 * The registration id is made once (random hex) and kept in the SharedPreferences "jpush"; setAlias keeps
 * the alias there too ("alias"). Delivery, for tests: deliverMessage(...) and openNotification(...) send,
 * within the app's package, the broadcasts the push service would send; the receivers the manifest
 * registers for those actions get them. ACTION_RECEIVE_MESSAGE reaches JPushMessageReceiver, which calls
 * onMessage or onNotifyMessageOpened (EXTRA_KIND says which); receiveNotification(...) sends
 * ACTION_NOTIFICATION_RECEIVED for plain receivers. EXTRA_EXTRA carries the JSON the app parses. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE",
            ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED", EXTRA_KIND = "cn.jpush.android.KIND",
            EXTRA_TITLE = "cn.jpush.android.TITLE", EXTRA_MESSAGE = "cn.jpush.android.MESSAGE", EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) { getRegistrationID(context); }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * The sequence is ignored and no result comes back; JPush sends the alias to its server and
     * reports through the receiver's onAliasOperatorResult.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    /** Test entry: a custom (pass-through) message arrives. */
    public static void deliverMessage(Context context, String title, String message, String extra) {
        send(context, ACTION_RECEIVE_MESSAGE, "message", title, message, extra);
    }

    /** Test entry: a notification whose custom extras are the JSON extras arrives. */
    public static void receiveNotification(Context context, String extras) {
        send(context, ACTION_NOTIFICATION_RECEIVED, null, null, null, extras);
    }

    /** Test entry: the user taps a notification whose custom extras are the JSON extras. */
    public static void openNotification(Context context, String extras) {
        send(context, ACTION_RECEIVE_MESSAGE, "opened", null, null, extras);
    }

    private static void send(Context context, String action, String kind, String title, String message, String extra) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
