/*
 * Binds a web page screen, exposing the root, a FrameLayout container, a ProgressBar and a
 * CustomWebView as final fields. Each is assigned from the matching constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prilario.gmidphoto.widget.CustomWebView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final CustomWebView webView;

  /**
   * webViewContainer is stored under the shorter name container.
   */
  public WebPageBinding(LinearLayout rootView, FrameLayout webViewContainer,
      ProgressBar progressBar, CustomWebView webView) {
    this.rootView = rootView;
    this.container = webViewContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
