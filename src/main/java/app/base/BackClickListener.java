/*
 * Click listener that calls goBack on its BaseActivity for any clicked view, the same as
 * ActionClickListener.
 */
package app.base;

import android.view.View;

import com.prilario.gmidphoto.base.BaseActivity;

public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        activity.goBack();
    }

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
