/* Stand-in for Umeng's UMWeb as this app uses it: a web page to share, with title, description and thumb
 * (getThumb/setThumb, the accessors the app's `web.thumb =` needs); toString() is what ShareAction logs. */
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle, mDescription;
    private UMImage mThumb;

    public UMWeb(String url) { mUrl = url; }

    public String getTitle() { return mTitle; }

    public void setTitle(String title) { mTitle = title; }

    public String getDescription() { return mDescription; }

    public void setDescription(String description) { mDescription = description; }

    public UMImage getThumb() { return mThumb; }

    public void setThumb(UMImage thumb) { mThumb = thumb; }

    @Override
    public String toString() { return mUrl + " \"" + mTitle + "\" " + mDescription; }
}
