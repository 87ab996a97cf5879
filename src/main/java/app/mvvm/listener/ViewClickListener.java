package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 7: PrintActivity's first button opens the ID-photo print choices.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public ViewClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 7:
                ((PrintActivity) owner).openActivity(PhotoPrintActivity.class);
                break;
            default:
                break;
        }
    }
}
