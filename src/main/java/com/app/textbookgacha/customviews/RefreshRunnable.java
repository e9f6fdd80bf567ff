/*
 * Runnable that reloads and redraws the web view, then asks AdWebViewLoop to post it again after
 * refreshIntervalMs. Once refreshPaused is true it neither reloads nor reschedules, which ends the
 * loop.
 */
package com.app.textbookgacha.customviews;

import android.webkit.WebView;

public class RefreshRunnable implements Runnable {
    final AdWebViewLoop adWebView;
    private WebView webView;

    public RefreshRunnable(AdWebViewLoop adWebView, WebView webView) {
        this.adWebView = adWebView;
        this.webView = webView;
    }
    @Override
    public void run() {
        if (!adWebView.refreshPaused) {
            this.webView.reload();
            this.webView.invalidate();

            adWebView.scheduleRefresh(webView, adWebView.refreshIntervalMs);
        }
    }
}
