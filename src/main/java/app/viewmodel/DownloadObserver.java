/*
 * Passes a downloaded okhttp ResponseBody, unchanged, to AppViewModel.responseBody. No rc check is
 * done, so every emitted item is posted.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import okhttp3.ResponseBody;

/**
 * 下载观察者
 */
public class DownloadObserver extends BaseObserver {

    public DownloadObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final ResponseBody body = (ResponseBody) o;
        appViewModel.responseBody.postValue(body);
    }

    public final AppViewModel appViewModel;


}
