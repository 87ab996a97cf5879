/*
 * Passes a home-screen response to ClothesViewModel. On rc "0" the model goes to home as it is,
 * null included, and any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class HomeObserver extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    public HomeObserver(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<HomeResponse> baseResponse = (BaseResponse<HomeResponse>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            HomeResponse model = baseResponse.getModel();
            clothesViewModel.home.postValue(model);

        } else {
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
