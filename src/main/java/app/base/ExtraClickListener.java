/*
 * Click listener that hands its fixed argument string to the BaseActivity's onTitleAction on every
 * click, whatever view was clicked.
 */
package app.base;

import android.view.View;

import com.prilario.gmidphoto.base.BaseActivity;

public final class ExtraClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String argument;

    @Override
    public final void onClick(View view) {
        activity.onTitleAction(argument);
    }

    public ExtraClickListener(BaseActivity activity, String argument) {
        this.activity = activity;
        this.argument = argument;
    }
}
