/*
 * Turns a province-list response into RegionViewModel updates. rc "0" with a non-empty list posts
 * it to provinces, and rc "0" with a null or empty list posts code "-999" with an empty message
 * through CommonUtils.postError. Any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData. The constructor's second argument goes to BaseObserver.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import app.util.CommonUtils;

public class ProvinceObserver extends BaseObserver {

    public final RegionViewModel regionViewModel;

    public ProvinceObserver(RegionViewModel regionViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.regionViewModel = regionViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<ProvinceResponse>> baseResponse = (BaseResponse<List<ProvinceResponse>>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            List<ProvinceResponse> model = baseResponse.getModel();

            if (model != null && model.size() > 0) {
                regionViewModel.provinces.postValue(model);

            } else {
                CommonUtils.postError("-999", "", regionViewModel.errorLiveData);
            }

        } else {
            regionViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
