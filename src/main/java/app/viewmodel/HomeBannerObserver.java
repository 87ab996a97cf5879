/*
 * Passes a raw list response to ClothesViewModel. On rc "0" the list goes to specCategories
 * unchecked, null or empty included, and any other rc posts an ErrorBean of rc and rd to
 * errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class HomeBannerObserver extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    public HomeBannerObserver(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List> baseResponse = (BaseResponse<List>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            List model = baseResponse.getModel();
            clothesViewModel.specCategories.postValue(model);

        } else {
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
