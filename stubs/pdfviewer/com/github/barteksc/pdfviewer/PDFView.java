/* Stand-in for AndroidPdfViewer's PDFView as this app uses it: it draws no pages (rendering needs the
 * native pdfium). fromFile(file)...load() counts the pages in the file ("/Type /Page" not followed by "s";
 * pages inside compressed object streams are not seen), then on the main looper calls onLoad(pageCount)
 * and onPageChange(defaultPage, pageCount), or onError when the file is unreadable or has no page.
 * jumpTo(page) (clamped) reports onPageChange when the page changes; a fling moves one page; a single tap
 * goes to onTap. Layout settings (fit, spacing, snap, fling) are accepted without effect. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private final GestureDetector mGestures;
    private int mPageCount, mCurrent;
    private OnPageChangeListener mPageListener;
    private OnTapListener mTapListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { return mTapListener != null && mTapListener.onTap(e); }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A fling here turns exactly one page and only the sign of the horizontal velocity
                // decides which way, so a vertical fling turns pages too. The library flings along
                // the axis that swipeHorizontal selects, and that axis is vertical by default.
                jumpTo(mCurrent + (vx < 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return mGestures.onTouchEvent(event); }

    public Configurator fromFile(File file) { return new Configurator(file); }

    public int getPageCount() { return mPageCount; }

    public int getCurrentPage() { return mCurrent; }

    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, mPageCount - 1));
        if (page == mCurrent) return;
        mCurrent = page;
        if (mPageListener != null) mPageListener.onPageChanged(page, mPageCount);
    }

    /**
     * This method is empty in this stub. In the library it animates to the nearest page snap
     * position.
     */
    public void performPageSnap() {}

    public class Configurator {
        private final File mFile;
        private int mDefaultPage;
        private OnErrorListener mOnError;
        private OnLoadCompleteListener mOnLoad;
        private OnPageChangeListener mOnPageChange;
        private OnTapListener mOnTap;

        Configurator(File file) { mFile = file; }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) { return this; }

        public Configurator fitEachPage(boolean b) { return this; }

        public Configurator swipeHorizontal(boolean b) { return this; }

        public Configurator autoSpacing(boolean b) { return this; }

        public Configurator pageSnap(boolean b) { return this; }

        public Configurator pageFling(boolean b) { return this; }

        public Configurator onError(OnErrorListener l) {
            mOnError = l;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            mOnLoad = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            mOnPageChange = l;
            return this;
        }

        public Configurator onTap(OnTapListener l) {
            mOnTap = l;
            return this;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            mPageListener = mOnPageChange;
            mTapListener = mOnTap;
            try {
                // The file is read and its pages are counted right here, on the thread that calls
                // load(). The library instead decodes the document in a background task.
                Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(Files.readAllBytes(mFile.toPath()), StandardCharsets.ISO_8859_1));
                int n = 0;
                while (m.find()) n++;
                if (n == 0) throw new IOException("no page in " + mFile);
                mPageCount = n;
                mCurrent = Math.max(0, Math.min(mDefaultPage, n - 1));
                int pages = n;
                main.post(() -> {
                    if (mOnLoad != null) mOnLoad.loadComplete(pages);
                    if (mPageListener != null) mPageListener.onPageChanged(mCurrent, pages);
                });
            } catch (Exception e) {
                main.post(() -> { if (mOnError != null) mOnError.onError(e); });
            }
        }
    }
}
