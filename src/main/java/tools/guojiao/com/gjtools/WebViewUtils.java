/*
 * Applies one fixed set of WebView settings and loads pages; zooming is the only option the caller
 * can switch.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页显示：开启 JavaScript 与 DOM 存储，链接在本 WebView 内打开。
 */
public class WebViewUtils {

    /**
     * zoomable 为 true 时可双指缩放。
     */
    public static void setupWebView(Activity activity, WebView webView, boolean zoomable) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits pages that declare a wide layout to the
        // screen width on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoomable);
        settings.setBuiltInZoomControls(zoomable);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient makes navigations load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
