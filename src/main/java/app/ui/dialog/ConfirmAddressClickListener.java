/*
 * Confirms the region choice. It dismisses the RegionDialog and, if a listener is set, copies the
 * chosen province, city and area names into AddAddressActivity, then shows them in its second text
 * field.
 */
package app.ui.dialog;

import android.view.View;

import app.databinding.LinearEditTextBinding;
import app.mvvm.listener.AddAddressCallbackImpl;

import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;

public final class ConfirmAddressClickListener implements View.OnClickListener {
    public final RegionDialog picker;

    public ConfirmAddressClickListener(RegionDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        RegionDialog regionDialog = this.picker;
        regionDialog.dismiss();
        RegionDialog.OnRegionClickListener onRegionClickListener = regionDialog.regionListener;
        if (onRegionClickListener != null) {
            String provinceName = regionDialog.provinceName;
            String cityName = regionDialog.cityName;
            String areaName = regionDialog.areaName;
            // The listener must be an AddAddressCallbackImpl. The three names are joined without a
            // separator, so "P", "C" and "A" display as "PCA", and a part never chosen appears as
            // the text "null".
            AddAddressActivity activity = ((AddAddressCallbackImpl) onRegionClickListener).activity;
            activity.province = provinceName;
            activity.city = cityName;
            activity.district = areaName;
            ((LinearEditTextBinding) activity.binding).textSecond.setText(activity.province + activity.city + activity.district);
        }
    }
}
