/* Stand-in for Umeng's UMShareAPI as this app uses it (WeChat sign-in): there is no WeChat here.
 * getPlatformInfo answers, on the main looper, onStart and then onComplete as an authorised WeChat user
 * whose data come from system properties: umeng.wechat.openid (default "oStandInWeChatUser0001"),
 * umeng.wechat.name ("微信用户"), umeng.wechat.iconurl (""), umeng.wechat.gender ("男").
 * An empty openid stands for a refused sign-in: onError instead of onComplete. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /**
     * Gives a new instance on every call, unlike Umeng, which returns one shared instance.
     */
    public static UMShareAPI get(Context context) { return new UMShareAPI(); }

    public void setShareConfig(UMShareConfig config) {}

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user = new HashMap<>();
        user.put("openid", System.getProperty("umeng.wechat.openid", "oStandInWeChatUser0001"));
        user.put("name", System.getProperty("umeng.wechat.name", "微信用户"));
        user.put("iconurl", System.getProperty("umeng.wechat.iconurl", ""));
        user.put("gender", System.getProperty("umeng.wechat.gender", "男"));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (user.get("openid").isEmpty()) listener.onError(platform, 0, new IllegalStateException("WeChat sign-in refused"));
            else listener.onComplete(platform, 0, user);
        });
    }
}
