/* Stand-in for Umeng's ShareAction as this app uses it: share() has no WeChat to open, so it only writes
 * the platform and the page (url, title, description) to the log (tag "UMShare"). */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;

    /**
     * The activity is ignored here.
     */
    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public void share() {
        Log.i("UMShare", mPlatform + ": " + mWeb);
    }
}
