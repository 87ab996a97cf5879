/*
 * Posts true to actionSuccess on MainViewModel when a reply carries rc "0". Otherwise it posts an
 * ErrorBean built from rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class ResultCallback extends BaseObserver {
    public final MainViewModel viewModel;

    public ResultCallback(final MainViewModel viewModel, final BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final Object result) {
        final BaseResponse baseResponse = (BaseResponse) result;
        final String rc = baseResponse.getRc();
        // The null-safe comparison sends a null rc to the error branch.
        if ("0".equals(rc)) {
            this.viewModel.actionSuccess.postValue(true);
        }
        else {
            this.viewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
