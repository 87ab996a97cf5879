/*
 * Reports a payment call's outcome to OrderViewModel. rc "0" posts true to payResult without
 * reading the model, and any other rc, null included, posts an ErrorBean of rc and rd to
 * errorLiveData. Nothing here posts false.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class BooleanObserver extends BaseObserver {

    public final OrderViewModel orderViewModel;

    public BooleanObserver(OrderViewModel orderViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<Boolean> baseResponse = (BaseResponse<Boolean>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            orderViewModel.payResult.postValue(true);

        } else {
            orderViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
