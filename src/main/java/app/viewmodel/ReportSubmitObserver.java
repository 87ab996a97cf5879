package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * The model is ignored. resultData only ever receives true on rc "0"; other codes go to
 * errorLiveData with rc and rd.
 */
public class ReportSubmitObserver extends BaseObserver {

    public final ReportViewModel reportViewModel;

    public ReportSubmitObserver(ReportViewModel reportViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.reportViewModel = reportViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<Object> response = (BaseResponse<Object>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            reportViewModel.resultData.postValue(true);
        } else {
            reportViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
