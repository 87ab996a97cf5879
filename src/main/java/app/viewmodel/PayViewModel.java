package app.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.CashOrderConverter;
import app.network.BaseResponseParserA;
import app.network.BaseResponseParserF;
import app.util.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Paying for an order or a VIP plan: cashOrder gets the charge to hand to the pay app (the
 * same for both), orderStatus the charge's state, payResult true once a state is recorded.
 * Failures arrive on errorLiveData, the end of each request on loadingLiveData.
 */
public class PayViewModel extends BaseViewModel {

    public MutableLiveData<CashOrderResponse> cashOrder = new MutableLiveData<>();
    public MutableLiveData<OrderStatusResponse> orderStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();
    // The tool pay screen's names: the charge to pay, its state and the errors.
    public MutableLiveData<CashOrderResponse> payResultData = cashOrder;
    public MutableLiveData<OrderStatusResponse> payStateData = orderStatus;
    public MutableLiveData<ErrorBean> payStateError = errorLiveData;
    // The life-print order screen's names.
    public MutableLiveData<CashOrderResponse> payOrderLiveData = cashOrder;
    public MutableLiveData<OrderStatusResponse> payResultLiveData = orderStatus;
    public MutableLiveData<Boolean> statusLiveData = loadingLiveData;
    // The paper-cutting order screen's names: both its charges (the print, or a VIP plan) come here.
    public MutableLiveData<CashOrderResponse> paperOrderData = cashOrder;
    public MutableLiveData<CashOrderResponse> vipOrderData = cashOrder;
    // The life-print pay screen's names: its requests ending, and the pay result from the server.
    public MutableLiveData<Boolean> payData = loadingLiveData;
    public MutableLiveData<OrderStatusResponse> failData = orderStatus;
    // The free life-print pay screen's names.
    public MutableLiveData<CashOrderResponse> payLiveData = cashOrder;
    public MutableLiveData<OrderStatusResponse> payStatusLiveData = orderStatus;
    public MutableLiveData<Boolean> resultLiveData = loadingLiveData;
    // The photo-print pay screen's name for the pay result.
    public MutableLiveData<OrderStatusResponse> payInfoData = orderStatus;
    // The electronic ID-photo order screen's name for the charge's state.
    public MutableLiveData<OrderStatusResponse> payStatusData = orderStatus;

    /**
     * 支付订单: a charge for an existing order. payType "1" is Alipay, "2" WeChat.
     */
    public void payOrder(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("paytype", payType);
        map.put("rmb", price);
        map.put("desp", desp);
        requestCharge(owner, ApiClient.getApiService().payOrder(map));
    }

