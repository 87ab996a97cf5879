package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.PriceFormatter;

import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;

/**
 * ReportActivity: 0 = one image uploaded (its URL); once every picked image has one, the URLs go
 * out with the report. 1 = a request finished.
 */
public final class ReportLiveDataObserver implements Observer<Object> {

    public final ReportActivity activity;
    public final int which;

    public ReportLiveDataObserver(ReportActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0:
                activity.uploadPaths.add((String) o);
                if (activity.uploadPaths.size() == activity.imagePaths.size()) {
                    activity.tpUrls = PriceFormatter.join(activity.uploadPaths);
                    activity.submitReport();
                }
                break;
            case 1:
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }
}
