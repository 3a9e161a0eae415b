/*
 * Stand-in for AndroidPdfViewer's listener (com.github.barteksc:android-pdf-viewer), which isn't
 * served here: called by the PDFView stand-in when the page shown changed (0-based page, page count).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
