package app.mvvm.listener;

import android.net.Uri;

import app.util.BitmapUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Results of background tasks of several screens, one class: the int picks the screen.
 * 6 = OrderPaperCuttingActivity print photo saved: the gallery is told and the user too.
 */
public final class ActivityConsumer implements Consumer<Object> {

    public final int which;
    public final Object activity;

    public ActivityConsumer(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (which == 6) {
            OrderPaperCuttingActivity a = (OrderPaperCuttingActivity) activity;
            BitmapUtils.notifyGallery(a, Uri.fromFile(new File(a.sourceName)));
            ToastUtils.showToast(a, a.getResources().getString(R.string.paper_saved));
        }
    }
}
