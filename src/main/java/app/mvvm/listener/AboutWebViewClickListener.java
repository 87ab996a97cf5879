/*
 * Opens the user agreement in the in-app web view when tapped; its title and address come from
 * string resources, and it matches the privacy-policy listener except for the two resource ids.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.AboutActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

public final class AboutWebViewClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutWebViewClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getResources().getString(R.string.user_agreement);
        String url = activity.getResources().getString(R.string.user_agreement_url);
        WebViewActivity.start(activity.context, url, title);
    }
}
