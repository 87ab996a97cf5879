package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import app.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

/**
 * Filled by CashOrderObserver, OrderStatusObserver and BooleanObserver. Failures arrive on
 * errorLiveData instead.
 */
public class OrderViewModel extends BaseViewModel {

    public MutableLiveData<CashOrderResponse> cashOrder = new MutableLiveData<>();
    public MutableLiveData<OrderStatusResponse> orderStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();
}
