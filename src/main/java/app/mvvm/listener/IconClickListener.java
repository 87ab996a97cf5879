/*
 * Routes taps on OrderActivity's title icons by the index given at construction: 2 leaves the
 * screen through removeFromStack, and 7 opens the smart customer-service screen.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.OrderActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

/**
 * OrderActivity's title icons; the int picks the icon: 2 = back, 7 = customer service.
 */
public final class IconClickListener implements View.OnClickListener {

    public final OrderActivity activity;
    public final int which;

    public IconClickListener(OrderActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 2:
                activity.removeFromStack();
                break;
            case 7:
                activity.openActivity(ServiceSmartActivity.class);
                break;
            // Any other index makes the tap do nothing.
            default:
                break;
        }
    }
}
