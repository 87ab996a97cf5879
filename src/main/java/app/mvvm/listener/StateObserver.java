package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportListActivity;

/**
 * Loading-finished observers of several screens, one class: the screen (the activity passed in)
 * and the int pick the handling. Screens: PayEleBgActivity (0 background, 1 order, 2 pay).
 * ReportListActivity: 14 report reasons.
 */
public final class StateObserver implements Observer<Object> {

    public final Object activity;
    public final int which;

    public StateObserver(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    /**
     * The same, with the int first (as some screens write it).
     */
    public StateObserver(int which, Object activity) {
        this(activity, which);
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof PayEleBgActivity) {
            switch (which) {
                case 0:
                case 1:
                case 2:
                    ((PayEleBgActivity) activity).dismissLoading();
                    break;
                default:
                    break;
            }
        } else if (activity instanceof ReportListActivity && which == 14) {
            ((ReportListActivity) activity).dismissLoading();
        }
    }
}