    /**
     * 支付订单 by its number with a coupon (the member-price path).
     */
    public void payByOrderNo(LifecycleOwner owner, String orderNo, String payType, String couponId, String extData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderNo);
        map.put("paytype", payType);
        map.put("couponid", couponId);
        map.put("extdata", extData);
        requestCharge(owner, ApiClient.getApiService().payOrder(map));
    }

    /**
     * 开通会员: a charge for the VIP plan viptype/time, as the VIP page sends it.
     */
    public void payVip(LifecycleOwner owner, String vipType, String payType, String vipTime, String extData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("viptype", vipType);
        map.put("time", vipTime);
        map.put("sviptype", "");
        map.put("paytype", payType);
        map.put("extdata", extData);
        requestCharge(owner, ApiClient.getApiService().getCashOrder(map));
    }

    /** 支付订单 under the names the order and pay screens call it by. */
    public void submitOrder(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void pay(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void createOrderPay(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void createPayOrder(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void createPaperOrder(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void printLifePhoto(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void payByBalance(LifecycleOwner owner, String crgId, String status) {
        updatePayStatus(owner, crgId, status);
    }

    public void reportPayment(LifecycleOwner owner, String crgId) {
        queryPayResult(owner, crgId);
    }

    public void requestPay(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    public void checkPayResult(LifecycleOwner owner, String crgId) {
        queryPayResult(owner, crgId);
    }

    public void createToolOrder(LifecycleOwner owner, String payType, String price, String orderId, String desp) {
        payOrder(owner, payType, price, orderId, desp);
    }

    /** 开通会员 under the names the order and pay screens call it by. */
    public void createPayment(LifecycleOwner owner, String vipType, String payType, String vipTime, String extData) {
        payVip(owner, vipType, payType, vipTime, extData);
    }

    public void createVipOrder(LifecycleOwner owner, String vipType, String payType, String vipTime, String extData) {
        payVip(owner, vipType, payType, vipTime, extData);
    }

    private void requestCharge(LifecycleOwner owner, Observable<ResponseBody> call) {
        call.map(CashOrderConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<CashOrderResponse> response = (BaseResponse<CashOrderResponse>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            CashOrderResponse order = response.getModel();
                            if (order != null) {
                                PayViewModel.this.cashOrder.postValue(order);
                            }
                        } else {
                            PayViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * Records a charge's state: "2" failed, "20" cancelled.
     */
    public void updatePayStatus(LifecycleOwner owner, String crgId, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", crgId);
        map.put("status", status);
        ApiClient.getApiService().setOrderHandled(map)
                .map(BaseResponseParserA.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            PayViewModel.this.payResult.postValue(true);
                        } else {
                            PayViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 确认支付: asks the server for the charge's state; a paid charge arrives on orderStatus, an
     * unpaid one is recorded with unpaidStatus ("20" cancelled, "2" failed).
     */
    public void confirmPay(LifecycleOwner owner, String crgId, String unpaidStatus) {
        requestStatus(owner, crgId, status -> {
            if (status != null && "1".equals(status.getStatus())) {
                orderStatus.postValue(status);
            } else {
                updatePayStatus(owner, crgId, unpaidStatus);
            }
        });
    }

    public void updateOrderStatus(LifecycleOwner owner, String crgId, String unpaidStatus) {
        confirmPay(owner, crgId, unpaidStatus);
    }

    public void pollPayStatus(LifecycleOwner owner, String crgId, String unpaidStatus) {
        confirmPay(owner, crgId, unpaidStatus);
    }

    public void queryOrderStatus(LifecycleOwner owner, String crgId, String unpaidStatus) {
        confirmPay(owner, crgId, unpaidStatus);
    }

    public void updateOrderState(LifecycleOwner owner, String crgId, String unpaidStatus) {
        confirmPay(owner, crgId, unpaidStatus);
    }

    /** 取消支付: records the charge as cancelled ("20"). */
    public void cancelPay(LifecycleOwner owner, String crgId) {
        updatePayStatus(owner, crgId, "20");
    }

    /** Records the charge's state as the paper-cutting pay screen reports it ("20" cancelled). */
    public void reportPayResult(LifecycleOwner owner, String crgId, String status) {
        updatePayStatus(owner, crgId, status);
    }

    public void cancelOrder(LifecycleOwner owner, String crgId) {
        updatePayStatus(owner, crgId, "20");
    }

    public void queryPayState(LifecycleOwner owner, String crgId) {
        queryPayResult(owner, crgId);
    }

    /**
     * 查询支付结果: status "0" pending, "1" paid, anything else failed.
     */
    public void queryPayResult(LifecycleOwner owner, String crgId) {
        requestStatus(owner, crgId, status -> {
            if (status != null) {
                orderStatus.postValue(status);
            }
        });
    }

    /** The charge's state from the server on rc "0", handed to onStatus; other codes go to errorLiveData. */
    private void requestStatus(LifecycleOwner owner, String crgId, Consumer<OrderStatusResponse> onStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", crgId);
        ApiClient.getApiService().getOrderStatus(map)
                .map(BaseResponseParserF.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<OrderStatusResponse> response = (BaseResponse<OrderStatusResponse>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            onStatus.accept(response.getModel());
                        } else {
                            PayViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
