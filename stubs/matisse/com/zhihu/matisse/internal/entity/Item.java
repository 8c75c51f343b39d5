/* Stand-in for Matisse's Item as this app uses it: a picked item, its duration in ms (0 when unknown). */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;
    public final long duration;

    public Item(Uri uri, long duration) {
        this.uri = uri;
        this.duration = duration;
    }
}
