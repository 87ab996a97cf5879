package app.mvvm.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.databinding.ActivityExportBinding;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

/**
 * Results for ExportActivity:
 * 0 uploadViewModel.uploadResult - the export log is stored, nothing to show;
 * 1 photoViewModel.backgroundResult - a recoloured bitmap becomes the standard image (shown on the
 *   standard tab);
 * 2 layoutViewModel.exportResult - the export-success dialog shows;
 * 3 cacheViewModel.errorResult - the error message is shown.
 */
public final class ExportResultObserver implements Observer {
    public final ExportActivity activity;
    public final int type;

    public ExportResultObserver(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 1: {
                if (o instanceof Bitmap) {
                    activity.standardBitmap = (Bitmap) o;
                    if ("1".equals(activity.exportMode)) {
                        activity.binding.ivPreview.setImageBitmap(activity.standardBitmap);
                    }
                }
                break;
            }
            case 2:
                activity.showExportDialog();
                break;
            case 3: {
                if (o instanceof ErrorBean && !TextUtils.isEmpty(((ErrorBean) o).getErrorMsg())) {
                    ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                }
                break;
            }
            default:
                break;
        }
    }
}
