/*
 * Passes a cash-order response to OrderViewModel: on rc "0" the model goes to cashOrder; any other
 * rc, null included, posts an ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class CashOrderObserver extends BaseObserver {

    public final OrderViewModel orderViewModel;

    public CashOrderObserver(OrderViewModel orderViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<CashOrderResponse> baseResponse = (BaseResponse<CashOrderResponse>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            CashOrderResponse model = baseResponse.getModel();
            // Not checked for null, so observers of cashOrder can receive null after a success.
            orderViewModel.cashOrder.postValue(model);


        } else {
            orderViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
