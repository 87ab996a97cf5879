package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.CityResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

import app.base.BaseViewModel;
import app.network.PlainItem;

import b.o.o;

/**
 * Lists filled by the province, city, district and address observers. An empty result arrives as
 * error "-999", never as an empty list.
 */
public class RegionViewModel extends BaseViewModel {

    /**
     * 所有省份
     */
    public o<List<ProvinceResponse>> provinces = new o<>();
    /**
     * 所有城市
     */
    public o<List<CityResponse>> cities = new o<>();
    public o<List<PlainItem>> areas = new o<>();
    public o<List<AddressResponse>> addresses;

    public RegionViewModel() {
        new o<>();
        // addresses has no initializer, so it stays null until this line runs.
        addresses = new o<>();
    }
}
