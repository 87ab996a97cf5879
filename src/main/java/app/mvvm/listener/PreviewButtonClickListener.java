package app.mvvm.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ActivityModifySizeBinding;
import app.util.BitmapUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifySizeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ScanResultActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 3: ExamSearchActivity's empty-list header opens the exam categories.
 * 4: ModifyKbActivity's picture opens the image picker.
 * 5: ModifySizeActivity's submit opens SizeExportActivity with the entered width and height.
 * 8: PrintPreviewActivity's submit, once the meal's count of photos is laid out, saves each sheet
 *    and uploads the first; ErrorObserver 12 uploads the rest and goes on to pay.
 * 9: ScanResultActivity's button on the error layout closes the page, so another photo can be taken.
 */
public final class PreviewButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public PreviewButtonClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 3:
                ((ExamSearchActivity) owner).openActivity(ExamCategoryActivity.class);
                break;
            case 4:
                ((ModifyKbActivity) owner).pickImage();
                break;
            case 5: {
                ModifySizeActivity activity = (ModifySizeActivity) owner;
                ActivityModifySizeBinding binding = (ActivityModifySizeBinding) activity.binding;
                String width = binding.widthEdit.getText().toString().trim();
                String height = binding.heightEdit.getText().toString().trim();
                // Both sides must be whole numbers above zero.
                if (!TextUtils.isDigitsOnly(width) || !TextUtils.isDigitsOnly(height)
                        || TextUtils.isEmpty(width) || TextUtils.isEmpty(height)
                        || Integer.parseInt(width) <= 0 || Integer.parseInt(height) <= 0) {
                    ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.tools_size_input_hint));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("localPicPath", activity.picPath);
                bundle.putInt("width_px", Integer.parseInt(width));
                bundle.putInt("height_px", Integer.parseInt(height));
                activity.openActivityWithBundle(SizeExportActivity.class, bundle);
                break;
            }
            case 8: {
                PrintPreviewActivity activity = (PrintPreviewActivity) owner;
                int missing = activity.mealNum - activity.previewBeans.size();
                if (missing > 0) {
                    ToastUtils.showErrorToast(activity, String.format(activity.getResources()
                            .getString(R.string.preview_photos_missing), missing));
                    return;
                }
                activity.selectedPaths.clear();
                activity.pendingList.clear();
                try {
                    for (Object bean : activity.previewBeans) {
                        String path = new File(activity.getCacheDir(), "print_" + System.nanoTime() + ".jpg").getPath();
                        BitmapUtils.saveBitmap(((PrintLifeBean) bean).getResBitmap(), path);
                        activity.selectedPaths.add(path);
                    }
                } catch (IOException e) {
                    ToastUtils.showErrorToast(activity, e.getMessage());
                    return;
                }
                activity.showLoading(true);
                activity.viewModel.uploadPicture((String) activity.selectedPaths.get(0));
                break;
            }
            case 9:
                ((ScanResultActivity) owner).removeFromStack();
                break;
            default:
                break;
        }
    }
}
