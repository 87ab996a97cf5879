/*
 * A WebView with only the two-argument constructor used by layout inflation, adding no behavior.
 */
package com.prilario.gmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
