package app.manager;

import android.content.Context;

/**
 * The VIP page's name for the pay-callback registry: the same list as EventBusHelper.
 */
public class PayManager extends EventBusHelper {

    public static EventBusHelper getInstance(Context context) {
        return getInstance();
    }
}
