package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;

/**
 * Posts the life-photo print configuration on rc "0"; a null model on success posts nothing. Other
 * codes go to errorLiveData with rc and rd.
 */
public class PrintLifeSubscriber extends BaseObserver {

    public final PrintLifeViewModel printLifeViewModel;

    public PrintLifeSubscriber(PrintLifeViewModel printLifeViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.printLifeViewModel = printLifeViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<LifePhotoResponse> response = (BaseResponse<LifePhotoResponse>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            LifePhotoResponse model = response.getModel();
            if (model != null) {
                printLifeViewModel.resultData.postValue(model);
            }
        } else {
            printLifeViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
