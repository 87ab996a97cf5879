/*
 * Requests order deletion and order lists through ApiService. Each call maps the raw body to a
 * BaseResponse on an IO thread, delivers it on the main thread, and posts either data, a success
 * flag or an ErrorBean.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.RxLifecycleUtils;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.BaseResponseParserH;
import app.network.Constants;
import app.network.OrdersConverter;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrdersResponse;

import java.util.HashMap;

public class OrdersViewModel extends BaseViewModel
{
    /**
     * Set to true after a delete request returns rc "0".
     */
    public MutableLiveData<Boolean> successLiveData;
    public MutableLiveData<OrdersResponse> ordersLiveData;
    
    public OrdersViewModel() {
        this.successLiveData = new MutableLiveData<Boolean>();
        this.ordersLiveData = new MutableLiveData<OrdersResponse>();
        new MutableLiveData<>();
    }
    
    public void deleteOrders(final LifecycleOwner lifecycleOwner, final String orderIds) {
        final int defaultIndex = Constants.DEFAULT_INDEX;
        // The ids string is sent as it is, under the single key "orderids".
        final HashMap<String, Object> params = CommonUtils.mapOf("orderids", orderIds);
        (ApiClient.getApiService().deleteOrder(params).map(BaseResponseParserH.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))).subscribe(new BaseObserver(this) {
            @Override
            public void onNext(final Object result) {
                final BaseResponse baseResponse = (BaseResponse) result;
                final String rc = baseResponse.getRc();
                // A null rc fails this test and ends up as an ErrorBean with a null code.
                if ("0".equals(rc)) {
                    OrdersViewModel.this.successLiveData.postValue(true);
                }
                else {
                    OrdersViewModel.this.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }
        });
    }
    
    public void loadOrders(final LifecycleOwner lifecycleOwner, final int page, final int rows, final String buyType) {
        final int defaultIndex = Constants.DEFAULT_INDEX;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // Example: page 2, rows 20 and buyType "1" send {page=2, rows=20, buytype="1"}, with the
        // ints boxed to Integer.
        params.put("page", page);
        params.put("rows", rows);
        params.put("buytype", buyType);
        // OrdersConverter maps the body on the IO scheduler before observeOn switches to the main
        // thread for onNext.
        ApiClient.getApiService().queryOrderList(params).map(OrdersConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(lifecycleOwner)).subscribe(new BaseObserver(this) {
            @Override
            public void onNext(final Object result) {
                final BaseResponse baseResponse = (BaseResponse) result;
                final String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    // When rc is "0" but no OrdersResponse is present, the error code "-999" is
                    // posted with an empty message instead of a null value.
                    final OrdersResponse model = (OrdersResponse) baseResponse.getModel();
                    if (model != null) {
                        OrdersViewModel.this.ordersLiveData.postValue(model);
                    }
                    else {
                        CommonUtils.postError("-999", "", OrdersViewModel.this.errorLiveData);
                    }
                }
                else {
                    OrdersViewModel.this.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }
        });
    }
}
