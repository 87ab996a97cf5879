/*
 * Applies a pixel size typed into the custom-cutting dialog to CuttingSpecActivity. It overwrites
 * the spec fields, deselects every listed spec, marks the custom row as chosen, and then calls
 * applyCropSpec once all fields hold the new values.
 */
package app.mvvm.listener;

import android.view.View;

import app.ui.dialog.CustomCuttingDialogFragment;

import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;

/**
 * CuttingSpecActivity's custom size: the crop takes the entered pixel size (its millimetres at
 * 300 dpi) and the custom option becomes the chosen one.
 */
public final class CustomCuttingClickListener implements CustomCuttingDialogFragment.OnClickCustomCuttingListener {
    public final CuttingSpecActivity activity;

    public CustomCuttingClickListener(CuttingSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int widthPx, int heightPx) {
        CuttingSpecActivity a = activity;
        // -1 means no listed spec. This id later goes to CuttingSubmitActivity in the bundle as
        // spec_id.
        a.specId = -1;
        a.specName = widthPx + "×" + heightPx + "px";
        a.cropWidthPx = widthPx;
        a.cropHeightPx = heightPx;
        // Millimetres at 300 dpi. For example, 600 px × 25.4 / 300 = 50.8, which rounds to 51.
        a.cropWidthMm = Math.round(widthPx * 25.4f / 300);
        a.cropHeightMm = Math.round(heightPx * 25.4f / 300);
        // Clearing every flag leaves the custom row as the only selection shown.
        for (SpecResponse response : a.specList) {
            response.setSelected(false);
        }
        a.specAdapter.notifyDataSetChanged();
        a.binding.customCuttingLayout.setSelected(true);
        a.binding.specNameText.setVisibility(View.VISIBLE);
        a.binding.specNameText.setText("当前规格：" + a.specName);
        a.applyCropSpec();
    }
}
