/*
 * Acts as a permission Action: when invoked, it ignores the permission list and opens
 * CustomCameraActivity for a result. The result comes back under request code 200, which the spec
 * details page must match when handling it.
 */
package app.mvvm.listener;

import android.content.Intent;

import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 规格详情拍照回调
 */
public final class SpecDetailsCameraCallback implements Action<List<String>> {
    public final SpecDetailsActivity activity;

    public SpecDetailsCameraCallback(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(List<String> permissions) {
        SpecDetailsActivity activity = this.activity;
        activity.startActivityForResult(new Intent(activity, CustomCameraActivity.class), 200);
    }
}
