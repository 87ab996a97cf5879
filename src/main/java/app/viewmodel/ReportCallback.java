package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;

import java.util.List;

/**
 * Posts the report reasons (big tags with their small tags) on rc "0"; a null list on success
 * posts nothing. Other codes go to errorLiveData with rc and rd.
 */
public class ReportCallback extends BaseObserver {

    public final ReportViewModel reportViewModel;

    public ReportCallback(ReportViewModel reportViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.reportViewModel = reportViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ReportResponse>> response = (BaseResponse<List<ReportResponse>>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            List<ReportResponse> model = response.getModel();
            if (model != null) {
                reportViewModel.reportListData.postValue(model);
            }
        } else {
            reportViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
