/*
 * Tests the in-app browser, WebBrowserActivity, opened with URL and TITLE extras. They check the
 * first load, the progress bar, the back and forward icons, refresh, and the
 * confirm-then-open-outside flow. A second test checks that an empty URL closes the activity
 * without loading. No page really loads here, so the test calls the web view client's callbacks
 * itself and reads what ShadowWebView recorded.
 */
package com.elroza.ui.activity.chest;

import static com.elroza.ui.ListsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elroza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser, opened as a shop row opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    /**
     * The same shop URL the buy list passes when a shop row is tapped.
     */
    static final String SHOP = "http://www.shop.example/a/Client/Product/show/id/301";

    static WebBrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "铸铁炖锅");
        return Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
    }

    static int image(WebBrowserActivity activity, int id) {
        // Gives the resource id the ImageView's drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageLoadsWithProgressAndItsButtonsWork() {
        WebBrowserActivity activity = open(SHOP);
        ShadowWebView web = shadowOf((WebView) activity.webView);
        assertEquals(SHOP, web.getLastLoadedUrl());
        // JavaScript must be on, and refresh relies on a javascript: URL.
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        // the page's progress as the web view reports it; a link followed enables the back button
        web.getWebViewClient().onPageStarted(activity.webView, SHOP, null);
        // onPageStarted is called by hand to show that a starting page brings up the progress bar.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The finished-load callbacks hide the bar again. canGoBack is set before the next load,
        // so the icons refreshed after it show an enabled back and, with nothing ahead, a disabled
        // forward.
        web.performSuccessfulPageLoadClientCallbacks();
        web.setCanGoBack(true);
        activity.webView.loadUrl(SHOP + "#more");
        idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(R.drawable.selector_web_back, image(activity, R.id.backView));
        assertEquals(R.drawable.webviewtab_forward_disable, image(activity, R.id.forwardView));

        activity.findViewById(R.id.backView).performClick();
        // The back icon calls goBack once.
        assertEquals(1, web.getGoBackInvocations());
        activity.findViewById(R.id.refreshView).performClick();
        // Refresh reloads through a javascript: URL, so that is what the web view last loaded.
        assertEquals("javascript:window.location.reload(true)", web.getLastLoadedUrl());

        // the header's right button asks, then opens the link outside
        activity.findViewById(R.id.head_right).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定需要使用浏览器打开此链接吗？", shadowOf(confirm).getMessage().toString());
        // Confirming sends an ACTION_VIEW for the URL the activity was opened with; the "#more"
        // load after it does not change that.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse(SHOP), outside.getData());
    }

    @Test
    public void anEmptyLinkClosesTheBrowser() {
        WebBrowserActivity activity = open("");
        // An empty URL finishes the activity before anything is loaded.
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf((WebView) activity.webView).getLastLoadedUrl());
    }
}
