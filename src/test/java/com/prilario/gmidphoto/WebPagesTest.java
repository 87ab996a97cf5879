/*
 * Follows the app's links to web pages and checks both where the web screen points its web view
 * and that the server really serves those pages. A link is clicked in the splash agreement dialog
 * or on the about screen, and next() takes the intent it started. load() builds WebViewActivity
 * from that intent, checks the title and returns the last URL the web view was given. page() then
 * fetches that URL over HTTP. A relative path in the intent becomes a full server URL, while a
 * full address passes through unchanged.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prilario.gmidphoto.mvvm.view.activity.AboutActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.databinding.LinearImageTextBinding;

/**
 * Web pages: the agreement and privacy links open WebViewActivity with the page's URL and title,
 * and the web screen loads a path of the app's server from the stand-in, which serves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ServerTest {

    /** Opens the web screen as the link asked and returns the URL its web view loaded. */
    private static String load(Intent link, String title) {
        // The intent must target WebViewActivity; otherwise building it as one would test a screen
        // the link never opens.
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        // Under Robolectric the web view fetches nothing; its shadow only records the last URL it
        // was asked to load.
        return shadowOf(web.binding.webView).getLastLoadedUrl();
    }

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets clicks that post their work run before the started intent is read. get
        // removes the intent, so the next call sees the one after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void agreementDialogLinksOpenTheServersPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        TextView tip = dialog.getDialog().findViewById(R.id.text_second);
        // Both links are ClickableSpans in one text view. The test relies on index 0 being the
        // agreement link and index 1 the privacy link.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(tip);
        Intent agreement = next(splash);
        // The intent carries only a path; the base URL is joined when the web screen loads it, as
        // the next check shows.
        assertEquals("/pages/agreement.html", agreement.getStringExtra("url"));
        String url = load(agreement, "用户协议");
        assertEquals(server.baseUrl() + "/pages/agreement.html", url);
        assertTrue(page(url).contains("<title>用户协议</title>"));

        links[1].onClick(tip);
        String privacy = load(next(splash), "隐私政策");
        assertEquals(server.baseUrl() + "/pages/privacy.html", privacy);
        assertTrue(page(privacy).contains("<title>隐私政策</title>"));
    }

    @Test
    public void aboutPageLinksOpenTheSamePages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LinearImageTextBinding views = (LinearImageTextBinding) about.binding;
        // textSecond opens the agreement and textFirst the privacy page, so the click order is the
        // reverse of the names' order.
        views.textSecond.performClick();
        assertEquals(server.baseUrl() + "/pages/agreement.html", load(next(about), "用户协议"));
        views.textFirst.performClick();
        assertEquals(server.baseUrl() + "/pages/privacy.html", load(next(about), "隐私政策"));
    }

    @Test
    public void aFullAddressIsLoadedAsItIs() {
        // setupActivity supplies a live context for building the intent. The url is already
        // absolute, so the loaded URL must match it unchanged.
        Intent intent = new Intent(Robolectric.setupActivity(AboutActivity.class), WebViewActivity.class)
                .putExtra("url", server.baseUrl() + "/pages/guide.html").putExtra("title", "拍摄指南");
        assertEquals(server.baseUrl() + "/pages/guide.html", load(intent, "拍摄指南"));
    }
}
