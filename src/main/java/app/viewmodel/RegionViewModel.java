/*
 * Holds region data as LiveData: provinces, cities, areas as PlainItem lists, and addresses.
 * ProvinceObserver, CityObserver, DistrictObserver and AddressObserver post to these, each only
 * with a non-empty list.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.CityResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

import app.base.BaseViewModel;
import app.network.PlainItem;

import androidx.lifecycle.MutableLiveData;

public class RegionViewModel extends BaseViewModel {

    /**
     * 所有省份
     */
    public MutableLiveData<List<ProvinceResponse>> provinces = new MutableLiveData<>();
    /**
     * 所有城市
     */
    public MutableLiveData<List<CityResponse>> cities = new MutableLiveData<>();
    public MutableLiveData<List<PlainItem>> areas = new MutableLiveData<>();
    /**
     * Created in the constructor rather than where it is declared; either way it is non-null once
     * the model exists.
     */
    public MutableLiveData<List<AddressResponse>> addresses;

    public RegionViewModel() {
        new MutableLiveData<>();
        addresses = new MutableLiveData<>();
    }
}
