/*
 * Shows one web page in a WebView under a toolbar. The URL and title come in as intent extras set
 * by start(). initViews configures the WebView, keeps every navigation inside it, shows a progress
 * bar while loading and then loads the URL. Full-screen content from the page is moved into a
 * separate container in landscape and removed again when it ends. onConfigurationChanged switches
 * the window's fullscreen flags by orientation, and onDestroy destroys the WebView.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import app.databinding.WebPageBinding;
import com.prilario.gmidphoto.widget.CustomWebView;

import app.config.AppConfig;

public class WebViewActivity extends BaseActivity<WebPageBinding> {
    /**
     * These empty defaults are overwritten in initViews by the intent extras, which are null when
     * an extra is absent.
     */
    public String  url="";
    public String title = "";
    /**
     * The extra keys "url" and "title" must match the keys read in initViews.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }



    @Override
    public WebPageBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.web_page, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.container;
        FrameLayout container = (FrameLayout) view.findViewById(R.id.container);
        if (container != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                CustomWebView webView = (CustomWebView) view.findViewById(R.id.webView);
                if (webView != null) {
                    return new WebPageBinding((LinearLayout) view, container, progressBar, webView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, so url or title can become null here.
            // The prefix check below tolerates a null url.
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        initToolbar(title);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置网页缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        //文件访问
        webSettings.setAllowFileAccess(true);
        // File URLs themselves may be loaded, but script in a file page may not read other file
        // URLs or content from any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //支持缩放，默认为true。
        webSettings.setSupportZoom(true);
        //调整图片至适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        //https页面中允许加载http的图片、音视频等资源，不加载http脚本
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Each navigation is loaded into this same WebView. Returning true marks it as handled, so
        // links do not leave the activity.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                view.loadUrl(s);
                return true;
            }

        });

        binding.webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void	onHideCustomView() {
                // This undoes onShowCustomView: it forces portrait, shows the web view again, and
                // hides and empties the container so the full-screen view is released.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.webView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
                binding.container.removeAllViews();
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Full-screen content, such as video, is placed in the container in landscape
                // while the web view is hidden. onHideCustomView reverses each step.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                binding.webView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.container.addView(view);
                super.onShowCustomView(view, callback);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100. Any lower value, for example 40, shows it and
                // sets its progress to 40.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A page of the app's own server comes as a path ("/pages/agreement.html"): load it there.
        if (url != null && url.startsWith("/")) url = AppConfig.apiBaseUrl + url;
        // The page loads only after both clients are set, so the first page's navigations and
        // progress already go through them.
        binding.webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window full screen and portrait restores the normal window. Any
        // other orientation value leaves the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // 取消非全屏的设置
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消全屏设置
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // 设置非全屏
                break;
        }
    }


    @Override
    public void onDestroy() {
        // This frees the WebView's resources, and the WebView must not be used after this call.
        binding.webView.destroy();
        super.onDestroy();
    }
}
