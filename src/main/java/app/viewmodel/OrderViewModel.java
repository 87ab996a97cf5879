package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import app.base.BaseViewModel;

import b.o.o;

/**
 * Filled by CashOrderObserver, OrderStatusObserver and BooleanObserver. Failures arrive on
 * errorLiveData instead.
 */
public class OrderViewModel extends BaseViewModel {

    public o<CashOrderResponse> cashOrder = new o<>();
    public o<OrderStatusResponse> orderStatus = new o<>();
    public o<Boolean> payResult = new o<>();
}
