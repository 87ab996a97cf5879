package app.mvvm.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

/**
 * A cut picture: CuttingSpecActivity uploads it, and the next screen opens with its address
 * (DataObserver 1); AdjustPldActivity gives it the template's window size, keeps it with the
 * template as the print photo's result and closes with RESULT_OK.
 */
public final class CropSaveCallback implements BitmapCropCallback {
    public final BaseActivity activity;

    public CropSaveCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        if (activity instanceof CuttingSpecActivity) {
            CuttingSpecActivity a = (CuttingSpecActivity) activity;
            a.showLoading(true);
            a.resultViewModel.uploadPicture(resultUri.getPath());
            return;
        }
        AdjustPldActivity a = (AdjustPldActivity) activity;
        Bitmap cropped = BitmapFactory.decodeFile(resultUri.getPath());
        if (cropped == null) {
            onCropFailure(new IllegalStateException("裁剪失败"));
            return;
        }
        if (a.templateWidth > 0 && a.templateHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, a.templateWidth, a.templateHeight, true);
        }
        a.printLifeBean.setResBitmap(cropped);
        a.printLifeBean.setTemplateId(a.templateId);
        a.setResult(Activity.RESULT_OK);
        a.goBack();
    }

    @Override
    public void onCropFailure(Throwable t) {
        ToastUtils.showErrorToast(activity, t.getMessage());
    }
}
