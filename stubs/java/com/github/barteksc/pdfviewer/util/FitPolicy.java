/*
 * Stand-in for AndroidPdfViewer's FitPolicy (com.github.barteksc:android-pdf-viewer), which isn't
 * served here: how the PDFView stand-in scales a page into the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
