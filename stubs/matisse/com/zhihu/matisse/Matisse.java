/* Stand-in for Matisse (image/video picker) as this app uses it: from(activity).choose(...)...forResult(code)
 * starts the system picker (SelectionCreator); the activity gets the picker's own result, and
 * obtainResult/obtainPathResult read its Uris (data or clip data). Items that a filter refuses are dropped
 * and the filter's message is shown in a dialog. Paths: a file:// Uri's path; for content:// the _data
 * column, else a copy in the cache folder. A video's duration for the filters comes from
 * MediaMetadataRetriever (0 when unknown). */
package com.zhihu.matisse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static WeakReference<Activity> sActivity = new WeakReference<>(null);
    static List<Filter> sFilters = new ArrayList<>();
    private final Activity mActivity;

    private Matisse(Activity activity) { mActivity = activity; }

    public static Matisse from(Activity activity) { return new Matisse(activity); }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        Activity a = sActivity.get();
        // Filters run here, after picking, and their dialog comes after the return; Matisse
        // filters while the user selects, so refused items never reach its result.
        if (a == null || sFilters.isEmpty()) return uris;
        for (Iterator<Uri> it = uris.iterator(); it.hasNext(); ) {
            Uri uri = it.next();
            Item item = new Item(uri, duration(a, uri));
            for (Filter f : sFilters) {
                IncapableCause cause = f.filter(a, item);
                if (cause == null) continue;
                it.remove();
                if (!a.isFinishing()) new AlertDialog.Builder(a).setMessage(cause.message).setPositiveButton(android.R.string.ok, null).show();
                break;
            }
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) paths.add(path(uri));
        return paths;
    }

    private static long duration(Context context, Uri uri) {
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(context, uri);
            return Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String path(Uri uri) {
        Activity a = sActivity.get();
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (a == null) return uri.toString();
        try (Cursor c = a.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        } catch (Exception ignored) {
        }
        // For content without a _data column, the path is a cache copy rather than the picked
        // file.
        File copy = new File(a.getCacheDir(), "matisse_" + String.valueOf(uri.getLastPathSegment()).replaceAll("[^\\w.-]", "_"));
        try (InputStream in = a.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
            return copy.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
