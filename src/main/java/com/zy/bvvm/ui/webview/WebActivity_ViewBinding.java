/*
 * Looks up the progress bar, web view and title bar of WebActivity by id and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.zy.bvvm.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zy.bvvm.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view has another
    // type, so the layout must contain all three.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_web_title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice throws instead of clearing the fields
    // again.
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
    target.titleBar = null;
  }
}
