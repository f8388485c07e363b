/*
 * Shows one web page in an embedded WebView: initData reads the "WebViewUrl" extra and loads it,
 * and the two clients installed in initView keep each followed link inside this view, drive the
 * progress bar and fill the title bar. A non-empty "Title" extra fixes the bar's title; otherwise
 * the page's own title is used. Back presses walk the page history before leaving the screen.
 */
package com.zy.bvvm.ui.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;

/**
 * 网页浏览：地址取自 "WebViewUrl"，标题取自 "Title"（没有时用网页标题）。
 */
public class WebActivity extends MyActivity {

    @BindView(R.id.pb_web_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.wv_web_view)
    WebView mWebView;
    @BindView(R.id.tb_web_title)
    TitleBar titleBar;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_web_title;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Loading the URL here and returning true keeps each followed link in this same WebView
        // instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden at 100; for example, 40 shows a
                // bar at 40, and 100 hides it.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                // title is read in initData before loadUrl starts, so the page title replaces the
                // bar text only when no non-empty "Title" extra was given.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitle(webTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        mWebView.loadUrl(getIntent().getStringExtra("WebViewUrl"));
    }

    /**
     * 返回键先在网页内后退。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
