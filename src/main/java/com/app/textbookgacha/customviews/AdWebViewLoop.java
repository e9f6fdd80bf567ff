/*
 * WebView that shows an ad page when ads are enabled and otherwise hides itself with GONE. When
 * ads are enabled, the constructor turns on JavaScript and wide-viewport overview mode and
 * installs a listener that swallows drag moves. scheduleRefresh posts a RefreshRunnable on a
 * Handler. That runnable reloads the page and calls scheduleRefresh again every refreshIntervalMs
 * until refreshPaused is set.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.app.textbookgacha.helpers.AdSupport;

public class AdWebViewLoop extends WebView {
    Context context;
    public boolean refreshPaused = false;
    /**
     * Bound to the looper of the thread that constructs the view, so refreshes run on that thread.
     */
    Handler refreshHandler = new Handler();
    RefreshRunnable refreshTask = new RefreshRunnable(this, this);
    public boolean touched = false;
    public AdUpdateListener adUpdateListener = null;
    int refreshIntervalMs = 5000;
    String currentUrl = null;
    String initialUrl = null;

    public AdWebViewLoop(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        if (!isInEditMode() && AdSupport.isAdEnabled(getContext())) {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);

            settings.setLoadWithOverviewMode(true);

            setOnTouchListener(new MoveActionTouchListener(this));
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setOnAdUpdate(AdUpdateListener adUpdateListener) {
        this.adUpdateListener = adUpdateListener;
    }

    public void scheduleRefresh(WebView webView, int delay) {
        // Removing first keeps at most one pending refresh, so a second call restarts the delay
        // instead of queuing another reload.
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, delay);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        setBackgroundColor(Color.TRANSPARENT);
        // Records the last URL passed in here.
        currentUrl = url;
    }
}
