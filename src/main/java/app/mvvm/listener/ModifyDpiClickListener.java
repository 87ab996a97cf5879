package app.mvvm.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ModifyDpiBinding;
import app.util.ImageFileUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen's confirm button; the selector picks the screen:
 * 1 ModifyDpiActivity - the entered DPI (10 to 1200) is written into a copy of the photo;
 * 5 SizeExportActivity - the photo is exported at the chosen pixel size.
 */
public final class ModifyDpiClickListener implements View.OnClickListener {
    public static final int MIN_DPI = 10;
    public static final int MAX_DPI = 1200;

    public final BaseActivity activity;
    public final int type;

    public ModifyDpiClickListener(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1: {
                final ModifyDpiActivity a = (ModifyDpiActivity) activity;
                String text = ((ModifyDpiBinding) a.binding).dpiInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showErrorToast(a, a.getString(R.string.dpi_input_empty));
                    return;
                }
                if (!TextUtils.isDigitsOnly(text) || text.length() > 5
                        || Integer.parseInt(text) < MIN_DPI || Integer.parseInt(text) > MAX_DPI) {
                    ToastUtils.showErrorToast(a, String.format(a.getString(R.string.dpi_out_of_range), MIN_DPI, MAX_DPI));
                    return;
                }
                final int dpi = Integer.parseInt(text);
                a.dpiValue = text;
                a.fileSuffix = ImageFileUtils.buildFileSuffix(a.localPicPath);
                a.fileName = "dpi_" + dpi + "_" + System.currentTimeMillis() + a.fileSuffix;
                a.outputPath = a.tempDir + "/" + a.fileName;
                a.showLoading(true);
                a.cuttingResultViewModel.writeFile(() -> ImageFileUtils.writeDpi(a.localPicPath, dpi, a.outputPath));
                break;
            }
            case 5: {
                final SizeExportActivity a = (SizeExportActivity) activity;
                a.exportName = "size_" + a.widthPx + "x" + a.heightPx + "_" + System.currentTimeMillis()
                        + ImageFileUtils.buildFileSuffix(a.picPath);
                a.outputPath = a.exportDir + "/" + a.exportName;
                a.showLoading(true);
                a.exportTask = Observable.fromCallable(() -> ImageFileUtils.resize(a.picPath, a.widthPx, a.heightPx, a.outputPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            a.dismissLoading();
                            ToastUtils.showToast(a, String.format(a.getString(R.string.saved_to), path));
                        }, error -> {
                            a.dismissLoading();
                            ToastUtils.showErrorToast(a, error.getMessage());
                        });
                break;
            }
            default:
                break;
        }
    }
}
