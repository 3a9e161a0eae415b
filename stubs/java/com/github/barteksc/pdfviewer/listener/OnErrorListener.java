/*
 * Stand-in for AndroidPdfViewer's listener (com.github.barteksc:android-pdf-viewer), which isn't
 * served here: called by the PDFView stand-in when the document could not be opened.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
