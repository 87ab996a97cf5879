/*
 * Routes a view click to a screen action chosen by the selector given at construction. Only
 * selector 3 acts; any other value ignores the click.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;

/**
 * Click listener; the selector picks the screen's action.
 * 3: PrintActivity's second button opens the life-photo prints.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public ButtonClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            // The owner is cast only when the click arrives, so for selector 3 it must be a
            // PrintActivity.
            case 3:
                ((PrintActivity) owner).openActivity(PrintLifeActivity.class);
                break;
            default:
                break;
        }
    }
}
