/*
 * Turns a raw list response into ClothesViewModel updates. rc "0" with a non-empty list posts it
 * to specs, and rc "0" with a null or empty list posts code "-999" with an empty message through
 * CommonUtils.postError. Any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import app.util.CommonUtils;

public class RecommendObserver extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    public RecommendObserver(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List> baseResponse = (BaseResponse<List>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            List model = baseResponse.getModel();

            if (model != null && model.size() > 0) {
                clothesViewModel.specs.postValue(model);

            } else {
                CommonUtils.postError("-999", "", clothesViewModel.errorLiveData);
            }

        } else {
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
