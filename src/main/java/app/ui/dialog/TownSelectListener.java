/*
 * Handles a pick on the area wheel by storing the picked name as areaName. No further load is
 * triggered, since this is the third and last wheel.
 */
package app.ui.dialog;

import com.wx.wheelview.widget.WheelView;

import java.util.Objects;

public final class TownSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final RegionDialog picker;

    public TownSelectListener(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        RegionDialog regionDialog = this.picker;
        Objects.requireNonNull(regionDialog);
        regionDialog.areaName = (String) item;
    }
}
