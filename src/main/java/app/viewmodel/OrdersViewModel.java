package app.viewmodel;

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

/**
 * successLiveData signals a finished delete and ordersLiveData carries each loaded page; every
 * failure goes to errorLiveData.
 */
public class OrdersViewModel extends BaseViewModel
{
    public b.o.o<Boolean> successLiveData;
    public b.o.o<OrdersResponse> ordersLiveData;
    
    public OrdersViewModel() {
        this.successLiveData = new b.o.o<Boolean>();
        this.ordersLiveData = new b.o.o<OrdersResponse>();
        new b.o.o<>();
    }
    
    /**
     * orderIds is sent unchanged as the single "orderids" parameter. The reply is parsed with
     * BaseResponseParserH, and only rc "0" counts as success.
     */
    public void deleteOrders(final b.o.j_2 lifecycleOwner, final String orderIds) {
        final int defaultIndex = Constants.DEFAULT_INDEX;
        final HashMap params = c.b.a.a.a_2.t("orderids", orderIds);
        ((c.i.a.k_2) ApiClient.getApiService().deleteOrder(params).e(BaseResponseParserH.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a()).c(b.u.r.l(lifecycleOwner))).a(new BaseObserver(this) {
            @Override
            public void onSuccess(final Object result) {
                final BaseResponse baseResponse = (BaseResponse) result;
                final String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    OrdersViewModel.this.successLiveData.postValue(true);
                }
                else {
                    OrdersViewModel.this.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }
        });
    }
    
    /**
     * page, rows and buyType are passed through unchecked as "page", "rows" and "buytype", and the
     * reply is parsed with OrdersConverter.
     */
    public void loadOrders(final b.o.j_2 lifecycleOwner, final int page, final int rows, final String buyType) {
        final int defaultIndex = Constants.DEFAULT_INDEX;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("buytype", buyType);
        ApiClient.getApiService().queryOrderList(params).e(OrdersConverter.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a()).c(b.u.r.l(lifecycleOwner)).a(new BaseObserver(this) {
            @Override
            public void onSuccess(final Object result) {
                final BaseResponse baseResponse = (BaseResponse) result;
                final String rc = baseResponse.getRc();
                if ("0".equals(rc)) {
                    final OrdersResponse model = (OrdersResponse) baseResponse.getModel();
                    if (model != null) {
                        OrdersViewModel.this.ordersLiveData.postValue(model);
                    }
                    else {
                        // A success with no model becomes error "-999", so ordersLiveData never
                        // receives null.
                        c.b.a.a.a_2.w("-999", "", OrdersViewModel.this.errorLiveData);
                    }
                }
                else {
                    OrdersViewModel.this.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
                }
            }
        });
    }
}
