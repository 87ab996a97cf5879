/*
 * Holds one lazily created manager and a static stack of activities that the rest of the app
 * shares.
 */
package app.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理类
 */
public class ActivityStackManager {

    public static ActivityStackManager instance;
    public static Stack<Activity> activityStack;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                // The check is repeated inside the lock so that two threads racing past the outer
                // check still create a single instance.
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }
}
