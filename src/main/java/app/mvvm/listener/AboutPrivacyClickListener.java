/*
 * Opens the privacy policy in the in-app web view when tapped, taking both the page title and the
 * address from string resources, so changing either needs no code change.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.AboutActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

public final class AboutPrivacyClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutPrivacyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getResources().getString(R.string.privacy_policy);
        String url = activity.getResources().getString(R.string.privacy_policy_url);
        WebViewActivity.start(activity.context, url, title);
    }
}
