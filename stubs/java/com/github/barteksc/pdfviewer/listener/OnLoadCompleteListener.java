/*
 * Stand-in for AndroidPdfViewer's listener (com.github.barteksc:android-pdf-viewer), which isn't
 * served here: called by the PDFView stand-in when the document opened; nbPages is its page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
