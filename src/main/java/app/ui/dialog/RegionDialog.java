package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.databinding.FrameWheelBinding;
import app.network.ApiClient;
import app.network.AreaConverter;
import app.network.CityConverter;
import app.network.Constants;
import app.network.PlainItem;
import app.network.ProvinceConverter;
import app.viewmodel.AreaResultObserver;
import app.viewmodel.CityResultObserver;
import app.viewmodel.ProvinceResultObserver;
import app.viewmodel.RegionViewModel;

import b.o.a0;
import b.o.b0;
import b.o.c0;
import b.o.d0;
import b.o.x;
import b.o.z;

import com.prilario.gmidphoto.mvvm.model.CityResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom dialog with province, city and area wheels. Region lists are fetched with getRegion, and
 * the results arrive through the view model's data, which is observed in initViews.
 */
public class RegionDialog extends BaseDialogFragment {

    public OnRegionClickListener regionListener;

    public void setOnRegionClickListener(OnRegionClickListener listener) {
        this.regionListener = listener;
    }

    public interface OnRegionClickListener {

    }

    public RegionViewModel viewModel;

    @Override
    public b.x.a_2 getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // missingId always holds the ID of the view about to be looked up, so the exception below
        // names the first required view the layout lacks. Each assignment must stay ahead of its
        // findViewById.
        View view = inflater.inflate(2131427412, container, false);
        int missingId = 2131231544;
        TextView tvConfirm = view.findViewById(2131231544);
        if (tvConfirm != null) {
            missingId = 2131231612;
            WheelView provinceWheel = view.findViewById(2131231612);
            if (provinceWheel != null) {
                missingId = 2131231613;
                WheelView cityWheel = view.findViewById(2131231613);
                if (cityWheel != null) {
                    missingId = 2131231614;
                    WheelView areaWheel = view.findViewById(2131231614);
                    if (areaWheel != null) {
                        // The root is cast to FrameLayout, so the layout's top element must be
                        // one, or this throws ClassCastException.
                        return new FrameWheelBinding((FrameLayout) view, tvConfirm, provinceWheel, cityWheel, areaWheel);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        FrameWheelBinding wheelBinding = (FrameWheelBinding) binding;
        // All three wheels get the same setup: 5 visible rows, no wrap-around, the Holo skin, and
        // a style object of their own with the same colours and sizes.
        wheelBinding.provinceWheel.setWheelAdapter(new c.k.a.a.a_2(activity));
        wheelBinding.provinceWheel.setSkin(WheelView.h_2.Holo);
        wheelBinding.provinceWheel.setWheelSize(5);
        wheelBinding.provinceWheel.setLoop(false);
        WheelView.i_2 style = new WheelView.i_2();
        style.c = Color.parseColor("#333333");
        style.b = Color.parseColor("#c2c2c2");
        style.e = 22;
        style.d = 18;
        style.a = Color.parseColor("#dcdcdc");
        wheelBinding.provinceWheel.setStyle(style);

        wheelBinding.cityWheel.setWheelAdapter(new c.k.a.a.a_2(activity));
        wheelBinding.cityWheel.setSkin(WheelView.h_2.Holo);
        wheelBinding.cityWheel.setWheelSize(5);
        wheelBinding.cityWheel.setLoop(false);
        WheelView.i_2 style2 = new WheelView.i_2();
        style2.c = Color.parseColor("#333333");
        style2.b = Color.parseColor("#c2c2c2");
        style2.e = 22;
        style2.d = 18;
        style2.a = Color.parseColor("#dcdcdc");
        wheelBinding.cityWheel.setStyle(style2);

        wheelBinding.areaWheel.setWheelAdapter(new c.k.a.a.a_2(activity));
        wheelBinding.areaWheel.setSkin(WheelView.h_2.Holo);
        wheelBinding.areaWheel.setWheelSize(5);
        wheelBinding.areaWheel.setLoop(false);
        WheelView.i_2 style3 = new WheelView.i_2();
        style3.c = Color.parseColor("#333333");
        style3.b = Color.parseColor("#c2c2c2");
        style3.e = 22;
        style3.d = 18;
        style3.a = Color.parseColor("#dcdcdc");
        wheelBinding.areaWheel.setStyle(style3);

        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The first request sends all three codes empty. The reply goes through ProvinceConverter
        // to a ProvinceResultObserver that holds the view model.
        HashMap map = c.b.a.a.a_2.u("provincecode", "", "citycode", "");
        map.put("areacode", "");
        ((c.i.a.k_2) ApiClient.getApi().getRegion(map).e(ProvinceConverter.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(this)))
                .a(new ProvinceResultObserver(model, model));
    }

    @Override
    public void loadData() {
        // getDialog() and its window must exist when this runs, or it throws NullPointerException.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        // Pinned to the bottom edge at full width. Changed attributes take effect only once they
        // are passed back through setAttributes.
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void observeData() {
        ((FrameWheelBinding) binding).provinceWheel.setOnWheelItemSelectedListener(new ProvinceSelectListener(this));

        ((FrameWheelBinding) binding).cityWheel.setOnWheelItemSelectedListener(new CitySelectListener(this));

        ((FrameWheelBinding) binding).areaWheel.setOnWheelItemSelectedListener(new TownSelectListener(this));

        ((FrameWheelBinding) binding).tvConfirm.setOnClickListener(new ConfirmAddressClickListener(this));
    }

    public List <ProvinceResponse> provinces = new ArrayList <>();
    public List <CityResponse> cities = new ArrayList <>();
    public List <PlainItem> areas = new ArrayList <>();
    public List <String> provinceNames = new ArrayList <>();
    public List <String> cityNames = new ArrayList <>();
    public List <String> areaNames = new ArrayList <>();
    public String provinceName, cityName, areaName;

    @Override
    public void initViews() {
        // Looks up a RegionViewModel in this fragment's store under a key built from the class's
        // canonical name. A stored object of the right type is reused. Otherwise the factory makes
        // one and stores it, and a() is called on any object it replaces.
        z factory = new b0();
        d0 store = getViewModelStore();
        String canonicalName = RegionViewModel.class.getCanonicalName();
        // The store key is derived from the canonical name, so a class without one is rejected.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<RegionViewModel> modelClass = RegionViewModel.class;
        String key = c.b.a.a.a_2.f("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        x model = store.a.get(key);
        if (modelClass.isInstance(model)) {
            if (factory instanceof c0) {
                ((c0) factory).b(model);
            }
        } else {
            model = factory instanceof a0 ? ((a0) factory).c(key, RegionViewModel.class) : factory.a(RegionViewModel.class);
            x previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (RegionViewModel) model;
        // All three observers use this dialog as their lifecycle owner.
        viewModel.provinces.observe(this, new ProvinceObserver(this));

        viewModel.cities.observe(this, new CityObserver(this));

        viewModel.areas.observe(this, new TownObserver(this));
    }

    public final void loadCities(String id) {
        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The id is sent as "citycode" with the province and area codes empty. The reply goes
        // through CityConverter to a CityResultObserver.
        HashMap map = c.b.a.a.a_2.u("provincecode", "", "citycode", id);
        map.put("areacode", "");
        ((c.i.a.k_2) ApiClient.getApi().getRegion(map).e(CityConverter.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(this)))
                .a(new CityResultObserver(model, model));
    }

    public final void loadAreas(String id) {
        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The id is sent as "provincecode" with the city and area codes empty. The reply goes
        // through AreaConverter to an AreaResultObserver.
        HashMap map = c.b.a.a.a_2.u("provincecode", id, "citycode", "");
        map.put("areacode", "");
        ((c.i.a.k_2) ApiClient.getApi().getRegion(map).e(AreaConverter.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(this)))
                .a(new AreaResultObserver(model, model));
    }
}
