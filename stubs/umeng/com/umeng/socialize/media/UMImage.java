/* Stand-in for Umeng's UMImage: a share thumbnail (a resource or a URL); nothing loads it here. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {}

    public UMImage(Context context, String url) {}
}
