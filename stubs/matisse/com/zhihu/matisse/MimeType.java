/* Stand-in for Matisse's MimeType as this app uses it: the image and video types offered to the picker. */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp"),
    MP4("video/mp4"), MPEG("video/mpeg"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"), WEBM("video/webm");

    final String mime;

    MimeType(String mime) { this.mime = mime; }

    public static Set<MimeType> ofImage() { return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP); }

    /**
     * Matisse's ofVideo also includes MKV, TS and AVI.
     */
    public static Set<MimeType> ofVideo() { return EnumSet.of(MP4, MPEG, QUICKTIME, THREEGPP, WEBM); }
}
