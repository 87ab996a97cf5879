package app.mvvm.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

import app.util.ToastUtils;

/**
 * LiveData observer of several screens; the selector picks the screen and what it shows.
 * 11: PrintLifeActivity's request failed: the loading dialog closes and the message shows;
 * 12: PrintPreviewActivity's sheet is uploaded: the next one follows, and after the last the
 *     pay screen (the free one for a free print) gets the choices and the sheets' addresses. The
 *     pay screens are named, not linked, since they are not part of the build yet.
 */
public final class ErrorObserver implements Observer {

    public final int selector;
    public final Object owner;

    public ErrorObserver(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 11: {
                PrintLifeActivity activity = (PrintLifeActivity) owner;
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) value).getErrorMsg());
                break;
            }
            case 12: {
                PrintPreviewActivity activity = (PrintPreviewActivity) owner;
                activity.pendingList.add(value);
                if (activity.pendingList.size() < activity.selectedPaths.size()) {
                    activity.viewModel.uploadPicture((String) activity.selectedPaths.get(activity.pendingList.size()));
                    break;
                }
                activity.dismissLoading();
                String screen = activity.isFree ? "PayLifeFreeActivity" : "PayLifeActivity";
                Intent intent = new Intent().setClassName(activity, "com.prilario.gmidphoto.mvvm.view.activity." + screen);
                intent.putExtra("typeBean", activity.typeBeanJson);
                intent.putExtra("sizeBean", activity.sizeBeanJson);
                intent.putExtra("mealBean", activity.mealBeanJson);
                intent.putExtra("materBean", activity.materBeanJson);
                intent.putExtra("expressList", activity.expressListJson);
                intent.putExtra("imageUrls", new Gson().toJson(activity.pendingList));
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
