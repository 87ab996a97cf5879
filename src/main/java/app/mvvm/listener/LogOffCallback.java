package app.mvvm.listener;

import app.network.ApiClient;
import app.network.RawBaseResponseParser;
import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialog;
import app.viewmodel.AppViewModel;
import app.viewmodel.AppViewModelObserver;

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
        // The loading dialog is shown before the request is sent.
        LoadingDialog.show(activity, activity.getResources().getString(2131689658));
        AppViewModel viewModel = activity.viewModel;
        // Log-off is requested with an empty parameter map, and the response goes to
        // AppViewModelObserver built from the activity's view model.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getApi().logOff(params).e(RawBaseResponseParser.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(activity))
                .a(new AppViewModelObserver(viewModel, viewModel));
    }

    /**
     * Cancelling does nothing.
     */
    @Override
    public void onCancel() {
    }
}
