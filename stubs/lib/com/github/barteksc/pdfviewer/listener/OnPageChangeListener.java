// Stand-in for the com.github.barteksc AndroidPdfViewer library: told when the shown page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
