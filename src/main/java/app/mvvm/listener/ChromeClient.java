package app.mvvm.listener;

import android.webkit.WebChromeClient;

/**
 * ExamDetailsActivity's notice page: the platform's default page chrome (titles, progress).
 */
public class ChromeClient extends WebChromeClient {
}
