/*
 * A bottom-anchored dialog with three non-looping wheels, filled from the queryRegion endpoint.
 * initViews creates the RegionViewModel and registers three LiveData observers on it.
 * initListeners styles the wheels and sends the first query with every code empty; its converted
 * reply reaches the view model through an app.viewmodel.ProvinceObserver. The wheel selection
 * listeners and the title click listener are each created with this dialog, and loadCities and
 * loadAreas send follow-up queries keyed by a code. Each request runs on the io scheduler, is
 * observed on the main thread and is bound to this fragment's lifecycle.
 */
package app.ui.dialog;

import com.prilario.gmidphoto.R;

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
import app.network.BaseResponseParserJ;
import app.network.BaseResponseParserE;
import app.network.Constants;
import app.network.PlainItem;
import app.network.ProvinceConverter;
import app.viewmodel.DistrictObserver;
import app.viewmodel.RegionViewModel;

import app.util.CommonUtils;
import app.util.RxLifecycleUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.mvvm.model.CityResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionDialog extends BaseDialogFragment {

    public OnRegionClickListener regionListener;

    public void setOnRegionClickListener(OnRegionClickListener listener) {
        this.regionListener = listener;
    }

    public interface OnRegionClickListener {

    }

    /**
     * Set in initViews; initListeners, loadCities and loadAreas hand it to their observers, so
     * initViews must have run first or those observers get null.
     */
    public RegionViewModel viewModel;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is cast to FrameLayout for the binding; missingId tracks the lookup in
        // progress, so the exception names the first of the four views that is absent.
        View view = inflater.inflate(R.layout.frame_wheel, container, false);
        int missingId = R.id.tertiary_label;
        TextView tvConfirm = view.findViewById(R.id.tertiary_label);
        if (tvConfirm != null) {
            missingId = R.id.wheel_first;
            WheelView provinceWheel = view.findViewById(R.id.wheel_first);
            if (provinceWheel != null) {
                missingId = R.id.wheel_second;
                WheelView cityWheel = view.findViewById(R.id.wheel_second);
                if (cityWheel != null) {
                    missingId = R.id.wheel_third;
                    WheelView areaWheel = view.findViewById(R.id.wheel_third);
                    if (areaWheel != null) {
                        return new FrameWheelBinding((FrameLayout) view, tvConfirm, provinceWheel, cityWheel, areaWheel);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message carries that view's full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        // Each wheel gets its own adapter and its own style object with the same settings: five
        // visible rows, no wrap-around, Holo skin, and a text size of 22 for the selected item and
        // 18 for the rest.
        FrameWheelBinding wheelBinding = (FrameWheelBinding) binding;
        wheelBinding.wheelFirst.setWheelAdapter(new ArrayWheelAdapter(activity));
        wheelBinding.wheelFirst.setSkin(WheelView.Skin.Holo);
        wheelBinding.wheelFirst.setWheelSize(5);
        wheelBinding.wheelFirst.setLoop(false);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#c2c2c2");
        style.selectedTextSize = 22;
        style.textSize = 18;
        style.holoBorderColor = Color.parseColor("#dcdcdc");
        wheelBinding.wheelFirst.setStyle(style);

        wheelBinding.wheelSecond.setWheelAdapter(new ArrayWheelAdapter(activity));
        wheelBinding.wheelSecond.setSkin(WheelView.Skin.Holo);
        wheelBinding.wheelSecond.setWheelSize(5);
        wheelBinding.wheelSecond.setLoop(false);
        WheelView.WheelViewStyle style2 = new WheelView.WheelViewStyle();
        style2.selectedTextColor = Color.parseColor("#333333");
        style2.textColor = Color.parseColor("#c2c2c2");
        style2.selectedTextSize = 22;
        style2.textSize = 18;
        style2.holoBorderColor = Color.parseColor("#dcdcdc");
        wheelBinding.wheelSecond.setStyle(style2);

        wheelBinding.wheelThird.setWheelAdapter(new ArrayWheelAdapter(activity));
        wheelBinding.wheelThird.setSkin(WheelView.Skin.Holo);
        wheelBinding.wheelThird.setWheelSize(5);
        wheelBinding.wheelThird.setLoop(false);
        WheelView.WheelViewStyle style3 = new WheelView.WheelViewStyle();
        style3.selectedTextColor = Color.parseColor("#333333");
        style3.textColor = Color.parseColor("#c2c2c2");
        style3.selectedTextSize = 22;
        style3.textSize = 18;
        style3.holoBorderColor = Color.parseColor("#dcdcdc");
        wheelBinding.wheelThird.setStyle(style3);

        // The initial query sends province, city and area codes all empty; ProvinceConverter maps
        // the reply before the view model's observer receives it.
        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // paramsOf takes alternating keys and values, here two pairs; the third key, areacode, is
        // added with put.
        HashMap<String, Object> map = CommonUtils.paramsOf("provincecode", "", "citycode", "");
        map.put("areacode", "");
        ApiClient.getApiService().queryRegion(map).map(ProvinceConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new app.viewmodel.ProvinceObserver(model, model));
    }

    @Override
    public void loadData() {
        // Anchored to the bottom at full width; ColorDrawable(0) is fully transparent, so only the
        // layout draws a background.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Each of the four listeners is created with this dialog instance; the three wheels report
     * selections and the title reports clicks.
     */
    @Override
    public void observeData() {
        ((FrameWheelBinding) binding).wheelFirst.setOnWheelItemSelectedListener(new ProvinceSelectListener(this));

        ((FrameWheelBinding) binding).wheelSecond.setOnWheelItemSelectedListener(new CitySelectListener(this));

        ((FrameWheelBinding) binding).wheelThird.setOnWheelItemSelectedListener(new TownSelectListener(this));

        ((FrameWheelBinding) binding).title.setOnClickListener(new ConfirmAddressClickListener(this));
    }

    /**
     * Per-level region data, their display-name lists and the names of the current picks; the code
     * shown here only creates these empty, and they are public for the classes that receive this
     * dialog.
     */
    public List <ProvinceResponse> provinces = new ArrayList <>();
    public List <CityResponse> cities = new ArrayList <>();
    public List <PlainItem> areas = new ArrayList <>();
    public List <String> provinceNames = new ArrayList <>();
    public List <String> cityNames = new ArrayList <>();
    public List <String> areaNames = new ArrayList <>();
    public String provinceName, cityName, areaName;

    @Override
    public void initViews() {
        // NewInstanceFactory builds RegionViewModel through its no-argument constructor, scoped to
        // this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RegionViewModel.class);
        // These are the dialog's own observer classes, created with this dialog; observing with
        // this fragment as owner limits delivery to while it is active.
        viewModel.provinces.observe(this, new ProvinceObserver(this));

        viewModel.cities.observe(this, new CityObserver(this));

        viewModel.areas.observe(this, new TownObserver(this));
    }

    public final void loadCities(String id) {
        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The id is sent as "citycode" with the province and area codes empty. The reply, the
        // city's areas, goes through BaseResponseParserJ to a DistrictObserver.
        HashMap<String, Object> map = CommonUtils.paramsOf("provincecode", "", "citycode", id);
        map.put("areacode", "");
        // The call chain matches initListeners; only the code sent and the reply mapper differ.
        ApiClient.getApiService().queryRegion(map).map(BaseResponseParserJ.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new DistrictObserver(model, model));
    }

    public final void loadAreas(String id) {
        RegionViewModel model = this.viewModel;
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The id is sent as "provincecode" with the city and area codes empty. The reply, the
        // province's cities, goes through BaseResponseParserE to the view model's CityObserver.
        HashMap<String, Object> map = CommonUtils.paramsOf("provincecode", id, "citycode", "");
        map.put("areacode", "");
        ApiClient.getApiService().queryRegion(map).map(BaseResponseParserE.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new app.viewmodel.CityObserver(model, model));
    }
}
