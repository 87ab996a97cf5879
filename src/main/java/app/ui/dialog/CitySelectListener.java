/*
 * Handles a pick on the city wheel: it stores the picked name as cityName and passes that city's
 * code to loadCities.
 */
package app.ui.dialog;

import com.wx.wheelview.widget.WheelView;

import java.util.Objects;

public final class CitySelectListener implements WheelView.OnWheelItemSelectedListener {
    public final RegionDialog picker;

    public CitySelectListener(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        RegionDialog regionDialog = this.picker;
        Objects.requireNonNull(regionDialog);
        regionDialog.cityName = (String) item;
        // position indexes cities directly. This works because CityObserver builds the wheel's
        // names from cities in the same order; a stale or reordered list would pick the wrong
        // code.
        regionDialog.loadCities(regionDialog.cities.get(position).getCitycode());
    }
}
