/* Stand-in for AndroidPdfViewer's OnPageChangeListener: reports the current page (0-based). */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
