/*
 * Stand-in for AndroidPdfViewer's listener (com.github.barteksc:android-pdf-viewer), which isn't
 * served here: called by the PDFView stand-in when one page could not be rendered.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
