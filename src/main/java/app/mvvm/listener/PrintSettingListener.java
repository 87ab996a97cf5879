/*
 * Serves PrintSettingActivity in two roles: as the material list's item-click listener, and as the
 * RxJava consumer of the downloaded frame bitmap.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;

import io.reactivex.functions.Consumer;

/**
 * PrintSettingActivity's material tap, and its polaroid frame once downloaded.
 */
public final class PrintSettingListener implements BaseQuickAdapter.OnItemClickListener, Consumer<Bitmap> {

    public final PrintSettingActivity activity;

    public PrintSettingListener(PrintSettingActivity activity) {
        this.activity = activity;
    }

    /** The tapped material and its price. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row is set, not just the tapped one, so exactly one material stays selected;
        // notifyDataSetChanged then redraws all rows.
        for (int i = 0; i < activity.materList.size(); i++) {
            activity.materList.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        activity.materBean = activity.materList.get(position);
        // materprice is a string; a non-numeric value throws NumberFormatException and null throws
        // NullPointerException, both before updatePrice runs.
        activity.materPrice = Double.parseDouble(activity.materBean.getMaterprice());
        activity.updatePrice();
    }

    /** The frame the preview draws over each photo. */
    @Override
    public void accept(Bitmap bitmap) {
        activity.bitmap = bitmap;
        // The frame is kept both on the activity and on the static BaseApplication field.
        BaseApplication.frameBitmap = bitmap;
    }
}
