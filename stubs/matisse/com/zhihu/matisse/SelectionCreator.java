/* Stand-in for Matisse's SelectionCreator as this app uses it: forResult starts the system picker
 * (ACTION_GET_CONTENT, openable, the chosen mime types, several items when maxSelectable > 1) with
 * activity.startActivityForResult and remembers the filters for Matisse.obtainResult. The look and
 * layout settings (theme, grid, thumbnails, capture...) have no effect on the system picker. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Collects the picker options as a chain in which only addFilter and maxSelectable keep anything,
 * and forResult turns them into one system intent.
 */
public final class SelectionCreator {
    private final Activity mActivity;
    private final Set<MimeType> mTypes;
    private final List<Filter> mFilters = new ArrayList<>();
    private int mMax = 1;

    SelectionCreator(Activity activity, Set<MimeType> types) {
        mActivity = activity;
        mTypes = types;
    }

    public SelectionCreator theme(int themeId) { return this; }

    public SelectionCreator addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    /**
     * Matisse lists only one media type with this; the stub ignores it.
     */
    public SelectionCreator showSingleMediaType(boolean b) { return this; }

    public SelectionCreator countable(boolean b) { return this; }

    public SelectionCreator capture(boolean b) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

    public SelectionCreator maxSelectable(int max) {
        mMax = max;
        return this;
    }

    public SelectionCreator gridExpectedSize(int px) { return this; }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator imageEngine(GlideEngine engine) { return this; }

    public SelectionCreator originalEnable(boolean b) { return this; }

    public void forResult(int requestCode) {
        String[] mimes = new String[mTypes.size()];
        int i = 0;
        boolean image = true, video = true;
        for (MimeType t : mTypes) {
            mimes[i++] = t.mime;
            image &= t.mime.startsWith("image/");
            video &= t.mime.startsWith("video/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(image ? "image/*" : video ? "video/*" : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMax > 1);
        Matisse.sActivity = new WeakReference<>(mActivity);
        Matisse.sFilters = mFilters;
        mActivity.startActivityForResult(intent, requestCode);
    }
}
