/*
 * Fetches the signed-in user's coupons and the express options from the API service, each through
 * a converter, the io scheduler and the main thread, ending in an anonymous BaseObserver that
 * sorts the reply by rc. On rc "0" coupons reach discountData only when non-null, and the express
 * list reaches expressData only when it has at least one entry, otherwise becoming an error. Any
 * other rc becomes an ErrorBean of rc and rd on errorLiveData. The extra public fields are
 * references to discountData and loadingLiveData under the names each pay screen observes.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CouponsResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.HashMap;
import java.util.List;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.CouponsConverter;
import app.network.ExpressListConverter;
import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's coupons (discountData) and the express options of a print order (expressData).
 * Failures arrive on errorLiveData, the end of each request on loadingLiveData.
 */
public class DiscountViewModel extends BaseViewModel {

    /**
     * discountLiveData and resultData hold this same object, so they must stay declared after it.
     */
    public MutableLiveData<CouponsResponse> discountData = new MutableLiveData<>();
    public MutableLiveData<List<ExpressBean>> expressData = new MutableLiveData<>();
    // The life-print pay screen's name for this model's requests ending.
    public MutableLiveData<Boolean> failData = loadingLiveData;
    // The free life-print pay screen's names.
    public MutableLiveData<CouponsResponse> discountLiveData = discountData;
    /**
     * failData and resultLiveData are both the base loadingLiveData, so either gets each request's
     * end, success or failure alike.
     */
    public MutableLiveData<Boolean> resultLiveData = loadingLiveData;
    // The paper-cutting pay screen's name for the coupons.
    public MutableLiveData<CouponsResponse> resultData = discountData;

    /**
     * Only delegates to loadDiscount with the same owner.
     */
    public void getDiscount(LifecycleOwner owner) {
        loadDiscount(owner);
    }

    /**
     * 优惠券 of the signed-in user.
     */
    public void loadDiscount(LifecycleOwner owner) {
        // No parameters are sent; CouponsConverter shapes the reply into a BaseResponse of
        // CouponsResponse before the rc check.
        ApiClient.getApiService().getCoupons(new HashMap<String, Object>())
                .map(CouponsConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<CouponsResponse> response = (BaseResponse<CouponsResponse>) o;
                        String rc = response.getRc();
                        // A null model on success posts nothing and raises no error, unlike the
                        // express list below.
                        if ("0".equals(rc)) {
                            CouponsResponse coupons = response.getModel();
                            if (coupons != null) {
                                DiscountViewModel.this.discountData.postValue(coupons);
                            }
                        } else {
                            DiscountViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 快递方式. An empty list is posted as error "-999", as the address list does.
     */
    public void loadExpressList(LifecycleOwner owner) {
        ApiClient.getApiService().getExpressList(new HashMap<String, Object>())
                .map(ExpressListConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<ExpressBean>> response = (BaseResponse<List<ExpressBean>>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            List<ExpressBean> list = response.getModel();
                            // Null and empty are treated alike: a reply of rc "0" with model []
                            // has size 0, so it ends as ErrorBean("-999", "") on errorLiveData and
                            // expressData keeps its old value.
                            if (list != null && list.size() > 0) {
                                DiscountViewModel.this.expressData.postValue(list);
                            } else {
                                DiscountViewModel.this.errorLiveData.postValue(new ErrorBean("-999", ""));
                            }
                        } else {
                            // A non-zero rc keeps the server's own code and text, so screens can
                            // tell it from the local "-999".
                            DiscountViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
