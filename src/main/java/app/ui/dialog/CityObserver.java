/*
 * LiveData observer for the city list of a RegionDialog. On each change it stores the list,
 * rebuilds cityNames in the same order, and shows them on the second wheel with the first entry
 * selected. It then passes the first city's code to loadCities.
 */
package app.ui.dialog;

import app.databinding.FrameWheelBinding;

import com.prilario.gmidphoto.mvvm.model.CityResponse;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class CityObserver implements Observer {
    public final RegionDialog picker;

    public CityObserver(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(Object value) {
        RegionDialog regionDialog = this.picker;
        List list = (List) value;
        regionDialog.cities = list;
        regionDialog.cityNames = new ArrayList();
        for (CityResponse model : regionDialog.cities) {
            regionDialog.cityNames.add(model.getCityname());
        }
        ((FrameWheelBinding) regionDialog.binding).wheelSecond.setWheelData(regionDialog.cityNames);
        ((FrameWheelBinding) regionDialog.binding).wheelSecond.setSelection(0);
        // An empty list makes get(0) throw IndexOutOfBoundsException, so at least one city has to
        // arrive with every update.
        regionDialog.loadCities(((CityResponse) list.get(0)).getCitycode());
    }
}
