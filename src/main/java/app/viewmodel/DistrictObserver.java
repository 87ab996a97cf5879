/*
 * Turns a district response into RegionViewModel updates. rc "0" with a non-empty PlainItem list
 * posts it to areas, and rc "0" with a null or empty list posts code "-999" with an empty message
 * through CommonUtils.postError. Any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

import app.base.BaseViewModel;
import app.network.BaseObserver;
import app.network.PlainItem;

import app.util.CommonUtils;

public class DistrictObserver extends BaseObserver {

    public final RegionViewModel regionViewModel;

    public DistrictObserver(RegionViewModel regionViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.regionViewModel = regionViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<PlainItem>> baseResponse = (BaseResponse<List<PlainItem>>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            List<PlainItem> model = baseResponse.getModel();

            if (model != null && model.size() > 0) {
                regionViewModel.areas.postValue(model);

            } else {
                CommonUtils.postError("-999", "", regionViewModel.errorLiveData);
            }

        } else {
            regionViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
