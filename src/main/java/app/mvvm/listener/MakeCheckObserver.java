/*
 * After the spec-details check returns, opens the photo-making screen, packing into one Bundle the
 * spec's id and name, its pixel and millimetre sizes, the source file path and the check result.
 */
package app.mvvm.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.MakeCheckBean;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

public final class MakeCheckObserver implements Observer {

    public final SpecDetailsActivity activity;

    public MakeCheckObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MakeCheckResponse response = (MakeCheckResponse) o;
        MakeCheckBean result = response.getResult();
        // A null result stops here, so no screen opens and nothing signals it.
        if (result != null) {
            // The result travels as a JSON string under make_response, so the receiving screen
            // gets text rather than the bean object.
            String json = new Gson().toJson(result);
            Bundle bundle = new Bundle();
            bundle.putInt("spec_id", activity.specId);
            bundle.putString("spec_name", activity.specName);
            bundle.putInt("px_width", activity.widthPx);
            bundle.putInt("px_height", activity.heightPx);
            bundle.putInt("size_width", activity.widthMm);
            bundle.putInt("size_height", activity.heightMm);
            bundle.putString("original_file", activity.picPath);
            bundle.putString("make_response", json);
            activity.openActivityWithBundle(MakePhotoActivity.class, bundle);
        }
    }
}
