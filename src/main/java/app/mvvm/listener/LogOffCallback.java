/*
 * Runs the log-off request after the user confirms in a ConfirmDialog. It shows a loading dialog,
 * makes the call on an IO thread and delivers the result on the main thread. Cancelling the dialog
 * does nothing.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import app.network.ApiClient;
import app.network.RawBaseResponseParser;
import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialog;
import app.viewmodel.AppViewModel;
import app.viewmodel.ResultFlagObserver;
import app.util.RxLifecycleUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;

import java.util.HashMap;

/**
 * 注销
 */
public class LogOffCallback implements ConfirmDialog.OnConfirmListener {
    public final LogOffActivity activity;

    public LogOffCallback(LogOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LogOffActivity activity = this.activity;
        // The dialog appears before the request starts; nothing in this method closes it.
        LoadingDialog.show(activity, activity.getResources().getString(R.string.logging_off));
        AppViewModel viewModel = activity.viewModel;
        // Log-off is requested with an empty parameter map, and the response goes to
        // ResultFlagObserver built from the activity's view model.
        HashMap<String, Object> params = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.getApiService().logOff(params).map(RawBaseResponseParser.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(activity)))
                .subscribe(new ResultFlagObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {
    }
}
