/*
 * Reacts to a Boolean on the login screen. When the value is true, it flags that an image code is
 * required, reveals the captcha group and loads the image at captchaImagePath into imageSecond
 * with Glide. A false value changes nothing, so the group is not hidden again here.
 */
package app.mvvm.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

import app.databinding.ConstraintFormBinding;

final public class LoginImageObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object o) {
        // A null value throws NullPointerException when it is unboxed in the if test.
        Boolean show = (Boolean) o;
        if (show) {
        activity.imageCodeRequired = true;
        ((ConstraintFormBinding) activity.binding).group.setVisibility(View.VISIBLE);
        // The RESOURCE strategy caches the decoded, center-cropped image on disk rather than the
        // source data.
        Glide.with(activity.context)
                .load(activity.captchaImagePath)
                .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((ConstraintFormBinding) activity.binding).imageSecond);
    }}

    public LoginImageObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
