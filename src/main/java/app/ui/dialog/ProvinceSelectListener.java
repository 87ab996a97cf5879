/*
 * Handles a pick on the province wheel: it stores the picked name as provinceName and passes that
 * province's code to loadAreas.
 */
package app.ui.dialog;

import com.wx.wheelview.widget.WheelView;

import java.util.Objects;

public final class ProvinceSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final RegionDialog picker;

    public ProvinceSelectListener(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        RegionDialog regionDialog = this.picker;
        Objects.requireNonNull(regionDialog);
        regionDialog.provinceName = (String) item;
        // position indexes provinces directly, which stays correct only while the wheel shows
        // provinceNames built from that same list in the same order.
        regionDialog.loadAreas(regionDialog.provinces.get(position).getProvincecode());
    }
}
