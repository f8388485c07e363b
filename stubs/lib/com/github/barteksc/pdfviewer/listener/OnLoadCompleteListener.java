// Stand-in for the com.github.barteksc AndroidPdfViewer library: told once the document has loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
