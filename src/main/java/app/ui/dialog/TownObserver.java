package app.ui.dialog;

import app.databinding.FrameWheelBinding;
import app.network.PlainItem;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * LiveData observer for the area list of a RegionDialog. It stores the list, rebuilds areaNames in
 * the same order, and shows them on the third wheel with the first entry selected. This is the
 * last wheel, so it requests no further data.
 */
public final class TownObserver implements Observer {
    public final RegionDialog picker;

    public TownObserver(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(Object value) {
        RegionDialog regionDialog = this.picker;
        regionDialog.areas = (List) value;
        regionDialog.areaNames = new ArrayList();
        for (PlainItem model : regionDialog.areas) {
            List<String> names = regionDialog.areaNames;
            // A null entry in the list fails here with a NullPointerException.
            Objects.requireNonNull(model);
            names.add(model.getAreaname());
        }
        ((FrameWheelBinding) regionDialog.binding).wheelThird.setWheelData(regionDialog.areaNames);
        ((FrameWheelBinding) regionDialog.binding).wheelThird.setSelection(0);
    }
}
