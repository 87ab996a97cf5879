package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.HashMap;
import java.util.List;

import app.base.BaseViewModel;
import app.network.AddressConverter;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's addresses (addressListData) and among them the default one
 * (defaultAddressData). Failures arrive on errorLiveData, the end of the request on
 * loadingLiveData.
 */
public class AddressViewModel extends BaseViewModel {

    public MutableLiveData<List<AddressResponse>> addressListData = new MutableLiveData<>();
    public MutableLiveData<AddressResponse> defaultAddressData = new MutableLiveData<>();

    /**
     * 收货地址列表. The user is the one the request envelope names (uid), so userId and token only
     * say who asks; an empty list is posted as error "-999", as AddressObserver does.
     */
    public void loadAddressList(LifecycleOwner owner, String userId, String token) {
        ApiClient.getApiService().queryAddress(new HashMap<String, Object>())
                .map(AddressConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<AddressResponse>> response = (BaseResponse<List<AddressResponse>>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            List<AddressResponse> list = response.getModel();
                            if (list != null && list.size() > 0) {
                                AddressViewModel.this.addressListData.postValue(list);
                                // isdefault "1" marks the default address; none is posted if no
                                // address carries it.
                                for (AddressResponse address : list) {
                                    if ("1".equals(address.getIsdefault())) {
                                        AddressViewModel.this.defaultAddressData.postValue(address);
                                        break;
                                    }
                                }
                            } else {
                                AddressViewModel.this.errorLiveData.postValue(new ErrorBean("-999", ""));
                            }
                        } else {
                            AddressViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
