package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.PrintCfgResponse;

/**
 * Posts the photo print configuration (sizes and meals) on rc "0"; a null model on success posts
 * nothing. Other codes go to errorLiveData with rc and rd.
 */
public class CuttingSpecObserver extends BaseObserver {

    public final CuttingSpecViewModel cuttingSpecViewModel;

    public CuttingSpecObserver(CuttingSpecViewModel cuttingSpecViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.cuttingSpecViewModel = cuttingSpecViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<PrintCfgResponse> response = (BaseResponse<PrintCfgResponse>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            PrintCfgResponse model = response.getModel();
            if (model != null) {
                cuttingSpecViewModel.printSpecs.postValue(model);
            }
        } else {
            cuttingSpecViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
