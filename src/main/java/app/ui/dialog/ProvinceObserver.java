/*
 * LiveData observer for the province list of a RegionDialog. On each change it stores the list,
 * rebuilds provinceNames in the same order, fills the first wheel and selects its first entry. It
 * then passes the first province's code to loadAreas.
 */
package app.ui.dialog;

import app.databinding.FrameWheelBinding;

import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceObserver implements Observer {
    public final RegionDialog picker;

    public ProvinceObserver(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(Object value) {
        RegionDialog regionDialog = this.picker;
        List list = (List) value;
        regionDialog.provinces = list;
        regionDialog.provinceNames = new ArrayList();
        for (ProvinceResponse model : regionDialog.provinces) {
            regionDialog.provinceNames.add(model.getProvincename());
        }
        ((FrameWheelBinding) regionDialog.binding).wheelFirst.setWheelData(regionDialog.provinceNames);
        ((FrameWheelBinding) regionDialog.binding).wheelFirst.setSelection(0);
        // get(0) throws IndexOutOfBoundsException on an empty list, so each update must hold at
        // least one province.
        regionDialog.loadAreas(((ProvinceResponse) list.get(0)).getProvincecode());
    }
}
