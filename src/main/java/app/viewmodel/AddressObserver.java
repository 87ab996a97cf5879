/*
 * Turns an address-list response into RegionViewModel updates. rc "0" with a non-empty list posts
 * it to addresses, and rc "0" with a null or empty list posts code "-999" with an empty message
 * through CommonUtils.postError. Any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData. The constructor's second argument goes to BaseObserver.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import app.util.CommonUtils;

public class AddressObserver extends BaseObserver {

    public final RegionViewModel regionViewModel;

    public AddressObserver(RegionViewModel regionViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.regionViewModel = regionViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<AddressResponse>> baseResponse = (BaseResponse<List<AddressResponse>>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            List<AddressResponse> model = baseResponse.getModel();

            if (model != null && model.size() > 0) {
                regionViewModel.addresses.postValue(model);

            } else {
                CommonUtils.postError("-999", "", regionViewModel.errorLiveData);
            }

        } else {
            regionViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
