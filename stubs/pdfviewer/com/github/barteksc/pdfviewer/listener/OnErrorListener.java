/* Stand-in for AndroidPdfViewer's OnErrorListener: reports that the file could not be read. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
