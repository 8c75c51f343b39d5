/* Stand-in for GSYVideoPlayer's Debuger as this app uses it: writes to the Android log. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    /**
     * Logs always, unlike GSYVideoPlayer, which needs debugging enabled.
     */
    public static void printfLog(String s) { Log.i("GSYVideoPlayer", s); }

    public static void printfWarning(String s) { Log.w("GSYVideoPlayer", s); }

    public static void printfError(String s) { Log.e("GSYVideoPlayer", s); }
}
