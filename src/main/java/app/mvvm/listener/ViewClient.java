package app.mvvm.listener;

import android.webkit.WebViewClient;

/**
 * ExamDetailsActivity's notice page: with a client set, links open inside the page's WebView
 * instead of an outside browser.
 */
public class ViewClient extends WebViewClient {
}
