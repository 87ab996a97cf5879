/*
 * Passes a spec-details response to ClothesViewModel. On rc "0" the model goes to specDetails as
 * it is, null included, and any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class SpecDetailsObserver extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    public SpecDetailsObserver(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<SpecDetailsResponse> baseResponse = (BaseResponse<SpecDetailsResponse>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            SpecDetailsResponse model = baseResponse.getModel();
            clothesViewModel.specDetails.postValue(model);

        } else {
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
