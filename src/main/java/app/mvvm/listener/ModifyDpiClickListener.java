/*
 * Serves as the click listener for three screens, with selector choosing how owner is cast and
 * what happens. Case 4 opens the system picker for several images, and the result comes back to
 * PrintSettingActivity under request code 1000. Case 1 checks the typed DPI and stores the output
 * name and path on the activity before showing the wait dialog. It then hands the write to the
 * activity's view model, which reports the outcome. Case 5 resizes the photo on an IO thread and
 * reports on the main thread, keeping the subscription in exportTask.
 */
package app.mvvm.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ModifyDpiBinding;
import app.util.ImageFileUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 4: PrintSettingActivity's confirm picks the photos to print (several, answered under 1000).
 * 1: ModifyDpiActivity's confirm writes the entered DPI (10 to 1200) into a copy of the photo.
 * 5: SizeExportActivity's export writes the photo at the chosen pixel size.
 */
public final class ModifyDpiClickListener implements View.OnClickListener {

    /**
     * Both bounds are inclusive: 10 and 1200 pass, while 9 and 1201 are rejected.
     */
    public static final int MIN_DPI = 10;
    public static final int MAX_DPI = 1200;

    public final Object owner;
    public final int selector;

    public ModifyDpiClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 4: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                ((PrintSettingActivity) owner).startActivityForResult(intent, 1000);
                break;
            }
            case 1: {
                final ModifyDpiActivity a = (ModifyDpiActivity) owner;
                // The text is trimmed, so " 300 " is accepted as 300.
                String text = ((ModifyDpiBinding) a.binding).dpiInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showErrorToast(a, a.getString(R.string.dpi_input_empty));
                    return;
                }
                // The checks run in order. isDigitsOnly rejects signs and decimals, and the length
                // limit of 5 stops long digit strings before parseInt could overflow. For example,
                // "12345678901" fails on length, "1500" parses but exceeds 1200, and "0300" passes
                // as 300.
                if (!TextUtils.isDigitsOnly(text) || text.length() > 5
                        || Integer.parseInt(text) < MIN_DPI || Integer.parseInt(text) > MAX_DPI) {
                    ToastUtils.showErrorToast(a, String.format(a.getString(R.string.dpi_out_of_range), MIN_DPI, MAX_DPI));
                    return;
                }
                final int dpi = Integer.parseInt(text);
                // dpiValue keeps the text as typed, for example "0300", while dpi holds the parsed
                // 300.
                a.dpiValue = text;
                a.fileSuffix = ImageFileUtils.buildFileSuffix(a.localPicPath);
                // With dpi 300 and a suffix of ".jpg", the name becomes "dpi_300_<millis>.jpg" in
                // tempDir. The timestamp keeps repeated saves from overwriting each other.
                a.fileName = "dpi_" + dpi + "_" + System.currentTimeMillis() + a.fileSuffix;
                a.outputPath = a.tempDir + "/" + a.fileName;
                // The wait dialog opens before the write starts; closing it is left to whatever
                // observes the view model's result.
                a.showLoading(true);
                // The lambda reads localPicPath and outputPath from the activity when it runs, so
                // those fields must be set before this call.
                a.cuttingResultViewModel.writeFile(() -> ImageFileUtils.writeDpi(a.localPicPath, dpi, a.outputPath));
                break;
            }
            case 5: {
                final SizeExportActivity a = (SizeExportActivity) owner;
                // A size of 600 by 800 gives "size_600x800_<millis>" followed by the suffix of the
                // source photo.
                a.exportName = "size_" + a.widthPx + "x" + a.heightPx + "_" + System.currentTimeMillis()
                        + ImageFileUtils.buildFileSuffix(a.picPath);
                a.outputPath = a.exportDir + "/" + a.exportName;
                a.showLoading(true);
                // The resize runs on an IO thread, and both callbacks run on the main thread so
                // they can close the dialog and show toasts. exportTask holds the Disposable for
                // the running export.
                a.exportTask = Observable.fromCallable(() -> ImageFileUtils.resize(a.picPath, a.widthPx, a.heightPx, a.outputPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            a.dismissLoading();
                            // The path shown is the one resize returns, inserted into the saved_to
                            // text.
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
