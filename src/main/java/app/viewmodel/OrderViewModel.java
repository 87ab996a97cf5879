/*
 * Runs order requests and exposes their results as LiveData for several payment and order screens.
 * createOrder, getOrderDetail and updateAddress each build a parameter map, call the API on the io
 * scheduler and convert the response. An anonymous BaseObserver bound to the caller's lifecycle
 * owner handles it on the main thread, posting rc "0" results to its field or an ErrorBean to
 * errorLiveData. Many fields are second names for the same LiveData objects, so a post to one
 * reaches observers of all its names.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.OrderDetailConverter;
import app.network.RawConverter;
import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Filled by CashOrderObserver, OrderStatusObserver and BooleanObserver (the VIP purchase), and by
 * createOrder (orderData), getOrderDetail (orderDetail) and updateAddress (addressData). Failures
 * arrive on errorLiveData instead, the end of each request on loadingLiveData.
 */
public class OrderViewModel extends BaseViewModel {

    /**
     * Filled by the separate observer classes; nothing in this class posts to them.
     */
    public MutableLiveData<CashOrderResponse> cashOrder = new MutableLiveData<>();
    public MutableLiveData<OrderStatusResponse> orderStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();

    //=====================下单: the new order's id===============================
    public MutableLiveData<String> orderData = new MutableLiveData<>();
    //=====================订单详情===============================
    public MutableLiveData<OrderResponse> orderDetail = new MutableLiveData<>();
    //=====================收货地址已保存: only true===============================
    public MutableLiveData<Boolean> addressData = new MutableLiveData<>();
    // The tool pay screen's names for this model's errors.
    public MutableLiveData<ErrorBean> orderError = errorLiveData;
    /**
     * A LiveData of its own, not an alias of errorLiveData, so errors posted by this class do not
     * reach it.
     */
    public MutableLiveData<ErrorBean> orderFailure = new MutableLiveData<>();
    // The life-print order screen's names.
    public MutableLiveData<OrderResponse> orderDetailLiveData = orderDetail;
    public MutableLiveData<Boolean> addressLiveData = addressData;
    public MutableLiveData<Boolean> statusLiveData = loadingLiveData;
    // The paper-cutting order screen's names.
    public MutableLiveData<OrderResponse> orderDetailData = orderDetail;
    public MutableLiveData<Boolean> addressUpdateData = addressData;
    // The life-print pay screen's name for this model's requests ending.
    public MutableLiveData<Boolean> failData = loadingLiveData;
    // The free life-print pay screen's names.
    public MutableLiveData<String> orderLiveData = orderData;
    public MutableLiveData<Boolean> resultLiveData = loadingLiveData;

    /**
     * The same request as getOrderDetail under a second name.
     */
    public void loadOrderDetail(LifecycleOwner owner, String orderId) {
        getOrderDetail(owner, orderId);
    }

    /**
     * 创建订单. The arguments are positional, each sent under its own key (empty strings included);
     * buytype "0" is an electronic photo, "1" a print.
     */
    public void createOrder(LifecycleOwner owner, String orderId, String buyType, String subType,
            String couponId, String discount, String extData, String desp, String devInfo,
            String people, String phone, String address, String expressId, String num,
            String content, String size, String remark, String resUrl, String sourceUrl,
            String wmUrl, String specId, String customSpec, String bgColor, String typeSetUrl,
            String lifeCfg, String mealId) {
        // Some keys differ from the parameter names: phone goes as "phonenum" and expressId as
        // "exid". All 25 keys are always sent; a null couponId and an empty remark both go out as
        // "".
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("buytype", buyType);
        map.put("subtype", subType);
        map.put("couponid", couponId);
        map.put("discount", discount);
        map.put("extdata", extData);
        map.put("desp", desp);
        map.put("devinfo", devInfo);
        map.put("people", people);
        map.put("phonenum", phone);
        map.put("address", address);
        map.put("exid", expressId);
        map.put("num", num);
        map.put("content", content);
        map.put("size", size);
        map.put("remark", remark);
        map.put("resurl", resUrl);
        map.put("sourceurl", sourceUrl);
        map.put("wmurl", wmUrl);
        map.put("specid", specId);
        map.put("customspec", customSpec);
        map.put("bgcolor", bgColor);
        map.put("typeseturl", typeSetUrl);
        map.put("lifecfg", lifeCfg);
        map.put("mealid", mealId);
        // A value the caller does not have (null) is sent empty, as the unused fields are.
        map.replaceAll((key, value) -> value == null ? "" : value);
        // OrderDetailConverter maps the raw response; onNext below then runs on the main thread,
        // and BaseObserver is given this model.
        ApiClient.getApiService().createOrder(map)
                .map(OrderDetailConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<OrderResponse> response = (BaseResponse<OrderResponse>) o;
                        String rc = response.getRc();
                        // On success only the new order id is posted, not the rest of the
                        // OrderResponse. A failing rc, null included, posts an ErrorBean of rc and
                        // rd.
                        if ("0".equals(rc)) {
                            OrderResponse order = response.getModel();
                            // A success without an order id posts nothing.
                            if (order != null && order.getOrderid() != null) {
                                OrderViewModel.this.orderData.postValue(order.getOrderid());
                            }
                        } else {
                            OrderViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 订单详情 of one order of the signed-in user.
     */
    public void getOrderDetail(LifecycleOwner owner, String orderId) {
        // Only orderid is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        ApiClient.getApiService().getOrderDetail(map)
                .map(OrderDetailConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<OrderResponse> response = (BaseResponse<OrderResponse>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            OrderResponse order = response.getModel();
                            // A success without a model posts nothing.
                            if (order != null) {
                                OrderViewModel.this.orderDetail.postValue(order);
                            }
                        } else {
                            OrderViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 修改收货地址 of a print order: the receiver's name, phone and full address.
     */
    public void updateAddress(LifecycleOwner owner, String orderId, String name, String phone, String address) {
        // Uses the same keys as createOrder for the same values: name is sent as "people", phone
        // as "phonenum".
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("people", name);
        map.put("phonenum", phone);
        map.put("address", address);
        // RawConverter is used and onNext reads only rc and rd, so the response model plays no
        // part.
        ApiClient.getApiService().updateOrderAddress(map)
                .map(RawConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            // Success is reported as true and failure goes to errorLiveData, so
                            // addressData never receives false from here.
                            OrderViewModel.this.addressData.postValue(true);
                        } else {
                            OrderViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
