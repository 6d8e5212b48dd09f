/*
 * Checks WebViewActivity under Robolectric: it shows the title extra and loads the url extra with
 * JavaScript off. Missing or empty extras fall back to a bundled privacy page with the title 隐私政策,
 * and addresses on two hosted domains are swapped for that page. Link clicks load inside the same
 * WebView. The back control walks page history before closing the screen. Helpers launch the
 * activity and read its title view and its last loaded address.
 */
package com.zenmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import common.ViewIds;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The bundled asset address loaded when no usable url is given or the url is on a hosted
     * domain.
     */
    static final String PRIVACY = "file:///android_asset/privacy_policy.html";

    static WebViewActivity launch(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // A null argument leaves the extra out entirely, so the screen is tested with extras
        // missing.
        if (title != null) intent.putExtra("title", title);
        if (url != null) intent.putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.title)).getText().toString();
    }

    static String loaded(WebViewActivity activity) {
        // The shadow records the last address handed to the WebView, so nothing is fetched.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        WebViewActivity activity = launch("用户协议", "https://example.org/terms.html");

        assertEquals("用户协议", title(activity));
        assertEquals("https://example.org/terms.html", loaded(activity));
        // JavaScript stays disabled for any loaded page.
        assertFalse(activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void missingOrEmptyExtrasShowTheBundledPrivacyPage() throws Exception {
        // A missing extra and an empty extra give the same default title and page.
        for (String extra : new String[] {null, ""}) {
            WebViewActivity activity = launch(extra, extra);
            assertEquals("隐私政策", title(activity));
            assertEquals(PRIVACY, loaded(activity));
        }
        // Opens the asset itself to check it is bundled and carries the same title text.
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("privacy_policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    @Test
    public void hostedDomainsLoadTheBundledPage() {
        // Addresses on either host are swapped for the bundled page, whatever path or query they
        // carry.
        assertEquals(PRIVACY, loaded(launch("t", "https://app.codebuddy.work/privacy")));
        assertEquals(PRIVACY, loaded(launch("t", "https://x.tcloudbaseapp.com/p.html?v=1")));
    }

    @Test
    public void linksStayInside() {
        WebViewActivity activity = launch("t", "https://example.org/");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // Returning true with the new address loaded shows the screen handles the link in its own
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/a"));
        assertEquals("https://example.org/a", loaded(activity));
        // The WebResourceRequest overload behaves the same as the string one; only getUrl matters
        // to the result here.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.org/b"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }));
        assertEquals("https://example.org/b", loaded(activity));
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        WebViewActivity activity = launch("t", "https://example.org/");
        // the page history that a real WebView keeps of its loads
        shadowOf(activity.webView).pushEntryToHistory("https://example.org/");
        shadowOf(activity.webView).pushEntryToHistory("https://example.org/a");

        // With an earlier page in history, the on-screen back control calls goBack once and keeps
        // the screen open.
        activity.findViewById(ViewIds.back).performClick();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once no earlier page remains, a full back key press, down then up, finishes the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
