/*
 * Routes LiveData values of two print screens by selector. With 5, a PhotoPrintActivity's print
 * configuration goes into its fields and both list adapters, and the price is then updated. With
 * 6, the failure message is shown on a PrintActivity. Any other selector does nothing. The value
 * is cast without a check, so each selector must be paired with the LiveData of the matching type.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.PrintCfgResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;

import app.databinding.PhotoPrintBinding;
import app.util.ToastUtils;

/**
 * LiveData observer of the print screens; the selector picks the screen.
 * 5: PhotoPrintActivity's print configuration fills the size and meal lists;
 * 6: PrintActivity's request failed, the server's message is shown.
 */
public final class BindPhotoObserver implements Observer {

    public final int selector;
    public final Object owner;

    public BindPhotoObserver(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 5: {
                PhotoPrintActivity activity = (PhotoPrintActivity) owner;
                PrintCfgResponse config = (PrintCfgResponse) value;
                activity.topInfo = config.getTopinfo();
                activity.printSizes = config.getSizelist();
                activity.printMeals = config.getMeallist();
                activity.sizeAdapter.setNewData(activity.printSizes);
                activity.mealAdapter.setNewData(activity.printMeals);
                // The notes are joined one entry per line, so two entries "A" and "B" show as
                // "A\nB"; a missing list leaves the previous text in place.
                if (config.getActivitydesp() != null) {
                    ((PhotoPrintBinding) activity.binding).noteText.setText(String.join("\n", config.getActivitydesp()));
                }
                // Runs only after both lists and their adapters are filled.
                activity.updatePrice();
                break;
            }
            case 6: {
                PrintActivity activity = (PrintActivity) owner;
                ToastUtils.showErrorToast(activity, ((ErrorBean) value).getErrorMsg());
                break;
            }
            default:
                break;
        }
    }
}
