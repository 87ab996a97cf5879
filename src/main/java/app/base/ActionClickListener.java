/*
 * Click listener that calls goBack on its BaseActivity for every click, whatever view was clicked.
 */
package app.base;

import android.view.View;

import com.prilario.gmidphoto.base.BaseActivity;

/**
 * Behaves exactly like BackClickListener; the clicked view is ignored.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        activity.goBack();
    }

    public ActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
