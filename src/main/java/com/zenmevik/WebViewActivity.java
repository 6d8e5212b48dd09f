/*
 * Shows a web page in a WebView, taking an optional title and URL from the intent extras "title"
 * and "url" and falling back to a default title and the bundled privacy policy page. URLs on two
 * particular hosted domains are also redirected to that local page. Every link is loaded inside
 * the same WebView, the back button steps back through its history before closing the screen, and
 * the WebView is destroyed together with the activity.
 */
package com.zenmevik;

import common.Layouts;
import common.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * WebView页面
 * 用于展示隐私政策等网页内容
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityWebView);

        // 获取标题
        String title = getIntent().getStringExtra("title");
        // A missing or empty extra gives the default title 隐私政策.
        if (title == null || title.isEmpty()) title = "隐私政策";

        TextView titleView = findViewById(ViewIds.title);
        // The title and back views are optional in the layout, while the WebView found below is
        // used without a check and must exist.
        if (titleView != null) titleView.setText(title);

        // 返回按钮
        View backBtn = findViewById(ViewIds.back);
        if (backBtn != null) {
            backBtn.setOnClickListener(this::onBackClicked);
        }

        // WebView
        webView = findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        // 不启用JS
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        // 设置WebViewClient，链接在当前WebView内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // 加载URL
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            // 默认加载assets中的隐私政策页面
            url = "file:///android_asset/privacy_policy.html";
        }
        // 指向这两个托管域名的URL替换为本地隐私政策页
        if (url.contains("app.codebuddy.work") || url.contains("tcloudbaseapp.com")) {
            // The check is a plain substring match, so either domain name anywhere in the URL,
            // including its path or query, triggers the redirect.
            url = "file:///android_asset/privacy_policy.html";
        }
        webView.loadUrl(url);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened by links before letting the activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // 销毁WebView实例
        if (webView != null) {
            // webView is null only if onCreate did not reach its assignment; destroy releases the
            // WebView before the activity itself is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
