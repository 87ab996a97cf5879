/*
 * Passes an order-status response to OrderViewModel: a non-null model on rc "0" goes to
 * orderStatus, and any other rc posts an ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class OrderStatusObserver extends BaseObserver {

    public final OrderViewModel orderViewModel;

    public OrderStatusObserver(OrderViewModel orderViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<OrderStatusResponse> baseResponse = (BaseResponse<OrderStatusResponse>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            OrderStatusResponse response = baseResponse.getModel();
            // A success with no model posts nothing at all, neither a status nor an error.
            if (response != null) {
                orderViewModel.orderStatus.postValue(response);
            }

        } else {
            orderViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
