/* Stand-in for AndroidPdfViewer's FitPolicy: accepted by PDFView's configurator, no effect (nothing is drawn). */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy { WIDTH, HEIGHT, BOTH }
