package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import app.util.ToastUtils;

import java.util.List;

import app.banner.BannerColorAdapter;
import app.databinding.PrintBinding;

/**
 * LiveData observer of several screens; the selector picks the screen and what it shows.
 * 7: PrintLifeActivity's request ended, the loading dialog closes;
 * 8: PrintPreviewActivity's upload failed: the loading dialog closes and the message shows;
 * 9: PhotoPrintActivity's request ended, the loading dialog closes;
 * 10: PrintActivity's background colours fill its banner.
 */
public final class BindResultObserver implements Observer {

    public final int selector;
    public final Object owner;

    public BindResultObserver(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 7:
                ((PrintLifeActivity) owner).dismissLoading();
                break;
            case 8: {
                PrintPreviewActivity activity = (PrintPreviewActivity) owner;
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) value).getErrorMsg());
                break;
            }
            case 9:
                ((PhotoPrintActivity) owner).dismissLoading();
                break;
            case 10: {
                PrintActivity activity = (PrintActivity) owner;
                List<BackgroundColorBean> colors = (List<BackgroundColorBean>) value;
                ((PrintBinding) activity.binding).banner.setAdapter(new BannerColorAdapter(colors));
                break;
            }
            default:
                break;
        }
    }
}
