/* Stand-in for AndroidPdfViewer's OnLoadCompleteListener: reports the page count once the file is read. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
